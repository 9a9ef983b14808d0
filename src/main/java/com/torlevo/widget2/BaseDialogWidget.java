/*
 * Base for views that show themselves as the content of a dialog. show() lazily builds one
 * WidgetDialog around the view and reuses it, and subclasses tune that dialog through hook
 * methods. The dialog reads the style, bottom alignment, full width and outside-cancel hooks once
 * in its constructor. It calls configureWindow before every show and forwards its show and dismiss
 * events to onShow and onDismissed. Dismissing removes the view from its parent, so the same
 * instance can be set as content again.
 */
package com.torlevo.widget2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.torlevo.keepsafe.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseDialogWidget extends FrameLayout {

    /**
     * Created on the first show and kept afterwards; it is null until then, which dismiss treats
     * as nothing to close.
     */
    WidgetDialog dialog;
    /**
     * Named after the runtime subclass, so each widget logs under its own simple name.
     */
    protected Logger logger = LoggerFactory.getLogger(this.getClass().getSimpleName());

    public BaseDialogWidget(@NonNull Context context) {
        super(context);
    }

    public BaseDialogWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDialogWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show() {
        show(true);
    }

    /**
     * The cancelable flag only takes effect when the dialog is first built; later calls reuse the
     * existing dialog and ignore a different value.
     */
    public void show(boolean cancelable) {
        if (dialog == null) {
            dialog = new WidgetDialog(getContext(), this,cancelable);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    onDismissed();
                }
            });
        }

        // A second show while the dialog is already visible does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected boolean shouldCancelOnOutside() {
        return false;
    }

    protected void onShow(){

    }

    protected void onDismissed() {

    }

    protected boolean isBottomAligned() {
        return false;
    }

    protected void configureWindow(Window window) {

    }

    protected int getStyle() {
        return R.style.LoadingDialog;
    }

    protected boolean isFullWidth(){
        return false;
    }

    public static class WidgetDialog extends Dialog {

        private BaseDialogWidget widget;

        /**
         * v must be a BaseDialogWidget or the cast throws ClassCastException. getStyle and the
         * alignment, width and outside-cancel hooks are read here once, so changing their results
         * after the first show has no effect.
         */
        protected WidgetDialog(Context context, View v,boolean cancelable) {
            super(context, ((BaseDialogWidget)v).getStyle());
            widget = (BaseDialogWidget) v;
            if(widget.isBottomAligned()) {
                getWindow().setGravity(Gravity.BOTTOM);
            }
            if(widget.isFullWidth()){
                getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            setCancelable(cancelable);
            setCanceledOnTouchOutside(widget.shouldCancelOnOutside());
            setOnShowListener(new OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    widget.onShow();
                }
            });
        }

        @Override
        public void show() {
            // Runs before super.show so window settings such as the soft input mode apply when the
            // window first appears.
            widget.configureWindow(getWindow());
            super.show();

            // The widget becomes the content only after the window is shown.
            setContentView(widget);
        }

        @Override
        public void dismiss() {
            super.dismiss();
            // Detach the widget so it can be shown again later.
            ViewGroup parent = (ViewGroup) widget.getParent();
            if (parent != null) {
                parent.removeView(widget);
            }
        }
    }
}
