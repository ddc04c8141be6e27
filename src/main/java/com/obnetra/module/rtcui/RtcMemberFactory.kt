/*
 * Builds a member record from an id alone, leaving the other fields at their defaults.
 */
package com.obnetra.module.rtcui

object RtcMemberFactory {

    fun createMemberWithId(id: Long): RtcMemberInfo {
        return RtcMemberInfo(id)
    }

}
