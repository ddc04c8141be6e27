/*
 * Runs accountCancelRequest inside httpFlow, then uses next to hand the resulting BeanResult and
 * the caller's context to handleAccountCancelResult.
 */
package com.obnetra.gochat.module.mine.provider

import android.content.Context
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

/**
 * 拼装「发起销户撤销请求 → 处理结果（撤销成功弹对话框 / 网络错误吐司）」的整条链路。
 */
suspend fun revokeAccountCancel(context: Context) {
    httpFlow {
        accountCancelRequest()
    }.next {
        handleAccountCancelResult(it, context)
    }
}
