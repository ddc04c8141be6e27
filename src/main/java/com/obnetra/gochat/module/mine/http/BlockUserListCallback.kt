/*
 * Resumes a suspended coroutine from a socket reply: invoke decodes the JSON payload into a
 * BeanPage of BeanBlockUserItem entries, then resumes the continuation with a BeanResult holding
 * the page and the reply's code and msg.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.bean.BeanBlockUserItem
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import kotlinx.coroutines.CancellableContinuation

class BlockUserListCallback(val continuation: CancellableContinuation<Any?>) :
    (BeanSocketResult<JsonElement>) -> Unit {
    override fun invoke(result: BeanSocketResult<JsonElement>) {
        var parsed: Any? = null
        val json = result.data
        // Missing or JSON-null data skips decoding, so data stays null.
        if (json != null && !json.isJsonNull) {
            try {
                // The token keeps the item type, so page entries decode as BeanBlockUserItem.
                parsed = Gson().fromJson<BeanPage<BeanBlockUserItem>>(json, BlockUserListTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        continuation.resumeWith(Result.success(BeanResult<Any?>().apply {
            data = parsed
            code = result.code
            msg = result.msg
        }))
    }
}
