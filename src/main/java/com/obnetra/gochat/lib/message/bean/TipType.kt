/*
 * Enumerates tip kinds, each paired with a fixed integer code.
 */
package com.obnetra.gochat.lib.message.bean

import androidx.annotation.Keep

/**
 * Declaration order does not follow the code values, so ordinal and type differ; for example Ban
 * is ordinal 0 but carries code 10000, and Normal is ordinal 3 with code 1.
 */
@Keep
enum class TipType(val type: Int) {
    Ban(10000),
    Recall(3001),
    Reedit(3002),
    Normal(1),
    FirstToMessage(3),
    FirstFromMessage(4),
    Heart(10),
    MatchUp(11),
    GroupChatCharmRankNumberOne(10200),
    ChatRoomMuteVisitor(10300),
    ChatActiveHorn(9000),
    TVScreen(9100),
    NewTVScreen(9102),
    TVNewMsg(9101),
    VideoReviewPass(10100),
    VideoReviewNoPass(10101),
    CustomerAccess(11000),
    CoupleSuccess(12000),
    RelationshipSuccess(12001),
    UpLoadLog(13000),

    // -------------------meal--------------------
    RecMeal(10104),
    RecHonorMeal(10105),
    RecUnionMeal(10106),
    RecRookieMeal(10107),
    TaskFinish(10110),

    RequestApplyEnter(70242),
    RequestApplyDeal(70243),
    GameCreateApproved(70244),
    //充值提醒
    RECHARGE_NOTIFY(90003)
}
