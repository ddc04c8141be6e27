/*
 * Records a send-dynamic tap with the dynamic type, the outcome and the failure reason, each taken
 * from its enum's source value.
 */
package com.nortevex.tika.common.analytics

class TrackPostClickEvent(private val type: DynamicType, private val action: Action, private val reason: FairReason) : AnalyticsEvent {
    override val eventName: String get() = "tk_dynamic_click_sendDynamic"
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_dynamicType_var" to type.source,
        "tk_ifSendDynamicSucceed_var" to action.source,
        "tk_SendDynamicFailReason" to reason.source,
    )
}
