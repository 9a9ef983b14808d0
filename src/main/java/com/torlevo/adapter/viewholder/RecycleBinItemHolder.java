/*
 * Fills a recycle bin row from a FileMetaDataItem with its name, formatted size and a
 * remaining-time label counted from recycleTime. The selection variant adds a background chosen by
 * position, a checkbox tied to item.selected and a cached cover thumbnail.
 */
package com.torlevo.adapter.viewholder;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.lanbetec.secret.binding.AbstractSelectableItemBinding;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.torlevo.util.MediaUtil;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.d.info.FileMetaDataItem;

public class RecycleBinItemHolder extends BindingViewHolder<Object, AbstractSelectableItemBinding> {

    public RecycleBinItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_recycler_bin_item);
    }

    public void bindItem(FileMetaDataItem item, int position) {
        binding.deleteTipsText.setText(item.name);
        binding.sizeText.setText(MediaUtil.formatSize(item.fileSize));
        binding.titleText.setText(
                formatRemainingTime(item.recycleTime));
    }


    public void bindItemWithSelection(final FileMetaDataItem item, int position, int numbers) {
        bindItem(item, position);
        int backgoundId = R.drawable.selector_bg_selection_center;
        // The first row gets the top shape and the last row the bottom; with a single row the
        // position 0 check wins, so it gets top.
        if (position == 0) {
            backgoundId = R.drawable.selector_bg_selection_top;
        } else if (position == (numbers - 1)) {
            backgoundId = R.drawable.selector_bg_selection_bottom;
        }
        binding.rootLayout.setBackgroundResource(backgoundId);
        // The listener is replaced before setChecked, so this check change is written to this item
        // and not to the one the recycled holder showed before.
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.selected = isChecked;
            }
        });
        binding.checkBox.setChecked(item.selected);

        PicassoUtils.loadCached(item.getPathId(), binding.coverImage,
                200, 200);
    }

    public String formatRemainingTime(long restoreTime) {
        // Items expire 60 days after recycleTime. Example: an item recycled 1.5 days ago has
        // 5,054,400 s left, which is 1404 h, so leftDay is 58 and the label reads "58day(s)". Only
        // the largest non-zero unit is shown. With under a minute left or past expiry, every unit
        // is zero or negative and timeTips is empty.
        long defaultTime = 60 * 24 * 60 * 60 * 1000L;//60天
        long diffInterval = System.currentTimeMillis() - restoreTime;

        long leftSecond = (defaultTime - diffInterval) / 1000L;

        int leftMiniutes = (int)((leftSecond / 60L) % 60L);
        int leftHour = (int)((leftSecond / 3600L) % 24L);
        int leftDay = (int)((leftSecond / 3600L) / 24L);

        Resources res = itemView.getContext().getResources();
        String timeTips = leftDay>0?leftDay+"day(s)":(leftHour>0?leftHour+"hour(s)":(leftMiniutes>0?(leftMiniutes+"miniute(s)"):""));
        return String.format("%s %s", res.getString(R.string.recycler_bin_remaining), timeTips);
    }

    @Override
    public void bind(Object object, int position) {
        // Any object other than a FileMetaDataItem throws ClassCastException.
        bindItem((FileMetaDataItem) object, position);
    }
}
