/*
 * Lists the entry points that lead into the room list page.
 */
package com.nortevex.tika.common.analytics

/**
 * 进入房间列表来源
 */
enum class EnterRoomListSource(val source: String) {
    NEW_HOME_PARTY("新首页语音派对"),
    HOME_TOP_MORE("新首页top房间更多按钮"),
    ROOM_TAB("房间tab"),
}
