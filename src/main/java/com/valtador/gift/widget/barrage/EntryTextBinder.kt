/*
 * Writes a row's gift text, or an empty string for null, and shows the count with "x" before
 * giftNumber, or after it in RTL.
 */
package com.valtador.gift.widget.barrage

import com.obnetra.gochat.lib.common.visible
import com.valtador.gift.databinding.LayoutBarrageItemBinding

internal fun BarrageGroupLayout.bindEntryText(binding: LayoutBarrageItemBinding, text: String?, firstOrNull: BarrageGroupLayout.BarrageQueueInfo) {
    binding.tvGiftInfo.text = text ?: ""
    binding.tvComboCount.text = if (isRtl) {
        "${firstOrNull.msg.giftNumber}x"
    } else {
        "x${firstOrNull.msg.giftNumber}"
    }
    binding.tvComboCount.visible()
}
