/*
 * Immutable record that pairs a sending user and a target user, each with a nickname and a noble
 * level, with a room, a gift, its price and its count.
 */
package com.obnetra.gochat.lib.message.bean

data class BeanHeadLines(
    val tvType: Int = 1,
    val userId: Long = 2,// 用户信息
    val userNickname: String = "",
    val userNobleLevel: Int = 0,
    val targetId: Long = 4,
    val targetNickname: String = "",
    val targetNobleLevel: Int = 0,
    val roomId: Long = 6,
    val roomName: String = "",
    val giftId: Long = 8, //礼物ID
    val giftName: String = "9",
    val giftCoin: Long = 10,//礼物价格
    val num: Int = 11,//礼物数量
    val detail: String = "",
    val day: Int = 13

)
