/*
 * Measures a staggered grid when the RecyclerView's size is not fixed on both axes. onMeasure
 * measures item views taken from the recycler through measureItem, counting padding, margins and
 * decoration insets, and records each height. It then replays placement by adding each height to
 * the shortest span, takes the tallest span as content height and clamps it to any bound in the
 * spec. The itemSize array is shared scratch state between the measuring helpers and is cleared by
 * setOrientation; a reflective flag forces decoration insets to be recomputed around each
 * measurement.
 */
package com.torlevo.ui.directorydetail.layoutmanager;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Field;

/**
 * A {@link StaggeredGridLayoutManager} that measures its children itself when the
 * RecyclerView width or height is not exactly defined, so the RecyclerView can use
 * WRAP_CONTENT for its size.
 */
public class CustomStaggredLayoutManager extends StaggeredGridLayoutManager {

    /**
     * When true, items are not measured and each position records whatever itemSize already holds;
     * it defaults to false.
     */
    private boolean skipMeasure;
    /**
     * Per-position heights from the latest measure pass, reallocated each time; positions after an
     * early break stay 0.
     */
    private int[] itemHeights;
    private int spanCount = 0;

    /**
     * Scratch [width, height] written by measureItem and initDefaultSizes and read after each
     * item, so a skipped measurement reuses the previous item's size.
     */
    private final int[] itemSize = new int[2];
    private final Rect tmpRect = new Rect();
    /**
     * Size in pixels along the scrolling axis assumed before any item has been measured.
     */
    private int defaultItemSize = 100;

    public CustomStaggredLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
        this.spanCount = spanCount;
    }

    public CustomStaggredLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.spanCount = getSpanCount();
    }

    /**
     * Mode UNSPECIFIED with size 0, so this value carries no size limit.
     */
    public static int unspecifiedMeasureSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        //get initial dimensions

        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        //check layout "stickiness" on each dimension

        final boolean wrapWidth = widthMode != View.MeasureSpec.UNSPECIFIED;
        // True for EXACTLY or AT_MOST, meaning the spec gives a size that content can be clamped
        // to.
        final boolean wrapHeight = heightMode != View.MeasureSpec.UNSPECIFIED;
        final boolean exactWidth = widthMode == View.MeasureSpec.EXACTLY;
        final boolean exactHeight = heightMode == View.MeasureSpec.EXACTLY;
        final int unspecified = unspecifiedMeasureSpec();
        // With both sizes fixed, item sizes cannot change the result, so the superclass measures
        // as usual.
        if (exactWidth && exactHeight) {
            //a shortcut to avoid any other computation
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        // Seeds itemSize only when both entries are 0, that is on first measure or after an
        // orientation change.
        initDefaultSizes(width, height, getOrientation() == LinearLayoutManager.VERTICAL);

        //need to measure each child
        recycler.clear();

        // Loops over the layout manager's item count, while adapterCount from state decides which
        // positions can actually be measured.
        final int offset = getItemCount();
        final int adapterCount = state.getItemCount();
        itemHeights = new int[getItemCount()];
        int childWidth = 0;
        int childHeight = 0;

        for (int i = 0; i < offset; i ++) {
            if (getOrientation() == LinearLayoutManager.VERTICAL) {
                if (!skipMeasure) {
                    if (i < adapterCount) {
                        // Children get the parent width across the columns and no limit along the
                        // scrolling direction.
                        measureItem(recycler, i, width, unspecified, itemSize);
                    } else {
                        fillMissingItem(i);
                    }
                }
                itemHeights[i] = itemSize[1];
                if (i == 0) {
                    // In vertical mode the first item's width stands for the whole content width.
                    childWidth = itemSize[0];
                }
                if (wrapHeight) {
                    if (childHeight >= height) {
                        break;
                    }
                }
            } else {
                //horizontal
                if (!skipMeasure) {
                    if (i < adapterCount) {
                        measureItem(recycler, i, unspecified, height, itemSize);
                    } else {
                        fillMissingItem(i);
                    }
                }
                // Horizontal content width is the running sum of item widths, and the loop stops
                // once that sum reaches the width bound.
                childWidth += itemSize[0];
                itemHeights[i] = itemSize[1];
                if (i == 0) {
                    childHeight = itemSize[1];
                }
                if (wrapWidth) {
                    if (childWidth >= width) {
                        break;
                    }
                }
            }
        }

        //place each item into the currently shortest span
        int[] spanSumHeight = new int[spanCount];
        // The first spanCount items open one span each; every later item joins the currently
        // shortest span, with ties going to the lowest index. For two spans and heights 100, 50,
        // 80 the totals become [100, 50], then [100, 130].
        for (int i = 0; i < offset; i ++) {
            if (i < spanCount) {
                spanSumHeight[i % spanCount] += itemHeights[i];
            } else {
                if (i % spanCount < spanCount) {
                    int minHeight = spanSumHeight[0];
                    int minIndex = 0;
                    for (int j = 0; j < spanCount; j++) {
                        if (minHeight > spanSumHeight[j]) {
                            minHeight = spanSumHeight[j];
                            minIndex = j;
                        }
                    }
                    spanSumHeight[minIndex] += itemHeights[i];
                }
            }
        }

        //sort span heights descending, so the tallest span comes first
        for (int i = 0; i < spanCount; i++) {
            // Bubble sort into descending order, so index 0 holds the tallest span.
            for (int j = 0; j < spanCount - i - 1; j++) {
                if (spanSumHeight[j] < spanSumHeight[j + 1]) {
                    int temp = spanSumHeight[j];
                    spanSumHeight[j] = spanSumHeight[j + 1];
                    spanSumHeight[j + 1] = temp;
                }
            }
        }

        // The tallest span sets content height; [100, 130] sorts to [130, 100] and gives 130.
        childHeight = spanSumHeight[0];
        // Padding is added, then the width is clamped to a bound if one exists; 300 of content
        // plus 16 of padding under an AT_MOST 300 gives 300.
        if (!exactWidth) {
            childWidth += getPaddingLeft() + getPaddingRight();
            if (wrapWidth) {
                width = Math.min(childWidth, width);
            } else {
                width = childWidth;
            }
        }
        if (!exactHeight) {
            childHeight += getPaddingTop() + getPaddingBottom();
            if (wrapHeight) {
                height = Math.min(childHeight, height);
            } else {
                height = childHeight;
            }
        }
        // Measured size must be set before onMeasure returns, as the override replaces the
        // superclass measurement.
        setMeasuredDimension(width, height);
    }

    /**
     * Vertical grids default items to the full parent width and defaultItemSize tall, horizontal
     * grids to defaultItemSize wide and the full parent height.
     */
    private void initDefaultSizes(int parentWidth, int parentHeight, boolean vertical) {
        if (itemSize[0] != 0 || itemSize[1] != 0) {
            return;
        }
        if (vertical) {
            itemSize[0] = parentWidth;//MATCH_PARENT behavior
            itemSize[1] = defaultItemSize;
        } else {
            itemSize[0] = defaultItemSize;
            itemSize[1] = parentHeight;
        }
    }

    /**
     * Does nothing, so a position at or beyond state's item count records whatever itemSize last
     * held.
     */
    private void fillMissingItem(int i) {
        //items beyond the state's item count are not measured
    }

    @Override
    public void setOrientation(int orientation) {
        // If this override runs during the superclass constructor, itemSize is still null because
        // field initializers run after super() returns; clearing it lets initDefaultSizes reseed
        // sizes for the new axis.
        if (itemSize != null && getOrientation() != orientation) {
            itemSize[0] = 0;
            itemSize[1] = 0;
        }
        super.setOrientation(orientation);
    }

    /**
     * Fetches the view for a position, measures it, writes its full footprint into result and
     * returns it to the recycler.
     */
    private void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] result) {
        View child;
        try {
            // A position the recycler cannot supply leaves result untouched, so the caller keeps
            // the previous size.
            child = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            return;
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

        int hPadding = getPaddingLeft() + getPaddingRight();
        int vPadding = getPaddingTop() + getPaddingBottom();

        int hMargin = lp.leftMargin + lp.rightMargin;
        int vMargin = lp.topMargin + lp.bottomMargin;
        //we must make insets dirty in order calculateItemDecorationsForChild to work
        setInsetsDirty(lp);
        calculateItemDecorationsForChild(child, tmpRect);
        int hDecoration = getRightDecorationWidth(child) + getLeftDecorationWidth(child);
        int vDecoration = getTopDecorationHeight(child) + getBottomDecorationHeight(child);

        // Padding, margins and decoration insets are subtracted as used space, so MATCH_PARENT
        // children fill only what remains.
        child.measure(
                //unspecified or padding included in parent
                getChildMeasureSpec(widthSpec, hPadding + hMargin + hDecoration, lp.width, canScrollHorizontally()),
                getChildMeasureSpec(heightSpec, vPadding + vMargin + vDecoration, lp.height, canScrollVertically())
        );

        // Decorated measured size already includes the decoration insets; margins are added so the
        // result is the full space the item takes up.
        result[0] = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
        result[1] = getDecoratedMeasuredHeight(child) + lp.bottomMargin + lp.topMargin;

        // Marking insets dirty again lets the next real layout recompute decorations instead of
        // reusing those computed here.
        setInsetsDirty(lp);
        recycler.recycleView(child);
    }

    /**
     * Looked up once and cached for all instances; a missing or inaccessible field clears
     * insetsDirtyAccessible for good, after which setInsetsDirty does nothing.
     */
    private static Field insetsDirtyField = null;
    private static boolean insetsDirtyAccessible = true;

    private static void setInsetsDirty(RecyclerView.LayoutParams lp) {
        if (!insetsDirtyAccessible) return;
        try {
            if (insetsDirtyField == null) {
                // mInsetsDirty is a private field of the support library's
                // RecyclerView.LayoutParams, reachable only through reflection.
                insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                insetsDirtyField.setAccessible(true);
            }
            insetsDirtyField.set(lp, true);
        } catch (NoSuchFieldException e) {
            disableInsetsReflection();
        } catch (IllegalAccessException e) {
            disableInsetsReflection();
        }
    }

    private static void disableInsetsReflection() {
        insetsDirtyAccessible = false;
    }
}
