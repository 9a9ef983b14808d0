/*
 * Lets the user pick a destination album, or create a new one, and returns it to the caller.
 * Callers launch it with start, optionally passing an item to exclude under "extra_select_target".
 * onCreate reads that item, wires the create-folder dialog, then fills the list through
 * refreshList. Whichever directory is tapped or created goes back under the same extra key with
 * RESULT_OK, and getSelectedPath reads its path id from that result intent.
 */
package com.torlevo.ui.directoryselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanbetec.secret.binding.CreateFolderBinding;
import com.torlevo.TorleVoApp;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.util.DirectoryNameUtils;
import com.torlevo.widget2.CreateFolderWidget;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectDirectoryPVActivity extends BaseBindingActivity<CreateFolderBinding>
        implements BaseRecyclerAdapter.OnItemClickListener {
    private SelectDirectoryAdapter adapter;
    private List<MetaDataItem> directories;
    private MetaDataItem currentTarget;
    private CreateFolderWidget createFolderDialog;

    public static void start(Activity activity, MetaDataItem target, int requestCode) {
        Intent intent = new Intent(activity, SelectDirectoryPVActivity.class);
        // A null target is left out of the intent, so loadTarget later reads null and no album is
        // excluded.
        if (target != null)
            intent.putExtra("extra_select_target", target);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Fragment fragment, MetaDataItem target, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), SelectDirectoryPVActivity.class);
        intent.putExtra("extra_select_target", target);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns null when the result carries no directory. The cast holds because the list only
     * contains directories and the create path stores a newly created directory.
     */
    public static String getSelectedPath(Intent intent) {
        DirectoryMetaDataItem selectedDir =
                (DirectoryMetaDataItem) intent.getSerializableExtra("extra_select_target");
        return selectedDir == null ? null : selectedDir.getPathId();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_select_directory);
        // The target must be loaded before refreshList runs, because refreshList uses it to drop
        // that album from the list.
        loadTarget();

        initListeners();
        initAdapter();
        refreshList();
    }

    private void initListeners() {
        createFolderDialog = new CreateFolderWidget(this);
        createFolderDialog.setOnCreateFolderListener(new CreateFolderWidget.CreateFolderListener() {
            @Override
            public void onCreate(String name) {
                // A newly created user directory is returned straight away as the result, without
                // going back to the list.
                DirectoryMetaDataItem newDir = TorleVoApp.getKernel().createDirectory(null, name,
                        DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);
                trackPrimaryEvent();
                Intent intent = new Intent();
                intent.putExtra("extra_select_target", newDir);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        binding.createFolderIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createFolderDialog.setFrom(CreateFolderWidget.FromSource.FROM_DIRECTORY_LIST);
                createFolderDialog.show();
            }
        });

        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void loadTarget() {
        currentTarget = (MetaDataItem) getIntent().getSerializableExtra("extra_select_target");
    }

    private void initAdapter() {
        adapter = new SelectDirectoryAdapter(this);
        binding.directoriesList.setAdapter(adapter);
        binding.directoriesList.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(this);
    }

    /* package */ void refreshList() {
        // Builds the list fresh on each call. Albums from the kernel get localized names, the
        // current target is removed, and only DirectoryMetaDataItem entries are kept before the
        // adapter's contents are replaced.
        List<MetaDataItem> directories = TorleVoApp.getKernel().getAlbums();
        DirectoryNameUtils.localizeDirectoryNames(mActivity, directories);
        if (currentTarget != null) {
            // Removal relies on the list's equality check matching the target read from the
            // launching intent.
            directories.remove(currentTarget);
        }
        List<DirectoryMetaDataItem> dirs = new ArrayList<>();
        if (directories != null) {
            for (MetaDataItem item : directories) {
                if (item instanceof DirectoryMetaDataItem) {
                    dirs.add((DirectoryMetaDataItem) item);
                }
            }
        }
        // Clearing before adding replaces the old rows instead of appending duplicates.
        adapter.clear();
        adapter.addAll(dirs);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        // Clicks on anything other than a MetaDataItem are ignored, and the screen stays open.
        if (item instanceof MetaDataItem) {
            Intent intent = new Intent();
            intent.putExtra("extra_select_target", (MetaDataItem) item);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }
}
