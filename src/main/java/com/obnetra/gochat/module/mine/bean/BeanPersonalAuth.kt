/*
 * Plain model pairing an authType code with an isAuth flag.
 */
package com.obnetra.gochat.module.mine.bean

data class BeanPersonalAuth(
        val authType:Int,
        val isAuth:Boolean
)
