/*
 * Lists entry points for opening a noble membership, with UNKNOWN as the fallback.
 */
package com.nortevex.tika.common.analytics

//开通贵族入口
enum class OpenNobleSource(val source: String) {
    GIFT_BOX("礼物箱"),
    USER_PROFILE_CARD("个人资料礼物箱"),
    MINE_PAGE1("我的页面入口1"),
    MINE_PAGE2("我的页面入口2"),
    UNKNOWN("未知")
}
