/*
 * Loads images into ImageViews through Picasso by three routes. Plain files go through the global
 * Picasso instance, video frames through a lazily built instance with a custom Downloader, and
 * metadata thumbnails through a second such instance. The two custom routes put the real path in a
 * data query parameter. The downloader reads it back, decodes a Bitmap, re-encodes it as JPEG at
 * quality 75 and returns the bytes in a locally built HTTP 200 response, so no network request is
 * made. Each URL also serves as Picasso's cache key.
 */
package com.torlevo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.torlevo.TorleVoApp;
import com.torlevo.keepsafe.R;
import com.torlevo.support.transform.ScaleTransformer;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.device.metadata.MetaDataFileAccessor;
import com.evnemex.kernel.media.BitmapUtils;
import com.evnemex.kernel.media.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PicassoUtils {
    /**
     * Built on first use by loadHttp and loadCached respectively and reused afterwards; each has
     * its own downloader and so its own decoding route.
     */
    private static com.squareup.picasso.Picasso picassoHttp;
    private static com.squareup.picasso.Picasso picassoCached;
    private static Logger logger = LoggerFactory.getLogger("PicassoUtils");
    /**
     * 从本地加载文件
     */
    public static void loadFile(String filePath, android.widget.ImageView target, int width, int height){
        loadFile(filePath,target,width,height,R.drawable.img_loading_placeholder);
    }


    /**
     * Does nothing for an empty path or a null target. Only width drives sizing: ScaleTransformer
     * shrinks any image at least that wide to that width, keeping the aspect ratio, so 2000x1000
     * with width 500 becomes 500x250. Narrower images are left as they are, and height is only
     * logged.
     */
    public static void loadFile(String filePath, android.widget.ImageView target, int width, int height,int placeholderResId){
        if(TextUtils.isEmpty(filePath) || target == null){
            return;
        }
        File file = new File(filePath);
        Logger2.logDebug("PicassoUtils",width + "======" +height);
        com.squareup.picasso.RequestCreator requestCreator = com.squareup.picasso.Picasso.get().load(file)
                .transform(new ScaleTransformer(width));
        // Here a placeholder id of 0 or below means no placeholder. In loadHttp and loadCached, by
        // contrast, 0 selects the default placeholder and only negative ids mean none.
        if (placeholderResId > 0) {
            requestCreator.placeholder(placeholderResId).into(target);
        } else
            requestCreator.into(target);

    }



    /**
     * 通过自定义下载器解码 data 参数对应的本地文件并加载
     */
    public static void loadHttp(String filePath, android.widget.ImageView target, int width, int height) {
        // Passing 0 selects the default loading placeholder in the overload below.
        loadHttp(filePath,target,width,height,0);
    }

    public static void loadHttp(String filePath, android.widget.ImageView target, int width, int height,int placeholderResId) {
        // The path is URI-encoded so characters such as & or ? cannot break the query; the
        // downloader gets it back decoded through queryParameter.
        String url = String.format("http://images.example?data=%s", android.net.Uri.encode(filePath));
        if (picassoHttp == null) {
            com.squareup.picasso.Picasso.Builder builder = new com.squareup.picasso.Picasso.Builder(TorleVoApp.getContext());
            builder.downloader(new com.squareup.picasso.Downloader() {
                @Override
                @NonNull
                public okhttp3.Response load(@NonNull okhttp3.Request request) {
                    //这里需要从本地file来获取文件
                    String data = request.url().queryParameter("data");
                    Log.d("PicassoUtils", data);
                    // If decoding yields null, the response still reports 200 but carries an empty
                    // body.
                    Bitmap bitmap = decodeBitmap(data);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                    }
                    byte[] imageByte = baos.toByteArray();
                    return new okhttp3.Response.Builder().body(okhttp3.ResponseBody.create(okhttp3.MediaType.parse("image/jpeg"), imageByte)).protocol(okhttp3.Protocol.HTTP_1_1)
                            .code(200).request(request).message("OK").build();
                }

                @Override
                public void shutdown() {
                }
            });
            picassoHttp = builder.build();
        }

        com.squareup.picasso.RequestCreator requestCreator = picassoHttp.load(url);
        // 0 picks the default placeholder, a positive id picks that drawable, and a negative id
        // leaves no placeholder.
        if (placeholderResId == 0) {
            requestCreator.placeholder(R.drawable.img_loading_placeholder);
        } else if (placeholderResId > 0) {
            requestCreator.placeholder(placeholderResId);
        }

        // resize with centerCrop fills exactly width by height and crops the excess. Picasso
        // rejects negative sizes and a width and height that are both 0.
        requestCreator.resize(width, height).centerCrop().into(target);


    }
    public static void loadCached(String filePath, android.widget.ImageView target, int width, int height) {
        // These overloads fill in no transformation and the default placeholder.
        loadCached(filePath,target,width,height,null);
    }
    public static void loadCached(String filePath, android.widget.ImageView target, int width, int height,com.squareup.picasso.Transformation transformation) {
        loadCached(filePath,target,width,height,transformation,0);
    }
    /**
     * 加载元数据对应的缩略图，URL 中带更新时间作为缓存标识
     */
    public static void loadCached(String filePath, android.widget.ImageView target, int width,int height,com.squareup.picasso.Transformation transformation,int placeholderResId) {
        // Looks the path up in the kernel's metadata. With no entry, the view gets the loading
        // placeholder immediately and no request is made.
        MetaDataItem metaDataItem = TorleVoApp.getKernel().getAlbumByName(filePath);
        if (metaDataItem == null) {
            target.setImageResource(R.drawable.img_loading_placeholder);
            return;
        }
        String updateTime = String.valueOf(metaDataItem.updateAt);
        // updateAt goes into the URL, so the same path at updateAt 100 and then 200 yields two
        // URLs and two cache keys. An updated thumbnail therefore decodes afresh instead of coming
        // from cache; the downloader ignores this parameter.
        String url = String.format("http://images.example?data=%s&updateTime=%s", android.net.Uri.encode(filePath),updateTime);
        if (picassoCached == null) {
            com.squareup.picasso.Picasso.Builder builder = new com.squareup.picasso.Picasso.Builder(TorleVoApp.getContext());
            builder.downloader(new com.squareup.picasso.Downloader() {
                @Override
                @NonNull
                public okhttp3.Response load(@NonNull okhttp3.Request request) {
                    //这里需要从本地file来获取文件
                    String data = request.url().queryParameter("data");
                    Log.d("PicassoUtils", data +"，Thread:"+Thread.currentThread().getName() + Thread.currentThread().hashCode());
                    // Unlike loadHttp's downloader, this one resolves thumbnails through
                    // decodeLocalBitmap rather than video frames.
                    Bitmap bitmap = decodeLocalBitmap(data);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                    }
                    byte[] imageByte = baos.toByteArray();
                    return new okhttp3.Response.Builder().body(okhttp3.ResponseBody.create(okhttp3.MediaType.parse("image/jpeg"), imageByte)).protocol(okhttp3.Protocol.HTTP_1_1)
                            .code(200).request(request).message("OK").build();
                }

                @Override
                public void shutdown() {
                }
            });
            picassoCached = builder.build();
        }

        com.squareup.picasso.RequestCreator requestCreator =  picassoCached.load(url).resize(width,height);

        // The optional transformation runs on the bitmap after Picasso's resize and crop.
        if(transformation!=null){
            requestCreator.transform(transformation);
        }


        if(placeholderResId == 0){
            requestCreator.placeholder(R.drawable.img_loading_placeholder);
        }else if(placeholderResId > 0){
            requestCreator.placeholder(placeholderResId);
        }
        requestCreator.centerCrop().into(target);
    }

    /**
     * Resolves a path to a thumbnail bitmap. If the item has its own thumbnail path, that
     * thumbnail is used. For a directory without one, it uses the first child that has a thumbnail
     * path and whose thumbnail file exists in the backup dir. A non-directory without a thumbnail,
     * or a directory with no such child, gives null.
     */
    private static Bitmap decodeLocalBitmap(String data) {
        MetaDataItem metaDataItem = TorleVoApp.getKernel().getAlbumByName(data);
        //没有缩略图时，如果是文件夹，就取其中第一个有缩略图的文件
        if (TextUtils.isEmpty(metaDataItem.getThumbnailPath())) {
            if (metaDataItem instanceof DirectoryMetaDataItem) {
                //文件夹
                String thumbnailPath = null;
                // Children are looked up by the directory's path id, and list order decides which
                // child supplies the folder's picture.
                List<MetaDataItem> files = TorleVoApp.getKernel().findAlbumsByName(metaDataItem == null ? null : metaDataItem.getPathId());
                for (MetaDataItem file : files) {
                    String childPath = file.getThumbnailPath();
                    File target = file.getThumbnailFile(TorleVoApp.getKernel().getBackupDir());
                    if (!TextUtils.isEmpty(childPath) && target.exists()) {
                        thumbnailPath = childPath;
                        // metaDataItem is repointed at the chosen child so the read below uses
                        // that child's thumbnail file.
                        metaDataItem = file;
                        break;
                    }
                }
                if (!TextUtils.isEmpty(thumbnailPath)) {
                    File target = metaDataItem.getThumbnailFile(TorleVoApp.getKernel().getBackupDir());
                    byte[] bytes = MetaDataFileAccessor.getInstance().readThumbnail(target);
                    return BitmapFactory.decodeByteArray(bytes,0,bytes.length);
                }
            }
            return null;
        }
        File target = metaDataItem.getThumbnailFile(TorleVoApp.getKernel().getBackupDir());
        byte[] bytes = MetaDataFileAccessor.getInstance().readThumbnail(target);
        // BitmapFactory returns null when the bytes cannot be decoded, which again leads to an
        // empty response body.
        return BitmapFactory.decodeByteArray(bytes,0,bytes.length);

    }

    /**
     * Delegates to BitmapUtils.extractVideoFrame with the path as decoded from the data parameter.
     */
    public static Bitmap decodeBitmap(String data) {
        return BitmapUtils.extractVideoFrame(data);
    }


}
