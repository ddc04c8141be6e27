package com.obnetra.gochat.lib.utils

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils

/*
 * Call forms taking the value as an argument: dpx(8), string(R.string.x), color(R.color.x).
 */
fun ppx(value: Int): Int = value.ppx()

fun ppx(value: Float): Int = value.ppx()

fun dpx(value: Int): Int = value.dpx()

fun dpx(value: Float): Int = value.dpx()

fun spx(value: Int): Int = value.spx()

fun spx(value: Float): Int = value.spx()

fun string(@StringRes id: Int): String = id.string()

fun string(@StringRes id: Int, vararg s: Any?): String = Utils.getApp().getString(id, *s)

fun color(@ColorRes id: Int): Int = id.color()

/**
 * Shows the string resource; 0 shows nothing.
 */
fun Int.toast(isLong: Boolean = false) = toast(this, isLong)

/**
 * Shows the text; null or empty shows nothing.
 */
fun CharSequence?.toast(isLong: Boolean = false) = toast(this, isLong)

fun toastShort(@StringRes id: Int) = toast(id, false)

fun toastShort(content: CharSequence?) = toast(content, false)
fun Boolean?.int(): Int = int_()

/*
 * Property forms: R.string.x.string, R.color.x.color, 8.dpx, 16.ppx.
 */
val Int.string: String get() = string()

val Int.color: Int get() = color()

val Int.ppx: Int get() = ppx()

val Float.ppx: Int get() = ppx()

val Int.dpx: Int get() = dpx()

val Float.dpx: Int get() = dpx()

val Int.spx: Int get() = spx()

val Float.spx: Int get() = spx()
