/*
 * Lists every level of one medal. Levels the user has reached get an owned icon and active
 * artwork, and the rest get static artwork. The zero-based current level is only stored by
 * setCurrentLevel, so rows already bound keep their look until they are bound again.
 */
package com.obnetra.gochat.module.mine.ui.adapter.medal

import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalLvContent
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ItemMedalLevelBinding

class MedalLevelAdapter : BaseAdapter<BeanMedalLvContent, ItemMedalLevelBinding>() {

  private var currentLevel = -1

  override fun convert(
    holder: BindViewHolder<ItemMedalLevelBinding>,
    item: BeanMedalLvContent
  ) {
    // For example, with current level 2, levels 0 to 2 count as owned and level 3 does not. The
    // default of -1 marks none as owned.
    val userHasMedal = item.level <= currentLevel

    holder.viewBinding.run {

      val url = if (userHasMedal) {
        ftvMedalLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(
          R.drawable.icon_medal_green_owns,0,0,0)
        item.imgActive
      } else {
        ftvMedalLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
        item.imgStatic
      }
      // Levels are zero-based, so level 0 is labelled Lv.1.
      ftvMedalLevel.text = "Lv.${item.level+1}"
      qivMedalCover.loadImage(url)
    }
  }

  /**
   * 设置当前的等级  这个等级从0开始
   */
  fun setCurrentLevel(level: Int) {
    this.currentLevel = level
  }
}
