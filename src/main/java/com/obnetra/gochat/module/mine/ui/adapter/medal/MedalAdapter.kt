/*
 * Renders a list of medals, picking artwork from ownership and experience. An owned medal shows
 * the active image of the level its exp reaches, and an unowned one shows the static image of its
 * first level. type4 then decides whether the URL goes to the square view or the long-medal view.
 */
package com.obnetra.gochat.module.mine.ui.adapter.medal

import com.obnetra.gochat.lib.base.utils.getDisplayName
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.loadLongMedal
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.ImgLoaderUtils
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.mine.bean.BeanMedal
import com.obnetra.gochat.module.mine.databinding.ItemMedalListBinding
import com.valtador.props.utils.medal.getLvContentByExp

import kotlin.collections.firstOrNull

class MedalAdapter : BaseAdapter<BeanMedal, ItemMedalListBinding>() {
  override fun convert(holder: BindViewHolder<ItemMedalListBinding>, item: BeanMedal) {
    holder.viewBinding.run {

      // A null exp is looked up as 0. No matching level, or an empty lvContent on an unowned
      // medal, leaves the URL null.
      val imgActive = if (item.isOwns) {
        item.medal?.let {
          val levelContent =
            it.getLvContentByExp(item.medal?.exp ?: 0L)
          levelContent?.imgActive
        }
      } else {
        item.medal?.lvContent?.firstOrNull()?.imgStatic
      }
      cmvMedal.loadImage(imgActive, ossSize = 300)
      // type4 == 1 marks a short medal shown in the square view
      if(item.medal?.type4 == 1){
        cmvMedal.visible()
        cmvMedalLong.gone()
        cmvMedal.loadImage(imgActive, ossSize = 300)
      }else{
        // invisible rather than gone keeps the square view's space, so the row keeps its size
        // while the long view shows. The long image loads only when a URL exists, resized to 300.
        cmvMedal.invisible()
        cmvMedalLong.visible()
        imgActive?.let {
          cmvMedalLong.loadLongMedal(
            ImgLoaderUtils.getImageUrlAndQualityAndResize(
              it,
              300
            )
          )
        }
      }



      tvMedalName.text = item.medal?.getDisplayName()
    }
  }
}
