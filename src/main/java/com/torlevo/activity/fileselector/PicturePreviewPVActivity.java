/*
 * Shows a swipeable full-screen preview of a media list, one NewPhotoViewerFragment per item, and
 * lets the user toggle each item's selected flag. The list arrives through the static previewList
 * set by start, not through the intent. readIntent copies only the references, so toggling
 * selected changes the caller's MediaInfo objects. currentIndex follows the visible page.
 * refreshCounter recomputes the selected count and the page label, and for AndroidPhotoInfo items
 * it also shows the pixel size. Each String event on ActionTracker channel 2 toggles the selector
 * layout and the bottom bar together.
 */
package com.torlevo.activity.fileselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.lanbetec.secret.binding.PhotoPreviewBinding2;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.fragment.pager.FragmentSparseListAdapter;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.photopreviewv2.fragment.NewPhotoViewerFragment;
import com.evnemex.kernel.model.AndroidPhotoInfo;
import com.evnemex.kernel.model.MediaInfo;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述:预览图片
 */

public class PicturePreviewPVActivity extends BaseBindingActivity<PhotoPreviewBinding2> implements View.OnClickListener {
    private int position;
    private List<Fragment> fragments;
    private List<MediaInfo> dataList;
    /**
     * Static hand-off between start and onCreate; it holds whichever list was passed to the most
     * recent start call.
     */
    private static List<MediaInfo> previewList;
    private FragmentSparseListAdapter pagerAdapter;


    /**
     * Both branches cast context to Activity for overridePendingTransition, so context must be an
     * Activity. An external preview is started for a result under request code 4.
     */
    public static void start(Context context, List<MediaInfo> localMedias, int position, boolean isExternalPreview) {
        Intent intent = new Intent(context, PicturePreviewPVActivity.class);
        intent.putExtra("EXTRA_POSITION", position);
        previewList = localMedias;
        if (isExternalPreview) {
            ((Activity)context).startActivityForResult(intent, 4);
        } else {
            context.startActivity(intent);
        }
        ((Activity) context).overridePendingTransition(R.anim.a5, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_preview);
        // readIntent must run first, because buildFragments and setupPager read the dataList and
        // position it fills.
        readIntent();
        buildFragments();
        setupPager();
        bindListeners();
    }

    private void buildFragments() {
        fragments = new ArrayList<>();
        if (dataList != null && dataList.size() > 0) {
            for (MediaInfo localMedia : dataList) {
                // One fragment per item, in list order, so page index equals dataList index.
                fragments.add(NewPhotoViewerFragment.newInstance(localMedia.path, null));
            }
        }
    }

    private void bindListeners() {
        binding.selectedIcon.setOnClickListener(this);
        binding.backIcon.setOnClickListener(this);
        binding.previewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // updateSelection runs refreshCounter while currentIndex still holds the old page,
                // so refreshCounter is called again after the index is updated.
                MediaInfo media = dataList.get(position);
                updateSelection(media);
                currentIndex = position;
                refreshCounter();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The event's string is ignored; both views take the state opposite to selectorLayout's
        // current visibility, so they stay in step.
        addDisposable(ActionTracker.getDefault()
                .toObservable(2, String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String effect) throws Exception {
                        int visibility = binding.selectorLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                        binding.selectorLayout.setVisibility(visibility);
                        binding.bottomBar.setVisibility(visibility);
                    }
                })
        );
    }


    private void readIntent() {
        dataList = new ArrayList<>();
        if (previewList != null) {
            // Shallow copy: the list is new, but its MediaInfo objects are shared with the caller.
            dataList.addAll(previewList);
        }
        position = getIntent().getIntExtra("EXTRA_POSITION", 0);
        currentIndex = position;
    }

    private int currentIndex;


    private void setupPager() {
        // The label is one-based, for example position 0 in a list of 5 gives 1/5.
        binding.imageCountText.setText((position + 1) + "/" + dataList.size());
        pagerAdapter = new FragmentSparseListAdapter(getSupportFragmentManager(), fragments);
        binding.previewPager.setAdapter(pagerAdapter);
        binding.previewPager.setCurrentItem(position);
        // Keeps up to three pages on each side of the current one alive, so nearby images are not
        // rebuilt while swiping.
        binding.previewPager.setOffscreenPageLimit(3);
        // Guards a position outside the list, such as any position when the list is empty, before
        // reading the initial selection state.
        if (dataList != null && position < dataList.size() && position > -1) {
            Object item = dataList.get(position);
            updateSelection(item);
        }
        refreshCounter();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_selected:
                // On an empty list currentIndex 0 equals size 0, so the tap does nothing.
                if (currentIndex >= dataList.size()) {
                    break;
                }
                MediaInfo media = dataList.get(currentIndex);
                if (media != null) {
                    media.selected = !media.selected;
                    updateSelection(media);
                }
                break;
            case R.id.picture_left_back:
                // Back icon and back key both return RESULT_OK with no intent data; the selection
                // changes exist only in the shared MediaInfo objects.
                setResultOk();
                finish();
                break;
        }
    }

    public void updateSelection(Object item) {
        boolean selectedState = false;
        if (item instanceof MediaInfo) {
            selectedState = ((MediaInfo) item).selected;
            binding.selectedIcon.setSelected(selectedState);
        }
        refreshCounter();
    }

    public void refreshCounter() {
        int count = 0;
        // Counts across the whole list, not just the pages loaded.
        for (MediaInfo info : dataList) {
            if (info.selected) {
                count++;
            }
        }
        binding.topInfoText.setText(String.format(getString(R.string.mv_activity_preview_selected_count), "" + count));
        binding.imageCountText.setText((currentIndex + 1) + "/" + dataList.size());
        if (currentIndex < dataList.size() && dataList.get(currentIndex) instanceof AndroidPhotoInfo) {
            String imagePath = dataList.get(currentIndex).path;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile reads only the image header and fills
            // outWidth and outHeight without allocating pixels, giving a label such as 4000*3000.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            binding.pixelInfoText.setText(options.outWidth + "*" + options.outHeight);
        }
    }

    @Override
    public void onBackPressed() {
        setResultOk();
        super.onBackPressed();
    }

    private void setResultOk(){
        setResult(RESULT_OK);
    }
}
