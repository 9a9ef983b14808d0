/*
 * Shows the recycle-bin items one per page in a ViewPager, starting at the index given to start,
 * and lets the user delete or restore the item on the current page or see how long it has left
 * before expiry. onCreate reads the index, initViews wires the buttons and creates the pager
 * adapter, and setupPager loads the recycled files into items, which the adapter then reads as the
 * same list. Delete and restore each go through the kernel for the current page's item and then
 * close the screen, and onDestroy hands whatever is still in items to addItems.
 */
package com.torlevo.activity.recycler;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.lanbetec.secret.binding.AbstractPhotoDetailBinding;
import com.torlevo.TorleVoApp;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.photopreviewv2.fragment.NewPhotoViewerFragment;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.evnemex.kernel.d.info.VideoMetaDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 回收站
 */
public class RecyclerItemDetailPVActivity extends BaseBindingActivity<AbstractPhotoDetailBinding> {

    // 启动回收站某项显示
    public static void start(Context context, int index) {
        // The index is the page the pager opens on; onCreate reads it back under the same key with
        // 0 as the default, and setupPager pulls it down to the last page if it is past the end.
        Intent intent = new Intent(context, RecyclerItemDetailPVActivity.class);
        intent.putExtra("INTENT_KEY_INT_INDEX", index);
        context.startActivity(intent);
    }

    private RecyclerItemPagerAdapter pagerAdapter;
    private int currentIndex = 0;
    /**
     * Recycled files for this screen; after loadItems the pager adapter holds this same list
     * object, so removing an entry here also changes the adapter's page count.
     */
    private List<FileMetaDataItem> items = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentIndex = getIntent().getIntExtra("INTENT_KEY_INT_INDEX", 0);
        setContentView(R.layout.activity_recycler_item_detail);
        // initViews must come first because it creates pagerAdapter, and loadItems inside
        // setupPager calls setData on it.
        initViews();
        setupPager();
    }

    /**
     * 设置数据
     */
    private void setupPager() {
        loadItems();
        // With an empty recycle bin the screen closes at once, before removeItems or the index
        // clamp run.
        if (items.size() == 0) {
            finish();
            return;
        }
        // The loaded items are decoded through BaseActivity.removeItems while this screen is open;
        // onDestroy encodes the same list again through addItems.
        removeItems(items);
        // An index past the end opens the last page, e.g. index 7 with 5 items opens page 4; the
        // list is non-empty here, so the result is at least 0.
        if (currentIndex >= items.size()) {
            currentIndex = items.size() - 1;
        }
        binding.viewPager.setCurrentItem(currentIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Encodes the items decoded in setupPager again, except one that a single delete has
        // already taken out of the list.
        addItems(items);
    }

    /**
     * 获得删除的提示
     *
     * @return 删除的提示信息
     */
    private String buildDeleteTip() {
        // Uses the page now shown, not currentIndex, which only records the starting page.
        FileMetaDataItem item = this.items.get(binding.viewPager.getCurrentItem());
        long recycleTime = item.recycleTime;
        return getString(R.string.recycler_delete_tips, formatRemaining(recycleTime));
    }

    /**
     * 回收站保留60天，返回剩余时间的文字（天、小时或分钟）
     */
    public String formatRemaining(long recycleTimeMills) {
        long nowMills = System.currentTimeMillis();
        // Remaining time is 60 days (5,184,000,000 ms) minus the time since recycleTimeMills,
        // split into whole minutes, hours and days; each later branch overwrites result, so only
        // the largest non-zero unit is returned. For 1 h 30 min left, total is 5400 s, minute 30,
        // hour 1, day 0, giving 1 plus the hour text. Under a minute left, or past expiry where
        // the parts are zero or negative, gives the empty string.
        long diff = 60L * 24 * 3600 * 1000 - (nowMills - recycleTimeMills);
        long total = diff / 1000;
        int minute = (int) ((total / 60) % 60);
        int hour = (int) ((total / 3600) % 24);
        int day = (int) ((total / 3600) / 24);
        String result = "";
        if (minute > 0) {
            result = minute + getString(R.string.recycler_tips_minute);
        }
        if (hour > 0) {
            result = hour + getString(R.string.recycler_tips_hour);
        }
        if (day > 0) {
            result = day + getString(R.string.recycler_tips_day);
        }
        return result;
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Back only closes the screen, so onDestroy still passes the items to addItems.
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.detailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A one-button notice showing the current page's remaining time; the text is built
                // when the icon is tapped, so it reflects the time of the tap.
                new AlertDialog.Builder(mActivity)
                        .setPositiveButton(R.string.dialog_btn_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setMessage(buildDeleteTip()).setCancelable(true)
                        .create().show();
            }
        });
        binding.deleteContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete and restore both take the item on the page in view at tap time and ask
                // for confirmation before calling the kernel.
                confirmDelete(items.get(binding.viewPager.getCurrentItem()));
            }
        });
        binding.restoreContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmRestore(items.get(binding.viewPager.getCurrentItem()));
            }
        });
        pagerAdapter = new RecyclerItemPagerAdapter(mActivity, getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
    }

    /**
     * 加载Items
     */
    private void loadItems() {
        // Refills the existing list instead of replacing it, since after setData the adapter reads
        // this same object.
        this.items.clear();
        List<FileMetaDataItem> items = TorleVoApp.getKernel().getStorageConfig().listRecycledFiles();
        // A null result leaves items empty, and setupPager then finishes the screen.
        if (items != null) {
            this.items.addAll(items);
        }
        pagerAdapter.setData(this.items);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * 确认删除subItem
     */
    private void confirmDelete(final FileMetaDataItem item) {
        // The dialog cannot be dismissed by back or an outside touch; only confirm reaches
        // deleteItem, with the item captured when the delete button was tapped.
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.dialog_title_tips)
                .setMessage(R.string.dialog_message_delete_single_in_recycler_bin)
                .setPositiveButton(R.string.dialog_btn_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteItem(item);
                    }
                }).setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
                .setCancelable(false).create().show();
    }

    /**
     * 删除元素
     */
    private void deleteItem(FileMetaDataItem item) {
        // Removing the entry after the kernel delete also shrinks the adapter's page count, since
        // both read this list; the pager is notified before the event is recorded and the screen
        // closes.
        TorleVoApp.getKernel().deleteItem(item);
        items.remove(item);
        pagerAdapter.notifyDataSetChanged();
        trackPrimaryEvent();
        finish();
    }

    /**
     * 确认恢复元素
     */
    private void confirmRestore(final FileMetaDataItem item) {
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.dialog_title_tips)
                .setMessage(R.string.dialog_message_restore_single_in_recycle_bin)
                .setPositiveButton(R.string.dialog_btn_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        restoreItem(item);
                    }
                }).setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
                .setCancelable(false).create().show();
    }

    /**
     * 恢复元素
     */
    private void restoreItem(FileMetaDataItem item) {
        // Unlike deleteItem, the restored item stays in items, so onDestroy passes it to addItems
        // with the rest.
        TorleVoApp.getKernel().unrecycleItem(item);
        trackPrimaryEvent();
        finish();
    }

    /**
     * pager adapter
     */
    private static class RecyclerItemPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Starts as the adapter's own empty list and is swapped for the activity's list in
         * setData.
         */
        private List<FileMetaDataItem> items = new ArrayList<>();

        public RecyclerItemPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
        }

        public void setData(List<FileMetaDataItem> data) {
            // After this call the adapter reads the caller's list directly, not a copy, so later
            // removals by the activity change getCount.
            this.items.clear();
            this.items = data;
        }

        @Override
        public Fragment getItem(int position) {
            // 构造View
            FileMetaDataItem fileItem = items.get(position);
            // GIF items open in NewPhotoViewerFragment with their file path resolved against the
            // kernel backup directory; video items open in RecyclerVideoFragment.
            if (fileItem instanceof GifMetaDataItem) {
                GifMetaDataItem item = (GifMetaDataItem) fileItem;
                return NewPhotoViewerFragment.newInstance(item.getTargetFile(TorleVoApp.getKernel().getBackupDir()).getAbsolutePath(), item);
            } else if (fileItem instanceof VideoMetaDataItem) {
                return RecyclerVideoFragment.newInstance(fileItem);
            }
            return null;
        }

        @Override
        public int getCount() {
            return items.size();
        }
    }

}
