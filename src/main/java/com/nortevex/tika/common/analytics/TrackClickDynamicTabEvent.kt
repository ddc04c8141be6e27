/*
 * Reports a tap on the dynamic tab; it sends only the event name, no properties.
 */
package com.nortevex.tika.common.analytics

/**
 * 应用全局统计事件-点击动态tab埋点
 */
class TrackClickDynamicTabEvent : AnalyticsEvent {

    override val eventName: String
        get() = "tk_all_click_ndynamicTab"

    override val properties: Map<String, Any>
        get() = emptyMap()

}
