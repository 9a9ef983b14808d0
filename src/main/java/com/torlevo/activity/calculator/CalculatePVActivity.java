/*
 * A calculator screen that also acts as an entry gate. The keypads build an expression in the
 * EditText, and background threads evaluate it through CalcEngine, both for a live preview and for
 * "=", posting each result back on the UI thread into textOut. Pressing "=" twice within 800 ms
 * checks the typed text against the stored real and fake passwords, or against an empty field, and
 * opens LockPVActivity for the matching account; a fingerprint match does the same for the default
 * user. The shared thread field allows one evaluation at a time. The static instance lets
 * CalculatorButtonAdapter inflate views and reach the delete button.
 */
package com.torlevo.activity.calculator;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.caculate.CalcActivityRouter;
import com.caculate.CalcHelp;
import com.caculate.CalcPageAdapter;
import com.caculate.ResultsActivity;
import com.caculate.TextViewStyler;
import com.caculate.engine.CalcEngine;
import com.caculate.engine.ResultHistory;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.BackStateManager;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.activity.BaseActivity;
import com.torlevo.ui.FingerprintFunction;
import com.torlevo.ui.locker.LockPVActivity;
import com.torlevo.util.AppPreferences;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.quavetia.commonlibrary.lifecycle.ActivityTracker;

import java.util.ArrayList;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalculatePVActivity extends BaseActivity implements FingerprintFunction.FingerprintView {
    /**
     * Set in onCreate and cleared in onDestroy only if it still points to this activity.
     */
    public static CalculatePVActivity instance;
    private static Logger logger = LoggerFactory.getLogger("CalculateActivity");

    public static void start(Context context) {
        context.startActivity(new Intent(context, CalculatePVActivity.class));
    }

    private Toolbar toolbar;

    private EditText editText;
    /**
     * Non-null while a preview or evaluate thread is running. It is set on the UI thread and
     * cleared in the posted result callback, and it blocks new previews and new "=" evaluations
     * until then.
     */
    private Thread thread; // 计算线程

    /**
     * 切换这个变量为false的时候让textWatcher不工作。
     */
    private boolean textWatcherEnabled = true;

    /**
     * Holds the cursor position across the setText call in afterTextChanged.
     */
    private int selectIndex = 0;
    private TextView textOut; // 算式预览屏幕

    private DrawerLayout drawerMain; // 侧滑栏的引用

    private ViewPager drawerViewPager; // 侧滑栏的页面
    private ArrayList<View> drawerPages; // 侧滑栏的页面
    /**
     * 删除键
     */
    public FrameLayout delete;

    /**
     * The newest result from either thread. It is copied when textOut is tapped and reset to null
     * when the input is cleared.
     */
    private String lastResult;
    private Context context;

    /**
     * Index 9 ("·") inserts "." and index 11 ("=") starts the password check and the evaluation.
     */
    private static final String[] NUMERIC_BUTTONS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "·", "0", "="};
    /**
     * Column counts by index: 1 is the numeric pad (3 columns), 2 is the operator pad (1 column),
     * 3 is the drawer function pages (3 columns).
     */
    private static final int[] SPAN = {1, 3, 1, 3};
    /**
     * Rows per grid, used by the adapter to split the grid height: numeric 4, operator 5, function
     * 5.
     */
    private static final int[] PAGE_VERTICAL = {6, 4, 5, 5};
    private static final String[] OPERATOR_BUTTONS = {"÷", "×", "-", "+"};
    /**
     * A long press on an operator button inserts the entry at the same position; the operator grid
     * has four buttons, so only the first four entries can be reached.
     */
    private static final String[] OPERATOR_BUTTONS_VICE =
            {"√", "^", "!", "()", "°", "∞", "x"};
    /**
     * Row 0 fills the first drawer page and row 1 fills any later page; the page index selects the
     * row.
     */
    private static final String[][] FUNCTION_BUTTONS = {
            {"sin", "cos", "tan", "ln", "log", "%", "π", "e", "^", "(", ")", "√"},
            {"ans", "reg", "π", "e", "F", "h", "ћ", "γ", "φ", "c", "N", "R", "K",
                    "k", "G", "Φ", "true", "false", "me", "mn", "mp"}};

    /**
     * Window in milliseconds within which a second "=" press counts as a password attempt.
     */
    final long ENTER_DEBOUNCE = 800;
    long lastEnterTime;

    private FingerprintFunction.FingerprintPresenter fingerprintHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the pads are built because CalculatorButtonAdapter inflates its views through
        // this static reference.
        instance = this;
        context = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate);
        setupToolbar();
        setupInputField();
        setupResultView();

        setupDrawer();
        setupDrawerPages();
        setupDeleteButton();

        setupNumericPad();
        setupOperatorPad();
        // Must come after setupDrawerPages, which creates the pages this loop walks, and after
        // setupDeleteButton, because the operator adapter resizes the delete button.
        setupFunctionPages();
        AnalyticsHelper.recordSimpleEvent("CalculaterPage_Show");
        // Started in onResume, stopped in onPause and detached in onDestroy.
        fingerprintHelper = new FingerprintFunction.FingerprintPresenter();
        fingerprintHelper.attach(this, this);
    }


    private void setupDeleteButton() {
        delete = (FrameLayout) findViewById(R.id.delete);
        //监听删除键
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selection, removes the character before the cursor (nothing at position
                // 0); otherwise removes the selection. For example, "12+3" with the cursor at 4
                // becomes "12+".
                Editable curEditable = editText.getText();
                int curStart = editText.getSelectionStart();
                int curEnd = editText.getSelectionEnd();
                if (curStart == curEnd) {
                    if (curStart == 0) return;
                    curEditable.delete(curStart - 1, curStart);
                } else {
                    curEditable.delete(curStart, curEnd);
                }
            }
        });
        //监听删除键长按事件
        delete.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Stops any running evaluation and clears the field; the empty text then resets
                // the preview and lastResult through the text watcher.
                CalcEngine.stop();
                editText.setText(null);
                return true;
            }
        });
    }

    private void setupResultView() {
        textOut = (TextView) findViewById(R.id.text_out);
        textOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies lastResult, which is null if nothing has been computed since the last
                // clear.
                cm.setText(CalculatePVActivity.this.lastResult);
                Snackbar.make(v, "已复制运算结果", Snackbar.LENGTH_SHORT).show();
            }
        });

        textOut.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press opens the last result in ResultsActivity instead of copying it.
                ResultsActivity.start(v.getContext(), CalculatePVActivity.this.lastResult);

                return true;

            }
        });
    }

    private void setupDrawer() {
        drawerMain = (DrawerLayout) findViewById(R.id.drawer_main);
        findViewById(R.id.drawer_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerMain.openDrawer(Gravity.END);
            }
        });
    }

    private void setupDrawerPages() {
        drawerPages = new ArrayList<>();
        drawerPages.add(new GridView(this));
        drawerViewPager = (ViewPager) this.findViewById(R.id.viewPager_drawer);
        drawerViewPager.setAdapter(new CalcPageAdapter(drawerPages));
        drawerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // On page 0 both drawers can be swiped; on other pages the end drawer is held open
                // and the start drawer held closed.
                if(position == 0) {
                    drawerMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
                    drawerMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.START);
                }
                else {
                    drawerMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, Gravity.END);
                    drawerMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.START);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs before the fingerprint check so an expired session is handled first.
        com.torlevo.util.ActivityTracker.getInstance().finishIfExpired(this);
        startFingerprintIfEnabled();
        BackStateManager.getInstance().onUnlocked();
    }

    @Override
    protected void onPause() {
        super.onPause();
        fingerprintHelper.stop();
    }


    private void startFingerprintIfEnabled() {
        // The fingerprint scan starts only when the preference allows it and a saved user exists.
        boolean fingerprintEnable = PrefManager.getInstance().getSystemKernelPref().getUnLockByFingerPrintEnable();
        if (!fingerprintEnable) {
            return;
        }

        if (AppPreferences.getUser(this) == null) {
            return;
        }
        fingerprintHelper.start();
    }

    private void setupNumericPad() {
        GridView barNumeric = (GridView) findViewById(R.id.bar_numeric);
        barNumeric.setNumColumns(SPAN[1]);
        barNumeric.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // "·"按钮插入"."
                String temp = position == 9 ? "." : NUMERIC_BUTTONS[position];
                if (temp.equals("=")) {
                    // The password check runs on every "=" and may finish this activity; the
                    // evaluation below is still started if no thread is busy.
                    verifyEnteredPassword();
                    if (CalculatePVActivity.this.thread != null) {
                        // While a thread is running, a new evaluation is refused and the snackbar
                        // offers to stop the current one.
                        Snackbar.make(view, "请等待当前运算完成", Snackbar.LENGTH_SHORT).setAction("停止运算", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CalcEngine.stop();
                            }
                        }).show();
                        return;
                    }
                    // Grey marks a pending result; EvaluateThread recolours it to pink when res[1]
                    // is "true".
                    CalculatePVActivity.this.textOut.setTextColor(0xffbdbdbd);
                    CalculatePVActivity.this.thread =
                            CalculatePVActivity.this.new EvaluateThread(editText.getText().toString());
                    CalculatePVActivity.this.thread.start();
                } else {
                    insertText(temp);
                }
            }
        });
        barNumeric.setAdapter(new CalculatorButtonAdapter(
                barNumeric, Arrays.asList(NUMERIC_BUTTONS),
                R.layout.button_numeric, PAGE_VERTICAL[1]));
    }

    private void setupOperatorPad() {
        GridView barOperator = (GridView) findViewById(R.id.bar_operator);
        barOperator.setNumColumns(SPAN[2]);
        barOperator.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 除号以"/"插入
                String temp = position == 0 ? "/" : OPERATOR_BUTTONS[position];
                insertText(position == 1 ? "×" : temp);
            }
        });
        barOperator.setOnItemLongClickListener(new GridView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Same index in the second list: ÷ gives √, × gives ^, - gives ! and + gives ().
                insertText(OPERATOR_BUTTONS_VICE[position]);
                return true;
            }
        });
        barOperator.setAdapter(new CalculatorButtonAdapter(
                barOperator, Arrays.asList(OPERATOR_BUTTONS),
                R.layout.button_operator, PAGE_VERTICAL[2]));
    }

    private void setupFunctionPages() {
        int i = 0;
        for (View view : drawerPages) {
            GridView page = (GridView) view;
            page.setNumColumns(SPAN[3]);

            if (i == 0) {
                page.setOnItemClickListener(new GridView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // With the current row 0, which has no "gamma" entry, every branch inserts
                        // the button label itself; for example, "sin" inserts "sin".
                        insertText(FUNCTION_BUTTONS[0][position].equals("gamma") ? "Γ" :
                                ((FUNCTION_BUTTONS[0][position].equals("(") || FUNCTION_BUTTONS[0][position].equals(")"))
                                        ? FUNCTION_BUTTONS[0][position] : FUNCTION_BUTTONS[0][position]));
                    }
                });

                page.setOnItemLongClickListener(new GridView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                        // A long press shows the CalcHelp description for the key instead of
                        // inserting it.
                        String key = FUNCTION_BUTTONS[0][position];
                        AlertDialog.Builder builder = new AlertDialog.Builder(CalculatePVActivity.this);
                        builder.setTitle(key);
                        builder.setMessage(CalcHelp.getDescription(key));
                        builder.setPositiveButton(getString(R.string.mv_option_ok), null);
                        builder.show();
                        return true;
                    }
                });
            } else {
                page.setOnItemClickListener(new GridView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        insertText(FUNCTION_BUTTONS[1][position]);
                    }
                });
            }
            // i picks both the label row and the layout, so there can be at most two pages, one
            // for each row of FUNCTION_BUTTONS.
            int layout = (i == 0) ? R.layout.button_function : R.layout.button_constant;
            page.setAdapter(new CalculatorButtonAdapter(page, Arrays.asList(FUNCTION_BUTTONS[i]),
                    layout, PAGE_VERTICAL[3]));
            i++;
        }
    }

    private void insertText(String str) {
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // Inserts at the cursor, or replaces the selected range when there is one.
        if (start == end) {
            editText.getText().insert(start, str);
        } else {
            editText.getText().replace(start, end, str);
        }
    }

    @Override
    public void endLoading() {

    }

    @Override
    public void setRefreshing(boolean active) {

    }

    @Override
    public void onIdentifyDone() {
        // A fingerprint match opens the default account and closes the calculator, as the real
        // password does.
        LockPVActivity.launchForAccount(this, true, MetaDataItem.UserType.USER_DEFAULT.getUserName());
        finish();
    }

    @Override
    public void onIdentifyFailed() {

    }

    @Override
    public void showErrorCode(int code) {
    }

    @Override
    public void onAttemptsLeft(int attemptsLeft) {
    }

    /**
     * 编辑框
     */
    private void setupInputField() {
        editText = (EditText) findViewById(R.id.editText); // 获取到对应的组件
        TextViewStyler.of(editText).setTextSize(28.0F).setStyle(1);
        editText.requestFocus();
        editText.requestFocusFromTouch();

        // 输入框输入东西的时候进行显示
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty input clears the preview and lastResult; the grey colour is reset only
                // when no thread will repaint it.
                if (TextUtils.isEmpty(charSequence)) {
                    if (thread == null)
                        textOut.setTextColor(0xffbdbdbd);
                    textOut.setText(null);
                    lastResult = null;
                    return;
                }
                // A preview starts only when no thread is busy, so edits made meanwhile get no
                // preview until the next change.
                if (thread == null) {
                    thread = new PreviewThread(charSequence.toString());
                    thread.start();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // afterTextChanged calls setText below, which runs this watcher again; the flag
                // makes that nested call return at once.
                if (!textWatcherEnabled) {
                    return;
                }
                //括号替换时固定括号位置
                selectIndex = editText.getSelectionStart();
                // Removes spans from the text before it is written back into the field.
                editable.clearSpans();
                //防止死循环
                textWatcherEnabled = false;
                editText.setText(editable);
                textWatcherEnabled = true;
                // If the two characters before the cursor are "()", the cursor steps back between
                // them. For example, typing "()" after "5" gives a cursor at 3, which moves to 2,
                // leaving "5(|)".
                if (selectIndex >= 2 &&
                        editable.toString().substring(selectIndex - 2, selectIndex).equals("()")) {
                    selectIndex--;
                }

                editText.setSelection(selectIndex);
            }
        });
    }

    /**
     * 设置Toolbar
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(null);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu);

        ViewGroup rl = (ViewGroup) findViewById(R.id.rlIcon);

        // A long press on the icon opens the router's target activity and closes the calculator.
        rl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent = new Intent(CalculatePVActivity.this, CalcActivityRouter.getTargetActivity());
                CalculatePVActivity.this.startActivity(intent);
                CalculatePVActivity.this.finish();
                return false;
            }
        });
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The help item consumes its click and does nothing else.
        menu.add(getString(R.string.mv_activity_lock_help)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return true;
            }
        });
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes the end drawer, resetting it to page 0 and unlocking it, then the
        // start drawer; only when both are closed does it exit.
        if (drawerMain.isDrawerOpen(Gravity.END)) {
            drawerViewPager.setCurrentItem(0);
            drawerMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
            drawerMain.closeDrawer(Gravity.END);
        } else if (drawerMain.isDrawerOpen(Gravity.START)) {
            drawerMain.closeDrawer(Gravity.START);
        } else {
            ActivityTracker.getInstance().onExit();
            super.onBackPressed(); // 退出
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return true;
    }

    /**
     * 计算线程
     */
    class EvaluateThread extends Thread implements Runnable {

        private String expression;

        public EvaluateThread(String expression) {
            this.expression = expression;
        }

        @Override
        public void run() {
            System.currentTimeMillis();
            // res[0] holds the text to show and res[1] holds a flag string.
            final String[] res = CalcEngine.evaluate(expression);
            CalculatePVActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When the flag is "true", the text is shown in pink and not stored. Otherwise
                    // it goes to ResultHistory and is shown, or opened in ResultsActivity when it
                    // exceeds 1000 bytes in the default charset.
                    if (res[1].equals("true")) {
                        textOut.setTextColor(0xffff4081);
                        textOut.setText(res[0]);
                    } else {
                        ResultHistory.add(res[0]);
                        if (res[0].getBytes().length > 1000) {
                            ResultsActivity.start(context, res[0]);
                        } else {
                            textOut.setText(res[0]);
                        }
                    }
                    lastResult = res[0];
                    // Cleared here on the UI thread, so the next evaluation can start only after
                    // this result is shown.
                    CalculatePVActivity.this.thread = null;
                }
            });
        }
    }

    public static boolean isNumeric(String str){
        // Accepts only ASCII digits 0–9 (codes 48–57): "12" is true, while "1.5", "-3" and "" are
        // false.
        if(TextUtils.isEmpty(str)) { // 空保护
            return false;
        }
        char[] chars = str.toCharArray();
        for(int i=0; i<chars.length; i++){
            if(chars[i]<48 || chars[i]>57) { // 遇到非数字字符返回false
                return false;
            }
        }
        return true;
    }

    /**
     * 实时预览线程
     */
    class PreviewThread extends Thread implements Runnable {

        private String expression;

        public PreviewThread(String expression) {
            this.expression = expression;
        }

        @Override
        public void run() {
            final String[] res = CalcEngine.evaluate(expression);
            CalculatePVActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    textOut.setTextColor(0xffbdbdbd);
                    // The preview is applied only if the field is still non-empty, and only short,
                    // all-digit results are shown; lastResult is updated even when nothing is
                    // shown.
                    if (!TextUtils.isEmpty(editText.getText())) {
                        if(res[0].getBytes().length <= 1000 && isNumeric(res[0])) { // 只预览纯数字结果
                            textOut.setText(res[0]);
                        }
                        lastResult = res[0];
                    }
                    CalculatePVActivity.this.thread = null;
                }
            });
        }
    }

    /**
     * 验证是否可以进入系统
     *
     */
    private void verifyEnteredPassword() {
        long now = System.currentTimeMillis();
        // True only when this press comes within 800 ms of the previous one. Presses at 0 and 500
        // ms check the password, but presses at 0 and 900 ms do not. lastEnterTime is updated on
        // every press.
        final boolean canVerifyPwd = (now - lastEnterTime) < ENTER_DEBOUNCE;
        lastEnterTime = now;
        logger.debug("verifyEnterMain,canVerifyPwd:{}", canVerifyPwd);
        if (!canVerifyPwd) {
            return;
        }
        // Empty input opens the lock screen without an account, the real password opens the
        // default user and the fake password opens the decoy user; any other text does nothing.
        if(TextUtils.isEmpty(editText.getText().toString())) {
            LockPVActivity.launch(this);
            finish();
        }
        else if(editText.getText().toString().equals(PrefManager.getInstance().getSystemKernelPref().getPassword())) {
            LockPVActivity.launchForAccount(this, true, MetaDataItem.UserType.USER_DEFAULT.getUserName());
            finish();
        }
        else if (editText.getText().toString().equals(PrefManager.getInstance().getSystemKernelPref().getFakePassword())){
            LockPVActivity.launchForAccount(this, true, MetaDataItem.UserType.USER_FAKEER.getUserName());
            finish();
        }
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        fingerprintHelper.detach();
        // Clears the static reference only if a newer instance has not already replaced it.
        if (instance == this) {
            instance = null;
        }
    }

}
