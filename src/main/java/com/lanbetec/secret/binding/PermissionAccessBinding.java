/*
 * Holds typed references to the views of a permission request screen: an access button, a cover
 * image, a top content area and four permission item widgets. A subclass passes each view to the
 * protected constructor, which forwards the binding component, root and field count to
 * ViewDataBinding and then stores the views.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.torlevo.widget2.RequestPermissionItemWidget;

public abstract class PermissionAccessBinding extends ViewDataBinding {
    @NonNull
    public final Button accessButton;
    @NonNull
    public final ConstraintLayout topContentLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RequestPermissionItemWidget backAndStorePermission;
    @NonNull
    public final RequestPermissionItemWidget intruderPermission;
    @NonNull
    public final RequestPermissionItemWidget morePermission;
    @NonNull
    public final RequestPermissionItemWidget readPhotoPermission;
    /**
     * The four permission widgets share one type and arrive in the order back-and-store, intruder,
     * more, read-photo. Only this order keeps them apart, because a swap still compiles.
     */
    protected PermissionAccessBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button accessButton, ConstraintLayout topContentLayout, ImageView coverImage, RequestPermissionItemWidget backAndStorePermission, RequestPermissionItemWidget intruderPermission, RequestPermissionItemWidget morePermission, RequestPermissionItemWidget readPhotoPermission) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accessButton = accessButton;
        this.topContentLayout = topContentLayout;
        this.coverImage = coverImage;
        this.backAndStorePermission = backAndStorePermission;
        this.intruderPermission = intruderPermission;
        this.morePermission = morePermission;
        this.readPhotoPermission = readPhotoPermission;
    }
}
