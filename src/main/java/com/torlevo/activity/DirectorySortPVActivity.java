/*
 * Shows the albums in their natural order in a list the user can rearrange by touch through an
 * ItemTouchHelper tied to the adapter. Tapping the title view writes each directory's list
 * position as its order, both on the item and in the active store's storage config. It then sends
 * an ActionTracker event and closes. Leaving any other way saves nothing.
 */
package com.torlevo.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.lanbetec.secret.binding.RecyclerTextBinding;
import com.torlevo.TorleVoApp;
import com.torlevo.decor.EdgeOffsetDecoration;
import com.torlevo.sort.DirectorySortAdapter;
import com.torlevo.sort.touch.SwipeTouchCallback;
import com.torlevo.keepsafe.R;
import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;
import com.evnemex.kernel.media.Logger2;
import com.torlevo.util.DisplayUtils;

import java.util.Collections;
import java.util.List;

/**
 * 设置文件夹显示顺序
 *
 */

public class DirectorySortPVActivity extends BaseTitledActivity<RecyclerTextBinding> {


    private List<MetaDataItem> items;
    private DirectorySortAdapter adapter;

    /**
     * 开始设置文件夹顺序界面
     */
    public static void startSortActivity(Activity from) {
        final Intent intent = new Intent(from, DirectorySortPVActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_directory_sort;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.mv_activity_sort_title);
    }

    @Override
    protected void initViews() {
        setupList();
        prepareData();
        bindSaveAction();
    }

    private void bindSaveAction() {
        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<MetaDataItem> items = adapter.getData();
                for (int i = 0; i < items.size(); i++) {
                    MetaDataItem item = items.get(i);
                    if (item instanceof DirectoryMetaDataItem) {
                        DirectoryMetaDataItem dir = (DirectoryMetaDataItem) item;
                        // The position in the adapter's list after rearranging becomes the order;
                        // non-directory items are skipped but still use an index, e.g. [A, x, B]
                        // gives A 0 and B 2.
                        dir.order = i;
                        KernelManager.getInstance().getActiveStore().getStorageConfig().updateDirectoryOrder(dir.pathId, i);
                    }
                }
                // Posts the event before the screen closes.
                ActionTracker.getInstance().send(1, "");
                finish();
            }
        });
    }

    private void setupList() {
        items = TorleVoApp.getKernel().getAlbums();
        // MetaDataItem's natural ordering gives the starting order shown.
        Collections.sort(items);

        String prefix = "DirectorySortActivity";
        Logger2.logDebug(prefix, items == null ? "storeItems ==null" : "" + items.size());
        adapter = new DirectorySortAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setData(items);
        adapter.notifyDataSetChanged();

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new EdgeOffsetDecoration(DisplayUtils.dp2px(this, 16f)));

        // SwipeTouchCallback connects drag and swipe gestures to the adapter, and the same helper
        // is also handed to the adapter.
        ItemTouchHelper.Callback callback = new SwipeTouchCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.recyclerView);
        adapter.setItemTouchHelper(helper);

    }

    private void prepareData() {

    }
}
