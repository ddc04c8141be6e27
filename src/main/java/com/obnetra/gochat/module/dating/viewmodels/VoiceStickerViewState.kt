/*
 * Two sealed states: one holds sticker groups and the other holds the stickers of one group, both
 * as BeanSticker lists.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.message.bean.BeanSticker

sealed class VoiceStickerViewState : BaseViewState() {
    class GetStickerGroup(val data: List<BeanSticker>) : VoiceStickerViewState()

    class GetStickerList(val data: List<BeanSticker>) : VoiceStickerViewState()
}
