/*
 * Implements AnalyticsTracker with every method doing nothing, so any event, login, logout or page
 * variable passed to it is dropped and nothing is recorded.
 */
package com.nortevex.tika.common.analytics

import android.app.Activity
import androidx.fragment.app.Fragment

class EmptyAnalyticeTracker:AnalyticsTracker {
    override fun trackEvent(event: AnalyticsEvent) = Unit

    /**
     * Both page-variable overloads, for Activity and for Fragment, ignore the page, key and value.
     */
    override fun setPageVariable(activity: Activity, key: String, value: String) = Unit

    override fun setPageVariable(fragment: Fragment, key: String, value: String) = Unit

    override fun loginEvent(event: AnalyticsEvent) = Unit

    override fun logoutEvent(event: AnalyticsEvent) = Unit
}
