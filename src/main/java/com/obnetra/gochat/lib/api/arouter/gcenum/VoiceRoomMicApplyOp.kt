/*
 * Converts Int operation codes for mic applications into enum entries, with null for any unmatched
 * code.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class VoiceRoomMicApplyOp(val type: Int) {
    vrmao_none(0),
    vrmao_agree(1),
    vrmao_reject(2),
    vrmao_cancel(3);

    companion object {
        fun fromInt(value: Int): VoiceRoomMicApplyOp? =
            values().find { it.type == value }
    }
}
