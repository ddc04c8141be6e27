/*
 * Lists room managers, each with an avatar, nickname, badges and a cancel action. When cancel is
 * tapped, the manager's account is handed to the registered listener.
 */
package com.obnetra.gochat.module.dating.adapter

import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.bean.VoiceRoomManagerListItem
import com.obnetra.gochat.module.dating.databinding.ItemDatingRoomManagerBinding
import com.tencent.mars.xlog.Mloger

class DatingRoomManagerAdapter :
    BaseAdapter<VoiceRoomManagerListItem, ItemDatingRoomManagerBinding>() {
    interface OnCancelManagerClickListener {
        fun onClick(roomMangerAccount: String)
    }

    private var listener: OnCancelManagerClickListener? = null
    fun setOnCancelManagerClickListener(l: OnCancelManagerClickListener) {
        this.listener = l
    }

    override fun convert(
        holder: BindViewHolder<ItemDatingRoomManagerBinding>,
        item: VoiceRoomManagerListItem,
    ) {
        // Everything inside runs with the user as receiver, so avatar, nickname, gender and
        // account below are the user's fields. A null user skips the whole row.
        item.user?.apply {
            val binding = holder.viewBinding
            binding.qivAvatar.loadImage(avatar)
            binding.tvNickanme.text = nickname
            // badge type ids
            binding.ubUserExtra.setBadges(
                intArrayOf(
                    1,
                    if (GoChatUtlis.isMale(gender)) 3 else 2,
                    6
                )
            )
            // The same user is given to the badge view after its ids are set. The middle id is 3
            // when GoChatUtlis.isMale(gender) is true and 2 otherwise.
            binding.ubUserExtra.setUserInfo(item.user)
            binding.tvCancelMamager.setOnDebouncedClickListener {
                // A null or empty account is only logged, so the listener never receives a blank
                // account.
                if (account.isNullOrEmpty()) {
                    Mloger.e("该账号为空")
                } else {
                    listener?.onClick(account)
                }
            }
        }
    }
}
