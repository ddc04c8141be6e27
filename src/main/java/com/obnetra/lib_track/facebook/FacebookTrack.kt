/*
 * Wraps a Facebook AppEventsLogger: init creates the logger and turns on advertiser ID collection,
 * adding app-event logging when debug is set, and the report and logPurchase calls forward to it.
 * Until init runs the logger is null, so every forwarding call quietly does nothing. The resume
 * and pause hooks are empty.
 */
package com.obnetra.lib_track.facebook

import android.content.Context
import android.os.Bundle

import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.obnetra.lib_track.base.AbsTrack

import java.math.BigDecimal
import java.util.Currency

class FacebookTrack : AbsTrack() {

    private var tracker: AppEventsLogger? = null
    private var debug: Boolean = false

    override fun init(context: Context, isDebug: Boolean) {
        debug = isDebug
        tracker = AppEventsLogger.newLogger(context)
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        if (debug) {
            FacebookSdk.setIsDebugEnabled(true)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        }
    }

    fun isDebug(): Boolean = debug

    override fun onResume() {
    }

    override fun onPause() {
    }

    fun report(eventName: String, params: Bundle) {
        tracker?.logEvent(eventName, params)
    }

    fun report(eventName: String, valueToSum: Double, params: Bundle) {
        tracker?.logEvent(eventName, valueToSum, params)
    }

    fun logPurchase(price: String, bundle: Bundle) {
        // Unparsable price text falls back to zero instead of throwing: "4.99" logs 4.99, while ""
        // or "abc" logs 0.0, always in USD.
        val priceBi = kotlin.runCatching { BigDecimal.valueOf(price.toDouble()) }.getOrDefault(BigDecimal.valueOf(0.0))
        tracker?.logPurchase(priceBi, Currency.getInstance("USD"), bundle)
    }



}
