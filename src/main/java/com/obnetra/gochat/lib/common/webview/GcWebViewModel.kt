/*
 * Serves a web page hosted in a WebView by answering calls from the page's scripts and passing
 * native actions to the screen that owns this model. Each page call is a method marked with
 * @JavascriptInterface, which parses its JSON argument and may start a coroutine or an audio
 * action. It then publishes a GcWebViewState to the single `state` LiveData, either as a UI
 * command or as a NativeResult string holding the reply for the page. Fields such as userInfo,
 * chatId and payParam must be set by the host before the page asks for them. The model also tracks
 * what it last asked of the RTC client and the web audio helper, so that socket loss or onPause
 * can end a running recording or playback and tell the page.
 */
package com.obnetra.gochat.lib.common.webview

import android.os.Build
import android.webkit.JavascriptInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPayParams
import com.obnetra.gochat.lib.api.arouter.bean.BeanShareParam
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.PAY_SCENE
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.base.http.ConfigSocketApi
import com.obnetra.gochat.lib.base.utils.BannerJumpUtils
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.TvJsonConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.im.sdk.model.MSocketConnectState
import com.tencent.mars.xlog.Mloger
import java.net.URLEncoder
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONObject

/**
 * Bridge methods run on a thread other than the main thread, so UI events are mostly set through
 * ThreadUtils.getMainHandler().post, where `state.value` may be assigned; a few use postValue
 * instead.
 */
class GcWebViewModel : BaseViewModel() {
    /**
     * Carries both UI commands and page replies. Posts to the same main handler run in the order
     * they were posted, so a UI command posted before its reply reaches the observer first.
     */
    val state = MutableLiveData<GcWebViewState>()
    /**
     * Used for the page user-info replies and for the country code behind the currency in
     * getAppPayParams2QX. It stays null until setUser or the `user` property sets it.
     */
    var userInfo: BeanUserInfo? = null
    var chatId: Long = 0
        /**
         * The setter is renamed on the JVM because the generated setChatId(long) would clash with
         * the explicit setChatId(Long) function below.
         */
        @JvmName("changeChatId") set
    /**
     * Read only by getAppPayParams2QX. While it is null, every pay field in that reply is null,
     * and org.json's put drops a key whose value is null.
     */
    private var payParam: BeanPayParams? = null
    fun setUser(user: BeanUserInfo?) {
        userInfo = user
    }

    // Property form of setUser/userInfo.
    var user: BeanUserInfo?
        get() = userInfo
        /**
         * Renamed for the same reason as chatId's setter: the default name setUser would clash
         * with the explicit setUser function.
         */
        @JvmName("changeUser") set(value) {
            userInfo = value
        }

    fun setChatId(roomId: Long) {
        chatId = roomId
    }

    fun setPayParam(param: BeanPayParams?) {
        payParam = param
    }

    /**
     * Reports status bar height, bottom navigation bar height (only when the top activity shows
     * one), version code and audit flag. Heights are converted from px to dp, so a status bar of
     * 72 px at density 3 is sent as 24.
     */
    @JavascriptInterface
    fun getAppInfo2QX() {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("appNavBarHeight", SizeUtils.px2dp(BarUtils.getStatusBarHeight().toFloat()))
            if (ActivityUtils.getTopActivity()?.let { BarUtils.isNavBarVisible(it) } == true) {
                jsonObject.put("appBottomBarHeight", SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat()))
            }
            // AppUtils returns the version code, not the version name.
            jsonObject.put("appVersion", AppUtils.getAppVersionCode())
            jsonObject.put("appDeviceInfo", "")
            jsonObject.put("appEnv", GlobalConfig.instance.isAuditEnv)
            // Init goes through postValue while the reply below goes through the main handler. A
            // later postValue made before Init is delivered would replace it.
            state.postValue(GcWebViewState.Init)
            // The built object ends up under "data" in the reply:
            // {"methodName":"getAppInfo2QX","code":1,"data":{...}}.
            generateJSParams("getAppInfo2QX", jsonObject, true)
        } catch (e: Exception) {
            Mloger.d("appInfo exception:" + e.message)
            generateJSParams("getAppInfo2QX", isSuccess = false)
        }
    }

    /**
     * 开启新的webView
     * @param data
     */
    @JavascriptInterface
    fun openWebView2QX(data: String) {
        // A missing or non-string "url", or text that is not JSON, throws and leads to the failure
        // reply with code 0 and no data.
        try {
            val json = JSONObject(data)
            val url = json.getString("url")
            ThreadUtils.getMainHandler().post { state.value = GcWebViewState.OpenWebView(url) }
            // This object, which already holds methodName and code, is wrapped a second time by
            // generateJSParams, so the page receives
            // {"methodName":"openWebView2QX","code":1,"data":{"methodName":"openWebView2QX","code":1}}.
            val jsonObject = JSONObject()
            jsonObject.put("methodName", "openWebView2QX")
            jsonObject.put("code", 1)
            generateJSParams("openWebView2QX", jsonObject, true)
        } catch (e: Exception) {
            Mloger.e("openWebView2QX exception:" + e.message)
            generateJSParams("openWebView2QX", isSuccess = false)
        }
    }

    /**
     * 获取http鉴权token
     */
    @JavascriptInterface
    fun getHttpAuthToken2QX() {
        // launch, next and httpFlow come from the BaseViewModel framework. The lambda given to
        // next receives a result with ok and data, and only its fields are used here.
        launch {
            next(httpFlow {
                ConfigSocketApi.createHttpJwt()
            }) {
                // A failed request and a successful one with no data both send code 0. Only the
                // second goes through the main handler first; generateJSParams posts to it either
                // way.
                if (it.ok) {
                    ThreadUtils.getMainHandler().post {
                        if (it.data != null) {
                            val jsonObject = JSONObject()
                            // The page receives the fresh token under data.token.
                            jsonObject.put("token", it.data!!.token)
                            generateJSParams("getHttpAuthToken2QX", jsonObject, true)
                        } else {
                            generateJSParams("getHttpAuthToken2QX", isSuccess = false)
                        }
                    }
                } else {
                    generateJSParams("getHttpAuthToken2QX", isSuccess = false)
                }
            }
        }

    }

    fun goBack2QX() {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("methodName", "goBack2QX")
            jsonObject.put("code", 1)
            generateJSParams("goBack2QX", jsonObject, true)
        } catch (e: Exception) {
            Mloger.e("openWebView2QX exception:" + e.message)
            generateJSParams("goBack2QX", isSuccess = false)
        }
    }

    /**
     * 获取用户信息
     */
    private fun createHttpJwt() {
        // Used by getUserInfo2QX when the page sets requireToken. The full user reply is sent only
        // after a new token has been fetched, and its method name is getUserInfo2QX, not
        // createHttpJwt.
        launch {
            next(httpFlow {
                ConfigSocketApi.createHttpJwt()
            }) { result ->
                if (result.ok) {
                    ThreadUtils.getMainHandler().post {
                        if (result.data != null) {
                            val jsonObject = JSONObject()
                            // When userInfo is null, the reply still has code 1, with an empty
                            // object as data.
                            userInfo?.let {
                                // Only this path adds vipInfo, by serializing noble to JSON and
                                // parsing it back into a JSONObject. The requireToken=false path
                                // in getUserInfo2QX leaves it out.
                                if (it.noble != null) jsonObject.put(
                                    "vipInfo", JSONObject(it.noble!!.toJson())
                                )
                                jsonObject.put("verifyToken", result.data!!.token)
                                jsonObject.put("userAccount", it.account)
                                jsonObject.put("userPhone", it.phone)
                                jsonObject.put("userGender", it.gender)
                                jsonObject.put("userId", it.id)
                                // The one-argument URLEncoder.encode uses the platform default
                                // charset and turns spaces into '+', so a nickname "a b&c" is sent
                                // as "a+b%26c".
                                jsonObject.put("userName", URLEncoder.encode(it.nickname))
                                jsonObject.put("userAvatar", it.avatar)
                                // The pretty account is added only when it is present and not
                                // empty.
                                it.prettyAccount?.let { s ->
                                    if (s.isNotEmpty()) jsonObject.put(
                                        "userPrettyAccount", it.prettyAccount
                                    )
                                }
                                // An empty email falls back to gccPayEmail. A null email stays
                                // null, so the key is left out.
                                jsonObject.put("email", it.email?.ifEmpty { it.gccPayEmail })
                            }
                            generateJSParams("getUserInfo2QX", jsonObject, true)
                        } else {
                            generateJSParams("getUserInfo2QX", isSuccess = false)
                        }
                    }
                } else {
                    generateJSParams("getUserInfo2QX", isSuccess = false)
                }
            }
        }

    }

    private fun encoderString(str: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            URLEncoder.encode(str, Charset.defaultCharset())
        } else {
            URLEncoder.encode(str)
        }
    }

    private fun handleJSFunctionParams(s: String): String {
        return s.replace("'", "").replace("\"", "").replace("\n", "")
    }

    /**
     * H5 埋点功能
     * 参数:{"actionId": "XX", "params": {"btnName": "XX"}}
     */
    @JavascriptInterface
    fun pageEventTracking2QX(data: String) {
        // Sends nothing back on success; the page hears only about failures. Each click is tracked
        // with the fixed cell name "cell_name".
        try {
            val json = JSONObject(data)
            val actionId = json.getString("actionId")
            val params = json.getJSONObject("params")
            // "params" and "btnName" are required. If either is missing, getJSONObject or
            // getString throws and the page gets a failure reply.
            val btnName = params.getString("btnName")
            GcWebViewTrackUtils.clickTracker(actionId, btnName, "cell_name")
        } catch (e: Exception) {
            Mloger.e("routerPath exception:" + e.message)
            generateJSParams("pageEventTracking2QX", isSuccess = false)
        }
    }


    /**
     * 获取动画文件
     * @param data
     */
    @JavascriptInterface
    fun getAnimationJSON2QX(data: String) {
        // Builds the reply by hand instead of using generateJSParams, so that methodName and code
        // can be added on the main thread just before publishing.
        mLaunch {
            try {
                val params = JSONObject(data)
                // A missing id throws and leads to the failure reply. The id 0 means "all
                // animations"; any other value picks one entry.
                val id = params.getInt("id")
                val returnJson = JSONObject()
                val tvJsonMap = TvJsonConfig.instance.getTvJsonMap()
                // An empty map triggers TvJsonConfig.reset(), and the reply still has code 1 but
                // no "data" key.
                if (tvJsonMap.isEmpty()) {
                    TvJsonConfig.instance.reset()
                } else {
                    val jsonArray = JSONArray()
                    if (id == 0) {
                        // Each file is read and parsed as JSON. One file that is unreadable or not
                        // valid JSON throws, so the whole call fails rather than skipping that
                        // entry.
                        for ((key, filePath) in tvJsonMap) {
                            val jsonObjectDetail = JSONObject()
                            jsonObjectDetail.put("id", key)
                            jsonObjectDetail.put(
                                "data", JSONObject(
                                    FileIOUtils.readFile2String(
                                        FileUtils.getFileByPath(filePath)
                                    )
                                )
                            )
                            jsonArray.put(jsonObjectDetail)
                        }
                        val objData = JSONObject()
                        objData.put("animation", jsonArray)
                        returnJson.put("data", objData)
                    } else {
                        val value = tvJsonMap[id]
                        // An unknown id or an empty path also resets the config and returns code 1
                        // with no data, the same as the empty-map case.
                        if (value.isNullOrEmpty()) {
                            TvJsonConfig.instance.reset()
                        } else {
                            val objData = JSONObject()
                            val jsonObjectDetail = JSONObject()
                            jsonObjectDetail.put("id", id)
                            jsonObjectDetail.put(
                                "data",
                                JSONObject(FileIOUtils.readFile2String(FileUtils.getFileByPath(value)))
                            )
                            jsonArray.put(jsonObjectDetail)
                            objData.put("animation", jsonArray)
                            returnJson.put("data", objData)
                        }
                    }
                }
                ThreadUtils.getMainHandler().post {
                    returnJson.put("methodName", "getAnimationJSON2QX")
                    returnJson.put("code", 1)
                    state.value = GcWebViewState.NativeResult(returnJson.toString())
                }
            } catch (e: Exception) {
                Mloger.e("getAnimationJSON2QX exception:" + e.message)
                ThreadUtils.getMainHandler().post {
                    generateJSParams("getAnimationJSON2QX", isSuccess = false)
                }
            }
        }
    }

    /**
     * 跳转客户端页面
     * @param data
     */
    @JavascriptInterface
    fun jumpClientPage2QX(data: String) {
        // "pageKey" is required; "params" is optional and stays null when absent. Success is
        // reported right after BannerJumpUtils is called, on the calling thread.
        try {
            val json = JSONObject(data)
            val pageKey = json.getString("pageKey")
            var params: String? = null
            if (json.has("params")) {
                params = json.getString("params")
            }
            BannerJumpUtils.handleJumpUrl(pageKey, params)
            generateJSParams("jumpClientPage2QX", isSuccess = true)
        } catch (e: Exception) {
            Mloger.e("routerPath exception:" + e.message)
            generateJSParams("jumpClientPage2QX", isSuccess = false)
        }
    }

    /**
     * 设置app全屏
     * @param data
     */
    @JavascriptInterface
    fun setAppFullScreen2QX(data: String) {
        try {
            val json = JSONObject(data)
            // fullScreen must be a JSON boolean or a "true"/"false" string, or getBoolean throws
            // and a failure reply goes back.
            val fullScreen = json.getBoolean("fullScreen")
            ThreadUtils.getMainHandler().post { state.value = (GcWebViewState.FullScreen(fullScreen)) }
            val jsonObject = JSONObject()
            jsonObject.put("methodName", "setAppFullScreen2QX")
            jsonObject.put("code", 1)
            generateJSParams("setAppFullScreen2QX", jsonObject, true)
        } catch (e: Exception) {
            Mloger.e("routerPath exception:" + e.message)
            generateJSParams("setAppFullScreen2QX", isSuccess = false)
        }
    }

    /**
     * 关闭webView
     */
    @JavascriptInterface
    fun closeWebView2QX() {
        // WebClose is posted before the reply, so the host handles the close first and then gets a
        // flat reply {"methodName":"closeWebView2QX","code":1} that is not wrapped in "data".
        ThreadUtils.getMainHandler().post { state.value = GcWebViewState.WebClose }
        val jsonObject = JSONObject()
        jsonObject.put("methodName", "closeWebView2QX")
        jsonObject.put("code", 1)
        ThreadUtils.getMainHandler().post {
            state.value = GcWebViewState.NativeResult(jsonObject.toString())
        }
    }

    /**
     * 隐藏webView
     */
    @JavascriptInterface
    fun hideWebView2QX() {
        // Same order and flat reply shape as closeWebView2QX, but the event is WebHide.
        ThreadUtils.getMainHandler().post { state.value = GcWebViewState.WebHide }
        val jsonObject = JSONObject()
        jsonObject.put("methodName", "hideWebView2QX")
        jsonObject.put("code", 1)
        ThreadUtils.getMainHandler().post {
            state.value = GcWebViewState.NativeResult(jsonObject.toString())
        }
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    fun getUserInfo2QX(params: String) {
        // requireToken is required. If it is missing, getBoolean throws and the page gets
        // getUserInfo2QX with code 0.
        try {
            val json = JSONObject(params)
            val isToken = json.getBoolean("requireToken")
            // false answers at once with the stored authKey as verifyToken. true hands off to
            // createHttpJwt, which replies later after fetching a new token.
            if (!isToken) {
                val jsonObject = JSONObject()
                // When userInfo is null, the reply still has code 1, with an empty data object.
                userInfo?.let {
                    jsonObject.put("verifyToken", UserInfoUtils.instance.authKey)
                    jsonObject.put("userAccount", it.account)
                    jsonObject.put("userPhone", it.phone)
                    jsonObject.put("userGender", it.gender)
                    jsonObject.put("userId", it.id)
                    jsonObject.put("userName", URLEncoder.encode(it.nickname))
                    jsonObject.put("userAvatar", it.avatar)
                    val prettyAccount = it.prettyAccount
                    if (!prettyAccount.isNullOrEmpty()) jsonObject.put(
                        "userPrettyAccount", it.prettyAccount
                    )
                    jsonObject.put("email", it.email?.ifEmpty { it.gccPayEmail })
                }
                generateJSParams("getUserInfo2QX", jsonObject, true)
            } else {
                createHttpJwt()
            }
        } catch (e: Exception) {
            Mloger.d("userInfo exception:" + e.message)
            generateJSParams("getUserInfo2QX", isSuccess = false)
        }
    }

    /**
     *
     * 跳转到用户详情
     */
    @JavascriptInterface
    fun goUserDetail2QX(data: String) {
        // The navigation to the profile starts on the calling thread. The page gets a flat reply
        // with no "data" wrapper.
        try {
            val json = JSONObject(data)
            val userId = json.getLong("userId")
            AroHelper.Mine.goPersonalDetail(userId)
            val jsonObject = JSONObject()
            jsonObject.put("methodName", "goUserDetail2QX")
            jsonObject.put("code", 1)
            ThreadUtils.getMainHandler().post {
                state.value = GcWebViewState.NativeResult(jsonObject.toString())
            }
        } catch (e: Exception) {
            Mloger.e("goUserDetail2QX exception:" + e.message)
            generateJSParams("goUserDetail2QX", isSuccess = false)
        }
    }

    /**
     * Publishes only a UI event; the page gets no reply.
     */
    @JavascriptInterface
    fun goBack() {
        ThreadUtils.getMainHandler().post { state.value = (GcWebViewState.Back) }
    }

    @JavascriptInterface
    fun reloadWeb() {
        ThreadUtils.getMainHandler().post { state.value = (GcWebViewState.ReloadWeb) }
    }

    /**
     * 是否拦截返回
     */
    @JavascriptInterface
    fun isInterceptBack(flag: String) {
        // optInt gives 0 when isIntercept is missing or not a number, so {} is read as "do not
        // intercept". Only text that is not JSON is caught, logged, and left without a reply.
        try {
            val json = JSONObject(flag)
            val isIntercept =
                json.optInt("isIntercept")
            ThreadUtils.getMainHandler().post { state.value = GcWebViewState.InterceptBack(isIntercept) }
        } catch (e: Exception) {
            Mloger.d("isInterceptBack exception:" + e.message.toString())
        }
    }

    /**
     * 设备信息
     */
    @JavascriptInterface
    fun deviceInfo() {
        // Only brand, model and Android ID are real values. deviceID, imei and oaid are sent as
        // empty strings, and os is fixed to "android".
        try {
            val jsonObject = JSONObject()
            jsonObject.put("brand", DeviceUtils.getManufacturer())
            jsonObject.put("phoneModel", DeviceUtils.getModel())
            jsonObject.put("deviceID", "")
            jsonObject.put("androidID", DeviceUtils.getAndroidID())
            jsonObject.put("imei", "")
            jsonObject.put("oaid", "")
            jsonObject.put("os", "android")
            generateJSParams("deviceInfo", jsonObject, true)
        } catch (e: Exception) {
            Mloger.d("deviceInfo exception:" + e.message.toString())
            generateJSParams("deviceInfo", isSuccess = false)
        }
    }

    /**
     * Builds the reply that many bridge methods send. On success, code defaults to 1 and
     * jsonObject goes under "data". On failure, code defaults to 0 and "msg" is added only when
     * errorMsg is not null. Example: ("voice_stopVoice", isSuccess=false, errorMsg="busy", code=5)
     * gives {"methodName":"voice_stopVoice","code":5,"msg":"busy"}.
     */
    private fun generateJSParams(
        funName: String, jsonObject: JSONObject? = null, isSuccess: Boolean,
        errorMsg: String? = null, code: Int? = null
    ) {
        val returnJson = JSONObject()
        returnJson.put("methodName", funName)
        if (isSuccess) {
            returnJson.put("code", code ?: 1)
            // org.json drops a key when put is given null, so a success with no jsonObject becomes
            // just {"methodName":...,"code":1}.
            returnJson.put("data", jsonObject)
        } else {
            returnJson.put("code", code ?: 0)
            if (errorMsg != null) {
                returnJson.put("msg", errorMsg)
            }
        }
        // 回执数据可能含有token，日志只记录方法名
        Mloger.D("web交互 回执  $funName")
        // Posting here lets callers on any thread use this method. It is also why callers do not
        // need their own main-handler post.
        ThreadUtils.getMainHandler().post {
            state.value = GcWebViewState.NativeResult(returnJson.toString())
        }
    }

    /**
     *
     * 设置h5 的导航栏
     *
     * @param data showNavBar 导航栏状态
     */
    @JavascriptInterface
    fun setNavigationBar(data: String) {
        try {
            val json = JSONObject(data)
            // showNavBar is passed on as an int, not a boolean. A missing key is only logged, and
            // the page gets no reply.
            val showNavBar = json.getInt("showNavBar")
            ThreadUtils.getMainHandler().post { state.value = GcWebViewState.NavigationBar(showNavBar) }
        } catch (e: Exception) {
            Mloger.d("routerPath exception:" + e.message.toString())
        }
    }

    /**
     *
     * 跳转到h5其他界面处理
     *
     * @param data 路由地址 router 路由地址 data 所携带参数
     */
    @JavascriptInterface
    fun routerPath(data: String) {
        try {
            val json = JSONObject(data)
            val router = json.getString("router")
            // "data" must be a JSON object. If it is missing or of another type, the call is only
            // logged and no route event is sent.
            val jsonObject = json.getJSONObject("data")
            ThreadUtils.getMainHandler().post { state.value = GcWebViewState.RouterPath(router, jsonObject) }
        } catch (e: Exception) {
            Mloger.d("routerPath exception:" + e.message)
        }
    }

    /**
     * 弹窗处理
     *
     * @param data type 弹窗类型 message 信息
     */
    @JavascriptInterface
    fun showDialog(data: String) {
        try {
            val json = JSONObject(data)
            // Both type and message are required. Errors are logged and the page gets no reply.
            val type = json.getInt("type")
            val message = json.getString("message")
            ThreadUtils.getMainHandler().post { state.value = GcWebViewState.ShowDialog(type, message) }
        } catch (e: Exception) {
            Mloger.d("dialog exception:" + e.message.toString())
        }
    }

    /**
     *
     * 设置h5 的 导航栏标题
     *
     * @param data
     */
    @JavascriptInterface
    fun setNavigationTitle(data: String) {
        try {
            val json = JSONObject(data)
            val title = json.getString("title")
            ThreadUtils.getMainHandler().post { state.value = (GcWebViewState.NavigationTitle(title)) }
        } catch (e: Exception) {
            Mloger.d("NavigationTitle exception:" + e.message.toString())
        }
    }

    /**
     *
     * 分享页面
     *
     * @param data jsonParams
     */
    @JavascriptInterface
    fun sharePage2QX(data: String) {
        // Every share field is read with opt*, so missing keys become "" or 0 and never fail. Only
        // text that is not JSON is caught, and then no event is sent.
        try {
            val json = JSONObject(data)
            val shareUrl = json.optString("shareUrl")
            val shareTitle = json.optString("shareTitle")
            val shareContent = json.optString("shareContent")
            val shareIcon = json.optString("shareIcon")
            val shareType = json.optInt("shareType")
            val jsonObject = JSONObject()
            val beanShareParams = BeanShareParam()
            beanShareParams.shareUrl = shareUrl
            beanShareParams.shareTitle = shareTitle
            beanShareParams.shareContent = shareContent
            beanShareParams.shareIcon = shareIcon
            beanShareParams.shareType = shareType
            // This reply string travels inside the ShareUrl event rather than as a NativeResult,
            // so the host decides when the page receives it.
            jsonObject.put("methodName", "sharePage2QX")
            jsonObject.put("code", 1)
            ThreadUtils.getMainHandler().post {
                state.value = GcWebViewState.ShareUrl(beanShareParams, jsonObject.toString())
            }
        } catch (e: Exception) {
            Mloger.d("sharePage2QX exception:" + e.message.toString())
        }
    }

    /**
     * app充值
     */
    @JavascriptInterface
    fun getAppRecharge2QX() {
        // The recharge dialog opens on the main thread for whatever activity is on top at that
        // moment, with source rds_active and the fixed argument 1.
        ThreadUtils.getMainHandler().post {
            AroHelper.Mine.walletProvider.showRechargeDialog(
                ActivityUtils.getTopActivity(), RechargeDialogSource.rds_active, 1
            )
        }
        val jsonObject = JSONObject()
        jsonObject.put("methodName", "getAppRecharge2QX")
        jsonObject.put("code", 1)
        // The success reply is posted right after the dialog request and does not wait for the
        // dialog's outcome.
        ThreadUtils.getMainHandler().post {
            state.value = GcWebViewState.NativeResult(jsonObject.toString())
        }
    }

    /**
     * 当前语聊房ID
     */
    @JavascriptInterface
    fun getCurrentRoomId2QX() {
        // chatId is 0 until setChatId or the property setter has run, so the page then gets
        // {"roomId":0}.
        val data = JSONObject()
        data.put("roomId", chatId)
        generateJSParams("getCurrentRoomId2QX", data, true)
    }

    /**
     * 第三方验证回调
     */
    @JavascriptInterface
    fun callAuthPage2QX(data: String) {
        try {
            val json = JSONObject(data)
            // A missing type becomes 0. The reply string is carried inside ThirdAuthPage for the
            // host to send back.
            val optInt = json.optInt("type")
            val jsonObject = JSONObject()
            jsonObject.put("methodName", "callAuthPage2QX")
            jsonObject.put("code", 1)
            ThreadUtils.getMainHandler().post {
                state.value = GcWebViewState.ThirdAuthPage(optInt, jsonObject.toString())
            }
        } catch (e: Exception) {
            Mloger.d("callAuthPage2QX exception:" + e.message.toString())
        }
    }

    /**
     * 保存图片到相册
     */
    @JavascriptInterface
    fun saveImage2QX(data: String) {
        try {
            val json = JSONObject(data)
            // The "image" string is handed to SaveImg without changes. The page is told of success
            // as soon as the event is posted, not after the image has been saved.
            val image = json.getString("image")
            ThreadUtils.getMainHandler().post {
                state.value = GcWebViewState.SaveImg(image)
            }
            val jsonObject = JSONObject()
            jsonObject.put("methodName", "saveImage2QX")
            jsonObject.put("code", 1)
            generateJSParams("saveImage2QX", jsonObject, true)
        } catch (e: Exception) {
            Mloger.e("openWebView2QX exception:" + e.message)
            generateJSParams("saveImage2QX", isSuccess = false)
        }
    }

    /**
     * 分享图片到动态
     */
    @JavascriptInterface
    fun shareMoment2QX(data: String) {
        try {
            val json = JSONObject(data)
            // All four fields are required, and they are read before the coroutine starts. A parse
            // error is caught here and gets code 0 with no msg.
            val pictureWidth = json.getInt("w")
            val pictureHeight = json.getInt("h")
            val pictureUrl = json.getString("image")
            val content = json.getString("content")
            mLaunch {
                val flow = httpFlow {
                    AroHelper.Moment.getMomentProvider()
                        .postMoment(pictureUrl, content, pictureWidth, pictureHeight)
                }
                // Only failures from the request itself reach the page with msg set: the server
                // message is both shown as a toast and sent back as errorMsg.
                next(flow) {
                    if (it.ok) {
                        string(R.string.moment_post_success).toastShort()
                        generateJSParams("shareMoment2QX", null, isSuccess = true)
                    } else {
                        it.msg.toastShort()
                        generateJSParams("shareMoment2QX", null, isSuccess = false, it.msg)
                    }
                }
            }
        } catch (e: Exception) {
            generateJSParams("shareMoment2QX", isSuccess = false)
        }
    }

    /**
     * 跳转房间
     */
    @JavascriptInterface
    fun goRoomDetail2QX(data: String) {
        try {
            val json = JSONObject(data)
            // roomId must be a long and roomType an int. Success is reported once the GoVoiceRoom
            // event is posted.
            val roomId = json.getLong("roomId")
            val roomType = json.getInt("roomType")
            ThreadUtils.getMainHandler().post {
                state.value = GcWebViewState.GoVoiceRoom(roomId, roomType)
            }
            generateJSParams("goRoomDetail2QX", isSuccess = true)
        } catch (e: Exception) {
            generateJSParams("goRoomDetail2QX", isSuccess = false)
        }
    }

    /**
     * 获取支付参数
     */
    @JavascriptInterface
    fun getAppPayParams2QX() {
        try {
            val jsonObject = JSONObject()
            // These keys come from payParam, which the host must set before the page calls this
            // method.
            jsonObject.put("frontPage", payParam?.frontPage)
            jsonObject.put("productID", payParam?.productId)
            jsonObject.put("channel", payParam?.channel)
            jsonObject.put("payType", PAY_SCENE.parseInt(payParam?.payScene))
            jsonObject.put("price", payParam?.price)
            jsonObject.put("language", LanguageHelper.getNowLanguage()?.language)
            jsonObject.put(
                "currency", GlobalConfig.instance.getCurrentCountry(userInfo?.countryCode)?.currency
            )
            jsonObject.put("payMethods", payParam?.payType)
            jsonObject.put("country", payParam?.country)
            // This local val hides the userInfo field for the rest of the method.
            val userInfo = UserInfoUtils.instance.userInfo
            userInfo?.let {
                jsonObject.put("email", it.email?.ifEmpty { it.gccPayEmail })
            }
            generateJSParams("getAppPayParams2QX", jsonObject, true)
        } catch (e: Exception) {
            Mloger.d("appInfo exception:" + e.message)
            generateJSParams("getAppPayParams2QX", isSuccess = false)
        }
    }

    /**
     * 支付回执
     */
    @JavascriptInterface
    fun setPayResponse2QX(data: String) {
        try {
            val json = JSONObject(data)
            // The page's payment code, or 0 when missing, is passed to the host through
            // CheckoutPayResult. The page gets no reply.
            val optInt = json.optInt("code")
            val jsonObject = JSONObject()
            jsonObject.put("methodName", "setPayResponse2QX")
            jsonObject.put("code", 1)
            ThreadUtils.getMainHandler().post {
                state.value = GcWebViewState.CheckoutPayResult(optInt)
            }
            Mloger.d("pay h5 response $optInt")
        } catch (e: Exception) {
            Mloger.d("setPayResponse2QX exception:" + e.message.toString())
        }
    }

    /**
     * 外部浏览器打开
     */
    @JavascriptInterface
    fun openExternalBrowser2QX(data: String) {
        try {
            val json = JSONObject(data)
            // A missing url becomes "", and that empty string is still posted to the host.
            val url = json.optString("url")
            val jsonObject = JSONObject()
            jsonObject.put("methodName", "openExternalBrowser2QX")
            jsonObject.put("code", 1)
            ThreadUtils.getMainHandler().post {
                state.value = GcWebViewState.OpenExternalBrowserResult(url)
            }
            Mloger.d("open browser response $url")
        } catch (e: Exception) {
            Mloger.d("openExternalBrowser2QX exception:" + e.message.toString())
        }
    }

    /**
     * Holds the last value passed to setStopOrResumeRTCClient. It stays null until the first call,
     * and onPause reads it to decide whether the RTC client must be restored.
     */
    private var isRtcEnable: Boolean? = null

    @JavascriptInterface
    fun controlClientRTC2QX(data: String) {
        try {
            val json = JSONObject(data)
            // optBoolean gives false when "enable" is absent, so {} leads to
            // setStopOrResumeRTCClient(true).
            val enable = json.optBoolean("enable")
            // The flag is inverted before being stored. Example: {"enable":false} passes true and
            // sets isRtcEnable to true, so a later onPause will call
            // setStopOrResumeRTCClient(false).
            setStopOrResumeRTCClient(!enable)
            generateJSParams("controlClientRTC2QX", isSuccess = true)
            Mloger.d("set client rtc $enable")
        } catch (e: Exception) {
            Mloger.d("controlClientRTC2QX exception:" + e.message.toString())
        }
    }

    /**
     * Created on first use. Every voice method and the socket observer share this one instance, so
     * its voiceType shows which audio action is in progress.
     */
    private val webAudio: WebVoiceUtils by lazy { WebVoiceUtils() }

    @JavascriptInterface
    fun voice_startRecord() {
        // On success, sets the RTC flag to true while recording and replies with no data. On
        // failure, the page gets the helper's code and message, and the RTC flag is not changed.
        webAudio.startRecord(object : IWebCallBack {
            override fun onSuss() {
                setStopOrResumeRTCClient(true)
                generateJSParams("voice_startRecord", isSuccess = true)
            }

            override fun onSuss(json: JSONObject) {

            }

            override fun onFail(errCode: Int, errMsg: String?) {
                generateJSParams("voice_startRecord", isSuccess = false, errorMsg = errMsg, code = errCode)
            }
        })
    }

    @JavascriptInterface
    fun voice_stopRecord() {
        // Success carries the recording result as data and resets the RTC flag to false. Failure
        // also resets it, so the RTC state is restored either way.
        webAudio.stopRecord(object : IWebCallBack {
            override fun onSuss(json: JSONObject) {
                Mloger.D("===============$json")
                setStopOrResumeRTCClient(false)
                generateJSParams("voice_stopRecord", json, isSuccess = true)
            }

            override fun onSuss() {

            }

            override fun onFail(errCode: Int, errMsg: String?) {
                setStopOrResumeRTCClient(false)
                generateJSParams("voice_stopRecord", isSuccess = false, errorMsg = errMsg, code = errCode)
            }
        })
    }

    @JavascriptInterface
    fun voice_playVoice(data: String) {
        Mloger.D("===================================================voice_playVoice===$data")
        // onSuss() marks the start of playback, sets the flag to true and replies. onSuss(json)
        // only resets the flag to false and sends nothing to the page.
        webAudio.playVoice(data, object : IWebCallBack {
            override fun onSuss() {
                setStopOrResumeRTCClient(true)
                generateJSParams("voice_playVoice", isSuccess = true)
            }

            override fun onSuss(json: JSONObject) {
                setStopOrResumeRTCClient(false)
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                setStopOrResumeRTCClient(false)
                generateJSParams("voice_playVoice", isSuccess = false, errorMsg = errMsg, code = errCode)
            }
        })
    }

    @JavascriptInterface
    fun voice_stopVoice() {
        // Both outcomes reset the RTC flag to false before replying.
        webAudio.stopVoice(object : IWebCallBack {
            override fun onSuss() {
                setStopOrResumeRTCClient(false)
                generateJSParams("voice_stopVoice", isSuccess = true)
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                setStopOrResumeRTCClient(false)
                generateJSParams("voice_stopVoice", isSuccess = false, errorMsg = errMsg, code = errCode)
            }
        })
    }

    /**
     * Every change to the RTC client from this model goes through here, so isRtcEnable always
     * matches the last request sent to ProHelper.dating.
     */
    fun setStopOrResumeRTCClient(enable: Boolean) {
        isRtcEnable = enable
        ProHelper.dating.stopOrResumeRTCClient(enable)
    }

    @JavascriptInterface
    fun voice_uploadVoice(data: String) {
        // Upload does not touch the RTC flag. On success, the helper's JSON becomes the reply
        // data.
        webAudio.uploadVoice(data, object : IWebCallBack {
            override fun onSuss(json: JSONObject) {
                generateJSParams("voice_uploadVoice", json, isSuccess = true)
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                generateJSParams("voice_uploadVoice", isSuccess = false, errorMsg = errMsg, code = errCode)
            }

            override fun onSuss() {
            }
        })
    }

    // 长连接断开时中止正在进行的录音(1)或播放(2)
    private val socketConnectObserver = Observer<MSocketConnectState> {
        // Other connection states are ignored. The reply is sent under the name of the action that
        // started it, so the page's pending call for that action receives code
        // ERROR_CODE_TYPE_NET.
        if (it == MSocketConnectState.NO_CONNECT) {
            when (webAudio.voiceType) {
                1 -> {
                    webAudio.reset()
                    generateJSParams(
                        "voice_startRecord", isSuccess = false, errorMsg = null, code = OpenCons.ERROR_CODE_TYPE_NET
                    )
                }
                2 -> {
                    webAudio.reset()
                    generateJSParams(
                        "voice_playVoice",
                        isSuccess = false,
                        errorMsg = null,
                        code = OpenCons.ERROR_CODE_TYPE_NET
                    )
                }
            }
        }
    }

    /**
     * observeForever is not tied to a lifecycle, so this registration stays until onCleared
     * removes it. Initializers run in the order they are written, which is why this block comes
     * after the observer's declaration.
     */
    init {
        EventHelper.socketConnectEvent.observeForever(socketConnectObserver)
    }

    override fun onCleared() {
        super.onCleared()
        EventHelper.socketConnectEvent.removeObserver(socketConnectObserver)
    }

    /**
     * Must be called by the host when the page pauses. It restores the RTC client if the last
     * request set the flag to true, and ends any recording (type 1) or playback (type 2) with code
     * ERROR_CODE_TYPE_STOP.
     */
    fun onPause() {
        Mloger.D("======================================================onPause")
        if (isRtcEnable == true) {
            Mloger.d("webview onPause 当前rtc通道需要恢复")
            setStopOrResumeRTCClient(false)
        }
        // reset() runs before the reply is built, so the audio helper is idle by the time the page
        // learns the action stopped.
        when (webAudio.voiceType) {
            1 -> {
                webAudio.reset()
                generateJSParams("voice_startRecord", isSuccess = false, errorMsg = null, code = OpenCons.ERROR_CODE_TYPE_STOP)
            }
            2 -> {
                webAudio.reset()
                generateJSParams("voice_playVoice", isSuccess = false, errorMsg = null, code = OpenCons.ERROR_CODE_TYPE_STOP)
            }
        }
    }

    /**
     * Each subclass is either a command for the host screen or a carrier for a reply string.
     * NativeResult, ShareUrl and ThirdAuthPage hold replies that the host must pass back to the
     * page.
     */
    sealed class GcWebViewState : BaseViewState() {
        object Init : GcWebViewState()
        class OpenWebView(val url: String) : GcWebViewState()
        class FullScreen(val isFullScreen: Boolean) : GcWebViewState()
        class NativeResult(val data: String) : GcWebViewState()
        object Back : GcWebViewState()
        object ReloadWeb : GcWebViewState()
        class NavigationBar(val isShow: Int) : GcWebViewState()
        class RouterPath(val path: String, val obj: JSONObject?) : GcWebViewState()
        class ShowDialog(val type: Int, val message: String) : GcWebViewState()
        class NavigationTitle(val title: String) : GcWebViewState()
        class InterceptBack(val intercept: Int) : GcWebViewState()
        class ShareUrl(val shareParam: BeanShareParam, val resposnse: String) : GcWebViewState()
        class ThirdAuthPage(val type: Int, val response: String) : GcWebViewState()
        class SaveImg(val imgBase64: String) : GcWebViewState()
        class OpenExternalBrowserResult(val url: String) : GcWebViewState()
        /**
         * The constructor takes the type first and the id second, and playPrizeAnimation2QX passes
         * them in that order.
         */
        class PlayPrizeAnimation(val type: Int, val animId: Long) : GcWebViewState()
        class LoadingShow(val show: Boolean) : GcWebViewState()

        class CheckoutPayResult(val type: Int) : GcWebViewState()
        class GoVoiceRoom(val roomId: Long, val type: Int) : GcWebViewState()
        object WebClose : GcWebViewState()
        object WebHide : GcWebViewState()
    }

    /**
     * The event goes through postValue, so it may be merged with other pending postValue calls and
     * only the newest one delivered. The reply goes through the main handler.
     */
    @JavascriptInterface
    fun playPrizeAnimation2QX(data: String) {
        try {
            val json = JSONObject(data)
            val animationId = json.getLong("animationId")
            val animationType = json.getInt("animationType")
            state.postValue(GcWebViewState.PlayPrizeAnimation(animationType, animationId))
            generateJSParams("playPrizeAnimation2QX", isSuccess = true)
        } catch (e: Exception) {
            generateJSParams("playPrizeAnimation2QX", isSuccess = false)
        }
    }

    /**
     * show must be a boolean. A parse error sends a failure reply and no LoadingShow event.
     */
    @JavascriptInterface
    fun getLoadingToast(data: String) {
        try {
            val json = JSONObject(data)
            val show = json.getBoolean("show")
            state.postValue(GcWebViewState.LoadingShow(show))
            generateJSParams("getLoadingToast", isSuccess = true)
        } catch (e: Exception) {
            generateJSParams("getLoadingToast", isSuccess = false)
        }
    }
}
