package com.obnetra.gochat.module.dating.utils.voice

import com.obnetra.gochat.lib.framework.https.BeanResult

/**
 * 请求成功(code 200)时以 data 调用 block，返回自身便于接 doIfFailure
 */
inline fun <T> BeanResult<T>.doIfSuccess(block: (T?) -> Unit): BeanResult<T> {
    if (ok) block(data)
    return this
}

/**
 * 请求失败时以自身调用 block
 */
inline fun <T> BeanResult<T>.doIfFailure(block: (BeanResult<T>) -> Unit): BeanResult<T> {
    if (!ok) block(this)
    return this
}
