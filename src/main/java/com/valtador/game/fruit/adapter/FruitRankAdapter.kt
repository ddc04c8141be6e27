/*
 * Binds one leaderboard row per BeanFruitRank. The avatar, nickname, coin total and game level
 * come from the item, but the rank number comes from the row's adapter position, so the list must
 * already be in rank order. Rows ranked one to three get a medal image and their own colour for
 * the rank text and avatar border. Every other row is reset to plain styling.
 */
package com.valtador.game.fruit.adapter

import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.valtador.game.bean.BeanFruitRank
import com.valtador.lib.games.databinding.ItemFruitRankBinding

class FruitRankAdapter : BaseAdapter<BeanFruitRank, ItemFruitRankBinding>() {
    override fun convert(holder: BindViewHolder<ItemFruitRankBinding>, item: BeanFruitRank) {
        val viewBinding = holder.viewBinding
        item.run {
            viewBinding.cusAvatar.loadImage(avatar)
            viewBinding.tvName.text = nickname
            // Coin is divided by 100.0 before formatting, so 12345 becomes "123.45", and that
            // string is what addComma receives.
            viewBinding.ftvCoin.text = GoChatUtlis.addComma((coin / 100.0).toString())
        }
        // Position 0 is shown as rank 1, position 1 as rank 2, and so on.
        val rankNum = holder.bindingAdapterPosition + 1
        viewBinding.ftvRankNum.text = rankNum.toString()
        // The medal is hidden here for ranks above three, which is why the else branch below never
        // sets an image on ivTop.
        viewBinding.ivTop.visibleOrGone(rankNum <= 3)
        viewBinding.ubgGame.setGame(item.gameLv)

        when (rankNum) {
            1 -> {
                viewBinding.ftvRankNum.setTextColor(color(R.color.yellow_FEB73D))
                viewBinding.cusAvatar.setBorderColor(color(R.color.yellow_FEB73D))
                viewBinding.cusAvatar.setBorderWidth(ppx(2))
                viewBinding.ivTop.setImageResource(com.valtador.lib.games.R.drawable.icon_box_contribute_one)
            }
            2 -> {
                viewBinding.ftvRankNum.setTextColor(color(R.color.purple_9497FF))
                viewBinding.cusAvatar.setBorderColor(color(R.color.purple_9497FF))
                viewBinding.cusAvatar.setBorderWidth(ppx(2))
                viewBinding.ivTop.setImageResource(com.valtador.lib.games.R.drawable.icon_box_contribute_two)
            }
            3 -> {
                viewBinding.ftvRankNum.setTextColor(color(R.color.gray_c4c4c4))
                viewBinding.cusAvatar.setBorderColor(color(R.color.gray_c4c4c4))
                viewBinding.cusAvatar.setBorderWidth(ppx(2))
                viewBinding.ivTop.setImageResource(com.valtador.lib.games.R.drawable.icon_box_contribute_three)
            }
            else -> {
                viewBinding.ftvRankNum.setTextColor(color(R.color.white_ffffff_20))
                viewBinding.cusAvatar.setBorderColor(color(R.color.transparent))
                viewBinding.cusAvatar.setBorderWidth(0)
            }
        }
    }
}
