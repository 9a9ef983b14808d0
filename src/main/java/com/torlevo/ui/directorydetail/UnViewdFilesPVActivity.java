/*
 * Fills the shared file list screen from the presenter's pinned-items load with editing turned
 * off: isEditEnabled returns false, so the add button and right frame stay hidden and long press
 * does not start selection, and every action hook does nothing.
 */
package com.torlevo.ui.directorydetail;

import android.content.Intent;

import com.evnemex.kernel.d.info.MetaDataItem;

import java.util.List;

public class UnViewdFilesPVActivity extends FileListActivity {


    @Override
    protected void loadItems(boolean refreshing) {
        // The flag passes straight through: true on create and refresh events, false after
        // completion callbacks.
        directoryPresenter.loadPinnedItems(refreshing);
    }


    @Override
    protected void updateTitle(){
        binding.titleText.setText("未查看过的");

    }

    @Override
    protected boolean isEditEnabled(){
        return false;
    }

    @Override
    protected void onPrimaryAction() {
    }

    @Override
    protected void moveSelected(List<MetaDataItem> list) {

    }

    @Override
    protected void deleteSelected(List<MetaDataItem> list) {

    }

    @Override
    protected void restoreSelected(List<MetaDataItem> list) {

    }

    @Override
    protected void shareSelected(List<MetaDataItem> list) {

    }

    @Override
    protected void renameItem(MetaDataItem item) {

    }

    @Override
    protected void setCoverItem(MetaDataItem item) {

    }

    @Override
    protected void deleteItem(MetaDataItem item) {

    }

    @Override
    protected void handleIntent(Intent intent) {

    }

}
