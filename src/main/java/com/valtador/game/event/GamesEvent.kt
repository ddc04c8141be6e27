/*
 * Gathers the named event channels used across the PK and fruit-rank features. Each accessor
 * passes a fixed key string and payload type to EventHelper.with and returns the observable it
 * yields. Code that posts an event and code that observes it should go through the same accessor,
 * so that the key and the type stay paired. Nothing is stored here, and every call, including the
 * two property getters, asks EventHelper afresh.
 */
package com.valtador.game.event

import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2Params
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ValueUpdate
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.valtador.game.bean.BeanFruitRankMyself
import com.valtador.game.bean.BeanFruitRankReward
import com.valtador.game.bean.VoiceRoomPk2DetailReply
import kotlin.Pair

object GamesEvent {

    /**
     * Typed as Any, so this channel places no constraint on what is posted.
     */
    fun pk2CreateWaiting(): LiveEventBus.Observable<Any> {
        return EventHelper.with<Any>("pk2_create_waiting")
    }

    fun pk2InviteAdd(): LiveEventBus.Observable<BeanPk2Params> {
        return EventHelper.with<BeanPk2Params>("pk2_invite_add")
    }

    fun pk2InvitRemove(): LiveEventBus.Observable<BeanPk2Params> {
        return EventHelper.with<BeanPk2Params>("pk2_invite_remove")
    }

    fun closeAllPk2InveteDialog(): LiveEventBus.Observable<Any> {
        return EventHelper.with<Any>("close_all_pk2_invite_dialog")
    }

    fun pk2OnGoingAdd(): LiveEventBus.Observable<BeanPk2Params> {
        return EventHelper.with<BeanPk2Params>("pk2_on_going_add")
    }

    fun pk2OnGoingRemove(): LiveEventBus.Observable<BeanPk2Params> {
        return EventHelper.with<BeanPk2Params>("pk2_on_going_remove")
    }

    /**
     * The payload is a bare Long, and the up-mic and down-mic channels share that type but use
     * distinct keys.
     */
    fun notifyUpMicUser(): LiveEventBus.Observable<Long> {
        return EventHelper.with<Long>("notify_up_mic_user")
    }

    fun notifyDownMicUser(): LiveEventBus.Observable<Long> {
        return EventHelper.with<Long>("notify_down_mic_user")
    }

    fun notifyPk2AcceptInviteSuccess(): LiveEventBus.Observable<Any> {
        return EventHelper.with<Any>("notify_pk2_accept_invite_success")
    }

    fun notifyPk2OnGoing(): LiveEventBus.Observable<BeanPk2Params> {
        return EventHelper.with<BeanPk2Params>("notify_pk2_on_going")
    }

    /**
     * The key string is notify_pk2_on_going_refresh rather than the function name, so search by
     * key when tracing where it is posted.
     */
    fun pk2OnGoingRefresh(): LiveEventBus.Observable<Any> {
        return EventHelper.with<Any>("notify_pk2_on_going_refresh")
    }

    fun pk2OnGoingSingleClose(): LiveEventBus.Observable<VoiceRoomPk2DetailReply> {
        return EventHelper.with<VoiceRoomPk2DetailReply>("pk2_on_going_single_close")
    }

    /**
     * Uses the key notify_pk2_value_refresh, and it is the key, not the function name, that binds
     * sender and receiver.
     */
    fun notifyPk2ValueUpdate(): LiveEventBus.Observable<BeanPk2ValueUpdate> {
        return EventHelper.with<BeanPk2ValueUpdate>("notify_pk2_value_refresh")
    }

    fun notifyPk2End(): LiveEventBus.Observable<BeanPk2Params> {
        return EventHelper.with<BeanPk2Params>("notify_pk2_end")
    }

    fun closePk2Dialog(): LiveEventBus.Observable<Any> {
        return EventHelper.with<Any>("close_pk2_dialog")
    }

    fun notifyPk2Detail(): LiveEventBus.Observable<VoiceRoomPk2DetailReply> {
        return EventHelper.with<VoiceRoomPk2DetailReply>("notify_pk2_detail")
    }

    fun saveAcceptPk2NewestInvite(): LiveEventBus.Observable<BeanPk2Params> {
        return EventHelper.with<BeanPk2Params>("save_accept_pk2_newest_invite")
    }

    /**
     * Because this is a property getter, each read calls EventHelper.with again instead of caching
     * an observable.
     */
    val fruitRankTopRewardEvent: LiveEventBus.Observable<BeanFruitRankReward>
        get() = EventHelper.with<BeanFruitRankReward>("key_fruit_rank_top_reward")


    /**
     * The payload pairs a flag with a BeanFruitRankMyself that may be null, so observers must
     * handle a null second value.
     */
    val fruitRankMyselfEvent: LiveEventBus.Observable<Pair<Boolean, BeanFruitRankMyself?>>
        get() = EventHelper.with<Pair<Boolean, BeanFruitRankMyself?>>("key_fruit_rank_myself")
}
