/*
 * Shows intruder photos full screen in a swipeable pager, with a page counter and delete, share
 * and export actions, opening at the page given in the launch intent. Items are queried on a
 * worker thread and handed back to the main thread, where update rebuilds the adapter. A delete
 * removes the item from the in-memory list and from storage through MediaFolderQuery, then
 * reloads. Taps in a RecordItemFragment are posted to ActionTracker under MSG_WHAT and picked up
 * by subscribeEvents, which fades the content and bottom-bar controls out or in. Share and export
 * first copy the current photo through exportFile into temp folders under the kernel thumb
 * directory, and the share folder is emptied when the activity is destroyed.
 */
package com.torlevo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;
import android.widget.ImageView;

import io.reactivex.functions.Consumer;

import com.intruder.capture.MediaFolderQuery;
import com.intruder.capture.model.IntruderPhotoItem;
import com.lanbetec.secret.binding.AbstractPhotoViewBinding;
import com.lanbetec.secret.binding.AbstractToolbarPagerBinding;
import com.torlevo.TorleVoApp;
import com.torlevo.fragment.BaseBindingFragment;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.dosecret.DoSecretPVActivity;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.backup.MediaStoreHelper;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.media.Logger2;
import com.evnemex.kernel.media.ShareHelper;
import com.evnemex.kernel.media.ToastUtils;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;
import com.quavetia.commonlibrary.photoview.OnPhotoTapListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IntruderPhotoItemsDetailPVActivity extends BaseBindingActivity<AbstractToolbarPagerBinding> {

	/**
	 * Starts the detail screen. page is the zero-based pager index to open first; initDirectories
	 * reads it back with a default of 0.
	 */
	public static void launch(Context activity, int page) {
        Intent it = new Intent(activity, IntruderPhotoItemsDetailPVActivity.class);
        it.putExtra("page", page);
        activity.startActivity(it);
    }

    /**
     * Null until the background query in loadItems delivers. After update, the pager adapter holds
     * this same list, so a removal here also shrinks the adapter's count.
     */
    private ArrayList<IntruderPhotoItem> photoItems;
    /**
     * Zero-based position of the visible page. It is set from the intent, updated on page
     * selection, and reset to 0 after a delete.
     */
    private int currentIndex;
    private PhotoPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_record_detail);

        // initDirectories must run before loadItems so that currentIndex already holds the
        // requested page when update selects it.
        initDirectories();
        setListeners();
        loadItems();
        subscribeEvents();
    }

    private void initDirectories() {
        currentIndex = getIntent().getIntExtra("page", 0);

        // Both temp folders sit under the kernel thumb directory and are created if absent, so
        // later exportFile copies have a destination.
        shareTempDir = new File(TorleVoApp.getKernel().getThumbDir(),"share_temp");
        if(!shareTempDir.exists()){
            shareTempDir.mkdirs();
        }

        exportTempDir = new File(TorleVoApp.getKernel().getThumbDir(),"export_temp");
        if(!exportTempDir.exists()){
            exportTempDir.mkdirs();
        }
    }
    private void loadItems() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // queryAll runs off the main thread. The result is posted back because photoItems
                // and the pager views are used on the main thread.
                final ArrayList<IntruderPhotoItem> items = MediaFolderQuery.getInstance().queryAll();
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        photoItems = items;
                        update();
                    }
                });
            }
        };
        new Thread(r).start();
    }

    private void update() {
        // A new adapter is built on every load from the freshly queried list, and the old adapter
        // is detached before the new one is attached.
        pagerAdapter = new PhotoPagerAdapter(mActivity, getSupportFragmentManager());
        pagerAdapter.setItems(photoItems);
        binding.viewPager.setAdapter(null);
        binding.viewPager.setAdapter(pagerAdapter);
        // Restores the remembered page. For example, launching with page 3 on a list of 10 selects
        // the fourth photo, and the counter reads 4/10.
        binding.viewPager.setCurrentItem(currentIndex);
        updateCounter(currentIndex, photoItems.size());
    }

    private void setListeners() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentIndex in step with the visible page, so that delete, share and
                // export act on the photo being shown.
                currentIndex = position;
                updateCounter(currentIndex, photoItems.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.contentLayout.exportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a directory picker. Its result comes back in onActivityResult under
                // REQ_SELECT_TARGET and is passed to handleSecretTarget.
                DirectorySelectorPVActivity.launchFromActivity(mActivity, null, REQ_SELECT_TARGET);
            }
        });
        binding.bottomBar.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.contentLayout.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is null until the first load finishes, so taps before then, or on an
                // empty list, do nothing.
                if(photoItems == null || photoItems.size() == 0){
                    return;
                }
                // The removal hits the list the adapter shares, so notifyDataSetChanged sees the
                // shorter count at once. The item is then deleted from storage.
                final IntruderPhotoItem item = photoItems.remove(currentIndex);
                if(pagerAdapter != null){
                    pagerAdapter.notifyDataSetChanged();
                }
                MediaFolderQuery.getInstance().delete(item);
                ToastUtils.show(mActivity,getString(R.string.toast_tips_delete_success));

                // The screen closes once the last photo is gone. Otherwise the list is queried
                // again and the pager restarts at the first photo; for example, deleting page 5 of
                // 8 reloads and shows 1/7.
                if(photoItems.size() == 0){
                    finish();
                    return;
                }

                currentIndex = 0;
                loadItems();
            }
        });

        binding.contentLayout.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCurrentItem();
            }
        });
    }

    /**
     * controlsVisible tracks whether the toolbar layers are shown. animating blocks new toggles
     * until a fade finishes.
     */
    private boolean controlsVisible = true;
    private boolean animating = false;

    /**
     * Fades the content layout and the bottom bar to transparent over 200 ms. The same listener is
     * attached to both animations, and its end callback marks the controls hidden and clears
     * animating.
     */
    private void hideControls(){
        android.util.Log.d(IntruderPhotoItemsDetailPVActivity.class.getSimpleName(),"hideAnimation");
        ViewPropertyAnimatorListener listener = new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {
            }

            @Override
            public void onAnimationEnd(View view) {
                controlsVisible = false;
                animating = false;
            }

            @Override
            public void onAnimationCancel(View view) {
            }
        };

        animating = true;
        ViewCompat.animate(binding.contentLayout.rootLayout)
                .alpha(0).setListener(listener).setDuration(200)
                .start();


        ViewCompat.animate(binding.bottomBar.rootLayout)
                .alpha(0).setListener(listener).setDuration(200)
                .start();
    }

    /**
     * Mirrors hideControls: it fades both layers back to full opacity and marks them visible when
     * the fade ends.
     */
    private void showControls(){
        android.util.Log.d(IntruderPhotoItemsDetailPVActivity.class.getSimpleName(),"showAnimation");
        ViewPropertyAnimatorListener listener = new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {
            }

            @Override
            public void onAnimationEnd(View view) {
                controlsVisible = true;
                animating = false;
            }

            @Override
            public void onAnimationCancel(View view) {
            }
        };

        animating = true;
        ViewCompat.animate(binding.contentLayout.rootLayout)
                .alpha(1).setListener(listener).setDuration(200)
                .start();


        ViewCompat.animate(binding.bottomBar.rootLayout)
                .alpha(1).setListener(listener).setDuration(200)
                .start();
    }


    /**
     * Shows a one-based position. For example, current 0 of 12 items reads 1/12.
     */
    private void updateCounter(int current, int total) {
        binding.bottomBar.titleView.setText(String.format("%d/%d", current + 1, total));
    }

    /**
     * REQ_SELECT_TARGET is matched in onActivityResult. REQ_SHARE is only passed to ShareHelper
     * and has no result branch in this class.
     */
    private static final int REQ_SELECT_TARGET = 1001;
    private static final int REQ_SHARE = 1002;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQ_SELECT_TARGET) {
            handleSecretTarget(resultCode, data);
        }

    }

    // toggles the controls whenever a photo is tapped
    private void subscribeEvents(){
        addDisposable(ActionTracker.getInstance().toObservable(MSG_WHAT,String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String ignored) {
                // Taps that arrive while a fade is running are dropped, so a toggle only starts
                // from a settled state.
                if (animating) {
                    return;
                }
                if (controlsVisible) {
                    hideControls();
                } else {
                    showControls();
                }
            }
        }));
    }

    /**
     * Runs after the directory picker returns. It copies the current photo into export_temp,
     * starts DoSecretPVActivity with that single path and the chosen target's path id, and then
     * removes the photo. A result other than RESULT_OK changes nothing.
     */
    private void handleSecretTarget(int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        // The picker returns the chosen folder as a serializable MetaDataItem under
        // extra_select_target, and only its path id is used.
        MetaDataItem path = (MetaDataItem) data.getSerializableExtra("extra_select_target");

        IntruderPhotoItem item = photoItems.get(currentIndex);

        File dir = new File(item.path);

        // The copy keeps the source file's name, so exporting the same photo twice targets the
        // same file in export_temp.
        File dst = new File(exportTempDir,dir.getName());

        MediaFolderQuery.getInstance().exportFile(dir,dst);

        logger.debug(String.format("TargetDecodedFile is %s,Size is %d",dst.getAbsolutePath(),dst.length()));

        List<File> files = new ArrayList<>();
        files.add(dst);

        ArrayList<String> pathList = new ArrayList<>();
        for(File file : files)
            pathList.add(file.getAbsolutePath());

        DoSecretPVActivity.start(mActivity, pathList, path.getPathId(), 0);

        // performClick reuses the delete handler, so the exported photo is removed from storage
        // and from the list, and the screen then closes or reloads exactly as on a manual delete.
        binding.contentLayout.deleteView.performClick();

    }

    /**
     * Copies the visible photo into share_temp under its own file name and hands the copy to
     * ShareHelper. It does nothing before items load or when the list is empty.
     */
    private void shareCurrentItem() {

        if (photoItems == null || photoItems.isEmpty()) {
            return;
        }
        IntruderPhotoItem item = photoItems.get(currentIndex);

        File dir = new File(item.path);

        File dst = new File(shareTempDir,dir.getName());

        MediaFolderQuery.getInstance().exportFile(dir,dst);

        List<File> files = new ArrayList<>();
        files.add(dst);

        ShareHelper.shareFiles(mActivity, files, REQ_SHARE);
    }

    private static Logger2.TaggedLogger logger = Logger2.forTag("IntruderPhotoItemsDetailActivity");

    /**
     * Both are set in initDirectories. shareTempDir is emptied in onDestroy; exportTempDir is not
     * cleaned in this class.
     */
    File shareTempDir;
    File exportTempDir;


    @Override
    public void onDestroy(){
        super.onDestroy();

        // Cleanup runs on a new thread after teardown. Each file left in share_temp is first
        // removed from the media store by path and then deleted. listFiles can return null, for
        // example when the folder is missing, and the check covers that.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaStoreHelper helper = new MediaStoreHelper(mActivity);
                File[] files = shareTempDir.listFiles();
                if(files != null){
                    for(File f : files){
                        helper.removeMedia(f.getAbsolutePath());
                        f.delete();
                    }
                }
            }
        }).start();

    }

    /**
     * One pager page. It reads its IntruderPhotoItem from the arguments, loads the image scaled to
     * fit the screen, and reports taps to the activity through ActionTracker.
     */
    public static class RecordItemFragment extends BaseBindingFragment<AbstractPhotoViewBinding> {

        private IntruderPhotoItem intruderPhotoItem;

        /**
         * The item travels in the argument bundle, so a fragment recreated by the state pager
         * adapter gets it back in onCreate.
         */
        public static RecordItemFragment newInstance(IntruderPhotoItem intruderPhotoItem) {
            RecordItemFragment f = new RecordItemFragment();
            Bundle b = new Bundle();
            b.putSerializable("item", intruderPhotoItem);
            f.setArguments(b);
            return f;
        }

        private int screenWidth;
        private int screenHeight;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            intruderPhotoItem = (IntruderPhotoItem) getArguments().getSerializable("item");
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            screenHeight = getActivity().getResources().getDisplayMetrics().heightPixels;

            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decoding only fills outWidth and outHeight; no pixels
            // are loaded.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(intruderPhotoItem.path,options);
            // downscale so the image fits within the screen
            float scale = 1;
            float wScale = 1;
            float hScale = 1;
            if(options.outHeight > screenHeight){
                hScale = options.outHeight / (float)screenHeight;
            }
            if(options.outWidth > screenWidth){
                wScale = options.outWidth / (float) screenWidth;
            }
            // The larger ratio wins so that both sides fit. For example, a 3000x4000 photo on a
            // 1080x1920 screen gives wScale 2.78 and hScale 2.08, so scale is 2.78 and the target
            // is about 1080x1440. An image already within the screen keeps scale 1.
            scale = wScale > hScale ? wScale : hScale;

            binding.photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView imageView, float x, float y) {
                    android.util.Log.d(IntruderPhotoItemsDetailPVActivity.class.getSimpleName(),"onPhotoTap");
                    // Posts an empty string under MSG_WHAT. The activity's subscription ignores
                    // the payload and only toggles its controls.
                    ActionTracker.getInstance().post(MSG_WHAT,"");
                }
            });

            // The decoded bounds divided by scale give the target width and height passed to the
            // loader.
            PicassoUtils.loadFile(intruderPhotoItem.path, binding.photoView, (int) (options.outWidth / scale), (int) (options.outHeight / scale), 0);

        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_alert_photo;
        }

    }

    /**
     * Builds a new RecordItemFragment for each requested position, from the list handed over in
     * setItems.
     */
    private static class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        public PhotoPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
        }

        private List<IntruderPhotoItem> items = new ArrayList<>();

        /**
         * Clears the current list and then adopts the caller's list by reference. Later removals
         * from that list therefore show up in getCount after notifyDataSetChanged.
         */
        public void setItems(ArrayList<IntruderPhotoItem> files) {
            items.clear();
            items = files;
        }

        @Override
        public Fragment getItem(int position) {
            return RecordItemFragment.newInstance(items.get(position));
        }

        @Override
        public int getCount() {
            return items.size();
        }

    }

    /**
     * Event key shared by the fragment's tap post and the activity's subscription; both sides must
     * use the same value.
     */
    private final static int MSG_WHAT = 4;
}
