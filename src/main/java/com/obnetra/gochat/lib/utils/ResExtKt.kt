/*
 * Extension helpers that convert sizes to pixels through AndroidUtilCode and read colors and
 * strings from the application context; each Int size overload converts to Float first.
 */
package com.obnetra.gochat.lib.utils

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils

/**
 * 将像素转成设计px
 */
fun Int.ppx(): Int = toFloat().ppx()

fun Float.ppx(): Int = AdaptScreenUtils.pt2Px(this)

/**
 * 将dp转成px
 */
fun Int.dpx(): Int = toFloat().dpx()

fun Float.dpx(): Int = SizeUtils.dp2px(this)

/**
 * 将sp转成px
 */
fun Int.spx(): Int = toFloat().spx()

fun Float.spx(): Int = SizeUtils.sp2px(this)

fun Int.color(): Int = ContextCompat.getColor(Utils.getApp(),this)

fun Int.string(): String = Utils.getApp().getString(this)

fun Int.string(vararg s: Any?): String = Utils.getApp().getString(this, *s)

/**
 * Both null and false give 0.
 */
fun Boolean?.int_(): Int = if (this == true) 1 else 0

fun Int.toastShort() = toast(this)

fun Int.toastLong() = toast(this, true)

/**
 * Any nonzero value, including a negative one, is true.
 */
fun Int.toBoolean(): Boolean = this != 0

