/*
 * Registers one API 31+ call-state callback for a context. The last callback is kept in a
 * file-level variable so that each new registration first unregisters the previous one. A null
 * context does nothing.
 */
@file:JvmName("PhoneCallReceiverKt")

package com.obnetra.module.rtcui.receiver

import android.content.Context
import android.os.Build
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

/**
 * Holds the last registered callback so that the next call can unregister it.
 */
private var telephonyCallback: TelephonyCallback? = null

@RequiresApi(Build.VERSION_CODES.S)
fun Context?.registerCustomTelephonyCallback() {
    // The manager is only non-null when the context is non-null
    (this?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.let { manager ->
        telephonyCallback?.let { manager.unregisterTelephonyCallback(it) }
        telephonyCallback = CustomTelephonyCallback { state ->

        }.also {
            manager.registerTelephonyCallback(ContextCompat.getMainExecutor(this!!), it)
        }
    }
}
