/*
 * Selection toolbar that shows a selected/total count, toggles between all and none selected, and
 * reports close taps and select-all changes to an optional SelectionListener. setCounts stores the
 * counts and refreshes the title and icon, and the select-all tap updates the counts the same way
 * before notifying the listener. The view consumes every touch that reaches its own touch
 * listener.
 */
package com.torlevo.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.AbstractToolbarBinding;
import com.torlevo.keepsafe.R;

public class SelectionHelperView extends FrameLayout {
    public interface SelectionListener {
        void onCloseClicked();
        // 全选变化
        void onSelectAllChanged(boolean isSelectAll);
    }

    private AbstractToolbarBinding binding;

    private SelectionListener selectionListener;

    // 总数量
    private int totalCount;
    // 已选择数量
    private int selectedCount;

    public SelectionHelperView(@NonNull Context context) {
        super(context);
        initBinding();
    }

    public SelectionHelperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public SelectionHelperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.layout_selection_helper_view,
                this,
                true
        );
        binding.closeImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseTapped();
            }
        });
        binding.selectAllImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 全选或全不选
                boolean isSelectAll;
                // Equal counts mean everything is selected, so the tap clears; otherwise it
                // selects all. 3 of 10 becomes 10 of 10 and reports true, 10 of 10 becomes 0 of 10
                // and reports false, and 0 of 0 reports false and stays 0 of 0.
                if (selectedCount == totalCount) {
                    selectedCount = 0;
                    isSelectAll = false;
                } else {
                    selectedCount = totalCount;
                    isSelectAll = true;
                }
                // The UI refreshes before the listener is told, so the listener already sees the
                // new title and icon. If the listener calls setCounts itself, its values replace
                // these.
                setCounts(
                        totalCount,
                        selectedCount
                );
                notifySelectAllChanged(isSelectAll);
            }
        });
        // 防止点击穿透
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Close only notifies the listener. Hiding the view is left to the listener.
     */
    private void onCloseTapped() {
        if (selectionListener != null) {
            selectionListener.onCloseClicked();
        }
    }

    // 通知全选或全不选变化了
    private void notifySelectAllChanged(boolean isSelectAll) {
        if (selectionListener!=null) {
            selectionListener.onSelectAllChanged(isSelectAll);
        }
    }

    private void refreshUi() {
        // The title reads selected/total, for example "3/10".
        binding.titleText.setText(String.format(
                "%d/%d",
                selectedCount,
                totalCount
        ));
        // The icon follows the same equality rule as the tap, so 0/0 shows the select-all icon.
        if (selectedCount == totalCount) {
            binding.selectAllImageView.setImageResource(R.mipmap.ic_select_all);
        } else {
            binding.selectAllImageView.setImageResource(R.mipmap.ic_select_none);
        }
    }

    public void setOnSelectActionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * No range checks are made. The values are shown and compared exactly as given.
     */
    public void setCounts(int totalCount, int selectedCount) {
        this.totalCount = totalCount;
        this.selectedCount = selectedCount;

        refreshUi();
    }
}
