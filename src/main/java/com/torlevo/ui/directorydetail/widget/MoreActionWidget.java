/*
 * Shows a three-option menu inflated from a layout and displayed in a PopupWindow just above an
 * anchor view. Each option's click forwards to the matching OnActionListener method and then
 * closes the popup, so the widget reports actions but performs none itself. mPopupWindow is the
 * only state. showAnchoredTo creates it only while it is null, and both dismissPopup and the
 * popup's own dismiss listener reset it to null, so the menu can be shown again afterwards.
 */
package com.torlevo.ui.directorydetail.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lanbetec.secret.binding.TripleImageActionBinding;
import com.torlevo.keepsafe.R;

public class MoreActionWidget extends FrameLayout {
    PopupWindow mPopupWindow;
    TripleImageActionBinding binding;

    private OnActionListener actionListener;

    public MoreActionWidget(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        // Attaching to this FrameLayout puts the menu rows inside the view that later becomes the
        // popup's content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_bottom_more_widget, this, true);
        binding.rlRename.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onPrimaryAction();
                }
                // Dismissal runs whether or not a listener was registered.
                dismissPopup();
            }
        });
        binding.rlDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onSecondaryAction();
                }
                dismissPopup();
            }
        });
        binding.rlSetAsCover.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onTertiaryAction();
                }
                dismissPopup();
            }
        });
    }

    public void showAnchoredTo(View view) {
        if (mPopupWindow == null) {
            // Passing 0 for both specs asks for an unconstrained measure, giving the menu's
            // natural height before it is ever laid out.
            measure(0,0);
            final int height = getMeasuredHeight();
            // Tapping the menu outside any option also closes it.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            });
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            mPopupWindow = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setOutsideTouchable(true);
            // Outside touches plus focus let a tap elsewhere or the back key close the popup,
            // which then fires the dismiss listener below.
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mPopupWindow = null;
                }
            });
            int[] loc = new int[2];
            view.getLocationOnScreen(loc);
            // The y offset is the anchor's top on screen minus the menu height, so the menu sits
            // right-aligned with its bottom on the anchor's top; an anchor at y=1800 with a 300px
            // menu puts the menu at y=1500.
            mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, loc[1] - height);
        }
    }

    public void dismissPopup() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.actionListener = onActionListener;
    }

    public interface OnActionListener {
        public void onPrimaryAction();

        public void onSecondaryAction();

        public void onTertiaryAction();
    }
}
