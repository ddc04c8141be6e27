/*
 * Binds each Rewards entry of a reward dialog list into a cell. convert picks the artwork, an
 * optional day tip and an optional count from item.type. It then shows the checked marker, and
 * styles the bottom strip differently when the reward's userId is the signed-in user's. Artwork
 * comes from lookups by objectId in prop, noble, gift and medal sources, or from fixed drawables
 * for types 1, 2 and 8. Taps go to the one OnRewardClickListener, carrying the item's list
 * position at tap time.
 */
package com.valtador.game.ui.adapter

import com.obnetra.gochat.lib.api.arouter.provider.gifts
import android.widget.FrameLayout

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.bean.Rewards
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.valtador.lib.games.databinding.ItemBoxGameDialogAwardBinding

class BoxGameDialogAwardAdapter : BaseAdapter<Rewards, ItemBoxGameDialogAwardBinding>() {
    /**
     * Callback for a tap on a cell; index is the item's adapter position when tapped and item is
     * the bound Rewards.
     */
    fun interface OnRewardClickListener {
        fun onClick(index: Int, item: Rewards)
    }

    /**
     * Holds at most one listener; a later setOnRewardClickListener call replaces it, and taps
     * before any call do nothing.
     */
    private var clickListener: OnRewardClickListener? = null

    fun setOnRewardClickListener(l: OnRewardClickListener) {
        this.clickListener = l
    }

    /**
     * Runs on every bind, including rebinds of recycled holders, so each type branch sets the tip
     * and count visibility itself.
     */
    override fun convert(holder: BindViewHolder<ItemBoxGameDialogAwardBinding>, item: Rewards) {
        // The cast assumes the photo's parent is a FrameLayout; any other parent throws
        // ClassCastException here.
        val lp = holder.viewBinding.qivPhoto.layoutParams as FrameLayout.LayoutParams
        // Reset first because a recycled holder may still carry the 180-degree mirror from an
        // earlier RTL prop bind.
        holder.viewBinding.qivPhoto.rotationY = 0f
        if (item.type == 3) {
            // The day tip appears only when timeLimited is 1: duration 7 shows "7" followed by the
            // common_tian string; any other value hides the tip.
            if (item.timeLimited == 1.toLong()) {
                holder.viewBinding.tvAwardTip1.text = "${item.duration}${string(R.string.common_tian)}"
                holder.viewBinding.tvAwardTip1.visible()
            } else {
                holder.viewBinding.tvAwardTip1.gone()
            }
            val prop = ProHelper.prop.getPropInfo(item.objectId)
            // Directional prop artwork is mirrored for right-to-left layouts
            if ((prop?.type2 == PropType.it2_1_joinRoom.type
                        || prop?.type2 == PropType.it2_1_infoCard.type) && LanguageHelper.isRtl()
            ) {
                holder.viewBinding.qivPhoto.rotationY = 180f
            }
            holder.viewBinding.qivPhoto.loadImage(prop?.previewPic)
            lp.topMargin = 7.dpx()
            holder.viewBinding.tvNum.gone()
        } else if (item.type == 4) {
            val nobleInfo = GlobalConfig.getInstance().getNobleInfo(item.objectId.toInt())
            holder.viewBinding.qivPhoto.loadImage(nobleInfo?.bigIcon)
            lp.topMargin = 7.dpx()
            if (item.timeLimited == 1.toLong()) {
                holder.viewBinding.tvAwardTip1.text = "${item.duration}${string(R.string.common_tian)}"
                holder.viewBinding.tvAwardTip1.visible()
            } else {
                holder.viewBinding.tvAwardTip1.gone()
            }
            holder.viewBinding.tvNum.gone()
        } else if (item.type == 5) {
            val gift = AroHelper.Mine.getGiftProvider().gifts.get(item.objectId) as GiftInfo?
            holder.viewBinding.qivPhoto.loadImage(gift?.staticSrc)
            holder.viewBinding.tvAwardTip1.gone()

            // A nonzero num shows as a count with the photo's top margin at 0; num 0 hides the
            // count and keeps the 7dp margin the other types use.
            if (item.num != 0.toLong()) {
                lp.topMargin = 0.dpx()
                holder.viewBinding.tvNum.text = item.num.toString()
                holder.viewBinding.tvNum.visible()
            } else {
                lp.topMargin = 7.dpx()
                holder.viewBinding.tvNum.gone()
            }
        } else if (item.type == 1) {
            // Types 1, 2 and 8 share one shape: a fixed drawable with num always shown, even when
            // it is 0.
            holder.viewBinding.tvAwardTip1.gone()
            holder.viewBinding.qivPhoto.loadImage(com.valtador.lib.games.R.drawable.icon_box_coin)

            holder.viewBinding.tvNum.text = item.num.toString()
            holder.viewBinding.tvNum.visible()
            lp.topMargin = 7.dpx()
        } else if (item.type == 2) {
            holder.viewBinding.tvAwardTip1.gone()
            holder.viewBinding.qivPhoto.loadImage(com.valtador.lib.games.R.drawable.icon_box_diamond)
            holder.viewBinding.tvNum.text = item.num.toString()
            holder.viewBinding.tvNum.visible()
            lp.topMargin = 7.dpx()
        } else if (item.type == 8) {
            holder.viewBinding.tvAwardTip1.gone()
            holder.viewBinding.qivPhoto.loadImage(R.drawable.icon_common_crystal_samll)
            holder.viewBinding.tvNum.text = item.num.toString()
            holder.viewBinding.tvNum.visible()
            lp.topMargin = 7.dpx()
        } else if (item.type == 6) {
            val medalInfo = ProHelper.medal.getMedalInfo(item.objectId)
            lp.topMargin = 7.dpx()
            holder.viewBinding.qivPhoto.loadImage(medalInfo?.lvContent?.firstOrNull()?.imgActive)
            if (item.timeLimited == 1.toLong()) {
                holder.viewBinding.tvAwardTip1.text = "${item.duration}${string(R.string.common_tian)}"
                holder.viewBinding.tvAwardTip1.visible()
            } else {
                holder.viewBinding.tvAwardTip1.gone()
            }
            holder.viewBinding.tvNum.gone()
        } else if (item.type == 9) {
            val medalInfo = ProHelper.honorMedal.getMedalInfo(item.objectId)
            lp.topMargin = 7.dpx()
            holder.viewBinding.qivPhoto.loadImage(medalInfo?.lvContent?.firstOrNull()?.imgActive)
            if (item.timeLimited == 1.toLong()) {
                holder.viewBinding.tvAwardTip1.text = "${item.duration}${string(R.string.common_tian)}"
                holder.viewBinding.tvAwardTip1.visible()
            } else {
                holder.viewBinding.tvAwardTip1.gone()
            }
            holder.viewBinding.tvNum.gone()
        }
        // Reassigning the edited params makes the view lay out again with the new top margin;
        // mutating lp alone does not request a layout.
        holder.viewBinding.qivPhoto.layoutParams = lp

        if (item.checked) {
            holder.viewBinding.vChecked.visible()
        } else {
            holder.viewBinding.vChecked.gone()
        }
        // The position is looked up when the tap happens, so it reflects the item's current place
        // in the list rather than its place at bind time.
        holder.viewBinding.llRoot.setOnDebouncedClickListener {
            clickListener?.onClick(getItemPosition(item), item)
        }

        holder.viewBinding.qivAvatar.loadImage(item.userAvatar)
        holder.viewBinding.qivAvatar.borderWidth = 1.dpx()
        holder.viewBinding.qivAvatar.borderColor = color(R.color.yellow_f47e3d)
        val lp2 = holder.viewBinding.vBottom.layoutParams as FrameLayout.LayoutParams
        // Own rewards always show the checked marker and get the highlighted strip inset 3dp on
        // three sides. Net rule: vChecked is visible when item.checked is true or the reward is
        // the signed-in user's.
        if (item.userId == UserInfoUtils.getInstance().userId) {
            holder.viewBinding.vChecked.visible()
            holder.viewBinding.vBottom.setBackgroundResource(com.valtador.lib.games.R.drawable.icon_box_dialog_reward_bottom_me)
            lp2.marginStart = 3.dpx()
            lp2.marginEnd = 3.dpx()
            lp2.bottomMargin = 3.dpx()
        } else {
            // Hides only when unchecked, so the checked state set above stays. Margins return to 0
            // because the holder may have shown an own reward before.
            if (!item.checked) holder.viewBinding.vChecked.gone()
            holder.viewBinding.vBottom.setBackgroundResource(com.valtador.lib.games.R.drawable.icon_box_dialog_reward_bottom)
            lp2.marginStart = 0.dpx()
            lp2.marginEnd = 0.dpx()
            lp2.bottomMargin = 0.dpx()
        }
        holder.viewBinding.vBottom.layoutParams = lp2
    }
}
