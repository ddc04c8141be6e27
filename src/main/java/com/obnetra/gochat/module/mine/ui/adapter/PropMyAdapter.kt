/*
 * Binds each owned prop item into a list row, showing an in-use badge, a remaining-duration chip,
 * a preview and a row of action buttons. Every button reports one of the ITEM_CLICK_* codes and
 * the row's item through the constructor callback, so the adapter's owner carries out bind,
 * unbind, send, renew and preview. convert sets each view's visibility, scale and listener on
 * every bind, so recycled rows do not keep the previous item's state.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import android.widget.ImageView

import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropDetail
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.getDisplayName
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ItemPropMyBinding
import com.obnetra.gochat.lib.common.R as CommonR

import org.jetbrains.anko.setTextColorResource

/**
 * itemClick receives an action code from the companion object together with the item whose row was
 * tapped.
 */
class PropMyAdapter(val itemClick: (type: Int, item: BeanMyPropDetail) -> Unit) :
    BaseAdapter<BeanMyPropDetail, ItemPropMyBinding>() {
    override fun convert(holder: BindViewHolder<ItemPropMyBinding>, item: BeanMyPropDetail) {
        val binding = holder.viewBinding
        val renew = item.renew
        binding.tvBinding.visibleOrGone(item.inUse)
        // The chip shows only for time-limited items whose expireAt is still ahead of server time,
        // so an expired limited item hides it.
        holder.viewBinding.ftvExpiredTime.visibleOrGone(item.timeLimited && !isExpireTime(item.expireAt))
        // The text is set even when the chip is hidden, using the duration formatted by
        // toNormalNumber.
        holder.viewBinding.ftvExpiredTime.text = StringUtils.getString(
            R.string.mine_store_prop_expire,
            item.duration.toNormalNumber()
        )
        if (item.timeLimited) {
            // A duration of 1 or less gets the red style and red clock icon as a warning. For
            // example, duration 1 is red and duration 2 is grey.
            if (item.duration <= 1) {
                holder.viewBinding.ftvExpiredTime.setTextColorResource(CommonR.color.red_ff56a7)
                holder.viewBinding.ftvExpiredTime.setBackgroundResource(CommonR.drawable.rect_red_ff56a7_07_round52)
                holder.viewBinding.ftvExpiredTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_prop_time_red,
                    0,
                    0,
                    0
                )
            } else {
                holder.viewBinding.ftvExpiredTime.setTextColorResource(CommonR.color.theme_design_G_color4)
                holder.viewBinding.ftvExpiredTime.setBackgroundResource(CommonR.drawable.rect_black_2f2f31_05_round52)
                holder.viewBinding.ftvExpiredTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_prop_time,
                    0,
                    0,
                    0
                )
            }
        }

        // In right-to-left layouts, info-card and join-room covers are mirrored with scaleX -1.
        // Every other case is reset to 1 so a recycled view does not stay mirrored.
        val scale = if (LanguageHelper.isRtl()) {
            if (item.propInfo?.type2 == PropType.it2_1_infoCard.type
                || item.propInfo?.type2 == PropType.it2_1_joinRoom.type
            ) -1f else 1f
        } else 1f
        holder.viewBinding.qivCover.scaleX = scale

        // Both account types show the pretty-ID view in place of the image exhibit. Bubbles and
        // all other types show the image.
        when (item.propInfo?.type2) {
            PropType.it2_1_account.type,
            PropType.it2_2_account.type -> {
                holder.viewBinding.cpvPrettyId.visible()
                holder.viewBinding.rlPropExhibit.gone()
                // The second account type gets the alternate pretty style, and the first gets the
                // default.
                holder.viewBinding.cpvPrettyId.setPrettyType(
                    item.propInfo?.type2 == PropType.it2_2_account.type
                )
                // An empty string is passed when propInfo is null.
                holder.viewBinding.cpvPrettyId.setPrettyIDText(
                    item.propInfo?.getDisplayName() ?: "",
                    16
                )
            }

            PropType.it2_1_msgBubble.type -> {
                holder.viewBinding.cpvPrettyId.gone()
                holder.viewBinding.rlPropExhibit.visible()
                holder.viewBinding.qivCover.scaleType = ImageView.ScaleType.FIT_CENTER
                // Message bubbles load previewPic, while other image types load pic.
                holder.viewBinding.qivCover.loadImage(item.propInfo?.previewPic, 40)
            }

            else -> {
                holder.viewBinding.cpvPrettyId.gone()
                holder.viewBinding.rlPropExhibit.visible()
                holder.viewBinding.qivCover.scaleType = ImageView.ScaleType.FIT_CENTER
                holder.viewBinding.qivCover.loadImage(item.propInfo?.pic, 40)
            }
        }

        // Bind and unbind are mutually exclusive and follow inUse.
        binding.tvBind.visibleOrGone(!item.inUse)
        binding.tvUnbind.visibleOrGone(item.inUse)
        binding.tvSend.visibleOrGone(item.give)
        binding.tvRenew.visibleOrGone(renew)
        // Listeners are reassigned on every bind so each lambda captures the item now shown in
        // this row.
        binding.tvBind.setOnDebouncedClickListener {
            itemClick.invoke(ITEM_CLICK_BIND, item)
        }
        binding.tvUnbind.setOnDebouncedClickListener {
            itemClick.invoke(ITEM_CLICK_UNBIND, item)
        }
        binding.tvSend.setOnDebouncedClickListener {
            itemClick.invoke(ITEM_CLICK_SEND, item)
        }
        binding.tvRenew.setOnDebouncedClickListener {
            itemClick.invoke(ITEM_CLICK_RENEW, item)
        }
        binding.rlPropExhibit.setOnDebouncedClickListener {
            itemClick.invoke(ITEM_CLICK_PREVIEW, item)
        }
        // The outer container forwards a preview only for account types. Image types get their
        // preview from the rlPropExhibit click.
        binding.flPropContainer.setOnDebouncedClickListener {
            when (item.propInfo?.type2) {
                PropType.it2_1_account.type, PropType.it2_2_account.type -> {
                    itemClick.invoke(ITEM_CLICK_PREVIEW, item)
                }
            }
        }
    }

    private fun isPrettyId(type: Int?): Boolean {
        return type == PropType.it2_1_account.type ||
                type == PropType.it2_2_account.type
    }

    /**
     * Returns true once server time is past the given time, and a time exactly equal to now counts
     * as not expired. It uses the server clock, not the device clock.
     */
    private fun isExpireTime(time: Long): Boolean {
        return MTimeUtils.getServerMillis() - time > 0
    }

    /**
     * Distinct action codes passed to itemClick to tell the owner which button was tapped.
     */
    companion object {
        const val ITEM_CLICK_SEND = 256
        const val ITEM_CLICK_RENEW = 257
        const val ITEM_CLICK_UNBIND = 258
        const val ITEM_CLICK_BIND = 259
        const val ITEM_CLICK_PREVIEW = 260
    }
}
