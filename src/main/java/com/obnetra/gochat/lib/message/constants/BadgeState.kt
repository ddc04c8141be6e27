/*
 * Gives names to the Int codes for a badge's kind: none (0), unread count (1), @ mentions (2) and
 * gift notices (3). The source-only annotation marks where such a code is expected.
 */
package com.obnetra.gochat.lib.message.constants

/**
 * @describe 徽章
 *
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
annotation class BadgeState {
    companion object {

        //空
        const val none = 0
        //未读消息数
        const val unRead = 1
        //@消息数
        const val unReadAt = 2
        // 礼物消息通知
        const val unReadGift = 3

    }
}
