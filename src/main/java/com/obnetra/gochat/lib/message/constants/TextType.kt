/*
 * Gives names to the Int sub-kinds of a plain text message, numbered 0 to 4 in order: ordinary
 * text, text shown with highlight, greeting, stock phrase and ice-breaker topic. The source-only
 * annotation marks where one of these codes is expected.
 */
package com.obnetra.gochat.lib.message.constants

/**
 * @describe 普通文本类型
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
annotation class TextType {
    companion object {
        //普通文本
        const val normal = 0
        //有“需求”的普通文本，需要出高亮
        const val eros = 1
        //打招呼（搭讪语）
        const val strike = 2
        //常用语
        const val phrase = 3
        //破冰语，发话题
        const val iceBreak = 4

    }
}
