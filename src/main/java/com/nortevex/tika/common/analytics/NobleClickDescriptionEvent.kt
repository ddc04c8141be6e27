package com.nortevex.tika.common.analytics

class NobleClickDescriptionEvent(
    private val roomId: String,//: 房间号
    private val openNobleSource: String// 开通来源
) : AnalyticsEvent {
    override fun getEventName() = "tk_nobles_click_descriptionOfPrivileges"

    override fun getProperties(): Map<String, Any> {
        // The open-noble source arrives as text and is sent unchanged under tk_myNoblesEntry_var.
        return mutableMapOf(
            "tk_roomId_var" to roomId,
            "tk_myNoblesEntry_var" to openNobleSource
        )
    }
}
