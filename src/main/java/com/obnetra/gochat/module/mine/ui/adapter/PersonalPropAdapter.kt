/*
 * Binds the user's own prop list, where each card shows a head frame pendant or a vehicle image
 * plus a time label. Expiry, checked through MTimeUtils.isExpire on expireAt, decides two things:
 * the label shows the remaining duration until expiry and a has-expired text afterwards, and an
 * expired time-limited prop gets a black card instead of the light gray one.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import com.blankj.utilcode.util.StringUtils.getString
import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropDetail
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ItemPersonalPropBinding
import com.obnetra.gochat.lib.common.R as CommonR

class PersonalPropAdapter :
    BaseAdapter<BeanMyPropDetail, ItemPersonalPropBinding>() {

    override fun convert(
        holder: BindViewHolder<ItemPersonalPropBinding>,
        item: BeanMyPropDetail
    ) {
        holder.viewBinding.apply {
            cavHeadWear.visibleOrGone(item.itemType == PropType.it2_1_headFrame.type)
            qivCover.visibleOrGone(item.itemType == PropType.it2_1_vehicle.type)
            // Visibility depends only on timeLimited, so a permanent prop still gets label text
            // computed but never shows it.
            ftvExpiredTime.visibleOrGone(item.timeLimited)
            ftvExpiredTime.text = if (!MTimeUtils.isExpire(item.expireAt)) {
                getString(
                    R.string.mine_store_prop_expire,
                    item.duration.toNormalNumber()
                )
            } else {
                getString(R.string.mine_has_expire)
            }
            // One of the two backgrounds is set on every bind, so a recycled card never keeps the
            // previous item's background.
            if (item.timeLimited && MTimeUtils.isExpire(item.expireAt)) {
                clPropContainer.setBackgroundResource(CommonR.drawable.rect_black_round8)
            } else {
                clPropContainer.setBackgroundResource(CommonR.drawable.rect_gray_fbfbfc_round8)
            }
            when (item.itemType) {
                PropType.it2_1_headFrame.type -> {
                    // Hides the frame view's own avatar and loads just the pendant, keyed by the
                    // prop id as Int.
                    cavHeadWear.avatarVisibleOrGone(false)
                    cavHeadWear.loadPendant(item.propInfo?.id?.toInt())
                }

                PropType.it2_1_vehicle.type -> {
                    qivCover.loadImage(item.propInfo?.pic)
                }
            }
        }
    }
}
