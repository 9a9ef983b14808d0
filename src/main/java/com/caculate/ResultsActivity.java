/*
 * Builds its layout in code: a selectable 18sp TextView with 16dp padding inside a ScrollView,
 * filled from the "result" extra that start puts on the launching intent.
 */
package com.caculate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows one calculator result in full, in a scrolling, selectable text (results too long for the
 * calculator's preview line).
 */
public class ResultsActivity extends Activity {
    private static final String EXTRA_RESULT = "result";

    public static void start(Context context, String result) {
        Intent intent = new Intent(context, ResultsActivity.class);
        intent.putExtra(EXTRA_RESULT, result);
        // Android requires FLAG_ACTIVITY_NEW_TASK when the starting context is not an Activity;
        // from an Activity, the result screen opens in that activity's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = getIntent().getStringExtra(EXTRA_RESULT);
        // Converts 16dp to pixels for the current screen density, since setPadding takes pixels.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        TextView textView = new TextView(this);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setTextIsSelectable(true);
        // A missing extra shows an empty page instead of passing null to the view.
        textView.setText(result == null ? "" : result);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
