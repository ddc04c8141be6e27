@file:JvmName("PhoneCallReceiverKt")

package com.obnetra.module.rtcui.receiver

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

/**
 * API 31+ registration of a call-state callback whose events run on the main thread.
 */
@RequiresApi(Build.VERSION_CODES.S)
fun Context?.registerCustomTelephonyCallback() {
    // The manager is only non-null when the context is non-null
    (this?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.registerTelephonyCallback(
        ContextCompat.getMainExecutor(this!!),
        CustomTelephonyCallback { state ->

        }
    )
}
