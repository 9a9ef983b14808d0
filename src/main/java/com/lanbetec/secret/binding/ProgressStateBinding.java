/*
 * Gives callers typed, final references to twelve views of one layout: a button, a progress bar,
 * two images and two text views, held in ConstraintLayout and FrameLayout containers. A subclass
 * finds the views and passes them in. The constructor hands the component, root and observed-field
 * count to ViewDataBinding and stores each reference once.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class ProgressStateBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button okButton;
    @NonNull
    public final ConstraintLayout doneContainer;
    /**
     * ProgressStateBindingImpl fills progressContainer from R.id.clProgressContainer and
     * doneContainer from R.id.clDoneContainer. Both are ConstraintLayouts, like topContainer.
     */
    @NonNull
    public final ConstraintLayout progressContainer;
    @NonNull
    public final FrameLayout stateContainer;
    @NonNull
    public final FrameLayout stateIconContainer;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ImageView doneImage;
    @NonNull
    public final ImageView progressImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout topContainer;
    @NonNull
    public final TextView indicatorText;
    @NonNull
    public final TextView resultText;

    /**
     * Several parameters share a type: three ConstraintLayouts, three FrameLayouts, two ImageViews
     * and two TextViews. A subclass must keep this exact order, since swapping two of the same
     * type still compiles but binds the wrong view.
     */
    protected ProgressStateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button okButton,
                                   ConstraintLayout doneContainer, ConstraintLayout progressContainer, FrameLayout stateContainer, FrameLayout stateIconContainer,
                                   FrameLayout adContainer, ImageView doneImage, ImageView progressImage, ProgressBar progressBar,
                                   ConstraintLayout topContainer, TextView indicatorText, TextView resultText) {
        super(bindingComponent, root, localFieldCount);
        this.okButton = okButton;
        this.doneContainer = doneContainer;
        this.progressContainer = progressContainer;
        this.stateContainer = stateContainer;
        this.stateIconContainer = stateIconContainer;
        this.adContainer = adContainer;
        this.doneImage = doneImage;
        this.progressImage = progressImage;
        this.progressBar = progressBar;
        this.topContainer = topContainer;
        this.indicatorText = indicatorText;
        this.resultText = resultText;
    }
}
