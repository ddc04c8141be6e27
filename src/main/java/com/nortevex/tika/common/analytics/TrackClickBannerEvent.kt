/*
 * Reports a tap on a home banner with the banner id and its sort number as properties.
 */
package com.nortevex.tika.common.analytics

/**
 * 首页，点击banner统计事件
 */
class TrackClickBannerEvent(val bannerId: Long, val sortNumber:Int) : AnalyticsEvent {

    override val eventName: String
        get() = "tk_home_click_banner1"

    override val properties: Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            map["tk_bannerId_var"] = bannerId
            map["tk_sortNum_var"] = sortNumber
            return map
        }
}
