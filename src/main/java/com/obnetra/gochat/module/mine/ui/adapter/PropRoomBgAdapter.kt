/*
 * Binds each BeanMyPropDetail to an ItemPropRoomBgBinding card, in one of two layouts picked by
 * the item's id. An id of 0 gives an entry row for the official background or the custom
 * background upload. Any other id gives an owned-prop card with cover, expiry badge and bind,
 * unbind, send and renew buttons. Every tap goes to the constructor's itemClick lambda with an
 * ITEM_CLICK_* code and the bound item, so the host screen does the actual work.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropDetail
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ItemPropRoomBgBinding
import com.tencent.mars.xlog.Mloger

import org.jetbrains.anko.setTextColorResource

/**
 * itemClick gets an action code from the companion constants plus the tapped item; the adapter
 * itself only decides which code a tap produces.
 */
class PropRoomBgAdapter(
    val itemClick: (Int, data: BeanMyPropDetail) -> Unit
) : BaseAdapter<BeanMyPropDetail, ItemPropRoomBgBinding>() {

    /**
     * The host tells taps apart only by these values, so each must stay distinct.
     */
    companion object {
        const val ITEM_CLICK_SEND: Int = 256
        const val ITEM_CLICK_RENEW: Int = 257
        const val ITEM_CLICK_UNBIND: Int = 258
        const val ITEM_CLICK_BIND: Int = 259
        const val ITEM_CLICK_PREVIEW: Int = 260
        const val ITEM_CLICK_OFFICE_BG: Int = 261
        const val ITEM_CLICK_CUSTOM_BG: Int = 262
    }

    override fun convert(holder: BindViewHolder<ItemPropRoomBgBinding>, item: BeanMyPropDetail) {
        holder.viewBinding.run {
            // The entry row clMore shows only for id 0 items; owned props hide it.
            clMore.visibleOrGone(item.id == 0L)
            Mloger.d("PropMyViewModel PropRoomBgAdapter convert: ${item}")
            // A free item hides the expiry badge, send and renew buttons below.
            val isFreeItem = item.isFreeItem
            if (item.id == 0L) {
                if (item.itemType == PropType.it2_2_bg.type) {//房间背景
                    holder.viewBinding.qivPlaceholder.setImageResource(R.drawable.icon_go_office_bg)
                    holder.viewBinding.tvTitle.text = string(R.string.prop_office_bg_title)
                    holder.viewBinding.tvActionTitle.text = string(R.string.prop_office_bg_action_tip)
                } else if (item.itemType == PropType.it2_2_custom_bg.type) {//自定义背景设置
                    // The GIF variant changes only the title; the image and action tip are shared
                    // with the static custom background.
                    if (item.isGifBg) {
                        holder.viewBinding.tvTitle.text = string(R.string.prop_custom_gif_bg_title)
                    }else{
                        holder.viewBinding.tvTitle.text = string(R.string.prop_custom_bg_title)
                    }
                    holder.viewBinding.qivPlaceholder.setImageResource(R.drawable.icon_upload_custom_bg)
                    holder.viewBinding.tvActionTitle.text = string(R.string.prop_custom_bg_action_tip)
                }
                // Taps are routed again by itemType, so an id 0 item of any other type does
                // nothing when tapped.
                holder.viewBinding.clMore.setOnDebouncedClickListener {
                    if (item.itemType == PropType.it2_2_bg.type) {
                        itemClick(ITEM_CLICK_OFFICE_BG, item)
                    } else if (item.itemType == PropType.it2_2_custom_bg.type) {
                        itemClick(ITEM_CLICK_CUSTOM_BG, item)
                    }
                }
            } else {
                rlPropExhibit.visible()
                qivCover.loadImage(item.propInfo?.pic)
                val renew = item.renew //是否续费
                // tvBinding marks the prop that is currently in use.
                tvBinding.visibleOrGone(item.inUse)
                // The badge needs a time-limited item whose expireAt is not yet past server time
                // and which is not free.
                ftvExpiredTime.visibleOrGone(
                    item.timeLimited && !isExpireTime(item.expireAt) && !isFreeItem
                )

                // The text is set even when the badge is hidden, so it is correct if a later bind
                // shows it.
                ftvExpiredTime.text =
                    StringUtils.getString(R.string.mine_store_prop_expire, item.duration.toNormalNumber())
                if (item.timeLimited) {
                    // Duration 1 or less gets the red warning style; for example, duration 1 is
                    // red and duration 2 is normal. Non-time-limited items keep whatever style the
                    // view already had.
                    if (item.duration <= 1) {
                        //过期高亮
                        ftvExpiredTime.setTextColorResource(com.obnetra.gochat.lib.common.R.color.red_ff56a7)
                        ftvExpiredTime.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_red_ff56a7_07_round52)
                        ftvExpiredTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.icon_prop_time_red,
                            0,
                            0,
                            0
                        )
                    } else {
                        ftvExpiredTime.setTextColorResource(com.obnetra.gochat.lib.common.R.color.theme_design_G_color4)
                        ftvExpiredTime.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_black_2f2f31_05_round52)
                        ftvExpiredTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.icon_prop_time,
                            0,
                            0,
                            0
                        )
                    }
                }

                // Bind and unbind are mutually exclusive, both driven by inUse.
                tvBind.visibleOrGone(!item.inUse)
                tvUnbind.visibleOrGone(item.inUse)
                // Custom backgrounds are never sendable even when give is true.
                tvSend.visibleOrGone(
                    item.give && item.propInfo?.type2 != PropType.it2_2_custom_bg.type && !isFreeItem
                )
                tvRenew.visibleOrGone(renew && !isFreeItem)

                tvBind.setOnDebouncedClickListener {
                    itemClick(ITEM_CLICK_BIND, item)
                }
                tvUnbind.setOnDebouncedClickListener {
                    itemClick(ITEM_CLICK_UNBIND, item)
                }
                tvSend.setOnDebouncedClickListener {
                    itemClick(ITEM_CLICK_SEND, item)
                }
                tvRenew.setOnDebouncedClickListener {
                    itemClick(ITEM_CLICK_RENEW, item)
                }
                rlPropExhibit.setOnDebouncedClickListener {
                    itemClick(ITEM_CLICK_PREVIEW, item)
                }
                // The container previews only for the two account prop types, while a tap on
                // rlPropExhibit previews any owned prop.
                flPropContainer.setOnDebouncedClickListener {
                    val type = item.propInfo?.type2
                    if (type == PropType.it2_1_account.type) {
                        itemClick(ITEM_CLICK_PREVIEW, item)
                    } else if (type == PropType.it2_2_account.type) {
                        itemClick(ITEM_CLICK_PREVIEW, item)
                    }
                }
            }
        }
    }


    /**
     * Returns true only for a status of exactly 1; null or any other value gives false.
     */
    private fun isOnShelf(status: Int?): Boolean {
        if (status == 1) {
            return true
        }
        return false
    }

    /**
     * An item counts as expired only once server millis are strictly past the time. An equal
     * value, or a difference of 0, still counts as not expired.
     */
    private fun isExpireTime(time: Long): Boolean{
        return MTimeUtils.getServerMillis() - time > 0
    }
}
