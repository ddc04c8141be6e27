/*
 * Holds a single Long id as an immutable data class value.
 */
package com.valtador.hlah.http

data class BeanLogin(
    val id: Long
)
