/*
 * Shows a list of DirectoryMetaDataItem entries in a PopupWindow placed relative to a given view,
 * together with a create-folder control. setItems fills the list and sizes it, and show opens the
 * popup once. A row click, the create-folder click, a click on the widget itself or an outside
 * touch closes it. The listener hears onDirectorySelected or onConfirm before the popup closes,
 * and onDismissed whenever it closes. popupWindow is non-null only while a popup is open, which
 * keeps repeated show calls from stacking windows.
 */
package com.torlevo.ui.mediaselector.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.lanbetec.secret.binding.CoverTitleBaseBinding;
import com.lanbetec.secret.binding.HomeFolderBinding;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.torlevo.util.DisplayUtils;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

import java.util.Iterator;
import java.util.List;

public class DirectoryPopupWidget extends FrameLayout {
    private HomeFolderBinding binding;
    private DirectoryPopupWidget.DirectoryPickerAdapter adapter;
    private DirectoryPopupWidget.OnDirectoryActionListener listener;
    /**
     * Handle to the open popup; null whenever none is showing.
     */
    PopupWindow popupWindow;

    public DirectoryPopupWidget(@NonNull Context context) {
        super(context);
        this.init();
    }

    private void init() {
        // Inflates the layout directly into this FrameLayout, so the widget itself becomes the
        // popup's content.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.widget_directory_list, this, true);
        this.binding.clCreateFolder.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (DirectoryPopupWidget.this.listener != null) {
                    DirectoryPopupWidget.this.listener.onConfirm();
                }

                DirectoryPopupWidget.this.dismiss();
            }
        });
        this.adapter = new DirectoryPopupWidget.DirectoryPickerAdapter(this.getContext());
        // A row click reports the tapped directory, then closes the popup.
        this.adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
                if (DirectoryPopupWidget.this.listener != null) {
                    DirectoryPopupWidget.this.listener.onDirectorySelected((DirectoryMetaDataItem) item);
                }

                DirectoryPopupWidget.this.dismiss();
            }
        });
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.clCreateFolder.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (DirectoryPopupWidget.this.listener != null) {
                    DirectoryPopupWidget.this.listener.onConfirm();
                }

                DirectoryPopupWidget.this.dismiss();
            }
        });
    }

    /**
     * Every item is cleared before selected is flagged, so selected ends up the only checked
     * entry; it is flagged even when it is not in items. The flags are written on the caller's own
     * objects.
     */
    public void setItems(List<DirectoryMetaDataItem> items, DirectoryMetaDataItem selected) {
        if (items != null) {
            Iterator<DirectoryMetaDataItem> iterator = items.iterator();

            while (iterator.hasNext()) {
                DirectoryMetaDataItem item = iterator.next();
                item.selected = false;
            }
        }

        if (selected != null) {
            selected.selected = true;
        }

        // The adapter is emptied before refilling, so rows from an earlier list never remain.
        this.adapter.clear();
        this.adapter.addItems(items);
        this.adapter.notifyDataSetChanged();
        android.view.ViewGroup.LayoutParams layoutParams = this.binding.contentContainer.getLayoutParams();
        // Container height grows by 50dp per row up to five rows and is capped at 300dp beyond
        // that; e.g. 3 items ask for toPx(150), and 8 items ask for toPx(300).
        if (items.size() <= 5) {
            layoutParams.height = DisplayUtils.toPx(this.getContext(), items.size() * 50);
        } else {
            layoutParams.height = DisplayUtils.toPx(this.getContext(), 300.0F);
        }

        this.binding.contentContainer.setLayoutParams(layoutParams);
    }

    public void show(View positionView) {
        // Does nothing while a popup is already open, because popupWindow is cleared only on
        // dismissal.
        if (this.popupWindow == null) {
            // The widget is measured before it is shown, so its height can size the window and the
            // vertical offset.
            this.measure(0, 0);
            int height = this.getMeasuredHeight();
            // Clicking the widget's own area closes the popup.
            this.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (DirectoryPopupWidget.this.popupWindow != null) {
                        DirectoryPopupWidget.this.popupWindow.dismiss();
                    }

                }
            });
            this.popupWindow = new PopupWindow(this, -1, height);
            // Outside touchable and focusable, so a touch outside the popup can close it.
            this.popupWindow.setOutsideTouchable(true);
            this.popupWindow.setFocusable(true);
            int[] location = new int[2];
            positionView.getLocationOnScreen(location);
            // y is the anchor's screen top minus the popup height; e.g. an anchor at y = 1500 with
            // a 400-pixel popup gives 1100.
            this.popupWindow.showAtLocation(positionView, 51, 0, location[1] - height);
            // Fires on every close path, including dismiss(), and clears popupWindow so the next
            // show builds a fresh window.
            this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public void onDismiss() {
                    if (DirectoryPopupWidget.this.listener != null) {
                        DirectoryPopupWidget.this.listener.onDismissed();
                    }

                    DirectoryPopupWidget.this.popupWindow = null;
                }
            });
        }

    }

    /**
     * popupWindow.dismiss() runs the dismiss listener, which reports onDismissed; the method does
     * nothing when no popup is open.
     */
    public void dismiss() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
            this.popupWindow = null;
        }

    }

    public void setOnActionListener(DirectoryPopupWidget.OnDirectoryActionListener listener) {
        this.listener = listener;
    }

    /**
     * Binds DirectoryMetaDataItem objects to DirectoryItemHolder rows, with creation and binding
     * as separate overridable steps.
     */
    private static class DirectoryPickerAdapter extends BaseRecyclerAdapter {
        public DirectoryPickerAdapter(Context context) {
            super(context);
        }

        @Override
        protected void onBindItem(RecyclerView.ViewHolder viewHolder, Object obj, int position) {
            this.bindHolder((DirectoryPopupWidget.DirectoryItemHolder) viewHolder, (DirectoryMetaDataItem) obj, position);
        }

        protected void bindHolder(DirectoryPopupWidget.DirectoryItemHolder holder, DirectoryMetaDataItem item, int position) {
            holder.bindDirectory(item, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return this.createItemViewHolder(parent, viewType);
        }

        public DirectoryPopupWidget.DirectoryItemHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new DirectoryPopupWidget.DirectoryItemHolder(parent);
        }
    }

    private static class DirectoryItemHolder extends BindingViewHolder {
        public DirectoryItemHolder(ViewGroup parent) {
            super(parent, R.layout.item_new_directorylist_in_mediaselect);
        }

        @Override
        public void bind(Object obj, int position) {
            this.bindDirectory((DirectoryMetaDataItem) obj, position);
        }

        /**
         * The check icon follows item.selected as set by setItems. With a positive total count the
         * cover loads from cache by path id, center-cropped at 100 by 100; otherwise a default
         * folder icon is stretched with FIT_XY. The scale type is set in both branches because a
         * recycled row keeps the previous one.
         */
        public void bindDirectory(DirectoryMetaDataItem item, int position) {
            ((CoverTitleBaseBinding) this.binding).titleText.setText(item.name);
            ((CoverTitleBaseBinding) this.binding).countText.setText("" + item.getItemTotal());
            ((CoverTitleBaseBinding) this.binding).selectImage.setImageResource(item.selected ? R.drawable.ic2_green_checkbox_checked : R.drawable.ic2_green_checkbox_none_checked);
            if (item.getTotalCount() > 0) {
                ((CoverTitleBaseBinding) this.binding).coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                PicassoUtils.loadCached(item.getPathId(), ((CoverTitleBaseBinding) this.binding).coverImage, 100, 100);
            } else {
                ((CoverTitleBaseBinding) this.binding).coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
                ((CoverTitleBaseBinding) this.binding).coverImage.setImageResource(R.mipmap.ic2_directory_default);
            }

        }
    }

    /**
     * onConfirm and onDirectorySelected arrive before the popup closes, and onDismissed follows
     * each close.
     */
    public interface OnDirectoryActionListener {
        void onConfirm();

        void onDismissed();

        void onDirectorySelected(DirectoryMetaDataItem directory);
    }
}
