/*
 * A screen where the user picks one of two ways to encrypt: remove the original, or keep a copy.
 * The picker is a pair of check boxes that act like radio buttons. The saved choice is read into
 * the boxes when the screen opens, and it is written back only when the user confirms. Confirming
 * also clears the remember-option setting. The back control closes the screen without saving.
 */
package com.torlevo.ui.encryptionsettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;

import com.lanbetec.secret.binding.RemoveAndCopyBinding;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;

public class EncryptionSettingsPVActivity extends BaseBindingActivity<RemoveAndCopyBinding> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, EncryptionSettingsPVActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encrption_settings);
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each box's listener unchecks the other box and disables itself while it is checked, so
        // exactly one box stays checked. For example, checking remove sets copy to false, and
        // copy's listener re-enables copy. Remove is then disabled, so the user can only change
        // the choice by checking copy.
        binding.removeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.copyCheckBox.setChecked(!isChecked);
                binding.removeCheckBox.setEnabled(!isChecked);
            }
        });
        binding.copyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.removeCheckBox.setChecked(!isChecked);
                binding.copyCheckBox.setEnabled(!isChecked);
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean remove = binding.removeCheckBox.isChecked();
                // Only the remove box is read, because the pair always holds one checked box and
                // copy is therefore its opposite.
                PrefManager.getInstance().getSystemKernelPref().setEncryptTypeRemoveAndEncryption(remove);
                // 设置了默认方式后，取消记住选项
                PrefManager.getInstance().getSettingsPref().setRemenberOptionState(false);
                finish();
            }
        });
        // The stored value is applied after the listeners are attached, so setting it runs the
        // listeners and the enabled and disabled states match the loaded choice.
        boolean remove = PrefManager.getInstance().getSystemKernelPref().getEncryptTypeRemoveAndEncryption();
        binding.removeCheckBox.setChecked(remove);
        binding.copyCheckBox.setChecked(!remove);
    }

    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }
}
