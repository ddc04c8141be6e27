/*
 * Binds each Rewards item in a task reward list to an icon and a quantity label. The reward's type
 * picks the icon source: bundled drawables, cached noble or gift data, or asynchronous prop and
 * medal lookups whose callbacks switch to the main dispatcher before touching views. Because
 * holders are recycled, the bound item is stored in the icon's tag, and every async callback
 * compares it by identity before drawing.
 */
package com.obnetra.lib.task.ui.adapter

import com.obnetra.gochat.lib.api.arouter.provider.gifts
import android.widget.ImageView

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.bean.Rewards
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.getRewardDesc
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.task.databinding.ItemTaskRewardBinding
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain

class TaskRewardAdapter :
    BaseAdapter<Rewards, ItemTaskRewardBinding>() {
    override fun convert(
        holder: BindViewHolder<ItemTaskRewardBinding>,
        item: Rewards
    ) {
        holder.viewBinding.apply {
            // Reset mirroring first, because a recycled view may still have scaleX of -1 from an
            // earlier RTL prop.
            this.ivRewardPic.scaleX = 1f
            this.ivRewardPic.tag = item
        when (item.type) {
            1 -> ivRewardPic.setImageResource(R.drawable.icon_common_coin)
            2 -> ivRewardPic.setImageResource(R.drawable.icon_diamond_small)
            3 -> {
                ProHelper.prop.getAsyncPropItem(item.objectId) {
                    mLaunch(mMain) {
                        // If the holder was rebound to another reward while the lookup ran, the
                        // tag no longer matches, and the late result is dropped so it cannot
                        // overwrite the newer icon.
                        if (ivRewardPic.tag !== item) return@mLaunch
                        // Join-room and info-card prop images are mirrored in RTL layouts
                        if (LanguageHelper.isRtl()) {
                            when (it?.type2) {
                                PropType.it2_1_joinRoom.type,
                                -> {
                                    ivRewardPic.scaleX = -1f
                                }
                                PropType.it2_1_infoCard.type -> {
                                    ivRewardPic.scaleX = -1f
                                }
                            }

                        }
                        ivRewardPic.loadImage(it?.previewPic)
                    }
                }
            }
            4 -> {
                // The noble entry is looked up by objectId converted to Int, and a missing entry
                // passes null to loadImage.
                ivRewardPic.loadImage(GlobalConfig.instance.getNobleInfo(item.objectId.toInt())?.bigIcon  )
            }
            5 -> {
                // The gift is read from the provider's gifts map by objectId and cast to a
                // nullable GiftInfo, so an absent gift yields a null source.
                ivRewardPic.loadImage((AroHelper.Mine.giftProvider.gifts[item.objectId] as GiftInfo?)?.staticSrc)
            }
            6 -> {
                ProHelper.medal.getAsyncMedalItem(item.objectId, ) {
                    mLaunch(mMain){
                        if (ivRewardPic.tag !== item) return@mLaunch
                        // Shows the active image of the medal's first level, and an empty level
                        // list gives null.
                        ivRewardPic.loadImage(it?.lvContent?.firstOrNull()?.imgActive)
                    }
                }
            }
            9 -> {
                ProHelper.honorMedal.getAsyncMedalItem(item.objectId ) {
                    mLaunch(mMain){
                        if (ivRewardPic.tag !== item) return@mLaunch
                        ivRewardPic.loadImage(it?.lvContent?.firstOrNull()?.imgActive)
                    }
                }
            }
            8 -> ivRewardPic.setImageResource(R.drawable.icon_crystal_middle)
        }

        // The description is prefixed with "x", so "5" shows as "x5", and the label is hidden when
        // the description is empty.
        this.ftvRewardDesc.text = "x" + item.getRewardDesc()
        ftvRewardDesc.visibleOrGone(item.getRewardDesc().isNotEmpty())
        }
    }
}
