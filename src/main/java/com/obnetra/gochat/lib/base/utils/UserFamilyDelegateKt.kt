/*
 * Each call returns a new delegate with its own in-memory copy.
 */
@file:JvmName("UserFamilyDelegateKt")

package com.obnetra.gochat.lib.base.utils

fun userFamilyCache() = UserFamilyDelegate()
