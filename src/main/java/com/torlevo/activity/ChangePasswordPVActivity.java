/*
 * Runs a set-or-change flow for a 4-digit PIN across three steps held in `step`. Step 1 checks the
 * existing password, passed in the launch intent, in a text field. Step 2 takes a new PIN from an
 * on-screen keypad, and step 3 asks for it again. Keypad taps fill `inputBuffer`, which is
 * mirrored into `firstPassword` or `secondPassword` depending on the step. A matching pair is
 * returned to the caller, a mismatch sends the user back to step 2, and Back walks to the previous
 * step. A nested helper resizes the content view while the soft keyboard is open.
 */
package com.torlevo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.AbstractLockScreenBinding;
import com.torlevo.adapter.GridAdapter;
import com.torlevo.model.NamedRecord;
import com.torlevo.keepsafe.R;
import com.torlevo.util.AnimationUtil;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置或修改密码的Activity
 */
public class ChangePasswordPVActivity extends BaseTitledActivity<AbstractLockScreenBinding> implements BaseRecyclerAdapter.OnItemClickListener {


    private GridAdapter keypadAdapter;
    /**
     * Digits typed on the keypad for the current step, capped at 4; cleared whenever step 2 or 3
     * is entered.
     */
    private StringBuilder inputBuffer = new StringBuilder();

    /**
     * Existing password from the "extra_confirm_pwd" intent extra; null or empty means a first
     * password is being set, so step 1 is skipped.
     */
    private String confirmPassword;

    /**
     * New PIN entered in step 2; it is kept through step 3 for the comparison and is the value
     * returned.
     */
    private StringBuilder firstPassword = new StringBuilder();
    /**
     * Repeat entry typed during step 3.
     */
    private StringBuilder secondPassword = new StringBuilder();

    /**
     * 1 = verify the existing password in the text field, 2 = enter a new PIN, 3 = repeat it;
     * decides which layout is visible and which buffer receives keypad digits.
     */
    private int step = 1;//当前设置步骤

    @Override
    public String getTitleText() {
        // Title reads "set password" when there is no existing password and "change password"
        // otherwise.
        return getString(TextUtils.isEmpty(confirmPassword) ? R.string.setting_set_password : R.string.mv_activity_title_change_password);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chagne_password;
    }

    @Override
    protected void initViews() {
        // Makes the content view's height follow the visible window area, so the layout shrinks
        // while the soft keyboard used in step 1 is open.
        KeyboardLayoutFixer.install(this);
        setupKeypad();
        fillKeypad();
        bindClickListeners();
        // The keypad is filled again and the intent extra is read in a runnable posted to the
        // list, so the first step switch happens only after initViews has returned.
        binding.recyclerList.post(new Runnable() {
            @Override
            public void run() {
                fillKeypad();
                loadConfirmPassword();
            }
        });
    }

    private void loadConfirmPassword() {
        Intent intent = getIntent();
        confirmPassword = intent.getStringExtra("extra_confirm_pwd");
        if (TextUtils.isEmpty(confirmPassword)) {
            // With no existing password there is nothing to verify, so entry starts directly at
            // the new PIN.
            switchStep(2);
        } else {
            switchStep(1);
        }
    }

    private void bindClickListeners() {
        keypadAdapter.setOnItemClickListener(this);
        binding.iconImage.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.hintText.setOnClickListener(this);
    }

    /**
     * Setup the keypad recycle adapter
     */
    private void setupKeypad() {
        // Three columns, so the 12 keypad items form 4 rows.
        binding.recyclerList.setLayoutManager(new GridLayoutManager(this, 3));
        keypadAdapter = new GridAdapter(this, binding.recyclerList, 4, 3);
    }

    /**
     * Prepare the adapter's data items
     */
    private void fillKeypad() {
        // Value 1 marks a digit key whose key string is appended on tap, 5 an empty cell that no
        // branch handles, and 4 the OK key; the letters are only labels.
        List<NamedRecord> items = new ArrayList<>();
        items.add(new NamedRecord(1, "1", ""));
        items.add(new NamedRecord(1, "2", "ABC"));
        items.add(new NamedRecord(1, "3", "DEF"));
        items.add(new NamedRecord(1, "4", "GHI"));
        items.add(new NamedRecord(1, "5", "JKL"));
        items.add(new NamedRecord(1, "6", "MNO"));
        items.add(new NamedRecord(1, "7", "PQRS"));
        items.add(new NamedRecord(1, "8", "TUV"));
        items.add(new NamedRecord(1, "9", "WXYZ"));
        items.add(new NamedRecord(5, "", ""));
        items.add(new NamedRecord(1, "0", "+"));
        items.add(new NamedRecord(4, "ok", ""));
        keypadAdapter.setData(items);

        binding.recyclerList.setAdapter(keypadAdapter);
        keypadAdapter.sized = true;
        keypadAdapter.notifyDataSetChanged();

    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object data, int position) {
        if (data instanceof NamedRecord) {
            NamedRecord item = (NamedRecord) data;
            switch (item.value) {
                case 1: //Number
                    // Taps beyond 4 digits are ignored.
                    if (inputBuffer.toString().length() < 4) {
                        inputBuffer.append(item.key);
                        updateDots(inputBuffer.toString().length());

                        // The buffer is copied into the step's PIN after each digit so handleEntry
                        // sees its current length; e.g. after typing 1 then 2 in step 2,
                        // firstPassword is "12" and two dots are filled.
                        if (step == 2) {
                            firstPassword.delete(0, firstPassword.length());
                            firstPassword.append(inputBuffer);

                            binding.errorText.setText(R.string.mv_activity_change_pwd_request);
                        } else {
                            secondPassword.delete(0, firstPassword.length());
                            secondPassword.append(inputBuffer);
                        }
                    }
                    break;
                case 4: //OK
                    handleEntry();
                    break;
                case 2: //Delete
                    // Delete on an empty buffer does nothing.
                    if (inputBuffer == null || inputBuffer.toString().length() <= 0) {
                        return;
                    }
                    inputBuffer.delete(inputBuffer.length() - 1, inputBuffer.length());
                    updateDots(inputBuffer.length());
                    break;
            }
        }
    }

    /**
     * Update indicator dots
     *
     * @param pad Number of dots to indicate
     */
    private void updateDots(int pad) {
        // The first `pad` children of the dot bar are marked selected and the rest cleared; e.g.
        // pad 3 with 4 dots selects indices 0 to 2.
        for (int it = 0; it < binding.buttonBar.getChildCount(); it++) {
            View v = binding.buttonBar.getChildAt(it);
            v.setSelected(it < pad);
        }
    }

    /**
     * 验证现有密码是否匹配
     */
    private void verifyPassword() {
        // An empty field is ignored silently; a wrong password shows the field's error and stays
        // on step 1.
        String password = binding.passwordInput.getPassword();
        if (TextUtils.isEmpty(password)) {
            return;
        }
        if (confirmPassword.equals(password)) {
            switchStep(2);
        } else {
            binding.passwordInput.showPasswordError();
        }

    }

    private void switchStep(final int newStep) {
        step = newStep;
        // rootLayout holds the step 1 text entry, and contentLayout holds the keypad used in steps
        // 2 and 3.
        final int verifyVisibility = step == 1 ? View.VISIBLE : View.GONE;
        final int changeVisibility = step != 1 ? View.VISIBLE : View.GONE;
        binding.rootLayout.setVisibility(verifyVisibility);
        binding.contentLayout.setVisibility(changeVisibility);
        switch (newStep) {
            case 1: {
                binding.passwordInput.restore();
                // Focus is requested on the text field 500 ms later through a main-thread Handler.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        binding.passwordInput.requestInputFocus();
                    }
                }, 500);
                break;
            }
            case 2: {
                // Entering step 2 hides the soft keyboard and resets the dots, the buffer and
                // firstPassword, so a new PIN always starts empty.
                hideKeyboard();
                updateDots(0);
                inputBuffer.setLength(0);
                binding.errorText.setText(R.string.mv_activity_change_pwd_enter_password);
                firstPassword.delete(0, firstPassword.length());
                break;
            }
            case 3: {
                // Step 3 clears only the buffer and secondPassword; firstPassword is kept for the
                // comparison in handleEntry.
                updateDots(0);
                secondPassword.delete(0, secondPassword.length());
                binding.errorText.setText(R.string.setting_confirm_password_tips);
                inputBuffer.setLength(0);
                break;
            }
        }
    }

    /**
     * 处理确认键输入
     */
    private void handleEntry() {
        // OK in step 2 advances only with exactly 4 digits; otherwise the dot bar shakes for 1000
        // ms.
        if (step == 2) {
            if (firstPassword.length() == 4) {
                switchStep(3);
            } else {
                AnimationUtil.shake(binding.buttonBar, 10.0f, 1000L);
            }
        } else {
            // With fewer than 4 confirmation digits OK does nothing. With 4 digits, e.g. "1234"
            // then "1243", the bar shakes and the flow returns to step 2, which clears both
            // entries. The mismatch text shows for 1000 ms before the normal prompt returns.
            if (secondPassword.length() == 4) {
                //两次输入一致则返回新密码
                if (firstPassword.toString().equals(secondPassword.toString())) {
                    returnResult();
                } else {
                    AnimationUtil.shake(binding.buttonBar, 10.0f, 1000L);
                    //密码不一致
                    switchStep(2);
                    // Set after switchStep(2) because switchStep overwrites errorText with the
                    // enter-password prompt.
                    binding.errorText.setText(R.string.mv_activity_change_pwd_not_match);
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            binding.errorText.setText(R.string.mv_activity_change_pwd_enter_password);

                        }
                    }, 1000);
                }
            }
        }
    }

    private void returnResult() {
        Intent intent = new Intent();
        // The caller reads the new PIN from "extra_result_pwd" when the result is RESULT_OK.
        intent.putExtra("extra_result_pwd", firstPassword.toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, then this activity handles cancel, continue and delete by
        // view id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvCancel:
                finish();
                break;
            case R.id.tvContinue:
                verifyPassword();
                break;
            case R.id.ivOperationDelete:
                // Same one-character delete as the keypad's delete branch.
                if (inputBuffer == null || inputBuffer.toString().length() <= 0) {
                    return;
                }
                inputBuffer.delete(inputBuffer.length() - 1, inputBuffer.length());
                updateDots(inputBuffer.length());
                break;
        }


    }


    /**
     * 拦截退出动作，需退回前步，而非直接退出
     */
    @Override
    public void onBackPressed() {
        // Back moves from step 3 to step 2, or from step 2 to step 1 only when an existing
        // password had to be verified; otherwise the default back runs. E.g. while setting a first
        // password, Back at step 2 leaves the screen.
        final boolean back2Step2 = step == 3;
        final boolean back2Step1 = step == 2 && !TextUtils.isEmpty(confirmPassword);

        if (!back2Step2 && !back2Step1) {
            super.onBackPressed();
            return;
        }
        switchStep(step - 1);
    }

    /**
     * 关闭软键盘
     *
     * @return 是否真实键盘被弹出
     */
    public boolean hideKeyboard() {
        // Returns false without touching the input method manager when the height heuristic sees
        // no keyboard; the returned value is that heuristic, not whether hiding worked.
        final boolean shown = isKeyboardShown(this);
        if (!shown) {
            return shown;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hiding needs an active input method and a focused view with a window token, because
        // hideSoftInputFromWindow takes that token.
        if (imm.isActive() && getCurrentFocus() != null
                && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return shown;
    }

    /**
     * 键盘是否弹出或显示出来
     *
     * @return true, 键盘显示出来了；false，默认状态没有弹出键盘。
     */
    public static boolean isKeyboardShown(Activity activity) {
        // The keyboard counts as shown when the visible frame ends above two thirds of the decor
        // height; e.g. decor height 1800 gives a threshold of 1200, so a visible bottom of 1000
        // returns true and 1800 returns false.
        if (activity == null) {
            return false;
        }
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return screenHeight * 2 / 3 > rect.bottom;
    }

    /**
     * Resizes the first child of the activity's content frame to the visible window height
     * whenever a layout pass finds that height changed.
     */
    public static class KeyboardLayoutFixer {

        private View contentView;
        private FrameLayout.LayoutParams contentParams;
        private int lastVisibleHeight;

        /**
         * The instance is not stored; the registered layout listener keeps it reachable.
         */
        public static void install(Activity activity) {
            new KeyboardLayoutFixer(activity);
        }

        private KeyboardLayoutFixer(Activity activity) {
            // Requires the content root to have a first child with FrameLayout.LayoutParams, since
            // both are cast.
            FrameLayout parentLay = (FrameLayout) activity.findViewById(android.R.id.content);
            contentView = parentLay.getChildAt(0);

            contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        public void onGlobalLayout() {
                            adjustLayout();
                        }
                    });
            contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        }

        private void adjustLayout() {
            int newVisibleHeight = getVisibleHeight();
            // The height is applied only when it changes, so requestLayout does not repeat on
            // every pass; lastVisibleHeight starts at 0, so the first layout always applies it.
            if (newVisibleHeight != lastVisibleHeight) {
                int rootViewHeight = contentView.getRootView().getHeight();
                int heightDifference = rootViewHeight - newVisibleHeight;
                // root − (root − visible) equals the visible height; e.g. root 1920 and visible
                // 1100 give a height of 1100.
                contentParams.height = rootViewHeight - heightDifference;
                contentView.requestLayout();
                lastVisibleHeight = newVisibleHeight;
            }
        }

        private int getVisibleHeight() {
            Rect r = new Rect();
            contentView.getWindowVisibleDisplayFrame(r);
            // Before Lollipop the visible height is the frame's bottom minus its top; from
            // Lollipop on it is the bottom alone, counting the area above the frame's top.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return r.bottom - r.top;
            } else {
                return r.bottom;
            }
        }

    }
}
