/*
 * Records a room entry with its id, category, entrance type, source room, user and search word,
 * all sent as given except the position.
 */
package com.nortevex.tika.common.analytics

class TrackEnterRoomEvent(
    private val roomId: Long, //房间号
    private val roomCategory: String, //房间类别
    private val sortNumber: Int,//排序号
    private val entrance: String,//进入房间入口类型
    private val sourceRoomId: String,//来源房间号
    private val detailUserId: Long,//用户号
    private val searchWord: String, //搜索关键词（从搜索进入房间时）
) : AnalyticsEvent {
    override val eventName: String get() = "tk_core_event_enterRoom"

    override val properties: Map<String, Any> get() {
        // The position is shifted by one, so a sortNumber of 0 is reported as 1 and 4 as 5.
        return mutableMapOf(
            "tk_roomId_var" to roomId,
            "tk_roomCat_var" to roomCategory,
            "tk_sortNum_var" to (sortNumber + 1),
            "tk_enterRoom_var" to entrance,
            "tk_srcRoomId_var" to sourceRoomId,
            "tk_detailUserId_var" to detailUserId,
            "tk_searchWord_var" to searchWord
        )
    }
}
