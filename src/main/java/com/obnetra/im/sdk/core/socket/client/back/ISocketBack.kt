/*
 * Callback contract that receives a BeanSocketResult whose payload may be null.
 */
package com.obnetra.im.sdk.core.socket.client.back

import com.obnetra.im.sdk.core.bean.BeanSocketResult

abstract interface ISocketBack<in T> {
    fun callBack(result: BeanSocketResult<out T?>)
}
