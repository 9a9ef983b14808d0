/*
 * Shows a mixed list of MetaDataItem entries, including directory, gif, video and ad items, where
 * each item's getItemType picks its view type. onCreateViewHolder chooses a holder class from that
 * type and from isGrid, gives square thumbnails their height and, in grid mode, adds a press
 * animation. bindItem then dispatches on the holder's class and casts the item to the subtype that
 * holder expects. Holders already built keep the layout chosen when they were created.
 */
package com.torlevo.adapter;

import android.animation.Animator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.torlevo.adapter.listener.OnAddFolderListener;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.adapter.viewholder.AdBannerViewHolder;
import com.torlevo.adapter.viewholder.AdItemViewHolder;
import com.torlevo.adapter.viewholder.AddFolderBannerViewHolder;
import com.torlevo.adapter.viewholder.AddFolderViewHolder;
import com.torlevo.adapter.viewholder.DirectoryGridViewHolder;
import com.torlevo.adapter.viewholder.DirectoryItemViewHolder;
import com.torlevo.adapter.viewholder.MediaBannerViewHolder;
import com.torlevo.adapter.viewholder.RecycleBinBannerViewHolder;
import com.torlevo.adapter.viewholder.RecycleBinViewHolder;
import com.torlevo.adapter.viewholder.SecretFileViewHolder;
import com.torlevo.adapter.viewholder.SecretImageGridViewHolder;
import com.torlevo.adapter.viewholder.SecretPhotoHolder;
import com.torlevo.model2.AdBase;
import com.torlevo.util.AnimationUtil;
import com.torlevo.util.DisplayUtils;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.d.info.VideoMetaDataItem;
import com.evnemex.kernel.media.Logger2;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

import java.util.List;

public class MultiTypeAdapter extends BaseRecyclerAdapter<MetaDataItem, BindingViewHolder> {

    /**
     * Not read in this class; it is public so that holders given this adapter can reach it.
     */
    public OnAddFolderListener clickListener;
    /**
     * Read only in onCreateViewHolder, where it picks between two holder classes for most view
     * types and turns on the touch animation.
     */
    public boolean isGrid = true;
    public boolean compact = false;
    /**
     * Number of columns used to size square thumbnails; it must be nonzero.
     */
    private int spanCount;
    private int screenWidth;

    public MultiTypeAdapter(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
        screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void bindItem(BindingViewHolder holder, final MetaDataItem item, final int position) {
        // Dispatch is by holder class, not view type, so each cast relies on items of a given type
        // being the subtype that holder expects; otherwise a ClassCastException is thrown.
        if (holder instanceof DirectoryItemViewHolder) {
            ((DirectoryItemViewHolder) holder).bindFolder((DirectoryMetaDataItem) item, position, this);
        } else if (holder instanceof DirectoryGridViewHolder) {
            ((DirectoryGridViewHolder) holder).bindFolder((DirectoryMetaDataItem) item, position, this);
        } else if (holder instanceof MediaBannerViewHolder) {
            ((MediaBannerViewHolder) holder).bindMedia(item, position, this);
        } else if (holder instanceof AdBannerViewHolder) {
            ((AdBannerViewHolder) holder).bindAd((AdBase) item, position);
        } else if (holder instanceof AdItemViewHolder) {
            // Ad item holders use the generic bind, the same as the fallback below.
            holder.bind(item, position);
        } else if (holder instanceof SecretImageGridViewHolder) {
            ((SecretImageGridViewHolder) holder).bindImage((GifMetaDataItem) item, position);
        } else if (holder instanceof SecretPhotoHolder) {
            ((SecretPhotoHolder) holder).bindItem((VideoMetaDataItem) item, position);
        }
        else {
            // Every holder not matched above, such as SecretFileViewHolder, AddFolderViewHolder or
            // the recycle-bin holders, binds through the generic path.
            holder.bind(item, position);
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder holder = null;
        // Types 1, 2 and 3 all use MediaBannerViewHolder in list mode, so only grid mode tells
        // them apart. The negative ad types ignore isGrid.
        if (viewType == 0) {
            if (isGrid) {
                holder = new DirectoryItemViewHolder(parent);
            } else {
                holder = new DirectoryGridViewHolder(parent);
            }
        } else if (viewType == 1) {
            if (isGrid) {
                holder = new SecretFileViewHolder(parent);
            } else {
                holder = new MediaBannerViewHolder(parent);
            }
        } else if (viewType == 2) {
            if (isGrid) {
                holder = new SecretImageGridViewHolder(parent);
            } else {
                holder = new MediaBannerViewHolder(parent);
            }
        } else if (viewType == 3) {
            if (isGrid) {
                holder = new SecretPhotoHolder(parent);
            } else {
                holder = new MediaBannerViewHolder(parent);
            }
        } else if (viewType == -2) {
            holder = new AdBannerViewHolder(parent);
        } else if (viewType == -3) {
            holder = new AdItemViewHolder(parent);
        } else if (viewType == 5) {
            if (isGrid) {
                holder = new AddFolderViewHolder(parent);
            } else {
                holder = new AddFolderBannerViewHolder(parent);
            }
        } else if (viewType == 6) {
            if (isGrid) {
                holder = new RecycleBinViewHolder(parent);
            } else {
                holder = new RecycleBinBannerViewHolder(parent);
            }
        }

        // Only these media thumbnails get a fixed height: 20 dp is taken off the screen width and
        // the rest is split by spanCount. For example, 1080 px at 3x density minus 60 px, over 3
        // spans, gives 340 px.
        if (holder instanceof SecretPhotoHolder || holder instanceof SecretImageGridViewHolder) {
            int padding = DisplayUtils.dp2px(mContext, 20);
            int itemWidth = (screenWidth - padding) / spanCount;

            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            lp.height = itemWidth;
            holder.itemView.setLayoutParams(lp);
        }

        // In grid mode, cells shrink on press and bounce back on release or cancel, each animation
        // taking 125 ms.
        if (isGrid) {
            holder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Logger2.logDebug("SecretListAdapter", String.format("onTouch View:%s", v.hashCode()));

                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        Animator animator = AnimationUtil.pressShrinkAnimation(v);
                        animator.setDuration(125);
                        animator.start();
                    }

                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        Animator animator = AnimationUtil.releaseBounceAnimation(v);
                        animator.setDuration(125);
                        animator.start();
                    }

                    // Returning false leaves the event unconsumed, so the view's own click and
                    // long-click handling still runs.
                    return false;
                }
            });
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item reports its own type, which must be one of the values handled in
        // onCreateViewHolder.
        return getList().get(position).getItemType();
    }

    public void setClickListener(OnAddFolderListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Counts only FileMetaDataItem instances, so other classes in the list are skipped unless they
     * subclass it. A null or empty list gives 0.
     */
    public int getFileCount() {
        List<MetaDataItem> metaDataItems = getList();
        if(metaDataItems==null||getList().size()==0)return 0;
        int count = 0;
        for (MetaDataItem item : getList()) {
            if (item instanceof FileMetaDataItem) {
                count++;
            }
        }
        return count;
    }
}
