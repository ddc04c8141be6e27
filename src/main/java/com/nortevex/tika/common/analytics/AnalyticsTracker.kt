/*
 * Interface for analytics backends: generic events, page variables on a Fragment or Activity, and
 * login and logout events.
 */
package com.nortevex.tika.common.analytics

import android.app.Activity
import androidx.fragment.app.Fragment

interface AnalyticsTracker {
    fun trackEvent(event: AnalyticsEvent)
    fun setPageVariable(fragment: Fragment, key: String, value: String)
    fun setPageVariable(activity: Activity, key: String, value: String)

    fun loginEvent(event: AnalyticsEvent)

    fun logoutEvent(event: AnalyticsEvent)
}
