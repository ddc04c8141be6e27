/*
 * Hands out typed channels on LiveEventBus, each fixed by a string key and by the class of the
 * value it carries. Every accessor ends in LiveEventBus.get().with(key, type), directly or through
 * getEvent or another accessor. Code that posts and code that observes meet on a channel only if
 * both call the same accessor or pass the identical key string. Many channels are offered twice,
 * as a Kotlin property and as a get-function. The property only calls the function on each read,
 * so nothing is kept in this object.
 */
package com.obnetra.gochat.lib.base.utils

import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.api.arouter.bean.BeanGcTransparentWbParam
import com.obnetra.gochat.lib.api.arouter.bean.BeanGiftReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanLevel
import com.obnetra.gochat.lib.api.arouter.bean.BeanTVScreen
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.Country
import com.obnetra.gochat.lib.api.arouter.bean.EventAddComment
import com.obnetra.gochat.lib.api.arouter.bean.EventAlbumPhotoAction
import com.obnetra.gochat.lib.api.arouter.bean.EventBlock
import com.obnetra.gochat.lib.api.arouter.bean.EventBlockMoment
import com.obnetra.gochat.lib.api.arouter.bean.EventDeleteComment
import com.obnetra.gochat.lib.api.arouter.bean.EventFollow
import com.obnetra.gochat.lib.api.arouter.bean.EventLikeUser
import com.obnetra.gochat.lib.api.arouter.bean.EventOpenNobleSuccess
import com.obnetra.gochat.lib.api.arouter.bean.EventPostMoment
import com.obnetra.gochat.lib.api.arouter.bean.EventPreviewDelete
import com.obnetra.gochat.lib.api.arouter.bean.EventRemarkName
import com.obnetra.gochat.lib.api.arouter.bean.EventRemoveFan
import com.obnetra.gochat.lib.api.arouter.bean.EventRemoveMoment
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxProgressData
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxRewardData
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxWillOpenData
import com.obnetra.gochat.lib.api.arouter.bean.GameWheelProgressData
import com.obnetra.gochat.lib.api.arouter.bean.GuildLogoInfo
import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.lib.api.arouter.bean.NewUserMedalInfo
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.im.sdk.model.MSocketConnectState

import kotlin.Pair

/**
 * A stateless singleton: each member builds its result afresh from LiveEventBus.get(), so
 * accessors can be called from anywhere and in any order, with no setup step here.
 */
object EventHelper {
    /**
     * 获取 Event 事件
     */
    /** Same as getEvent. */
    inline fun <reified T> with(key: String): LiveEventBus.Observable<T> = getEvent(key)

    /**
     * Inline with a reified T, so the payload class comes from the type the caller names or that
     * is inferred. For example, getEvent<Boolean>("key_call_status") passes Boolean's class with
     * no explicit class argument. Because it is public and inline, its body is copied into callers
     * and may only use API those callers can reach.
     */
    inline fun <reified T> getEvent(key: String): LiveEventBus.Observable<T> {
        return LiveEventBus.get().with(key, T::class.java)
    }

    val followEvent @JvmName("followEventProperty") get() = getFollowEvent()
    fun getFollowEvent(): LiveEventBus.Observable<EventFollow> {
        return LiveEventBus.get().with("message_follow", EventFollow::class.java)
    }

    val refreshMinePageEvent @JvmName("refreshMinePageEventProperty") get() = getRefreshMinePageEvent()
    fun getRefreshMinePageEvent(): LiveEventBus.Observable<Any> {
        // The key does not echo the accessor's name, so a search for the name will not find the
        // string. The Any type lets any value be posted, so this channel works as a bare signal
        // with no typed data.
        return LiveEventBus.get().with("some_one_follow_me", Any::class.java)
    }

    val blockMomentEvent @JvmName("blockMomentEventProperty") get() = getBlockMomentEvent()
    fun getBlockMomentEvent(): LiveEventBus.Observable<EventBlockMoment> {
        return LiveEventBus.get().with("moment_block", EventBlockMoment::class.java)
    }

    val deleteCommentEvent @JvmName("deleteCommentEventProperty") get() = getDeleteCommentEvent()
    fun getDeleteCommentEvent(): LiveEventBus.Observable<EventDeleteComment> {
        return LiveEventBus.get()
            .with("key_moment_delete_comment_success", EventDeleteComment::class.java)
    }

    val addCommentEvent @JvmName("addCommentEventProperty") get() = getAddCommentEvent()
    fun getAddCommentEvent(): LiveEventBus.Observable<EventAddComment> {
        // Adding and deleting comments are separate keys with separate payload classes, so an
        // observer interested in both must subscribe to each.
        return LiveEventBus.get().with("key_moment_add_comment_success", EventAddComment::class.java)
    }

    val deleteMomentEvent @JvmName("deleteMomentEventProperty") get() = getDeleteMomentEvent()
    fun getDeleteMomentEvent(): LiveEventBus.Observable<EventRemoveMoment> {
        return LiveEventBus.get()
            .with("key_moment_delete_moment_success", EventRemoveMoment::class.java)
    }

    val postMomentEvent @JvmName("postMomentEventProperty") get() = getPostMomentEvent()
    fun getPostMomentEvent(): LiveEventBus.Observable<EventPostMoment> {
        return LiveEventBus.get()
            .with("key_moment_post_moment_success", EventPostMoment::class.java)
    }

    /**
     * No property twin exists, so callers reach this Any-typed signal only through the function.
     */
    fun refreshAllTab(): LiveEventBus.Observable<Any> {
        return LiveEventBus.get().with("key_moment_refresh_all_tab", Any::class.java)
    }

    val callStatusEvent @JvmName("callStatusEventProperty") get() = getCallStatusEvent()
    fun getCallStatusEvent(): LiveEventBus.Observable<Boolean> {
        // The type argument of getEvent is inferred from the declared return type, here Boolean,
        // so the key and the return type together fix the channel.
        return getEvent("key_call_status")
    }

    val rtcMatchEvent @JvmName("rtcMatchEventProperty") get() = getRtcMatchEvent()
    fun getRtcMatchEvent(): LiveEventBus.Observable<Int> {
        return LiveEventBus.get().with("rtcMatchEvent", Int::class.java)
    }

    val signEvent @JvmName("signEventProperty") get() = getSignEvent()
    fun getSignEvent(): LiveEventBus.Observable<Boolean> {
        return getEvent("key_user_sign_status")
    }

    val albumPhotoActionEvent @JvmName("albumPhotoActionEventProperty") get() = getAlbumPhotoActionEvent()
    fun getAlbumPhotoActionEvent(): LiveEventBus.Observable<EventAlbumPhotoAction> {
        return LiveEventBus.get()
            .with("key_album_photo_action", EventAlbumPhotoAction::class.java)
    }

    val likeUserEvent @JvmName("likeUserEventProperty") get() = getLikeUserEvent()
    fun getLikeUserEvent(): LiveEventBus.Observable<EventLikeUser> {
        return LiveEventBus.get().with("key_event_like_user", EventLikeUser::class.java)
    }

    val momentPraiseEvent @JvmName("momentPraiseEventProperty") get() = getMomentPraiseEvent()
    fun getMomentPraiseEvent(): LiveEventBus.Observable<MomentBean> {
        // Unlike the neighbouring Event-prefixed payloads, this channel carries a whole
        // MomentBean, and its key says greet rather than praise.
        return LiveEventBus.get().with("key_moment_greet_success", MomentBean::class.java)
    }

    val blockActionEvent @JvmName("blockActionEventProperty") get() = getBlockActionEvent()
    fun getBlockActionEvent(): LiveEventBus.Observable<EventBlock> {
        return LiveEventBus.get().with("key_block_action", EventBlock::class.java)
    }

    val removeFansEvent @JvmName("removeFansEventProperty") get() = getRemoveFansEvent()
    fun getRemoveFansEvent(): LiveEventBus.Observable<EventRemoveFan> {
        return LiveEventBus.get().with("key_remove_fans", EventRemoveFan::class.java)
    }

    val remarkNameEvent @JvmName("remarkNameEventProperty") get() = getRemarkNameEvent()
    fun getRemarkNameEvent(): LiveEventBus.Observable<EventRemarkName> {
        return LiveEventBus.get().with("key_remark_name", EventRemarkName::class.java)
    }

    val previewRemoveEvent @JvmName("previewRemoveEventProperty") get() = getPreviewRemoveEvent()
    fun getPreviewRemoveEvent(): LiveEventBus.Observable<EventPreviewDelete> {
        return LiveEventBus.get().with("key_preview_remove", EventPreviewDelete::class.java)
    }

    val bagGiftSendRefreshCountEvent @JvmName("bagGiftSendRefreshCountEventProperty") get() = getBagGiftSendRefreshCountEvent()
    fun getBagGiftSendRefreshCountEvent(): LiveEventBus.Observable<Int> {
        // T is inferred as Int from the return type; the payload class is then supplied by
        // getEvent rather than written here.
        return getEvent("key_send_bag_gift_refresh_count")
    }

    fun changeAppBackOrFront(): LiveEventBus.Observable<Boolean> {
        // Boolean::class.javaObjectType passes the boxed java.lang.Boolean class, not the
        // primitive boolean class that Boolean::class.java yields. The same choice recurs below
        // for several Int and Long channels.
        return LiveEventBus.get().with("app_back_front", Boolean::class.javaObjectType)
    }

    val userAvatarChangeEvent @JvmName("userAvatarChangeEventProperty") get() = getUserAvatarChangeEvent()
    fun getUserAvatarChangeEvent(): LiveEventBus.Observable<String> {
        return LiveEventBus.get().with("key_event_user_avatar_change", String::class.java)
    }

    val sendGiftSuccessEvent @JvmName("sendGiftSuccessEventProperty") get() = getSendGiftSuccessEvent()
    fun getSendGiftSuccessEvent(): LiveEventBus.Observable<BeanGiftReply> {
        return LiveEventBus.get().with("key_send_gift_success", BeanGiftReply::class.java)
    }

    val sendGiftFailEvent @JvmName("sendGiftFailEventProperty") get() = getSendGiftFailEvent()
    fun getSendGiftFailEvent(): LiveEventBus.Observable<Int> {
        // Failure is reported as an Int on a key of its own, apart from the BeanGiftReply channel
        // for success, so a sender's outcome needs both subscriptions.
        return LiveEventBus.get().with("key_send_gift_fail", Int::class.javaObjectType)
    }

    val socketConnectEvent @JvmName("socketConnectEventProperty") get() = getSocketConnectEvent()
    fun getSocketConnectEvent(): LiveEventBus.Observable<MSocketConnectState> {
        // The payload type comes from the IM SDK model, so observers receive connection states
        // exactly as that class defines them.
        return LiveEventBus.get().with("key_socket_connect_state", MSocketConnectState::class.java)
    }

    fun updateIntimacyEvent(): LiveEventBus.Observable<Pair<Long, BeanLevel>> {
        // Generic arguments are erased at run time, so the bus can only be handed the raw Pair
        // class. The unchecked cast then declares the element types. Nothing here checks that a
        // posted Pair holds a Long and a BeanLevel, so a mismatch would surface only as a
        // ClassCastException where an observer reads first or second.
        @Suppress("UNCHECKED_CAST")
        return LiveEventBus.get().with<Pair<*, *>>("key_update_user_intimacy", Pair::class.java) as LiveEventBus.Observable<Pair<Long, BeanLevel>>
    }

    fun openNobleSuccessEvent(): LiveEventBus.Observable<EventOpenNobleSuccess> {
        return LiveEventBus.get().with("key_open_noble_success", EventOpenNobleSuccess::class.java)
    }

    fun updateTheContactInfo(): LiveEventBus.Observable<BeanContactInfo> {
        // The key speaks of user info while the accessor speaks of contact info; the payload is a
        // BeanContactInfo.
        return LiveEventBus.get().with("key_refresh_the_user_info", BeanContactInfo::class.java)
    }

    fun finishLogin(): LiveEventBus.Observable<Any> {
        return LiveEventBus.get().with("key_finish_login", Any::class.java)
    }

    fun finishOnlyLoginActivity(): LiveEventBus.Observable<Any> {
        return LiveEventBus.get().with("key_finish_only_login_activity", Any::class.java)
    }

    val refreshMsgBadgeEvent @JvmName("refreshMsgBadgeEventProperty") get() = getRefreshMsgBadgeEvent()
    fun getRefreshMsgBadgeEvent(): LiveEventBus.Observable<Any> {
        // The key is key_message_new, not a badge name, so posters that bypass this accessor must
        // use that string.
        return LiveEventBus.get().with("key_message_new", Any::class.java)
    }

    fun closeChatGiftPanel(): LiveEventBus.Observable<Any> {
        return LiveEventBus.get().with("key_close_gift_panel", Any::class.java)
    }

    val videoPreviewErrorEvent @JvmName("videoPreviewErrorEventProperty") get() = getVideoPreviewErrorEvent()
    fun getVideoPreviewErrorEvent(): LiveEventBus.Observable<String> {
        return LiveEventBus.get().with("video_preview_error_event", String::class.java)
    }

    fun getBeautySetttingRefreshEvent(): LiveEventBus.Observable<Boolean> {
        return LiveEventBus.get().with("beauty_settting_refresh_event", Boolean::class.javaObjectType)
    }

    fun userAccountCancelEvent(): LiveEventBus.Observable<Long> {
        return LiveEventBus.get().with("user_account_cancel", Long::class.javaObjectType)
    }

    fun showMomentAccountCancelBlurEvent(): LiveEventBus.Observable<Long> {
        return LiveEventBus.get().with("show_monent_user_account_cancel_blur", Long::class.javaObjectType)
    }

    fun getWeChatAuthResultEvent(): LiveEventBus.Observable<Pair<Int, String>> {
        // Same erased-Pair cast as updateIntimacyEvent; here the cast declares first as an Int and
        // second as a String, unchecked.
        @Suppress("UNCHECKED_CAST")
        return LiveEventBus.get().with<Pair<*, *>>("wechat_auth_result_event", Pair::class.java) as LiveEventBus.Observable<Pair<Int, String>>
    }

    fun notifyHasDatingRoom(): LiveEventBus.Observable<Int> {
        return LiveEventBus.get().with("notify_has_dating_room", Int::class.javaObjectType)
    }

    /**
     * Country is carried on two channels, this one and notifyCountryChange. Their keys differ, so
     * a value posted to one is not seen by observers of the other.
     */
    fun notifyCountrySelected(): LiveEventBus.Observable<Country> {
        return LiveEventBus.get().with("notify_country_selected", Country::class.java)
    }

    fun notifyRefreshMyRoomInfo(): LiveEventBus.Observable<Any> {
        return LiveEventBus.get().with("notify_my_room_info", Any::class.java)
    }

    fun notifyMyRoomCreate(): LiveEventBus.Observable<Any> {
        return LiveEventBus.get().with("notify_my_room_create", Any::class.java)
    }

    fun notifyCountryChange(): LiveEventBus.Observable<Country> {
        return LiveEventBus.get().with("notify_country_change", Country::class.java)
    }

    fun busyPropSuccess(): LiveEventBus.Observable<Pair<Int, Long>> {
        // Same erased-Pair cast; the declared element types are Int then Long, and a posted Pair
        // of other types fails only when an observer reads it.
        @Suppress("UNCHECKED_CAST")
        return LiveEventBus.get().with<Pair<*, *>>("key_busy_prop", Pair::class.java) as LiveEventBus.Observable<Pair<Int, Long>>
    }

    fun busyPropDelist(): LiveEventBus.Observable<Int> {
        return LiveEventBus.get().with("key_busy_prop_delist", Int::class.javaObjectType)
    }

    fun roomPropChange(): LiveEventBus.Observable<Any> {
        return LiveEventBus.get().with("key_room_prop_change", Any::class.java)
    }

    fun goChatSendGiftEvent(): LiveEventBus.Observable<Boolean> {
        return LiveEventBus.get().with("key_chat_send_gift", Boolean::class.javaObjectType)
    }

    fun setH5GameParams(): LiveEventBus.Observable<BeanGcTransparentWbParam> {
        return LiveEventBus.get().with("key_set_h5_game_params", BeanGcTransparentWbParam::class.java)
    }

    fun notifyExitVoiceRoom(): LiveEventBus.Observable<Any> {
        return LiveEventBus.get().with("key_notify_exit_voice_room", Any::class.java)
    }

    /**
     * The box channels below each carry their own payload class: VoiceGame here, then Any,
     * progress data, will-open data and reward data.
     */
    fun boxFirstLoad(): LiveEventBus.Observable<VoiceGame> {
        return LiveEventBus.get().with("box_first_load", VoiceGame::class.java)
    }
    fun showBoxDialog(): LiveEventBus.Observable<Any> {
        return LiveEventBus.get().with("show_box_dialog", Any::class.java)
    }

    fun gameBoxProgressNotify(): LiveEventBus.Observable<GameBoxProgressData> {
        return LiveEventBus.get().with("key_game_box_notify", GameBoxProgressData::class.java)
    }

    /** The channel of gameBoxWillOpen, under the name the posting side uses. */
    fun gameBoxWillOpenNotify(): LiveEventBus.Observable<GameBoxWillOpenData> = gameBoxWillOpen()

    /**
     * This accessor holds the key; gameBoxWillOpenNotify above only forwards to it, so both names
     * observe and post on one channel.
     */
    fun gameBoxWillOpen(): LiveEventBus.Observable<GameBoxWillOpenData> {
        return LiveEventBus.get().with("key_game_box_will_open", GameBoxWillOpenData::class.java)
    }

    fun gameBoxReward(): LiveEventBus.Observable<GameBoxRewardData> {
        return LiveEventBus.get().with("key_game_box_reward", GameBoxRewardData::class.java)
    }

    /**
     * Carries the same GameBoxRewardData class as gameBoxReward but under a different key, so the
     * two channels stay separate despite the shared type.
     */
    fun gameBoxOpen(): LiveEventBus.Observable<GameBoxRewardData> {
        return LiveEventBus.get().with("game_box_open", GameBoxRewardData::class.java)
    }

    fun voiceShowAllMicGiftDialog(): LiveEventBus.Observable<Any> {
        return LiveEventBus.get().with("key_show_all_mic_gift_dialog", Any::class.java)
    }
    /**
     * The all-mic variant above carries no data, while this one carries the BeanUserInfo the
     * dialog is opened for.
     */
    fun voiceShowUserGiftDialog(): LiveEventBus.Observable<BeanUserInfo> {
        return LiveEventBus.get().with("key_show_user_gift_dialog", BeanUserInfo::class.java)
    }

    fun coupleSuccessEvent(): LiveEventBus.Observable<Long> {
        return LiveEventBus.get().with("key_couple_success", Long::class.javaObjectType)
    }

    fun relationshipSuccessEvent(): LiveEventBus.Observable<Long> {
        // Uses the same key and the same Long type as coupleSuccessEvent. A value posted through
        // either accessor therefore reaches observers of both.
        return LiveEventBus.get().with("key_couple_success", Long::class.javaObjectType)
    }

    fun coupleRemoveEvent(): LiveEventBus.Observable<Any> {
        return LiveEventBus.get().with("key_couple_remove", Any::class.java)
    }

    fun rechargeSuccessEvent(): LiveEventBus.Observable<Any> {
        return LiveEventBus.get().with("key_recharge_success", Any::class.java)
    }

    fun wheelProgressNotify(): LiveEventBus.Observable<GameWheelProgressData> {
        return LiveEventBus.get().with("key_wheel_progress_notify", GameWheelProgressData::class.java)
    }

    fun resetGcSaveStatusH5GameActivityUrl(): LiveEventBus.Observable<Any> {
        return LiveEventBus.get().with("key_reset_gc_save_status_h5_game_activity_url", Any::class.java)
    }

    fun refreshRankTab(): LiveEventBus.Observable<Int> {
        // The Int payload is passed through unchanged; which value maps to which tab is settled
        // between poster and observer, not here.
        return LiveEventBus.get().with("key_refresh_rank_tab", Int::class.javaObjectType)
    }

    fun refreshFamilyInfo(): LiveEventBus.Observable<BeanFamily> {
        return LiveEventBus.get().with("refresh_family_info", BeanFamily::class.java)
    }
    fun refreshGuildInfo(): LiveEventBus.Observable<GuildLogoInfo> {
        // Family, guild and rookie-medal refreshes each carry their own bean type on distinct
        // keys, so one refresh does not trigger the others.
        return LiveEventBus.get().with("refresh_guild_info", GuildLogoInfo::class.java)
    }
    fun refreshRookieMedal(): LiveEventBus.Observable<NewUserMedalInfo> {
        return LiveEventBus.get().with("refresh_rookie_medal", NewUserMedalInfo::class.java)
    }
    fun quitFamily(): LiveEventBus.Observable<Long> {
        // The key contains a capital F. Code that posts without this accessor must repeat the
        // string exactly.
        return LiveEventBus.get().with("quit_Family", Long::class.javaObjectType)
    }

    fun notifyPk2InviteStatus(): LiveEventBus.Observable<Boolean> {
        return LiveEventBus.get().with("notify_pk2_invite_status", Boolean::class.javaObjectType)
    }

    fun showPk2CreateDialog(): LiveEventBus.Observable<Any> {
        return LiveEventBus.get().with("show_pk2_create_dialog", Any::class.java)
    }

    fun showPersonalProfileDialog(): LiveEventBus.Observable<Long> {
        // The Long payload is delivered as a boxed java.lang.Long because of javaObjectType, so
        // observers receive it as a nullable-capable object.
        return LiveEventBus.get().with("show_personal_p_dialog", Long::class.javaObjectType)
    }

    fun notifyCkoGPayResult(): LiveEventBus.Observable<Int> {
        return LiveEventBus.get().with("notify_cko_gpay_result", Int::class.javaObjectType)
    }

    fun interruptKeyboardListen(): LiveEventBus.Observable<Boolean> {
        return LiveEventBus.get().with("key_interrupt_keyboard_listen", Boolean::class.javaObjectType)
    }

    fun taskReceiveReward(): LiveEventBus.Observable<Int> {
        return LiveEventBus.get().with("key_task_receive_reward", Int::class.javaObjectType)
    }

    fun deleteLivePreviewEvent(): LiveEventBus.Observable<Long> {
        return LiveEventBus.get().with("key_delete_live_preview", Long::class.javaObjectType)
    }

    fun notifyLiveSubscribeEvent(): LiveEventBus.Observable<Pair<Long, Boolean>> {
        // Same erased-Pair cast; the cast declares a Long and a Boolean, and nothing checks this
        // until an observer reads them.
        @Suppress("UNCHECKED_CAST")
        return LiveEventBus.get().with<Pair<*, *>>("key_live_preview_subscribe", Pair::class.java) as LiveEventBus.Observable<Pair<Long, Boolean>>
    }

    fun removeRelationshipEvent(): LiveEventBus.Observable<Any> {
        return LiveEventBus.get().with("key_remove_relationship", Any::class.java)
    }

    fun notifyScreenBallEveent(): LiveEventBus.Observable<BeanTVScreen> {
        return LiveEventBus.get().with("key_notify_screen_ball", BeanTVScreen::class.java)
    }

    fun bannerRefreshEvent(): LiveEventBus.Observable<Int> {
        // Like the other Int channels using javaObjectType, this one registers the boxed Integer
        // class with the bus.
        return LiveEventBus.get().with("key_banner_refresh", Int::class.javaObjectType)
    }
}
