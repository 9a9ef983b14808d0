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
import com.quavetia.commonlibrary.log.LogUtil;
import com.quavetia.commonlibrary.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads thumbnails into image views. Paths are placed in a URL under data, and the handlers built
 * below answer from local storage.
 */
public class PicassoUtils {
    private static com.squareup.picasso.t picassoHttp;
    private static com.squareup.picasso.t picassoCached;
    private static Logger logger = LoggerFactory.getLogger("PicassoUtils");
    /**
     * 从本地加载文件
     */
    public static void loadFile(String filePath, android.widget.ImageView target, int width, int height){
        loadFile(filePath,target,width,height,R.drawable.img_loading_placeholder);
    }


    /**
     * Placeholder is set only when placeholderResId is above 0, so 0 or negative shows none. An
     * empty path or null target returns without touching the view.
     */
    public static void loadFile(String filePath, android.widget.ImageView target, int width, int height,int placeholderResId){
        if(StringUtils.isEmpty(filePath) || target == null){
            return;
        }
        File file = new File(filePath);
        LogUtil.i("PicassoUtils",width + "======" +height);
        com.squareup.picasso.x requestCreator = com.squareup.picasso.t.Rk().aa(file)
                .b(new ScaleTransformer(width));
        if (placeholderResId > 0) {
            requestCreator.hy(placeholderResId).i(target);
        } else
            requestCreator.i(target);

    }



    /**
     * 通过自定义下载器解码 data 参数对应的本地文件并加载
     */
    public static void loadHttp(String filePath, android.widget.ImageView target, int width, int height) {
        loadHttp(filePath,target,width,height,0);
    }

    /**
     * placeholderResId 0 means the default loading image, above 0 that resource, below 0 no
     * placeholder.
     */
    public static void loadHttp(String filePath, android.widget.ImageView target, int width, int height,int placeholderResId) {
        // The handler reads the path back from the data value of this URL.
        String url = String.format("http://images.example?data=%s", filePath);
        // Built on the first call and reused afterwards. This handler answers with a video frame,
        // unlike the one in loadCached.
        if (picassoHttp == null) {
            com.squareup.picasso.t.a_2 builder = new com.squareup.picasso.t.a_2(TorleVoApp.getContext());
            builder.a(new com.squareup.picasso.j() {
                @Override
                @NonNull
                public okhttp3.ac a(@NonNull okhttp3.aa request) {
                    //这里需要从本地file来获取文件
                    String data = request.UH().fP("data");
                    Log.d("PicassoUtils", data);
                    Bitmap bitmap = decodeBitmap(data);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The decoded image is re-encoded as JPEG at quality 75 and returned in a 200
                    // response with an image/jpeg body, built in memory.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                    byte[] imageByte = baos.toByteArray();
                    return new okhttp3.ac.a_2().a(okhttp3.ad.b(okhttp3.v.gd("image/jpeg"), imageByte)).a(okhttp3.y.HTTP_1_1)
                            .hQ(200).g(request).gi("OK").WG();
                }
            });
            picassoHttp = builder.Rl();
        }

        com.squareup.picasso.x requestCreator = picassoHttp.eM(url);
        if (placeholderResId == 0) {
            requestCreator.hy(R.drawable.img_loading_placeholder);
        } else if (placeholderResId > 0) {
            requestCreator.hy(placeholderResId);
        }

        requestCreator.aG(width, height).Rv().i(target);


    }
    public static void loadCached(String filePath, android.widget.ImageView target, int width, int height) {
        loadCached(filePath,target,width,height,null);
    }
    public static void loadCached(String filePath, android.widget.ImageView target, int width, int height,com.squareup.picasso.ac transformation) {
        loadCached(filePath,target,width,height,transformation,0);
    }
    /**
     * 加载元数据对应的缩略图，URL 中带更新时间作为缓存标识
     */
    public static void loadCached(String filePath, android.widget.ImageView target, int width,int height,com.squareup.picasso.ac transformation,int placeholderResId) {
        MetaDataItem metaDataItem = TorleVoApp.getKernel().findMetaDataItem(filePath);
        if (metaDataItem == null) {
            target.setImageResource(R.drawable.img_loading_placeholder);
            return;
        }
        String updateTime = String.valueOf(metaDataItem.updateAt);
        String url = String.format("http://images.example?data=%s&updateTime=%s", filePath,updateTime);
        // Kept apart from picassoHttp because this handler decodes stored thumbnails, not video
        // frames.
        if (picassoCached == null) {
            com.squareup.picasso.t.a_2 builder = new com.squareup.picasso.t.a_2(TorleVoApp.getContext());
            builder.a(new com.squareup.picasso.j() {
                @Override
                @NonNull
                public okhttp3.ac a(@NonNull okhttp3.aa request) {
                    //这里需要从本地file来获取文件
                    String data = request.UH().fP("data");
                    Log.d("PicassoUtils", data +"，Thread:"+Thread.currentThread().getName() + Thread.currentThread().hashCode());
                    Bitmap bitmap = decodeLocalBitmap(data);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                    byte[] imageByte = baos.toByteArray();
                    return new okhttp3.ac.a_2().a(okhttp3.ad.b(okhttp3.v.gd("image/jpeg"), imageByte)).a(okhttp3.y.HTTP_1_1)
                            .hQ(200).g(request).gi("OK").WG();
                }
            });
            picassoCached = builder.Rl();
        }

        com.squareup.picasso.x requestCreator =  picassoCached.eM(url).aG(width,height);

        if(transformation!=null){
            requestCreator.b(transformation);
        }


        // Same placeholder rule as loadHttp: 0 means the default, above 0 that resource, below 0
        // none.
        if(placeholderResId == 0){
            requestCreator.hy(R.drawable.img_loading_placeholder);
        }else if(placeholderResId > 0){
            requestCreator.hy(placeholderResId);
        }
        requestCreator.Rv().i(target);
    }

    /**
     * Returns the stored thumbnail for data. A folder without its own thumbnail takes the first
     * child whose thumbnail path is set and whose file exists. An empty folder gives null.
     */
    private static Bitmap decodeLocalBitmap(String data) {
        MetaDataItem metaDataItem = TorleVoApp.getKernel().findMetaDataItem(data);
        //没有缩略图时，如果是文件夹，就取其中第一个有缩略图的文件
        if (TextUtils.isEmpty(metaDataItem.getThumbnailPath())) {
            if (metaDataItem instanceof DirectoryMetaDataItem) {
                //文件夹
                String thumbnailPath = null;
                List<MetaDataItem> files = TorleVoApp.getKernel().listDirectoryItems(metaDataItem == null ? null : metaDataItem.getPathId());
                for (MetaDataItem file : files) {
                    thumbnailPath = file.getThumbnailPath();
                    File target = file.getThumbnailFile(TorleVoApp.getKernel().getStorageRoot());
                    if (!TextUtils.isEmpty(thumbnailPath) && target.exists()) {
                        metaDataItem = file;
                        break;
                    }
                }
                if (!TextUtils.isEmpty(thumbnailPath)) {
                    File target = metaDataItem.getThumbnailFile(TorleVoApp.getKernel().getStorageRoot());
                    byte[] bytes = MetaDataFileAccessor.getInstance().readThumbnail(target);
                    return BitmapFactory.decodeByteArray(bytes,0,bytes.length);
                }
            }
            return null;
        }
        File target = metaDataItem.getThumbnailFile(TorleVoApp.getKernel().getStorageRoot());
        byte[] bytes = MetaDataFileAccessor.getInstance().readThumbnail(target);
        return BitmapFactory.decodeByteArray(bytes,0,bytes.length);

    }

    /**
     * Used by the loadHttp handler to take a frame from the video at data.
     */
    public static Bitmap decodeBitmap(String data) {
        return BitmapUtils.extractVideoFrame(data);
    }


}
