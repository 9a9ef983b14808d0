/*
 * A screen that holds one FAQ fragment in its content frame, under a toolbar whose back control
 * acts like the system back key.
 */
package com.torlevo.ui.faq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanbetec.secret.binding.ToolbarFrameBindingBase;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.faq.fragment.FAQFragment;

public class FAQPVActivityV2 extends BaseBindingActivity<ToolbarFrameBindingBase> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FAQPVActivityV2.class));
    }

    FAQFragment faqFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_faq_v2);

        if (savedInstanceState == null) {
            faqFragment = new FAQFragment();
            // The fragment is added only on a fresh onCreate; after a saved state the restored one is reused.
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, faqFragment).commit();
        } else {
            // After a restore, the fragment manager has already put the old fragment back into the
            // frame. Fetching it here keeps the field pointing at the fragment that is shown,
            // instead of adding a second one.
            faqFragment = (FAQFragment) getSupportFragmentManager().findFragmentById(R.id.flContent);
        }

        initViews();
    }

    private void initViews() {
        ((ToolbarFrameBindingBase)binding).backContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Using onBackPressed rather than finish lets the normal back handling run.
                onBackPressed();
            }
        });
    }

    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }
}
