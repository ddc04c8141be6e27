/*
 * Reports a tap on the new home tab, with an empty property map.
 */
package com.nortevex.tika.common.analytics

/**
 * 应用全局统计事件-点击新版首页tab埋点
 */
class TrackClickNewHomeTabEvent : AnalyticsEvent {

    override val eventName: String
        get() = "tk_all_click_newHomeTab"

    override val properties: Map<String, Any>
        get() = emptyMap()

}
