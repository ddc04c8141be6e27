/*
 * Read-only contract exposing a Long nextPos and a Boolean hasNext to implementers.
 */
package com.obnetra.gochat.module.mine.bean

interface PaginationData {
    val nextPos: Long
    val hasNext: Boolean
}
