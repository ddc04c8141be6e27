package com.obnetra.gochat.lib.utils

import android.content.Context
import android.view.Gravity
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ToastUtils

/**
 * This is built once and shared. Each call resets the duration on the same instance before show.
 */
private val toastMake: ToastUtils by lazy{
    ToastUtils.make()
        .setGravity(Gravity.CENTER, 0, 0)
        .setBgResource(R.drawable.app_toast_bg)
        .setTextColor(color( android.R.color.white))
        .setTextSize(13)
}

/**
 * 短暂提示
 */
fun toast(content: CharSequence?,isLong: Boolean = false) {
    // Null or empty content is dropped here, so callers may pass null freely.
    if (content.isNullOrEmpty()) return
    toastMake.setDurationIsLong(isLong).show(content )
}

/**
 * 短暂提示
 */
fun toast(@StringRes id: Int ,isLong: Boolean = false) {
    // 0 is never a valid resource id, so it is treated as "no message".
    if (id == 0) return

    toastMake.setDurationIsLong(isLong).show(id)
}
/**
 * 长时间提示
 */
fun toastLong(content: CharSequence?) {
    if (content.isNullOrEmpty()) return
    toast(content,true)
}
/**
 * 长时间提示
 */
fun toastLong(@StringRes id: Int) {
    if (id == 0) return
    toast(id,true)
}

/**
 * 提示
 */
fun Context.toast(message: CharSequence) = toast(  message, false)

/**
 * 提示
 */
fun Context.toast(@StringRes message: Int) = toast(  message, false )

/**
 * 长时间提示
 */
fun Context.toastLong(message: CharSequence) = toast(  message, true )

/**
 * 长时间提示
 */
fun Context.toastLong(@StringRes message: Int) = toast(  message, true )

/**
 * toast(context, text): the same short toast; the context is not needed to show it.
 */
@JvmName("toastIn")
fun toast(context: Context, message: CharSequence?) = toast(message, false)

/**
 * toast(context, R.string.x): the same short toast; the context is not needed to show it.
 */
@JvmName("toastIn")
fun toast(context: Context, @StringRes message: Int) = toast(message, false)
