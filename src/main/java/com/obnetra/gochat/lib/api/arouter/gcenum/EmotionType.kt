/*
 * Integer codes for a user's relationship status, with a source-only IntDef that restricts
 * annotated Ints to the seven listed values, 0 to 6.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@IntDef(EmotionType.emo_none,
        EmotionType.emo_single,
        EmotionType.emo_inLove,
        EmotionType.emo_divorce,
        EmotionType.emo_widowed,
        EmotionType.emo_married,
        EmotionType.emo_secret
)
@Retention(AnnotationRetention.SOURCE)//仅在源码中保留
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)//可以表示参数，成员变量，类，方法，property 加解释
annotation class EmotionType{
    companion object {
        const val emo_none = 0 //未初始化,无法使用
        const val emo_single = 1//单身
        const val emo_inLove = 2//恋爱
        const val emo_divorce = 3//离婚
        const val emo_widowed = 4//独居
        const val emo_married = 5//结婚
        /**
         * It is kept separate from emo_single (1), so code that reads 6 can tell this status apart
         * from a plain single one.
         */
        const val emo_secret = 6//单身,显示为单身  秘密
    }
}
