/*
 * Holds a reply that quotes an earlier message. sendContent and replyContent carry JSON text, and
 * the two getters parse it into MOMsgText again on every call.
 */
package com.obnetra.im.sdk.core.bean

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class MOMsgReply(
    var senderId: Long = 0,
    var sendTime: Long = 0,
    var sendType: Int = 0,
    var replyType: Int = 0,
    var sendMsgId: Long = 0,
    var sendContent: String = "",
    var replyContent: String = "",
    var atId: String = "",
    var top: Boolean = false
) {
    fun getSendText(): MOMsgText? {
        val gson = Gson()
        // Empty content returns null before parsing, and malformed JSON is caught and also returns
        // null, so callers cannot tell the two cases apart.
        if (TextUtils.isEmpty(sendContent)) return null
        return try {
            gson.fromJson<MOMsgText>(sendContent, object : TypeToken<MOMsgText>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getReplyText(): MOMsgText? {
        val gson = Gson()
        if (TextUtils.isEmpty(replyContent)) return null
        return try {
            gson.fromJson<MOMsgText>(replyContent, object : TypeToken<MOMsgText>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
