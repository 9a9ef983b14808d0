/*
 * Builds a vertical grid of two rows of square tool tiles. Each tile is a HotToolWidget that hides
 * its own badge when tapped and passes the tap to one shared ToolActionListener. init works out
 * the tile size from the screen width, creates both horizontal rows and the tiles, then lays them
 * out through showAllTools. The show methods empty both rows and re-add tiles through addTool,
 * which fills the first row up to three tiles before using the second. refreshTools asks every
 * tile to recompute its badge, so callers can switch layouts or refresh badges without recreating
 * tiles.
 */
package com.torlevo.ui.me3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torlevo.util.DisplayUtils;

/**
 * 热门工具的网格视图
 */

public class HotToolsGridWidget extends LinearLayout{

    private LinearLayout firstToolRow;

    private LinearLayout secondToolRow;

    /**
     * Side length in pixels of every tile. It is assigned only in init, from the screen width at
     * construction time.
     */
    private int mHeight;

    public HotToolsGridWidget(Context context) {
        super(context);
        init();
    }



    public HotToolsGridWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotToolsGridWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Receives tile taps. It may be null, in which case a tap only hides that tile's badge.
     */
    private ToolActionListener actionListener;

    /**
     * 设置行为监听
     */
    public void setOnActionListener(ToolActionListener listener){
        this.actionListener = listener;
    }

    /**
     * Example: if dpToPx turns the 60 dp of side margins into 180 px on a 1080 px wide screen,
     * usable width is 900 px and each tile is 300 px square.
     */
    private void init(){
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        int horiMargin = 30;

        float horiMargins = DisplayUtils.dpToPx(getContext(),horiMargin*2);

        float usableWidth = screenWidth - horiMargins;

        // The tile width is a third of the usable width, and the height uses the same value, so
        // tiles are square.
        mHeight = (int)(usableWidth/3);


        setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        firstToolRow = new LinearLayout(getContext());
        firstToolRow.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(firstToolRow,params);

        secondToolRow = new LinearLayout(getContext());
        secondToolRow.setOrientation(LinearLayout.HORIZONTAL);
        // A fresh LayoutParams is needed because the first instance now belongs to firstToolRow.
        // Setting topMargin on it would push the first row down too.
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DisplayUtils.dpToPx(getContext(),15);
        this.addView(secondToolRow,params);

        // showAllTools adds the tile fields to the rows, so the tiles must exist before it runs.
        initTools();

        showAllTools();
    }

    private HotToolWidget iconDisguiseTool;

    private HotToolWidget intruderTool;

    //第二个世界
    private HotToolWidget fakePasswordTool;

    private HotToolWidget shakeCloseTool;

    private HotToolWidget fingerprintTool;

    private HotToolWidget randomKeyboardTool;

    /**
     * Creates each of the six tiles once. Every click handler hides that tile's badge before
     * checking for a listener, so the badge clears even when no listener is set.
     */
    private void initTools(){
        iconDisguiseTool = new HotToolWidget(getContext());
        iconDisguiseTool.showChangeIconItem();
        iconDisguiseTool.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iconDisguiseTool.setBadgeVisible(false);
                if (actionListener != null){
                    actionListener.onIconDisguiseClick();
                }
            }
        });

        intruderTool = new HotToolWidget(getContext());
        intruderTool.showIntruderItem();
        intruderTool.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                intruderTool.setBadgeVisible(false);
                if (actionListener != null){
                    actionListener.onIntruderClick();
                }
            }
        });

        fakePasswordTool = new HotToolWidget(getContext());
        fakePasswordTool.showSecondWorldItem();
        fakePasswordTool.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fakePasswordTool.setBadgeVisible(false);
                if (actionListener != null){
                    actionListener.onFakePasswordClick();
                }
            }
        });

        shakeCloseTool = new HotToolWidget(getContext());
        shakeCloseTool.showShakeCloseItem();
        shakeCloseTool.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shakeCloseTool.setBadgeVisible(false);
                if (actionListener != null){
                    actionListener.onShakeCloseClick();
                }
            }
        });

        fingerprintTool = new HotToolWidget(getContext());
        fingerprintTool.showFingerprintItem();
        fingerprintTool.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fingerprintTool.setBadgeVisible(false);
                if (actionListener != null){
                    actionListener.onFingerprintClick();
                }
            }
        });

        randomKeyboardTool = new HotToolWidget(getContext());
        randomKeyboardTool.showRandomKeyboardItem();
        randomKeyboardTool.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                randomKeyboardTool.setBadgeVisible(false);
                if (actionListener != null){
                    actionListener.onRandomKeyboardClick();
                }
            }
        });
    }

    /**
     * Appends to the first row until it holds three tiles, then to the second. Once both hold
     * three, any further tile is not added. With five tiles, as in showToolsWithoutFingerprint,
     * the second row gets two.
     */
    private void addTool(HotToolWidget toolWidget){
        if (firstToolRow.getChildCount() < 3){
            addToolToRow(firstToolRow,firstToolRow.getChildCount(),toolWidget);
        }else if (secondToolRow.getChildCount() < 3){
            addToolToRow(secondToolRow,secondToolRow.getChildCount(),toolWidget);
        }
    }

    /**
     * index is the tile's position within its row. Positions 0 and 1 get a 15 dp right margin; the
     * third tile (index 2) gets none, so the row ends flush.
     */
    private void addToolToRow(LinearLayout row,int index, HotToolWidget toolWidget){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mHeight,mHeight);
        if(index <= 1){
            params.rightMargin = DisplayUtils.dpToPx(getContext(),15);
        }
        row.addView(toolWidget,params);
    }

    /**
     * 显示所有工具
     */
    public void showAllTools(){
        // Emptying both rows resets the child counts that addTool reads. It also detaches the
        // tiles, since Android refuses to add a view that still has a parent.
        firstToolRow.removeAllViews();
        secondToolRow.removeAllViews();

        // The call order sets the positions: the first three calls fill the top row left to right,
        // and the rest go to the bottom row.
        addTool(iconDisguiseTool);
        addTool(intruderTool);
        addTool(fakePasswordTool);

        addTool(shakeCloseTool);
        addTool(fingerprintTool);
        addTool(randomKeyboardTool);
    }

    /**
     * 显示不包含指纹工具的工具
     */
    public void showToolsWithoutFingerprint(){
        // The same as showAllTools but skips fingerprintTool, which keeps its click handler and
        // badge refresh but sits in no row.
        firstToolRow.removeAllViews();
        secondToolRow.removeAllViews();

        addTool(iconDisguiseTool);
        addTool(intruderTool);
        addTool(fakePasswordTool);

        addTool(shakeCloseTool);
        addTool(randomKeyboardTool);
    }

    /**
     * 刷新所有的元素的badge状况
     */
    public void refreshTools(){
        // Refreshes badges on all six tiles, including fingerprintTool when it is not shown.
        iconDisguiseTool.refreshChangeIconBadge();
        intruderTool.refreshIntruderBadge();
        fakePasswordTool.refreshSecondWorldBadge();
        shakeCloseTool.refreshShakeCloseBadge();
        fingerprintTool.refreshFingerprintBadge();
        randomKeyboardTool.refreshRandomKeyboardBadge();
    }


    /**
     * One callback per tile, invoked from the tile's click handler after its badge has been
     * hidden.
     */
    public interface ToolActionListener{
        void onIconDisguiseClick();
        void onIntruderClick();
        void onFakePasswordClick();
        void onShakeCloseClick();
        void onFingerprintClick();
        void onRandomKeyboardClick();
    }
}
