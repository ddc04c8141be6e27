/*
 * Base for each request sent over the socket. Every task takes a unique id when it is created, and
 * carries timeout, resend, urgency and auth flags. requestProtoHead and requestProto supply the
 * header and body of the outgoing frame. A reply goes through responseBytes, which logs it and
 * passes the text to responseBody, and failures are reported through onTaskError. Subclasses
 * provide mOp and requestData.
 */
package com.obnetra.im.sdk.core.socket.task

import com.blankj.utilcode.util.AppUtils
import com.obnetra.im.sdk.core.bean.ProtoHead
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.constants.SocketConstants
import com.obnetra.im.sdk.utils.MConfigManager
import com.tencent.mars.xlog.Mloger
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseProtoTask {

    /**
     * 任务id
     */
    var mTaskId = taskId.incrementAndGet()

    /**
     * 紧急
     */
    @set:JvmName("urgentValue")
    var isUrgent = false

    /**
     * The property's setter is renamed with JvmName so that it does not clash with this method's
     * JVM signature, setUrgent(boolean).
     */
    fun setUrgent(urgent: Boolean) {
        isUrgent = urgent
    }

    /**
     * 设置 超时
     */
    open var outTime = 15000L //15秒 超时

    /**
     * 设置 自动重连
     */
    open var needResend=false


    /**
     * 需要权限
     */
    @set:JvmName("needAuthValue")
    var needAuth = true

    /**
     * The same renaming applies here: needAuth's setter is named needAuthValue, so setNeedAuth
     * stays free for this method.
     */
    fun setNeedAuth(need: Boolean) {
        needAuth = need
    }


    /**
     * 操作码
     */
    abstract var mOp:Int

    /**
     * 请求操作码
     */
    internal fun requestProto(): ByteArray? {
        return requestData()
    }

    /**
     * 请求头
     */
    internal fun requestProtoHead(): ProtoHead {
        // The header combines the current auth value, the op, the client source flag, the task id
        // and the app version code. It also adds the listener's language and channel, which are
        // null when no socket listener is set.
        return ProtoHead(
            MConfigManager.auth,
            mOp,
            SocketConstants.FROM_CLIENT,
            mTaskId, AppUtils.getAppVersionCode(),
            SocketProxy.mOptions.socketListener?.nowLanguage,
            SocketProxy.mOptions.socketListener?.channel
        )
    }

    /**
     *  请求结果
     */
     open fun responseBytes(head: ProtoHead, data: String) {
        // An exception thrown by a subclass's responseBody is caught and logged here, so it does
        // not reach the code that delivered the reply.
        try {
            Mloger.d("请求结果:\n $head \n  $data")
            responseBody(data)
        } catch (e: Exception) {
            e.printStackTrace()
            Mloger.d("BaseProtoTask responseBytes Log 报错")
        }
    }

    /**
     * 请求实体
     */
    abstract fun requestData(): ByteArray?


    /**
     * 请求成功 子类重写 解析数据
     */
    open fun responseBody(data: String) {  }


    /**
     * 请求失败 子类重写 上报失败
     */
    open fun onTaskError(code: Int) {}


    /**
     * The counter is shared by all tasks, so ids start at 1 and rise by one for each task created.
     */
    companion object {

        /**
         * 任务id 自增
         */
        val taskId = AtomicInteger(0)
    }

}
