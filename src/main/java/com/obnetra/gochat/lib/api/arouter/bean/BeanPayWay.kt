/*
 * Payment option with a rank and a mutable selected flag.
 */
package com.obnetra.gochat.lib.api.arouter.bean

data class BeanPayWay(val payWay: Int = 0, val welfareOff: Boolean = false, val rank: Long, var isCheck: Boolean = false) {
    /** Another name for isCheck. */
    var check: Boolean
        @JvmName("checkValue") get() = isCheck
        /**
         * The renamed setter avoids clashing with the setCheck that isCheck already generates.
         */
        @JvmName("checkValueSet") set(value) { isCheck = value }
}
