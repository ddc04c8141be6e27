@file:JvmName("NewUserGuideInfoKt")

package com.obnetra.gochat.module.dating.domain.model.guide

/**
 * Any other frameType, including the default 0, falls back to COIN.
 */
inline val NewUserGuideInfo.type: NewUserGiftType
    get() = when (frameType) {
        1 -> NewUserGiftType.COIN_AND_INVITE
        2 -> NewUserGiftType.COIN
        3 -> NewUserGiftType.INVITE
        else -> NewUserGiftType.COIN
    }

inline val NewUserGiftType.isPureInvite: Boolean
    get() = this == NewUserGiftType.INVITE

/**
 * Unlike isPureInvite, also true for COIN_AND_INVITE.
 */
inline val NewUserGiftType.isInvite: Boolean
    get() = this == NewUserGiftType.INVITE || this == NewUserGiftType.COIN_AND_INVITE
