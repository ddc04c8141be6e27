/*
 * Lists every way a user can enter a room, from home lists, dialogs, chats, profiles, search and
 * floating banners, each with a readable label.
 */
package com.nortevex.tika.common.analytics

//进入房间来源（翻译：进入房间入口）
enum class RoomSource(val source: String) {
    HOME_LIST1_ENTER("首页6个推荐位"),
    HOME_LIST2_ENTER("首页全部房间列表"),
    INVITE_DIALOG_ENTER("首页邀请进房弹窗"),
    CHAT_ENTER("私聊内开播提醒"),
    USER_PROFILE_ENTER("用户详情页开播提醒"),
    ROOM_GIFT_ENTER("房间内全服礼物"),
    SEARCH_ENTER("搜索结果页房间列表"),
    VISITOR_LIST_ENTER("访客列表直播中头像"),
    SOCIAL_LIST_ENTER("交友列表直播中头像"),
    DYNAMIC_LIST_ENTER("动态列表直播中头像"),
    MY_ROOM("我的房间"),
    NOBLE_FULL_SAY("贵族全服喊话飘屏"),
    TOP_ROOM_LIST("top房间列表"),
    /**
     * Fallback for any entry not covered by the constants above.
     */
    OTHER("其它")
}
