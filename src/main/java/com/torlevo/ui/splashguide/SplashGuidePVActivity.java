/*
 * Hosts the three-page onboarding guide in a full-screen pager and closes when a guide page asks
 * it to. The pager is built with skip hidden and indicators shown, and Page1Fragment and
 * Page2Fragment call finishGuide on this activity when their status or skip text is tapped.
 */
package com.torlevo.ui.splashguide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanbetec.secret.binding.ViewPagerLayoutBinding;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.splashguide.adapter.GuidePagerAdapter;

public class SplashGuidePVActivity extends BaseBindingActivity<ViewPagerLayoutBinding> {

    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SplashGuidePVActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_guide);
        setupViewPager();
    }

    private void setupViewPager() {
        binding.viewPager.setVisibility(View.VISIBLE);
        // Passing false hides the skip text on the first two pages, and passing true shows the
        // page indicator on all three.
        GuidePagerAdapter adapter = new GuidePagerAdapter(getSupportFragmentManager(), false, true);
        binding.viewPager.setAdapter(adapter);
    }

    public void finishGuide() {
        finish();
    }
}
