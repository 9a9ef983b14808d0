/*
 * Main overflow popup with sort, recycle-bin and help rows; each tap becomes a MainMenuAction for
 * a single listener. As in the file menu, the constructor must inflate before it registers this
 * object on the rows. The caller shows and dismisses the window through getPopupWindow.
 */
package com.torlevo.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanbetec.secret.binding.SortMenuBinding;
import com.torlevo.keepsafe.R;

public class MainMenuPopup implements View.OnClickListener {
    private Context mContext;
    private PopupWindow popupWindow;
    private SortMenuBinding binding;
    private MainMenuListener listener;

    public enum MainMenuAction {
        DIRECTORY_SORT,
        RECYCLE_BIN,
        HELP
    }

    public interface MainMenuListener {
        void onAction(MainMenuAction action);
    }

    public MainMenuPopup(Context context) {
        setupPopup(context);
        bindClickListeners();
    }

    private void bindClickListeners() {
        binding.helpLayout.setOnClickListener(this);
        binding.recycleBinLayout.setOnClickListener(this);
        binding.sortLayout.setOnClickListener(this);
    }

    private void setupPopup(Context context) {
        mContext = context;
        popupWindow = new PopupWindow(mContext);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so wrap_content layout params are set explicitly before the
        // root becomes the content view.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_main_menu, null, false);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(layoutParams);

        popupWindow.setContentView(binding.getRoot());

        popupWindow.setOutsideTouchable(true);
        // Together with setOutsideTouchable, the background lets a tap outside the popup close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void onClick(View v) {
        // Ids that match no case, and a null listener, are ignored. The popup stays open after
        // dispatch unless the listener dismisses it.
        switch (v.getId()) {
            case R.id.clSort:
                if(listener != null) {
                    listener.onAction(MainMenuAction.DIRECTORY_SORT);
                }
                break;
            case R.id.clRecycleBin:
                if(listener != null) {
                    listener.onAction(MainMenuAction.RECYCLE_BIN);
                }
                break;
            case R.id.clHelp:
                if(listener != null) {
                    listener.onAction(MainMenuAction.HELP);
                }
                break;
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }


    /**
     * Can be replaced at any time; the newest listener receives later taps.
     */
    public void setOnActionListener(MainMenuListener listener) {
        this.listener = listener;
    }

}
