/*
 * Binds two row kinds of the games tab list. Header rows show a fixed icon, a title and a 10 ppx
 * top margin. Game rows show the game name, icon and background, plus a user block only when the
 * row carries a user with a positive id. The row kind comes from holder.itemViewType, which must
 * match one of the types registered in the init block; any other type is bound with nothing.
 * Tapping a game row posts its game through goH5GameEvent.
 */
package com.valtador.hlah.module.games.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.badge.UniversalBadge
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.load
import com.obnetra.gochat.lib.utils.cutCodePointLength
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.valtador.hlah.module.games.R
import com.valtador.hlah.module.games.bean.GameTabListBean
import com.valtador.hlah.module.games.bean.GameTabListItem
import com.valtador.hlah.module.games.databinding.ItemGameTabListGameNormalBinding
import com.valtador.hlah.module.games.databinding.ItemGameTabListHeadBinding
import com.valtador.hlah.module.games.event.GamesMainEvent

class GameTabListAdapter:BaseMultiItemQuickAdapter<GameTabListBean<GameTabListItem>, BaseViewHolder>(null) {



    init {
        addItemType(TYPE_HEADER,  R.layout.item_game_tab_list_head)
        addItemType(TYPE_NORMAL,  R.layout.item_game_tab_list_game_normal)
    }
    
    override fun convert(holder: BaseViewHolder, item: GameTabListBean<GameTabListItem>) {
        when(holder.itemViewType){
            TYPE_HEADER-> {
                val binding = ItemGameTabListHeadBinding.bind(holder.itemView)
                binding.ivIcon.setImageResource(R.drawable.icon_game_tab_normal_game)
                binding.tvTitle.text = com.obnetra.gochat.lib.common.R.string.common_game.string()
                // The root is the item view itself, so its params are RecyclerView.LayoutParams;
                // reassigning them applies the new margin.
                val param = binding.clRoot.layoutParams as RecyclerView.LayoutParams
                param.topMargin = 10.ppx()
                binding.clRoot.layoutParams = param
            }

            TYPE_NORMAL-> {
                val binding = ItemGameTabListGameNormalBinding.bind(holder.itemView)
                val user = item.data?.user?.let { user-> if(user.id > 0) user else null }
                // Rows are recycled, so both branches set visibility; otherwise a row without a
                // user could keep the previous row's user block.
                if (user != null) { // 大于0才有有效值
                    binding.llUserContainer.visible() // 显示
                    binding.tvNickName.text = user.nickname.cutCodePointLength(20)
                    binding.ubGame.setBadgeSize(UniversalBadge.SizeType.small)
                    // Level 1 is used when the user has no game or no level.
                    binding.ubGame.setGame(user.game?.level?:1)
                    binding.ivAvatar.load(user.avatar)
                }else{
                    binding.llUserContainer.gone() //隐藏
                }
                // Non-breaking spaces pad the name on both sides; with no game only the two spaces
                // remain.
                binding.tvGameName.text = "${"\u00A0"}${item.data?.game?.name ?: ""}${"\u00A0"}"
                binding.ivGame.load(item.data?.game?.icon)
                // 设置镜像：RTL镜像（scaleX=-1），LTR正常（scaleX=1）
                binding.ivBg.scaleX  = if (LanguageHelper.isRtl()) -1f else 1f
                binding.ivBg.load(item.data?.game?.bg){
                    placeHolderResId = com.obnetra.gochat.lib.common.R.drawable.rect_blue_7e93ff_round10
                    errorResId =  com.obnetra.gochat.lib.common.R.drawable.rect_blue_7e93ff_round10
                }

                binding.clRoot.setOnDebouncedClickListener {
                    // The game is read at tap time; a row without a game posts nothing.
                    item.data?.game?.let { needData ->
                        GamesMainEvent.goH5GameEvent().postValue(needData)
                    }
                }
            }
        }
    }
    companion object{
        const val TYPE_HEADER = 1
        const val TYPE_NORMAL = 3
    }
}
