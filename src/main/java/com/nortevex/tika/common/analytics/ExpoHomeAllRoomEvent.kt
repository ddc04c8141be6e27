package com.nortevex.tika.common.analytics

class ExpoHomeAllRoomEvent(
    private val roomId: String,
    private val roomCategory: String,
    private val sortNumber: String
) : AnalyticsEvent {
    override fun getEventName() = "tk_core_expo_allRoomsList"

    /**
     * An empty category is sent as "无", so this property is never blank.
     */
    override fun getProperties() = mutableMapOf<String, Any>(
        "tk_roomId_var" to roomId,
        "tk_roomCat_var" to roomCategory.ifEmpty { "无" },
        "tk_sortNum_var" to sortNumber
    )
}
