/*
 * Pairs each prop store category with its integer type code.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class PropStoreType(val type: Int) {
    GIFT_PACK_PROP(0), USER_PROP(1), ROOM_PROP(2), GAME_PROP(3)
}
