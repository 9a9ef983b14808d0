/*
 * Shows a small popup, anchored below a given view, with two tap areas, and reports which one was
 * tapped. The constructor inflates the layout into this view and wires both areas. showPopup puts
 * this same view inside a new PopupWindow. The showing flag records whether that window is up, and
 * every tap ends by calling dismiss.
 */
package com.torlevo.ui.index.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lanbetec.secret.binding.AbstractPreviewBinding;
import com.torlevo.keepsafe.R;

public class CameraWidget extends FrameLayout {

    /**
     * Optional receiver of taps; while it is null a tap only closes the popup.
     */
    CameraActionListener listener;
    PopupWindow mPopupWindow;
    /**
     * Set by showPopup; cleared by dismiss and by the window's own dismiss callback, such as after
     * an outside touch.
     */
    boolean showing;
    AbstractPreviewBinding binding;

    public CameraWidget(@NonNull Context context) {
        super(context);

        init();
    }

    private void init() {

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_camera, this, true);

        // The bottom area maps to onTakePhoto and the top area to onRecordVideo; in both the
        // listener runs before the popup closes.
        binding.layoutBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTakePhoto();
                }

                dismiss();
            }
        });

        binding.layoutTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRecordVideo();
                }

                dismiss();
            }
        });
    }

    public void setOnCameActionListener(CameraActionListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return showing;
    }

    public void showPopup(View p_View) {
        // A window still holding this view is closed first; its dismiss callback nulls the field
        // and clears showing before the new window is assigned.
        if (mPopupWindow != null)
            mPopupWindow.dismiss();

        mPopupWindow = new PopupWindow(this, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                mPopupWindow = null;
                showing = false;
            }
        });

        mPopupWindow.showAsDropDown(p_View);
        showing = true;
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        // Cleared even when no window exists, so isShowing reads false after any dismiss call.
        showing = false;
    }

    public interface CameraActionListener {
        void onTakePhoto();

        void onRecordVideo();
    }
}
