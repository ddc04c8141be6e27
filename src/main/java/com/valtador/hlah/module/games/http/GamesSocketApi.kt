/*
 * Wraps four callback-based socket requests as suspend functions that each return a BeanResult
 * holding the parsed reply plus the server's code and msg. Each method builds a RequestTask with a
 * numeric command, an optional parameter map, a caller label and a callback. It then marks the
 * task as authenticated and urgent with a 15000 timeout and hands it to SocketProxy. The callback
 * turns the reply's JSON into the target type with Gson and resumes the suspended caller. No state
 * is shared between calls, and each call creates its own Gson instance.
 */
package com.valtador.hlah.module.games.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.CheckAccessReply
import com.obnetra.gochat.lib.api.arouter.bean.GamesV2Reply
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import com.valtador.hlah.module.games.bean.BeanBSGameConfigReply
import com.valtador.hlah.module.games.bean.GameTabReplay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object GamesSocketApi : BaseSocketApi() {

    //获取游戏tab数据
    suspend fun getGameTabData(): BeanResult<GameTabReplay?> {
        // The coroutine stays suspended until the task callback calls resume, so the result is
        // whatever the socket layer reports, including its code and msg.
        return suspendCancellableCoroutine {
            // Builds a "className:methodName" label from the third stack frame and passes it to
            // RequestTask as the caller name.
            val funName = Thread.currentThread().stackTrace[2].let { "${it.className}:${it.methodName}" }
            // This request sends no parameter map; the other nullable RequestTask arguments are
            // left null in every method here.
            val task = RequestTask(7423, null, null, null, null, null,
                funName, { socketResult ->
                    val beanResult = BeanResult<GameTabReplay?>()
                    val data = socketResult.data
                    var parsed: GameTabReplay? = null
                    // 数据为空或JsonNull时不解析
                    if (data != null && !data.isJsonNull) {
                        // If Gson throws, the exception is only printed and parsed stays null, so
                        // a reply that fails to parse looks the same to the caller as an empty
                        // one.
                        try {
                            parsed = Gson().fromJson(data, object : TypeToken<GameTabReplay?>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    beanResult.data = parsed
                    // Code and msg are copied even when data is null, so callers must check data
                    // for null rather than relying on code alone.
                    beanResult.code = socketResult.code
                    beanResult.msg = socketResult.msg
                    // Resumes exactly once per callback invocation, which completes the suspend
                    // call with the assembled BeanResult.
                    it.resume(beanResult)
                })
            // Every task here is flagged needAuth and urgent and gets an outTime of 15 * 1000 =
            // 15000.
            task.needAuth = true
            task.urgent = true
            task.outTime = (15 * 1000).toLong()
            // The task is sent only after its flags and timeout are set, so the socket layer sees
            // the final configuration.
            SocketProxy.sendTask(task)
        }
    }

    // 请求BSGameConfig
    suspend fun reqBSGameConfig(gameId: Long):BeanResult<BeanBSGameConfigReply?> {
        return suspendCancellableCoroutine {
            val funName = Thread.currentThread().stackTrace[2].let { "${it.className}:${it.methodName}" }
            // The map has a single entry: the gameId argument under the key "gameId".
            val map = hashMapOf<String, Any>(
                "gameId" to gameId
            )
            val task = RequestTask(4000, map, null, null, null, null,
                funName, { socketResult ->
                    val beanResult = BeanResult<BeanBSGameConfigReply?>()
                    val data = socketResult.data
                    var parsed: BeanBSGameConfigReply? = null
                    if (data != null && !data.isJsonNull) {
                        try {
                            parsed = Gson().fromJson(data, object : TypeToken<BeanBSGameConfigReply?>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    beanResult.data = parsed
                    beanResult.code = socketResult.code
                    beanResult.msg = socketResult.msg
                    it.resume(beanResult)
                })
            task.needAuth = true
            task.urgent = true
            task.outTime = (15 * 1000).toLong()
            SocketProxy.sendTask(task)
        }
    }

    /**
     * 检查游戏进入权限
     * @param gaamType 游戏分类
     * @param gameEntry 游戏接口入口
     */
    suspend fun checkGameAccess(gameId: Long, gaamType: Int, gameEntry: Int = 1): BeanResult<CheckAccessReply?> {
        return suspendCancellableCoroutine {
            val funName = Thread.currentThread().stackTrace[2].let { "${it.className}:${it.methodName}" }
            // The gaamType argument is sent under the key "gameType". If the caller omits
            // gameEntry, it is sent as 1.
            val map = hashMapOf<String, Any>(
                "gameId" to gameId,
                "gameEntry" to gameEntry,
                "gameType" to gaamType
            )
            val task = RequestTask(7426, map, null, null, null, null,
                funName, { socketResult ->
                    val beanResult = BeanResult<CheckAccessReply?>()
                    val data = socketResult.data
                    var parsed: CheckAccessReply? = null
                    if (data != null && !data.isJsonNull) {
                        try {
                            parsed = Gson().fromJson(data, object : TypeToken<CheckAccessReply?>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    beanResult.data = parsed
                    beanResult.code = socketResult.code
                    beanResult.msg = socketResult.msg
                    it.resume(beanResult)
                })
            task.needAuth = true
            task.urgent = true
            task.outTime = (15 * 1000).toLong()
            SocketProxy.sendTask(task)
        }
    }

    /**
     * 游戏入口V2
     * @param gameEntry 游戏接口入口
     */
    suspend fun getGameTabDataV2(gameEntry: Int): BeanResult<GamesV2Reply> {
        return suspendCancellableCoroutine {
            val funName = Thread.currentThread().stackTrace[2].let { "${it.className}:${it.methodName}" }
            val map = hashMapOf<String, Any>(
                "gameEntry" to gameEntry
            )
            val task = RequestTask(7433, map, null, null, null, null,
                funName, { socketResult ->
                    val beanResult = BeanResult<GamesV2Reply>()
                    val data = socketResult.data
                    var parsed: GamesV2Reply? = null
                    if (data != null && !data.isJsonNull) {
                        try {
                            // The TypeToken uses the nullable GamesV2Reply? type, matching the
                            // nullable parsed variable it is assigned to.
                            parsed = Gson().fromJson(data, object : TypeToken<GamesV2Reply?>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    beanResult.data = parsed
                    beanResult.code = socketResult.code
                    beanResult.msg = socketResult.msg
                    it.resume(beanResult)
                })
            task.needAuth = true
            task.urgent = true
            task.outTime = (15 * 1000).toLong()
            SocketProxy.sendTask(task)
        }
    }
}
