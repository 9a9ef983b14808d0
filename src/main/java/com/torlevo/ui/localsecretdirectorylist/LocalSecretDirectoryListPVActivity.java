/*
 * Lists other vault directories found on storage and lets the user pick one to restore. Loading
 * starts only after storage permission is granted; the presenter's loadDirectories result then
 * fills the adapter with one SecretDirectoryItem per bundle. Pressing restore takes the first
 * selected item. It runs the presenter's deleteDirectory at once when the bundle has no password.
 * Otherwise it opens password confirmation with request code 1007 and keeps the bundle in
 * pendingDirectory until RESULT_OK comes back. Every delete result triggers a fresh load.
 */
package com.torlevo.ui.localsecretdirectorylist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.lanbetec.secret.binding.RestoreBaseBinding;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.torlevo.activity.password.ConfirmPasswordForOldDirectoryPVActivity;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.evnemex.kernel.model.MetaDataBundle;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocalSecretDirectoryListPVActivity extends BaseBindingActivity<RestoreBaseBinding> implements LocalSecretDirectoryContract.LocalSecretDirectoryView {
    SecretDirectoryAdapter adapter;

    /**
     * Rebuilt on every successful load; the single-selection listener walks this list to clear
     * other items.
     */
    List<SecretDirectoryItem> directoryItems = new ArrayList<>();
    /**
     * Set when password confirmation is started and read when its result returns; any later
     * confirmation overwrites it.
     */
    MetaDataBundle pendingDirectory;
    LocalSecretDirectoryContract.LocalSecretDirectoryPresenter presenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LocalSecretDirectoryListPVActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_secret_directory_list);
        this.presenter = new LocalSecretDirectoryContract.LocalSecretDirectoryPresenter();
        // The presenter is attached before initViews because the permission callback there may
        // call loadDirectories straight away.
        this.presenter.attach(this, this);

        initViews();
    }

    private void initViews() {
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
        this.adapter = new SecretDirectoryAdapter(this.mActivity);
        this.adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
                LocalSecretDirectoryListPVActivity.this.adapter.toggleSelection(position);
            }
        });
        this.adapter.setOnItemSelectListener(new SecretDirectoryAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(SecretDirectoryItem directoryItem) {
                // Only one directory can be selected at a time.
                for (SecretDirectoryItem item : LocalSecretDirectoryListPVActivity.this.directoryItems) {
                    // Example: A is selected and the user taps B. toggleSelection sets B to true,
                    // then this loop clears A, leaving only B. Tapping B again sets it to false,
                    // so nothing is selected.
                    if (item != directoryItem) {
                        item.selected = false;
                    }
                }
                LocalSecretDirectoryListPVActivity.this.adapter.notifyDataSetChanged();
            }
        });
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalSecretDirectoryListPVActivity.this.onBackPressed();
            }
        });
        this.binding.btnRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SecretDirectoryItem> selectedItems = LocalSecretDirectoryListPVActivity.this.adapter.getSelectedItems();
                // Only the first selected item is used; with nothing selected the button does
                // nothing.
                SecretDirectoryItem item = selectedItems.isEmpty() ? null : selectedItems.get(0);
                if (item != null) {
                    MetaDataBundle bundle = item.secretDirectory;
                    // A missing system item or an empty password goes straight to deletion; a set
                    // password must be confirmed first.
                    if (bundle.systemItem == null || TextUtils.isEmpty(bundle.systemItem.password)) {
                        LocalSecretDirectoryListPVActivity.this.presenter.deleteDirectory(bundle);
                    } else {
                        // 1007 is the request code onActivityResult watches for. The bundle is
                        // kept in pendingDirectory so it can be deleted once confirmation
                        // succeeds.
                        ConfirmPasswordForOldDirectoryPVActivity.start(1007, LocalSecretDirectoryListPVActivity.this.mActivity, bundle.systemItem.password, bundle);
                        LocalSecretDirectoryListPVActivity.this.pendingDirectory = bundle;
                    }
                }
            }
        });
        // Without the grant nothing is loaded; a denial only shows the error message.
        requestStoragePermission(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                LocalSecretDirectoryListPVActivity.this.presenter.loadDirectories();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                LocalSecretDirectoryListPVActivity.this.showErrorCode(R.string.toast_tips_please_grant_permission);
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                // Continues the request without showing any rationale UI.
                token.continuePermissionRequest();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.presenter.detach();
    }

    @Override
    public void onDirectoriesLoaded(boolean ok, List<MetaDataBundle> directories, int userQuota) {
        if (ok) {
            if (directories == null || directories.size() <= 0) {
                this.binding.flRecyclerView.setVisibility(View.GONE);
                this.binding.flEmptyContainer.setVisibility(View.VISIBLE);
                this.binding.btnRestore.setVisibility(View.GONE);
                return;
            }
            // Clearing first prevents duplicates across reloads. New items start unselected, so
            // every reload drops the previous selection.
            this.directoryItems.clear();
            for (MetaDataBundle bundle : directories) {
                this.directoryItems.add(new SecretDirectoryItem(bundle));
            }
            this.adapter.clear();
            this.adapter.addAll(this.directoryItems);
            this.adapter.notifyDataSetChanged();
            this.binding.flRecyclerView.setVisibility(View.VISIBLE);
            this.binding.flEmptyContainer.setVisibility(View.GONE);
            this.binding.btnRestore.setVisibility(View.VISIBLE);
            return;
        }
        this.binding.flRecyclerView.setVisibility(View.GONE);
        this.binding.flEmptyContainer.setVisibility(View.VISIBLE);
        this.binding.btnRestore.setVisibility(View.GONE);
    }

    @Override
    public void onDeleteResult(boolean ok) {
        // Reloads after both success and failure so the list matches storage; the toast shows only
        // on success.
        this.presenter.loadDirectories();
        if (ok) {
            showLongToast(R.string.toast_tips_restore_success);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are passed to super only.
        if (requestCode == 1007) {
            onPasswordConfirmed(resultCode, data);
        }
    }

    private void onPasswordConfirmed(int resultCode, Intent data) {
        // Any other result leaves the pending directory untouched.
        if (resultCode == RESULT_OK) {
            this.presenter.deleteDirectory(this.pendingDirectory);
        }
    }

    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }
}
