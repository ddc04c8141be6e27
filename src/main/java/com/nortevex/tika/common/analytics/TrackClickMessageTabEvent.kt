/*
 * Reports a tap on the message tab, with an empty property map.
 */
package com.nortevex.tika.common.analytics

/**
 * 应用全局统计事件-点击消息tab埋点
 */
class TrackClickMessageTabEvent : AnalyticsEvent {

    override val eventName: String
        get() = "tk_all_click_messageTab"

    override val properties: Map<String, Any>
        get() = emptyMap()
}
