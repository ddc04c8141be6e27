/*
 * Renders one reward tile per Rewards item. The item's type picks where the image comes from: prop
 * info for 3, noble info for 4, the gift provider for 5, bundled coin, diamond and crystal
 * drawables for 1, 2 and 8, and medal providers for 6 and 9. The type also decides whether a
 * duration tip or a count is shown and how the image and count are sized. The shared layout params
 * are changed inside the branch and written back once afterwards. A tap reports the item and its
 * position to one optional listener.
 */
package com.valtador.game.ui.adapter

import com.obnetra.gochat.lib.api.arouter.provider.gifts
import android.widget.FrameLayout
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.Rewards
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.valtador.lib.games.databinding.ItemBoxGameAwardBinding

/**
 * When showCount is false, tvPeople is hidden and its text is never set.
 */
class BoxGameAwardAdapter(val showCount: Boolean = true) : BaseAdapter<Rewards, ItemBoxGameAwardBinding>() {

    override fun convert(holder: BindViewHolder<ItemBoxGameAwardBinding>, item: Rewards) {
        if (showCount) {
            // The multiplier sign goes on the reading-direction side: peopleNum 3 shows "3x" in
            // RTL and "x3" otherwise.
            if (LanguageHelper.isRtl()) {
                holder.viewBinding.tvPeople.text = "${item.peopleNum}x"
            } else {
                holder.viewBinding.tvPeople.text = "x${item.peopleNum}"
            }
        } else {
            holder.viewBinding.tvPeople.gone()
        }
        // These casts assume both views sit directly in a FrameLayout, or a ClassCastException is
        // thrown. The params are changed in place and reassigned after the branch so the new sizes
        // take effect.
        val tvNumLp = holder.viewBinding.tvNum.layoutParams as FrameLayout.LayoutParams
        val qivPhotoLp = holder.viewBinding.qivPhoto.layoutParams as FrameLayout.LayoutParams
        // The flip is cleared before the type branch, so a rotation set for an earlier item does
        // not carry over when this holder is bound again.
        holder.viewBinding.qivPhoto.rotationY = 0f
        if (item.type == 3) {
            // Only timeLimited == 1 shows the tip, which is the duration followed by the
            // common_tian string, for example duration 7 gives "7" then that string. Types 4, 6
            // and 9 repeat this rule.
            if (item.timeLimited == 1L) {
                holder.viewBinding.tvAwardTip1.text = "${item.duration}${string(R.string.common_tian)}"
                holder.viewBinding.tvAwardTip1.visible()
            } else {
                holder.viewBinding.tvAwardTip1.gone()
            }
            val prop = ProHelper.prop.getPropInfo(item.objectId)
            // Only props whose type2 matches joinRoom or infoCard are mirrored, and only in RTL.
            // All other props keep the rotation of 0 set above.
            if (prop?.type2 == PropType.it2_1_joinRoom.type || prop?.type2 == PropType.it2_1_infoCard.type) {
                if (LanguageHelper.isRtl()) {
                    holder.viewBinding.qivPhoto.rotationY = 180f
                }
            }
            holder.viewBinding.qivPhoto.loadImage(prop?.previewPic)
            qivPhotoLp.topMargin = dpx(5)
            holder.viewBinding.tvNum.gone()
        } else if (item.type == 4) {
            // objectId is narrowed with toInt because the noble lookup takes an Int. A null noble
            // info passes a null image to loadImage.
            val nobleInfo = GlobalConfig.instance.getNobleInfo(item.objectId.toInt())
            holder.viewBinding.qivPhoto.loadImage(nobleInfo?.bigIcon)
            qivPhotoLp.topMargin = dpx(5)
            if (item.timeLimited == 1L) {
                holder.viewBinding.tvAwardTip1.text = "${item.duration}${string(R.string.common_tian)}"
                holder.viewBinding.tvAwardTip1.visible()
            } else {
                holder.viewBinding.tvAwardTip1.gone()
            }
            holder.viewBinding.tvNum.gone()
        } else if (item.type == 5) {
            val info = AroHelper.Mine.getGiftProvider().gifts.get(item.objectId)
            holder.viewBinding.qivPhoto.loadImage(info?.staticSrc)
            holder.viewBinding.tvAwardTip1.gone()
            // A num of 0 hides the count and gives the image more room: 42dp with top margin 5. A
            // non-zero num shows the count, shrinks the image to 40dp with top margin 2, and lifts
            // the count's bottom margin to 1.
            if (item.num == 0L) {
                qivPhotoLp.topMargin = dpx(5)
                qivPhotoLp.width = dpx(42)
                qivPhotoLp.height = dpx(42)
                holder.viewBinding.tvNum.gone()
                tvNumLp.bottomMargin = dpx(6)
            } else {
                holder.viewBinding.tvNum.visible()
                holder.viewBinding.tvNum.text = item.num.toString()
                qivPhotoLp.topMargin = dpx(2)
                qivPhotoLp.width = dpx(40)
                qivPhotoLp.height = dpx(40)
                tvNumLp.bottomMargin = dpx(1)
            }
        } else if (item.type == 1) {
            holder.viewBinding.tvAwardTip1.gone()
            // Types 1, 2 and 8 share one layout: a bundled drawable at 42dp with the count shown
            // and a bottom margin of 2. They differ only in the drawable used, and none of them
            // sets topMargin.
            holder.viewBinding.qivPhoto.loadImage(com.valtador.lib.games.R.drawable.icon_box_coin)
            holder.viewBinding.tvNum.text = item.num.toString()
            holder.viewBinding.tvNum.visible()
            qivPhotoLp.width = dpx(42)
            qivPhotoLp.height = dpx(42)
            tvNumLp.bottomMargin = dpx(2)
        } else if (item.type == 2) {
            holder.viewBinding.tvAwardTip1.gone()
            holder.viewBinding.qivPhoto.loadImage(com.valtador.lib.games.R.drawable.icon_box_diamond)
            holder.viewBinding.tvNum.text = item.num.toString()
            holder.viewBinding.tvNum.visible()
            qivPhotoLp.width = dpx(42)
            qivPhotoLp.height = dpx(42)
            tvNumLp.bottomMargin = dpx(2)
        } else if (item.type == 8) {
            holder.viewBinding.tvAwardTip1.gone()
            holder.viewBinding.qivPhoto.loadImage(com.obnetra.gochat.lib.common.R.drawable.icon_common_crystal_samll)
            holder.viewBinding.tvNum.text = item.num.toString()
            holder.viewBinding.tvNum.visible()
            qivPhotoLp.width = dpx(42)
            qivPhotoLp.height = dpx(42)
            tvNumLp.bottomMargin = dpx(2)
        }

        else if (item.type == 6) {
            val medalInfo = ProHelper.medal.getMedalInfo(item.objectId)
            qivPhotoLp.topMargin = dpx(5)
            // The image is the active image of the medal's first level entry. A missing medal or
            // an empty level list yields null.
            holder.viewBinding.qivPhoto.loadImage(medalInfo?.lvContent?.firstOrNull()?.imgActive)
            if (item.timeLimited == 1L) {
                holder.viewBinding.tvAwardTip1.text = "${item.duration}${string(R.string.common_tian)}"
                holder.viewBinding.tvAwardTip1.visible()
            } else {
                holder.viewBinding.tvAwardTip1.gone()
            }
            holder.viewBinding.tvNum.gone()
        } else if (item.type == 9) {
            val medalInfo = ProHelper.honorMedal.getMedalInfo(item.objectId)
            qivPhotoLp.topMargin = dpx(5)
            holder.viewBinding.qivPhoto.loadImage(medalInfo?.lvContent?.firstOrNull()?.imgActive)
            if (item.timeLimited == 1L) {
                holder.viewBinding.tvAwardTip1.text = "${item.duration}${string(R.string.common_tian)}"
                holder.viewBinding.tvAwardTip1.visible()
            } else {
                holder.viewBinding.tvAwardTip1.gone()
            }
            holder.viewBinding.tvNum.gone()
        }
        // The params are assigned back here, after any branch has changed them, so one assignment
        // covers every type.
        holder.viewBinding.qivPhoto.layoutParams = qivPhotoLp
        holder.viewBinding.tvNum.layoutParams = tvNumLp
        if (item.checked) {
            holder.viewBinding.vChecked.visible()
        } else {
            holder.viewBinding.vChecked.gone()
        }
        holder.viewBinding.llRoot.setOnDebouncedClickListener {
            // The index is looked up with getItemPosition when the tap happens rather than saved
            // at bind time. With no listener set, the tap does nothing.
            clickListener?.onClick(item = item, index = getItemPosition(item))
        }
    }

    fun setOnRewardClickListener(l: OnRewardClickListener) {
        this.clickListener = l
    }

    /**
     * There is only one listener at a time; each call to setOnRewardClickListener replaces the
     * previous one.
     */
    private var clickListener: OnRewardClickListener? = null

    interface OnRewardClickListener {
        fun onClick(index: Int, item: Rewards)
    }
}
