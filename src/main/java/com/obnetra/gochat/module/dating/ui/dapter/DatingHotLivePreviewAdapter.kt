/*
 * Shows live preview cards followed by a "more" entry, using two view types. After setHasNew, the
 * card at position 0 pulses a border using one AnimatorSet that the whole adapter shares. When
 * that pulse ends, hasNew is cleared and the card's normal animation is refreshed, so later binds
 * and attaches fall back to refreshAnim. startBreath cancels the animator and points it at the new
 * row. Detaching the breathing row drops its end callback. setHasNew only flips the flag, so it
 * must come before the rows are bound for the pulse to play.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.view.LivePreviewCardView
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.bean.HotLivePreviewItem
import com.obnetra.gochat.module.dating.databinding.ItemHotLivePreviewBinding
import com.obnetra.gochat.module.dating.databinding.ItemHotLivePreviewMoreBinding

class DatingHotLivePreviewAdapter :
    BaseMultiItemQuickAdapter<HotLivePreviewItem<BeanVoiceRoomActivity>,
            BaseViewHolder>() {

    /**
     * True from setHasNew until the pulse ends; while true, the first card breathes instead of
     * running refreshAnim.
     */
    private var hasNew = false

    init {
        // Each HotLivePreviewItem's type picks one of these two layouts.
        addItemType(HotLivePreviewItem.TYPE_DATA, R.layout.item_hot_live_preview)
        addItemType(HotLivePreviewItem.TYPE_MORE, R.layout.item_hot_live_preview_more)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        try {
            if (holder.itemViewType == HotLivePreviewItem.TYPE_DATA) {
                // Skipped while a pulse is pending, so the card animation does not compete with
                // the breathing border; the end callback refreshes it instead.
                if (!hasNew) {
                    holder.getView<LivePreviewCardView>(R.id.preview_card)?.refreshAnim()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun convert(holder: BaseViewHolder, item: HotLivePreviewItem<BeanVoiceRoomActivity>) {
        when (holder.itemViewType) {
            HotLivePreviewItem.TYPE_DATA -> {
                val binding = ItemHotLivePreviewBinding.bind(holder.itemView)
                binding.run {
                    flRoot.updateLayoutParams<RecyclerView.LayoutParams> {
                        // The same first-row inset as the other horizontal lists, reset to zero
                        // for recycled views.
                        marginStart = if (getItemPosition(item) == 0) ppx(12) else 0
                    }
                    ContextCompat.getDrawable(context, com.obnetra.gochat.lib.common.R.drawable.rect_white_round10)?.let {
                        previewCard.setTimeBackgroundDrawable(it)
                    }
                    // Both action buttons are hidden in this compact list on every bind.
                    previewCard.subscribeButton.gone()
                    previewCard.transButton.gone()
                    item.item?.let {
                        previewCard.setData(it)
                        if (hasNew) {
                            if (getItemPosition(item) == 0) {
                                // A card that is in progress without real time has its progress
                                // background hidden before the pulse starts.
                                if (it.isInProgressNoRealTime()) {
                                    previewCard.hideProcessBg()
                                }
                                startBreath(vNewBorder, previewCard)
                            } else {
                                // Non-first rows hide the border, since a recycled view may have
                                // been the breathing row.
                                vNewBorder.gone()
                                previewCard.refreshAnim()
                            }
                        } else {
                            vNewBorder.gone()
                            previewCard.refreshAnim()
                        }
                    }
                    flRoot.setOnDebouncedClickListener {
                        item.item?.let {
                            // Opens the detail page by the room activity id; a card with a null
                            // item does nothing when tapped.
                            AroHelper.Dating.goDatingLivePreviewDetail(it.id)
                        }
                    }
                }
            }
            HotLivePreviewItem.TYPE_MORE -> {
                ItemHotLivePreviewMoreBinding
                    .bind(holder.itemView)
                    .run {
                        if (LanguageHelper.isRtl()) {
                            ivRightArrow.rotationY = 180F
                        }
                        flRoot.setOnDebouncedClickListener {
                            // The "more" entry opens the full live preview list.
                            AroHelper.Dating.goDatingLivePreview()
                        }
                    }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The animator is shared by every row, so only detaching the breathing row drops its end
        // callback.
        if (holder.itemViewType == HotLivePreviewItem.TYPE_DATA &&
            ItemHotLivePreviewBinding.bind(holder.itemView).vNewBorder === breathView
        ) {
            animator.removeAllListeners()
        }
    }

    /**
     * The border view the shared set last started breathing on.
     */
    private var breathView: View? = null

    /**
     * One set reused for every pulse, so at most one border breathes at a time.
     */
    private val animator = AnimatorSet()

    private fun startBreath(view: View, cardView: LivePreviewCardView) {
        // cancel runs while the old listener is still attached, so a pulse that is still running
        // gets its end callback (hiding its border and clearing hasNew) before the listeners are
        // removed.
        animator.cancel()
        animator.removeAllListeners()
        breathView = view
        // Alpha keyframes 0.2 to 1, hold, then back to 0.2. With repeatCount 1 and a duration of
        // 600, the pulse plays twice, about 1200 ms in total.
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0.2F, 1F, 1F, 0.2F)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The border is made visible on start because the bound view may still be gone
                // from an earlier bind.
                view.visible()
            }

            override fun onAnimationEnd(animation: Animator) {
                // Clearing the flag makes later binds and attaches use the normal card animation.
                hasNew = false
                view.gone()
                cardView.refreshAnim()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animator.run {
            play(alpha)
            alpha.repeatCount = 1
            interpolator = AccelerateInterpolator()
            setDuration(600)
            start()
        }
    }

    /**
     * Only sets the flag; the caller has to refresh the data for the first card to breathe.
     */
    fun setHasNew() {
        hasNew = true
    }

}
