/*
 * Popup menu for a file entry with four rows; each row tap becomes one FileMenuAction passed to a
 * single listener. The constructor inflates the layout and wraps it in a PopupWindow, then
 * registers this object as the click handler of each row. The order matters because the rows come
 * from the binding. The caller shows and dismisses the window through getPopupWindow.
 */
package com.torlevo.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanbetec.secret.binding.AbstractItemMenuBinding;
import com.torlevo.keepsafe.R;

public class FileMenuPopup implements View.OnClickListener {
    private Context mContext;
    private PopupWindow popupWindow;
    private AbstractItemMenuBinding binding;
    private FileMenuListener listener;

    public enum FileMenuAction {
        OPEN_WITH,
        RENAME,
        DETAIL,
        SET_AS_COVER
    }

    public interface FileMenuListener {
        void onAction(FileMenuAction action);
    }

    public FileMenuPopup(Context context) {
        setupPopup(context);
        bindClickListeners();
    }

    private void bindClickListeners() {
        binding.openWithRow.setOnClickListener(this);
        binding.coverRow.setOnClickListener(this);
        binding.detailRow.setOnClickListener(this);
        binding.renameRow.setOnClickListener(this);
    }

    private void setupPopup(Context context) {
        mContext = context;
        popupWindow = new PopupWindow(mContext);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent so the root can become the popup's content view. With no
        // parent to supply them, the wrap_content layout params are set by hand below.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_file_menu, null, false);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(layoutParams);

        popupWindow.setContentView(binding.getRoot());

        popupWindow.setOutsideTouchable(true);
        // On older platform versions a PopupWindow dismisses on outside touches only when it has a
        // non-null background. setOutsideTouchable alone is not enough there.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. An id that matches no case, or a null listener, does nothing,
        // and the popup is not dismissed here.
        switch (v.getId()) {
            case R.id.clCover:
                if(listener != null) {
                    listener.onAction(FileMenuAction.SET_AS_COVER);
                }
                break;
            case R.id.clRename:
                if(listener != null) {
                    listener.onAction(FileMenuAction.RENAME);
                }
                break;
            case R.id.clDetail:
                if(listener != null) {
                    listener.onAction(FileMenuAction.DETAIL);
                }
                break;
            case R.id.clOpenWith:
                if(listener != null) {
                    listener.onAction(FileMenuAction.OPEN_WITH);
                }
                break;
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }


    public void setOnActionListener(FileMenuListener listener) {
        this.listener = listener;
    }

}
