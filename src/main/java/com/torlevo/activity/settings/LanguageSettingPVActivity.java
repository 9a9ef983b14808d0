/*
 * Lists the languages from the language string array and, after a confirm dialog, stores the
 * chosen language, applies it, closes every activity and restarts the app. setupRecycler creates
 * the adapter, and setupItemClick then attaches the click handler to it, so the two must run in
 * that order. Row 0 stands for the default language and stores a resource value in place of its
 * displayed text.
 */
package com.torlevo.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lanbetec.secret.binding.RecyclerViewBinding;
import com.torlevo.TorleVoApp;
import com.torlevo.activity.BaseTitledActivity;
import com.torlevo.adapter.LanguageAdapter;
import com.torlevo.decor.EdgeSpacingDecoration;
import com.torlevo.keepsafe.R;
import com.torlevo.util.AppPreferences;
import com.torlevo.util.DialogUtil;
import com.torlevo.util.LocaleUtils;
import com.quavetia.commonlibrary.lifecycle.ActivityTracker;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;
import com.torlevo.util.DisplayUtils;

import java.util.Arrays;
import java.util.List;

public class LanguageSettingPVActivity extends BaseTitledActivity<RecyclerViewBinding> {
    public static void start(Context context) {
        Intent intent = new Intent(context, LanguageSettingPVActivity.class);
        context.startActivity(intent);
    }

    /**
     * Created in setupRecycler; setupItemClick uses it, so calling setupItemClick first would fail
     * on a null adapter.
     */
    private LanguageAdapter adapter;

    @Override
    protected void initViews() {
        setupRecycler();
        setupItemClick();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.setting_change_language);
    }

    private void setupItemClick() {
        this.adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, Object data, final int position) {
                // The clicked item's text is both the value stored for rows after the first and
                // the name shown in the confirmation message.
                final String language = data.toString();
                String tipFormat = getString(R.string.activity_lg_setting_tip);
                String tipText = String.format(tipFormat, language);
                DialogUtil.showConfirmDialog(LanguageSettingPVActivity.this,
                        tipText,
                        "",
                        getString(R.string.mv_option_ok),
                        getString(R.string.dialog_btn_cancel), new DialogUtil.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                try {
                                    // Row 0 stores the language_default resource string, not its
                                    // label; every other row stores its displayed label as is.
                                    if (position == 0) {
                                        AppPreferences.setLanguage(LanguageSettingPVActivity.this, getResources().getString(R.string.language_default));
                                    } else {
                                        AppPreferences.setLanguage(LanguageSettingPVActivity.this, language);
                                    }
                                    // The language is saved first so that applyLocale and the
                                    // restarted app read the new value; all activities are
                                    // finished before the restart so none keeps the old locale.
                                    LocaleUtils.applyLocale(LanguageSettingPVActivity.this);
                                    ActivityTracker.getInstance().finishAllActivities();
                                    LocaleUtils.restartApp(LanguageSettingPVActivity.this);
                                } catch (Exception e) {
                                    // Any failure is only printed, so the dialog closes and the
                                    // app keeps running in its current language.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
    }

    private void setupRecycler() {
        List<String> languages = Arrays.asList(getResources().getStringArray(R.array.language));
        adapter = new LanguageAdapter(this);
        adapter.setData(languages);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The spacing between edges is 10 dp converted to pixels for the screen's density.
        int spacing = DisplayUtils.dpToPx(TorleVoApp.getContext(), 10f);
        binding.recyclerView.addItemDecoration(new EdgeSpacingDecoration(spacing));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_language;
    }
}
