/*
 * Maps the socket reply for group offline conversations into a list of BeanConversation and
 * resumes the waiting coroutine with the wrapped result. Parsing uses
 * GetGroupOfflineConversationTypeToken.
 */
package com.obnetra.gochat.lib.message

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.im.sdk.core.bean.BeanConversation
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

/**
 * 群聊离线会话列表解析
 */
class GetGroupOfflineConversationResultHandler(private val continuation: CancellableContinuation<BeanSocketResult<MutableList<BeanConversation>>?>) :
    Function1<BeanSocketResult<JsonElement>, Unit> {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        val beanSocketResult = BeanSocketResult<MutableList<BeanConversation>>()
        val data = result.data
        // Data stays null when the payload is absent, a JSON null, or cannot be read as a list.
        // Parse errors are printed, not rethrown.
        beanSocketResult.data = if (data != null && !data.isJsonNull) try {
            Gson().fromJson<MutableList<BeanConversation>>(
                data, GetGroupOfflineConversationTypeToken().getType()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } else null
        beanSocketResult.code = result.code
        beanSocketResult.msg = result.msg
        beanSocketResult.isSuss = result.isSuss
        beanSocketResult.meta = result.meta
        // The reply's status fields were copied first, so the caller gets them even when data is
        // null.
        continuation.resumeWith(
            Result.success<BeanSocketResult<MutableList<BeanConversation>>?>(
                beanSocketResult
            )
        )
    }
}
