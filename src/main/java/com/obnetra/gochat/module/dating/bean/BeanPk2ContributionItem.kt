/*
 * Combines a left and a right contribution, each an optional user and value, into one row.
 */
package com.obnetra.gochat.module.dating.bean

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

data class BeanPk2ContributionItem(
    val leftUser: BeanUserInfo? = null,
    val leftValue: Long,
    val rightUser: BeanUserInfo? = null,
    val rightValue: Long,
)
