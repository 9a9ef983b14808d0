/*
 * Renders one VIP feature card with a cover image, title, description and red dot. The caller
 * picks the content with showCloudSync or showNoAd, then sets the description text. The cloud sync
 * dot appears only when the red alert condition and the config's cloud sync alert are both enabled
 * and the item has not been clicked before. The no-ad card always starts without a dot.
 */
package com.torlevo.ui.me3;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.CoverItemBinding2;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;

public class VIPFunctionWidget extends FrameLayout {

    CoverItemBinding2 binding;

    public VIPFunctionWidget(Context context) {
        super(context);
        init();
    }

    public VIPFunctionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VIPFunctionWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_me3_vipfunction,this,true);

    }

    public void showCloudSync(){
        binding.coverImage.setImageResource(R.mipmap.me3_cloudsync);
        binding.titleText.setText(R.string.cloud_sync);
        boolean redAlertConditionEnabled = PrefManager.getInstance().getRedAlertPref().getRedAlertConditionEnabled();
        boolean redAlertCloudSync = PrefManager.getInstance().getConfigPref().getRedAlertCloudSync();
        boolean cloudSynClicked = PrefManager.getInstance().getRedAlertPref().getCloudSynClicked();
        if (redAlertConditionEnabled && redAlertCloudSync && !cloudSynClicked){
            setRedDotVisible(true);
        }else {
            setRedDotVisible(false);
        }
    }

    public void showNoAd(){
        binding.coverImage.setImageResource(R.mipmap.me3_noad);
        binding.titleText.setText(R.string.no_ads);

        setRedDotVisible(false);
    }

    public void setDescription(String dec){
        binding.descriptionText.setText(dec);
    }

    /**
     * 设置红点
     */
    public void setRedDotVisible(boolean visible){
        // GONE rather than INVISIBLE, so a hidden dot takes up no layout space.
        binding.redAlertImage.setVisibility(visible?VISIBLE:GONE);
    }
}
