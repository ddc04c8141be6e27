// Stand-in for the MIUI store's install-referrer client (com.miui.referrer): the store service is never available here.
package com.miui.referrer.api

import android.content.Context

class GetAppsReferrerClient private constructor() {
    /** The store answers "service unavailable" (the referrer clients' code 1). */
    fun startConnection(listener: GetAppsReferrerStateListener) = listener.onGetAppsReferrerSetupFinished(1)
    fun endConnection() {}
    fun isReady(): Boolean = false
    fun getInstallReferrer(): GetAppsReferrerDetails = throw IllegalStateException("not connected")

    class Builder(private val context: Context) {
        fun build() = GetAppsReferrerClient()
    }

    companion object {
        fun newBuilder(context: Context) = Builder(context)
    }
}

class GetAppsReferrerDetails {
    fun getInstallBeginTimestampSeconds(): Long = 0
    fun getInstallBeginTimestampServerSeconds(): Long = 0
    fun getInstallReferrer(): String = ""
    fun getInstallVersion(): String = ""
    fun getReferrerClickTimestampSeconds(): Long = 0
    fun getReferrerClickTimestampServerSeconds(): Long = 0
}
