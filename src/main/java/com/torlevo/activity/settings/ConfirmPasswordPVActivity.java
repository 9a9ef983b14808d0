/*
 * Asks the user to type a password a second time and reports a match as RESULT_OK, while cancel,
 * back or a mismatch never yields OK. The expected value arrives in the "KEY_STRING_PASSWORD"
 * intent extra. A mismatch shows an error on the input and keeps the screen open. The nested
 * KeyboardResizer keeps the layout's height equal to the visible window so the soft keyboard does
 * not cover the input.
 */
package com.torlevo.activity.settings;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.PasswordLockBinding2;
import com.torlevo.activity.BaseTitledActivity;
import com.torlevo.keepsafe.R;

public class ConfirmPasswordPVActivity extends BaseTitledActivity<PasswordLockBinding2> {

    private String password;

    @Override
    public String getTitleText() {
        return getString(R.string.setting_confirm_password);
    }

    @Override
    protected void initViews() {
        password = getIntent().getStringExtra("KEY_STRING_PASSWORD");
        // Must run after the layout is set, because KeyboardResizer reads the first child of the
        // content frame; with no child there, getChildAt(0) returns null and the constructor
        // fails.
        KeyboardResizer.attach(this);
        setupButtons();
    }

    private void setupButtons() {
        binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        binding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String confirm = binding.passwordInput.getPassword();
                if (!password.equals(confirm)) {
                    binding.passwordInput.showPasswordError();
                    return;
                }
                setResult(RESULT_OK);
                finish();
            }
        });
        // Focus is requested 500 ms after setup, on a Handler bound to the thread that runs
        // initViews.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.passwordInput.requestInputFocus();
            }
        }, 500);
    }

    @Override
    public void onBackPressed() {
        // Setting the result before super.onBackPressed ensures the caller sees RESULT_CANCELED
        // when the screen finishes.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_password;
    }

    /**
     * Keeps the content view's height equal to the visible window area,
     * so the layout shrinks while the soft keyboard is shown.
     */
    public static class KeyboardResizer {

        /**
         * The activity's root layout, meaning the single child of android.R.id.content, whose
         * height gets adjusted.
         */
        private View contentView;
        /**
         * Starts at 0, so the first layout pass always applies a height; after that, a new height
         * is applied only when the visible height changes.
         */
        private int lastUsableHeight;
        private FrameLayout.LayoutParams contentParams;

        public static void attach(Activity activity) {
            // The instance stays alive only through the global layout listener it registers; no
            // reference is returned.
            new KeyboardResizer(activity);
        }

        private KeyboardResizer(Activity activity) {
            FrameLayout content = (FrameLayout) activity
                    .findViewById(android.R.id.content);
            contentView = content.getChildAt(0);
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    resize();
                }
            });
            contentParams = (FrameLayout.LayoutParams) contentView
                    .getLayoutParams();
        }

        private void resize() {
            int usableHeightNow = computeVisibleHeight();
            // Skipping unchanged heights matters because requestLayout causes another global
            // layout pass, which calls resize again.
            if (usableHeightNow != lastUsableHeight) {
                int screenHeight = contentView.getRootView().getHeight();
                int hiddenleftHeight = screenHeight - usableHeightNow;
                // Works out to usableHeightNow; for example a root 1920 high with a visible height
                // of 1100 gives hidden 820 and a content height of 1920 - 820 = 1100.
                contentParams.height = screenHeight - hiddenleftHeight;
                contentView.requestLayout();
                lastUsableHeight = usableHeightNow;
            }
        }

        private int computeVisibleHeight() {
            Rect rect = new Rect();
            contentView.getWindowVisibleDisplayFrame(rect);
            // Below Lollipop the height of the visible frame is used; from Lollipop on, its bottom
            // edge is used, which also counts the area above the frame's top.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return rect.bottom - rect.top;
            } else {
                return rect.bottom;
            }
        }
    }
}
