/*
 * Timer tick length in milliseconds, also subtracted from each WaitTask's outTime per tick.
 */
@file:JvmName("WaitTaskKt")

package com.obnetra.im.sdk.core.socket.task

const val WAIT_REDUCE_TIME: Long = 500
