/*
 * Kinds of application list: 0 none, 1 mic seat requests, 100 the baloot game. The values jump
 * from 1 to 100, and @IntDef keeps lint to these three.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

//   //申请列表类型 1:麦位申请 100:baloot 游戏
@IntDef(
    ApplyType.alty_none, ApplyType.alty_mic,
    ApplyType.alty_baloot
)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION
    , AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class ApplyType {
  companion object{
    const val alty_none = 0
    //1:麦位申请
    const val alty_mic = 1
    //100:baloot 游戏
    const val alty_baloot = 100
  }
}
