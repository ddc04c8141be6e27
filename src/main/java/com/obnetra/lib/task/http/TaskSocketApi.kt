/*
 * Wraps four socket requests for tasks and daily sign-in as suspend functions. Each one builds a
 * RequestTask with a numeric command and an optional parameter map, sets the same auth, urgency
 * and timeout flags, sends it through SocketProxy and suspends until the success callback resumes
 * it. The callback copies code and msg from the response into a new BeanResult. It also parses the
 * response data with Gson into the method's bean type. The methods differ only in command,
 * parameters and target type.
 */
package com.obnetra.lib.task.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.TaskListBean
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import com.obnetra.lib.task.bean.DailyTaskBean
import com.obnetra.lib.task.bean.DailyTaskItem
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A singleton with no fields of its own, so its methods share no state and can be called in any
 * order.
 */
object TaskSocketApi : BaseSocketApi() {

    /**
     * 领取任务奖励
     */
    suspend fun receiveTaskReward(taskId: Int): BeanResult<DailyTaskItem> = suspendCancellableCoroutine {
        // This is the only method that sends parameters: the task id goes under the key "id",
        // while the other requests pass null.
        val map = hashMapOf(
            "id" to taskId
        )
        // Builds a class:method label from frame 2 of the current thread's stack trace and passes
        // it to the task as callerInfo.
        val caller = Thread.currentThread().stackTrace[2].let { "${it.className}:${it.methodName}" }
        // The success callback resumes the coroutine with a fresh BeanResult; code and msg are set
        // even when data ends up null.
        val task = RequestTask(1161, map, success = { suc ->
            it.resumeWith(Result.success(BeanResult<DailyTaskItem>().also { result ->
                // null or JSON-null data leaves the result empty; parse errors are only logged
                result.data = suc.data?.takeIf { data -> !data.isJsonNull }?.let { data ->
                    try {
                        // The anonymous TypeToken subclass gives Gson the full target type, and a
                        // new Gson instance is made for each response.
                        Gson().fromJson<DailyTaskItem>(data, object : TypeToken<DailyTaskItem>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                result.code = suc.code
                result.msg = suc.msg
            }))
        }, callerInfo = caller)
        // All four requests set these same three flags; outTime is 60 * 250 = 15000, in whatever
        // unit RequestTask uses.
        task.needAuth = true
        task.urgent = true
        task.outTime = 60 * 250L
        // The task is sent only after its flags are set; the coroutine stays suspended until the
        // callback resumes it.
        SocketProxy.sendTask(task)
    }

    /**
     * 获取任务列表
     */
    suspend fun reqTaskList(): BeanResult<TaskListBean> = suspendCancellableCoroutine {
        val caller = Thread.currentThread().stackTrace[2].let { "${it.className}:${it.methodName}" }
        // Follows the same flow as receiveTaskReward, but sends no parameter map and parses the
        // data as TaskListBean.
        val task = RequestTask(1160, null, success = { suc ->
            it.resumeWith(Result.success(BeanResult<TaskListBean>().also { result ->
                result.data = suc.data?.takeIf { data -> !data.isJsonNull }?.let { data ->
                    try {
                        Gson().fromJson<TaskListBean>(data, object : TypeToken<TaskListBean>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                result.code = suc.code
                result.msg = suc.msg
            }))
        }, callerInfo = caller)
        task.needAuth = true
        task.urgent = true
        task.outTime = 60 * 250L
        SocketProxy.sendTask(task)
    }

    /**
     * 获取每日签到信息
     */
    suspend fun reqDailySignInfo(): BeanResult<DailyTaskBean> = suspendCancellableCoroutine {
        val caller = Thread.currentThread().stackTrace[2].let { "${it.className}:${it.methodName}" }
        // Sends no parameters and parses the data as DailyTaskBean, which holds the list of days
        // and the day count.
        val task = RequestTask(1150, null, success = { suc ->
            it.resumeWith(Result.success(BeanResult<DailyTaskBean>().also { result ->
                result.data = suc.data?.takeIf { data -> !data.isJsonNull }?.let { data ->
                    try {
                        Gson().fromJson<DailyTaskBean>(data, object : TypeToken<DailyTaskBean>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                result.code = suc.code
                result.msg = suc.msg
            }))
        }, callerInfo = caller)
        task.needAuth = true
        task.urgent = true
        task.outTime = 60 * 250L
        SocketProxy.sendTask(task)
    }


    /**
     * 签到
     */
    suspend fun sign(): BeanResult<DailyTaskItem> = suspendCancellableCoroutine {
        val caller = Thread.currentThread().stackTrace[2].let {
            "${it.className}:${it.methodName}"
        }
        // Like reqDailySignInfo, this sends no parameters, but the reply is parsed as a single
        // DailyTaskItem.
        val task = RequestTask(1151, null, success = { suc ->
            it.resumeWith(Result.success(BeanResult<DailyTaskItem>().also { result ->
                result.data = suc.data?.takeIf { data -> !data.isJsonNull }?.let { data ->
                    try {
                        Gson().fromJson<DailyTaskItem>(data, object : TypeToken<DailyTaskItem>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                result.code = suc.code
                result.msg = suc.msg
            }))
        }, callerInfo = caller)
        task.needAuth = true
        task.urgent = true
        task.outTime = 60 * 250L
        SocketProxy.sendTask(task)
    }
}
