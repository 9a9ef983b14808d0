/*
 * Shows the vault's directories in a RecyclerView as a two-column grid or a list, with a
 * recycle-bin summary entry always appended and, in grid mode, an optional ad entry. The list is
 * rebuilt from the kernel on start, after each background task completes (delete, restore, move)
 * and after a rename; a bus event with code 1 also triggers a rebuild. Tapping a directory opens
 * it, and the adapter's folder callback opens an action menu. For a directory with a password,
 * each action first starts a password-confirmation screen with its own request code and stores the
 * directory in pendingDirectory. onActivityResult then resumes that action, so the stored
 * directory must stay set until the result arrives.
 */
package com.torlevo.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.lanbetec.secret.binding.AbstractMainListBinding;
import com.torlevo.TorleVoApp;
import com.torlevo.adapter.MultiTypeAdapter;
import com.torlevo.adapter.listener.OnAddFolderListener;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.activity.DirectoryDetailPVActivity;
import com.torlevo.activity.DirectorySelectorPVActivity;
import com.torlevo.activity.SelectorCoverPVActivity;
import com.torlevo.activity.password.ConfirmPasswordPVActivity;
import com.torlevo.activity.password.SetPasswordPVActivity;
import com.torlevo.activity.recycler.RecyclerbinListPVActivity2;
import com.torlevo.decor.DirectoryListDecoration;
import com.torlevo.dialog.PasswordConfirmDialog;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.GridDirectoryAd;
import com.torlevo.util.DialogUtil;
import com.torlevo.util.DirectoryNameUtils;
import com.torlevo.util.ToastUtil;
import com.torlevo.widget.MainRecyclerView;
import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.d.info.BaseMetaDataItem;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.d.info.SummaryMetaDataItem;
import com.evnemex.kernel.media.Logger2;
import com.evnemex.kernel.media.ToastUtils;
import com.evnemex.kernel.task.BaseTask;
import com.evnemex.kernel.task.DeleteDirectoryTask;
import com.evnemex.kernel.task.ExportDirectoryTask;
import com.evnemex.kernel.task.MoveDirectoryTask;
import com.evnemex.kernel.task.RestoreDirectoryTask;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's click listener, its item-click listener and its folder-menu listener, so
 * all list interaction arrives through the callbacks below.
 */
public class TimaDirectoryListFragment extends BaseBindingFragment<AbstractMainListBinding> implements View.OnClickListener,
        OnAddFolderListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Request codes tell onActivityResult which deferred action to resume; they must stay distinct
     * from one another.
     */
    private static final int REQUEST_SELECT_MOVE_TARGET = 2;
    private static final int REQUEST_SET_DIR_PASSWORD = 3;
    private static final int REQUEST_OPEN_DIR = 4;
    private static final int REQUEST_DELETE_DIR = 6;
    private static final int REQUEST_MOVE_DIR = 7;
    private static final int REQUEST_UNHIDE_DIR = 8;
    private static final int REQUEST_EXPORT_DIR = 9;
    private static final int REQUEST_SET_COVER_DIR = 16;
    private static final int REQUEST_REMOVE_DIR_PASSWORD = 17;
    private static final int REQUEST_RENAME_DIR = 18;

    /**
     * Backing list handed to the adapter; setGridMode adds and removes gridAd in this same list,
     * and refreshDirectories replaces the whole list.
     */
    private List<MetaDataItem> items;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager listLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private MainRecyclerView.ScrollListener scrollListener;
    /**
     * Directory whose action waits for a password screen to return; a later menu action overwrites
     * it, so only one deferred action is tracked at a time.
     */
    private DirectoryMetaDataItem pendingDirectory;
    /**
     * Set only when a locked directory is tapped, and read by handleCoverResult once the password
     * is confirmed.
     */
    private DirectoryMetaDataItem selectedDirectory;
    /**
     * Source directory of a move, kept here because the target arrives later through
     * onActivityResult.
     */
    private MetaDataItem moveSource;
    /**
     * Ad entry that is placed into items only in grid mode when shouldShowAd allows it.
     */
    private GridDirectoryAd gridAd;
    private DirectoryListDecoration decoration;
    private Logger2.TaggedLogger logger;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger = Logger2.forTag("DirectoryListFragment");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initAdapter creates items, adapter and gridAd, and initLayoutManagers
        // creates the decoration and managers. setGridMode needs all of these, and setupListeners
        // needs the adapter.
        initAdapter();
        initLayoutManagers();
        setupListeners();
        registerRefreshListener();
        // Default display grid view
        setGridMode(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkAdContainer();
    }

    private void checkAdContainer() {
        if (binding.adContainer.getChildCount() > 0) {
            return;
        }
    }

    /**
     * The listener is only stored here and is handed to the recycler view in setupListeners, so it
     * takes effect only if set before the view is created.
     */
    public void setOnCustomScrollListener(MainRecyclerView.ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Builds the display list from the kernel's albums: names are localized first, then only
     * DirectoryMetaDataItem entries are kept. A recycle-bin summary entry is appended last. For
     * example, albums holding three directories give a four-item list whose last item is the
     * recycle entry, so the result always holds at least one item.
     */
    private List<MetaDataItem> loadDirectories() {
        List<MetaDataItem> allItems = TorleVoApp.getKernel().getAlbums();
        DirectoryNameUtils.localizeDirectoryNames(getActivity(), allItems);
        List<MetaDataItem> directories = new ArrayList<>();
        for (MetaDataItem item : allItems) {
            if (item instanceof DirectoryMetaDataItem) {
                directories.add(item);
            }
        }
        SummaryMetaDataItem recycleItem = new SummaryMetaDataItem();
        recycleItem.name = getString(R.string.recycler_recently_delete);
        // The entry's count is the number of recycled files currently listed by the storage
        // config.
        recycleItem.fileCount = TorleVoApp.getKernel().getStorageConfig().listRecycledFiles().size();
        directories.add(recycleItem);
        return directories;
    }

    /**
     * gridAd is created here so that setGridMode, called right after view setup, can insert or
     * remove it.
     */
    private void initAdapter() {
        gridAd = new GridDirectoryAd(getActivity());
        items = loadDirectories();
        setEmptyVisible(items.size() == 0);
        adapter = new MultiTypeAdapter(getContext(), 2);
        adapter.setData(items);
    }

    private void registerRefreshListener() {
        // Any String posted on the bus with code 1 reloads the list; the payload is ignored. The
        // subscription goes through addDisposable so it is tied to the fragment's disposables.
        addDisposable(ActionTracker.getInstance().toObservable(1, String.class).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) { handleEvent((String) obj); }
            public void handleEvent(String path) {
                refreshDirectories();
            }
        }));
    }

    /**
     * The scroll listener is forwarded as it is at this moment; a later setOnCustomScrollListener
     * call does not reach the view.
     */
    private void setupListeners() {
        adapter.setClickListener(this);
        adapter.setOnItemClickListener(this);
        binding.mainRecyclerView.setOnCustomScrollListener(scrollListener);
    }

    /**
     * Reloads from the kernel into a new list. That list holds no ad entry, so the ad reappears
     * only when setGridMode runs again.
     */
    private void refreshDirectories() {
        items = loadDirectories();
        setEmptyVisible(items.size() == 0);
        adapter.setData(items);
        // The adapter receives a new list object, so a full data-set change is signalled rather
        // than per-item updates.
        adapter.notifyDataSetChanged();
    }

    /**
     * When empty, the directoryList view is shown and the recycler hidden; otherwise the recycler
     * is shown and directoryList is hidden.
     */
    private void setEmptyVisible(boolean empty) {
        binding.directoryList.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.mainRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() { return R.layout.fragment_directory_list; }

    @Override
    public void onClick(View v) { }

    /**
     * Both layout managers and the decoration are created once and swapped by setGridMode; the
     * grid uses two columns, and the spacing comes from the directorySpace dimension.
     */
    public void initLayoutManagers() {
        decoration = new DirectoryListDecoration((int)getResources().getDimension(R.dimen.directorySpace));
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        listLayoutManager = new LinearLayoutManager(getActivity());
        // Nested scrolling is turned off so the recycler does not take part in a parent's nested
        // scrolling.
        binding.mainRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onAddFolderClick(int position) {
        Object item = adapter.getItemAt(position);
        if (item instanceof DirectoryMetaDataItem) {
            DirectoryMetaDataItem dir = (DirectoryMetaDataItem) item;
            if (dir.isUserCreated()) {
                showVisibleMenu(position, dir.name);
            } else {
                showHiddenMenu(position, dir.name);
            }
        }
    }

    /**
     * Re-reads the item at position and casts it, relying on onAddFolderClick having checked it is
     * a directory. The last option's label depends on whether a password is set.
     */
    private void showHiddenMenu(final int position, String title) {
        final DirectoryMetaDataItem dir = (DirectoryMetaDataItem) adapter.getItemAt(position);
        String[] options;
        boolean hasPassword = !TextUtils.isEmpty(dir.password);
        options = new String[] {
            getString(R.string.mv_directory_delete),
            getString(R.string.mv_directory_cancel_collection),
            getString(R.string.mv_directory_output),
            getString(R.string.mv_directory_move),
            getString(R.string.mv_directory_set_cover),
            getString(hasPassword ? R.string.mv_directory_remove_password : R.string.mv_directory_set_password)
        };

        String[] simpleOptions;
        // A directory with no content gets only the first two options. Their indexes match the
        // full list, so the switch below maps them to the same actions.
        if (!(dir instanceof DirectoryMetaDataItem) || dir.getTotalCount() > 0) {
            simpleOptions = options;
        } else {
            simpleOptions = new String[] {
                getString(R.string.mv_directory_delete),
                getString(R.string.mv_directory_cancel_collection)
        };
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setItems(simpleOptions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each index matches the position of its label in the array above. For a locked
                // directory, each action stores the directory and asks for the password under its
                // own request code, and onActivityResult repeats the same call after success.
                switch (which) {
                    case 0: // Delete
                        AnalyticsHelper.recordSimpleEvent("directorylist_deletefolder_click");
                        if (TextUtils.isEmpty(dir.password)) {
                            deleteDirectory(dir);
                        } else {
                            pendingDirectory = dir;
                            ConfirmPasswordPVActivity.start(REQUEST_DELETE_DIR, TimaDirectoryListFragment.this, dir.password);
                        }
                        break;
                        case 1: // Cancel Collection/Unhide
                            AnalyticsHelper.recordSimpleEvent("directorylist_unhidefolder_click");
                        if (TextUtils.isEmpty(dir.password)) {
                            unhideDirectory(dir);
                        } else {
                            pendingDirectory = dir;
                            ConfirmPasswordPVActivity.start(REQUEST_UNHIDE_DIR, TimaDirectoryListFragment.this, dir.password);
                        }
                        break;
                    case 2: // Export
                        AnalyticsHelper.recordSimpleEvent("directorylist_exportfolder_click");
                        if (TextUtils.isEmpty(dir.password)) {
                            exportDirectory(dir);
                        } else {
                            pendingDirectory = dir;
                            ConfirmPasswordPVActivity.start(REQUEST_EXPORT_DIR, TimaDirectoryListFragment.this, dir.password);
                        }
                        break;
                    case 3: // Move
                        AnalyticsHelper.recordSimpleEvent("directorylist_removefolder_click");
                        if (TextUtils.isEmpty(dir.password)) {
                            selectMoveTarget(dir);
                        } else {
                            pendingDirectory = dir;
                            ConfirmPasswordPVActivity.start(REQUEST_MOVE_DIR, TimaDirectoryListFragment.this, dir.password);
                        }
                        break;
                    case 4: // Set Cover
                            AnalyticsHelper.recordSimpleEvent("directorylist_setcover_click");
                        if (TextUtils.isEmpty(dir.password)) {
                            // Cover selection is started without a result code, so nothing returns
                            // to this fragment.
                            SelectorCoverPVActivity.start(getActivity(), dir.getPathId(), -1);
                        } else {
                            pendingDirectory = dir;
                            ConfirmPasswordPVActivity.start(REQUEST_SET_COVER_DIR, TimaDirectoryListFragment.this, dir.password);
                        }
                        break;
                    // Password handling does its own confirmation in setPassword, so there is no
                    // lock check here.
                    case 5: // Password
                                AnalyticsHelper.recordSimpleEvent("directorylist_setpassword_click");
                        setPassword(dir);
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * Same as showHiddenMenu with Rename prepended, so every index is shifted by one. For example,
     * which 1 means Delete here but Unhide in the other menu.
     */
    private void showVisibleMenu(int position, String title) {
        final DirectoryMetaDataItem dir = (DirectoryMetaDataItem) adapter.getItemAt(position);
        String[] options;
        boolean hasPassword = !TextUtils.isEmpty(dir.password);
        options = new String[] {
            getString(R.string.mv_directory_rename),
            getString(R.string.mv_directory_delete),
            getString(R.string.mv_directory_cancel_collection),
            getString(R.string.mv_directory_output),
            getString(R.string.mv_directory_move),
            getString(R.string.mv_directory_set_cover),
            getString(hasPassword ? R.string.mv_directory_remove_password : R.string.mv_directory_set_password)
        };

        String[] simpleOptions;
        // An empty directory gets only Rename and Delete, still at indexes 0 and 1.
        if (!(dir instanceof DirectoryMetaDataItem) || dir.getTotalCount() > 0) {
            simpleOptions = options;
        } else {
            simpleOptions = new String[] {
                getString(R.string.mv_directory_rename),
                getString(R.string.mv_directory_delete)
            };
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setItems(simpleOptions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index-to-action mapping must follow the options array order; adding or
                // reordering a label means shifting these cases too.
                switch (which) {
                    case 0: // Rename
                        AnalyticsHelper.recordSimpleEvent("directorylist_renamefolder_click");
                        if (TextUtils.isEmpty(dir.password)) {
                            renameDirectory(dir);
                        } else {
                            pendingDirectory = dir;
                            ConfirmPasswordPVActivity.start(REQUEST_RENAME_DIR, TimaDirectoryListFragment.this, dir.password);
                        }
                        break;
                    case 1: // Delete
                        AnalyticsHelper.recordSimpleEvent("directorylist_deletefolder_click");
                        if (TextUtils.isEmpty(dir.password)) {
                            deleteDirectory(dir);
                        } else {
                            pendingDirectory = dir;
                            ConfirmPasswordPVActivity.start(REQUEST_DELETE_DIR, TimaDirectoryListFragment.this, dir.password);
                        }
                        break;
                    case 2: // Cancel Collection/Unhide
                        AnalyticsHelper.recordSimpleEvent("directorylist_unhidefolder_click");
                        if (TextUtils.isEmpty(dir.password)) {
                            unhideDirectory(dir);
                        } else {
                            pendingDirectory = dir;
                            ConfirmPasswordPVActivity.start(REQUEST_UNHIDE_DIR, TimaDirectoryListFragment.this, dir.password);
                        }
                        break;
                    case 3: // Export
                        AnalyticsHelper.recordSimpleEvent("directorylist_exportfolder_click");
                        if (TextUtils.isEmpty(dir.password)) {
                            exportDirectory(dir);
                        } else {
                            pendingDirectory = dir;
                            ConfirmPasswordPVActivity.start(REQUEST_EXPORT_DIR, TimaDirectoryListFragment.this, dir.password);
                        }
                        break;
                    case 4: // Move
                        AnalyticsHelper.recordSimpleEvent("directorylist_removefolder_click");
                        if (TextUtils.isEmpty(dir.password)) {
                            selectMoveTarget(dir);
                        } else {
                            pendingDirectory = dir;
                            ConfirmPasswordPVActivity.start(REQUEST_MOVE_DIR, TimaDirectoryListFragment.this, dir.password);
                        }
                        break;
                    case 5: // Set Cover
                        AnalyticsHelper.recordSimpleEvent("directorylist_setcover_click");
                        if (TextUtils.isEmpty(dir.password)) {
                            SelectorCoverPVActivity.start(getActivity(), dir.getPathId(), -1);
                        } else {
                            pendingDirectory = dir;
                            ConfirmPasswordPVActivity.start(REQUEST_SET_COVER_DIR, TimaDirectoryListFragment.this, dir.password);
                        }
                        break;
                    case 6: // Password
                        AnalyticsHelper.recordSimpleEvent("directorylist_setpassword_click");
                        setPassword(dir);
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * The selector returns its choice under REQUEST_SELECT_MOVE_TARGET, and handleMoveResult pairs
     * it with moveSource.
     */
    private void selectMoveTarget(DirectoryMetaDataItem dir) {
        moveSource = dir;
        DirectorySelectorPVActivity.launchFromFragment(this, dir, REQUEST_SELECT_MOVE_TARGET);
    }

    /**
     * Uses PasswordConfirmDialog as a text-input dialog prefilled with the current name. The
     * dialog is shown before its texts and listener are set.
     */
    private void renameDirectory(DirectoryMetaDataItem dir) {
        PasswordConfirmDialog dialog = new PasswordConfirmDialog(getActivity());
        dialog.show();
        dialog.setDialogTitle(getString(R.string.mv_directory_rename));
        dialog.setInputHint(getString(R.string.mv_tip_new_directory_hint));
        dialog.setPositiveText(getString(R.string.dialog_btn_confirm));
        dialog.setCancelText(getString(R.string.mv_option_cancel));
        dialog.setInputText(dir.name);
        
        dialog.setListener(new PasswordConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String newName) {
                // An empty name is rejected with a toast and nothing is renamed.
                if (TextUtils.isEmpty(newName)) {
                    ToastUtil.showToast("input not null! ");
                    return;
                }
                // The rename goes straight to the kernel, and the list is reloaded to show the new
                // name.
                TorleVoApp.getKernel().rename(dir, newName);
                refreshDirectories();
            }
        });
    }

    /**
     * The multi-choice dialog's checkbox state is passed unchanged to DeleteDirectoryTask. The
     * third argument tells the dialog whether the directory holds any items.
     */
    private void deleteDirectory(final DirectoryMetaDataItem dir) {
        DialogUtil.showMultiChoiceDialog(getActivity(), new DialogUtil.MultiChoiceCallback() {
            @Override
            public void onConfirm(boolean isChecked) {
                DeleteDirectoryTask task = new DeleteDirectoryTask(dir, isChecked);
                task.setListener(new BaseTask.TaskListener() {
                    @Override
                    public void onProgress(int progress) { }
                    @Override
                    public void onItemResult(boolean success, Object message) { }
                    @Override
                    public void onComplete() {
                        // Progress and per-item results are ignored; only completion reloads the
                        // list.
                        refreshDirectories();
                    }
                });
                task.process();
            }

            @Override
            public void onCancel() {
            }
        }, dir.getTotalCount() != 0, null);
    }

    private void unhideDirectory(final DirectoryMetaDataItem dir) {
        DialogUtil.showSingleChoiceDialog(getActivity(), new DialogUtil.SingleChoiceCallback() {
            @Override
            public void onSelect(int type) {
                // Choice 1 makes the restore a move, and any other choice gives false.
                boolean isMove = (type == 1);
                RestoreDirectoryTask task = new RestoreDirectoryTask(dir, isMove);
                task.setListener(new BaseTask.TaskListener() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onItemResult(boolean success, Object message) {
                    }

                    @Override
                    public void onComplete() {
                        // After the restore, the directory's thumbnail is cleared by passing null,
                        // and then the list is reloaded.
                        TorleVoApp.getKernel().setDirectoryThumbnail(dir, (FileMetaDataItem) null);
                        refreshDirectories();
                    }
                });
                task.process();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void exportDirectory(final DirectoryMetaDataItem dir) {
        DialogUtil.showConfirmDialog(getActivity(), getString(R.string.mv_tip_attention),
            getString(R.string.mv_fragment_directory_list_export_tip),
            getString(R.string.mv_operation_export), getString(R.string.dialog_btn_cancel), new DialogUtil.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    // Loading state starts before the task runs and ends in onComplete.
                    setRefreshing(true);
                    ExportDirectoryTask task = new ExportDirectoryTask(getContext(), dir);
                    task.setListener(new BaseTask.TaskListener() {
                        @Override
                        public void onProgress(int progress) {
                        }

                        @Override
                        public void onItemResult(boolean success, Object message) {
                        }

                        @Override
                        public void onComplete() {
                            endLoading();
                            ToastUtil.showToast(getString(R.string.mv_tip_export_successful));
                        }
                    });
                    task.process();
                }

                @Override
                public void onCancel() {
                }
            });
    }

    /**
     * Both branches store the directory because the answer arrives in onActivityResult. With no
     * password, the user picks a new one. With a password, confirming it removes the password in
     * handleRemovePasswordResult.
     */
    private void setPassword(DirectoryMetaDataItem dir) {
        pendingDirectory = dir;
        if (TextUtils.isEmpty(dir.password)) {
            SetPasswordPVActivity.start(this, REQUEST_SET_DIR_PASSWORD);
        } else {
            ConfirmPasswordPVActivity.start(REQUEST_REMOVE_DIR_PASSWORD, this, dir.password);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK returns here, so a cancelled screen ends the pending
        // action with no change.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case REQUEST_SELECT_MOVE_TARGET:
                handleMoveResult(resultCode, data);
                break;
            case REQUEST_SET_DIR_PASSWORD:
                handlePasswordResult(requestCode, resultCode, data);
                break;
            case REQUEST_OPEN_DIR:
                handleCoverResult(requestCode, resultCode, data);
                break;
            case REQUEST_REMOVE_DIR_PASSWORD:
                handleRemovePasswordResult(requestCode, resultCode, data);
                break;
            case REQUEST_DELETE_DIR:
                // Resumed actions call the same methods as the unlocked path, so delete, unhide
                // and export still show their own dialogs after the password check.
                deleteDirectory(pendingDirectory);
                break;
            case REQUEST_SET_COVER_DIR:
                // Cover selection for a locked directory starts only here, after confirmation,
                // using the stored directory's path id.
                SelectorCoverPVActivity.start(getActivity(), pendingDirectory.getPathId(), -1);
                break;
            case REQUEST_MOVE_DIR:
                selectMoveTarget(pendingDirectory);
                break;
            case REQUEST_EXPORT_DIR:
                exportDirectory(pendingDirectory);
                break;
            case REQUEST_UNHIDE_DIR:
                unhideDirectory(pendingDirectory);
                break;
            case REQUEST_RENAME_DIR:
                renameDirectory(pendingDirectory);
                break;
        }
    }

    private void handleMoveResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The selector returns the chosen target as a Serializable extra under this key. Both
            // source and target are cast to DirectoryMetaDataItem for the move task.
            MetaDataItem target = (MetaDataItem) data.getSerializableExtra("extra_select_target");
            MoveDirectoryTask task = new MoveDirectoryTask((DirectoryMetaDataItem) moveSource, (DirectoryMetaDataItem) target);
            task.setListener(new BaseTask.TaskListener() {
                @Override
                public void onProgress(int i) {
                }

                @Override
                public void onItemResult(boolean success, Object message) {
                }

                @Override
                public void onComplete() {
                    // The list is reloaded after the move, since the directory tree has changed.
                    refreshDirectories();
                }
            });
            task.process();
        }
    }

    private void handlePasswordResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SET_DIR_PASSWORD && resultCode == Activity.RESULT_OK) {
            // An empty or missing password returned by the set-password screen leaves the
            // directory unchanged.
            String password = SetPasswordPVActivity.getPasswordExtra(data);
            if (!TextUtils.isEmpty(password)) {
                // The password is written both to the in-memory item, so the menus see it at once,
                // and to storage by path id.
                pendingDirectory.password = password;
                KernelManager.getInstance().getActiveStore().getStorageConfig().updateDirectoryPassword(pendingDirectory.pathId, password);
            }
        }
    }

    /**
     * Reached through REQUEST_OPEN_DIR: after the password is confirmed, the locked directory that
     * was tapped is opened.
     */
    private void handleCoverResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            DirectoryDetailPVActivity.start(getContext(), selectedDirectory.getPathId());
        }
    }

    private void handleRemovePasswordResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            ToastUtils.show(getActivity(), getString(R.string.mv_fragment_directory_list_remove_pwd));
            // Clearing sets the password to an empty string in memory and in storage; the rest of
            // this class treats an empty password as unlocked.
            pendingDirectory.password = "";
            KernelManager.getInstance().getActiveStore().getStorageConfig().updateDirectoryPassword(pendingDirectory.pathId, "");
        } else {
            ToastUtils.show(getActivity(), getString(R.string.mv_fragment_directory_list_wrong_pwd));
        }
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        if (item instanceof DirectoryMetaDataItem) {
            DirectoryMetaDataItem dir = (DirectoryMetaDataItem) item;
            if (TextUtils.isEmpty(dir.password)) {
                DirectoryDetailPVActivity.start(getContext(), dir.getPathId());
            } else {
                this.selectedDirectory = dir;
                ConfirmPasswordPVActivity.start(REQUEST_OPEN_DIR, TimaDirectoryListFragment.this, dir.password);
            }
        } else if (item instanceof BaseMetaDataItem) {
            showAddFolderDialog();
        } else if (item instanceof SummaryMetaDataItem) {
            RecyclerbinListPVActivity2.start(getActivity());
        }
    }

    /**
     * Creates a user-made directory from the entered name. The list is not reloaded directly; the
     * bus post below triggers the subscription from registerRefreshListener.
     */
    private void showAddFolderDialog() {
        PasswordConfirmDialog dialog = new PasswordConfirmDialog(getActivity());
        dialog.show();
        dialog.setDialogTitle(getString(R.string.mv_float_menu_new_folder));
        dialog.setInputHint(getString(R.string.mv_tip_folder_name));
        dialog.setPositiveText(getString(R.string.dialog_btn_confirm));
        dialog.setListener(new PasswordConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String folderName) {
                TorleVoApp.getKernel().createDirectory(null, folderName, DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);
                // Posting code 1 with an empty payload is enough, because the subscriber ignores
                // the payload.
                ActionTracker.getInstance().post(1, "");
                AnalyticsHelper.recordSimpleEvent("directorylist_addfolderok_click");
            }
        });
        dialog.setCancelText(getString(R.string.mv_option_cancel));
        AnalyticsHelper.recordEvent("add_home_page", "3");
        AnalyticsHelper.recordSimpleEvent("directorylist_addfolder_click");
    }

    /**
     * The ad needs both more than a day since first install and at least three items. The recycle
     * entry counts toward the three, and gridAd does not, since setGridMode removes it before
     * calling this. For example, an install from 30 hours ago with two directories gives 3 items
     * and 30 hours over 86,400,000 ms, so the result is true. The absolute value also treats a
     * clock set before the install time as elapsed time.
     */
    private boolean shouldShowAd() {
        long firstInstallTime = PrefManager.getInstance().getSystemKernelPref().getFirstInstallTime();
        boolean adShowTime = Math.abs(System.currentTimeMillis() - firstInstallTime) > 24 * 60 * 60 * 1000L;
        boolean itemsCount = items.size() >= 3;
        return adShowTime && itemsCount;
    }

    /**
     * Does nothing before initAdapter has built items. The ad is removed first so repeated calls
     * never add it twice, and it is re-added at the end only in grid mode.
     */
    public void setGridMode(boolean isGrid) {
        if (items == null) return;
        items.remove(gridAd);
        if (shouldShowAd() && isGrid) {
            items.add(gridAd);
        }
        adapter.setData(items);
        // The decoration is always removed before it may be added again, so switching modes never
        // stacks spacing; list mode uses no decoration.
        binding.mainRecyclerView.removeItemDecoration(decoration);
        if (isGrid) {
            binding.mainRecyclerView.setLayoutManager(gridLayoutManager);
            binding.mainRecyclerView.addItemDecoration(decoration);
        } else {
            binding.mainRecyclerView.setLayoutManager(listLayoutManager);
        }
        // isGrid is set before the adapter is attached again, so every item is bound with the
        // current mode.
        adapter.isGrid = isGrid;
        binding.mainRecyclerView.setAdapter(adapter);
    }
}
