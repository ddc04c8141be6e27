/*
 * Reports an attempt to open the post-creation detail from the dynamic page, with whether it
 * succeeded and why it failed.
 */
package com.nortevex.tika.common.analytics

/**
 * 动态页，点击进入发布动态详情埋点（是否成功及失败原因）
 */
class TrackActionPostEvent(val action: Action, val reason: FairReason) : AnalyticsEvent {

    override val eventName: String
        get() = "tk_dynamic_click_intoSendDynamicDetail"

    override val properties: Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            // Both values come from the source property of Action and FairReason.
            map["tk_ifIntoSendDynamicDetailSucceed_var"] = action.source
            map["tk_intoSendDynamicDetailFailReason"] = reason.source
            return map
        }
}
