/*
 * Indicator that shows which folder items will be hidden into, or a create-folder prompt when
 * there is none. Every constructor inflates the same layout into this view, so setDirectory can be
 * called on any instance.
 */
package com.torlevo.ui.mediaselector.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.DirectoryItemBaseBinding;
import com.torlevo.keepsafe.R;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;

/**
 * 选择要放在哪个文件夹中的小部件。
 */
public class SelectDirectoryWidget extends FrameLayout {
    private DirectoryItemBaseBinding binding;

    public SelectDirectoryWidget(@NonNull Context context) {
        super(context);
        this.init();
    }

    public SelectDirectoryWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public SelectDirectoryWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    private void init() {
        // Attaches the inflated layout to this FrameLayout, so binding is ready right after
        // construction.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.widget_tima_directory_indicator, this, true);
    }

    public void setDirectory(DirectoryMetaDataItem directory) {
        // A non-null directory shows its name with the more icon; null clears the name and swaps
        // in the create-folder text and add icon, so the same widget serves both states.
        if (directory != null) {
            this.binding.tipsText.setText("Hide To:");             // tipsText中的value变为‘Hide To’
            this.binding.directoryNameText.setText(directory.name);
            this.binding.openIcon.setImageResource(R.mipmap.ic_album_more);
        } else {
            this.binding.tipsText.setText(R.string.album_create_folder);       // tipsText显示album_create_folder字符串资源
            this.binding.directoryNameText.setText("");
            this.binding.openIcon.setImageResource(R.mipmap.ic_album_add_flag);
        }

    }
}
