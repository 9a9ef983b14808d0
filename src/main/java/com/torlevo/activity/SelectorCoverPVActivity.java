/*
 * Lets the user pick one directory's cover thumbnail from a three-column grid of that directory's
 * items, or keep the default cover with a switch. The directory is named by the id passed to
 * start. initViews runs fixed steps: load the directory, fill the grid, mark the current cover,
 * then attach listeners. The choice lives in each item's selected flag, reset through
 * clearSelection before each new pick. Saving reads the switch and those flags, writes the result
 * through the kernel, then finishes.
 */
package com.torlevo.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import com.lanbetec.secret.binding.SettingsBinding2;
import com.torlevo.TorleVoApp;
import com.torlevo.adapter.MultiTypeAdapter;
import com.torlevo.decor.ThreeColumnSpacingDecoration;
import com.torlevo.keepsafe.R;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;
import android.text.TextUtils;

import java.util.List;

public class SelectorCoverPVActivity extends BaseTitledActivity<SettingsBinding2> implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Directory whose cover is being set. It is looked up by the id extra and cast to
     * DirectoryMetaDataItem.
     */
    private DirectoryMetaDataItem targetDirectory;

    private MultiTypeAdapter adapter;
    /**
     * Items shown in the grid. Their selected flags hold the current choice and are shared with
     * the adapter.
     */
    private List<MetaDataItem> items;

    public static void start(Activity activity, String directoryId, int requestCode) {
        Intent intent = new Intent(activity, SelectorCoverPVActivity.class);
        intent.putExtra("extra_select_target", directoryId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.mv_directory_set_cover);
    }


    @Override
    protected void initViews() {
        // applyCurrentCover must follow setupRecyclerView because it reads items and adapter.
        // bindListeners comes last, so the setChecked(true) call in selectDefaultItem during setup
        // doesn't reach the switch listener.
        loadTargetDirectory();
        setupRecyclerView();
        applyCurrentCover();
        bindListeners();
    }

    private void bindListeners() {
        binding.switchToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on shows the overlay and selects the first item. Turning it
                // off only hides the overlay and leaves the flags as they are.
                int visible = isChecked ? View.VISIBLE : View.GONE;
                binding.rlContainer.setVisibility(visible);
                if (isChecked) {
                    selectDefaultItem();
                }
            }
        });

        binding.txtViewTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是默认封面，那么是没有被选择的item
                if (binding.switchToggle.isChecked()) {
                    // A null thumbnail is passed while the default switch is on. Otherwise the
                    // first selected item is passed, or null if none is selected.
                    TorleVoApp.getKernel().setDirectoryThumbnail(targetDirectory, null);
                } else {
                    FileMetaDataItem item = getSelectedItem();
                    TorleVoApp.getKernel().setDirectoryThumbnail(targetDirectory, item);
                }
                ActionTracker.getInstance().track(1, "");

                finish();
            }
        });


        //拦截touch事件
        binding.rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void loadTargetDirectory() {
        String dirId = getIntent().getStringExtra("extra_select_target");
        targetDirectory = (DirectoryMetaDataItem) TorleVoApp.getKernel().getAlbumByName(dirId);
    }

    private void setupRecyclerView() {
        // A null directory leads to a lookup with a null path id.
        items = TorleVoApp.getKernel().findAlbumsByName(targetDirectory == null ? null : targetDirectory.getPathId());
        adapter = new MultiTypeAdapter(this, 3);
        binding.recyclerView.setAdapter(adapter);

        ThreeColumnSpacingDecoration decoration = new ThreeColumnSpacingDecoration((int) getResources().getDimension(R.dimen.medialFileSpace1));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(TorleVoApp.getContext(), 3));
        binding.recyclerView.addItemDecoration(decoration);

        adapter.setData(items);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(this);
    }

    /**
     * A null or empty thumbnail path means the default cover. Otherwise each item whose thumbnail
     * path equals the stored one is marked, the overlay is hidden, and the switch is left
     * unchanged.
     */
    private void applyCurrentCover() {
        String thumbnailPath = targetDirectory.getThumbnailPath();
        if (TextUtils.isEmpty(thumbnailPath)) {
            selectDefaultItem();
        } else {
            for (MetaDataItem item : items) {
                item.selected = item.getThumbnailPath().equals(thumbnailPath);
            }
            binding.rlContainer.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Sets the default cover: clears all flags, marks the first item, shows the overlay and turns
     * the switch on. items.get(0) needs a non-empty list.
     */
    private void selectDefaultItem() {
        clearSelection();

        MetaDataItem item = items.get(0);
        item.selected = true;

        binding.rlContainer.setVisibility(View.VISIBLE);
        binding.switchToggle.setChecked(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object o, int i) {
        // Clearing first means the toggle below always sets the clicked item's flag to true. A tap
        // on a grid item therefore selects that item alone and never deselects it.
        clearSelection();
        if (o instanceof MetaDataItem) {
            MetaDataItem clickedItem = (MetaDataItem) o;
            clickedItem.selected = !clickedItem.selected;
        }
        this.adapter.notifyDataSetChanged();
    }

    private void clearSelection() {
        for (MetaDataItem item : items) {
            item.selected = false;
        }
    }

    /**
     * Returns the first item whose selected flag is set, cast to FileMetaDataItem, or null when
     * none is set.
     */
    public FileMetaDataItem getSelectedItem() {
        for (MetaDataItem item : items) {
            if (item.selected) {
                return (FileMetaDataItem) item;
            }
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cover_selector;
    }
}
