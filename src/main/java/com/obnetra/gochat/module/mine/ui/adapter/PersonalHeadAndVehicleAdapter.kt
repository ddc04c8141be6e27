/*
 * Binds a mixed list for a profile's prop section: a store entry whose icon depends on whether the
 * profile is the viewer's own, and prop cells that show either a head frame pendant or a vehicle
 * image with an optional duration label. Both layouts are registered once at construction, and
 * convert picks the binding by the holder's view type. When showOnlyCount is set, getItemCount
 * trims what the list displays without touching the backing data.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import com.blankj.utilcode.util.StringUtils.getString
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropDetail
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.PropDisplayInfo
import com.obnetra.gochat.module.mine.databinding.ItemMinePersonalHeadVehicleBinding
import com.obnetra.gochat.module.mine.databinding.ItemMinePersonalPropGoStoreBinding

class PersonalHeadAndVehicleAdapter(
    val showOnlyCount: Boolean = false,
    val isMyself: Boolean = false
) : BaseMultiItemQuickAdapter<PropDisplayInfo<BeanMyPropDetail>, BaseViewHolder>() {

    /**
     * Preview cap; with showOnlyCount true and seven items in data, getItemCount returns 4 and
     * only the first four cells are bound.
     */
    private val maxCount = 4

    init {
        // 1: go-to-store entry, 2: head frame / vehicle item
        addItemType(PropDisplayInfo.TYPE_ADD, R.layout.item_mine_personal_prop_go_store)
        addItemType(PropDisplayInfo.TYPE_PROP, R.layout.item_mine_personal_head_vehicle)
    }

    override fun convert(holder: BaseViewHolder, item: PropDisplayInfo<BeanMyPropDetail>) {
        when (holder.itemViewType) {
            PropDisplayInfo.TYPE_ADD -> {
                ItemMinePersonalPropGoStoreBinding.bind(holder.itemView).apply {
                    // Own profile shows the shop icon, anyone else's profile shows the send icon
                    // on the same entry.
                    if (isMyself) {
                        ivPersonalGoto.setImageResource(R.drawable.icon_goto_store_shop)
                    } else {
                        ivPersonalGoto.setImageResource(R.drawable.icon_goto_store_send)
                    }
                }
            }

            PropDisplayInfo.TYPE_PROP -> {
                ItemMinePersonalHeadVehicleBinding.bind(holder.itemView).apply {
                    val prop = item.prop
                    // At most one of these two views is shown: head frames use the pendant view,
                    // vehicles the cover, and any other itemType or a null prop hides both.
                    cavHeadWear.visibleOrGone(prop?.itemType == PropType.it2_1_headFrame.type)
                    qivCover.visibleOrGone(prop?.itemType == PropType.it2_1_vehicle.type)
                    // The label shows only for time-limited props whose expireAt has not passed;
                    // its text is still set on every bind, hidden or not.
                    ftvExpiredTime.visibleOrGone(prop?.timeLimited == true && !MTimeUtils.isExpire(prop.expireAt))
                    ftvExpiredTime.text = getString(
                        R.string.mine_store_prop_expire_d,
                        prop?.duration.toNormalNumber()
                    )
                    when (prop?.itemType) {
                        PropType.it2_1_headFrame.type -> {
                            // Hides the avatar inside the frame view so only the pendant is drawn,
                            // loaded by the prop id converted to Int.
                            cavHeadWear.avatarVisibleOrGone(false)
                            cavHeadWear.loadPendant(prop.propInfo?.id?.toInt())
                        }

                        PropType.it2_1_vehicle.type -> {
                            qivCover.loadImage(prop.propInfo?.pic)
                        }
                    }
                }
            }
        }
    }

    // Caps the list to maxCount items when only a preview is shown
    override fun getItemCount(): Int {
        return if (showOnlyCount) {
            return super.getItemCount().coerceAtMost(maxCount)
        } else {
            super.getItemCount()
        }
    }
}
