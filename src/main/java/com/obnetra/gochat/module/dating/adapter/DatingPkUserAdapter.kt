/*
 * Binds PK players into ranked rows that show an avatar with pendant, the nickname, one shared
 * gift image and each player's gift count. A vote tap passes the player and the gift id up to the
 * listener. The gift id is adapter state set through setGiftId, so it should be set before rows
 * bind. Attaching a row restarts its avatar's pendant animation.
 */
package com.obnetra.gochat.module.dating.adapter

import com.obnetra.gochat.lib.api.arouter.provider.gifts
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ItemPkingUserBinding
import com.obnetra.im.sdk.core.bean.PkPlayer

class DatingPkUserAdapter :
    BaseQuickAdapter<PkPlayer, BaseViewHolder>(R.layout.item_pking_user) {
    interface OnUserClickListener {
        fun onClick(user: PkPlayer, giftId:Long)
    }

    private var giftId = 0L
    private var listener: OnUserClickListener? = null
    fun setOnUserClickListener(l: OnUserClickListener) {
        this.listener = l
    }
    override fun convert(helper: BaseViewHolder, item: PkPlayer) {
        val binding = ItemPkingUserBinding.bind(helper.itemView)
        // Rank is the item's list position plus one, so the first player shows 1. It follows list
        // order, not any field of the player.
        val rank = getItemPosition(item) + 1
        binding.ftvRank.text = "$rank"
        binding.cavAvatar.loadAvatarAndPendant(item.user)
        binding.tvUserNickname.text = item.user.nickname
        // Looked up by the current giftId. When no gift matches, gift is null and loadImage gets
        // null.
        val gift = AroHelper.Mine.giftProvider.gifts.get(giftId)
        binding.ivGift.loadImage(gift?.staticSrc)
        // In right-to-left layouts the multiplier sign goes after the number, so a count of 5
        // shows "5x" instead of "x5".
        val giftCount = if (LanguageHelper.isRtl()) {
            "${item.giftNum}x"
        } else {
            "x${item.giftNum}"
        }
        binding.tvGiftCount.text = giftCount
        binding.flVote.setOnDebouncedClickListener {
            // giftId is read when the tap happens, so a later setGiftId call changes what rows
            // bound earlier report.
            listener?.onClick(item, giftId)
        }
    }

    fun setGiftId(giftId:Long){
        this.giftId = giftId
    }
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A failure to find or refresh the avatar view is caught and printed, so it does not break
        // the attach.
        try {
            holder.getView<CusAvatarView>(R.id.cav_avatar).refreshPendantAnim()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
