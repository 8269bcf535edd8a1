package com.lanbedex.createwitcheck.ui.dialog.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

/**
 * Base of the custom AlertDialogs. The dialog is built in the constructor: the setRes() layout is
 * inflated, set as the dialog's view, and buildParam() then finds its views and fills them, so a
 * subclass can be given data right after new. Subclass fields are therefore still unset while
 * buildParam() runs, and must have no initializers of their own. The window is sized in show(),
 * through resetWindowParam(), when the subclass's constructor has finished.
 */
public abstract class BaseAlertDialog {

    protected Context mContext;
    protected OnDialogConfirmListener onDialogConfirmListener;
    private final AlertDialog mDialog;

    public BaseAlertDialog(Context context) {
        mContext = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflated with a null parent, so the root's own layout_width, layout_height and margins
        // are not applied; the window size set in resetWindowParam governs instead.
        View root = LayoutInflater.from(context).inflate(setRes(), null);
        builder.setView(root);
        // create() runs before buildParam, so builder changes made there no longer reach the
        // dialog; a subclass must configure the dialog it is given.
        mDialog = builder.create();
        buildParam(builder, mDialog, root);
    }

    /**
     * The dialog's layout.
     */
    protected abstract int setRes();

    /**
     * Finds the views in root and sets them up; runs once, from the constructor.
     */
    protected abstract void buildParam(AlertDialog.Builder builder, AlertDialog dialog, View root);

    /**
     * Lets a subclass set the window's size, gravity, background and animation; the params are
     * applied to the window after it returns.
     */
    protected void resetWindowParam(Window window, WindowManager wm, WindowManager.LayoutParams params) {
    }

    /**
     * The dialog then closes only through its own buttons, not by back or a touch outside.
     */
    protected void setEnable() {
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
    }

    public void setOnDialogConfirmListener(OnDialogConfirmListener onDialogConfirmListener) {
        this.onDialogConfirmListener = onDialogConfirmListener;
    }

    public void show() {
        // Attributes are set only after show(), because the dialog's setup on first show replaces
        // window attributes set earlier.
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            resetWindowParam(window, window.getWindowManager(), params);
            // Editing params does nothing by itself; the window changes only when they are set
            // back.
            window.setAttributes(params);
        }
    }

    public void dissmiss() {
        mDialog.dismiss();
    }

    public interface OnDialogConfirmListener {
        void confirm();
    }
}
