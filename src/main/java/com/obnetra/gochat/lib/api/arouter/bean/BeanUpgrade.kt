/*
 * Holds a version with a shown count and a last show time, and empty reports whether all three are
 * still zero.
 */
package com.obnetra.gochat.lib.api.arouter.bean

data class BeanUpgrade(
    /**版本*/
    var version: Int = 0,
    /**已经显示的次数*/
    var count: Int = 0,
    /**最后显示的时间*/
    var lastShowTime: Long = 0,
) {
    val empty: Boolean
        get() = version == 0 && count == 0 && lastShowTime == 0L
}
