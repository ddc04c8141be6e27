/*
 * Binds one row of card-type props. It shows the type name, hides every preview view, and then
 * shows one preview chosen by propType; if propInfo is null it shows the placeholder icon and the
 * "none" text instead. Avatar-frame previews pair the prop's id, used as the pendant, with the
 * current user's avatar or with the cover of the user's own room.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import android.widget.ImageView
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.base.utils.getDisplayName
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanPropMyCard
import com.obnetra.gochat.module.mine.databinding.ItemPropCardBinding

/**
 * 我的页面 卡片类型道具
 */
class PropCardAdapter : BaseAdapter<BeanPropMyCard, ItemPropCardBinding>() {
    override fun convert(holder: BindViewHolder<ItemPropCardBinding>, item: BeanPropMyCard) {
        holder.viewBinding.apply {
            tvPropTypeName.text = item.propTypeName
            //占位
            ivPropNone.visibleOrGone(item.propInfo == null)
            // Each preview view is hidden on every bind, because a recycled holder may still show
            // the previous row's preview; the when branch below then shows the one this type
            // needs.
            qivCover.gone()
            qivRoomBgCover.gone()
            cpvPrettyId.gone()
            cavUserAvatar.gone()
            cavRoomAvatar.gone()

            // In RTL layouts the info-card and join-room covers are mirrored with scaleX -1, and
            // every other type uses 1. This is set on each bind so a recycled view does not keep
            // an old flip.
            val scale = if (
                LanguageHelper.isRtl() &&
                (item.propType == PropType.it2_1_infoCard.type || item.propType == PropType.it2_1_joinRoom.type)
            ) {
                -1f //镜像翻转
            } else {
                1f
            }
            qivCover.scaleX = scale
            // Inside this block, this is the nullable propInfo, so the null branch handles rows
            // where the user owns no prop of this type.
            item.propInfo.apply {
                if (this == null) {
                    // Each item carries its own empty-state icon.
                    ivPropNone.setImageResource(item.propEmptyIcon)
                    tvPropName.text = string(R.string.mine_store_prop_none)
                } else {
                    tvPropName.text = this.getDisplayName()
                    when (item.propType) {
                        // Both account types share the pretty-id view.
                        PropType.it2_2_account.type, PropType.it2_1_account.type -> {//房间或用户靓号
                            cpvPrettyId.visibleOrGone(true)
                            //靓号类型
                            cpvPrettyId.setPrettyType(item.propType == PropType.it2_2_account.type)
                            cpvPrettyId.setPrettyIDText(this?.getDisplayName() ?: "")
                        }

                        PropType.it2_1_headFrame.type -> {//我的头像框
                            cavUserAvatar.visible()
                            cavUserAvatar.loadAvatarUrl(UserInfoUtils.instance.getUserInfo()?.avatar)
                            // The prop id is converted to Int for the pendant, and a null id
                            // passes null.
                            cavUserAvatar.loadPendant(this?.id?.toInt())
                            cavUserAvatar.refreshPendantAnim()
                        }

                        PropType.it2_2_headFrame.type -> {//房间头像框
                            cavRoomAvatar.visible()
                            // The room frame previews over the cover of the user's own room, taken
                            // from ProHelper.dating, which may be null.
                            cavRoomAvatar.loadAvatarUrl(ProHelper.dating.getMyRoomInfo()?.cover)
                            cavRoomAvatar.loadPendant(this?.id?.toInt())
                            cavRoomAvatar.refreshPendantAnim()
                        }

                        PropType.it2_2_bg.type, PropType.it2_2_custom_bg.type -> { //房间背景
                            qivRoomBgCover.visible()
                            // Corners are 8 dp, converted with dpx.
                            qivRoomBgCover.setCornerRadius(dpx(8))
                            qivRoomBgCover.loadImage(this?.pic, 60)
                        }

                        // Message bubbles load previewPic, while the other cover types load pic.
                        PropType.it2_1_msgBubble.type -> {
                            qivCover.visible()
                            qivCover.scaleType = ImageView.ScaleType.FIT_CENTER
                            qivCover.loadImage(this?.previewPic, 60)
                        }

                        else -> {
                            // Any other prop type falls back to a plain cover image loaded from
                            // pic.
                            qivCover.visible()
                            qivCover.scaleType = ImageView.ScaleType.FIT_CENTER
                            qivCover.loadImage(this?.pic, 60)
                        }
                    }
                }
            }
        }
    }
}
