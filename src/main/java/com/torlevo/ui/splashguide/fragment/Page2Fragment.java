/*
 * Second guide page, built like Page1Fragment. Flags from newInstance decide whether the page
 * indicator and skip text are visible, and tapping skip ends whichever of SplashGuidePVActivity or
 * PVSplashActivity hosts it. The argument keys match those of Page1Fragment, so GuidePagerAdapter
 * passes the same flags to both pages.
 */
package com.torlevo.ui.splashguide.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.lanbetec.secret.binding.IntroBindingBase;
import com.torlevo.fragment.BaseBindingFragment;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.locker.PVSplashActivity;
import com.torlevo.ui.splashguide.SplashGuidePVActivity;

public class Page2Fragment extends BaseBindingFragment<IntroBindingBase> {
    private boolean showSkip = true;
    private boolean showIndicator = true;

    /**
     * The flags travel in the argument bundle, so the system restores them with the fragment after
     * recreation.
     */
    public static Page2Fragment newInstance(boolean showSkip, boolean showIndicator) {
        Page2Fragment page2Fragment = new Page2Fragment();
        Bundle b = new Bundle();
        b.putBoolean("show_skip", showSkip);
        b.putBoolean("show_indicator", showIndicator);
        page2Fragment.setArguments(b);
        return page2Fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        if (args != null) {
            // When arguments or keys are absent, both flags stay true.
            showSkip = args.getBoolean("show_skip", true);
            showIndicator = args.getBoolean("show_indicator", true);
        }
        Log.d("GuideFragment", "GuideFragment2:" + showSkip);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is looked up at click time, so the check sees the current host.
                // Other host types are ignored.
                FragmentActivity activity = getActivity();
                if (activity instanceof SplashGuidePVActivity) {
                    ((SplashGuidePVActivity) activity).finishGuide();
                } else if (activity instanceof PVSplashActivity) {
                    ((PVSplashActivity) activity).finishSplash();
                }
            }
        });
        binding.pageIndicator.setVisibility(showIndicator ? View.VISIBLE : View.INVISIBLE);
        // With the settings from SplashGuidePVActivity (skip false, indicator true), the skip text
        // is invisible and the indicator shows.
        binding.skipText.setVisibility(showSkip ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_page2;
    }
}
