/*
 * A View that only carries a tab's position, icon and text as public fields, with no drawing or
 * layout of its own.
 */
package com.quavetia.commonlibrary.widget.xtab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class XTabItem extends View {
    public int position;
    public Drawable mIcon;
    public CharSequence mText;

    public XTabItem(Context context) {
        super(context);
    }
}
