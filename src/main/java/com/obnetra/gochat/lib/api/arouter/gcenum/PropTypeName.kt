/*
 * Pairs prop type keys with Chinese display labels. bg and custom_bg carry the same label string.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class PropTypeName(val type: String) {
    headFrame("头像框"), joinRoom("入场"),
    vehicle("座驾"), infoCard("资料卡"),
    bg("背景"), custom_bg("背景");
}
