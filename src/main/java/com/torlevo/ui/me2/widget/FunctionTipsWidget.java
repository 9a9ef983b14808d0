/*
 * Presents one feature's tip as a dialog-style view. A caller picks which feature to describe with
 * one of the set...Function methods, chooses which of two side buttons shows with setToggleState,
 * and registers a listener for the three button clicks. The binding is created once in init and
 * shared by every setter, so setters may run at any time after construction. Click handlers read
 * the listener field at click time, so it can be set or replaced after init.
 */
package com.torlevo.ui.me2.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbetec.secret.binding.AbstractPromptDialogBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.widget2.BaseDialogWidget;

public class FunctionTipsWidget extends BaseDialogWidget {

    /**
     * Created in the constructor through init. Every setter dereferences it.
     */
    AbstractPromptDialogBinding binding;

    FunctionTipsListener listener;

    public FunctionTipsWidget(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Each handler checks the listener when clicked, so clicks before setOnActionListener, or
     * after passing null, are ignored. The bar maps to the first action, the left button to the
     * second and the right button to the third.
     */
    private void init(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_function_tips, this, true);

        binding.buttonBar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onFirstActionClicked();
                }
            }
        });

        binding.leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onSecondActionClicked();
                }
            }
        });

        binding.rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onThirdActionClicked();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null turns off all three callbacks.
     */
    public void setOnActionListener(FunctionTipsListener listener){
        this.listener = listener;
    }

    /**
     * Exactly one of the two side buttons is visible afterwards. True shows the left button
     * (second action) and hides the right one, and false does the reverse. The hidden button uses
     * GONE, so it takes no layout space.
     */
    public void setToggleState(boolean enabled){
        if(enabled){
            binding.rightButton.setVisibility(View.GONE);
            binding.leftButton.setVisibility(View.VISIBLE);
        }else{
            binding.rightButton.setVisibility(View.VISIBLE);
            binding.leftButton.setVisibility(View.GONE);
        }
    }

    /**
     * Each feature setter overwrites the icon, title and message together, so the last one called
     * decides what the tip shows.
     */
    public void setIntruderFunction(){
        binding.iconImage.setImageResource(R.mipmap.function_icon_intruder);
        binding.titleText.setText(R.string.vip_function_intruder_title);
        binding.messageText.setText(R.string.vip_function_intruder_desc);
    }

    public void setCalcFunction(){
        binding.iconImage.setImageResource(R.mipmap.function_icon_icon_disguise);
        binding.titleText.setText(R.string.vip_function_calc_title);
        binding.messageText.setText(R.string.vip_function_calc_desc);
    }

    public void setFakePasswordFunction(){
        binding.iconImage.setImageResource(R.mipmap.function_icon_fakepassword);
        binding.titleText.setText(R.string.vip_function_fakepassword_title);
        binding.messageText.setText(R.string.vip_function_fakepassword_desc);
    }

    public void setRandomPasswordFunction(){
        binding.iconImage.setImageResource(R.mipmap.function_icon_random_password);
        binding.titleText.setText(R.string.vip_function_randompssword_title);
        binding.messageText.setText(R.string.vip_function_randompasswor_desc);
    }

    public void setFingerprintFunction(){
        binding.iconImage.setImageResource(R.mipmap.function_icon_fingerprinter);
        binding.titleText.setText(R.string.vip_function_fingerprint_title);
        binding.messageText.setText(R.string.vip_function_fingerprint_desc);
    }

    public void setShakeCloseFunction(){
        binding.iconImage.setImageResource(R.mipmap.function_icon_shakeclose);
        binding.titleText.setText(R.string.vip_function_shake2close_title);
        binding.messageText.setText(R.string.vip_function_shake2close_desc);
    }

    /**
     * These overrides give the base class fixed settings: cancel on an outside touch, bottom
     * alignment, full width, and this dialog style resource.
     */
    @Override
    protected boolean shouldCancelOnOutside() {
        return true;
    }

    @Override
    protected boolean isBottomAligned() {
        return true;
    }

    @Override
    protected int getStyle() {
        return R.style.LoadingDialogFullWidth;
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }



    public interface FunctionTipsListener{
        void onFirstActionClicked();

        void onSecondActionClicked();

        void onThirdActionClicked();
    }
}
