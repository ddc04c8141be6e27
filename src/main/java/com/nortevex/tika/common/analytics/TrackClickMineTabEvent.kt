/*
 * Reports a tap on the personal center tab, with an empty property map.
 */
package com.nortevex.tika.common.analytics

/**
 * 应用全局统计事件-点击个人中心tab埋点
 */
class TrackClickMineTabEvent : AnalyticsEvent {

    override val eventName: String
        get() = "tk_all_click_mineTab"

    override val properties: Map<String, Any>
        get() = emptyMap()

}
