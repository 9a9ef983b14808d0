/*
 * Shows a success screen with a title and a message built from the number of items handled. start
 * puts the count, title and message in the intent, and onCreate copies them into fields that
 * getTitleText and initViews then read.
 */
package com.torlevo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.AbstractAdSuccessBinding;
import com.torlevo.keepsafe.R;

public class TipsOkPVActivity extends BaseTitledActivity<AbstractAdSuccessBinding> {

    private int secretCount = 0;
    private String title;
    private String tipsContent;

    public static void start(Context context, int secretCount) {
        Intent intent = new Intent(context, TipsOkPVActivity.class);
        intent.putExtra("KEY_INT_SECRET_COUNT", secretCount);
        intent.putExtra("KEY_STRING_TITLE", context.getString(R.string.mv_store_success));
        // Picks the singular text for exactly one item and the plural text otherwise, then puts
        // the count in place of the $$$$$ placeholder. For example, 3 gives the multi text with 3
        // in it.
        String tips = context.getString(secretCount == 1 ? R.string.mv_store_success_tips_one : R.string.mv_store_success_tips_multi);
        tips = tips.replace("$$$$$", String.valueOf(secretCount));
        intent.putExtra("KEY_STRING_TIPS_CONTENT", tips);
        context.startActivity(intent);
    }

    @Override
    public String getTitleText() {
        return title;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so the fields are already set if base-class
        // setup asks for the title or calls initViews. A missing count defaults to 1.
        secretCount = getIntent().getIntExtra("KEY_INT_SECRET_COUNT", 1);
        title = getIntent().getStringExtra("KEY_STRING_TITLE");
        tipsContent = getIntent().getStringExtra("KEY_STRING_TIPS_CONTENT");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        bindContent();
    }

    private void bindContent() {
        // Replaces the placeholder again, so a message that arrives with it unreplaced still shows
        // the count.
        binding.tipsText.setText(tipsContent.replace("$$$$$", "" + secretCount));
        loadAd(binding.adContainer);
    }

    private void loadAd(FrameLayout frameLayout) {
        loadAdSlot("30005", frameLayout);
    }

    private void loadAdSlot(String slotId, FrameLayout frameLayout) {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_secret_success;
    }
}
