/*
 * Gives names to Int message type codes for marking as read (504) and for joining (608) and
 * leaving (609) a room. The comments say the two room codes are not shown for tourists.
 */
package com.obnetra.gochat.lib.message.constants

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
annotation class ReceiveOnlyType {
    companion object {
        // 标记已读
        const val READ = 504
        // 游客不显示
        const val TOURISTS_JOIN = 608 //加入房间
        const val TOURISTS_OUT = 609  //退出房间
    }
}
