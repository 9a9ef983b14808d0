/*
 * Styles a button for one of three tiers by swapping its background drawable and text colour; init
 * turns off all-caps and applies the VIP style, so each new button starts as VIP.
 */
package com.torlevo.ui.subscribe.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.torlevo.keepsafe.R;

public class VIPButton extends AppCompatButton{
    public VIPButton(Context context) {
        super(context);
        init();
    }

    public VIPButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VIPButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after super, so a background or text colour given in XML attributes is overwritten by
     * the VIP style.
     */
    private void init(){
        setAllCaps(false);
        applyVipStyle();
    }

    public void applyVipStyle(){
        setBackgroundResource(R.drawable.bg2_upgrade2vip);
        setTextColor(Color.parseColor("#9E6A24"));
    }

    public void applySvipStyle(){
        setBackgroundResource(R.drawable.bg2_upgrade2svip);
        setTextColor(Color.parseColor("#FFFFFF"));
    }
    /**
     * Reuses the SVIP background; only the text colour differs.
     */
    public void applySsvipStyle(){
        setBackgroundResource(R.drawable.bg2_upgrade2svip);
        setTextColor(Color.parseColor("#F3D99C"));
    }
}
