/*
 * Wraps callback-based socket requests for treasure boxes, two-player and multiplayer PK rounds,
 * and the fruit game as suspend functions. Every method follows the same path: it builds a
 * RequestTask with a numeric command code and a parameter map, marks it as authenticated and
 * urgent with a 15 000 timeout, and hands it to SocketProxy.sendTask. The caller's coroutine stays
 * suspended until the task's callback passes a BeanResult to resume, and that result is returned
 * as is. The object holds no state, so calls are independent and may run in any order.
 */
package com.valtador.game.http

import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.api.arouter.bean.TreasureBoxInfoReply
import com.obnetra.gochat.lib.api.arouter.bean.TreasureBoxReceiveHistoryReply
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.framework.https.RequestTask
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import com.valtador.game.bean.BeanFruitHistory
import com.valtador.game.bean.BeanFruitInfo
import com.valtador.game.bean.BeanFruitKingReply
import com.valtador.game.bean.BeanFruitRankReply
import com.valtador.game.bean.BeanFruitResult
import com.valtador.game.bean.BeanFruitRuleInfo
import com.valtador.game.bean.BeanPkConfigReply
import com.valtador.game.bean.Pk2AcceptInviteReply
import com.valtador.game.bean.Pk2CreateReply
import com.valtador.game.bean.VoiceRoomPk2CurListReply
import com.valtador.game.bean.VoiceRoomPk2DetailReply
import com.valtador.game.bean.VoiceRoomPk2UserRankReply
import com.valtador.game.bean.VoiceRoomUserCurPk2InfoReply
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Inherits from BaseSocketApi but uses none of its members in these methods; every request goes
 * straight to SocketProxy.
 */
object GamesSocketApi : BaseSocketApi() {

    /**
     * Suspends until the reply to command 4000 for the given room arrives through the callback.
     * Whether that reply reports success or failure, it is returned as a BeanResult rather than
     * thrown.
     */
    suspend fun getTreasureBoxInfo(roomId: Long): BeanResult<TreasureBoxInfoReply> {
        return suspendCancellableCoroutine { co ->
            // Calling class and method, used to tag the request
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                    Thread.currentThread().stackTrace[2].methodName
            // The explicit type on the callback parameter fixes the generic type of the task, and
            // with it the type of the BeanResult this function returns. The callback must fire at
            // most once, because a second resume on the same continuation throws
            // IllegalStateException.
            val task = RequestTask(4000,
                    hashMapOf("roomId" to roomId), callerInfo = tag, callBack = { r: BeanResult<TreasureBoxInfoReply> -> co.resume(r) })
            // These three settings are repeated verbatim in every method below, so a change to the
            // auth, priority or timeout policy has to be made in each of them.
            task.needAuth = true
            task.isUrgent = true
            // Evaluates to 15 * 1000L = 15000L. The toLong() on 1000 makes the product a Long,
            // which matches the field's type.
            task.outTime = 15 * 1000.toLong()
            // Sending is the last step, so the callback is in place before any reply can arrive.
            // No cancellation handler is registered, so cancelling the caller does not withdraw
            // the task, and a later resume on the cancelled continuation is ignored by the
            // coroutine library.
            SocketProxy.sendTask(task)
        }
    }

    /**
     * Pages through the treasure box receive history with command 4002. pos and size are passed
     * through as Longs without any range check.
     */
    suspend fun getTreasureBoxReceiveHistoryReply(pos: Long, size: Long): BeanResult<TreasureBoxReceiveHistoryReply> {
        return suspendCancellableCoroutine { co ->
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                    Thread.currentThread().stackTrace[2].methodName
            // Both values are boxed Longs in the map, while reqGameFruitRecord puts Ints under the
            // same key names.
            val task = RequestTask(4002,
                    hashMapOf("pos" to pos, "size" to size), callerInfo = tag, callBack = { r: BeanResult<TreasureBoxReceiveHistoryReply> -> co.resume(r) })
            task.needAuth = true
            task.isUrgent = true
            task.outTime = 15 * 1000.toLong()
            SocketProxy.sendTask(task)
        }
    }

    /**
     * Sends command 3080 with the room, duration and the list of invited users. The list object
     * itself is placed in the map, so changing it before the task is serialized would change what
     * gets sent.
     */
    suspend fun pk2Create(roomId: Long, duration: Long, userIds: ArrayList<Long>): BeanResult<Pk2CreateReply> {
        return suspendCancellableCoroutine { co ->
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                    Thread.currentThread().stackTrace[2].methodName
            // Mixed value types make the map's value type Any, which is why no explicit type
            // arguments are needed here.
            val task = RequestTask(3080,
                    hashMapOf("roomId" to roomId, "duration" to duration, "userIds" to userIds), callerInfo = tag, callBack = { r: BeanResult<Pk2CreateReply> -> co.resume(r) })
            task.needAuth = true
            task.isUrgent = true
            task.outTime = 15 * 1000.toLong()
            SocketProxy.sendTask(task)
        }
    }

    /**
     * Accepts a PK invitation with command 3081. prepareId is the only String parameter among the
     * PK calls.
     */
    suspend fun pk2AcceptInvite(roomId: Long, prepareId: String, userId: Long): BeanResult<Pk2AcceptInviteReply> {
        return suspendCancellableCoroutine { co ->
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                    Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3081,
                    hashMapOf("roomId" to roomId, "prepareId" to prepareId, "userId" to userId), callerInfo = tag, callBack = { r: BeanResult<Pk2AcceptInviteReply> -> co.resume(r) })
            task.needAuth = true
            task.isUrgent = true
            task.outTime = 15 * 1000.toLong()
            SocketProxy.sendTask(task)
        }
    }

    /**
     * Fetches the room's current PK list with command 3082. It takes the same single roomId
     * parameter as getTreasureBoxInfo, but uses a different command code and reply type.
     */
    suspend fun getPk2OnGoingList(roomId: Long): BeanResult<VoiceRoomPk2CurListReply> {
        return suspendCancellableCoroutine { co ->
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                    Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3082,
                    hashMapOf("roomId" to roomId), callerInfo = tag, callBack = { r: BeanResult<VoiceRoomPk2CurListReply> -> co.resume(r) })
            task.needAuth = true
            task.isUrgent = true
            task.outTime = 15 * 1000.toLong()
            SocketProxy.sendTask(task)
        }
    }

    /**
     * Sends command 3083 and returns BeanResult<Any>, so callers only have the result wrapper to
     * inspect, not a typed payload.
     */
    suspend fun endPk2(id: Long): BeanResult<Any> {
        return suspendCancellableCoroutine { co ->
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                    Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3083,
                    hashMapOf("id" to id), callerInfo = tag, callBack = { r: BeanResult<Any> -> co.resume(r) })
            task.needAuth = true
            task.isUrgent = true
            task.outTime = 15 * 1000.toLong()
            SocketProxy.sendTask(task)
        }
    }

    /**
     * Cancels with command 3084 and sends no identifier, so the request names no specific
     * invitation.
     */
    suspend fun cancelPk2Invite(): BeanResult<Any> {
        return suspendCancellableCoroutine { co ->
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                    Thread.currentThread().stackTrace[2].methodName
            // An empty map literal has no elements to infer types from, so the type arguments are
            // written out.
            val task = RequestTask(3084,
                    hashMapOf<String, Any>(), callerInfo = tag, callBack = { r: BeanResult<Any> -> co.resume(r) })
            task.needAuth = true
            task.isUrgent = true
            task.outTime = 15 * 1000.toLong()
            SocketProxy.sendTask(task)
        }
    }

    /**
     * Fetches details of a single PK by id with command 3085.
     */
    suspend fun getPk2Detail(id: Long): BeanResult<VoiceRoomPk2DetailReply> {
        return suspendCancellableCoroutine { co ->
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                    Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3085,
                    hashMapOf("id" to id), callerInfo = tag, callBack = { r: BeanResult<VoiceRoomPk2DetailReply> -> co.resume(r) })
            task.needAuth = true
            task.isUrgent = true
            task.outTime = 15 * 1000.toLong()
            SocketProxy.sendTask(task)
        }
    }

    /**
     * Requests rank info for the given user with command 3088.
     */
    suspend fun getUserPk2RankInfo(userId: Long): BeanResult<VoiceRoomPk2UserRankReply> {
        return suspendCancellableCoroutine { co ->
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                    Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3088,
                    hashMapOf("userId" to userId), callerInfo = tag, callBack = { r: BeanResult<VoiceRoomPk2UserRankReply> -> co.resume(r) })
            task.needAuth = true
            task.isUrgent = true
            task.outTime = 15 * 1000.toLong()
            SocketProxy.sendTask(task)
        }
    }

    /**
     * Sends command 3090 with no parameters, so the request itself identifies no user; only the
     * authenticated connection (needAuth) can tie it to one.
     */
    suspend fun getMinePk2Info(): BeanResult<VoiceRoomUserCurPk2InfoReply> {
        return suspendCancellableCoroutine { co ->
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                    Thread.currentThread().stackTrace[2].methodName
            // Uses an explicitly typed empty map, where getGameFruitRuleInfo and
            // getFruitGameKingInfo pass null instead.
            val task = RequestTask(3090,
                    hashMapOf<String, Any>(), callerInfo = tag, callBack = { r: BeanResult<VoiceRoomUserCurPk2InfoReply> -> co.resume(r) })
            task.needAuth = true
            task.isUrgent = true
            task.outTime = 15 * 1000.toLong()
            SocketProxy.sendTask(task)
        }
    }

    /**
     * Creates a multiplayer PK with command 3220. Unlike pk2Create, it passes no user list and
     * returns an untyped BeanResult<Any>.
     */
    suspend fun pK2MultiplayerCreate(roomId: Long, duration: Long): BeanResult<Any> {
        return suspendCancellableCoroutine { co ->
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                    Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3220,
                    hashMapOf("roomId" to roomId, "duration" to duration), callerInfo = tag, callBack = { r: BeanResult<Any> -> co.resume(r) })
            task.needAuth = true
            task.isUrgent = true
            task.outTime = 15 * 1000.toLong()
            SocketProxy.sendTask(task)
        }
    }

    /**
     * The Boolean is sent under the key "last". The page is fixed at pos 0 and size 50, so only
     * the first 50 rank entries can be requested through this method.
     */
    suspend fun reqGameFruitRank(isLastWeekly: Boolean): BeanResult<BeanFruitRankReply> {
        return suspendCancellableCoroutine { co ->
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                    Thread.currentThread().stackTrace[2].methodName
            // From here on, the fruit commands use snake_case keys such as game_id and room_id,
            // while the PK commands use camelCase. A key copied between the two groups would
            // therefore go out under a different field name.
            val task = RequestTask(8013,
                hashMapOf("last" to isLastWeekly, "pos" to 0, "size" to 50), callerInfo = tag, callBack = { r: BeanResult<BeanFruitRankReply> -> co.resume(r) })
            task.needAuth = true
            task.isUrgent = true
            task.outTime = 15 * 1000.toLong()
            SocketProxy.sendTask(task)
        }
    }

    /**
     * The size defaults to 50, matching the fixed page size used by reqGameFruitRank. pos is
     * chosen by the caller to move through the records.
     */
    suspend fun reqGameFruitRecord(pos: Int, size: Int = 50): BeanResult<BeanPage<BeanFruitHistory>> {
        return suspendCancellableCoroutine { co ->
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                    Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(8014,
                hashMapOf("pos" to pos, "size" to size), callerInfo = tag, callBack = { r: BeanResult<BeanPage<BeanFruitHistory>> -> co.resume(r) })
            task.needAuth = true
            task.isUrgent = true
            task.outTime = 15 * 1000.toLong()
            SocketProxy.sendTask(task)
        }
    }

    /**
     * Requests the outcome of one fruit round by its gameId with command 8016.
     */
    suspend fun getGameFruitResult(gameId: Long): BeanResult<BeanFruitResult> {
        return suspendCancellableCoroutine { co ->
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                    Thread.currentThread().stackTrace[2].methodName
            // The map key is game_id even though the Kotlin parameter is called gameId.
            val task = RequestTask(8016,
                    hashMapOf("game_id" to gameId), callerInfo = tag, callBack = { r: BeanResult<BeanFruitResult> -> co.resume(r) })
            task.needAuth = true
            task.isUrgent = true
            task.outTime = 15 * 1000.toLong()
            SocketProxy.sendTask(task)
        }
    }

    /**
     * Takes no argument and always sends game_id 0 with command 8012.
     */
    suspend fun getGameFruitInfo(): BeanResult<BeanFruitInfo> {
        return suspendCancellableCoroutine { co ->
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                    Thread.currentThread().stackTrace[2].methodName
            // A literal 0 here is boxed as an Int, whereas getGameFruitResult and betGameFruit
            // send a Long under the same key.
            val task = RequestTask(8012,
                hashMapOf("game_id" to 0), callerInfo = tag, callBack = { r: BeanResult<BeanFruitInfo> -> co.resume(r) })
            task.needAuth = true
            task.isUrgent = true
            task.outTime = 15 * 1000.toLong()
            SocketProxy.sendTask(task)
        }
    }

    /**
     * Places a bet with command 8011. The reply type is BeanFruitInfo, the same type returned by
     * getGameFruitInfo.
     */
    suspend fun betGameFruit(fruit: Int, gameId: Long, coin: Long, roomId: Long): BeanResult<BeanFruitInfo> {
        return suspendCancellableCoroutine { co ->
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                    Thread.currentThread().stackTrace[2].methodName
            // All four values are passed through unchecked, so a zero or negative coin, or an
            // unknown fruit index, reaches the request as given.
            val task = RequestTask(8011,
                hashMapOf("fruit" to fruit, "game_id" to gameId, "coin" to coin, "room_id" to roomId), callerInfo = tag, callBack = { r: BeanResult<BeanFruitInfo> -> co.resume(r) })
            task.needAuth = true
            task.isUrgent = true
            task.outTime = 15 * 1000.toLong()
            SocketProxy.sendTask(task)
        }
    }

    /**
     * Requests rank configuration for a PK by id with command 7454, which lies outside the 30xx
     * range used by the other PK calls.
     */
    suspend fun reqPk2RankConfig(id: Long): BeanResult<BeanPkConfigReply> {
        return suspendCancellableCoroutine { co ->
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                    Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(7454,
                hashMapOf("id" to id), callerInfo = tag, callBack = { r: BeanResult<BeanPkConfigReply> -> co.resume(r) })
            task.needAuth = true
            task.isUrgent = true
            task.outTime = 15 * 1000.toLong()
            SocketProxy.sendTask(task)
        }
    }

    /**
     * Fetches fruit game rules with command 8010.
     */
    suspend fun getGameFruitRuleInfo(): BeanResult<BeanFruitRuleInfo> {
        return suspendCancellableCoroutine { co ->
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                    Thread.currentThread().stackTrace[2].methodName
            // null is passed as the parameter map here instead of an empty map, so RequestTask has
            // to accept a nullable map.
            val task = RequestTask(8010,
                null, callerInfo = tag, callBack = { r: BeanResult<BeanFruitRuleInfo> -> co.resume(r) })
            task.needAuth = true
            task.isUrgent = true
            task.outTime = 15 * 1000.toLong()
            SocketProxy.sendTask(task)
        }
    }

    /**
     * Fetches fruit game king info with command 8020, which, like the rule request, sends null
     * parameters.
     */
    suspend fun getFruitGameKingInfo(): BeanResult<BeanFruitKingReply> {
        return suspendCancellableCoroutine { co ->
            val tag = Thread.currentThread().stackTrace[2].className + ":" +
                    Thread.currentThread().stackTrace[2].methodName
            // The same authenticated, urgent, 15 000 timeout settings as every other request are
            // applied below.
            val task = RequestTask(8020,
                null, callerInfo = tag, callBack = { r: BeanResult<BeanFruitKingReply> -> co.resume(r) })
            task.needAuth = true
            task.isUrgent = true
            task.outTime = 15 * 1000.toLong()
            SocketProxy.sendTask(task)
        }
    }
}
