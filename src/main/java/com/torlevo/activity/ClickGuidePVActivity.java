/*
 * Shows a guide screen with the main tip in quotes. The floating button and the primary button
 * each record their own analytics event, then finish with RESULT_OK. Tapping the top panel
 * finishes without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.torlevo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanbetec.secret.binding.AbstractMainScreenBinding;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;

/**
 * 点击指引界面,完成后回调Result_OK
 */
public class ClickGuidePVActivity extends BaseBindingActivity<AbstractMainScreenBinding> {

    /**
     * Started for a result so the caller sees OK or canceled under the given request code.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ClickGuidePVActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_click_guide);
        // Wraps the main tip text in double quotes.
        binding.captionText.setText(String.format("\"%s\"", getString(R.string.main_tips)));
        binding.actionFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.recordSimpleEvent("new_tips_floatbtn_clicked");
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        binding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.recordSimpleEvent("new_tips_startbtn_clicked");
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        // No setResult here, so this way out counts as canceled.
        binding.topPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
