/*
 * Pairs a source string with its MOMessageType value.
 */
package com.obnetra.gochat.lib.message.bean

import com.obnetra.gochat.lib.message.model.MOMessageType

data class BeanReedit (
    val src: String,
    val moMessageType: MOMessageType,
)
