// Stand-in for HappyBubble (com.xujiaji.happybubble), which no registry serves: a real Dialog that, when shown, places its window next to the clicked view (on the first side given, moved by the offsets); no bubble outline is drawn.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {
    public enum Position { LEFT, TOP, RIGHT, BOTTOM }

    private Position position = Position.BOTTOM;
    private int offsetX;
    private int offsetY;
    private View clickedView;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setPosition(Position... positions) {
        // Only the first side is used here; HappyBubble tries the given sides in order and picks
        // one the bubble fits on.
        if (positions.length > 0) {
            position = positions[0];
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setClickedView(View clickedView) {
        this.clickedView = clickedView;
        return (T) this;
    }

    @Override
    public void show() {
        if (clickedView != null) {
            placeNextTo(clickedView);
        }
        super.show();
    }

    /** Puts the window's top-left corner beside the view, measured from the screen's top-left. */
    private void placeNextTo(View view) {
        Window window = getWindow();
        View content = window.peekDecorView();
        int width = 0;
        int height = 0;
        if (content != null) {
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        int x;
        int y;
        switch (position) {
            case LEFT:
                x = at[0] - width;
                y = at[1] + (view.getHeight() - height) / 2;
                break;
            case RIGHT:
                x = at[0] + view.getWidth();
                y = at[1] + (view.getHeight() - height) / 2;
                break;
            case TOP:
                x = at[0] + (view.getWidth() - width) / 2;
                y = at[1] - height;
                break;
            default:
                x = at[0] + (view.getWidth() - width) / 2;
                y = at[1] + view.getHeight();
                break;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x + offsetX;
        params.y = y + offsetY;
        window.setAttributes(params);
    }
}
