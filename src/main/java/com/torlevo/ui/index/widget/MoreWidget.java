/*
 * Shows a popup menu of up to three options, anchored below a given view, and reports which option
 * was tapped. The constructor inflates the layout into this view and wires the three rows.
 * showPopup places this view in a new PopupWindow and tracks it with the showing flag, which the
 * window's dismiss callback also clears. setThirdOptionVisible and setGridType change the content
 * before or while the menu is shown.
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

import com.lanbetec.secret.binding.SortOptionsBinding;
import com.torlevo.keepsafe.R;

public class MoreWidget extends FrameLayout {

    /**
     * Optional; while it is null a tap only closes the popup.
     */
    MoreActionListener listener;

    PopupWindow mPopupWindow;
    SortOptionsBinding binding;

    /**
     * True from showPopup until dismiss or the window's own dismiss callback, such as after a
     * touch outside.
     */
    boolean showing;

    public MoreWidget(@NonNull Context context) {
        super(context);

        init();
    }

    private void init() {

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_more, this, true);

        // sortLayout maps to onFirstOptionTap, recycleBinLayout to onSecondOptionTap and
        // galleryTypeLayout to onThirdOptionTap; each calls the listener first and then closes the
        // popup.
        binding.sortLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFirstOptionTap();
                }

                dismiss();
            }
        });

        binding.recycleBinLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSecondOptionTap();
                }

                dismiss();
            }
        });

        binding.galleryTypeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onThirdOptionTap();
                }

                dismiss();
            }
        });
    }

    public void setOnActionListener(MoreActionListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return showing;
    }

    public void showPopup(View p_View) {
        // Closes an earlier window that still holds this view; its dismiss callback nulls the
        // field and clears showing before the new window is assigned.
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

    /**
     * GONE, unlike INVISIBLE, takes the third row out of layout, so it uses no space in the
     * wrap-content popup.
     */
    public void setThirdOptionVisible(boolean flag) {
        binding.galleryTypeLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * Only toggles the icon's selected state; how a selected icon looks comes from its resources.
     */
    public void setGridType(boolean listType) {
        binding.galleryTypeIcon.setSelected(listType);
    }

    public interface MoreActionListener {
        void onFirstOptionTap();

        void onSecondOptionTap();

        void onThirdOptionTap();
    }
}
