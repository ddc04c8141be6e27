package com.obnetra.gochat.lib.api.arouter.bean

/**
 * Mutable argument holder where every field defaults to zero, except rate, which defaults to null.
 */
data class BeanApplyArg(var id: Long = 0,
                        var roomId: Long = 0,
                        var userId: Long = 0,
                        var type: Int = 0,
                        var op: Int = 0,
                        var rate: String? = null)
