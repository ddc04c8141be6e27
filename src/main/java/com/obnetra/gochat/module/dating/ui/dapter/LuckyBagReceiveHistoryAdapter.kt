/*
 * Renders the people who received a lucky bag, each with a best badge when flagged, an avatar, a
 * shortened nickname and the received coin amount. Tapping a row posts the receiver's user id to
 * the event from VoiceChatEvent.showPersonalProfileDialog, so its observers can open that profile.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import com.obnetra.gochat.lib.api.arouter.bean.LuckyBagReceiver
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.cutCodePointLength
import com.obnetra.gochat.module.dating.databinding.ItemLuckyBagReceiverHistoryBinding

class LuckyBagReceiveHistoryAdapter :
    BaseAdapter<LuckyBagReceiver, ItemLuckyBagReceiverHistoryBinding>() {
    override fun convert(
        holder: BindViewHolder<ItemLuckyBagReceiverHistoryBinding>,
        item: LuckyBagReceiver
    ) {
        // Visibility is set in both branches because holders are reused for other receivers.
        if (item.isBest) {
            holder.viewBinding.tvBest.visible()
        } else {
            holder.viewBinding.tvBest.gone()
        }

        holder.viewBinding.qivAvatar.loadImage(item.user.avatar)
        holder.viewBinding.tvNickname.text = item.user.nickname.cutCodePointLength(10)
        // coinNum is divided by 100 before display; with integer values the remainder is dropped.
        holder.viewBinding.tvCoin.text = (item.coinNum / 100).toString()
        holder.viewBinding.rlRoot.setOnDebouncedClickListener{
            VoiceChatEvent.showPersonalProfileDialog().postValue(item.user.id)
        }
    }
}
