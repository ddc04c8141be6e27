/*
 * Lists where the gift panel was opened, each tagged with an integer code.
 */
package com.nortevex.tika.common.analytics

/**
 * 礼物面板来源
 */
enum class GiftPanelSource(source: Int) {
    UN_KNOW(0),
    Room(1),
    UserInfoCard(2),
}
