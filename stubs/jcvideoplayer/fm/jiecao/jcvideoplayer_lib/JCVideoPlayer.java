// Stand-in for JiaoZiVideoPlayer 5.x (fm.jiecao.jcvideoplayer_lib), which no registry serves: a plain player view that keeps its URL and play state; no video is decoded or drawn, and it never goes fullscreen.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class JCVideoPlayer extends FrameLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 5;

    /** The player that was last started, or null. */
    private static JCVideoPlayer current;

    public final ImageView startButton;
    public final ImageView fullscreenButton;
    private String url;
    private int currentScreen;
    private int currentState = STATE_NORMAL;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> onStartClick());
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    /** Keeps the url and the screen kind (1 = in a list); the extra objects (a title) are not shown. */
    public boolean setUp(String url, int screen, Object... objects) {
        if (current == this) {
            releaseAllVideos();
        }
        this.url = url;
        this.currentScreen = screen;
        setState(STATE_NORMAL);
        return true;
    }

    public String getUrl() {
        return url;
    }

    public int getCurrentScreen() {
        return currentScreen;
    }

    public int getCurrentState() {
        return currentState;
    }

    private void onStartClick() {
        if (url == null || url.isEmpty()) {
            return;
        }
        if (currentState == STATE_PLAYING) {
            setState(STATE_PAUSE);
            return;
        }
        if (current != null && current != this) {
            current.setState(STATE_NORMAL);
        }
        current = this;
        setState(STATE_PLAYING);
    }

    protected void setState(int state) {
        currentState = state;
        startButton.setImageResource(state == STATE_PLAYING ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_media_play);
    }

    /** True when a fullscreen player took the back press; this stand-in is never fullscreen. */
    public static boolean backPress() {
        return false;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.setState(STATE_NORMAL);
            current = null;
        }
    }

    /** No playback progress is ever saved here, so there is none to clear. */
    public static void clearSavedProgress(Context context, String url) {
    }
}
