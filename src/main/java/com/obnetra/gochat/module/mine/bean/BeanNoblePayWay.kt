/*
 * Holds an integer type and a Long content, and both default to zero.
 */
package com.obnetra.gochat.module.mine.bean

data class BeanNoblePayWay(
        val type: Int = 0,
        val content: Long = 0
)
