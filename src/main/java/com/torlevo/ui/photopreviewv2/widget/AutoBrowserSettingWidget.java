/*
 * Dialog panel where the user picks the slideshow transition style, the interval between slides
 * and whether playback loops. Each arrow tap moves an index with wrap-around, writes the new value
 * straight to the auto-browser preferences and refreshes the label, so no separate save step
 * exists. init restores all three settings from those preferences. The start and close buttons
 * only notify the listener, and createPageTransformer turns a stored style index into a pager
 * animation.
 */
package com.torlevo.ui.photopreviewv2.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.ToxicBakery.viewpager.transforms.CubeOutTransformer;
import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.ToxicBakery.viewpager.transforms.ScaleInOutTransformer;
import com.ToxicBakery.viewpager.transforms.ZoomInTransformer;
import com.ToxicBakery.viewpager.transforms.ZoomOutTranformer;
import com.lanbetec.secret.binding.AbstractTimeGapStyleBinding;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.widget2.BaseDialogWidget;

public class AutoBrowserSettingWidget extends BaseDialogWidget {

    /**
     * Label resources in style-index order; this order must match the cases of
     * createPageTransformer, so index 1 names the cube-out transform built there.
     */
    private static final int TRANSFORM_NAME_RES_IDS[] = {
            R.string.transform_default,
            R.string.transform_cube_out,
            R.string.transform_zoom_in,
            R.string.transform_zoom_out,
            R.string.transform_stack,
            R.string.transform_scale_in_out
    };

    /**
     * Slide intervals in milliseconds; the preference stores the millisecond value itself, not its
     * index.
     */
    private static final int INTERVALS[] = {
            1000,
            2000,
            3000,
            4000,
            5000
    };

    public interface OnSettingActionListener {
        void onCloseClicked();
        void onStartClicked();
    }

    AbstractTimeGapStyleBinding binding;
    OnSettingActionListener actionListener;
    /**
     * Index into INTERVALS, restored from the stored gap by findIntervalIndex.
     */
    int intervalIndex = 0;
    /**
     * Index into TRANSFORM_NAME_RES_IDS, restored from the stored style index.
     */
    int styleIndex = 0;

    public AutoBrowserSettingWidget(@NonNull Context context) {
        super(context);
        init();
    }

    public void setOnActionListener(OnSettingActionListener actionListener) {
        this.actionListener = actionListener;
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_auto_browser_setting, this, true);
        binding.imgViewStyleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeStyle(-1);
            }
        });
        binding.imgViewStyleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeStyle(1);
            }
        });
        binding.imgViewTimeGapLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeInterval(-1);
            }
        });
        binding.imgViewTimeGapRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeInterval(1);
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap only records the analytics event.
                if (actionListener != null) {
                    actionListener.onStartClicked();
                }
                AnalyticsHelper.recordSimpleEvent("SlideShow_SetingAlert_Go_Clicked");
            }
        });
        binding.flClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onCloseClicked();
                }
            }
        });
        // This listener is attached before loadLoopSetting runs, so if restoring the stored value
        // changes the box's state it fires once, writing the same value back and, for true,
        // recording the loop event.
        binding.chbLoopPlayback.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefManager.getInstance().getAutoBrowserPref().setLoopPlayBack(isChecked);
                if (isChecked) {
                    AnalyticsHelper.recordSimpleEvent("SlideShow_SetingAlert_Loopcloseopen");
                }
            }
        });

        /*Initialize Style and Time Gap*/
        styleIndex = PrefManager.getInstance().getAutoBrowserPref().getStyleIndex();
        // Must run before updateIntervalText, which indexes INTERVALS with this value.
        intervalIndex = findIntervalIndex();
        updateIntervalText();
        updateStyleText();
        loadLoopSetting();
    }

    private int findIntervalIndex() {
        int interval = PrefManager.getInstance().getAutoBrowserPref().getTimeGap();
        for (int i = 0; i < INTERVALS.length; i++) {
            if (interval == INTERVALS[i]) {
                return i;
            }
        }
        // A stored gap that is not in INTERVALS, such as 2500, falls back to index 0, the 1000 ms
        // entry, while the preference keeps the old value until the next arrow tap.
        return 0;
    }

    private void changeStyle(int diff) {

        AnalyticsHelper.recordSimpleEvent("SlideShow_SetingAlert_Style_Clicked");

        int newIndex = styleIndex + diff;
        // Adding the length first keeps the result non-negative: from 0 with diff -1 this gives
        // (-1 + 6) % 6 = 5, wrapping to the last style, and from 5 with +1 it gives 0.
        newIndex = (newIndex + TRANSFORM_NAME_RES_IDS.length) % TRANSFORM_NAME_RES_IDS.length;

        styleIndex = newIndex;

        PrefManager.getInstance().getAutoBrowserPref().setStyleIndex(styleIndex);

        updateStyleText();
    }

    private void changeInterval(int diff) {

        AnalyticsHelper.recordSimpleEvent("SlideShow_SetingAlert_Interval_Clicked");

        int newIndex = intervalIndex + diff;
        // Same wrap with five entries: index 4 plus 1 becomes 0, and index 0 minus 1 becomes 4.
        newIndex = (newIndex + INTERVALS.length) % INTERVALS.length;

        intervalIndex = newIndex;

        int interval = INTERVALS[intervalIndex];
        PrefManager.getInstance().getAutoBrowserPref().setTimeGap(interval);

        updateIntervalText();
    }

    private void updateStyleText() {

        // The modulo maps a stored index past the end back into the array, so 7 shows the label
        // for index 1.
        int style = styleIndex % TRANSFORM_NAME_RES_IDS.length;
        binding.txtViewStyle.setText(TRANSFORM_NAME_RES_IDS[style]);
    }

    private void updateIntervalText() {
        int interval = INTERVALS[intervalIndex];
        // Whole seconds by integer division, so 3000 is shown as "3S".
        binding.txtViewTimeGap.setText(interval / 1000 + "S");
    }

    private void loadLoopSetting() {
        boolean loopPlayBack = PrefManager.getInstance().getAutoBrowserPref().getLoopPlayBack();
        binding.chbLoopPlayback.setChecked(loopPlayBack);
    }

    public static ViewPager.PageTransformer createPageTransformer(int style) {
        ViewPager.PageTransformer transformer;
        // Style numbers follow TRANSFORM_NAME_RES_IDS; any other value, including a negative one,
        // gets the default transformer.
        switch (style) {
            case 0:
                transformer = new DefaultTransformer();
                break;

            case 1:
                transformer = new CubeOutTransformer();
                break;

            case 2:
                transformer = new ZoomInTransformer();
                break;

            case 3:
                transformer = new ZoomOutTranformer();
                break;

            case 4:
                transformer = new com.ToxicBakery.viewpager.transforms.StackTransformer();
                break;

            case 5:
                transformer = new ScaleInOutTransformer();
                break;

            default:
                transformer = new DefaultTransformer();
                break;
        }

        return transformer;
    }
}
