/*
 * Holds typed references to the views of a recycle bin screen: a toolbar with back and title,
 * edit-mode and select-all icons, a list with an empty-state container, and a bottom bar holding
 * delete and restore buttons. A subclass passes each view to the protected constructor. The
 * constructor forwards the binding component, root and field count to ViewDataBinding and then
 * stores the views in final fields.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RecycleBinBinding extends ViewDataBinding {
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final Button unRecycleButton;
    @NonNull
    public final FrameLayout bottomContainer;
    /**
     * Paired with recyclerContainer: one wraps the empty-state tip and the other wraps the list,
     * as separate views.
     */
    @NonNull
    public final RelativeLayout emptyContainer;
    @NonNull
    public final FrameLayout recyclerContainer;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView editModeIcon;
    @NonNull
    public final ImageView selectAllIcon;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout backLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView emptyTipsText;
    /**
     * Five parameter types appear twice: Button, FrameLayout, ImageView, RelativeLayout and
     * TextView. For example, deleteButton precedes unRecycleButton and titleText precedes
     * emptyTipsText. A subclass that swaps either pair still compiles, so argument order is the
     * only thing keeping the fields correct.
     */
    protected RecycleBinBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button deleteButton, Button unRecycleButton, FrameLayout bottomContainer, RelativeLayout emptyContainer, FrameLayout recyclerContainer, ImageButton backButton, ImageView editModeIcon, ImageView selectAllIcon, LinearLayout buttonContainer, RecyclerView recyclerView, RelativeLayout backLayout, Toolbar toolbar, TextView titleText, TextView emptyTipsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.unRecycleButton = unRecycleButton;
        this.bottomContainer = bottomContainer;
        this.emptyContainer = emptyContainer;
        this.recyclerContainer = recyclerContainer;
        this.backButton = backButton;
        this.editModeIcon = editModeIcon;
        this.selectAllIcon = selectAllIcon;
        this.buttonContainer = buttonContainer;
        this.recyclerView = recyclerView;
        this.backLayout = backLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.emptyTipsText = emptyTipsText;
    }
}
