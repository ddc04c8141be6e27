/*
 * Wraps socket requests for configuration, version checks, share tokens, banners, location, device
 * and tracking IDs, and upload-storage settings as suspend functions. Most methods fill a
 * parameter map (the two storage-config calls send null instead), wrap it in a RequestTask with a
 * fixed command number and a success callback, set the auth, urgency and timeout flags, and hand
 * the task to SocketProxy.sendTask. The caller's coroutine stays suspended until that callback
 * resumes it. The callback parses the reply's JSON data into the expected bean with Gson, always
 * copying code and msg. The only object-level state is the one-shot flag that guards
 * uploadDeviceInfo.
 */
package com.obnetra.gochat.lib.base.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BannerList
import com.obnetra.gochat.lib.api.arouter.bean.BeanGlobalConfig
import com.obnetra.gochat.lib.api.arouter.bean.BeanShareToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanVersionCheck
import com.obnetra.gochat.lib.api.arouter.bean.CreateHttpJwtReply
import com.obnetra.gochat.lib.base.utils.AppInfoUtils
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.upload.BeanUpLoadConfig
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import com.obnetra.lib_track.TrackHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 配置相关API
 */
object ConfigSocketApi : BaseSocketApi() {

    /**
     * 获取全局配置
     */
    suspend fun getGlobalCfg(
        channel: String
    ): BeanResult<BeanGlobalConfig> = suspendCancellableCoroutine { continuation ->
        val paramsMap = hashMapOf<String, Any>().apply {
            // The channel string is passed through unchanged; the map's keys and value types are
            // what the receiving side gets, so renaming a key changes the request.
            put("channel", channel)
        }
        // The task is built inside the suspend block so that its success lambda can capture this
        // continuation, and nothing leaves the device until sendTask at the end of the block.
        val request =
            RequestTask(
                5010,
                paramsMap,
                callerInfo = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,  // 请求者
                success = {
                    val result = BeanResult<BeanGlobalConfig>()
                    JsonUtils.apply {
                        // Two cases map to null data: the data field is missing (Kotlin null) or
                        // it is present as an explicit JSON null (JsonNull). For example, a reply
                        // whose data is JsonNull with code 0 yields a result with code 0, its msg,
                        // and data null.
                        result.data = if (it.data == null || it.data?.isJsonNull == true) {
                            null
                        } else {
                            // The anonymous TypeToken subclass keeps the full target type at
                            // runtime, which Gson needs to build the bean instead of a generic
                            // map.
                            try {
                                Gson().fromJson(it.data, object : TypeToken<BeanGlobalConfig>() {}.type)
                            } catch (e: Exception) {
                                // A payload that does not match the bean is not rethrown. The
                                // result still carries the server's code and msg but has null
                                // data, so callers must check data even when the code signals
                                // success.
                                e.printStackTrace()
                                null
                            }
                        }
                    }
                    result.code = it.code
                    result.msg = it.msg
                    continuation.resume(result)
                }
            )
        // These flags are set after construction but before sendTask, so the proxy sees them when
        // the task is queued.
        request.apply {
            // This variant does not require auth. getLoginGlobalCfg sends the same channel
            // parameter under a different command with auth turned on.
            isNeedAuth = false
            isUrgent = false
            // The same timeout value is used by every request in this object.
            outTime = 15000L
        }
        // Cancelling the calling coroutine does not withdraw the task here. If a reply arrives
        // after cancellation, the cancelled continuation ignores its resume.
        SocketProxy.sendTask(request)
    }

    /**
     * 获取全局配置带登陆
     */
    suspend fun getLoginGlobalCfg(
        channel: String
    ): BeanResult<BeanGlobalConfig> = suspendCancellableCoroutine { continuation ->
        val paramsMap = hashMapOf<String, Any>().apply {
            put("channel", channel)
        }
        // The parsing and resume path is identical to getGlobalCfg; only the command number and
        // the auth flag below differ.
        val request =
            RequestTask(
                5011,
                paramsMap,
                callerInfo = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,  // 请求者
                success = {
                    val result = BeanResult<BeanGlobalConfig>()
                    JsonUtils.apply {
                        // Missing or JSON-null data is treated the same way as in getGlobalCfg,
                        // giving a result with null data but the server's code and msg.
                        result.data = if (it.data == null || it.data?.isJsonNull == true) {
                            null
                        } else {
                            try {
                                Gson().fromJson(it.data, object : TypeToken<BeanGlobalConfig>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    }
                    result.code = it.code
                    result.msg = it.msg
                    continuation.resume(result)
                }
            )
        request.apply {
            // Auth is required, so this call is meant for use once a logged-in session exists on
            // the socket.
            isNeedAuth = true
            isUrgent = false
            outTime = 15000L
        }
        SocketProxy.sendTask(request)
    }

    /**
     * 根据版本获取版本信息
     */
    suspend fun getVersionInfo(
        innerVersion: Int
    ): BeanResult<BeanVersionCheck> = suspendCancellableCoroutine { continuation ->
        val paramsMap = hashMapOf<String, Any>().apply {
            // clientType is always the constant 1 here. Only innerVersion comes from the caller;
            // channel and osVer are read from AppInfoUtils each time the method runs.
            put("clientType", 1)
            put("innerVersion", innerVersion)
            put("channel", AppInfoUtils.getChannel())
            put("osVer", AppInfoUtils.getOsVer())
        }
        // This task is not marked auth-required, so version checks can be sent before login.
        val request =
            RequestTask(
                101,
                paramsMap,
                callerInfo = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,  // 请求者
                success = {

                    val result = BeanResult<BeanVersionCheck>()
                    JsonUtils.apply {
                        result.data = if (it.data == null || it.data?.isJsonNull == true) {
                            null
                        } else {
                            try {
                                // The reply is decoded into BeanVersionCheck; a decode failure
                                // leaves data null.
                                Gson().fromJson(it.data, object : TypeToken<BeanVersionCheck>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    }
                    result.code = it.code
                    result.msg = it.msg
                    continuation.resume(result)
                }
            )
        request.apply {
            isNeedAuth = false
            isUrgent = false
            outTime = 15000L
        }
        SocketProxy.sendTask(request)
    }

    /**
     * 获取分享Token
     */
    suspend fun getShareToken(
        shareType: Int,//分享类型
        shareId: Long,//分享ID
    ): BeanResult<BeanShareToken> = suspendCancellableCoroutine { continuation ->
        val paramsMap = hashMapOf<String, Any>().apply {
            // The wire keys are the short names st and id, not the parameter names. shareId is a
            // Long, so the map boxes it as a Long rather than an Int.
            put("st", shareType)
            put("id", shareId)
        }
        val request =
            RequestTask(
                6001,
                paramsMap,
                callerInfo = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,  // 请求者
                success = {
                    val result = BeanResult<BeanShareToken>()
                    JsonUtils.apply {
                        result.data = if (it.data == null || it.data?.isJsonNull == true) {
                            null
                        } else {
                            try {
                                Gson().fromJson(it.data, object : TypeToken<BeanShareToken>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    }
                    result.code = it.code
                    result.msg = it.msg
                    continuation.resume(result)
                }
            )
        // Share-token requests need auth and are marked urgent, unlike the config lookups.
        request.apply {
            isNeedAuth = true
            isUrgent = true
            outTime = 15000L
        }
        SocketProxy.sendTask(request)
    }


    /**
     * 获取banner
     */
    suspend fun getBanner(
        bannerType: Int,
        isUrgent: Boolean = true
    ): BeanResult<BannerList> = suspendCancellableCoroutine { continuation ->
        val paramsMap = hashMapOf<String, Any>().apply {
            // Only the banner type is sent, under the key bt.
            put("bt", bannerType)
        }
        val request =
            RequestTask(
                256,
                paramsMap,
                callerInfo = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,  // 请求者
                success = {
                    val result = BeanResult<BannerList>()
                    JsonUtils.apply {
                        result.data = if (it.data == null || it.data?.isJsonNull == true) {
                            null
                        } else {
                            try {
                                Gson().fromJson(it.data, object : TypeToken<BannerList>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    }
                    result.code = it.code
                    result.msg = it.msg
                    continuation.resume(result)
                }
            )
        request.apply {
            isNeedAuth = true
            // this. is required. Inside apply, a bare isUrgent resolves to the function parameter,
            // which cannot be assigned, so the qualifier targets the task's field. The default is
            // true, so callers must pass false to send a non-urgent request.
            this.isUrgent = isUrgent
            outTime = 15000L
        }
        SocketProxy.sendTask(request)
    }


    /**
     * 上报定位信息
     */
    suspend fun updateLocation(
        province: String,
        city: String,
        longitude: Double,
        latitude: Double
    ): BeanResult<Any> = suspendCancellableCoroutine { continuation ->
        val paramsMap = hashMapOf<String, Any>().apply {
            // The doubles and strings are boxed into the Any-typed map as they are; no rounding or
            // validation happens before sending.
            put("longitude", longitude)
            put("latitude", latitude)
            put("province", province)
            put("city", city)
        }
        val request =
            RequestTask(
                12,
                paramsMap,
                callerInfo = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,  // 请求者
                success = {
                    val result = BeanResult<Any>()
                    JsonUtils.apply {
                        result.data = if (it.data == null || it.data?.isJsonNull == true) {
                            null
                        } else {
                            try {
                                // With TypeToken<Any>, Gson produces its generic structures (maps,
                                // lists, Double numbers, strings, booleans) rather than a bean, so
                                // callers inspecting data must cast accordingly.
                                Gson().fromJson(it.data, object : TypeToken<Any>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    }
                    result.code = it.code
                    result.msg = it.msg
                    continuation.resume(result)
                }
            )
        // Location updates require auth and are urgent.
        request.apply {
            isNeedAuth = true
            isUrgent = true
            outTime = 15000L
        }
        SocketProxy.sendTask(request)
    }


    /**
     * 生成http-jwt
     */
    suspend fun createHttpJwt(): BeanResult<CreateHttpJwtReply> = suspendCancellableCoroutine { continuation ->
        val paramsMap = hashMapOf<String, Any>().apply {
            // The device ID is read from AppInfoUtils at call time and is the only parameter sent.
            put("deviceId", AppInfoUtils.getDeviceId())
        }
        val request =
            RequestTask(
                6000,
                paramsMap,
                callerInfo = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,  // 请求者
                success = {
                    val result = BeanResult<CreateHttpJwtReply>()
                    JsonUtils.apply {
                        result.data = if (it.data == null || it.data?.isJsonNull == true) {
                            null
                        } else {
                            try {
                                // The reply is decoded into CreateHttpJwtReply with the same null
                                // and error rules as the other methods.
                                Gson().fromJson(it.data, object : TypeToken<CreateHttpJwtReply>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    }
                    result.code = it.code
                    result.msg = it.msg
                    continuation.resume(result)
                }
            )
        request.apply {
            isNeedAuth = true
            isUrgent = true
            outTime = 15000L
        }
        SocketProxy.sendTask(request)
    }


    /**
     * This flag is held for the lifetime of this singleton. Nothing here resets it, so at most one
     * device-info upload is attempted per process.
     */
    private var isUploadDeviceInfo = false
    /**
     * 上报设备信息
     */
    suspend fun uploadDeviceInfo(reality: Boolean) {
        // Later calls return at once without sending, and they do so whether or not the first
        // upload succeeded.
        if (isUploadDeviceInfo) return
        // The flag is set before the request is sent, so a second call made while the first is
        // still waiting for its reply also returns immediately.
        isUploadDeviceInfo = true
        val paramsMap = hashMapOf<String, Any>().apply {
            // reality is forwarded to AppInfoUtils.getDeviceInfoMap, and the whole map is nested
            // under the single key deviceInfo.
            put("deviceInfo", AppInfoUtils.getDeviceInfoMap(reality))
        }
        // The parsed result is thrown away. The function only suspends until the reply arrives,
        // and then returns Unit.
        suspendCancellableCoroutine<BeanResult<CreateHttpJwtReply>> { continuation ->
            val request =
                RequestTask(
                    1312,
                    paramsMap,
                    callerInfo = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,  // 请求者
                    success = {
                        val result = BeanResult<CreateHttpJwtReply>()
                        JsonUtils.apply {
                            result.data = if (it.data == null || it.data?.isJsonNull == true) {
                                null
                            } else {
                                try {
                                    Gson().fromJson(it.data, object : TypeToken<CreateHttpJwtReply>() {}.type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            }
                        }
                        result.code = it.code
                        result.msg = it.msg
                        continuation.resume(result)
                    }
                )
            // Auth is required, so if the upload is attempted before login, the flag is already
            // set and no further call will retry it.
            request.apply {
                isNeedAuth = true
                isUrgent = true
                outTime = 15000L
            }
            SocketProxy.sendTask(request)
        }
    }

    /**
     * 上报Adjust相关标记ID
     */
    suspend fun uploadAdjustId() {
        val paramsMap = hashMapOf<String, Any>().apply {
            // The value comes from TrackHelper.getGoogleId, yet it is sent under the key deviceId,
            // the same key createHttpJwt uses for the AppInfoUtils ID.
            put("deviceId", TrackHelper.getGoogleId())
        }
        // Unlike uploadDeviceInfo, there is no guard here, so every call sends a new request. The
        // reply is parsed into a generic value and then discarded.
        suspendCancellableCoroutine<BeanResult<Any>> { continuation ->
            val request =
                RequestTask(
                    67,
                    paramsMap,
                    callerInfo = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,  // 请求者
                    success = {
                        val result = BeanResult<Any>()
                        JsonUtils.apply {
                            result.data = if (it.data == null || it.data?.isJsonNull == true) {
                                null
                            } else {
                                try {
                                    Gson().fromJson(it.data, object : TypeToken<Any>() {}.type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            }
                        }
                        result.code = it.code
                        result.msg = it.msg
                        continuation.resume(result)
                    }
                )
            // This is one of the few auth-required requests that is not urgent.
            request.apply {
                isNeedAuth = true
                isUrgent = false
                outTime = 15000L
            }
            SocketProxy.sendTask(request)
        }
    }


    /**
     * 获取oss配置
     */
    suspend fun getOssConfig(): BeanResult<BeanUpLoadConfig> = suspendCancellableCoroutine { continuation ->
        val request =
            RequestTask(
                100,
                null,
                callerInfo = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,  // 请求者
                success = {
                    val result = BeanResult<BeanUpLoadConfig>()
                    JsonUtils.apply {
                        // The request carries null parameters instead of an empty map, so the
                        // command number alone selects the reply.
                        result.data = if (it.data == null || it.data?.isJsonNull == true) {
                            null
                        } else {
                            try {
                                Gson().fromJson(it.data, object : TypeToken<BeanUpLoadConfig>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    }
                    result.code = it.code
                    result.msg = it.msg
                    continuation.resume(result)
                }
            )
        // The storage config can be fetched without auth and is marked urgent.
        request.apply {
            isNeedAuth = false
            isUrgent = true
            outTime = 15000L
        }
        SocketProxy.sendTask(request)
    }


    /**
     * 获取obs配置
     */
    suspend fun getObsConfig(): BeanResult<BeanUpLoadConfig> = suspendCancellableCoroutine { continuation ->
        val request =
            RequestTask(
                111,
                null,
                callerInfo = Thread.currentThread().stackTrace[2].className + ":" + Thread.currentThread().stackTrace[2].methodName,  // 请求者
                success = {
                    val result = BeanResult<BeanUpLoadConfig>()
                    JsonUtils.apply {
                        // Parsing matches getOssConfig, producing the same BeanUpLoadConfig type
                        // for a different command number.
                        result.data = if (it.data == null || it.data?.isJsonNull == true) {
                            null
                        } else {
                            try {
                                Gson().fromJson(it.data, object : TypeToken<BeanUpLoadConfig>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    }
                    result.code = it.code
                    result.msg = it.msg
                    continuation.resume(result)
                }
            )
        request.apply {
            isNeedAuth = false
            isUrgent = true
            outTime = 15000L
        }
        // Like every method here, this resumes only from the success callback given to the task.
        SocketProxy.sendTask(request)
    }

}
