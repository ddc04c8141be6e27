/*
 * Paging metadata: total count, page size, and whether another page follows.
 */
package com.obnetra.im.sdk.core.bean

data class BeanPage(
    val total: Int,
    val pageSize: Int,
    val hasNext: Boolean
)
