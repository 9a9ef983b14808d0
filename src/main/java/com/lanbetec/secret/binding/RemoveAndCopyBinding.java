/*
 * Gives typed, final references to twenty-one views of one layout. These are a toolbar, a back
 * button and its RelativeLayout, two cards, two checkboxes, eleven text views, two plain spacer
 * views and a confirm button. A subclass finds the views and passes them in. The constructor hands
 * the binding plumbing to ViewDataBinding and stores each reference once.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RemoveAndCopyBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button confirmButton;
    /**
     * The subclass fills copyCheckBox from R.id.chbCopyAndHide and removeCheckBox from
     * R.id.chbRemoveAndHide.
     */
    @NonNull
    public final CheckBox copyCheckBox;
    @NonNull
    public final CheckBox removeCheckBox;
    /**
     * copyCard likewise comes from R.id.cvCopyAndHide, and removeCard from R.id.cvRemoveAndHide.
     */
    @NonNull
    public final CardView copyCard;
    @NonNull
    public final CardView removeCard;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RelativeLayout backLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    /**
     * The three advantage fields come from R.id.txtViewAdavantage, R.id.txtViewAdavantageV1 and
     * R.id.txtViewAdavantageV2. The three disAdvantage fields follow the same pattern with the
     * R.id.txtViewDisAdavantage ids.
     */
    @NonNull
    public final TextView advantageText;
    @NonNull
    public final TextView advantageV1Text;
    @NonNull
    public final TextView advantageV2Text;
    @NonNull
    public final TextView copyTipsText;
    @NonNull
    public final TextView copyTitleText;
    @NonNull
    public final TextView disAdvantageText;
    @NonNull
    public final TextView disAdvantageV1Text;
    @NonNull
    public final TextView disAdvantageV2Text;
    @NonNull
    public final TextView removeTipsText;
    @NonNull
    public final TextView removeTitleText;
    /**
     * gapView and gapView1 are typed only as View. They come from R.id.viewGap and R.id.viewGap1.
     */
    @NonNull
    public final View gapView;
    @NonNull
    public final View gapView1;

    /**
     * Parameters are grouped by type, not by layout position. With eleven TextViews in a row, the
     * compiler cannot catch a swap, so a subclass must pass views in exactly this order.
     */
    protected RemoveAndCopyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button confirmButton,
                                   CheckBox copyCheckBox, CheckBox removeCheckBox, CardView copyCard, CardView removeCard,
                                   ImageButton backButton, RelativeLayout backLayout, Toolbar toolbar, TextView titleText,
                                   TextView advantageText, TextView advantageV1Text, TextView advantageV2Text, TextView copyTipsText,
                                   TextView copyTitleText, TextView disAdvantageText, TextView disAdvantageV1Text, TextView disAdvantageV2Text,
                                   TextView removeTipsText, TextView removeTitleText, View gapView, View gapView1) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.copyCheckBox = copyCheckBox;
        this.removeCheckBox = removeCheckBox;
        this.copyCard = copyCard;
        this.removeCard = removeCard;
        this.backButton = backButton;
        this.backLayout = backLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.advantageText = advantageText;
        this.advantageV1Text = advantageV1Text;
        this.advantageV2Text = advantageV2Text;
        this.copyTipsText = copyTipsText;
        this.copyTitleText = copyTitleText;
        this.disAdvantageText = disAdvantageText;
        this.disAdvantageV1Text = disAdvantageV1Text;
        this.disAdvantageV2Text = disAdvantageV2Text;
        this.removeTipsText = removeTipsText;
        this.removeTitleText = removeTitleText;
        this.gapView = gapView;
        this.gapView1 = gapView1;
    }
}
