/*
 * Defines integer codes naming which profile field an edit refers to, plus a marker annotation for
 * values, fields, properties, functions and classes tied to such a code.
 */
package com.obnetra.gochat.module.mine.http

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
annotation class EditProfileType {


    companion object {

        /**
         * Zero means no field is selected; the codes skip 2 and 5, so a range check from upf_none
         * to upf_gccEmail would also admit values that name no field.
         */
        const val upf_none = 0

        const val upf_avatar = 1 /* 头像 */

        const val upf_nickname = 3 /* 昵称 */

        const val upf_gender = 4 /* 性别 */

        const val upf_birthday = 6   /* 出生年月 */

        const val upf_height = 7    /* 身高 */

        const val upf_emotion = 8   /* 情感状况 */

        const val upf_education = 9   /* 教育程度 */

        const val upf_income = 10    /* 月收入 */

        const val upf_profession = 11 /* 职业 */

        const val upf_signature = 12   /* 个性签名 */

        const val upf_school = 13  /* 毕业院校 */

        const val upf_weight = 14 /* 体重 */

        const val upf_hometown = 15

        const val upf_housing = 16

        const val upf_house = 17

        const val upf_car = 18

        const val upf_introduction = 19

        const val upf_label = 20

        const val upf_voiceSign = 21

        const val upf_countryCode = 22

        const val upf_gccEmail = 23

    }

}
