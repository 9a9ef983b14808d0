/*
 * Shows the recycle bin settings, where a single row opens the trash screen. initViews, called by
 * the titled base activity, only wires that row.
 */
package com.torlevo.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanbetec.secret.binding.RecyclerBinBinding;
import com.torlevo.activity.BaseTitledActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.trash.TrashPVActivity;

public class RecyclerBinSettingsPVActivity extends BaseTitledActivity<RecyclerBinBinding> {
    public static void start(Context context) {
        Intent intent = new Intent(context, RecyclerBinSettingsPVActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        setupTrashItem();
    }

    private void setupTrashItem() {
        // Each tap starts a new trash screen with this activity as the context.
        binding.recyclerBinItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrashPVActivity.start(RecyclerBinSettingsPVActivity.this);
            }
        });
    }

    @Override
    public String getTitleText() {
        // The title uses the same recently-deleted string as the recycle bin itself.
        return getString(R.string.recycler_recently_delete);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_recycler_bin;
    }
}
