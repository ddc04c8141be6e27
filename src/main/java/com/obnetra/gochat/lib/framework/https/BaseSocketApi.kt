/*
 * Turns a callback-based socket request into a suspend call: sendSocketTask builds a RequestTask,
 * sends it through SocketProxy, and resumes the caller with a BeanResult built from the reply.
 */
package com.obnetra.gochat.lib.framework.https

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

abstract class BaseSocketApi {
    val ASC: Int=1
    val DESC: Int=-1

    /**
     * Must stay inline with a reified T so that the TypeToken below captures the caller's real
     * type, such as a List of some bean, rather than an erased T.
     */
    protected suspend inline fun <reified T>sendSocketTask(
        op: Int,
        map: Any?=null,
        needAuth: Boolean=true,
        outTime:Long= 15000L,
        isUrgent:Boolean=true
    ): BeanResult<T> = suspendCancellableCoroutine { continuation ->
        // caller class and method, used to trace the request
        val call:String=Thread.currentThread().stackTrace[2].className+":"+Thread.currentThread().stackTrace[2].methodName

        val task=RequestTask(op,map,callerInfo = call){
            val result=BeanResult<T>()
            val json=it.data
            var data: T? = null
            // Null or JSON-null data leaves data null, while code and msg are still copied.
            if (json != null && !json.isJsonNull) {
                try {
                    data = Gson().fromJson<T>(json, object : TypeToken<T>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            result.data=data
            result.code=it.code
            result.msg=it.msg
            continuation.resume(result)
        }
        // These options are set before sendTask, so the task goes out with them; outTime defaults
        // to 15000.
        task.needAuth =needAuth
        task.isUrgent=isUrgent
        task.outTime=outTime
        SocketProxy.sendTask(task)
    }
}
