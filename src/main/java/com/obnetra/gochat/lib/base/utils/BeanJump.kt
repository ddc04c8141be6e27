/*
 * Serializable jump request holding a type, its content and an optional extra parameter.
 */
package com.obnetra.gochat.lib.base.utils

import java.io.Serializable

data class BeanJump(val type: Int, val content: String, val param: String? = null) : Serializable
