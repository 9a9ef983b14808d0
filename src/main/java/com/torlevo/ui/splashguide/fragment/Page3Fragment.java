/*
 * Final guide page. It only toggles its page indicator from a flag in the argument bundle and,
 * unlike the first two pages, has no skip or finish handler.
 */
package com.torlevo.ui.splashguide.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanbetec.secret.binding.IntroShortBindingBase;
import com.torlevo.fragment.BaseBindingFragment;
import com.torlevo.keepsafe.R;

public class Page3Fragment extends BaseBindingFragment<IntroShortBindingBase> {
    private boolean showIndicator = true;

    /**
     * Takes no skip flag because this page has no skip control.
     */
    public static Page3Fragment newInstance(boolean showIndicator) {
        Page3Fragment page3Fragment = new Page3Fragment();
        Bundle b = new Bundle();
        b.putBoolean("show_indicator", showIndicator);
        page3Fragment.setArguments(b);
        return page3Fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The indicator is shown when no arguments were set.
            showIndicator = args.getBoolean("show_indicator", true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.pageIndicator.setVisibility(showIndicator ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_page3;
    }
}
