/*
 * Shows the "more" cell: a cover image from one media file and a count drawn as "N+".
 */
package com.torlevo.activity.album.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.AlbumCoverBaseBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.model.AndroidPhotoInfo;
import com.evnemex.kernel.model.AndroidVideoInfo;
import com.evnemex.kernel.model.MediaInfo;

public class MoreItemWidget extends FrameLayout {
    AlbumCoverBaseBinding binding;

    public MoreItemWidget(@NonNull Context context) {
        super(context);
        init();
    }

    public MoreItemWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoreItemWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_more, this, true);
    }

    /**
     * Photos are loaded from file and videos through loadHttp, both at 200 by 200. Any other
     * MediaInfo type leaves the cover unchanged. The count is printed as given, so 4 reads "4+"
     * and zero or negative values are not clamped.
     */
    public void setMediaAndCount(MediaInfo info, int count) {
        if(info instanceof AndroidPhotoInfo){
            PicassoUtils.loadFile(info.path,binding.coverImage, 200,200);
        }
        if (info instanceof AndroidVideoInfo){
            PicassoUtils.loadHttp(info.path,binding.coverImage, 200, 200);
        }
        binding.countText.setText(count+"+");
    }
}
