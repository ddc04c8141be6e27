/*
 * Shows a compact strip in which level cells alternate with connecting line segments, all from one
 * list of wrapped items. Type 2 rows render a level by comparing its zero-based level with the
 * current level, and type 1 rows render a line. Each row binds its layout from the holder's item
 * view, so an item's type must match its registered layout.
 */
package com.obnetra.gochat.module.mine.ui.adapter.medal

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalLvContent
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanMultiItem
import com.obnetra.gochat.module.mine.databinding.ItemMedalLevelSmallBinding
import com.obnetra.gochat.module.mine.databinding.ItemMedalLevelSmallLineBinding

class MedalLevelSmallAdapter() :
  BaseMultiItemQuickAdapter<BeanMultiItem<BeanMedalLvContent>, BaseViewHolder>() {

  init {
    // 2: medal level item, 1: connecting line
    addItemType(2, R.layout.item_medal_level_small)
    addItemType(1, R.layout.item_medal_level_small_line)
  }

  private var currentLevel = -1

  /**
   * 设置当前的等级  这个等级从0开始
   */
  fun setCurrentLevel(level: Int) {
    this.currentLevel = level
  }

  override fun convert(holder: BaseViewHolder, item: BeanMultiItem<BeanMedalLvContent>) {

    when (holder.itemViewType) {

      1 -> {
        val vb = ItemMedalLevelSmallLineBinding.bind(holder.itemView)
        // A line whose wrapper holds a level gets the filled purple segment, and an empty wrapper
        // gets the plain rounded one.
        if (item.item != null) {
          vb.qivMedalCover.setImageResource(com.obnetra.gochat.lib.common.R.drawable.icon_purple_pb_small)
        } else {
          vb.qivMedalCover.setImageResource(com.obnetra.gochat.lib.common.R.drawable.rect_white_20_round10)
        }
      }

      2 -> {
        val vb = ItemMedalLevelSmallBinding.bind(holder.itemView)

        // A wrapper without a level counts as level 0. It reads as owned once the current level is
        // 0 or more, and it is labelled Lv.1.
        val userHasMedal = (item.item?.level ?: 0) <= currentLevel

        val url = if (userHasMedal) {
          vb.ftvMedalLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.icon_medal_green_owns, 0, 0, 0
          )
          item.item?.imgActive
        } else {
          vb.ftvMedalLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
          item.item?.imgStatic
        }
        vb.ftvMedalLevel.text = "Lv.${(item.item?.level ?: 0) + 1}"
            vb.qivMedalCover.loadImage(url)
      }

    }


  }
}
