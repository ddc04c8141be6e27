/*
 * Builds a row's gift text from beanVoiceGift's target scope and the message's micUsers. The text
 * is null when beanVoiceGift is absent, and bindEntryText then writes it inside mMain.
 */
package com.valtador.gift.widget.barrage

import com.obnetra.gochat.lib.utils.mMain
import com.valtador.gift.bean.formatStr
import com.valtador.gift.databinding.LayoutBarrageItemBinding
import kotlinx.coroutines.withContext

internal suspend fun BarrageGroupLayout.loadEntryText(firstOrNull: BarrageGroupLayout.BarrageQueueInfo, binding: LayoutBarrageItemBinding) {
    val micUsers = firstOrNull.msg.micUsers
    val beanVoiceGift = firstOrNull.msg.beanVoiceGift
    val text = beanVoiceGift?.let { it.giftTargetScope.formatStr(micUsers) }
    withContext(mMain) {
        bindEntryText(binding, text, firstOrNull)
    }
}
