/*
 * Parses a gift message's JSON content into MOMsgGift, sets the sender id from from, and publishes
 * the result to the view model's combo gift LiveData.
 */
package com.obnetra.gochat.module.message.viewmodel

import android.text.TextUtils
import com.google.gson.Gson
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.im.sdk.core.bean.MOMsgGift

suspend fun showGiftCombo(giftMessage: MOMessage, from: Long, model: ChatViewModel) {
    val content = giftMessage.content
    val gson = Gson()
    var moMsgGift: MOMsgGift? = null
    // Malformed or empty content leaves the gift null
    if (!TextUtils.isEmpty(content)) {
        try {
            moMsgGift = gson.fromJson<MOMsgGift>(content, GiftComboTypeToken().type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    moMsgGift?.fromUser = from

    // The value is set directly, so this must run on the main thread. A null gift is also posted,
    // so observers see null for empty or malformed content.
    model.comboGiftMessageLiveData.value = moMsgGift
}
