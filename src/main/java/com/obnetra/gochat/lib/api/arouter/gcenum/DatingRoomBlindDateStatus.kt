/*
 * Blind-date stage of a dating room, each constant holding an Int from 0 to 4.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

/**
 *   vrbds_none = 0,
 *   vrbds_introduce = 1,
 *   vrbds_choose1on1 = 2,
 *   vrbds_publish1on1 = 3,
 *   vrbds_appointment = 4,
 */
enum class DatingRoomBlindDateStatus(
    val value:Int
){
    vrbds_none(0),
    vrbds_introduce(1),
    vrbds_choose(2),
    vrbds_publish(3),
    vrbds_appointment(4),
    ;
    companion object{
        /**
         * Scans values() in order, so any Int outside 0..4 gives null.
         */
        fun fromInt(index:Int):DatingRoomBlindDateStatus? = values().firstOrNull { it.value == index }
    }
}
