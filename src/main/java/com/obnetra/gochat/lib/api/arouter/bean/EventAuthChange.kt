/*
 * Immutable value pairing two integer codes, compared field by field through data-class equality.
 */
package com.obnetra.gochat.lib.api.arouter.bean

data class EventAuthChange(
    val type: Int,
    val status: Int,
)
