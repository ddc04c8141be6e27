/*
 * Lists six profile fields with no explicit codes, so only the name and ordinal identify each.
 */
package com.obnetra.gochat.module.mine.bean

enum class UpdateEditFragmentUiType {
    NICKNAME,VOICE_SIGNATURE,SIGNATURE,SCHOOL,INTRODUCTION,TAG
}
