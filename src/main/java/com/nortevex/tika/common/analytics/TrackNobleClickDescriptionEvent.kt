/*
 * Records a click on the privileges description, sending the room id and the entry text under
 * tk_myNoblesEntry_var.
 */
package com.nortevex.tika.common.analytics

class TrackNobleClickDescriptionEvent(
    private val roomId: String,//: 房间号
    private val openNobleSource: String// 开通来源
) : AnalyticsEvent {
    override val eventName: String get() = "tk_nobles_click_descriptionOfPrivileges"

    override val properties: Map<String, Any> get() {
        return mutableMapOf(
            "tk_roomId_var" to roomId,
            "tk_myNoblesEntry_var" to openNobleSource
        )
    }
}
