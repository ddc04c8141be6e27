/*
 * Lists the noble ranks that can be picked when opening a noble membership.
 */
package com.nortevex.tika.common.analytics

//贵族类型（翻译：开通贵族弹窗选择的身份）
enum class NobleType(val type: String) {
    VISCOUNT("子爵"),
    COUNT("伯爵"),
    MARQUIS("侯爵"),
    DUKE("公爵"),
    KING("国王"),
}
