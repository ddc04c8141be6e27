/*
 * Binds one row of a voice room ranking list from a VoiceRoomRankItem. convert sets up click and
 * long-click handlers, loads the avatar, and fills in the scaled coin value and the rank number.
 * It converts the item into a BeanUserInfo through prepareUserInfo, so the shared nickname, badge,
 * country, rookie and union widgets can render it. The isSendGift flag is fixed at construction
 * and decides whether the wealth level or the charm level adds a badge. Row taps go to the
 * listener set through setItemClickListener.
 */
package com.obnetra.gochat.module.message.ui.adapter.voicechat

import androidx.core.content.ContextCompat
import com.obnetra.gochat.lib.api.arouter.bean.BeanNoble
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.Charm
import com.obnetra.gochat.lib.api.arouter.bean.Wealth
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.supermanager.SuperManagerOpDialog
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.bean.VoiceRoomRankItem
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.message.databinding.ItemVoiceRankBinding
import org.jetbrains.anko.textColor

class VoiceRankAdapter(val isSendGift: Boolean) :
    BaseAdapter<VoiceRoomRankItem, ItemVoiceRankBinding>() {
    /**
     * Stays null until setItemClickListener is called, so row taps do nothing before then.
     */
    private var listener: OnItemClickListener? = null

    override fun convert(holder: BindViewHolder<ItemVoiceRankBinding>, item: VoiceRoomRankItem) {
        holder.viewBinding.rlRoot.setOnDebouncedClickListener {
            listener?.onClick(item)
        }
        holder.viewBinding.rlRoot.background =
            ContextCompat.getDrawable(context,com.obnetra.gochat.lib.common.R.drawable.rect_translate)
        // Ranks shown in this list start after the top three
        val currentPosition = getItemPosition(item) + 1 + 3
        holder.viewBinding.qivAvatar.loadImage(item.avatar, 20)
        when (item.gender) {

        }

        // Integer division drops the remainder before formatting; for example, a coin value of
        // 12345 is passed as 123.
        holder.viewBinding.tvCharmOrWealthValue.text =
            GoChatUtlis.cutQian(item.coin/100)
        // Badge codes are collected in order. Code 6 is added only for a nonzero nobleId. Then
        // either 3 or 2 is added, chosen by isSendGift and added only when that level is nonzero.
        // Code 10 is always appended last.
        val list = arrayListOf<Int>()
        if (item.nobleId != 0) {
            list.add(6)
        }
        if (isSendGift) {
            if (item.wealthLevel!=0){
                list.add(3)
            }
        } else {
            if (item.charmLevel!=0){
                list.add(2)
            }
        }
        // Built before the nickname and badge views are filled, since they all read from it.
        val userInfo = prepareUserInfo(item)

        list.add(10)
        holder.viewBinding.tvNickanme.setNicknameText(userInfo)
        holder.viewBinding.ubg.setBadges(list)
        holder.viewBinding.ubg.setUserInfo(userInfo)


        holder.viewBinding.ubgCountry.setBadges(intArrayOf(8))
        holder.viewBinding.ubgCountry.setUserInfo(userInfo)
        holder.viewBinding.rookieBadge.loadBadge(userInfo.newUserMedalInfo, ppx(16))
        holder.viewBinding.unionBadge.loadUnion(userInfo.guildLogoInfo, ppx(16))



        // Clears the background assigned earlier in this method, so the row ends up with no
        // background.
        holder.viewBinding.rlRoot.background = null
        gone(holder.viewBinding.ivNumberOne)
        visible(holder.viewBinding.tvRank)
        holder.viewBinding.tvRank.text = "$currentPosition"
        holder.viewBinding.tvRank.textColor = color(R.color.theme_text_G_color4)

        // Captured as locals so a long press on either the nickname or the avatar opens the same
        // dialog for this row's user.
        val nickname = userInfo.nickname
        val id = userInfo.id
        holder.viewBinding.tvNickanme.setOnLongClickListener {
            SuperManagerOpDialog.show(nickname,id)
            return@setOnLongClickListener true
        }
        holder.viewBinding.qivAvatar.setOnLongClickListener {
            SuperManagerOpDialog.show(nickname,id)
            return@setOnLongClickListener true
        }


    }

    /**
     * Copies only the fields the row widgets read. A null nickname or avatar becomes an empty
     * string, a null medal list becomes an empty list, and age is stored in birthDay as a Long.
     * The charm, wealth and noble objects carry only the level or id from the item, with zero,
     * empty or -1 values in their other fields.
     */
    private fun prepareUserInfo(item: VoiceRoomRankItem): BeanUserInfo {
        val userInfo = BeanUserInfo()
        userInfo.id = item.userId
        userInfo.nickname = item.nickname ?: ""
        userInfo.avatar = item.avatar ?: ""
        userInfo.gender = item.gender
        userInfo.countryCode = item.countryCode
        userInfo.birthDay = item.age.toLong()
        userInfo.charm = Charm(0L, "", item.charmLevel, "", 0L)
        userInfo.wealth = Wealth(0L, "", item.wealthLevel, "", 0L)
        userInfo.noble = BeanNoble(arrayListOf(), "", item.nobleId, "", -1L, "", "")
        userInfo.medals = item.medals?.toMutableList() ?: mutableListOf()
        userInfo.guildLogoInfo = item.guildLogoInfo
        userInfo.newUserMedalInfo = item.newUserMedalInfo

        return userInfo
    }


    interface OnItemClickListener {
        fun onClick(item: VoiceRoomRankItem)
    }

    fun setItemClickListener(l: OnItemClickListener) {
        listener = l
    }


}
