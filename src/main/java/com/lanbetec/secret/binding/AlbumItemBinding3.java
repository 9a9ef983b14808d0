/*
 * Holds sixteen views of an album directory row as public final fields: a name label, a select-all
 * image with its state text, a bottom container, six frame containers, five media item widgets and
 * one more-item widget. Each is set once from the protected constructor. The constructor's
 * argument order matches both the field order and the slots AlbumItemBindingImpl2 casts.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.activity.album.widget.MediaItemWidget;
import com.torlevo.activity.album.widget.MoreItemWidget;

/**
 * Views of layout_album_directory_widget that the callers read, as final fields set once by the
 * constructor of AlbumItemBindingImpl2.
 */
public abstract class AlbumItemBinding3 extends ViewDataBinding {
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final TextView directoryNameText;
    /**
     * frameContainer1 to frameContainer6 come from slots 3 to 8 of the subclass's bindings array,
     * in number order.
     */
    @NonNull
    public final FrameLayout frameContainer1;
    @NonNull
    public final FrameLayout frameContainer2;
    @NonNull
    public final FrameLayout frameContainer3;
    @NonNull
    public final FrameLayout frameContainer4;
    @NonNull
    public final FrameLayout frameContainer5;
    @NonNull
    public final FrameLayout frameContainer6;
    /**
     * mediaItemWidget1 to mediaItemWidget5 come from slots 9 to 13.
     */
    @NonNull
    public final MediaItemWidget mediaItemWidget1;
    @NonNull
    public final MediaItemWidget mediaItemWidget2;
    @NonNull
    public final MediaItemWidget mediaItemWidget3;
    @NonNull
    public final MediaItemWidget mediaItemWidget4;
    @NonNull
    public final MediaItemWidget mediaItemWidget5;
    /**
     * Slot 14, between the media widgets and the selection views.
     */
    @NonNull
    public final MoreItemWidget moreItemWidget;
    /**
     * Slots 15 and 16 hold selectAllImage and selectStateText.
     */
    @NonNull
    public final ImageView selectAllImage;
    @NonNull
    public final TextView selectStateText;

    /**
     * The sixteen positional arguments repeat types, with six FrameLayouts and five
     * MediaItemWidgets, so a reordered call still compiles but stores views in the wrong fields.
     */
    protected AlbumItemBinding3(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout bottomContainer, TextView directoryNameText, FrameLayout frameContainer1, FrameLayout frameContainer2, FrameLayout frameContainer3, FrameLayout frameContainer4, FrameLayout frameContainer5, FrameLayout frameContainer6, MediaItemWidget mediaItemWidget1, MediaItemWidget mediaItemWidget2, MediaItemWidget mediaItemWidget3, MediaItemWidget mediaItemWidget4, MediaItemWidget mediaItemWidget5, MoreItemWidget moreItemWidget, ImageView selectAllImage, TextView selectStateText) {
        super(_bindingComponent, _root, _localFieldCount);
        // bottomContainer is slot 1 and directoryNameText slot 2.
        this.bottomContainer = bottomContainer;
        this.directoryNameText = directoryNameText;
        this.frameContainer1 = frameContainer1;
        this.frameContainer2 = frameContainer2;
        this.frameContainer3 = frameContainer3;
        this.frameContainer4 = frameContainer4;
        this.frameContainer5 = frameContainer5;
        this.frameContainer6 = frameContainer6;
        this.mediaItemWidget1 = mediaItemWidget1;
        this.mediaItemWidget2 = mediaItemWidget2;
        this.mediaItemWidget3 = mediaItemWidget3;
        this.mediaItemWidget4 = mediaItemWidget4;
        this.mediaItemWidget5 = mediaItemWidget5;
        this.moreItemWidget = moreItemWidget;
        this.selectAllImage = selectAllImage;
        this.selectStateText = selectStateText;
    }
}
