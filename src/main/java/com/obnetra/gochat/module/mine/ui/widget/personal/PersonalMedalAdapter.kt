/*
 * Binds each medal row by setting its display name, resolving the level content for the medal's
 * current experience, and loading that level's active image. Medals whose type4 is 1 go to
 * cmvMedal; all others go to cmvMedalLong as a long medal, with a URL resized to 300.
 */
package com.obnetra.gochat.module.mine.ui.widget.personal

import com.obnetra.gochat.lib.base.utils.displayName
import com.obnetra.gochat.lib.base.utils.getDisplayName
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.loadLongMedal
import com.obnetra.gochat.lib.imgload.ImgLoaderUtils
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.mine.bean.BeanMedal
import com.obnetra.gochat.module.mine.databinding.ItemPersonalMedalBinding
import com.valtador.props.utils.medal.getLvContentByExp

class PersonalMedalAdapter : BaseAdapter<BeanMedal, ItemPersonalMedalBinding>() {
    override fun convert(holder: BindViewHolder<ItemPersonalMedalBinding>, item: BeanMedal) {
        val viewBinding = holder.viewBinding
        viewBinding.tvMedalName.text = item.medal?.displayName
        // A missing exp is treated as 0. When medal itself is null, medalInfo is null and no image
        // is loaded in either branch.
        val medalInfo = item.medal?.getLvContentByExp(item.medal?.exp ?: 0L)

        // Any other type4 value takes the long-medal branch, including a null medal. That branch
        // does nothing when there is no active image.
        if (item.medal?.type4 == 1) {
            viewBinding.cmvMedal.loadImage(medalInfo?.imgActive, ossSize = 300)
        } else {
            medalInfo?.imgActive?.also {
                val imgUrl = ImgLoaderUtils.getImageUrlAndQualityAndResize(it, 300)
                viewBinding.cmvMedalLong.loadLongMedal(
                    imgUrl
                )
            }
        }
    }

}
