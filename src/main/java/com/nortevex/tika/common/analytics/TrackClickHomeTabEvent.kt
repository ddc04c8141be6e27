/*
 * Reports a tap on the home tab, with an empty property map.
 */
package com.nortevex.tika.common.analytics

/**
 * 应用全局统计事件-点击首页tab埋点
 */
class TrackClickHomeTabEvent : AnalyticsEvent {

    override val eventName: String
        get() = "tk_all_click_homeTab"

    override val properties: Map<String, Any>
        get() = emptyMap()
}
