/*
 * Turns a guide info's numeric frameType into a gift type, then checks whether that type includes
 * an invite code.
 */
@file:JvmName("NewUserGuideInfoKt")

package com.obnetra.gochat.module.dating.domain.model.guide

/**
 * Any frameType outside 1 to 3, such as the default 0, yields COIN.
 */
fun NewUserGuideInfo.getType(): NewUserGiftType =
    when (frameType) {
        1 -> NewUserGiftType.COIN_AND_INVITE
        2 -> NewUserGiftType.COIN
        3 -> NewUserGiftType.INVITE
        else -> NewUserGiftType.COIN
    }

fun NewUserGiftType.isPureInvite(): Boolean = this == NewUserGiftType.INVITE

fun NewUserGiftType.isInvite(): Boolean =
    this == NewUserGiftType.INVITE || this == NewUserGiftType.COIN_AND_INVITE
