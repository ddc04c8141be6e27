/*
 * Lists how a gift was sent: normally, by combo, as a CP gift, or when joining a friends group.
 */
package com.nortevex.tika.common.analytics

//送礼来源
enum class SendGiftSource(val source: String) {
    NORMAL("正常赠送"),
    COMBO("连击赠送"),
    CP("cp礼物"),
    SOCIAL("进群交友赠送")
}
