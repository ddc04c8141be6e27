/*
 * Enumerates the places in the app from which a recharge dialog can be opened, and gives each one
 * a fixed Chinese display label through sourceString.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

 /**
  * Each entry's ordinal follows this declaration order, so inserting or reordering entries shifts
  * the ordinal of every later entry. The when below matches by entry, not by position, so it does
  * not depend on this order.
  */
 enum class RechargeDialogSource {
    rds_none,
    rds_match_voice,
    rds_match_video,
    rds_chat_red_envelope,
    rds_chat_gift,
    rds_chat_voice,
    rds_chat_video,
    rds_chat_text,
    rds_group_red_envelope,
    rds_group_gift,
    rds_hit_on_someone,
    rds_buy_guard,
    rds_active,
    rds_voice_gift,
    rds_energy_combine,
    rds_top_msg,
    rds_family_red_pool,
    rds_family_voice_room,
    rds_auction,
    rds_auction_gift,
    rds_dateroom_gift,
    rds_prop_store,
    rds_voice_game_coin,
    rds_custom_prop,
    rds_lucky_bag,
    rds_create_family,
    rds_vip_coin,
    rds_game_gift,
    rds_game_join,
    rds_custom_relationship;

    /**
     * The label is computed on each read rather than stored. Every entry has its own branch,
     * including rds_none, which yields a non-empty label rather than a blank one.
     */
    val sourceString: String
        get() = when(this) {
            rds_none -> "礼物赠送"
            rds_match_voice -> "语音匹配"
            rds_match_video -> "视频匹配"
            rds_chat_red_envelope -> "单聊发红包"
            rds_chat_gift -> "单聊发礼物"
            rds_chat_voice -> "语音聊天"
            rds_chat_video -> "视频聊天"
            rds_chat_text -> "单聊文本消息"
            rds_group_red_envelope -> "群聊发红包"
            rds_group_gift -> "群聊发礼物"
            rds_hit_on_someone -> "搭讪"
            rds_buy_guard -> "购买守护"
            rds_active -> "抽奖活动"
            rds_voice_gift -> "语聊房发礼物"
            rds_energy_combine -> "金币购买礼物"
            rds_top_msg -> "置顶消息"
            rds_family_red_pool -> "家族红包池"
            rds_voice_game_coin -> "语聊房游戏扣费"
            rds_custom_prop -> "自定义道具"
            rds_lucky_bag -> "红包"
            rds_auction -> "拍拍房出价"
            rds_auction_gift -> "拍拍房礼物赠送"
            rds_dateroom_gift -> "相亲交友房礼物赠送"
            rds_family_voice_room -> "家族语聊房礼物赠送"
            rds_prop_store -> "道具商店"
            rds_vip_coin -> "VIP金币购买"
            rds_game_gift -> "游戏房送礼扣费"
            rds_game_join -> "参与游戏扣费"
            rds_custom_relationship -> "自定义关系"
            else -> ""
        }
}
