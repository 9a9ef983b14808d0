/*
 * Runs a two-stage entry of a four-digit PIN on an on-screen keypad and hands the confirmed digits
 * back to the caller with RESULT_OK. Keypad taps reach onItemClick, which appends to currentInput
 * and copies it into newPassword while step is STEP2, or into confirmInput otherwise. The fourth
 * digit calls verifyInput, which advances to STEP3, returns the result, or drops back to STEP2 on
 * a mismatch. setStep is the only method that changes step, and it clears the buffers for the
 * stage being entered. The activity starts in STEP1 and reaches STEP2 only when the runnable
 * posted in onCreate runs, and back presses walk the steps in reverse.
 */
package com.torlevo.ui.locker;

import android.text.TextUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.PasswordSetupBinding;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.adapter.GridAdapter;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;
import com.torlevo.model.NamedRecord;
import com.torlevo.util.AnimationUtil;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PasswordGuidePVActivity extends BaseBindingActivity<PasswordSetupBinding> implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Read into confirmPassword; when non-empty, a back press in STEP2 goes to STEP1 instead of
     * leaving the activity.
     */
    public static final String extra_confirm_pwd = "extra_confirm_pwd";
    /**
     * Holds the four confirmed digits, set by returnResult together with RESULT_OK.
     */
    public static final String extra_result_pwd = "extra_result_pwd";
    private static final int STEP1 = 1;
    private static final int STEP2 = 2;
    private static final int STEP3 = 3;
    private GridAdapter keypadAdapter;
    /**
     * Digits typed in the current stage, at most four; newPassword and confirmInput are copies of
     * it, rewritten on each digit tap.
     */
    private StringBuilder currentInput = new StringBuilder();
    private StringBuilder newPassword = new StringBuilder();
    private StringBuilder confirmInput = new StringBuilder();
    private String confirmPassword;
    /**
     * STEP1 hides newPasswordLayout, STEP2 takes the new PIN and STEP3 takes the repeat for
     * confirmation.
     */
    private int step = STEP1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_guide);
        // Must follow setContentView, because the helper takes child 0 of android.R.id.content as
        // the view to resize.
        KeyboardLayoutHelper.attach(this);
        setupKeypad();
        populateKeys();
        registerKeypadListener();

        // Runs on a later pass of the main loop, after onCreate returns; it refills the keypad and
        // moves from STEP1 to STEP2, so the stage texts and buffers are first set here.
        binding.contentList.post(new Runnable() {
            @Override
            public void run() {
                populateKeys();
                readIntentExtras();
            }
        });

        AnalyticsHelper.recordSimpleEvent("passwordguidepage_show");
    }

    private void readIntentExtras() {
        confirmPassword = getIntent().getStringExtra(extra_confirm_pwd);
        // Moves to STEP2 whether or not the extra is present; the extra only changes back-press
        // handling.
        setStep(STEP2);
    }

    private void registerKeypadListener() {
        keypadAdapter.setOnItemClickListener(this);
    }

    private void setupKeypad() {
        // Three columns and the twelve keys from populateKeys give four rows of three.
        binding.contentList.setLayoutManager(new GridLayoutManager(this, 3));
        keypadAdapter = new GridAdapter(this, binding.contentList, 4, 3);
    }

    /**
     * Builds a phone-style keypad: 1 to 9, a blank cell of type 5, 0, then an "ok" cell of type 2.
     * The first constructor argument is the type that onItemClick switches on.
     */
    private void populateKeys() {
        List<NamedRecord> data = new ArrayList<>();
        data.add(new NamedRecord(1, "1", ""));
        data.add(new NamedRecord(1, "2", "ABC"));
        data.add(new NamedRecord(1, "3", "DEF"));
        data.add(new NamedRecord(1, "4", "GHI"));
        data.add(new NamedRecord(1, "5", "JKL"));
        data.add(new NamedRecord(1, "6", "MNO"));
        data.add(new NamedRecord(1, "7", "PQRS"));
        data.add(new NamedRecord(1, "8", "TUV"));
        data.add(new NamedRecord(1, "9", "WXYZ"));
        // Type 5 has no case in onItemClick, so tapping this cell does nothing.
        data.add(new NamedRecord(5, "", ""));
        data.add(new NamedRecord(1, "0", "+"));
        data.add(new NamedRecord(2, "ok", ""));
        keypadAdapter.setData(data);
        binding.contentList.setAdapter(keypadAdapter);
        keypadAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        if (item instanceof NamedRecord) {
            NamedRecord key = (NamedRecord) item;
            // 1 = digit key, 2 = delete key, 4 = confirm key
            switch (key.value) {
                case 1:
                    // Taps after the fourth digit are ignored until setStep empties currentInput.
                    if (currentInput.toString().length() < 4) {
                        currentInput.append(key.key);
                        updateIndicators(currentInput.toString().length());
                        if (step == STEP2) {
                            // The whole buffer is copied, not just the new digit, so a digit
                            // removed by deleteLastDigit also drops out of newPassword at the next
                            // tap.
                            newPassword.delete(0, newPassword.length());
                            newPassword.append(currentInput);
                            binding.enterPasswordTipText.setText(R.string.mv_activity_change_pwd_request);
                        } else {
                            // delete caps its end at the buffer's length, and newPassword holds
                            // four digits in STEP3, so this empties confirmInput before the copy.
                            confirmInput.delete(0, newPassword.length());
                            confirmInput.append(currentInput);
                        }
                        // The fourth digit starts verification on its own, with no confirm tap.
                        if (currentInput.length() == 4) {
                            verifyInput();
                        }
                    }
                    break;
                case 2:
                    deleteLastDigit();
                    break;
                case 4:
                    verifyInput();
                    break;
            }
        }
    }

    private void updateIndicators(int len) {
        // Selects the first len indicators and deselects the rest; for example, len 2 selects only
        // children 0 and 1.
        for (int i = 0; i < binding.inputStatusContainer.getChildCount(); i++) {
            binding.inputStatusContainer.getChildAt(i).setSelected(i < len);
        }
    }

    /**
     * Only STEP1 hides newPasswordLayout. Entering STEP2 clears newPassword, but entering STEP3
     * clears only confirmInput, so the first entry survives for the comparison. STEP1 resets
     * nothing.
     */
    private void setStep(int step) {
        this.step = step;
        int visibility = step == STEP1 ? View.GONE : View.VISIBLE;
        binding.newPasswordLayout.setVisibility(visibility);
        switch (step) {
            case STEP2:
                // Closes any soft keyboard that isKeyboardOpen reports, leaving the keypad as the
                // input.
                hideKeyboard();
                updateIndicators(0);
                currentInput.setLength(0);
                binding.enterPasswordTipText.setText(R.string.mv_activity_pwd_guide_tip);
                newPassword.delete(0, newPassword.length());
                break;
            case STEP3:
                updateIndicators(0);
                confirmInput.delete(0, confirmInput.length());
                binding.enterPasswordTipText.setText(R.string.setting_confirm_password_tips);
                currentInput.setLength(0);
                break;
        }
    }

    /**
     * Acts only on complete input. In STEP2, four digits advance to STEP3 and fewer shake the
     * indicators. In any other step, a four-digit confirmInput is compared with newPassword, and a
     * shorter one is ignored.
     */
    private void verifyInput() {
        if (step == STEP2) {
            if (newPassword.length() == 4) {
                setStep(STEP3);
            } else {
                AnimationUtil.shake(binding.inputStatusContainer, 10.0F, 1000L);
            }
        } else {
            if (confirmInput.length() == 4) {
                if (newPassword.toString().equals(confirmInput.toString())) {
                    returnResult();
                } else {
                    AnimationUtil.shake(binding.inputStatusContainer, 10.0F, 1000L);
                    // setStep(STEP2) clears newPassword and currentInput, so after a mismatch both
                    // entries are typed again from the start.
                    setStep(STEP2);
                    binding.enterPasswordTipText.setText(R.string.mv_activity_change_pwd_not_match);
                    // setStep just showed the guide tip, which the mismatch text replaced; this
                    // puts the guide tip back after one second.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.enterPasswordTipText.setText(R.string.mv_activity_pwd_guide_tip);
                        }
                    }, 1000L);
                }
            }
        }
    }

    private void returnResult() {
        AnalyticsHelper.recordSimpleEvent("passwordguidepage_createok_action");
        Intent data = new Intent();
        // At this point newPassword equals confirmInput, and both hold four digits.
        data.putExtra(extra_result_pwd, newPassword.toString());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                finish();
                break;
            case R.id.ivOperationDelete:
                deleteLastDigit();
                break;
        }
    }

    /**
     * Shrinks only currentInput and redraws the indicators; empty input is a no-op.
     */
    private void deleteLastDigit() {
        if (currentInput == null
                || currentInput.toString().length() <= 0) {
            return;
        }
        currentInput.delete(currentInput.length() - 1, currentInput.length());
        updateIndicators(currentInput.length());
    }

    /**
     * STEP3 returns to STEP2, and STEP2 returns to STEP1 when a confirm password extra was given.
     * Every other case, including STEP1, closes normally; with the extra, a press in STEP2 hides
     * the layout and the next press finishes.
     */
    @Override
    public void onBackPressed() {
        boolean isOnStep3 = step == STEP3;
        boolean hasConfirmPassword = step == STEP2 && !TextUtils.isEmpty(confirmPassword);
        if (!isOnStep3 && !hasConfirmPassword) {
            super.onBackPressed();
        } else {
            setStep(step - 1);
        }
    }

    /**
     * Returns whether the keyboard was judged open, even when there was no focused window token
     * with which to hide it.
     */
    public boolean hideKeyboard() {
        boolean isOpen = isKeyboardOpen(this);
        if (isOpen) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return isOpen;
    }

    /**
     * The keyboard counts as open when the visible frame ends above two thirds of the decor
     * height. With a 1800 px decor the threshold is 1200, so a visible bottom of 1000 gives 200
     * and true, while 1800 gives -600 and false.
     */
    public static boolean isKeyboardOpen(Activity activity) {
        if (activity == null) {
            return false;
        }
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int heightDifference = screenHeight * 2 / 3 - rect.bottom;
        return heightDifference > 0;
    }

    /**
     * Resizes the activity's content view to the visible window area whenever it changes.
     */
    public static class KeyboardLayoutHelper {
        private View contentView;
        private int lastVisibleHeight;
        private FrameLayout.LayoutParams contentParams;

        /**
         * The new instance is not stored; the layout listener it registers holds the only
         * reference.
         */
        public static void attach(Activity activity) {
            new KeyboardLayoutHelper(activity);
        }

        private KeyboardLayoutHelper(Activity activity) {
            // Casts to FrameLayout here and at the layout params below, so the content container
            // and its child's params must be of that type.
            FrameLayout container = (FrameLayout) activity.findViewById(android.R.id.content);
            contentView = container.getChildAt(0);
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    adjustLayout();
                }
            });
            contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        }

        private void adjustLayout() {
            int visiableHeight = computeVisibleHeight();
            // lastVisibleHeight starts at 0, so the first layout pass always resizes. The
            // requestLayout below fires this listener again, and the now equal height ends the
            // cycle.
            if (visiableHeight != lastVisibleHeight) {
                int windowHeight = contentView.getRootView().getHeight();
                int keyboardHeight = windowHeight - visiableHeight;
                // windowHeight minus keyboardHeight is just the visible height: with a 1920 px
                // root and 1100 visible, the keyboard is 820 and the content gets 1100.
                contentParams.height = windowHeight - keyboardHeight;
                contentView.requestLayout();
                lastVisibleHeight = visiableHeight;
            }
        }

        private int computeVisibleHeight() {
            Rect visiableRect = new Rect();
            contentView.getWindowVisibleDisplayFrame(visiableRect);
            // Below API 21 the frame's top offset is subtracted; from 21 on, only the bottom edge
            // is used, so the height includes the area above the frame's top.
            if (Build.VERSION.SDK_INT < 21) {
                return visiableRect.bottom - visiableRect.top;
            } else {
                return visiableRect.bottom;
            }
        }
    }

}
