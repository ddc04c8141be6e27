/*
 * Fetches the gift-pack recommendation list, then switches to mMain before calling
 * handleGiftPackResult. That way the dialog is created, and onDismiss is called, on that
 * dispatcher.
 */
package com.obnetra.gochat.module.mine.provider

import android.content.Context
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.mine.http.StoreSocketApi
import kotlinx.coroutines.withContext

/**
 * 拼装「获取大礼包推荐 → 主线程展示」的整条链路。
 * [onDismiss] 在弹窗关闭或无可展示礼包时回调。
 */
suspend fun showPropGiftPack(context: Context, onDismiss: () -> Unit) {
    val result = StoreSocketApi.getGiftPackRecommendList()
    withContext(mMain) {
        handleGiftPackResult(result, context, onDismiss)
    }
}
