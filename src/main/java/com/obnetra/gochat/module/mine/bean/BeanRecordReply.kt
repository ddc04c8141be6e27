/*
 * Wraps one page of T records with the paging flag and cursor that PaginationData requires.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanRecordReply<T>(@SerializedName("records") val records: List<T>? = null, override val hasNext: Boolean, override val nextPos: Long) : PaginationData
