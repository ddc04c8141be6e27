/*
 * Sends analytics events to the AppsFlyer SDK. Both trackEvent and loginEvent go through one
 * private helper. That helper logs the event against the app instance from BaseApp and writes the
 * send result to logcat.
 */
package com.nortevex.tika.common.analytics

import android.app.Activity
import android.util.Log
import androidx.fragment.app.Fragment
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.obnetra.gochat.lib.base.app.BaseApp

class AppsFlyerAnalyticsTracker : AnalyticsTracker {
    /**
     * Looked up on first use only, so the SDK singleton is not fetched until an event is sent.
     */
    private val appsFlyerANalytics by lazy { AppsFlyerLib.getInstance() }

    override fun trackEvent(event: AnalyticsEvent) {
        appsFlyerLogEvent(event)

    }

    override fun setPageVariable(fragment: Fragment, key: String, value: String) {

    }

    override fun setPageVariable(activity: Activity, key: String, value: String) {
    }

    override fun loginEvent(event: AnalyticsEvent) {
        // Login always uses the fixed event name af_login and ignores event.eventName. Only the
        // event's properties are forwarded.
        appsFlyerLogEvent("af_login",event.properties)
    }

    override fun logoutEvent(event: AnalyticsEvent) {
    }


    private fun appsFlyerLogEvent(event: AnalyticsEvent) {
        appsFlyerLogEvent(event.eventName, event.properties)
    }

    private fun appsFlyerLogEvent(eventName: String, properties: Map<String, Any?>) {
        appsFlyerANalytics?.apply {
            // The listener captures eventName so the success log names the event that was sent.
            // The failure log shows only the error code and description.
            logEvent(
                BaseApp.instance(),
                eventName, properties, object : AppsFlyerRequestListener {
                    override fun onSuccess() {
                        Log.d("AppsFlyer", "$eventName Event sent successfully")
                    }

                    override fun onError(errorCode: Int, errorDesc: String) {
                        Log.d(
                            "AppsFlyer", "Event failed to be sent:\n" +
                                    "Error code: $errorCode\n" + "Error description: $errorDesc"
                        )
                    }
                }
            )
        }
    }
}
