/*
 * Turns the device's active connection into a small integer code. It reads the connection type
 * from ConnectivityManager and, for mobile links, the roaming state from TelephonyManager.
 */
package com.obnetra.im.sdk.utils

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

object AppUtils {
    // 0:没有网络   1:wifi    2、3:移动网络
    fun getAPNType(context: Context?): Int {
        var netType = 0
        // A null context or no active network yields 0, and any connection type other than mobile
        // or Wi‑Fi also falls through to 0.
        if (context == null) return netType

        val connMgr = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        if (networkInfo == null) {
            return netType
        }
        val nType = networkInfo!!.type
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            val networkType = networkInfo!!.subtype
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Only a UMTS subtype while not roaming gives 2; any other mobile subtype, or UMTS
            // while roaming, gives 3.
            if (networkType == TelephonyManager.NETWORK_TYPE_UMTS && !telephonyManager.isNetworkRoaming)
                netType = 2
            else netType = 3
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1
        }
        return netType
    }
}
