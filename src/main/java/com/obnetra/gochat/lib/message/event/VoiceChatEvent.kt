/*
 * Collects the event channels used around the voice chat room. Each method returns a LiveEventBus
 * observable bound to one fixed string key and one payload type, so senders and observers
 * elsewhere meet by calling the same method. The object keeps no fields of its own; any state,
 * such as subscriptions or retained values, lives in the bus behind the keys. Nearly every method
 * goes through EventHelper.with. One builds its observable directly from LiveEventBus with an
 * explicit class, and one delegates to a dedicated EventHelper method whose key is not written
 * here. Every key string spelled out in this file differs from the others, so no two methods here
 * share a channel.
 */
package com.obnetra.gochat.lib.message.event

import com.obnetra.gochat.lib.api.arouter.bean.BeanAvatarFrame
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2Params
import com.obnetra.gochat.lib.api.arouter.bean.BeanPkCreateParams
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxWillOpenData
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.bean.RoomMulPk2End
import com.obnetra.gochat.lib.api.arouter.bean.RoomMulPk2Start
import com.obnetra.gochat.lib.api.arouter.bean.RoomMulPk2ValueUpdate
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.message.bean.BeanSticker
import com.obnetra.gochat.lib.message.bean.EventBagQueueData
import com.obnetra.gochat.lib.message.bean.TvItem
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.im.sdk.core.bean.BeanGameStatus
import com.obnetra.im.sdk.core.bean.BeanInviteJoinGame
import com.obnetra.im.sdk.core.bean.BeanRoomPk

/**
 * Acts as a namespace for channels. Callers that reach a channel through these methods pick up any
 * change to its key string on both sides at once, while code that types the raw string elsewhere
 * must be kept in step by hand.
 */
object VoiceChatEvent {

    /**
     * 通知滑动到底部
     */
    fun performScrollToBottomEvent() : LiveEventBus.Observable<Any> {
        // Typed as Any, so the bus does not restrict what a sender posts, and observers of this
        // and the other Any channels get no compile-time payload type.
        return EventHelper.with("performScrollToBottom")
    }

    /**
     * 刷新房间进度信息
     */
    fun refreshRoomProgressEvent() : LiveEventBus.Observable<Any> {
        return EventHelper.with("refreshRoomProgress")
    }

    /**
     * 刷新麦位信息
     */
    fun refreshMicEvent() : LiveEventBus.Observable<Any> {
        return EventHelper.with("refreshMic")
    }

    /**
     * 发送表情
     */
    fun sendStickerEvent() : LiveEventBus.Observable<BeanSticker> {
        // Sending and receiving a sticker use separate keys with the same BeanSticker payload, so
        // a post on send_sticker does not reach receiver_sticker observers.
        return EventHelper.with("send_sticker")
    }

    /**
     * 接收表情
     */
    fun receiverStickerEvent() : LiveEventBus.Observable<BeanSticker> {
        return EventHelper.with("receiver_sticker")
    }

    /**
     * 通知更换房间
     */
    fun changeRoomEvent() : LiveEventBus.Observable<Any> {
        return EventHelper.with("voiceChat_changeRoom")
    }

    /**
     * 通知刷新输入框
     */
    fun refreshInputViewEvent() : LiveEventBus.Observable<Any> {
        return EventHelper.with("voiceChat_refreshInputView")
    }

    /**
     * 添加消息事件
     */
    fun addMessageEvent() : LiveEventBus.Observable<MOMessage> {
        // Carries MOMessage under a key that reads refreshMessage. It is a different channel from
        // updateMessageEvent, which carries the same type under update_message_event.
        return EventHelper.with("voicechat_refreshMessage")
    }

    /**
     * 通知刷新列表数据
     */
    fun messageNotifyDataSetChanged() : LiveEventBus.Observable<Any> {
        return EventHelper.with("voicechat_Message_NotifyDataSetChanged")
    }

    /**
     * 礼物消息接受事件
     */
    fun voiceChatGiftEvent() : LiveEventBus.Observable<MOMessage> {
        // Gift messages and join-room effects, below, both carry MOMessage but on separate keys,
        // so an observer must pick the channel that matches the kind of message it handles.
        return EventHelper.with("voicechat_refreshGift")
    }

    /**
     * 通知播放进房特效
     */
    fun voiceChatJoinRoomEvent() : LiveEventBus.Observable<MOMessage> {
        return EventHelper.with("voicechat_join_room_effect")
    }

    fun showRoomInfoDialog() : LiveEventBus.Observable<Any> {
        return EventHelper.with("key_show_room_info_dialog")
    }

    /**
     * 中断键盘监听
     */
    fun interruptKeyboardListen() : LiveEventBus.Observable<Boolean> {
        // Delegates to EventHelper.interruptKeyboardListen rather than with(key), so the key and
        // any extra setup live in that helper. Callers still receive a Boolean-typed observable.
        return EventHelper.interruptKeyboardListen()
    }

    /**
     * 修改房间背景
     */
    fun changeRoomBackground() : LiveEventBus.Observable<Int> {
        // Carries an Int, unlike updateRoomBackgroundEvent further down, which carries a
        // BeanAvatarFrame under its own key. The two channels do not see each other's posts.
        return EventHelper.with("key_voice_background_selected")
    }

    /**
     * 修改房间聊天权限
     */
    fun updateVoicePerm() : LiveEventBus.Observable<Any> {
        return EventHelper.with("key_update_voice_perm")
    }

    /**
     * 修改房间名字
     */
    fun updateVoiceName() : LiveEventBus.Observable<Any> {
        return EventHelper.with("key_update_voice_name")
    }

    /**
     * 修改房间信息（名字、公告，关键字...)
     */
    fun updateVoiceInfo() : LiveEventBus.Observable<Any> {
        return EventHelper.with("key_update_voice_info")
    }

    /**
     * 通知弹窗用户信息
     */
    fun  showPersonalProfileDialog() : LiveEventBus.Observable<Long> {
        // Distinct from showUserProfileDialog further down. Both carry a Long but use different
        // keys, so a post on one reaches only that channel's observers.
        return EventHelper.with("key_show_personal_profile")
    }

    fun inviteUpMicEvent() : LiveEventBus.Observable<Pair<Long, Int>>  {
        // The payload pairs a Long with an Int. Pair gives the fields no names, so senders and
        // observers must agree on which value goes first.
        return EventHelper.with("key_invite_up_mic")
    }

    /**
     * 房间热度更新
     */
    fun updateVoiceRoomHotEvent() : LiveEventBus.Observable<Long> {
        return EventHelper.with("key_voice_room_hot")
    }

    /**
     * 顶部右侧更新
     */
    fun updateTopRightThree() : LiveEventBus.Observable<Any> {
        // The key contains a '+' character. Any code that reaches this channel by its raw string
        // must spell it exactly the same way.
        return EventHelper.with("key_update_top_right+three")
    }

    /**
     * 通知在线人数更新
     */
    fun updateOnlineCount() : LiveEventBus.Observable<Any> {
        return EventHelper.with("key_update_online_count")
    }

    /**
     * 通知房间关闭
     */
    fun tickedOutRoomEvent() : LiveEventBus.Observable<Any> {
        // Not the same channel as tickOutRoomEvent: this key carries an Any payload, while
        // key_on_tick_out_room carries a Long.
        return EventHelper.with("key_ticked_out_room")
    }

    /**
     * 通知进入语音房
     */
    fun notifyEnterVoiceRoom() : LiveEventBus.Observable<Any> {
        return EventHelper.with("key_notify_enter_voice_room")
    }

    /**
     * 语聊房分享回调
     */
    fun voiceRoomShareNotify() : LiveEventBus.Observable<Any> {
        return EventHelper.with("key_voice_share_notify")
    }

    /**
     * 语聊房邀请回调
     */
    fun voiceRoomInviteNotify() : LiveEventBus.Observable<Any> {
        return EventHelper.with("key_voice_invite_notify")
    }

    /**
     * 语聊房输入文字
     */
    fun voiceRoomInputText() : LiveEventBus.Observable<String> {
        // Built directly from LiveEventBus.get() with String::class.java instead of through
        // EventHelper.with, so the payload class is passed explicitly here. It is a separate key
        // from voiceRoomSendText below, which also carries a String.
        return LiveEventBus.get().with("key_voice_room_input", String::class.java)
    }

    /**
     * 语聊房发送文字
     */
    fun voiceRoomSendText() : LiveEventBus.Observable<String> {
        return EventHelper.with("key_voice_send_text")
    }

    /**
     * 通知约会房间信息弹窗更新
     */
    fun updateDatingRoomInfoDialog() : LiveEventBus.Observable<Any> {
        // The key starts with show_ although the method describes an update. The key string, not
        // the method name, decides which observers receive a post.
        return EventHelper.with("key_show_dating_room_info_dialog")
    }

    fun refereshVoiceRoomApplyMicEvent() : LiveEventBus.Observable<Int> {
        return EventHelper.with("key_voice_room_apply_mic")
    }

    fun refereshAuctionEvent() : LiveEventBus.Observable<Any> {
        // The auction refresh, its top-bidders list and the success notice each use their own
        // Any-typed key, so posting one does not notify observers of the others.
        return EventHelper.with("key_auction_room")
    }

    fun refereshAuctionTop3BiddersEvent() : LiveEventBus.Observable<Any> {
        return EventHelper.with("key_acution_room_bidders")
    }

    fun notifyPlayAuctionSuccessJson() : LiveEventBus.Observable<Any> {
        return EventHelper.with("key_notify_play_auction_success_json")
    }

    /**
     * 通知踢出房间
     */
    fun tickOutRoomEvent() : LiveEventBus.Observable<Long> {
        // Carries a Long payload, unlike the Any-typed key_ticked_out_room channel above.
        return EventHelper.with("key_on_tick_out_room")
    }

    fun jumpToRecommendTab() : LiveEventBus.Observable<Any> {
        return EventHelper.with("jump_to_recommend_tab")
    }


    fun showDatingDataDialogEvent() : LiveEventBus.Observable<Any> {
        return EventHelper.with("show_dating_data_dialog_event")
    }

    fun refreshDatingDataEvent() : LiveEventBus.Observable<BeanVoiceChatInfo> {
        return EventHelper.with("refresh_dating_data_event")
    }

    fun showAnnouncementEditEvent() : LiveEventBus.Observable<Any> {
        return EventHelper.with("show_announcement_dialog_event")
    }

    fun refreshGameStatus() : LiveEventBus.Observable<BeanGameStatus> {
        // The key is spelled stauts, and any code using the raw string must match that spelling
        // exactly. The payload type comes from the IM SDK bean package rather than the app's own
        // beans.
        return EventHelper.with("refresh_game_stauts")
    }

    fun shareGameJoin() : LiveEventBus.Observable<BeanInviteJoinGame> {
        return EventHelper.with("share_game_join")
    }

    /**
     * 语聊房静音
     */
    fun voiceRoomMuteEvent() : LiveEventBus.Observable<Boolean>  {
        // A Boolean payload, so a single channel carries both states rather than using separate
        // mute and unmute events.
        return EventHelper.with("voice_room_mute")
    }

    /**
     * 更新房间背景
     */
    fun updateRoomBackgroundEvent() : LiveEventBus.Observable<BeanAvatarFrame> {
        return EventHelper.with("voice_room_background_change_event")
    }

    /**
     * 打开游戏列表多功能
     */
    fun openListGameMoreDialog() : LiveEventBus.Observable<Any>  {
        return EventHelper.with("voice_room_open_list_game_more_dialog")
    }

    /**
     * 处理游戏跳转
     */
    fun dealGameJump() : LiveEventBus.Observable<VoiceGame>{
        return EventHelper.with("deal_game_jump")
    }

    /**
     * 调整红包高度
     */
    fun adjustLuckyBagDialogHeight() : LiveEventBus.Observable<Float> {
        // Carries a Float for the lucky bag height. The bus does not check units or range, so
        // sender and observer must agree on them.
        return EventHelper.with("adjust_lucky_bag_height")
    }

    /**
     * 红包窗口是否跟键盘同时展示
     */
    fun luckyBagDialogIsKeyboardShow() : LiveEventBus.Observable<Boolean> {
        return EventHelper.with("lucky_bag_dialog_is_keyboard_show")
    }


    /**
     * 关闭窗口
     */
    fun closeLuckyBagDialog() : LiveEventBus.Observable<Any> {
        return EventHelper.with("close_lucky_bag_dialog")
    }

    /**
     * 清空历史消息
     */
    fun clearVoiceMessage() : LiveEventBus.Observable<Any> {
        return EventHelper.with("clear_voice_message")
    }


    /**
     * 通知接受红包
     */
    fun receiverLuckyBagDialog() : LiveEventBus.Observable<Pair<Long, Boolean>>  {
        // Pairs a Long with a Boolean. As with the mic invite pair, the field order is the only
        // contract between sender and observer.
        return EventHelper.with("show_receive_luck_bag_receive_dialog")
    }


    /**
     * 接受广播红包消息
     */
    fun receiverWorldBagFloat(): LiveEventBus.Observable<MOMessage> {
        return EventHelper.with("receive_world_bag_float")
    }

    /**
     * 红包队列一般消息
     */
    fun luckyBagQueueNormalData() : LiveEventBus.Observable<EventBagQueueData> {
        // Normal and world lucky-bag queue entries share EventBagQueueData but travel on separate
        // keys, so code that needs every queued entry has to observe both channels.
        return EventHelper.with("lucky_bag_queue_normal")
    }

    /**
     * 红包队列广播消息
     */
    fun luckyBagQueueWorldData() : LiveEventBus.Observable<EventBagQueueData> {
        return EventHelper.with("lucky_bag_queue_world")
    }

    /**
     * 请求红包领取详情
     */
    fun requestLuckyBagReceiveDetail() : LiveEventBus.Observable<Long> {
        // The key contains a '+' character, and any other code that reaches this channel by its
        // raw string must spell it identically.
        return EventHelper.with("request_lucky+bag_receive_detail")
    }

    /**
     * 刷新房间权限
     */
    fun refreshRoomPermission() : LiveEventBus.Observable<Any> {
        return EventHelper.with("refresh_room_permission")
    }

    /**
     * 更新单条消息
     */
    fun updateMessageEvent() : LiveEventBus.Observable<MOMessage> {
        return EventHelper.with("update_message_event")
    }

    /**
     * 展示用户卡片
     */
    fun showUserProfileDialog() : LiveEventBus.Observable<Long> {
        return EventHelper.with("show_user_profile_dialog")
    }

    /**
     * 展示邀请玩盲盒
     */
    fun showBoxGameDialog() : LiveEventBus.Observable<Long> {
        return EventHelper.with("show_box_game_dialog")
    }

    /**
     * 添加tv记录
     */
    fun addTvScreen() : LiveEventBus.Observable<TvItem> {
        return EventHelper.with("add_tv_screen")
    }

    /**
     * 设置房间关键字
     */
    fun setKeyWords() : LiveEventBus.Observable<String> {
        return EventHelper.with("set_keywords")
    }

    /**
     * 开始搜索
     */
    fun startSearch() : LiveEventBus.Observable<String> {
        return EventHelper.with("start_search")
    }

    /**
     * 结束开箱动画
     */
    fun boxOpenFinish() : LiveEventBus.Observable<Any> {
        return EventHelper.with("box_open_finish")
    }

    /**
     * 开箱轮询
     */
    fun boxOpenPoll() : LiveEventBus.Observable<GameBoxWillOpenData> {
        return EventHelper.with("box_open_poll")
    }

    /**
     * 显示弹窗选择pk用户
     */
    fun showPkSelectUserDialog() : LiveEventBus.Observable<BeanPkCreateParams> {
        // The first of four PK dialog channels that all carry BeanPkCreateParams, so the same
        // parameter type passes between the select-user, create, time-limit and gift steps. The
        // key spells pl where the method says pk.
        return EventHelper.with("show_pl_select_user_dialog")
    }



    /**
     * 显示创建pk
     */
    fun showPkCreateDialog() : LiveEventBus.Observable<BeanPkCreateParams> {
        // The key names a select-user callback rather than the create dialog. Anything posting
        // under select_pk_usr_call_back reaches observers of this method.
        return EventHelper.with("select_pk_usr_call_back")
    }


    /**
     * 显示pk时长选择
     */
    fun showPkTimeLimitDialog() : LiveEventBus.Observable<BeanPkCreateParams> {
        return EventHelper.with("show_pk_time_limit_dialog")
    }

    /**
     * 显示礼物选择弹窗
     */
    fun showSelectPkGiftDialog() : LiveEventBus.Observable<BeanPkCreateParams> {
        return EventHelper.with("show_select_pk_gift_dialog")
    }


    /**
     * 通知礼物选择
     */
    fun notifyPkGiftSelected() : LiveEventBus.Observable<GiftInfo> {
        // Only this PK step carries a GiftInfo rather than BeanPkCreateParams, so a selected gift
        // is delivered on its own channel.
        return EventHelper.with("notify_pk_gift_selected")
    }

    /**
     * 显示pk进行中弹窗
     */
    fun showPkingDialog() : LiveEventBus.Observable<Long> {
        return EventHelper.with("show_pking_dialog")
    }

    /**
     * 通知pk结果
     */
    fun pkResultPush() : LiveEventBus.Observable<BeanRoomPk> {
        // The payload type comes from the IM SDK bean package, as do the game status and
        // invite-join channels.
        return EventHelper.with("pk_result_push")
    }

    /**
     * IM 授权事件
     */
    fun socketAuthEvent() : LiveEventBus.Observable<Any> {
        return EventHelper.with("socket_auth_event")
    }


    /**
     *  im通知pk-end
     */
    fun notifyPkEnd() : LiveEventBus.Observable<Any> {
        return EventHelper.with("notify_pk_end")
    }

    /**
     * 房间类型更新
     */
    fun notifyRoomTypeChange() : LiveEventBus.Observable<Any> {
        return EventHelper.with("notify_room_type_change")
    }

    /**
     * 双人pk开始
     */
    fun notifyPk2OnGoing() : LiveEventBus.Observable<BeanPk2Params> {
        // Start and end of the two-person PK share BeanPk2Params but use separate keys, so each
        // phase is observed on its own.
        return EventHelper.with("notify_pk2_on_going")
    }

    /**
     * 双人pk结束
     */
    fun notifyPk2End() : LiveEventBus.Observable<BeanPk2Params> {
        return EventHelper.with("notify_pk2_end")
    }

    fun roomLuckCoinScreen() : LiveEventBus.Observable<Any> {
        return EventHelper.with("room_luck_coin_screen")
    }

    /**
     * 多人pk开始
     */
    fun roomMulPk2Start() : LiveEventBus.Observable<RoomMulPk2Start> {
        // Multi-person PK start, end and value updates each carry their own bean type under
        // separate keys, so an observer of one phase receives nothing from the others.
        return EventHelper.with("room_mul_pk2_start")
    }

    /**
     * 多人pk结束
     */
    fun roomMulPk2End() : LiveEventBus.Observable<RoomMulPk2End> {
        return EventHelper.with("room_mul_pk2_end")
    }

    /**
     * 多人pk2数值变化
     */
    fun roomMulPk2ValueUpdate() : LiveEventBus.Observable<RoomMulPk2ValueUpdate> {
        return EventHelper.with("room_mul_pk2_value_update")
    }


    /**
     * 通知开播预览界面
     */
    fun livePreviewCreateSuccess() : LiveEventBus.Observable<Any> {
        return EventHelper.with( "live_preview_create_success")
    }

    /**
     * 退出语聊房
     */
    fun quitVoiceRoom() : LiveEventBus.Observable<Any> {
        return EventHelper.with( "quit_voice_room")
    }


    fun notifyExploreHasNewActivity() : LiveEventBus.Observable<Boolean> {
        return EventHelper.with( "notify_explore_has_new_activity")
    }

    /**
     * 通知麦位类型改变
     */
    fun notifyMicTypeChangeEvent() : LiveEventBus.Observable<Int> {
        // Mic type and mic count changes, further down, both carry an Int on separate keys, and
        // neither channel sees the other's posts.
        return EventHelper.with("notify_mic_type_change_event")
    }

    /**
     * 展示退出弹窗
     */
    fun showOutRoomDialog() : LiveEventBus.Observable<Any> {
        return EventHelper.with("show_out_room_dialog")
    }

    /**
     * 展示unity 列表界面
     */
    fun showUnityListView() : LiveEventBus.Observable<Any> {
        return EventHelper.with("show_unity_list_view")
    }

    /**
     * 显示麦位数量变化
     */
    fun notifyMicNumChange() : LiveEventBus.Observable<Int> {
        return EventHelper.with("notify_mic_num_change")
    }

    /**
     * 多人pk2状态变化
     */
    fun roomMulPk2StatusChangeEvent() : LiveEventBus.Observable<Boolean> {
        // Carries a Boolean for the multi-person PK state, separate from the start and end
        // channels, which carry full beans.
        return EventHelper.with("room_mul_pk2_status_change")
    }
}
