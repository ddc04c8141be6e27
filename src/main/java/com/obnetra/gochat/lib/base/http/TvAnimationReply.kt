/*
 * Holds the animation items; the JSON key is the field name items.
 */
package com.obnetra.gochat.lib.base.http

data class TvAnimationReply(
    val items: ArrayList<TvAnimationItem>
)
