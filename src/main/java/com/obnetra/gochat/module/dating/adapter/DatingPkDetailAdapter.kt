/*
 * Lists PK players as ranked rows showing avatar, nickname, the icon of one gift shared by every
 * row, and that player's gift count. The gift comes from setGiftId, and convert reads it at bind
 * time, so it should be set before rows are bound.
 */
package com.obnetra.gochat.module.dating.adapter

import com.obnetra.gochat.lib.api.arouter.provider.gifts
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.dating.databinding.ItemPkDetailBinding
import com.obnetra.im.sdk.core.bean.PkPlayer

class DatingPkDetailAdapter :BaseAdapter<PkPlayer, ItemPkDetailBinding>() {
    private var giftId:Long = 0
    override fun convert(holder: BindViewHolder<ItemPkDetailBinding>, item: PkPlayer) {
        holder.viewBinding.apply {
            // Rank is the 1-based list position, so the data must already be in rank order.
            ftvRank.text = (getItemPosition(item)+1).toString()
            qivAvatar.loadImage(item.user.avatar)
            tvNickname.text = item.user.nickname
            AroHelper.Mine.getGiftProvider().gifts.also {
                // The gift map is read on every bind; an id with no entry passes null to
                // loadImage.
                ivGift.loadImage(it[giftId]?.staticSrc)
            }
            // In right-to-left layouts the multiplier goes after the number. For example, 5 gives
            // "5x" instead of "x5".
            val giftCount = if (LanguageHelper.isRtl()) "${item.giftNum}x" else "x${item.giftNum}"
            tvGiftCount.text = giftCount
        }
    }

    /**
     * Does not notify the adapter, so rows already shown keep the old gift until they are rebound.
     */
    fun setGiftId(giftId: Long) {
        this.giftId = giftId
    }
}
