/*
 * Binds group-chat ranking rows that show the user's avatar, nickname, badges and rank. A
 * debounced tap on a row hands its item to the listener set through setItemClickListener. Rank 1
 * shows an icon and a yellow gradient instead of a number; ranks 2 and 3 get their own number
 * colours, and every other rank uses a theme colour.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat

import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.bean.GroupChatRankItem
import com.obnetra.gochat.module.message.databinding.ItemGroupChatRankBinding
import org.jetbrains.anko.textColor

class GroupChatRankAdapter(private val type:Int) :
  BaseAdapter<GroupChatRankItem, ItemGroupChatRankBinding>() {


  override fun convert(
    holder: BindViewHolder<ItemGroupChatRankBinding>,
    item: GroupChatRankItem
  ) {
    // The listener is read when the tap happens, so one set after binding still works; with no
    // listener set, the tap does nothing.
    holder.viewBinding.rlRoot.setOnDebouncedClickListener {
      listener?.onClick(item)
    }
    val rank = item.index
    holder.viewBinding.qivAvatar.loadImage(item.user.avatar)
    holder.viewBinding.tvNickanme.text = item.user.nickname
    val gender = item.user.gender
    holder.viewBinding.ubGenderAge.setBadges(intArrayOf(1, if(GoChatUtlis.isMale(item.user.gender)) 3 else 2, 6))
    holder.viewBinding.ubGenderAge.setUserInfo(item.user)
    // Rank is a Long, so the checks compare it with 1L, 2L and 3L.
    if (rank == 1L) {
      holder.viewBinding.ivNumberOne.visible()
      holder.viewBinding.tvRank.gone()
      holder.viewBinding.rlRoot.background =   context.getDrawable(R.drawable.line_gradient_yellow_ffdf6f)
    } else {
      // Rows are recycled, so this branch clears the background and swaps the views' visibility so
      // that a row reused from rank 1 loses its gradient and icon.
      holder.viewBinding.rlRoot.background = null
      holder.viewBinding.ivNumberOne.gone()
      holder.viewBinding.tvRank.visible()
      holder.viewBinding.tvRank.text = rank.toString()
      when (rank) {
        2L -> {
          holder.viewBinding.tvRank.textColor = color(com.obnetra.gochat.lib.common.R.color.blue_accdff)
        }
        3L -> {
          holder.viewBinding.tvRank.textColor = color(com.obnetra.gochat.lib.common.R.color.brown_c3b2a9)
        }
        else -> {
          holder.viewBinding.tvRank.textColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color4)
        }
      }
    }

  }


  /**
   * Stays null until setItemClickListener is called.
   */
  private var listener: OnItemClickListener? = null
  fun setItemClickListener(l:OnItemClickListener){
    listener = l
  }

  interface OnItemClickListener {
    fun onClick(item: GroupChatRankItem)
  }
}
