// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a full-screen FrameLayout shown in its own Dialog; the first show() builds the content and calls onCreate().
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private boolean created;
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    /** The layout inflated as this popup's content; 0 for a popup that builds it in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Makes the content view, placed centered in this view; the default inflates getImplLayoutId(). */
    protected View createContent() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** Runs once, after the content is in place. */
    protected void onCreate() {
    }

    /** Set by XPopup.Builder. */
    public void setDismissRules(boolean onBackPressed, boolean onTouchOutside) {
        dismissOnBackPressed = onBackPressed;
        dismissOnTouchOutside = onTouchOutside;
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            View content = createContent();
            // a touch on the content itself is not an outside touch
            content.setClickable(true);
            ViewGroup.LayoutParams given = content.getLayoutParams();
            LayoutParams params = given instanceof MarginLayoutParams
                    ? new LayoutParams((MarginLayoutParams) given)
                    : new LayoutParams(given != null ? given.width : LayoutParams.WRAP_CONTENT,
                            given != null ? given.height : LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            addView(content, params);
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setCancelable(dismissOnBackPressed);
            dialog.setOnDismissListener(d -> removeFromDialog());
        }
        // Shows at once with no animation, unlike XPopup, which animates popups in and out.
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void removeFromDialog() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog = null;
    }
}
