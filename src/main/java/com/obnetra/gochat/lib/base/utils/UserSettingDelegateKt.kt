/*
 * Creates a fresh UserSettingDelegate for each delegated property declaration.
 */
@file:JvmName("UserSettingDelegateKt")

package com.obnetra.gochat.lib.base.utils

fun userSettingCache() = UserSettingDelegate()
