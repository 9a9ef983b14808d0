/*
 * First guide page. It shows or hides its indicator container and status text according to two
 * flags from newInstance, and closes the surrounding flow when the status text is tapped. The tap
 * finishes either SplashGuidePVActivity or PVSplashActivity, whichever hosts the page, so the same
 * page serves both screens.
 */
package com.torlevo.ui.splashguide.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.lanbetec.secret.binding.AbstractStatusTextBinding;
import com.torlevo.fragment.BaseBindingFragment;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.locker.PVSplashActivity;
import com.torlevo.ui.splashguide.SplashGuidePVActivity;

public class Page1Fragment extends BaseBindingFragment<AbstractStatusTextBinding> {
    /**
     * Defaults to true, so a fragment created without arguments still shows both views.
     */
    private boolean showSkip = true;
    private boolean showIndicator = true;

    public static Page1Fragment newInstance(boolean showSkip, boolean showIndicator) {
        Page1Fragment page1Fragment = new Page1Fragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_skip", showSkip);
        bundle.putBoolean("show_indicator", showIndicator);
        page1Fragment.setArguments(bundle);
        return page1Fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        if (args != null) {
            // A missing key also falls back to true, which matches the field defaults.
            showSkip = args.getBoolean("show_skip", true);
            showIndicator = args.getBoolean("show_indicator", true);
        }
        Log.d("GuideFragment", "GuideFragment1:" + showSkip);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any other host activity, or a null one after detach, makes the tap do nothing.
                FragmentActivity activity = getActivity();
                if (activity instanceof SplashGuidePVActivity) {
                    ((SplashGuidePVActivity) activity).finishGuide();
                } else if (activity instanceof PVSplashActivity) {
                    ((PVSplashActivity) activity).finishSplash();
                }
            }
        });
        // INVISIBLE rather than GONE keeps the space of the hidden view, so the layout does not
        // shift between flag settings.
        binding.container.setVisibility(showIndicator ? View.VISIBLE : View.INVISIBLE);
        binding.statusText.setVisibility(showSkip ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_page1;
    }
}
