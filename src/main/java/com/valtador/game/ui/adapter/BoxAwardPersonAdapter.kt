/*
 * Binds one user per row. It draws a bordered avatar with its pendant and shows the nickname. It
 * builds a list of badge codes and passes it, with the user, to ubg1. Tapping the avatar or the
 * nickname opens that user's personal detail page by the user's id.
 */
package com.valtador.game.ui.adapter

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.valtador.lib.games.databinding.ItemBoxAwardPersonBinding

class BoxAwardPersonAdapter : BaseAdapter<BeanUserInfo, ItemBoxAwardPersonBinding>() {
    override fun convert(
        holder: BindViewHolder<ItemBoxAwardPersonBinding>, item: BeanUserInfo
    ) {
        holder.viewBinding.run {
            qivAvatar1.avatarView.setBorderColor(color(R.color.blue_9598FF))
            qivAvatar1.avatarView.setBorderWidth(ppx(3f))
            // The avatar and the nickname get the same debounced handler, so either one is a tap
            // target for the same user.
            qivAvatar1.setOnDebouncedClickListener {
                AroHelper.Mine.goPersonalDetail(item.id)
            }
            tvNickname1.setOnDebouncedClickListener {
                AroHelper.Mine.goPersonalDetail(item.id)
            }
            qivAvatar1.loadAvatarAndPendant(item)
            tvNickname1.text = item.nickname
            //标签
            val badgesList = mutableListOf<Int>()
            // Code 8 is always added first, so the list is never empty, and the order of the adds
            // is the order setBadges receives.
            badgesList.add(8)
            if (item.noble != null) {
                badgesList.add(6)
            }
            // Only one of 3 and 2 can be added. For example, gender 1 with wealth null but charm
            // set falls to the else branch and adds 2; gender 1 with wealth set adds 3 even when
            // charm is also set.
            if (item.gender == 1 && item.wealth != null) {
                badgesList.add(3)
            } else {
                if (item.charm != null) {
                    badgesList.add(2)
                }
            }
            ubg1.setBadges(badgesList)
            ubg1.setUserInfo(item)
        }
    }
}
