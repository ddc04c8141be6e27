/*
 * Maps integer moment content codes to enum entries. Mixed types hold the sum of their parts (text
 * 1 + picture 2 = 3). parse needs an exact match and falls back to MC_none.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class MomentContentType(val value: Int) {
    MC_none(0), MC_text(1), MC_picture(2), MC_video(4), MC_textPicture(3), MC_textVideo(
        5
    ),
    MC_liveAct(6), MC_userSignature(1024);

    companion object {
        fun parse(value: Int): MomentContentType {
            for (t in values()) {
                if (t.value == value)
                    return t
            }
            return MC_none
        }

        fun isSupportType(type: Int): Boolean {
            for (t in values()) {
                // Codes outside the list, such as 8, return false. So does 0, because MC_none
                // counts as unsupported.
                if (t.value == type && MomentContentType.MC_none.value != type)
                    return true
            }
            return false
        }
    }
}
