/*
 * Shows a dialog that displays a newly set password inside a tip text and forwards its confirm and
 * close taps to an optional PasswordTipListener. setPassword must be called with the password to
 * build the text. Neither button dismisses the dialog on its own, so the listener has to do that.
 */
package com.torlevo.ui.setpassword;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbetec.secret.binding.AbstractTipsDialogBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.widget2.BaseDialogWidget;

public class PasswordTipDialog extends BaseDialogWidget{

    PasswordTipListener listener;

    AbstractTipsDialogBinding binding;

    public void setActionListener(PasswordTipListener listener){
        this.listener = listener;
    }

    public PasswordTipDialog(@NonNull Context context) {
        super(context);
        init();
    }

    private void init(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.widget_alert_photokeeper_password, this, true);
        binding.btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onConfirmClicked();
                }
            }
        });

        binding.ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCloseClicked();
                }
            }
        });

    }
    public void setPassword(String psw) {
        // The tip string holds the placeholder "0000", which is replaced by the password; the
        // spans below assume the password has four characters. For example, if the password lands
        // at index 10 of a 30-character text, 0–10 is gray, 10–14 red and 14–30 gray.
        String full = getResources().getString(R.string.password_tips).replace("0000", psw);
        int position = full.indexOf(psw);
        int end = position + 4;
        SpannableStringBuilder builder = new SpannableStringBuilder(full);
        // The leading gray span is skipped when the password starts the text, because the range
        // from 0 to 0 is empty.
        if (position > 0) {
            builder.setSpan(new ForegroundColorSpan(0xff888888), 0, position, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        builder.setSpan(new ForegroundColorSpan(0xffff0000), position, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        if (end < full.length()) {
            builder.setSpan(new ForegroundColorSpan(0xff888888), end, full.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        binding.txtViewTips.setText(builder);
    }


    public interface PasswordTipListener{
        void onConfirmClicked();
        void onCloseClicked();
    }
}
