/*
 * Shows one of two full-screen guide views, chosen by the guide type the two static starters put
 * in the intent, and closes when that guide's button is tapped.
 */
package com.torlevo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanbetec.secret.binding.LayoutRootBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.widget.FakePasswordGuideView;
import com.torlevo.widget.IconDisguiseGuideView;

public class ShowGuidePVActivity extends BaseBindingActivity<LayoutRootBinding> {

    /**
     * Type codes stored as ints under KEY_STRING_GUIDE_TYPE. A missing extra falls back to the
     * default type.
     */
    public static int GUIDE_TYPE_DEFAULT = 1;
    public static int GUIDE_TYPE_ALT = 2;

    public static void startAltGuide(Context context) {
        Intent intent = new Intent(context, ShowGuidePVActivity.class);
        intent.putExtra("KEY_STRING_GUIDE_TYPE", GUIDE_TYPE_ALT);
        context.startActivity(intent);
    }

    public static void startDefaultGuide(Context context) {
        Intent intent = new Intent(context, ShowGuidePVActivity.class);
        intent.putExtra("KEY_STRING_GUIDE_TYPE", GUIDE_TYPE_DEFAULT);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_guide);

        int type = getIntent().getIntExtra("KEY_STRING_GUIDE_TYPE", GUIDE_TYPE_DEFAULT);
        // Any other value adds no guide view, so only the empty root layout shows.
        if (type == GUIDE_TYPE_DEFAULT) {
            showDefaultGuide();
        } else if (type == GUIDE_TYPE_ALT) {
            showAltGuide();
        }
    }

    /**
     * Each show method builds its guide view, makes the guide's button finish the activity, and
     * adds the view to the root layout.
     */
    private void showDefaultGuide() {

        FakePasswordGuideView guideView = new FakePasswordGuideView(mActivity);
        guideView.guideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.rootLayout.addView(guideView);
    }

    private void showAltGuide() {
        IconDisguiseGuideView guideView = new IconDisguiseGuideView(mActivity);
        guideView.guideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.rootLayout.addView(guideView);
    }
}
