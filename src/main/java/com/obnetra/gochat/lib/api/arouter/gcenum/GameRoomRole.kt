/*
 * Room roles, each carrying the Int code 0, 1 or 2 in value.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class GameRoomRole(val value: Int) {
    tourist(0),
    owner(1),
    player(2)
}
