/*
 * Refreshes a comboed row's avatar through loadImage with the application context, and its
 * nickname, using empty strings when the contact or user is missing.
 */
package com.valtador.gift.widget.barrage

import com.blankj.utilcode.util.Utils
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.valtador.gift.databinding.LayoutBarrageItemBinding

internal fun BarrageGroupLayout.bindNumberComboUser(binding: LayoutBarrageItemBinding, info: BeanContactInfo?) {
    binding.qmuiAvatar.loadImage(info?.user?.avatar ?: "", Utils.getApp())
    binding.tvSender.text = info?.user?.nickname ?: ""
}
