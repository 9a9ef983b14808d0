/*
 * Renders one lock-pad key. bind casts to NamedRecord and calls an empty method, so the adapter
 * calls bindKey instead. There a value of 1 shows the key text and sub-label, and 2, 3 and 4 show
 * an icon. When the adapter's sized flag is set, digits use the main blue colour at 30sp.
 */
package com.torlevo.adapter.viewholder2;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;

import com.lanbetec.secret.binding.StatsItemBinding;
import com.torlevo.adapter.GridAdapter;
import com.torlevo.keepsafe.R;
import com.torlevo.model.NamedRecord;

public class LockKeyViewHolder extends BindingViewHolder<Object, StatsItemBinding> {


    public LockKeyViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_lock_key);
    }

    @Override
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public void bind(Object item, int position) {
        bindKeySimple((NamedRecord) item, position);
    }

    public void bindKey(final NamedRecord namedRecord, int position,
                        final GridAdapter adapter) {
        // setTextSize(float) takes sp units.
        if (adapter.sized) {
            binding.numberText.setTextColor(context.getResources().getColor(R.color.colorMainBlue));
            binding.numberText.setTextSize(30);
        }

        // Only value 1 counts as a digit key; every other value shows the icon instead.
        int icon = 1 != namedRecord.value ? View.VISIBLE : View.GONE;
        int key = 1 == namedRecord.value ? View.VISIBLE : View.GONE;

        binding.numberText.setVisibility(key);
        binding.iconImage.setVisibility(icon);

        if (1 != namedRecord.value) {
            // Texts are cleared so a reused view shows no leftover digit beside the icon.
            binding.numberText.setText("");
            binding.subInfoText.setText("");
            int resId = keyIcon(namedRecord.value);
            binding.iconImage.setImageResource(resId);
            return;
        }


        binding.numberText.setText(namedRecord.key);
        binding.subInfoText.setText(namedRecord.name);
    }

    /**
     * Maps 3 to camera, 2 to delete and 4 to confirm; any other value returns 0.
     */
    private int keyIcon(int type) {
        switch (type) {
            case 3:
                return R.drawable.ic_key_camera;
            case 2:
                return R.mipmap.ic_keyboard_del;
            case 4:
                return R.drawable.icon_selection_ok_blue;
            default:
                return 0;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void bindKeySimple(final NamedRecord namedRecord, int position) {
    }
}
