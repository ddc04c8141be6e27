/*
 * Lists where a game was entered from; OTHER covers any remaining source.
 */
package com.nortevex.tika.common.analytics

//进入游戏来源
enum class EnterGameSource(val source: String) {
    ROOM_BANNER("房间内广告"),
    ROOM_GAME("房间内互动游戏"),
    OTHER("其它")
}
