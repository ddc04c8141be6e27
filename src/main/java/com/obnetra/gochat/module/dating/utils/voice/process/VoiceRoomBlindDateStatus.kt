/*
 * Enum of integer status codes; parse returns the entry whose status matches, and vrbds_none for
 * any unknown code.
 */
package com.obnetra.gochat.module.dating.utils.voice.process

enum class VoiceRoomBlindDateStatus(val status:Int){
    vrbds_none(0),
    vrbds_introduce(1),
    vrbds_choose(2),
    vrbds_publish(3),
    vrbds_appointment(4);

    companion object{
        fun parse(process: Int):VoiceRoomBlindDateStatus{
            return values().find {
                it.status == process
            }?:vrbds_none
        }
    }

}
