// Stand-in for JiaoZiVideoPlayer 5.x (fm.jiecao.jcvideoplayer_lib), which no registry serves: a plain player view that keeps its URL; no video is played, decoded or drawn, and it never goes fullscreen.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class JCVideoPlayer extends FrameLayout {
    public final ImageView fullscreenButton;
    private String url;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    /** Keeps the url; the screen kind (1 = in a list) and the extra objects (a title) change nothing here. */
    public boolean setUp(String url, int screen, Object... objects) {
        this.url = url;
        return true;
    }

    public String getUrl() {
        return url;
    }

    /** True when a fullscreen player took the back press; this stand-in is never fullscreen. */
    public static boolean backPress() {
        return false;
    }

    /** Nothing plays here, so there is nothing to release. */
    public static void releaseAllVideos() {
    }

    /** No playback progress is ever saved here, so there is none to clear. */
    public static void clearSavedProgress(Context context, String url) {
    }
}
