/*
 * Records a banner shown on the home page; both the banner id and the position arrive and are sent
 * as strings.
 */
package com.nortevex.tika.common.analytics

class TrackExpoBannerEvent(private val bannerId: String, private val sortNumber: String) :
    AnalyticsEvent {
    override val eventName: String get() = "tk_home_expo_banner1"
    override val properties: Map<String, Any> get() = mutableMapOf<String, Any>(
        "tk_bannerId_var" to bannerId,
        "tk_sortNum_var" to sortNumber
    )
}
