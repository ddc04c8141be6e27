package com.obnetra.gochat.lib.message.core.db.config

/**
 * Options of a message query in ChatDao: a time bound (timestamp with timesMin/equal, or the
 * [startTime, endTime) period), order, page size and content types to leave out.
 */
class SearchMsgConfig {
    var timestamp: Long = 0L

    // true: messages older than timestamp; false: newer ones
    var timesMin: Boolean = false

    // non-null makes the timestamp bound inclusive
    var equal: Boolean? = null
    var asc: Boolean = false
    var pageSize: Int? = null
    var ignoreMsgTypes: IntArray? = null
    var startTime: Long = 0L
    var endTime: Long = 0L

    val isTimesMin: Boolean
        get() = timesMin

    val isEqual: Boolean?
        get() = equal

    val isAsc: Boolean
        get() = asc
}
