/*
 * Lists the captured intruder photos in a two-column grid under a collapsing toolbar, and shows a
 * separate view when there are none. Every onResume queries all photos again, tags those newer
 * than the stored last-access time as new, and then stores a fresh access time, so the tag appears
 * only on the first visit after a capture. Clicking a photo clears its tag, remembers it in
 * selectedPhotos so later reloads do not tag it again, and opens the detail pager at the clicked
 * position.
 */
package com.torlevo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.intruder.capture.MediaFolderQuery;
import com.intruder.capture.model.IntruderPhotoItem;
import com.lanbetec.secret.binding.AlbumToolbarBinding;
import com.torlevo.adapter.AlbumAdapter;
import com.torlevo.decor.GridSpacingDecoration;
import com.torlevo.keepsafe.R;
import com.torlevo.util.AppPreferences;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

public class IntruderPhotoItemsListPVActivity extends BaseBindingActivity<AlbumToolbarBinding> {


    private GridSpacingDecoration gridSpaceDecoration;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<IntruderPhotoItem> photoList;
    /**
     * Photos opened while this activity lives. The contains checks rely on IntruderPhotoItem
     * equality, and items in this list are never tagged new again here.
     */
    private ArrayList<IntruderPhotoItem> selectedPhotos = new ArrayList<>();
    private AlbumAdapter photoAdapter;


    public static void launch(Context context){
        Intent it = new Intent(context,IntruderPhotoItemsListPVActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_record_list);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Photos are loaded before the access time is updated, so the new-tag comparison still
        // uses the previous visit's time.
        loadPhotos();
        AppPreferences.updateIntruderLastAccessTime(mActivity);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void setupViews() {
        binding.secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.collapsingToolbar.setTitle(getString(R.string.settings_intruder_record));
        binding.collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
        binding.collapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.white));

        // Both layout managers are created once and updatePhotoList switches between them. Every
        // call in this class asks for the grid.
        gridLayoutManager = new GridLayoutManager(mActivity, 2);
        linearLayoutManager = new LinearLayoutManager(mActivity);
        photoAdapter = new AlbumAdapter(mActivity);

        // The spacing decoration uses the same span of 2 as the grid manager, so gaps line up with
        // the columns.
        gridSpaceDecoration = new GridSpacingDecoration((int) getResources().getDimension(R.dimen.medialFileSpace1), 2);

        photoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, Object bean, int position) {

                IntruderPhotoItem item = (IntruderPhotoItem) bean;
                // Clearing newTag and recording the item hides the tag at once and keeps it off on
                // later reloads.
                item.newTag = null;
                if(!selectedPhotos.contains(item)){
                    selectedPhotos.add(item);
                }
                photoAdapter.notifyDataSetChanged();

                // position is the adapter index and becomes the detail screen's starting page.
                IntruderPhotoItemsDetailPVActivity.launch(mActivity,position);

            }

        });


        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(photoAdapter);
    }

    /**
     * true shows contentLayout and hides the list; false does the reverse.
     */
    private void setEmptyVisible(boolean empty) {
        binding.contentLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(!empty ? View.VISIBLE : View.GONE);
    }

    /**
     * When reverse is true, the grid and its spacing are used; otherwise the linear manager is
     * used. The decoration is removed first, so repeated calls never add it twice.
     */
    private void updatePhotoList(boolean reverse, ArrayList<IntruderPhotoItem> files) {
        photoList = files;


        if (files == null || files.size() == 0) {
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            // One photo uses the singular string and any other count uses the plural; for example,
            // 5 photos formats photo_count_complex with "5". The title is hidden when the list is
            // empty.
            String title = files.size() == 1 ? getString(R.string.photo_count_single, String.valueOf(files.size())) : getString(R.string.photo_count_complex, String.valueOf(files.size()));
            binding.titleText.setText(title);
        }


        binding.recyclerView.removeItemDecoration(gridSpaceDecoration);
        if (reverse) {
            binding.recyclerView.setLayoutManager(gridLayoutManager);
            binding.recyclerView.addItemDecoration(gridSpaceDecoration);
        } else {
            binding.recyclerView.setLayoutManager(linearLayoutManager);
        }


        photoAdapter.setData(files);
        photoAdapter.notifyDataSetChanged();

    }

    private void onPhotosLoaded(ArrayList<IntruderPhotoItem> photos) {

        // A null or empty result is replaced with a new empty list, so the adapter never receives
        // null.
        if (photos == null || photos.size() == 0) {
            setEmptyVisible(true);
            boolean useGrid = true;
            updatePhotoList(useGrid, new ArrayList<IntruderPhotoItem>());
            return;
        }
        setEmptyVisible(false);
        boolean useGrid = true;
        updatePhotoList(useGrid, photos);


    }


    /**
     * Runs on the main thread from onResume. Any exception is printed and leaves the previous list
     * on screen.
     */
    private void loadPhotos(){
        try {

            ArrayList<IntruderPhotoItem> photos = MediaFolderQuery.getInstance().queryAll();

            // mark photos captured since the list was last opened as new
            for (IntruderPhotoItem item : photos) {
                // Photos already opened in this session are skipped, so a tag that was cleared on
                // click is not put back.
                if(item.timestamp > AppPreferences.getIntruderLastAccessTime(mActivity) && !selectedPhotos.contains(item)){
                    item.newTag = getString(R.string.tips_new);
                }
            }

            onPhotosLoaded(photos);

        }catch(Exception e){
            e.printStackTrace();
        }

    }

}
