// Stand-in for the MIUI store's install-referrer client (com.miui.referrer), which no registry here serves and which the
// served AppsFlyer SDK calls. That store is a service on the device: here it is never available.
package com.miui.referrer.api

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}
