/*
 * Reports a waiting mic-request count, an operation code and a user id.
 */
package com.obnetra.gochat.lib.message.bean

data class BeanRecMicApplyChange(val applyNum: Int,         //等待中的排麦数量
                                 val op: Int,         //操作
                                 val userId: Long)         //用户Id
