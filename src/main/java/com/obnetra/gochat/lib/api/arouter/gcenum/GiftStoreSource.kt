/*
 * Gift store sources, each with an Int code and a display label.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class GiftStoreSource(val value: Int) {
    gss_none(0),
    gss_chat_single(1),
    gss_chat_group(2),
    gss_personal(3);

    val sourceString: String
        get() {
            // gss_none takes the else branch and gets the default label.
            return when (this) {
                gss_chat_single -> "私聊"
                gss_chat_group -> "家族"
                gss_personal -> "用户详情"
                else -> "默认"
            }
        }
}
