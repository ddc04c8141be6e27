package com.nortevex.tika.common.analytics

class TrackNobleClickExclusivePrivilegeEvent(
    private val roomId: String,//: 房间号
    private val openNobleSource: String,//: 开通来源
    private val nobleType: String,//贵族类型
    private val sortNumber: Int//排序号
) : AnalyticsEvent {
    override val eventName: String get() = "tk_nobles_click_exclusivePrivilegeIcon"

    override val properties: Map<String, Any> get() {
        // sortNumber is sent as given; unlike TrackEnterRoomEvent there is no +1, so 0 is reported as
        // 0.
        return mutableMapOf(
            "tk_roomId_var" to roomId,
            "tk_myNoblesEntry_var" to openNobleSource,
            "tk_nobleType_var" to nobleType,
            "tk_sortNum_var" to sortNumber
        )
    }
}
