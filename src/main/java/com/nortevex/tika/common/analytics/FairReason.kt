/*
 * Lists reasons a user may be muted, with Other and None as fallbacks.
 */
package com.nortevex.tika.common.analytics

//禁言原因
enum class FairReason(val source: String) {
    Ban("账号处于半封禁"),
    Black("账号被设置为动态黑名单"),
    Other("其他"),
    None("无")
}
