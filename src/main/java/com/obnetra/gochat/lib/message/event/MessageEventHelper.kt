/*
 * Names the message module's LiveEventBus channels in one place. Each accessor calls
 * LiveEventBus.get().with(key, type) with a fixed string key and payload class and returns that
 * Observable. A sender and a receiver that go through the same accessor therefore meet on the same
 * channel with the same payload type. Nothing is cached; every call asks the bus again, and the
 * properties at the end only forward to some of the accessor functions.
 */
package com.obnetra.gochat.lib.message.event

import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.message.bean.BeanActiveHorn
import com.obnetra.gochat.lib.message.bean.BeanCallEvent
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.im.sdk.core.bean.MOMsgCoupleInvite
import com.obnetra.im.sdk.core.bean.MOMsgRelationshipInvite

object MessageEventHelper {

    /**
     * The return type is inferred from with(), so it is an Observable of MOMessage like the
     * explicitly typed accessors.
     */
    fun getPullMessage() = LiveEventBus.get().with(
            "pullMessage",
            MOMessage::class.java
        )

    fun getCallClickEvent(): LiveEventBus.Observable<BeanCallEvent> {
        return LiveEventBus.get().with(
            "call_click",
            BeanCallEvent::class.java
        )
    }

    /**
     * Typed as Any, so subscribers must check the payload's real type themselves.
     */
    fun customerMessageEvent(): LiveEventBus.Observable<Any> {
        return LiveEventBus.get().with(
            "customer_message",
            Any::class.java
        )
    }

    /**
     * javaObjectType passes java.lang.Long rather than the primitive long class, matching the
     * boxed values an Observable carries.
     */
    fun customerChatDisEvent(): LiveEventBus.Observable<Long> {
        return LiveEventBus.get().with(
            "customer_chat_dis",
            Long::class.javaObjectType
        )
    }

    /**
     * Boolean::class.javaObjectType is used for the same boxed-type reason as the Long channel
     * above.
     */
    fun delAllConversationEvent(): LiveEventBus.Observable<Boolean> {
        return LiveEventBus.get().with(
            "key_delete_all_conversation",
            Boolean::class.javaObjectType
        )
    }

    fun getGroupTopEvent(): LiveEventBus.Observable<MOMessage> {
        return LiveEventBus.get().with(
            "group_top_msg",
            MOMessage::class.java
        )
    }

    fun getChatAtEvent(): LiveEventBus.Observable<BeanUserInfo> {
        return LiveEventBus.get().with(
            "chat_at",
            BeanUserInfo::class.java
        )
    }

    fun getChatActiveHornEvent(): LiveEventBus.Observable<BeanActiveHorn> {
        return LiveEventBus.get().with(
            "chat_active_horn",
            BeanActiveHorn::class.java
        )
    }

    fun getVideoReviewEvent(): LiveEventBus.Observable<MOMessage> {
        return LiveEventBus.get().with(
            "chat_video_review",
            MOMessage::class.java
        )
    }

    /**
     * The payload is a BeanContactInfo, unlike the MOMessage payloads of most neighbouring
     * channels.
     */
    fun getRefreshConversationEvent(): LiveEventBus.Observable<BeanContactInfo> {
        return LiveEventBus.get().with(
            "key_refresh_target_single_chat_conversation",
            BeanContactInfo::class.java
        )
    }

    fun getRedDetailEvent(): LiveEventBus.Observable<MOMessage> {
        return LiveEventBus.get().with(
            "key_open_red",
            MOMessage::class.java
        )
    }

    /**
     * The refresh channels carry an MOMessage, while the send channels below carry the SDK invite
     * beans instead.
     */
    fun refreshCoupleInviteMessageEvent(): LiveEventBus.Observable<MOMessage> {
        return LiveEventBus.get().with(
            "key_refresh_couple_invite",
            MOMessage::class.java
        )
    }

    fun refreshRelationshipInviteMessageEvent(): LiveEventBus.Observable<MOMessage> {
        return LiveEventBus.get().with(
            "key_refresh_relationship_invite",
            MOMessage::class.java
        )
    }

    fun sendCoupleInviteMessageEvent(): LiveEventBus.Observable<MOMsgCoupleInvite> {
        return LiveEventBus.get().with(
            "key_send_couple_invite",
            MOMsgCoupleInvite::class.java
        )
    }

    fun sendRelationshipInviteMessageEvent(): LiveEventBus.Observable<MOMsgRelationshipInvite> {
        return LiveEventBus.get().with(
            "key_send_relation_invite",
            MOMsgRelationshipInvite::class.java
        )
    }

    // 接收到改变好友关系的请求申请事件
    fun receiveRequestApplyEvent(): LiveEventBus.Observable<Any> {
        return LiveEventBus.get().with(
            "key_receive_request_apply",
            Any::class.java
        )
    }

    /**
     * Another untyped Any channel; any value posted under this key reaches its observers.
     */
    fun getCpSuccessEvent(): LiveEventBus.Observable<Any> {
        return LiveEventBus.get().with(
            "key_make_cp_success",
            Any::class.java
        )
    }

    // Property forms of the accessors above, for callers that read them as properties.
    @get:JvmName("pullMessageProperty")
    val pullMessage
        get() = getPullMessage()

    /**
     * Without JvmName the property getter would compile to getCallClickEvent(), the same JVM
     * signature as the function above, so each property getter is renamed.
     */
    @get:JvmName("callClickEventProperty")
    val callClickEvent
        get() = getCallClickEvent()

    @get:JvmName("chatActiveHornEventProperty")
    val chatActiveHornEvent
        get() = getChatActiveHornEvent()

    @get:JvmName("chatAtEventProperty")
    val chatAtEvent
        get() = getChatAtEvent()

    @get:JvmName("cpSuccessEventProperty")
    val cpSuccessEvent
        get() = getCpSuccessEvent()

    @get:JvmName("groupTopEventProperty")
    val groupTopEvent
        get() = getGroupTopEvent()

    @get:JvmName("refreshConversationEventProperty")
    val refreshConversationEvent
        get() = getRefreshConversationEvent()

    /**
     * Like every property here, reading it calls the function again and returns whatever the bus
     * hands back for that key at that moment.
     */
    @get:JvmName("videoReviewEventProperty")
    val videoReviewEvent
        get() = getVideoReviewEvent()
}
