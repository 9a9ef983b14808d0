/*
 * Receives files shared from other apps through SEND or SEND_MULTIPLE and passes their local paths
 * to DoSecretV2PVActivity, targeting the active vault's album group; it finishes right after. Each
 * stream Uri becomes a File, with MediaStoreHelper lookups used when the Uri path does not exist.
 * Files that still cannot be found, or that resolve inside this app's data directory, are dropped.
 * If no vault store is active, one is initialized before the album group is read; nothing is
 * launched when no usable file remains or the group is null.
 */
package com.torlevo.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.ui.dosecret.DoSecretV2PVActivity;
import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.backup.MediaStoreHelper;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PVShareTargetActivity extends BaseActivity {

    private ArrayList<Uri> sharedUris =  new ArrayList<>();
    private static Logger logger = LoggerFactory.getLogger("ShareTargetActivity");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        logger.info("onCreate");
        super.onCreate(savedInstanceState);
        // Without write storage permission, onCreate stops here; this method neither processes the
        // share nor finishes.
        if(!checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})){
            return;
        }

        AnalyticsHelper.recordSimpleEvent("UserShare_Click");
        String action = getIntent().getAction();
        if (Intent.ACTION_SEND.equals(action)) {
            // A single SEND may carry no stream, which adds null; process skips null entries.
            Uri uri = (Uri)getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
            sharedUris.add(uri);
        }else if(Intent.ACTION_SEND_MULTIPLE.equals(action)){
            ArrayList<Uri> uriList = getIntent().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            sharedUris.addAll(uriList);
        }
        try {
            process();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // finish runs whether process completes or throws, so the activity closes after
            // handling the share.
            finish();
        }

    }

    @Override
    public boolean shouldSetupStatusBar(){
        return true;
    }

    /**
     * Canonical paths resolve symlinks and .. segments before comparing. A file counts as inside
     * when it equals dataDir or starts with dataDir plus a separator; a sibling folder named
     * dataDir with a suffix does not match. If either path cannot be canonicalized, the method
     * returns true and the file is rejected.
     */
    private boolean isInsideAppData(File file) {
        try {
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    private void process(){
        List<File> files = new ArrayList<>();
        MediaStoreHelper helper = new MediaStoreHelper(mActivity);
        for(Uri uri : sharedUris){
            if(uri == null)
                continue;
            logger.info(String.format("scheme is %s,Path is %s.",uri.getScheme(),uri.getPath()));
            // The raw Uri path is tried first. Only when no file exists there are the two
            // MediaStoreHelper lookups tried, in order.
            File file = new File(uri.getPath());
            try {
                if (!file.exists()) {
                    // 如果没有获取到文件路径，再通过路径解析器来解析路径
                    String path = helper.getPathFromUri(uri);
                    logger.info("path is :{}",path);
                    if (!TextUtils.isEmpty(path)) {
                        file = new File(path);
                    } else {
                        String filePath = MediaStoreHelper.getFilePath(mActivity, uri);
                        if (!TextUtils.isEmpty(filePath)) {
                            file = new File(filePath);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A file is kept only if it exists after resolution and lies outside the app data
            // directory; an exception during resolution leaves the last candidate to this check.
            if(file != null && file.exists() && !isInsideAppData(file)){
                files.add(file);
            }
        }

        ArrayList<String> pathList = new ArrayList<>();
        for(File f : files){
            pathList.add(f.getAbsolutePath());
            logger.info("path is {}",f.getAbsolutePath());
        }

        // With no usable paths the vault is never touched and no activity is started.
        if(pathList.size() == 0){
            return;
        }
        try {
            // If no store is active, the manager is told it is in the background, the primary
            // store is initialized, and the active store is fetched again.
            VaultKernel kernel = KernelManager.getInstance().getActiveStore();
            if(kernel == null){
                KernelManager.getInstance().onBackground();
                KernelManager.getInstance().initPrimaryStore();
                kernel = KernelManager.getInstance().getActiveStore();
            }
            // A store that is not open gets the default user type set as owner before its album
            // group is read.
            if(!KernelManager.getInstance().getActiveStore().isOpen()){
                KernelManager.getInstance().getActiveStore().setOwner(MetaDataItem.UserType.USER_DEFAULT);
            }
            DirectoryMetaDataItem targetDir = kernel.getAlbumGroup();
            logger.info("share target directory:{}",targetDir);
            if(targetDir == null){
                return;
            }
            // The success event is recorded only after the launch call returns without throwing.
            DoSecretV2PVActivity.startForResult(mActivity,pathList,targetDir.pathId,0);
            AnalyticsHelper.recordSimpleEvent("UserShare_Success");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
