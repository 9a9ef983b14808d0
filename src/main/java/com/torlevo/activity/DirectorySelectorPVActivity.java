/*
 * Lists the albums from the kernel, minus the folder passed in as the current one, and returns the
 * folder the user taps. The toolbar's add button opens a name dialog, creates a user folder and
 * returns it instead. Each path finishes with RESULT_OK and the folder under
 * "extra_select_target", the same key used to pass the current folder in.
 */
package com.torlevo.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanbetec.secret.binding.DirectorySelectorBinding;
import com.torlevo.TorleVoApp;
import com.torlevo.adapter.FileAdapter;
import com.torlevo.decor.EdgeOffsetDecoration;
import com.torlevo.dialog.PasswordConfirmDialog;
import com.torlevo.keepsafe.R;
import com.torlevo.util.DirectoryNameUtils;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;
import com.evnemex.kernel.media.Logger2;
import com.torlevo.util.DisplayUtils;

import java.util.List;

/**
 * 选择隐藏目标媒体的文件夹
 */

public class DirectorySelectorPVActivity extends BaseTitledActivity<DirectorySelectorBinding> implements BaseRecyclerAdapter.OnItemClickListener {


    private FileAdapter mAdapter;
    private List<MetaDataItem> mStoreItems;


    /**
     * Folder the caller is currently in, left out of the list; null when none was passed.
     */
    private MetaDataItem selectedTarget;

    /**
     * 启动文件夹选择界面，当前所在的文件夹不在列表中显示
     */
    public static void launchFromActivity(Activity activity, MetaDataItem selectedTarget, int requestCode) {
        Intent intent = new Intent(activity, DirectorySelectorPVActivity.class);
        // A null target leaves the extra out here, while launchFromFragment always puts it;
        // loadSelectedTarget reads both cases as null.
        if (selectedTarget != null) {
            intent.putExtra("extra_select_target", selectedTarget);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动文件夹选择界面，当前所在的文件夹不在列表中显示
     */
    public static void launchFromFragment(Fragment fragment, MetaDataItem selectedTarget, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), DirectorySelectorPVActivity.class);
        intent.putExtra("extra_select_target", selectedTarget);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_directory_selector;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.mv_activity_dt_title);
    }

    @Override
    protected void initViews() {
        loadSelectedTarget();
        setupList();
        setupAddButton();
    }

    private void setupAddButton() {
        getToolbarBinding().includedToolbar.addButton.setVisibility(View.VISIBLE);
        getToolbarBinding().includedToolbar.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before its title, hint and buttons are set; the text entered
                // arrives in onConfirm as the new folder's name.
                final PasswordConfirmDialog dialog = new PasswordConfirmDialog(DirectorySelectorPVActivity.this);
                dialog.show();
                dialog.setDialogTitle(getString(R.string.mv_float_menu_new_folder));
                dialog.setInputHint(getString(R.string.mv_tip_folder_name));
                dialog.setPositiveText(getString(R.string.mv_option_ok));
                dialog.setListener(new PasswordConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String pwd) {
                        // The new folder is returned as the selection at once instead of being
                        // added to the list.
                        DirectoryMetaDataItem item = TorleVoApp.getKernel().createDirectory(null, pwd, DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);
                        trackPrimaryEvent();
                        Intent intent = new Intent();
                        intent.putExtra("extra_select_target", item);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                dialog.setCancelText(getString(R.string.mv_option_cancel));
            }


        });
    }

    private void loadSelectedTarget() {
        // Null when the extra is absent.
        selectedTarget = (MetaDataItem) getIntent().getSerializableExtra("extra_select_target");
    }

    private void setupList() {
        mStoreItems = TorleVoApp.getKernel().getAlbums();
        // Folder names are localized before they are shown.
        DirectoryNameUtils.localizeDirectoryNames(mActivity, mStoreItems);
        if (selectedTarget != null) {
            // remove drops the first element equal to the current folder by MetaDataItem.equals;
            // if none matches, the list is unchanged.
            mStoreItems.remove(selectedTarget);
        }
        String prefix = "DirectorySelectorActivity";
        Logger2.logDebug(prefix, mStoreItems == null ? "mStoreItems ==null" : "" + mStoreItems.size());
        mAdapter = new FileAdapter(this);
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new EdgeOffsetDecoration(DisplayUtils.dp2px(this, 16f)));
        mAdapter.setData(mStoreItems);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object data, int position) {
        // Only MetaDataItem rows produce a result; other clicked data is ignored.
        if (data instanceof MetaDataItem) {
            Intent intent = new Intent();
            intent.putExtra("extra_select_target", (MetaDataItem) data);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
