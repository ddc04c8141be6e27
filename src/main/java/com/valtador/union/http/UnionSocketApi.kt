/*
 * Wraps each guild operation (listing, joining, creating, auditing, leaving, removal and owner
 * statistics) as a suspend function that sends one socket request and returns the typed reply.
 * Each method fills a HashMap with named parameters, or passes null when there are none. It then
 * suspends in suspendCancellableCoroutine, builds a RequestTask from a numeric command code, that
 * map, a caller label and a callback that resumes the coroutine, flags the task, and hands it to
 * SocketProxy.sendTask. The methods keep no state of their own, so calls are independent and may
 * be made in any order.
 */
package com.valtador.union.http

import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.framework.https.RequestTask
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import com.valtador.union.bean.BeanGuildAudit
import com.valtador.union.bean.BeanGuildItem
import com.valtador.union.bean.BeanGuildMemberItem
import com.valtador.union.bean.BeanGuildOwnerIncomeDataReply
import com.valtador.union.bean.BeanGuildOwnerMemberDataReply
import com.valtador.union.bean.BeanGuildPersonal
import com.valtador.union.bean.GuildMemberInfoReply
import com.valtador.union.bean.GuildStatusReply
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Declared as an object so callers invoke the methods directly; every method repeats the same send
 * sequence and differs only in command code, parameter keys and reply type.
 */
object UnionSocketApi : BaseSocketApi() {
    // 所有公会列表
    suspend fun requestGuildList(
        pos: Long,
        pageSize: Long,
        keyword: String = ""
    ): BeanResult<BeanPage<BeanGuildItem>> {
        // Request keys for command 3901. The keyword defaults to "", so "key" is always sent, even
        // when the caller does not search.
        val requestData = hashMapOf<String, Any>()
        requestData["pos"] = pos
        requestData["size"] = pageSize
        requestData["key"] = keyword

        // The coroutine stays suspended until the task's callback calls resume with the
        // BeanResult; nothing else here resumes it. Cancelling the coroutine does not withdraw the
        // task, because no cancellation handler is registered.
        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val stacks: Array<StackTraceElement> = Thread.currentThread().getStackTrace()
            // The label is the class name and method name of the third stack element, joined by a
            // colon, e.g. "SomeClass:someMethod". Which frame sits at index 2 depends on the
            // runtime and the call depth, so moving these lines into a shared helper would shift
            // the frame that gets named.
            val jsonTree =
                stacks[2].getClassName().toString() + ":" + stacks[2].getMethodName()

            // The positional arguments are the command code, the parameter map, four nulls, the
            // caller label and the callback. The callback's declared BeanResult type has to match
            // this method's return type, because its result is passed straight to resume.
            val task: RequestTask = RequestTask(
                3901, requestData, null,
                null, null,
                null, jsonTree,
                { result: BeanResult<BeanPage<BeanGuildItem>> -> it.resume(result) }
            )
            // Every request in this object is marked as needing auth.
            task.setNeedAuth(true)
            // Every request here is also marked urgent.
            task.setUrgent(true)
            // Every method sets outTime to 15000L before sending.
            task.outTime = 15000L
            // Sending comes last, so the flags and the timeout are already set when SocketProxy
            // receives the task.
            SocketProxy.sendTask(task)
        }
    }

    // 加入公会
    suspend fun joinInGuild(
        guildId: Long,
        name: String,
        idCard: String,
        phone: Long,
        introduction: String
    ): BeanResult<Any> {
        // Command 3902 takes five required values with no defaults. The phone number travels as a
        // Long, not a String.
        val requestData = hashMapOf<String, Any>()
        requestData["guildId"] = guildId
        requestData["name"] = name
        requestData["idCard"] = idCard
        requestData["phone"] = phone
        requestData["introduction"] = introduction

        // Same suspend-and-send sequence as requestGuildList; only the code, the map and the reply
        // type differ.
        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val stacks: Array<StackTraceElement> = Thread.currentThread().getStackTrace()
            val jsonTree =
                stacks[2].getClassName().toString() + ":" + stacks[2].getMethodName()

            val task: RequestTask = RequestTask(
                3902, requestData, null,
                null, null,
                null, jsonTree,
                { result: BeanResult<Any> -> it.resume(result) }
            )
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }
    }

    // 创建公会
    suspend fun createGuild(
        guildName: String,
        name: String,
        idCard: String,
        phone: Long,
        introduction: String,
        cover: String,
        bdCode: String?,
    ): BeanResult<Any> {
        // Command 3900 carries both "guildName" and "name" as separate keys alongside the
        // applicant's details and the cover.
        val data = hashMapOf<String, Any>()
        data["name"] = name
        data["idCard"] = idCard
        data["phone"] = phone
        data["introduction"] = introduction
        data["guildName"] = guildName
        data["cover"] = cover

        // "bdCode" is added only when it is non-null and non-empty. For example, null or "" leaves
        // the key out entirely, while "AB12" is sent. The smart cast inside this branch lets the
        // nullable parameter go into a map of non-null values.
        if (!bdCode.isNullOrEmpty()) {
            data["bdCode"] = bdCode
        }

        // Resumes with BeanResult<Any>, so callers can check the outcome but get no typed payload.
        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val stacks: Array<StackTraceElement> = Thread.currentThread().getStackTrace()
            val jsonTree =
                stacks[2].getClassName().toString() + ":" + stacks[2].getMethodName()

            val task: RequestTask = RequestTask(
                3900, data, null,
                null, null,
                null, jsonTree,
                { result: BeanResult<Any> -> it.resume(result) }
            )
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }
    }
    // 获取公会成员列表
    suspend fun requestGuildMemberList(
        pos: Long, pageSize: Long,
        searchTime: Long,
        keyword: String = ""
    ): BeanResult<BeanPage<BeanGuildMemberItem>> {
        // Command 3927 sends searchTime as a Long. The excel variant further down sends the same
        // key as a String.
        val requestData = hashMapOf<String, Any>()
        requestData["pos"] = pos
        requestData["size"] = pageSize
        requestData["key"] = keyword
        requestData["searchTime"] = searchTime

        // The reply is a page of BeanGuildMemberItem, the same page type that
        // requestGuildMemberExcelList returns.
        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val stacks: Array<StackTraceElement> = Thread.currentThread().getStackTrace()
            val jsonTree =
                stacks[2].getClassName().toString() + ":" + stacks[2].getMethodName()

            val task: RequestTask = RequestTask(
                3927, requestData, null,
                null, null,
                null, jsonTree,
                { result: BeanResult<BeanPage<BeanGuildMemberItem>> -> it.resume(result) }
            )
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }
    }

    // 检查公会用户状态
    suspend fun checkGuildStatus(): BeanResult<GuildStatusReply> {
        // Takes no parameters, so null is passed as the data map. Its code, 709, lies outside the
        // 39xx range used by the other methods here.
        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val stacks: Array<StackTraceElement> = Thread.currentThread().getStackTrace()
            val jsonTree =
                stacks[2].getClassName().toString() + ":" + stacks[2].getMethodName()

            // The callback resumes with GuildStatusReply.
            val task: RequestTask = RequestTask(
                709, null, null,
                null, null,
                null, jsonTree,
                { result: BeanResult<GuildStatusReply> -> it.resume(result) }
            )
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }
    }

    // 公会成员信息
    suspend fun getGuildMemberInfo(): BeanResult<GuildMemberInfoReply> {
        // Command 3910 also sends no data.
        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val stacks: Array<StackTraceElement> = Thread.currentThread().getStackTrace()
            val jsonTree =
                stacks[2].getClassName().toString() + ":" + stacks[2].getMethodName()

            val task: RequestTask = RequestTask(
                3910, null, null,
                null, null,
                null, jsonTree,
                { result: BeanResult<GuildMemberInfoReply> -> it.resume(result) }
            )
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }
    }

    // 公会成员退出
    suspend fun subOutGuild(
        reason:String
    ): BeanResult<Any> {
        // Command 3904 sends only the caller's reason. No guild or user id is included.
        val data = hashMapOf<String, Any>()
        data["reason"] = reason

        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val stacks: Array<StackTraceElement> = Thread.currentThread().getStackTrace()
            val jsonTree =
                stacks[2].getClassName().toString() + ":" + stacks[2].getMethodName()

            val task: RequestTask = RequestTask(
                3904, data, null,
                null, null,
                null, jsonTree,
                { result: BeanResult<Any> -> it.resume(result) }
            )
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }
    }

    // 查看入伙申请列表（公会长）
    suspend fun getJoinGuildAuditList(pos: Long, keyword: String, status: Int): BeanResult<BeanPage<BeanGuildAudit>> {
        // Paging offset, keyword and status go to command 3923.
        val requestData = hashMapOf<String, Any>()
        requestData["pos"] = pos
        // The page size is fixed at 20 here, unlike requestGuildList and the member lists, which
        // take it from the caller.
        requestData["size"] = 20
        requestData["key"] = keyword
        // Status is passed through unchanged as an Int. Any filtering by it is left to the other
        // end.
        requestData["status"] = status
        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val stacks: Array<StackTraceElement> = Thread.currentThread().getStackTrace()
            val jsonTree =
                stacks[2].getClassName().toString() + ":" + stacks[2].getMethodName()

            val task: RequestTask = RequestTask(
                3923, requestData, null,
                null, null,
                null, jsonTree,
                { result: BeanResult<BeanPage<BeanGuildAudit>> -> it.resume(result) }
            )
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }
    }

    // 查看退会申请列表（公会长）
    suspend fun getExitGuildAuditList(pos: Long, keyword: String, status: Int): BeanResult<BeanPage<BeanGuildAudit>> {
        // Same keys and fixed size of 20 as getJoinGuildAuditList, but sent to command 3925.
        val requestData = hashMapOf<String, Any>()
        requestData["pos"] = pos
        requestData["size"] = 20
        requestData["key"] = keyword
        requestData["status"] = status
        // Returns the same BeanPage<BeanGuildAudit> type as the join audit list, so one adapter
        // can show either list.
        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val stacks: Array<StackTraceElement> = Thread.currentThread().getStackTrace()
            val jsonTree =
                stacks[2].getClassName().toString() + ":" + stacks[2].getMethodName()

            val task: RequestTask = RequestTask(
                3925, requestData, null,
                null, null,
                null, jsonTree,
                { result: BeanResult<BeanPage<BeanGuildAudit>> -> it.resume(result) }
            )
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }
    }

    // 审核入会申请（公会长）
    suspend fun subJoinGuildAuditRes(id: Long, status: Int, rejectReason: String = "" ): BeanResult<Any> {
        // Command 3924 takes the application id and the decision status. rejectReason defaults to
        // "", so the key is sent even when approving.
        val data = hashMapOf<String, Any>()
        data["id"] = id
        data["status"] = status
        data["rejectReason"] = rejectReason

        // Resumes with BeanResult<Any> for the decision.
        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val stacks: Array<StackTraceElement> = Thread.currentThread().getStackTrace()
            val jsonTree =
                stacks[2].getClassName().toString() + ":" + stacks[2].getMethodName()

            val task: RequestTask = RequestTask(
                3924, data, null,
                null, null,
                null, jsonTree,
                { result: BeanResult<Any> -> it.resume(result) }
            )
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }
    }

    // 审核退会申请（公会长）
    suspend fun subExitGuildAuditRes(id: Long, status: Int, rejectReason: String = "" ): BeanResult<Any> {
        // Mirrors subJoinGuildAuditRes field for field, but goes to command 3926 for exit
        // applications.
        val data = hashMapOf<String, Any>()
        data["id"] = id
        data["status"] = status
        data["rejectReason"] = rejectReason

        // Resumes with BeanResult<Any> as well.
        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val stacks: Array<StackTraceElement> = Thread.currentThread().getStackTrace()
            val jsonTree =
                stacks[2].getClassName().toString() + ":" + stacks[2].getMethodName()

            val task: RequestTask = RequestTask(
                3926, data, null,
                null, null,
                null, jsonTree,
                { result: BeanResult<Any> -> it.resume(result) }
            )
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }
    }

    // 成员数据excel
    suspend fun requestGuildMemberExcelList(
        pos: Long, pageSize: Long,
        searchTime: String,
        keyword: String = ""
    ): BeanResult<BeanPage<BeanGuildMemberItem>> {
        // Same keys as requestGuildMemberList, but searchTime is a String here and the command is
        // 3928.
        val requestData = hashMapOf<String, Any>()
        requestData["pos"] = pos
        requestData["size"] = pageSize
        requestData["key"] = keyword
        requestData["searchTime"] = searchTime

        // The reply type matches requestGuildMemberList, so one member-item model serves both.
        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val stacks: Array<StackTraceElement> = Thread.currentThread().getStackTrace()
            val jsonTree =
                stacks[2].getClassName().toString() + ":" + stacks[2].getMethodName()

            val task: RequestTask = RequestTask(
                3928, requestData, null,
                null, null,
                null, jsonTree,
                { result: BeanResult<BeanPage<BeanGuildMemberItem>> -> it.resume(result) }
            )
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }
    }

    // 踢出公会
    suspend fun removeFromGuild(
        userId: Long
    ): BeanResult<Any> {
        // Command 3929 identifies the member to remove only by userId.
        val data = hashMapOf<String, Any>()
        data["userId"] = userId

        // Resumes with BeanResult<Any>; no payload is read.
        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val stacks: Array<StackTraceElement> = Thread.currentThread().getStackTrace()
            val jsonTree =
                stacks[2].getClassName().toString() + ":" + stacks[2].getMethodName()

            val task: RequestTask = RequestTask(
                3929, data, null,
                null, null,
                null, jsonTree,
                { result: BeanResult<Any> -> it.resume(result) }
            )
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }
    }

    // 修改公会头像
    suspend fun guildAvtarChange(
        cover: String
    ): BeanResult<Any> {
        // Command 3930 sends only the new cover value.
        val data = hashMapOf<String, Any>()
        data["cover"] = cover

        // Resumes with BeanResult<Any>.
        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val stacks: Array<StackTraceElement> = Thread.currentThread().getStackTrace()
            val jsonTree =
                stacks[2].getClassName().toString() + ":" + stacks[2].getMethodName()

            val task: RequestTask = RequestTask(
                3930, data, null,
                null, null,
                null, jsonTree,
                { result: BeanResult<Any> -> it.resume(result) }
            )
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }
    }

    // 取消加入公会申请
    suspend fun cancelJoinApplyGuild(): BeanResult<Any> {
        // Command 3903 sends no data. The pending application to cancel is not named in the
        // request.
        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val stacks: Array<StackTraceElement> = Thread.currentThread().getStackTrace()
            val jsonTree =
                stacks[2].getClassName().toString() + ":" + stacks[2].getMethodName()

            // Null is passed for the data map, as in the other parameterless calls.
            val task: RequestTask = RequestTask(
                3903, null, null,
                null, null,
                null, jsonTree,
                { result: BeanResult<Any> -> it.resume(result) }
            )
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }
    }

    // 会长数据
    suspend fun getGuildOwnerInfo(): BeanResult<GuildMemberInfoReply> {
        // Command 3920 returns the same GuildMemberInfoReply type as getGuildMemberInfo (3910).
        // Only the command code differs.
        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val stacks: Array<StackTraceElement> = Thread.currentThread().getStackTrace()
            val jsonTree =
                stacks[2].getClassName().toString() + ":" + stacks[2].getMethodName()

            val task: RequestTask = RequestTask(
                3920, null, null,
                null, null,
                null, jsonTree,
                { result: BeanResult<GuildMemberInfoReply> -> it.resume(result) }
            )
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }
    }

    // 会长收益统计
    suspend fun getGuildOwnerIncome(): BeanResult<BeanGuildOwnerIncomeDataReply> {
        // Command 3921 takes no parameters and resumes with BeanGuildOwnerIncomeDataReply.
        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val stacks: Array<StackTraceElement> = Thread.currentThread().getStackTrace()
            val jsonTree =
                stacks[2].getClassName().toString() + ":" + stacks[2].getMethodName()

            val task: RequestTask = RequestTask(
                3921, null, null,
                null, null,
                null, jsonTree,
                { result: BeanResult<BeanGuildOwnerIncomeDataReply> -> it.resume(result) }
            )
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }
    }

    // 会长收益-公会成员列表
    suspend fun getGuildMemberIncome(): BeanResult<BeanGuildOwnerMemberDataReply> {
        // Command 3922 takes no parameters. Its reply is a single BeanGuildOwnerMemberDataReply
        // rather than a BeanPage, so there is no pos or size to send.
        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val stacks: Array<StackTraceElement> = Thread.currentThread().getStackTrace()
            val jsonTree =
                stacks[2].getClassName().toString() + ":" + stacks[2].getMethodName()

            val task: RequestTask = RequestTask(
                3922, null, null,
                null, null,
                null, jsonTree,
                { result: BeanResult<BeanGuildOwnerMemberDataReply> -> it.resume(result) }
            )
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.outTime = 15000L
            SocketProxy.sendTask(task)
        }
    }

    // 个人中心公会数据
    suspend fun requestPersonalData(): BeanResult<BeanGuildPersonal> {
        // Command 3911 takes no parameters and resumes with BeanGuildPersonal.
        return suspendCancellableCoroutine {
            // 调用方的类名和方法名
            val stacks: Array<StackTraceElement> = Thread.currentThread().getStackTrace()
            val jsonTree =
                stacks[2].getClassName().toString() + ":" + stacks[2].getMethodName()

            // Built like every other task here: null data, a caller label and a callback typed to
            // the return value.
            val task: RequestTask = RequestTask(
                3911, null, null,
                null, null,
                null, jsonTree,
                { result: BeanResult<BeanGuildPersonal> -> it.resume(result) }
            )
            task.setNeedAuth(true)
            task.setUrgent(true)
            task.outTime = 15000L
            // Same send step as every method above, with the same flags and timeout set first.
            SocketProxy.sendTask(task)
        }
    }

}
