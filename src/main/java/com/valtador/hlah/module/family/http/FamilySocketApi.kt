/*
 * Turns family operations into suspend functions that each make one request over the socket
 * client. Every function puts its arguments into a key/value map, or passes null when there are
 * none. It builds a RequestTask from a numeric command code, that map, a "class:method" caller
 * string and a callback, then sets needAuth, urgent and outTime before handing the task to
 * SocketProxy.sendTask. The coroutine resumes only when the callback delivers a BeanResult, and
 * that result is returned as is, so the caller judges success or failure. The object declares no
 * fields, so its functions share no state and need no call order.
 */
package com.valtador.hlah.module.family.http

import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.api.arouter.bean.FamilyApplyRecordReply
import com.obnetra.gochat.lib.api.arouter.bean.FamilyExitRecordReply
import com.obnetra.gochat.lib.api.arouter.bean.FamilyMember
import com.obnetra.gochat.lib.api.arouter.bean.FamilyMembersReply
import com.obnetra.gochat.lib.api.arouter.bean.FamilyRecord
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.framework.https.RequestTask
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import com.valtador.hlah.module.family.bean.BeanFamilyApplyThreshold
import com.valtador.hlah.module.family.bean.BeanFamilyCreateCoinReply
import com.valtador.hlah.module.family.bean.BeanFamilyJoinReply
import com.valtador.hlah.module.family.bean.BeanFamilyOnlineInfo
import com.valtador.hlah.module.family.bean.BeanFamilyRank
import com.valtador.hlah.module.family.bean.BeanFamilyUserRank
import com.valtador.hlah.module.family.bean.FamilySignReply
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Singleton whose twenty functions each send their own command code between 3701 and 3722, and no
 * two share a code. A new call needs an unused code and a callback whose parameter type names the
 * reply class.
 */
object FamilySocketApi : BaseSocketApi() {
    /**
     * Sends icon and name under command 3702, and the reply is read as the new family's
     * BeanFamily.
     */
    suspend fun createFamily(
        icon: String,
        name: String
    ): BeanResult<BeanFamily> =
        suspendCancellableCoroutine { continuation ->
            val map = hashMapOf(
                "icon" to icon,
                "name" to name,
            )
            // Joins the class name and method name of element 2 of the current thread's stack
            // trace with a colon. The trace is fetched twice, once for each part, and the string
            // goes to the task as callerInfo.
            val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            // The callback resumes the suspended coroutine with whatever result the task delivers,
            // and its declared parameter type fixes the T in the BeanResult<T> this function
            // returns. A continuation accepts only one resume, so the callback must run at most
            // once per task.
            val task = RequestTask(3702, map, callerInfo = caller, callBack = { result: BeanResult<BeanFamily> ->
                continuation.resume(result)
            })
            task.needAuth = true
            task.urgent = true
            // 15000 is written out in every function with no shared constant, so changing the
            // timeout value means editing each task.
            task.outTime = 15000
            // Sending comes last, so the callback and all three settings are already on the task
            // when it leaves.
            SocketProxy.sendTask(task)
        }

    /**
     * Parameter names differ from the keys sent: avatarUrl goes out as "icon", coverUrl as "cover"
     * and declaration as "manifesto". All five values are sent on every call, whether or not they
     * changed, under command 3711.
     */
    suspend fun updateFamily(
        familyId: Long,
        avatarUrl: String,
        coverUrl: String,
        name: String,
        declaration: String
    ): BeanResult<BeanFamily> =
        suspendCancellableCoroutine { continuation ->
            val map = hashMapOf(
                "familyId" to familyId,
                "icon" to avatarUrl,
                "cover" to coverUrl,
                "name" to name,
                "manifesto" to declaration,
            )
            val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3711, map, callerInfo = caller, callBack = { result: BeanResult<BeanFamily> ->
                continuation.resume(result)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }

    /**
     * Pages through one family's apply records: pos and size choose the window and id is sent as
     * "familyId". Its map has the same shape as getExitRecord's, and the two differ only in
     * command (3705 against 3708) and reply type.
     */
    suspend fun getApplyRecord(
        pos: Long,
        size: Long,
        id: Long,
    ): BeanResult<FamilyApplyRecordReply> =
        suspendCancellableCoroutine { continuation ->
            val map = hashMapOf(
                "pos" to pos,
                "size" to size,
                "familyId" to id,
            )
            val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3705, map, callerInfo = caller, callBack = { result: BeanResult<FamilyApplyRecordReply> ->
                continuation.resume(result)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }

    /**
     * Same pos, size and "familyId" map as getApplyRecord, sent under command 3708, with the reply
     * read as FamilyExitRecordReply.
     */
    suspend fun getExitRecord(
        pos: Long,
        size: Long,
        id: Long,
    ): BeanResult<FamilyExitRecordReply> =
        suspendCancellableCoroutine { continuation ->
            val map = hashMapOf(
                "pos" to pos,
                "size" to size,
                "familyId" to id,
            )
            val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3708, map, callerInfo = caller, callBack = { result: BeanResult<FamilyExitRecordReply> ->
                continuation.resume(result)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }

    /**
     * One status value goes with the whole ids list, sent as "userIds", so every listed user gets
     * the same status. Users who need different statuses take one call per status. An empty list
     * is still sent under command 3706.
     */
    suspend fun handleApplyRecord(
        familyId: Long,
        ids: List<Long>,
        status: Int,
    ): BeanResult<FamilyRecord> =
        suspendCancellableCoroutine { continuation ->
            val map = hashMapOf(
                "familyId" to familyId,
                "userIds" to ids,
                "status" to status,
            )
            val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3706, map, callerInfo = caller, callBack = { result: BeanResult<FamilyRecord> ->
                continuation.resume(result)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }

    /**
     * Sends only familyId under command 3703, and the reply is typed BeanFamilyJoinReply.
     */
    suspend fun joinFamily(
        familyId: Long,
    ): BeanResult<BeanFamilyJoinReply> =
        suspendCancellableCoroutine { continuation ->
            val map = hashMapOf(
                "familyId" to familyId,
            )
            val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3703, map, callerInfo = caller, callBack = { result: BeanResult<BeanFamilyJoinReply> ->
                continuation.resume(result)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }

    /**
     * With only familyId given, the map holds pos 0 and size 20, for example {familyId=7, pos=0,
     * size=20}. The map is typed HashMap<String, Any> on purpose: inferred from Long and Int
     * values alone, its value type would not accept the String nickname added below. Command 3710.
     */
    suspend fun getFamilyMember(
        familyId: Long,
        nickname: String? = null,
        pos: Long = 0,
        size: Int = 20
    ): BeanResult<FamilyMembersReply> =
        suspendCancellableCoroutine { continuation ->
            val map = hashMapOf<String, Any>(
                "familyId" to familyId,
                "pos" to pos,
                "size" to size
            )
            // The nickname filter is only sent when given
            nickname?.let { map["nickname"] = it }
            val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3710, map, callerInfo = caller, callBack = { result: BeanResult<FamilyMembersReply> ->
                continuation.resume(result)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }

    /**
     * Sends familyId and the target userId under command 3715. The reply is BeanResult<Any>, so
     * the caller gets only the result, with no typed payload.
     */
    suspend fun setFamilyKickOut(
        familyId: Long,
        userId : Long
    ): BeanResult<Any> =
        suspendCancellableCoroutine { continuation ->
            val map = hashMapOf(
                "familyId" to familyId,
                "userId" to userId,
            )
            val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3715, map, callerInfo = caller, callBack = { result: BeanResult<Any> ->
                continuation.resume(result)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }

    /**
     * isAdd becomes a Long op before sending, so setFamilySetMemberRole(5, 9, false) sends
     * {familyId=5, userId=9, op=2} under command 3714. The reply carries no typed payload.
     */
    suspend fun setFamilySetMemberRole(
        familyId: Long,
        userId : Long,
        isAdd : Boolean,
    ): BeanResult<Any> =
        suspendCancellableCoroutine { continuation ->
            val map = hashMapOf(
                "familyId" to familyId,
                "userId" to userId,
                // 1 grants the role, 2 revokes it
                "op" to if(isAdd) 1L else 2L,
            )
            val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3714, map, callerInfo = caller, callBack = { result: BeanResult<Any> ->
                continuation.resume(result)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }


    /**
     * Builds the same familyId and userId map as setFamilyKickOut. Only command 3717 sets this
     * request apart from that one.
     */
    suspend fun transferFamilyOwner(
        familyId: Long,
        userId : Long
    ): BeanResult<Any> =
        suspendCancellableCoroutine { continuation ->
            val map = hashMapOf(
                "familyId" to familyId,
                "userId" to userId,
            )
            val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3717, map, callerInfo = caller, callBack = { result: BeanResult<Any> ->
                continuation.resume(result)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }

    /**
     * type is sent under the short key "t". size defaults to 10 and is an Int here, while several
     * other paged calls take a Long, and the map carries whichever type the parameter has. Command
     * 3721.
     */
    suspend fun getFamilyRank(
        type: Int,
        pos: Long,
        size: Int = 10
    ): BeanResult<BeanFamilyRank> =
        suspendCancellableCoroutine { continuation ->
            val map = hashMapOf(
                "t" to type,
                "pos" to pos,
                "size" to size
            )
            val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3721, map, callerInfo = caller, callBack = { result: BeanResult<BeanFamilyRank> ->
                continuation.resume(result)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }

    /**
     * Reads the join threshold for one family under command 3712, and the reply is typed
     * BeanFamilyApplyThreshold. editFamilyApplyThreshold sends the matching settings under 3713.
     */
    suspend fun getFamilyApplyThreshold(
        familyId: Long,
    ): BeanResult<BeanFamilyApplyThreshold> =
        suspendCancellableCoroutine { continuation ->
            val map = hashMapOf(
                "familyId" to familyId,
            )
            val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3712, map, callerInfo = caller, callBack = { result: BeanResult<BeanFamilyApplyThreshold> ->
                continuation.resume(result)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }

    /**
     * Sends only familyId under command 3716, and the reply has no typed payload.
     */
    suspend fun familyDissolve(
        familyId: Long
    ): BeanResult<Any> =
        suspendCancellableCoroutine { continuation ->
            val map = hashMapOf(
                "familyId" to familyId,
            )
            val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3716, map, callerInfo = caller, callBack = { result: BeanResult<Any> ->
                continuation.resume(result)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }

    /**
     * All five settings are sent together on every call under command 3713: the two Int levels,
     * plus the or and audit Booleans under keys of the same names. A caller changing one setting
     * still supplies the others.
     */
    suspend fun editFamilyApplyThreshold(
        familyId: Long,
        wealthLevel: Int,
        charmLevel : Int,
        or : Boolean,
        audit : Boolean,
    ): BeanResult<BeanPage<FamilyMember>> =
        suspendCancellableCoroutine { continuation ->
            val map = hashMapOf(
                "familyId" to familyId,
                "wealthLevel" to wealthLevel,
                "charmLevel" to charmLevel,
                "or" to or,
                "audit" to audit
            )
            val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3713, map, callerInfo = caller, callBack = { result: BeanResult<BeanPage<FamilyMember>> ->
                continuation.resume(result)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }

    /**
     * Fetches one family under command 3704, and the reply type is BeanFamily, the same class
     * createFamily and updateFamily return. Callers can therefore handle all three replies alike.
     */
    suspend fun requestFamilyInfo(
        familyId: Long,
    ): BeanResult<BeanFamily> =
        suspendCancellableCoroutine { continuation ->
            val map = hashMapOf(
                "familyId" to familyId,
            )
            val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3704, map, callerInfo = caller, callBack = { result: BeanResult<BeanFamily> ->
                continuation.resume(result)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }


    /**
     * Sends familyId under command 3709, and the reply is read as FamilySignReply.
     */
    suspend fun familySign(
        familyId: Long,
    ): BeanResult<FamilySignReply> =
        suspendCancellableCoroutine { continuation ->
            val map = hashMapOf(
                "familyId" to familyId,
            )
            val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3709, map, callerInfo = caller, callBack = { result: BeanResult<FamilySignReply> ->
                continuation.resume(result)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }


    /**
     * Sends familyId with a pos and size window, both Long, under command 3720. The reply is read
     * as BeanFamilyOnlineInfo.
     */
    suspend fun requestFamilyRankAndOnline(
        familyId: Long,
        pos: Long,
        size: Long,
    ): BeanResult<BeanFamilyOnlineInfo> =
        suspendCancellableCoroutine { continuation ->
            val map = hashMapOf(
                "familyId" to familyId,
                "pos" to pos,
                "size" to size,
            )
            val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3720, map, callerInfo = caller, callBack = { result: BeanResult<BeanFamilyOnlineInfo> ->
                continuation.resume(result)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }

    /**
     * Combines the family id, a type under key "t" and a pos/size window under command 3722. The
     * result comes back as a BeanPage of BeanFamilyUserRank entries.
     */
    suspend fun requestFamilyUserRank(
        familyId: Long,
        type: Int,
        pos: Long,
        size: Long,
    ): BeanResult<BeanPage<BeanFamilyUserRank>> =
        suspendCancellableCoroutine { continuation ->
            val map = hashMapOf(
                "familyId" to familyId,
                "t" to type,
                "pos" to pos,
                "size" to size,
            )
            val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3722, map, callerInfo = caller, callBack = { result: BeanResult<BeanPage<BeanFamilyUserRank>> ->
                continuation.resume(result)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }

    /**
     * Takes no arguments and builds no map. It sends command 3701, and the reply is read as
     * BeanFamilyCreateCoinReply.
     */
    suspend fun getCreateFamilyConfig(
    ): BeanResult<BeanFamilyCreateCoinReply> =
        suspendCancellableCoroutine { continuation ->
            val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            // null goes where the other functions pass their parameter map, because this request
            // carries no fields.
            val task = RequestTask(3701, null, callerInfo = caller, callBack = { result: BeanResult<BeanFamilyCreateCoinReply> ->
                continuation.resume(result)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }

    /**
     * Takes no family id and sends a null map under command 3707, so the request names no family.
     * The reply has no typed payload.
     */
    suspend fun quitFamily(
    ): BeanResult<Any> =
        suspendCancellableCoroutine { continuation ->
            val caller = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(3707, null, callerInfo = caller, callBack = { result: BeanResult<Any> ->
                continuation.resume(result)
            })
            task.needAuth = true
            task.urgent = true
            task.outTime = 15000
            SocketProxy.sendTask(task)
        }
}
