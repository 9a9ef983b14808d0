/*
 * Holds typed references to the thirteen views of a media selection screen, several of which come
 * in left and right pairs, so callers use fields instead of id lookups. A concrete subclass passes
 * every view to the protected constructor. The constructor forwards the binding component, root
 * and observed-field count to ViewDataBinding, then stores each view in a final field.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.widget.SelectionHelperView;

public abstract class MediaSelectionBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final FrameLayout rightContainer;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final SelectionHelperView selectionHelper;
    @NonNull
    public final TextView titleText;
    /**
     * The left and right parameters share types: two Buttons, two FrameLayouts, two ImageViews and
     * two LinearLayouts. A subclass that swaps a pair still compiles, so only the argument order
     * keeps each side on its own field.
     */
    protected MediaSelectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, Button leftButton, Button rightButton, RelativeLayout containerLayout, FrameLayout leftContainer, FrameLayout rightContainer, ImageView leftIcon, ImageView rightIcon, LinearLayout leftPanel, LinearLayout rightPanel, RecyclerView itemList, SelectionHelperView selectionHelper, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.containerLayout = containerLayout;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.itemList = itemList;
        this.selectionHelper = selectionHelper;
        this.titleText = titleText;
    }
}
