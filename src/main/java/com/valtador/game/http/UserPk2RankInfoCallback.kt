/*
 * Resumes a suspended coroutine with a BeanResult made from a socket reply. The payload is parsed
 * as VoiceRoomPk2UserRankReply through UserPk2RankInfoTypeToken, and code and msg are copied
 * unchanged, so status survives a failed parse.
 */
package com.valtador.game.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class UserPk2RankInfoCallback(private val continuation: CancellableContinuation<BeanResult<Any?>>) : (BeanSocketResult<JsonElement>) -> Unit {

    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanResult = BeanResult<Any?>()
        val json = result.data
        // A null or JSON-null payload and any caught parse exception all leave data null, and a
        // fresh Gson instance is created on each call.
        val data = if (json != null && !json.isJsonNull) {
            try {
                Gson().fromJson<Any>(json, UserPk2RankInfoTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        beanResult.data = data
        beanResult.code = result.code
        beanResult.msg = result.msg
        continuation.resume(beanResult)
    }
}
