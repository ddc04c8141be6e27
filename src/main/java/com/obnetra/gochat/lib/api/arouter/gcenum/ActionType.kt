/*
 * Int codes for the activity tag shown on a post: 0 none, 1 comment, 2 like, 3 reply. With source
 * retention, lint alone enforces the set and nothing remains at runtime.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

////帖子对应的动态标签展示 0:无 1:评论 2:给你点赞 3：回复
@IntDef(
    ActionType.AT_none,
    ActionType.AT_comment,
    ActionType.AT_praise,
    ActionType.AT_reply
)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class ActionType {
    companion object {
        const val AT_none = 0
        const val AT_comment = 1
        const val AT_praise = 2
        const val AT_reply = 3
    }
}
