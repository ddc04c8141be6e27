package com.obnetra.gochat.module.dating.domain.model.guide

/**
 * 新人引导类型
 */
enum class NewUserGiftType {
    /**
     * 包含buby币和邀请码
     */
    COIN_AND_INVITE,

    /**
     * 只有buby币
     */
    COIN,

    /**
     * 只有邀请码
     */
    INVITE
}
