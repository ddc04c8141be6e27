/*
 * Mic roles in a game room, each paired with an Int code from 0 to 2.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class GameRoomMicRole(val value: Int) {
    none(0),
    normal(1),
    deskLeader(2)
}
