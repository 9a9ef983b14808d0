/*
 * Shows one recycled GIF item as a picture scaled so that neither side exceeds the screen.
 * onCreate reads the item from the fragment arguments, and onViewCreated resolves its file under
 * the kernel backup directory, reads the image bounds and loads it through PicassoUtils at the
 * reduced size.
 */
package com.torlevo.activity.recycler;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanbetec.secret.binding.PhotoViewAltBaseBinding;
import com.torlevo.TorleVoApp;
import com.torlevo.fragment.BaseBindingFragment;
import com.torlevo.keepsafe.R;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.d.info.GifMetaDataItem;

/**
 * 显示单张
 */
public class RecyclerPhotoFragment extends BaseBindingFragment<PhotoViewAltBaseBinding> {

    // 显示的图片
    GifMetaDataItem fileItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a GifMetaDataItem under this key, or the cast fails.
        fileItem = (GifMetaDataItem) getArguments().getSerializable("BUNDLE_KEY_FILEMETADATA_ITEM");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设定图片
        String path = fileItem.getTargetFile(TorleVoApp.getKernel().getBackupDir()).getAbsolutePath();
        int wWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int wHeight = getContext().getResources().getDisplayMetrics().heightPixels;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: no bitmap is allocated and only outWidth and outHeight are filled;
        // on a decode error they are -1, the factor stays 1 and those values are passed on.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);    // read only 获得options.outHeight等参数
        float factor = 1;
        if (options.outHeight > wHeight || options.outWidth > wWidth) {
            // The factor is the larger overflow ratio, so both sides fit: a 4000x3000 image on a
            // 1080x1920 screen gives max(3000/1920 = 1.5625, 4000/1080 ≈ 3.70) = 3.70 and loads at
            // 1080x810.
            factor = Math.max(options.outHeight > wHeight ? (float) options.outHeight / wHeight : 1, options.outWidth > wWidth ? (float) options.outWidth / wWidth : 1);
        }
        PicassoUtils.loadFile(path, binding.photoView, (int) (options.outWidth / factor), (int) (options.outHeight / factor), 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_photo;
    }
}
