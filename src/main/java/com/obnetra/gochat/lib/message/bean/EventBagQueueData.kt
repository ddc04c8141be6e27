package com.obnetra.gochat.lib.message.bean

/**
 * State of a lucky-bag queue of a room: time left until the next bag opens and how many bags
 * wait; the empty value (time 0) means nothing is pending.
 */
data class EventBagQueueData(
    val time: Long = 0L,
    val count: Int = 0
)
