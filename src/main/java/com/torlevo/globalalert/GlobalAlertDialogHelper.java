/*
 * Decides whether a remotely configured alert should appear, shows it in the device language, and
 * remembers it. The constructor parses the JSON config from preferences once. shouldShowAlert
 * gates on valid English content, the version range and the shown-id history. showAlert assumes a
 * parsed config with English content, so call it only after shouldShowAlert returned true. It
 * records the dialog id right after display, which makes later shouldShowAlert calls return false.
 */
package com.torlevo.globalalert;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torlevo.appstate.PrefManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GlobalAlertDialogHelper {
    private Context context;
    private static Logger logger = LoggerFactory.getLogger("GlobalAlertDialogHelper");
    private AlertConfig alertConfig;

    public GlobalAlertDialogHelper(Context context) {
        this.context = context;
        logger.debug("constructor ...");

        String alertConfigString = PrefManager.getInstance().getConfigPref().getGlobalAlertConfig();
        if (!TextUtils.isEmpty(alertConfigString)) {
            try {
                // A parse failure is logged and leaves alertConfig null, which shouldShowAlert
                // treats as nothing to show.
                alertConfig = new Gson().fromJson(alertConfigString, AlertConfig.class);
            } catch (Exception e) {
                logger.warn("Gson fromJson", e);
            }
        }
    }

    /**
     * Return true when should show the alert dialog
     */
    public boolean shouldShowAlert() {
        if (alertConfig == null || (alertConfig.contentEn == null || !alertConfig.contentEn.isValid())) {
            logger.debug("AlertConfig is Empty!");
            return false;
        }

        if (alertConfig.contentEn == null || !alertConfig.contentEn.isValid()) {
            logger.debug("AlertConfig is not valid.");
            return false;
        }


        //判断是否在版本范围内
        int currentVersion = 3;
        // Both bounds are inclusive: with currentVersion 3, min 1 and max 3 passes, while min 4 or
        // max 2 rejects.
        if (currentVersion < alertConfig.minVersion) {
            logger.debug("minVersion:{},currentVersion:{} ,return false.", alertConfig.minVersion, currentVersion);
            return false;
        }

        if (currentVersion > alertConfig.maxVersion) {
            logger.debug("minVersion:{},currentVersion:{} ,return false.", alertConfig.minVersion, currentVersion);
            return false;
        }

        // No stored list is treated as an empty history.
        ArrayList<String> dialogIds = PrefManager.getInstance().getMiscPref().getUsedDialogIds();
        if (dialogIds == null) {
            dialogIds = new ArrayList<>();
        }

        // Uses the same string conversion as the recording in showAlert, so a null id is matched
        // as "null".
        if (dialogIds.contains(alertConfig.dialogId + "")) {
            logger.debug("This dialog id {} is Used.", alertConfig.dialogId);
            return false;
        }

        logger.debug("shouldShowAlertDialog....");

        return true;
    }

    public void showAlert() {
        /**
         * 没有匹配到对应的语言，需要使用 master 语言的 alert content.
         */
        String title = alertConfig.contentEn.title;
        String desc = alertConfig.contentEn.description;
        String confirm = alertConfig.contentEn.confirmTitle;
        String cancel = alertConfig.contentEn.cancelTitle;

        // 映射语言选项至各自内容
        Map<String, AlertConfig.AlertContent> contentMap = new HashMap<>();
        contentMap.put("en", alertConfig.contentEn);
        contentMap.put("ar", alertConfig.contentAr);
        contentMap.put("de", alertConfig.contentDe);
        contentMap.put("es", alertConfig.contentEs);
        contentMap.put("it", alertConfig.contentIt);
        contentMap.put("ja", alertConfig.contentJa);
        contentMap.put("ko", alertConfig.contentKo);
        contentMap.put("pt", alertConfig.contentPt);
        contentMap.put("ru", alertConfig.contentRu);
        contentMap.put("zh_cn", alertConfig.contentZhCn);
        contentMap.put("zh_hk", alertConfig.contentZhHk);
        contentMap.put("zh_tw", alertConfig.contentZhTw);

        // 优先按语言来选择，语言选择匹配不到，则进行国家地区选择
        AlertConfig.AlertContent targetContent = contentMap.get(Locale.getDefault().getLanguage().toLowerCase());
        if (targetContent == null)
            targetContent = contentMap.get(Locale.getDefault().getCountry().toLowerCase());
        if (targetContent == null)
            targetContent = contentMap.get(Locale.getDefault().toString().toLowerCase());

        // Overrides field by field: an empty localized field keeps the English text, so a locale
        // block need not pass isValid.
        if (targetContent != null) {
            if (!TextUtils.isEmpty(targetContent.title))
                title = targetContent.title;
            if (!TextUtils.isEmpty(targetContent.description))
                desc = targetContent.description;
            if (!TextUtils.isEmpty(targetContent.confirmTitle))
                confirm = targetContent.confirmTitle;
            if (!TextUtils.isEmpty(targetContent.cancelTitle))
                cancel = targetContent.cancelTitle;
        }

        final UpdateAlertDialog dialog = new UpdateAlertDialog(context);
        // Both actions dismiss the dialog; only confirm goes on to the deeplink.
        dialog.setOnActionListener(new UpdateAlertDialog.OnActionListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                openDeeplink(alertConfig.targetDeeplink);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });

        dialog.setTexts(title, desc, confirm, cancel);

        dialog.show();

        // 展现后将该 dialog id 记录至历史展现列表
        ArrayList<String> dialogIds = PrefManager.getInstance().getMiscPref().getUsedDialogIds();
        if (dialogIds == null) {
            dialogIds = new ArrayList<>();
        }
        dialogIds.add(alertConfig.dialogId + "");
        PrefManager.getInstance().getMiscPref().setUsedDialogIds(dialogIds);
    }

    /**
     * An empty URL is logged and ignored. Otherwise an ACTION_VIEW intent is sent, and any
     * exception from startActivity, such as no app handling the link, is logged instead of thrown.
     */
    private void openDeeplink(String deeplinkUrl) {
        if (TextUtils.isEmpty(deeplinkUrl)) {
            logger.warn("deeplink is empty.");
            return;
        }

        logger.debug("deeplink is {}", deeplinkUrl);

        Intent mIntent = new Intent();
        mIntent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(deeplinkUrl);
        mIntent.setData(content_url);
        try {
            context.startActivity(mIntent);
        } catch (Exception e) {
            logger.warn("Open deeplink error.", e);
        }
    }

}
