/*
 * Carries a key, a position and an optional object that may be null.
 */
package com.obnetra.gochat.lib.api.arouter.bean

data class EventPreviewDelete(
    val removeKey:String,
    val removePosition:Int,
    val removeObject:Any?
)
