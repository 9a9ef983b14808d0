/*
 * Carries the views of the file-loss feedback tip that callers read: a close icon, confirm and
 * description texts, four WidgetCustomCheckBox options and a free-text reason field. The
 * constructor stores each one once as a public final field, and its subclass calls that
 * constructor after looking the views up.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.ui.feedback.widget.WidgetCustomCheckBox;

/**
 * Views of layout_widget_tip_filelost that the callers read, as final fields set once by the
 * constructor of FeedbackBindingImpl.
 */
public abstract class FeedbackBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final WidgetCustomCheckBox didNothingBox;
    @NonNull
    public final WidgetCustomCheckBox factoryResetBox;
    @NonNull
    public final WidgetCustomCheckBox formatSdBox;
    @NonNull
    public final EditText reasonEdit;
    @NonNull
    public final WidgetCustomCheckBox useCleanBox;

    protected FeedbackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView closeIcon, TextView confirmButton, TextView descriptionView, WidgetCustomCheckBox didNothingBox, WidgetCustomCheckBox factoryResetBox, WidgetCustomCheckBox formatSdBox, EditText reasonEdit, WidgetCustomCheckBox useCleanBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.confirmButton = confirmButton;
        this.descriptionView = descriptionView;
        this.didNothingBox = didNothingBox;
        this.factoryResetBox = factoryResetBox;
        this.formatSdBox = formatSdBox;
        this.reasonEdit = reasonEdit;
        this.useCleanBox = useCleanBox;
    }
}
