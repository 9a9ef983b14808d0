/*
 * Implements the view/presenter pair for picking device media. The presenter reads every photo and
 * video from the media store on an IO thread, groups them by the name of the folder that directly
 * holds each file, and hands the albums to the view on the main thread with a combined album
 * placed first. It also collects the kernel's directory items for the view and can create a user
 * album, then reloads that list. The presenter uses the view and context held by BasePresenter, so
 * it must be attached before either load method runs.
 */
package com.torlevo.ui.mediaselector;

import android.util.Log;

import com.torlevo.TorleVoApp;
import com.torlevo.base.MvpBase.BasePresenter;
import com.torlevo.base.MvpBase.BaseView;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.mediaselector.model.MediaDirectory;
import com.evnemex.kernel.backup.MediaStoreHelper;
import com.evnemex.kernel.model.AndroidPhotoInfo;
import com.evnemex.kernel.model.AndroidVideoInfo;
import com.evnemex.kernel.model.MediaInfo;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MediaSelectContract {

    /**
     * Receives the grouped device albums and the kernel's directory items.
     */
    public interface MediaSelectView extends BaseView {

        void showAlbums(List<MediaDirectory> albums);

        void showAds(List<DirectoryMetaDataItem> ads);
    }

    public static class MediaSelectPresenter extends BasePresenter<MediaSelectView> {

        // Captures the name of the directory that directly contains the file
        static Pattern directoryPattern = Pattern.compile(".*/(.*?)/.*?");

        /**
         * The scan runs off the main thread. The view gets one list: the combined album at index
         * 0, then one album per folder name.
         */
        public void loadAlbums() {
            view.setRefreshing(false);
            // The emitted 1 is only a trigger, so that the map step runs on the IO scheduler.
            Observable.just(1).subscribeOn(Schedulers.io()).map(new Function<Integer, List<MediaDirectory>>() {
                @Override
                public List<MediaDirectory> apply(Integer integer) {
                    List<MediaInfo> mediaInfos = new ArrayList<>();
                    MediaStoreHelper mediaStoreHelper = new MediaStoreHelper(context);
                    // Photos are added before videos, so the combined album lists all photos
                    // first.
                    List<AndroidPhotoInfo> photos = mediaStoreHelper.getAllPhotos();
                    for (AndroidPhotoInfo photo : photos) {
                        mediaInfos.add(photo);
                    }
                    List<AndroidVideoInfo> videos = mediaStoreHelper.getAllVideos();
                    for (AndroidVideoInfo video : videos) {
                        mediaInfos.add(video);
                    }
                    Log.d("MediaSelectActivity", "Find MediaCount:" + mediaInfos.size());
                    Map<String, List<MediaInfo>> mediasMap = new HashMap<>();
                    for (MediaInfo mediaInfo : mediaInfos) {
                        // Example: "/sdcard/DCIM/Camera/a.jpg" yields "Camera" and "/x/a.jpg"
                        // yields "x". A path with fewer than two slashes, such as "/a.jpg", fails
                        // matches(), so that item appears only in the combined album.
                        Matcher matcher = directoryPattern.matcher(mediaInfo.path);
                        if (matcher.matches()) {
                            String directory = matcher.group(1);
                            Log.d("MediaSelectActivity", "directory:" + directory);
                            // The key is the folder name alone, so "/a/Camera" and "/b/Camera"
                            // fall into one album.
                            List<MediaInfo> infoList = mediasMap.get(directory);
                            if (infoList == null) {
                                infoList = new ArrayList<>();
                                mediasMap.put(directory, infoList);
                            }
                            infoList.add(mediaInfo);
                        }
                    }
                    List<MediaDirectory> mediaDirectories = new ArrayList<>();
                    Set<String> keys = mediasMap.keySet();

                    // HashMap key order is undefined, so the per-folder albums come in no fixed
                    // order after the combined one.
                    for (String key : keys) {
                        MediaDirectory mediaDirectory = new MediaDirectory();
                        mediaDirectory.items = mediasMap.get(key);
                        mediaDirectory.name = key;
                        mediaDirectories.add(mediaDirectory);
                    }
                    // The combined album holds the same MediaInfo objects as the folder albums. A
                    // selection flag set in one therefore shows in the other.
                    MediaDirectory allPhotoDir = new MediaDirectory();
                    allPhotoDir.name = context.getResources().getString(R.string.all_photos_and_videos);
                    allPhotoDir.items = mediaInfos;
                    mediaDirectories.add(0, allPhotoDir);
                    return mediaDirectories;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<MediaDirectory>>() {
                @Override
                public void accept(List<MediaDirectory> mediaDirectories) {
                    // The result arrives later on the main thread, so the view is checked before
                    // use.
                    if (view != null) {
                        view.endLoading();
                        view.showAlbums(mediaDirectories);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    // On failure the stack trace is only printed; endLoading and showAlbums are
                    // not called.
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                }
            });

        }

        /**
         * Keeps only the DirectoryMetaDataItem entries from the kernel's albums. A null or empty
         * source gives the view an empty list rather than null.
         */
        public void loadAds() {
            List<DirectoryMetaDataItem> dirs = new ArrayList<>();
            List<MetaDataItem> metaDataItemList = TorleVoApp.getKernel().getAlbums();
            if (metaDataItemList != null && metaDataItemList.size() > 0) {
                for (MetaDataItem item : metaDataItemList) {
                    if (item instanceof DirectoryMetaDataItem) {
                        dirs.add((DirectoryMetaDataItem) item);
                    }
                }
            }

            if (view != null) {
                view.showAds(dirs);
            }
        }

        public DirectoryMetaDataItem createUserAlbum(String title) {
            // The call runs synchronously. It then reloads the list so the view shows the new
            // album, and returns the created item to the caller.
            DirectoryMetaDataItem metaDataItem = TorleVoApp.getKernel().createDirectory(null, title, DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);
            loadAds();
            return metaDataItem;
        }

    }

}
