/*
 * Renders the media grid of a post editor from PostData rows: type 0 is the add tile, type 1 an
 * image tile and type 2 a video tile with a play overlay and an aspect-sized card. Screens
 * register their callbacks through the setters. convert wires each row's clicks to those callbacks
 * with that row's item captured, so a row must be rebound after it moves. The ItemTouchStatus
 * overrides decide which rows may be dragged, swap rows in data, and scale the dragged view.
 */
package com.obnetra.gochat.module.moments.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.MediaStoreSignature
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.module.moments.R
import com.obnetra.gochat.module.moments.databinding.ItemMomentPostImageVideosBinding
import com.obnetra.gochat.module.moments.utils.ItemTouchStatus
import java.util.Collections
import kotlin.math.abs
import kotlin.ranges.coerceAtMost

class PostMomentAdapter :
    BaseQuickAdapter<PostData, BaseViewHolder>(R.layout.item_moment_post_image_videos),
    ItemTouchStatus {

    /**
     * Fixed side length for the longer edge of a video card; the other edge comes from the
     * dimension ratio.
     */
    val dp_182 = dpx(182)

    /**
     * Each callback stays null until its setter is called, and the safe calls in the listeners
     * make clicks do nothing until then.
     */
    private var onAddNewClick: (() -> Unit)? = null
    fun setOnAddNewClick(listener: (() -> Unit)?) {
        onAddNewClick = listener
    }
    private var onRemoveClick: ((data: PostData) -> Unit)? = null
    fun setOnRemoveClick(listener: ((data: PostData) -> Unit)?) {
        onRemoveClick = listener
    }
    private var onVideoItemClick: ((view: View, data: PostData, path: String) -> Unit)? = null
    fun setOnVideoItemClick(listener: ((view: View, data: PostData, path: String) -> Unit)?) {
        onVideoItemClick = listener
    }
    private var onPhotoItemClick: ((view: View, data: PostData) -> Unit)? = null
    fun setOnPhotoItemClick(listener: ((view: View, data: PostData) -> Unit)?) {
        onPhotoItemClick = listener
    }

    /**
     * Holders are recycled, so every bind starts from a hidden, square baseline and then turns on
     * only what this item's type needs.
     */
    override fun convert(holder: BaseViewHolder, item: PostData) {
        val bind = ItemMomentPostImageVideosBinding.bind(holder.itemView)
        val localMedia = item.localMedia
        // Without these resets, a recycled holder would keep the delete, cover or play views of
        // the item it showed before.
        bind.ivAddNew.gone()

        bind.ivPlay.gone()
        bind.ivPostDelete.gone()
        bind.ivResCover.gone()
        bind.ivPostDelete.setOnDebouncedClickListener {
            onRemoveClick?.invoke(item)
        }
        // The set is cloned from the current layout and its width and height are reset to 0 (match
        // constraint) on every bind. Without this, the 182 dp size from an earlier video would
        // stay on a reused view.
        val set = ConstraintSet()
        set.clone(bind.root)

        var radio = "w,1:1"
        set.constrainWidth(R.id.cardView, 0)
        set.constrainHeight(R.id.cardView, 0)
        set.connect(R.id.cardView, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(R.id.cardView, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        when (item.type) {
            0 -> {
                bind.ivAddNew.visible()
                bind.root.setOnDebouncedClickListener {
                    onAddNewClick?.invoke()
                }
            }
            1 -> {
                bind.ivPostDelete.visible()
                bind.ivResCover.visible()
                bind.root.setOnDebouncedClickListener {
                    onPhotoItemClick?.invoke(bind.root, item)
                }
                bind.ivResCover.loadImage(localMedia.finalPath)
            }
            2 -> {
                bind.ivPostDelete.visible()
                bind.ivResCover.visible()
                bind.ivPlay.visible()

                // The same signature goes on the click download and on the cover load, so both
                // requests share one cache key for this path and mime type.
                val sig = MediaStoreSignature(localMedia.mimeType, 0, 0)

                bind.root.setOnDebouncedClickListener {
                    // Glide's downloadOnly target blocks in get() until the file is available. The
                    // callback then gets a local file path rather than finalPath. Any failure is
                    // only printed, and the callback is skipped.
                    mLaunch {
                        val target = GlideApp.with(context)
                            .load(localMedia.finalPath)
                            .apply(RequestOptions().signature(sig))
                            .downloadOnly(500, 500)
                        try {
                            val value = target.get()
                            onVideoItemClick?.invoke(bind.root, item, value.absolutePath)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                GlideApp.with(context).load(localMedia.finalPath)
                    .apply(RequestOptions().signature(sig))
                    .into(bind.ivResCover)

                // The longer side is pinned to dp_182 and the ratio derives the other side. For
                // example, 1920x1080 gives width 182 dp and "H,1920:1080", so height is about 102
                // dp; 720x1280 gives height 182 dp and width about 102 dp. Equal sides take the
                // else branch, giving 182x182.
                val width = localMedia.width
                val height = localMedia.height
                if (width > height) {
                    set.constrainWidth(R.id.cardView, dp_182)
                    set.constrainHeight(R.id.cardView, 0)
                    radio = "H,$width:$height"
                } else {
                    set.constrainWidth(R.id.cardView, 0)
                    set.constrainHeight(R.id.cardView, dp_182)
                    radio = "W,$width:$height"
                }
            }
        }
        // This is set last, so the ratio chosen inside the when, including the video ones, is
        // applied once.
        set.setDimensionRatio(R.id.cardView, radio)

        set.applyTo(bind.root)
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // A drop onto the add tile is refused, so that tile keeps its position.
        if (data[toPosition].type == 0) return false
        Collections.swap(data, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        // Rebinds every position from the lower index through the higher one (from 1 to 4 rebinds
        // positions 1 to 4), so the listeners capture the items now at those positions.
        notifyItemRangeChanged(fromPosition.coerceAtMost(toPosition), abs(fromPosition - toPosition) + 1)
        return true
    }

    override fun onlyMoveInParent(): Boolean = false

    /**
     * Undoes renderDragViewDown: shows delete again and restores normal scale.
     */
    override fun renderDragViewUp(viewHolder: RecyclerView.ViewHolder) {
        val bind = ItemMomentPostImageVideosBinding.bind(viewHolder.itemView)
        bind.ivPostDelete.visible()
        bind.root.scaleX = 1f
        bind.root.scaleY = 1f
    }

    override fun renderDragViewDown(viewHolder: RecyclerView.ViewHolder) {
        val bind = ItemMomentPostImageVideosBinding.bind(viewHolder.itemView)
        bind.ivPostDelete.gone()
        bind.root.scaleX = 1.2f
        bind.root.scaleY = 1.2f
    }

    /**
     * Only type 1 rows can be dragged; the add tile and video rows stay fixed.
     */
    override fun isCanDrag(viewHolder: RecyclerView.ViewHolder): Boolean {
        val layoutPosition = viewHolder.layoutPosition
        return data[layoutPosition].type == 1
    }
}
