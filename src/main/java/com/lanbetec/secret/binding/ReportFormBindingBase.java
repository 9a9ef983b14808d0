/*
 * Gives the report form's thirteen views public final names, set once from the subclass
 * constructor's arguments and never reassigned. The form's root layout is not here; the subclass
 * keeps it privately. headerLine and lineBelowEmail are typed as plain View because the subclass
 * casts their slots only to View.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.ui.feedback.widget.WidgetCustomCheckBox;

public abstract class ReportFormBindingBase extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    @NonNull
    public final WidgetCustomCheckBox suggestionCheckBox;

    @NonNull
    public final WidgetCustomCheckBox issueCheckBox;

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final EditText emailEdit;

    @NonNull
    public final FrameLayout backFrame;

    @NonNull
    public final ImageView backImage;

    /**
     * Typed as View rather than a widget class, so only View methods are available on it.
     */
    @NonNull
    public final View headerLine;

    @NonNull
    public final LinearLayout emailLayout;

    @NonNull
    public final RelativeLayout topContainer;

    @NonNull
    public final TextView reportLostText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View lineBelowEmail;

    /**
     * Thirteen view parameters follow localFieldCount, and several share a type (two EditText, two
     * TextView, two View, two WidgetCustomCheckBox). The subclass must therefore match positions
     * exactly, because the compiler accepts a swapped pair.
     */
    protected ReportFormBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, Button submitButton, WidgetCustomCheckBox suggestionCheckBox, WidgetCustomCheckBox issueCheckBox, EditText contentEdit, EditText emailEdit, FrameLayout backFrame, ImageView backImage, View headerLine, LinearLayout emailLayout, RelativeLayout topContainer, TextView reportLostText, TextView titleText, View lineBelowEmail) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.suggestionCheckBox = suggestionCheckBox;
        this.issueCheckBox = issueCheckBox;
        this.contentEdit = contentEdit;
        this.emailEdit = emailEdit;
        this.backFrame = backFrame;
        this.backImage = backImage;
        this.headerLine = headerLine;
        this.emailLayout = emailLayout;
        this.topContainer = topContainer;
        this.reportLostText = reportLostText;
        this.titleText = titleText;
        this.lineBelowEmail = lineBelowEmail;
    }
}
