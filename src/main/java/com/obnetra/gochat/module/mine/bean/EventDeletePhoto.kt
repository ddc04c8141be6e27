/*
 * Event payload naming a photo to delete by path and position.
 */
package com.obnetra.gochat.module.mine.bean

data class EventDeletePhoto constructor(
    val path: String,
    val pos: Int
)
