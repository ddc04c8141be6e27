/*
 * Enumerates prop item types by four-digit code. fromInt looks up an entry from a code, and
 * typeDesc gives each entry an English display label.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

/**
 * iteam 属性类别（首位：大分类：0空/1用户道具/2房间道具/3游戏道具）
 */
enum class PropType(val type: Int) {
    /**
     * Declaration order is not code order: infoCard 1005 comes before vehicle 1004. Code lookups
     * depend only on each code being unique.
     */
    it2_none(0), it2_1_account(1001), it2_1_headFrame(1002), it2_1_infoCard(1005), it2_1_vehicle(1004), it2_1_joinRoom(
        1003
    ),
    it2_1_msgBubble(1006), it2_1_micRipple(1007), it2_2_account(2001), it2_2_headFrame(2002), it2_2_bg(
        2003
    ),
    it2_2_custom_bg(2004), it2_3_poker_bg(3001), it2_3_desk_bg(3002);

    companion object {
        /**
         * Scans every entry for an exact match. Unknown codes such as 1008 return null rather than
         * it2_none.
         */
        fun fromInt(type: Int): PropType? {
            for (item in values()) {
                if (item.type == type) {
                    return item
                }
            }
            return null
        }
    }

    /**
     * Computed on each access. it2_2_bg and it2_2_custom_bg share "Background", while it2_none,
     * it2_1_account and it2_2_account fall to the empty string.
     */
    val typeDesc: String
        get() = when (this) {
            it2_1_headFrame -> "Headwear"
            it2_1_joinRoom -> "Approach"
            it2_1_vehicle -> "Vehicle"
            it2_1_infoCard -> "Magic card"
            it2_2_custom_bg, it2_2_bg -> "Background"
            it2_2_headFrame -> "Room Headwear"
            it2_1_msgBubble -> "Chat Bubble"
            it2_1_micRipple -> "Sound Ripple"
            it2_3_poker_bg -> "PokerCard"
            it2_3_desk_bg -> "Desk"
            else -> ""
        }
}
