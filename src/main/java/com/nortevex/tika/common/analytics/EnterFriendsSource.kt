/*
 * Lists entry points into the friends page, with UN_KNOW as the fallback.
 */
package com.nortevex.tika.common.analytics

//交友扩列入口（翻译：进入交友页面的入口）
enum class EnterFriendsSource(val source: String) {
    CARD("交友扩列卡片"),
    MORE_BTN("扩列交友更多按钮"),
    HELPER("小助手消息跳转"),
    UN_KNOW("未知")
}
