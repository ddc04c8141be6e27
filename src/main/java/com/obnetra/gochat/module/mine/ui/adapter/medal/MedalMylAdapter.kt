/*
 * Lists the user's own medals with the name, a status label and the active artwork of the level
 * each medal's exp reaches. When type4 equals 1, the artwork goes to the square view. Any other
 * value shows the long-medal view and hides the square one while keeping its space.
 */
package com.obnetra.gochat.module.mine.ui.adapter.medal

import com.obnetra.gochat.lib.base.utils.getDisplayName
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.loadLongMedal
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.mine.bean.BeanMedal
import com.obnetra.gochat.module.mine.databinding.ItemMedalMyListBinding
import com.valtador.props.utils.medal.getLvContentByExp

class MedalMylAdapter : BaseAdapter<BeanMedal, ItemMedalMyListBinding>() {
  override fun convert(holder: BindViewHolder<ItemMedalMyListBinding>, item: BeanMedal) {
    holder.viewBinding.run {

      tvMedalName.text = item.medal?.getDisplayName()
      // The status label shows only when use is non-null, and is removed from layout otherwise.
      tvStatus.visibleOrGone(item.use != null)
      // Every row uses the active image whatever its ownership. A null medal leaves levelContent
      // null, and a null exp is looked up as 0.
      val levelContent = item.medal?.let {
        it.getLvContentByExp(item.medal?.exp ?: 0L)
      }
      // type4 == 1 marks a short medal shown in the square view
      if(item.medal?.type4 == 1){
        cmvMedal.visible()
        cmvMedalLong.gone()
        cmvMedal.loadImage(levelContent?.imgActive, ossSize = 300)
      }else{
        cmvMedal.invisible()
        cmvMedalLong.visible()
        cmvMedalLong.loadLongMedal(
            levelContent?.imgActive
        )
      }
    }
  }
}
