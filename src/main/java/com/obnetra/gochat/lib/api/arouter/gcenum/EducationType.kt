/*
 * Integer codes for a user's education level, with a source-only IntDef that makes lint flag
 * annotated Ints outside the nine listed constants.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * All nine declared constants appear here, so every declared code passes lint.
 */
@IntDef(EducationType.edu_none,
        EducationType.edu_junior,
        EducationType.edu_technical,
        EducationType.edu_high,
        EducationType.edu_college,
        EducationType.edu_undergraduate,
        EducationType.edu_doubleMaster,
        EducationType.deu_master,
        EducationType.edu_doctor)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class EducationType{
    companion object {
        /**
         * The levels run 1 through 8 in declared order, and 0 is the only code outside that span.
         */
        const val edu_none = 0//未初始化,无法使用
        const val edu_junior = 1//初中
        const val edu_technical = 2//中职
        const val edu_high = 3//高中
        const val edu_college = 4//大专
        const val edu_undergraduate = 5//本科
        const val edu_doubleMaster = 6//双硕
        const val deu_master = 7//硕士
        const val edu_doctor = 8//博士
    }
}
