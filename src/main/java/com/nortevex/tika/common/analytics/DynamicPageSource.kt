/*
 * Lists the pages a dynamic-post analytics event can come from, each carrying a readable label in
 * source.
 */
package com.nortevex.tika.common.analytics

enum class DynamicPageSource(val source: String) {
    COMMONT_LIST("推荐列表"),
    NEW_LIST("最新列表"),
    FOLLOW_LIST("关注列表"),
    PERSONAL_HOME("个人主页"),
    DYNAMIC_DETAIL("动态详情"),
    BIG_PAGE("动态大图查看页"),
    INTER_MSG("互动消息页"),
    TIKA_ROOM("房间"),

    NONE("");

    /**
     * Returns true only for the NONE constant, comparing the constant itself rather than its
     * label.
     */
    fun isNone(): Boolean {
        return this == NONE
    }
}
