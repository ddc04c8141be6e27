/*
 * Turns each call into a request for the inherited sendSocketTask and returns its BeanResult,
 * typed by the method's declared return type. Every method follows one path: build a fresh
 * string-keyed HashMap from its arguments, then pass a fixed integer plus that map, or just the
 * integer, to sendSocketTask. The object keeps no state, so the methods can be called in any
 * order. Many "family" methods mirror a non-family method with the same keys and a different
 * integer, so picking the wrong variant still compiles. Optional arguments are added to the map
 * only when they are non-null or non-empty, as each method shows.
 */
package com.obnetra.gochat.module.dating.http

import com.obnetra.gochat.lib.api.arouter.bean.BeanGameVerbose
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.api.arouter.bean.BeanRankItem
import com.obnetra.gochat.lib.api.arouter.bean.BeanRankTabItem
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivityReply
import com.obnetra.gochat.lib.api.arouter.bean.CheckAccessReply
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReplyV2
import com.obnetra.gochat.lib.api.arouter.bean.GameTableCreateConfigReply
import com.obnetra.gochat.lib.api.arouter.bean.GamesV2Reply
import com.obnetra.gochat.lib.api.arouter.bean.LuckyBag
import com.obnetra.gochat.lib.api.arouter.bean.LuckyBagReceiveReply
import com.obnetra.gochat.lib.api.arouter.bean.ReceiveLuckyBagReply
import com.obnetra.gochat.lib.api.arouter.bean.SearchReply
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGameList
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomActivityListReply
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomInfoReply
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomOnlineUserReply
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomPageDataReply
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomShareTokenReply
import com.obnetra.gochat.lib.api.arouter.bean.WealthRankReply
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.BeanAgoraToken
import com.obnetra.gochat.lib.message.bean.BeanCurrentVoiceRoomReply
import com.obnetra.gochat.lib.message.bean.BeanDatingRoomListReply
import com.obnetra.gochat.lib.message.bean.BeanSticker
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomJoinReply
import com.obnetra.gochat.lib.message.bean.CreateRoomReply
import com.obnetra.gochat.lib.message.bean.TvBean
import com.obnetra.gochat.lib.message.bean.VoiceRoomApplyItem
import com.obnetra.gochat.lib.message.bean.VoiceRoomExtraUserInfoReply
import com.obnetra.gochat.lib.message.bean.VoiceRoomManagerListReply
import com.obnetra.gochat.lib.message.bean.VoiceRoomRankReply
import com.obnetra.gochat.lib.message.bean.VoiceRoomTopRightReply
import com.obnetra.gochat.module.dating.bean.BeanMulPk2DetailReply
import com.obnetra.gochat.module.dating.bean.BeanMulPk2HistoryReply
import com.obnetra.gochat.module.dating.bean.BeanPk2HistoryDetailReply
import com.obnetra.gochat.module.dating.bean.BeanPk2HistoryReply
import com.obnetra.gochat.module.dating.bean.BeanPkRankListReply
import com.obnetra.gochat.module.dating.bean.BeanPkRewardItemList
import com.obnetra.gochat.module.dating.bean.BeanRoomPkConfigReply
import com.obnetra.gochat.module.dating.bean.BeanVoiceRoomBlock
import com.obnetra.gochat.module.dating.bean.RoomMicNumConfigReply
import com.obnetra.gochat.module.dating.bean.VoiceRoomActivityHasNewReply
import com.obnetra.gochat.module.dating.bean.VoiceRoomOffenReply
import com.obnetra.gochat.module.dating.bean.VoiceRoomPkHistoryItem
import com.obnetra.gochat.module.dating.bean.VoiceRoomPkHistoryReply
import com.obnetra.gochat.module.dating.bean.VoiceRoomPkInfoReply
import com.obnetra.im.sdk.core.bean.BeanDice
import com.obnetra.im.sdk.core.bean.BeanLuckyNumber
import com.obnetra.im.sdk.core.bean.BeanReceiver
import com.obnetra.im.sdk.core.bean.CheckGameStatusReply

/**
 * Singleton with no fields of its own. Each method allocates its own map, so two coroutines
 * calling here at the same time share nothing inside this object. Which request is made depends
 * only on the integer each method passes.
 */
object DatingSocketApi : BaseSocketApi() {

    /**
     * 获取房间Token
     */
    suspend fun getRoomToken(roomId: Long): BeanResult<BeanAgoraToken> {
        // Sends a single key, roomId, and returns the BeanResult from sendSocketTask directly; no
        // check on the id happens here.
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        return sendSocketTask(3000, map)
    }

    /**
     * 获取自己的房间信息
     */
    suspend fun getMyRoomInfo(ownerId: Long): BeanResult<VoiceRoomInfoReply> {
        // The only key is ownerId, an owner's id rather than a room id, which sets it apart from
        // the roomId-based lookups below.
        val map = hashMapOf<String, Any>()
        map["ownerId"] = ownerId
        return sendSocketTask(3003, map)
    }

    /**
     * 创建房间
     */
    suspend fun createRoom(type: Int, name: String): BeanResult<CreateRoomReply> {
        // Both values are forwarded as given, type as an Int and name as a String, with no
        // trimming or validation in this method.
        val map = hashMapOf<String, Any>()
        map["type"] = type
        map["name"] = name
        return sendSocketTask(3005, map)
    }

    /**
     * 获取相亲房间列表
     */
    suspend fun getDatingRoomList(type: Int, pos: Long, size: Long): BeanResult<BeanDatingRoomListReply> {
        val map = hashMapOf<String, Any>()
        // The parameter called type goes out under the key tabType, so anyone matching the payload
        // must look for tabType. pos and size page the list.
        map["tabType"] = type
        map["pos"] = pos
        map["size"] = size
        return sendSocketTask(3004, map)
    }

    /**
     * 修改相亲房间信息
     */
    suspend fun updateDatingRoomInfo(id: Long, filed: Int, value: String): BeanResult<CreateRoomReply> {
        val map = hashMapOf<String, Any>()
        map["id"] = id
        // The field selector is sent under the key "filed", spelled exactly as written here.
        // Renaming the Kotlin parameter has no effect on the payload, but editing this string
        // does.
        map["filed"] = filed
        map["value"] = value
        return sendSocketTask(3007, map)
    }

    /**
     * 房间管理员列表
     */
    suspend fun getRoomManagerList(roomId: Long): BeanResult<VoiceRoomManagerListReply> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        return sendSocketTask(3050, map)
    }

    /**
     * 操作管理员
     */
    suspend fun roomManagerOperate(roomId: Long, op: Int, account: String): BeanResult<Any> {
        // The target is identified by an account String, not by the Long userId used in most other
        // methods. op is forwarded unchanged.
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        map["op"] = op
        map["account"] = account
        return sendSocketTask(3051, map)
    }

    /**
     * 加入指定房间
     */
    suspend fun joinFamilyVoiceRoom(id: Long): BeanResult<BeanVoiceRoomJoinReply> {
        // Unlike joinVoiceRoom, the family join sends only id, with no password or reconnect flag,
        // and passes a different integer.
        val map = hashMapOf<String, Any>()
        map["id"] = id
        return sendSocketTask(2008, map)
    }

    /**
     * 加入指定房间
     */
    suspend fun joinVoiceRoom(id: Long, pwd: String?, reconnectRoom: Boolean=false): BeanResult<BeanVoiceRoomJoinReply> {
        val map = hashMapOf<String, Any>()
        map["id"] = id
        // isNullOrEmpty lets both null and a zero-length password leave the map without a pwd key.
        // For example, pwd = null gives {id, reconnectRoom}, while pwd = "1234" gives {id, pwd,
        // reconnectRoom}.
        if (!pwd.isNullOrEmpty()) {
            map["pwd"] = pwd
        }
        // reconnectRoom is always present, false unless the caller asks for a reconnect.
        map["reconnectRoom"]=reconnectRoom
        return sendSocketTask(3008, map)
    }

    /**
     * 公会房间用户上麦
     */
    suspend fun familyVoiceRoomMicUp(id: Long, pos: Int?): BeanResult<Any> {
        // The room id parameter is named id but is sent as roomId, and the same holds for most mic
        // methods below.
        val map = hashMapOf<String, Any>()
        map["roomId"] = id
        // A null pos leaves the key out entirely, so a call with pos = null sends only {roomId}. A
        // caller cannot send an explicit null position.
        if (pos != null) {
            map["pos"] = pos
        }
        return sendSocketTask(2020, map)
    }

    /**
     * 上麦
     */
    suspend fun voiceRoomMicUp(id: Long, pos: Int?): BeanResult<Any> {
        // Same map rules as familyVoiceRoomMicUp: pos is omitted when null. Only the integer
        // passed to sendSocketTask differs.
        val map = hashMapOf<String, Any>()
        map["roomId"] = id
        if (pos != null) {
            map["pos"] = pos
        }
        return sendSocketTask(3020, map)
    }

    /**
     * 下麦(家族房间)
     */
    suspend fun familyVoiceRoomMicDown(
        id: Long,
        pos: Int,
        userId: Long
    ): BeanResult<BeanVoiceRoomJoinReply> {
        // All three keys are required here. userId names the user being taken off, which need not
        // be the caller.
        val map = hashMapOf<String, Any>()
        map["roomId"] = id
        map["pos"] = pos
        map["userId"] = userId
        return sendSocketTask(2021, map)
    }

    /**
     * 下麦(房间)
     */
    suspend fun voiceRoomMicDown(
        id: Long,
        pos: Int,
        userId: Long
    ): BeanResult<BeanVoiceRoomJoinReply> {
        // Same keys as familyVoiceRoomMicDown; the two differ only by the integer passed to
        // sendSocketTask.
        val map = hashMapOf<String, Any>()
        map["roomId"] = id
        map["pos"] = pos
        map["userId"] = userId
        return sendSocketTask(3021, map)
    }


    /**
     * 家族房间的聊天记录(室内)
     */
    suspend fun getFamilyVoiceRoomHistory(roomId: Long): BeanResult<BeanPage<BeanReceiver>> {
        // Takes no paging arguments; the whole BeanPage of BeanReceiver entries comes back in one
        // result.
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        return sendSocketTask(2002, map)
    }
    /**
     * 房间的聊天记录(室内)
     */
    suspend fun getVoiceRoomHistory(roomId: Long): BeanResult<BeanPage<BeanReceiver>> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        return sendSocketTask(3002, map)
    }

    /**
     * 家族房间禁麦 (房间)
     */
    suspend fun familyVoiceRoomMicMute(
        id: Long,
        pos: Int,
        userId: Long
    ): BeanResult<BeanCurrentVoiceRoomReply> {
        // Sends the same roomId, pos and userId keys as familyVoiceRoomMicUpMute. Only the integer
        // and the declared result type, BeanCurrentVoiceRoomReply here, tell them apart.
        val map = hashMapOf<String, Any>()
        map["roomId"] = id
        map["pos"] = pos
        map["userId"] = userId
        return sendSocketTask(2022, map)
    }

    /**
     * 家族房间抱上麦
     */
    suspend fun familyVoiceRoomMicUpMute(
        id: Long,
        pos: Int,
        userId: Long
    ): BeanResult<BeanVoiceRoomJoinReply> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = id
        map["pos"] = pos
        map["userId"] = userId
        return sendSocketTask(2023, map)
    }

    /**
     * 房间禁麦 非抱上麦
     */
    suspend fun voiceRoomMicMute(
        id: Long,
        pos: Int,
        userId: Long
    ): BeanResult<BeanCurrentVoiceRoomReply> {
        // Non-family counterpart of familyVoiceRoomMicMute, with identical keys and result type
        // and a different integer.
        val map = hashMapOf<String, Any>()
        map["roomId"] = id
        map["pos"] = pos
        map["userId"] = userId
        return sendSocketTask(3022, map)
    }

    /**
     * 房间抱上麦
     */
    suspend fun voiceRoomMicUpMute(
        id: Long,
        pos: Int,
        userId: Long
    ): BeanResult<BeanVoiceRoomJoinReply> {
        // Identical map to voiceRoomMicMute. Swapping the two calls changes the request made and
        // the declared result type, not the payload.
        val map = hashMapOf<String, Any>()
        map["roomId"] = id
        map["pos"] = pos
        map["userId"] = userId
        return sendSocketTask(3023, map)
    }

    /**
     * 家族房间麦位换位 (房间)
     */
    suspend fun familyVoiceRoomMicMove(
        id: Long,
        pos: Int,
        targetPos: Int
    ): BeanResult<BeanVoiceRoomJoinReply> {
        // pos is the current seat and targetPos the destination. Both are sent as Ints with no
        // bounds check in this method.
        val map = hashMapOf<String, Any>()
        map["roomId"] = id
        map["pos"] = pos
        map["targetPos"] = targetPos
        return sendSocketTask(2026, map)
    }

    /**
     * 房间麦位换位 (非抱上麦)
     */
    suspend fun voiceRoomMicMove(
        id: Long,
        pos: Int,
        targetPos: Int
    ): BeanResult<BeanVoiceRoomJoinReply> {
        // Same keys as familyVoiceRoomMicMove, sent with a different integer.
        val map = hashMapOf<String, Any>()
        map["roomId"] = id
        map["pos"] = pos
        map["targetPos"] = targetPos
        return sendSocketTask(3026, map)
    }

    /**
     * 房间麦位列表
     */
    suspend fun voiceMicList(roomId: Long): BeanResult<BeanPage<BeanVoiceChatMic>> {
        // Returns the room's seats as a BeanPage and takes no paging arguments.
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        return sendSocketTask(3027, map)
    }


    /**
     * 家族房间邀请上麦
     */
    suspend fun familyVoiceRoomInviteMic(roomId: Long, userId: Long): BeanResult<Any> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        map["userId"] = userId
        return sendSocketTask(2028, map)
    }

    /**
     * 家族房间接受抱上麦
     */
    suspend fun familyVoiceRoomAcceptMic(roomId: Long): BeanResult<Any> {
        // Sends only roomId, with no seat or reject flag, unlike voiceRoomAcceptMic, which carries
        // both.
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        return sendSocketTask(2029, map)
    }

    /**
     * 房间邀请上麦
     */
    suspend fun voiceRoomInviteMic(roomId: Long, userId: Long, guestPos: Int = 0): BeanResult<Any> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        map["userId"] = userId
        // guestPos defaults to 0 and is always placed under pos, so omitting it still sends pos =
        // 0 rather than leaving the key out.
        map["pos"] = guestPos
        return sendSocketTask(3028, map)
    }

    /**
     * 房间接受抱上麦
     */
    suspend fun voiceRoomAcceptMic(roomId: Long, guestPos: Int, isReject: Boolean): BeanResult<Any> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        map["pos"] = guestPos
        // One method covers both answers: isReject = false accepts the invitation and true
        // declines it, both sent with the same integer and the same guest position.
        map["reject"] = isReject
        return sendSocketTask(3029, map)
    }

    /**
     * 退出房间
     */
    suspend fun familyQuitVoiceRoom(id: Long, nextOwnerId: Long? = null): BeanResult<Any> {
        val map = hashMapOf<String, Any>()
        map["id"] = id
        // nextOwnerId is added only when non-null. A plain family quit therefore sends {id} alone,
        // and the non-family quitVoiceRoom has no such option.
        if (nextOwnerId != null) {
            map["nextOwnerId"] = nextOwnerId
        }
        return sendSocketTask(2009, map)
    }

    /**
     * 退出房间
     */
    suspend fun quitVoiceRoom(id: Long): BeanResult<Any> {
        val map = hashMapOf<String, Any>()
        map["id"] = id
        return sendSocketTask(3009, map)
    }


    /**
     * 家族房间排行榜
     */
    suspend fun getFamilyVoiceRankList(
        roomId: Long,
        type: Int,
        pos: Long
    ): BeanResult<VoiceRoomRankReply> {
        // type and pos are forwarded unchanged, and pos is a Long here while some other list
        // methods use Int.
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        map["type"] = type
        map["pos"] = pos
        return sendSocketTask(2013, map)
    }

    /**
     * 获取在线用户列表
     */
    suspend fun getFamilyVoiceOnlineUser(roomId: Long): BeanResult<VoiceRoomOnlineUserReply> {
        // Takes no paging arguments; the whole online-user reply comes back in one result.
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        return sendSocketTask(2014, map)
    }

    /**
     * 家族房间锁麦
     */
    suspend fun familyVoiceRoomMicLock(id: Long, pos: Int): BeanResult<Any> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = id
        map["pos"] = pos
        // Sends only roomId and pos. No user is named, since the lock applies to a seat rather
        // than to a person.
        return sendSocketTask(2024, map)
    }

    /**
     * 家族房间抱上麦锁麦
     */
    suspend fun familyVoiceRoomMicUpLock(id: Long, pos: Int): BeanResult<Any> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = id
        map["pos"] = pos
        return sendSocketTask(2025, map)
    }

    /**
     * 房间排行榜
     */
    suspend fun getVoiceRankList(roomId: Long, type: Int, pos: Long): BeanResult<VoiceRoomRankReply> {
        // Same three keys as getFamilyVoiceRankList, passed with a different integer.
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        map["type"] = type
        map["pos"] = pos
        return sendSocketTask(3013, map)
    }

    /**
     * 获取在线用户列表 人气榜
     */
    suspend fun getVoiceOnlineUser(roomId: Long): BeanResult<VoiceRoomOnlineUserReply> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        return sendSocketTask(3014, map)
    }

    /**
     * 房间麦位锁
     */
    suspend fun voiceRoomMicLock(id: Long, pos: Int): BeanResult<Any> {
        // Same keys as familyVoiceRoomMicLock, passed with a different integer.
        val map = hashMapOf<String, Any>()
        map["roomId"] = id
        map["pos"] = pos
        return sendSocketTask(3024, map)
    }

    /**
     * 房间锁麦上麦
     */
    suspend fun voiceRoomMicUpLock(id: Long, pos: Int): BeanResult<Any> {
        // Same keys as voiceRoomMicLock. Only the integer differs, so the two must not be
        // confused.
        val map = hashMapOf<String, Any>()
        map["roomId"] = id
        map["pos"] = pos
        return sendSocketTask(3025, map)
    }

    /**
     * 家族房间获取top3以及礼物top3
     */
    suspend fun getFamilyVoiceRoomTopRight(roomId: Long): BeanResult<VoiceRoomTopRightReply> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        return sendSocketTask(2017, map)
    }

    /**
     * 手动清除家族房间热度
     */
    suspend fun familyVoiceRoomCleanHot(roomId: Long): BeanResult<Any> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        return sendSocketTask(2012, map)
    }

    /**
     * 前端通知服务器自动更新礼物top3
     */
    suspend fun notifyFamilyServerUpdateTopRightThree(roomId: Long): BeanResult<Any> {
        // Returns BeanResult<Any>: callers can check the outcome but get no typed data back.
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        return sendSocketTask(2018, map)
    }

    /**
     * 房间获取top3以及礼物top3
     */
    suspend fun getVoiceRoomTopRight(roomId: Long): BeanResult<VoiceRoomTopRightReply> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        return sendSocketTask(3017, map)
    }

    /**
     * 房间上麦申请列表
     */
    suspend fun applyUpMicList(id: Long, pos: Int, size: Long): BeanResult<BeanPage<VoiceRoomApplyItem>> {
        // pos is an Int while size is a Long, a mix that callers must match when paging through
        // applicants.
        val map = hashMapOf<String, Any>()
        map["roomId"] = id
        map["pos"] = pos
        map["size"] = size
        return sendSocketTask(3030, map)
    }

    /**
     * 申请上麦
     */
    suspend fun applyUpMic(id: Long): BeanResult<Any> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = id
        return sendSocketTask(3031, map)
    }

    /**
     * 上麦申请操作
     */
    suspend fun applyMicOperate(id: Long, op: Int, userId: Long): BeanResult<Any> {
        // op is forwarded as an Int, so the meaning of each op value is set outside this object.
        // userId names the applicant being handled.
        val map = hashMapOf<String, Any>()
        map["roomId"] = id
        map["op"] = op
        map["userId"] = userId
        return sendSocketTask(3032, map)
    }

    /**
     * 房间手动清除热度
     */
    suspend fun voiceRoomCleanHot(roomId: Long): BeanResult<Any> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        return sendSocketTask(3012, map)
    }

    /**
     * 前端通知服务器自动更新礼物top3
     */
    suspend fun notifyServerUpdateTopRightThree(roomId: Long): BeanResult<Any> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        return sendSocketTask(3018, map)
    }

    /**
     * 家族房间踢出用户
     */
    suspend fun tickOutFamilyVoiceRoom(roomId: Long, userId: Long): BeanResult<Any> {
        // The family kick has no block flag, unlike tickOutVoiceRoom.
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        map["userId"] = userId
        return sendSocketTask(2016, map)
    }

    /**
     * 房间踢出用户
     */
    suspend fun tickOutVoiceRoom(roomId: Long, userId: Long, block: Boolean = false): BeanResult<Any> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        map["userId"] = userId
        // block defaults to false and is always sent, so a plain kick carries block = false
        // explicitly.
        map["block"] = block
        return sendSocketTask(3016, map)
    }

    /**
     * 查看语音房用户的额外信息(在线用户列表点击获取额外信息,或者点击麦位头像获取额外信息)
     */
    suspend fun voiceRoomExtraUserInfo(roomId: Long, userId: Long): BeanResult<VoiceRoomExtraUserInfoReply> {
        val map = hashMapOf<String, Any>()
        // The target user goes under the key id, not userId, even though the parameter is called
        // userId.
        map["id"] = userId
        map["roomId"] = roomId
        return sendSocketTask(3015, map)
    }

    /**
     * 获取分享生成的口令
     */
    suspend fun getDatingRoomShareToken(roomId: Long): BeanResult<VoiceRoomShareTokenReply> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        return sendSocketTask(3052, map)
    }

    /**
     * 获取最近的房间列表
     */
    suspend fun getRecentRoomList(pos: Long, size: Long): BeanResult<CountryRoomListReply> {
        // The recent-room and followed-room lists send the same pos/size map and differ only by
        // the integer.
        val map = hashMapOf<String, Any>()
        map["pos"] = pos
        map["size"] = size
        return sendSocketTask(3060, map)
    }

    /**
     * 获取关注的房间列表
     */
    suspend fun getFollowRoomList(pos: Long, size: Long): BeanResult<CountryRoomListReply> {
        val map = hashMapOf<String, Any>()
        map["pos"] = pos
        map["size"] = size
        return sendSocketTask(3061, map)
    }

    /**
     * 获取热门的房间列表(非紧急请求)
     */
    suspend fun getHotRoomList(pos: Long, size: Long): BeanResult<CountryRoomListReply> {
        val map = hashMapOf<String, Any>()
        map["pos"] = pos
        map["size"] = size
        // Unlike most methods here, this one passes two extra arguments, a positional true and
        // isUrgent = false. The same pair appears in checkVoiceRoomActivityHasNew.
        return sendSocketTask(3062, map, true, isUrgent = false)
    }

    /**
     * 获取同一个国家的房间列表
     */
    suspend fun getCountryRoomList(pos: Long, size: Long, countryCode: String): BeanResult<CountryRoomListReply> {
        val map = hashMapOf<String, Any>()
        map["pos"] = pos
        map["size"] = size
        map["countryCode"] = countryCode
        return sendSocketTask(3063, map)
    }


    /**
     * 获取同一个国家的房间列表 V2
     */
    suspend fun getCountryRoomListV2(
        pos: Long,
        size: Long,
        countryCode: String
    ): BeanResult<CountryRoomListReplyV2> {
        // V2 takes the same arguments and keys as getCountryRoomList but uses a different integer
        // and declares CountryRoomListReplyV2 as its result.
        val map = hashMapOf<String, Any>()
        map["pos"] = pos
        map["size"] = size
        map["countryCode"] = countryCode
        return sendSocketTask(7431, map)
    }

    /**
     * 清除房间聊天记录
     */
    suspend fun clearRoomHistoryMsg(roomId: Long): BeanResult<Any> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        return sendSocketTask(3064, map)
    }

    /**
     * 富豪榜
     */
    suspend fun getWealthTop(rank: Int): BeanResult<WealthRankReply> {
        // The only argument is rank, an Int forwarded unchanged.
        val map = hashMapOf<String, Any>()
        map["rank"] = rank
        return sendSocketTask(810, map)
    }

    /**
     * 关注房间
     */
    suspend fun followRoom(roomId: Long, unFollow: Boolean): BeanResult<CountryRoomListReply> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        // One method handles both directions. unFollow = true goes out as unfollow = true, under
        // an all-lowercase key. The declared result is a room list reply rather than Any.
        map["unfollow"] = unFollow
        return sendSocketTask(3019, map)
    }

    /**
     * 获取房间的相关信息
     */
    suspend fun getVoiceRoomPageData(roomId: Long): BeanResult<VoiceRoomPageDataReply> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        return sendSocketTask(3053, map)
    }

    /**
     * 获取主页游戏列表
     */
    suspend fun getGame(roomId: Long): BeanResult<VoiceGameList> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        return sendSocketTask(257, map)
    }


    /**
     * 获取全部游戏列表
     */
    suspend fun getAllGames(roomId: Long): BeanResult<BeanPage<BeanGameVerbose>> {
        // Returns the full game list as a BeanPage keyed by room. getGame uses the same map with a
        // different integer and result type.
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        return sendSocketTask(259, map)
    }

    /**
     * Adds gameEntry beside roomId. The integer passed is unrelated to those used by getGame and
     * getAllGames.
     */
    suspend fun getGameV2(gameEntry: Int, roomId: Long): BeanResult<GamesV2Reply> {
        val map = hashMapOf<String, Any>()
        map["gameEntry"] = gameEntry
        map["roomId"] = roomId
        return sendSocketTask(7433, map)
    }


    /**
     * 判断用户是否能进入游戏
     */
    suspend fun checkGameAccess(
        gameId: Long,
        gameType: Int,
        gameEntry: Int = 2
    ): BeanResult<CheckAccessReply> {
        val map = hashMapOf<String, Any>()
        map["gameId"] = gameId
        map["gameEntry"] = gameEntry
        // gameEntry defaults to 2 and is always included.
        map["gameType"] = gameType
        return sendSocketTask(7426, map)
    }

    /**
     * 检查游戏状态
     */
    suspend fun checkGameStatus(roomId: String, owner: Long): BeanResult<CheckGameStatusReply> {
        // roomId is a String in this method, unlike the Long room ids everywhere else, so it is
        // put into the map as a String.
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        map["owner"] = owner
        return sendSocketTask(2500, map)
    }

    /**
     * 搜索
     */
    suspend fun search(keyword: String, type: Int): BeanResult<SearchReply> {
        val map = hashMapOf<String, Any>()
        map["keyword"] = keyword
        map["type"] = type
        // The explicit type argument is needed because result is held in a val with no declared
        // type and is used before it is returned.
        val result = sendSocketTask<SearchReply>(258, map)
        // apply returns the same BeanResult after copying the query into data.keywords. If data is
        // null, the safe call skips the assignment and the result comes back as received.
        return result.apply { data?.keywords = keyword }
    }



    /**
     * 创建红包
     * @param[type] 红包类型
     * @param[targetId] 目标id
     * @param[coinNum] 总的金币数量
     * @param[num] 红包个数
     */
    suspend fun createLuckyBag(type: Int, targetId: Long, coinNum: Long, num: Int): BeanResult<Any> {
        // All four values are forwarded as given. For example, 100 coins split into 5 bags is
        // coinNum = 100 and num = 5; any split between bags is left to the receiving side.
        val data = hashMapOf<String, Any>()
        data["type"] = type
        data["targetId"] = targetId
        data["coinNum"] = coinNum
        data["num"] = num

        return sendSocketTask(3300, data)
    }

    suspend fun getUnReceivedLuckyList(roomId: Long): BeanResult<BeanPage<LuckyBag>> {
        val data = hashMapOf<String, Any>()
        data["roomId"] = roomId

        // Only roomId is sent, and the unclaimed bags come back as a BeanPage of LuckyBag.
        return sendSocketTask(3303, data)
    }

    /**
     * @param[id] 红包id
     */
    suspend fun requestLuckyBagReceiveDetail(id: Long): BeanResult<LuckyBagReceiveReply> {
        val data = hashMapOf<String, Any>()
        data["id"] = id

        // Shares the single id key with receiveLuckyBag. Only the integer decides whether details
        // are read or a bag is claimed.
        return sendSocketTask(3301, data)
    }

    /**
     * @param[id] 红包id
     */
    suspend fun receiveLuckyBag(id: Long): BeanResult<ReceiveLuckyBagReply> {
        val data = hashMapOf<String, Any>()
        data["id"] = id

        return sendSocketTask(3302, data)
    }

    /**
     * @param[roomId] 房间id
     */
    suspend fun sendDice(roomId: Long): BeanResult<BeanDice> {
        // sendDice and sendLuckyNumber build the identical {roomId} map. The integer and the
        // result type, BeanDice or BeanLuckyNumber, are what differ.
        val data = hashMapOf<String, Any>()
        data["roomId"] = roomId

        return sendSocketTask(2501, data)
    }

    suspend fun sendLuckyNumber(roomId: Long): BeanResult<BeanLuckyNumber> {
        val data = hashMapOf<String, Any>()
        data["roomId"] = roomId

        return sendSocketTask(2502, data)
    }

    /**
     * @param[bt] 大厅类型
     */
    suspend fun getStickerGroupListArg(bt: Int): BeanResult<BeanPage<BeanSticker>> {

        // bt is forwarded as an Int with no mapping applied here.
        val data = hashMapOf<String, Any>()
        data["bt"] = bt

        return sendSocketTask(3350, data)
    }

    /**
     * @param[groupId] 表情组id
     */
    suspend fun getStickerListArg(groupId: Int): BeanResult<BeanPage<BeanSticker>> {

        // Mirrors getStickerGroupListArg with groupId as the key and a different integer.
        val data = hashMapOf<String, Any>()
        data["groupId"] = groupId

        return sendSocketTask(3351, data)
    }

    /**
     * @param[top] 榜单类型
     * @param[userId] 查找用户id
     * @param[pos] 分页的开始位置 从0开始
     * @param[size] 分页的大小
     */
    suspend fun getTvWall(
        top: Int,
        userId: Long?,
        pos: Int,
        size: Int = 10
    ): BeanResult<BeanPage<BeanTvWall>> {

        val intent = hashMapOf<String, Any>()
        intent["top"] = top
        intent["pos"] = pos
        intent["size"] = size
        // userId is added only when non-null; inside let, userId is the smart-cast parameter, the
        // same value as it. For example, top = 1, userId = null, pos = 0 sends {top = 1, pos = 0,
        // size = 10}.
        userId?.let {
            intent["userId"] = userId
        }
        // getTvData passes the same integer with the same top/pos/size keys but declares TvBean as
        // its result instead of BeanPage<BeanTvWall>.
        return sendSocketTask(7300, intent)
    }

    /**
     * @param[tab] 榜单tab
     * @param[rankType] 榜单时间类型
     * @param[countryCode] 国家码
     * @param[pos] 分页开始位置 从0开始
     * @param[size] 分页大小
     */
    suspend fun getRankItemList(
        tab: Int,
        rankType: Int,
        countryCode: String = "",
        pos: Int,
        size: Int
    ): BeanResult<BeanPage<BeanRankItem>> {

        val intent = hashMapOf<String, Any>()
        intent["tab"] = tab
        // rankType goes out under the short key t, not rankType.
        intent["t"] = rankType
        // countryCode is always present, even when the caller keeps the default, so the key never
        // goes missing from the map.
        intent["countryCode"] = countryCode
        intent["pos"] = pos
        intent["size"] = size

        return sendSocketTask(7101, intent)

    }

    /**
     * @param[top] 大厅类型
     * @param[pos] 分页开始位置 从0开始
     * @param[size] 分页大小
     */
    suspend fun getTvData(pos: Int, size: Int, top: Int): BeanResult<TvBean> {
        // The parameter order here is pos, size, top, while getTvWall takes top first. Positional
        // callers must follow each signature separately.
        val intent = hashMapOf<String, Any>()
        intent["pos"] = pos
        intent["size"] = size
        intent["top"] = top
        return sendSocketTask(7300, intent)
    }

    /**
     * @param[pos] 分页开始位置 从0开始
     * @param[size] 分页大小
     * @param[familyId] 家族id
     */
    suspend fun getFamilyRoom(
        pos: Int,
        size: Int,
        familyId: Long
    ): BeanResult<CountryRoomListReply> {
        // Pages a family's rooms with Int pos and size and returns the same reply type as the
        // country room lists.
        val map = hashMapOf<String, Any>()
        map["pos"] = pos
        map["size"] = size
        map["familyId"] = familyId
        return sendSocketTask(3719, map)
    }

    /**
     * @param[roomId] 房间id
     * @param[giftId] 礼物id
     * @param[userIds] 用户ids
     * @param[title] 发起投票的标题, 文字类型
     * @param[timeLimit] 投票的最后投票截止时间, 单位秒
     * @param[duration] pk总时长, 单位分钟
     */
    suspend fun createPk(
        roomId: Long,
        giftId: Long,
        userIds: ArrayList<Long>,
        title: String,
        timeLimit: Int,
        duration: Int
    ): BeanResult<Any> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        map["giftId"] = giftId
        // The ArrayList object itself goes into the map. The units differ: timeLimit counts
        // seconds while duration counts minutes, so a five-minute PK whose voting closes after one
        // minute is timeLimit = 60, duration = 5.
        map["userIds"] = userIds
        map["title"] = title
        map["timeLimit"] = timeLimit
        map["duration"] = duration


        return sendSocketTask(3070, map)
    }

    /**
     * 获取房间投票信息
     */
    suspend fun getPkInfo(roomId: Long, voteId: Long): BeanResult<VoiceRoomPkInfoReply> {
        // getPkInfo and endPk build identical {roomId, voteId} maps and declare the same result
        // type. Only the integer passed separates reading a vote from ending it.
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        map["voteId"] = voteId
        return sendSocketTask(3071, map)
    }

    /**
     * 结束投票
     * @param[roomId] 房间id
     * @param[voteId] 投票id
     */
    suspend fun endPk(roomId: Long, voteId: Long): BeanResult<VoiceRoomPkInfoReply> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        map["voteId"] = voteId
        return sendSocketTask(3072, map)
    }

    /**
     * @param[roomId] 房间id
     * @param[pos] 分页开始位置 从0开始
     * @param[size] 分页大小
     */
    suspend fun getPkHistory(
        pos: Long,
        size: Long,
        roomId: Long
    ): BeanResult<VoiceRoomPkHistoryReply> {

        // HashMap() is used directly instead of hashMapOf, with the same effect. The map's order
        // does not follow the parameter order, and order has no bearing on a HashMap.
        val intent = HashMap<String, Any>()
        intent["roomId"] = roomId
        intent["pos"] = pos
        intent["size"] = size

        return sendSocketTask(3073, intent)

    }

    /**
     * @param[pkId] 投票记录id
     */
    suspend fun getPkHistoryDetail(pkId: Long): BeanResult<VoiceRoomPkHistoryItem> {
        // The record id goes out as voteId, the same key that getPkInfo and endPk use.
        val map = hashMapOf<String, Any>("voteId" to pkId)
        return sendSocketTask(3074, map)
    }

    /**
     * @param[roomId] 房间id
     * @param[pos] 分页开始位置 从0开始
     * @param[size] 分页大小
     */
    suspend fun getRoomBlockList(
        roomId: Long,
        pos: Long,
        size: Int = 20
    ): BeanResult<BeanPage<BeanVoiceRoomBlock>> {

        // getRoomBlockList and getKitoffList send identical maps with size defaulting to 20. Only
        // the integer picks which list comes back.
        val intent = HashMap<String, Any>()
        intent["roomId"] = roomId
        intent["pos"] = pos
        intent["size"] = size

        return sendSocketTask(3211, intent)
    }

    /**
     * @param[roomId] 房间id
     * @param[pos] 分页开始位置 从0开始
     * @param[size] 分页大小
     */
    suspend fun getKitoffList(
        roomId: Long,
        pos: Long,
        size: Int = 20
    ): BeanResult<BeanPage<BeanVoiceRoomBlock>> {

        val intent = HashMap<String, Any>()
        intent["roomId"] = roomId
        intent["pos"] = pos
        intent["size"] = size

        return sendSocketTask(3212, intent)
    }

    /**
     * @param[roomId] 房间id
     * @param[userId] 移除用户id
     */
    suspend fun removeRoomBlockList(roomId: Long, userId: Long): BeanResult<Any> {

        // Takes no paging arguments: one call removes one user from one room's block list.
        val intent = HashMap<String, Any>()
        intent["roomId"] = roomId
        intent["userId"] = userId

        return sendSocketTask(3210, intent)
    }

    /**
     * @param[rankType] 榜单类型
     * @param[timeType] 时间类型
     * @param[isMonthRank] 是否月榜, 服务端以isDay接收其取反值
     * @param[pos] 分页开始位置 从0开始
     * @param[size] 分页大小
     */
    suspend fun reqPk2RankItemList(
        rankType: Int,
        timeType: Int,
        isMonthRank: Boolean = false,
        pos: Int,
        size: Int
    ): BeanResult<BeanPkRankListReply> {

        val intent = hashMapOf<String, Any>()
        intent["rankType"] = rankType
        intent["timeType"] = timeType
        intent["pos"] = pos
        intent["size"] = size
        // The flag is sent inverted. The default isMonthRank = false sends isDay = true, and
        // isMonthRank = true sends isDay = false.
        intent["isDay"] = !isMonthRank
        return sendSocketTask(7456, intent)
    }

    /**
     * @param[rankType] 榜单类型
     */
    suspend fun reqPk2RankPrizeList(
        rankType: Int,
        isMulPk: Boolean = false
    ): BeanResult<BeanPage<BeanPkRewardItemList>> {

        // The integer depends on isMulPk: false, the default, sends 3087 and true sends 3225. The
        // map is {rankType} either way.
        val type = if (!isMulPk) 3087 else 3225
        val map = hashMapOf<String, Any>()
        map["rankType"] = rankType

        return sendSocketTask(type, map)
    }

    /**
     * @param[id] 配置的记录id
     */
    suspend fun reqPk2RankConfig(id: Long): BeanResult<BeanRoomPkConfigReply> {
        // A single id selects which configuration record is fetched.
        val intent = hashMapOf<String, Any>()
        intent["id"] = id
        return sendSocketTask(7454, intent)
    }

    /**
     * @param[userId] 用户id
     * @param[pos] 开始分页
     * @param[size] 分页大小
     */
    suspend fun reqPk2HistoryList(
        userId: Long,
        pos: Int,
        size: Int
    ): BeanResult<BeanPage<BeanPk2HistoryReply>> {

        // reqPk2HistoryList and reqMulPk2HistoryList send the same userId/pos/size map. The first
        // declares a BeanPage result, the second a BeanMulPk2HistoryReply.
        val intent = hashMapOf<String, Any>()
        intent["userId"] = userId
        intent["pos"] = pos
        intent["size"] = size

        return sendSocketTask(3089, intent)
    }

    /**
     * @param[pk2Id] 对战房id
     * @param[allUser] 是否显示全部用户
     */
    suspend fun reqPk2HistoryDetail(
        pk2Id: Long,
        allUser: Boolean
    ): BeanResult<BeanPk2HistoryDetailReply> {
        val intent = hashMapOf<String, Any>()
        // pk2Id is renamed to id in the payload. allUser is always sent, so false is explicit
        // rather than absent.
        intent["id"] = pk2Id
        intent["allUser"] = allUser
        return sendSocketTask(3085, intent)
    }

    /**
     * @param[userId] 用户id
     * @param[pos] 开始分页
     * @param[size] 分页大小
     */
    suspend fun reqMulPk2HistoryList(
        userId: Long,
        pos: Int,
        size: Int
    ): BeanResult<BeanMulPk2HistoryReply> {

        val intent = hashMapOf<String, Any>()
        intent["userId"] = userId
        intent["pos"] = pos
        intent["size"] = size

        return sendSocketTask(3222, intent)
    }

    /**
     * @param[pkId] 多人对战id
     */
    suspend fun reqMulPk2Detail(
        pkId: Long
    ): BeanResult<BeanMulPk2DetailReply> {
        // pkId also goes under id, the key the single-PK detail call uses.
        val intent = hashMapOf<String, Any>()
        intent["id"] = pkId
        return sendSocketTask(3223, intent)
    }

    /**
     * @param[liveId] 预告id
     */
    suspend fun reqLivePreviewDetail(
        liveId: Long
    ): BeanResult<BeanVoiceRoomActivityReply> {
        val intent = hashMapOf<String, Any>()
        // liveId is sent as id, and reqLiveSubscribeList uses the same key for the same value.
        intent["id"] = liveId
        return sendSocketTask(3285, intent)
    }

    /**
     * @param[liveId] 预告id
     * @param[pos] 分页开始位置
     * @param[size] 分页大小
     */
    suspend fun reqLiveSubscribeList(
        liveId: Long,
        pos: Long,
        size: Int
    ): BeanResult<BeanPage<BeanUserInfo>> {
        val intent = hashMapOf<String, Any>()
        intent["id"] = liveId
        intent["pos"] = pos
        intent["size"] = size
        return sendSocketTask(3283, intent)
    }

    /**
     * All four values are forwarded as given, and the image list is put into the map as the same
     * ArrayList object. startTime and endTime are Longs, and their order is not checked in this
     * method.
     */
    suspend fun createLivePreview(
        desc: String,
        image: ArrayList<String>,
        startTime: Long,
        endTime: Long
    ): BeanResult<BeanMulPk2DetailReply> {
        val intent = hashMapOf<String, Any>()
        intent["desc"] = desc
        intent["image"] = image
        intent["startTime"] = startTime
        intent["endTime"] = endTime

        return sendSocketTask(3280, intent)
    }

    /**
     * type, pos, size and stage are all sent. pos, size and stage are Longs, unlike the Int paging
     * used by several PK methods.
     */
    suspend fun getLivePreviewList(
        type: Int,
        pos: Long,
        size: Long,
        stage: Long
    ): BeanResult<VoiceRoomActivityListReply> {
        val intent = hashMapOf<String, Any>()
        intent["type"] = type
        intent["pos"] = pos
        intent["size"] = size
        intent["stage"] = stage
        return sendSocketTask(3282, intent)
    }

    /**
     * One integer serves both actions: unsubscribe = false subscribes and true unsubscribes.
     */
    suspend fun subscribeLivePreview(id: Long, unsubscribe: Boolean): BeanResult<Any> {
        val intent = hashMapOf<String, Any>()
        intent["id"] = id
        intent["unsubscribe"] = unsubscribe
        return sendSocketTask(3284, intent)
    }

    suspend fun deleteLivePreview(id: Long): BeanResult<Any> {
        val intent = hashMapOf<String, Any>()
        intent["id"] = id

        // Only id is sent. The declared result is BeanResult<Any>, so callers learn success or
        // failure but get no typed data.
        return sendSocketTask(3281, intent)
    }

    /**
     * @param[roomId] 房间id
     */
    suspend fun getGameTableCreateConfig(roomId: Long): BeanResult<GameTableCreateConfigReply> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        return sendSocketTask(7414, map)
    }

    /**
     * PK房间列表
     */
    suspend fun getPkRoomList(): BeanResult<CountryRoomListReplyV2> {
        // Calls the sendSocketTask overload that takes only the integer, so no map and no
        // parameters go with this request.
        return sendSocketTask(7430)

    }

    suspend fun getTvAnimation(): BeanResult<BeanPage<BeanSticker>> {
        // getTvAnimation and getRankTabList also take no arguments and differ only by integer and
        // declared result type.
        return sendSocketTask(7302)
    }

    suspend fun getRankTabList(): BeanResult<BeanPage<BeanRankTabItem>> {
        return sendSocketTask(7102)
    }

    // 非紧急请求
    suspend fun checkVoiceRoomActivityHasNew(): BeanResult<VoiceRoomActivityHasNewReply> {
        // Passes null for the map together with the same true / isUrgent = false pair as
        // getHotRoomList.
        return sendSocketTask(3286, null, true, isUrgent = false)
    }

    suspend fun getRoomMicNumConfig(): BeanResult<RoomMicNumConfigReply> {
        // Takes no arguments and returns the room mic-count configuration.
        return sendSocketTask(3033)
    }

    /**
     * 获取当前最热门的房间(头条跳转用)，useStatus 为 false 时不使用
     */
    suspend fun getVoiceChatOffen(): BeanResult<VoiceRoomOffenReply> {
        // Takes no arguments. How useStatus in the reply is interpreted is up to the caller, since
        // this method returns the result directly.
        return sendSocketTask(3034)
    }

}
