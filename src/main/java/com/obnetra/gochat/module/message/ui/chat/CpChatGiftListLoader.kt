/*
 * Suspends to fetch the couple-chat gift list from GiftManager and returns the wrapped result
 * unchanged.
 */
package com.obnetra.gochat.module.message.ui.chat

import com.obnetra.gochat.lib.api.arouter.bean.PrivateCoupleGiftReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.valtador.gift.GiftManager

class CpChatGiftListLoader {
    suspend fun load(): BeanResult<PrivateCoupleGiftReply> {
      return  GiftManager.getCpChatGiftList()
    }
}
