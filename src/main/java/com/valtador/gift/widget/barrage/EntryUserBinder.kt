/*
 * Fills a new row's sender part. In RTL the combo background is mirrored. The avatar loads through
 * Glide at ppx(30) and the nickname is set, with empty strings when the contact or user is
 * missing. The room-top badge is hidden when roomTop is null and otherwise shows getTopTagImg's
 * image.
 */
package com.valtador.gift.widget.barrage

import com.bumptech.glide.Glide
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.im.sdk.core.bean.MOMsgGift
import com.valtador.gift.databinding.LayoutBarrageItemBinding

internal fun BarrageGroupLayout.bindEntryUser(
    binding: LayoutBarrageItemBinding,
    info: BeanContactInfo?,
    msg: MOMsgGift,
) {
    binding.ivBgCombo.scaleX = if (LanguageHelper.isRtl()) {
        -1f
    } else {
        1f
    }
    Glide.with(binding.qmuiAvatar.context).load(info?.user?.avatar ?: "")
        .override(ppx(30))
        .into(binding.qmuiAvatar)
    binding.tvSender.text = info?.user?.nickname ?: ""
    if (msg.roomTop == null) {
        binding.ivRoomTop.gone()
    } else {
        binding.ivRoomTop.visible()
        val resId = getTopTagImg(msg.roomTop)
        binding.ivRoomTop.setImageResource(resId)
    }
}
