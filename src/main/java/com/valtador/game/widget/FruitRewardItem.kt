/*
 * Binds one reward entry: it loads the entry's picture and labels it either with a day count and a
 * clock icon or with an x-count. setSizeStyle is independent of convert and only shrinks the
 * picture and label when size is 1.
 */
package com.valtador.game.widget

import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.ppx
import com.valtador.game.bean.BeanFruitRankRewardItem
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.ViewFruitRankRewardItemBinding

class FruitRewardItem(val holder: ViewFruitRankRewardItemBinding) {
    /**
     * Only size 1 has an effect: the picture's layout params become ppx(24) on both sides and the
     * label text size becomes 7.
     */
    fun setSizeStyle(size: Int) {
        if(size == 1) {
            (holder.qivPic.layoutParams).apply {
                this.width = ppx(24)
                this.height = ppx(24)
                holder.ftvRewardExt.textSize = 7f
            }
        }
    }

    fun convert(item: BeanFruitRankRewardItem) {
        holder.qivPic.loadImage(item.pic)
        when(item.rewardType) {
            // these reward types show a duration in days instead of a count
            3, 4, 6, 9 -> {
                holder.ftvRewardExt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_black_time,0,0,0)
                holder.ftvRewardExt.text = item.day.toString() + "d"
                // The label is hidden when day is 0 or less.
                holder.ftvRewardExt.visibleOrGone(item.day>0)
            }
            else -> {
                // Clearing the icon removes a clock set earlier by a duration entry on the same
                // binding; e.g. num 3 shows x3, and this label is always shown.
                holder.ftvRewardExt.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                holder.ftvRewardExt.text = "x" + item.num
                holder.ftvRewardExt.visible()
            }
        }
    }


}
