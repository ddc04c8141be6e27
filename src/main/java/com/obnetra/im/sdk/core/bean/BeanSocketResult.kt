/*
 * Generic result holder: success flag, code, message, optional data and page meta.
 */
package com.obnetra.im.sdk.core.bean

data class BeanSocketResult<T>(
    var isSuss: Boolean = false, var code: Int = 0, var msg: String = "", var data: T? = null,
    var meta: BeanPage? = null
)
