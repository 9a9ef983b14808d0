/*
 * Renders one onboarding page whose button text and images depend on a page number read from its
 * arguments, and reports taps on skip and the main button to a listener. The listener is found in
 * onAttach, preferring a parent fragment over the host activity, so the page works both nested and
 * hosted directly. Page number 2 is treated as the last page: skip is hidden and the button shows
 * the start label instead of next.
 */
package com.torlevo.ui.splashguide.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanbetec.secret.binding.AbstractOnboardingBinding;
import com.torlevo.fragment.BaseBindingFragment;
import com.torlevo.keepsafe.R;

public class GuideFragment extends BaseBindingFragment<AbstractOnboardingBinding> {

    private int pageNumber;
    /**
     * Stays null when neither the parent fragment nor the activity implements GuideActionListener,
     * and then both click handlers do nothing.
     */
    private GuideActionListener pageListener;

    public interface GuideActionListener {
        void onSkip(int pageNumber);

        void onNext(int pageNumber);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is checked first, so when both implement the interface the owning
        // fragment receives the events rather than the activity.
        if (getParentFragment() instanceof GuideActionListener) {
            pageListener = (GuideActionListener) getParentFragment();
        } else if (context instanceof GuideActionListener) {
            pageListener = (GuideActionListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created, because a null getArguments()
        // throws here. A missing key yields 0, which renders as the first page.
        pageNumber = getArguments().getInt("KEY_INT_PAGE_NUMBER");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageListener != null) pageListener.onSkip(pageNumber);
            }
        });
        binding.getStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageListener != null) pageListener.onNext(pageNumber);
            }
        });
        binding.getStartButton.setVisibility(View.VISIBLE);
        // Any number other than 2 gets next-style controls, so pages 0 and 1 show skip and the
        // next label.
        if (pageNumber != 2) {
            binding.skipText.setVisibility(View.VISIBLE);
            binding.getStartButton.setText(R.string.fragment_guide_next);
        } else {
            binding.skipText.setVisibility(View.INVISIBLE);
            binding.getStartButton.setText(R.string.fragment_guide_get_start);
        }

        // Page numbers outside 0..2 leave both images as the layout provides them.
        if (pageNumber == 0) {
            binding.leftBackgroundImage.setImageResource(R.mipmap.img_guide_page_0);
            binding.backgroundImage.setImageResource(R.mipmap.img_bg_left_0);
        } else if (pageNumber == 1) {
            binding.leftBackgroundImage.setImageResource(R.mipmap.img_guide_page_1);
            binding.backgroundImage.setImageResource(R.mipmap.img_bg_left_1);
        } else if (pageNumber == 2) {
            binding.leftBackgroundImage.setImageResource(R.mipmap.img_guide_page_2);
            binding.backgroundImage.setImageResource(R.mipmap.img_bg_left_2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide;
    }
}
