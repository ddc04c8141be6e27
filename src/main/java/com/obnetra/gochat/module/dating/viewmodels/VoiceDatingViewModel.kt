/*
 * Loads paged room lists, banners, wealth rankings and PK rooms through DatingRepository, and
 * answers calls from an embedded H5 page. Each fetch wraps its repository call in httpFlow and
 * hands the single emitted response to a matching handle function. The list fetches also pass
 * their refresh flag to that handler. The bridge methods parse a JSON string argument, do a native
 * action or gather user and device data, and then reply through generateJSParams. That reply, and
 * any navigation state, is posted to the main thread before it is written to viewState, because
 * JavascriptInterface calls arrive on a WebView background thread.
 */
package com.obnetra.gochat.module.dating.viewmodels

import android.webkit.JavascriptInterface

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoom
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.webview.GcWebViewTrackUtils
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.mLaunch
import com.tencent.mars.xlog.Mloger

import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class VoiceDatingViewModel : StateViewModel<VoiceDatingViewState>() {
    private var countryIndex = 0L
    /**
     * Page cursors sent with size to the repository; a refresh sets the matching one to 0 before
     * the request launches.
     */
    var followIndex = 0L
    var hotIndex = 0L
    var recentIndex = 0L

    override val viewState = MutableLiveData<VoiceDatingViewState>()

    /**
     * Page size passed with every paged room-list request.
     */
    var size = 20L

    var isFirstGetRecent: Boolean = true
    var isFirstGetFollow: Boolean = true
    var isFirstGetHot: Boolean = true
    private var isFirstGetCountry: Boolean = true
    var recentListArray = arrayListOf<CountryRoom>()
    var followListArray = arrayListOf<CountryRoom>()
    var hotListArray = arrayListOf<CountryRoom>()
    private var countryListArray = arrayListOf<CountryRoom>()

    /**
     * Runs block on the single result of a request flow.
     */
    private suspend fun <T> next(flow: Flow<T>, block: T.() -> Unit) {
        // The single emitted value becomes the block's receiver, so callers refer to the response
        // as this.
        flow.next { it.block() }
    }

    fun getRecentRoomList(isRefresh: Boolean) {
        // The reset runs before launch, so the coroutine reads index 0 for a refresh.
        if (isRefresh)
            recentIndex = 0
        viewModelScope.launch {
            val result = httpFlow {
                DatingRepository.fetchRecentRoomList(
                    recentIndex, size
                )
            }
            // The recent handler takes the response first and the flag second; the follow and hot
            // handlers take the flag first.
            next(result) {
                handleRecentRoomResult(this, isRefresh)
            }
        }
    }

    fun getFollowRoomList(isRefresh: Boolean) {
        if (isRefresh)
            followIndex = 0
        viewModelScope.launch {
            val result = httpFlow {
                DatingRepository.fetchFollowRoomList(
                    followIndex, size
                )
            }
            next(result) {
                handleFollowRoomListResult(isRefresh, this)
            }
        }
    }

    fun getHotRoomList(isRefresh: Boolean) {
        if (isRefresh)
            hotIndex = 0
        viewModelScope.launch {
            val result = httpFlow { DatingRepository.fetchHotRoomList(hotIndex, size) }
            next(result) {
                handleHotRoomListResult(isRefresh, this)
            }
        }
    }

    fun getMyRoomInfo(ownerId: Long) {
        viewModelScope.launch {
            // Unlike the other fetches, this calls loadMyRoomInfo directly without httpFlow and
            // passes its return value straight to the handler.
            handleMyRoomInfoResult(DatingRepository.loadMyRoomInfo(ownerId))
        }
    }

    fun getBanner() {
        viewModelScope.launch {
            val result = httpFlow {
                DatingRepository.fetchBanner()
            }
            next(result) {
                // The qualified this is needed because, inside the block, this is the banner
                // response.
                handleBannerResult(this@VoiceDatingViewModel, this)
            }
        }
    }

    fun getExploreBanner() {
        viewModelScope.launch {
            val result = httpFlow {
                DatingRepository.fetchExploreBanner()
            }
            next(result) {
                handleExploreBannerResult(this@VoiceDatingViewModel, this)
            }
        }
    }

    fun getWealthTopThree() {
        viewModelScope.launch {
            val result = httpFlow {
                DatingRepository.fetchWealthTopThree()
            }
            next(result) {
                handleWealthTopThreeResult(this)
            }
        }
    }

    fun getPKRoom() {
        viewModelScope.launch {
            val result = httpFlow {
                DatingRepository.fetchPKRoom()
            }
            next(result) {
                handlePkRoomResult(this)
            }
        }
    }

    // H5页面点击事件埋点
    @JavascriptInterface
    fun pageEventTracking2QX(data: String) {
        // Expects {"actionId":..., "params":{"btnName":...}}; malformed JSON or a missing key
        // throws JSONException and produces a code 0 reply.
        try {
            val jsonObject = JSONObject(data)
            val actionId = jsonObject.getString("actionId")
            val dataObject = jsonObject.getJSONObject("params")
            val btnName = dataObject.getString("btnName")
            // 点击事件
            GcWebViewTrackUtils.clickTracker(actionId, btnName, "cell_name")
            // This object becomes the data field of the envelope, so the page sees methodName and
            // code both outside and inside data.
            val result = JSONObject().apply {
                put("methodName", "pageEventTracking2QX")
                put("code", 1)
            }
            // Send result to js caller in success mode.
            generateJSParams("pageEventTracking2QX", result, true)
        } catch (e: Exception) {
            Mloger.e("routerPath exception:${e.message}")
            // Send result to js caller in fail mode.
            generateJSParams("pageEventTracking2QX", null, false)
        }
    }

    // 获取用户信息
    @JavascriptInterface
    fun getUserInfo2QX(params: String) {
        try {
            val jsonObject = JSONObject(params)
            // getBoolean throws if requireToken is absent. When it is true, nothing is sent here,
            // and the reply depends on the JWT request started by createHttpJwt.
            val requireToken = jsonObject.getBoolean("requireToken")
            if (!requireToken) {
                val data = JSONObject()
                data.apply {
                    val userInfo = UserInfoUtils.getInstance().userInfo
                    // With no logged-in user, the page still gets a success reply, but data is an
                    // empty object.
                    if (userInfo != null) {
                        put("verifyToken", UserInfoUtils.getInstance().authKey)
                        put("userAccount", userInfo.account)
                        put("userPhone", userInfo.phone)
                        put("userGender", userInfo.gender)
                        put("userId", userInfo.id)
                        // The single-argument encode uses the platform default charset and turns
                        // spaces into '+'.
                        put("userName", URLEncoder.encode(userInfo.nickname))
                        put("userAvatar", userInfo.avatar)
                        // userPrettyAccount is added only when it is non-empty.
                        if (!userInfo.prettyAccount.isNullOrEmpty()) {
                            put("userPrettyAccount", userInfo.prettyAccount)
                        }
                    }
                }
                generateJSParams("getUserInfo2QX", data, true)
            } else {
                createHttpJwt()
            }
        } catch (e: Exception) {
            Mloger.d("userInfo exception:${e.message}")
            generateJSParams("getUserInfo2QX", null, false)
        }
    }

    // 跳转用户资料页
    @JavascriptInterface
    fun goUserDetail2QX(data: String) {
        try {
            val jsonObject = JSONObject(data)
            // getLong also accepts a numeric string. Navigation starts before the reply, so if it
            // throws, the page receives code 0.
            val keyUid = jsonObject.getLong("userId")
            AroHelper.Mine.goPersonalDetail(keyUid)
            val result = JSONObject().apply {
                put("methodName", "goUserDetail2QX")
                put("code", 1)
            }
            generateJSParams("goUserDetail2QX", result, true)
        } catch (e: Exception) {
            Mloger.e("goUserDetail2QX exception:${e.message}")
            // Send result to js caller in fail mode.
            generateJSParams("goUserDetail2QX", null, false)
        }
    }

    // 获取APP信息
    @JavascriptInterface
    fun getAppInfo2QX() {
        try {
            val data = JSONObject().apply {
                // Bar heights are converted from pixels to dp so the page can lay out in CSS
                // units; for example, 72px at density 3 gives 24.
                put(
                    "appNavBarHeight",
                    SizeUtils.px2dp(BarUtils.getStatusBarHeight().toFloat()).toInt()
                )
                put(
                    "appBottomBarHeight",
                    SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat()).toInt()
                )
                put("appVersion", AppUtils.getAppVersionCode())
                put("appDeviceInfo", "")
                // appEnv carries the audit-environment flag from GlobalConfig.
                put("appEnv", GlobalConfig.getInstance().isAuditEnv)
            }
            generateJSParams(
                "getAppInfo2QX", data, true
            )

        } catch (e: Exception) {
            Mloger.d("appInfo exception:${e.message}")
            generateJSParams(
                "getAppInfo2QX", null, false
            )
        }
    }

    // 设置电视墙是否显示
    @JavascriptInterface
    fun showTvWall2QX(data: String) {
        try {
            val jsonObject = JSONObject(data)
            val show = jsonObject.getBoolean("show")
            // showTvWall runs later on the main dispatcher, so the success reply below is sent
            // before the wall actually changes.
            mLaunch {
                withContext(Dispatchers.Main) {
                    showTvWall(show)
                }
            }
            val result = JSONObject().apply {
                put("methodName", "showTvWall2QX")
                put("code", 1)
            }
            generateJSParams("showTvWall2QX", result, true)
        } catch (e: Exception) {
            Mloger.e("showTvWall2QX exception:${e.message}")
            // Send result to js caller in fail mode.
            generateJSParams("showTvWall2QX", null, false)
        }
    }

    // 网络接口鉴权
    @JavascriptInterface
    fun getHttpAuthToken2QX() {
        // No generateJSParams reply is sent here; the response goes only to
        // handleHttpAuthTokenResult.
        launch() {
            val result = httpFlow {
                DatingRepository.fetchHttpAuthToken()
            }
            next(result) {
                handleHttpAuthTokenResult(this)
            }
        }
    }

    // 网络接口鉴权 返回给Js data数据
    private fun createHttpJwt() {
        // Started when getUserInfo2QX is called with requireToken true; the JWT result and this
        // view model go to handleHttpJwtResult.
        launch() {
            val result = httpFlow {
                DatingRepository.fetchHttpJwt()
            }
            next(result) {
                handleHttpJwtResult(this@VoiceDatingViewModel, this)
            }
        }
    }

    // 唤起APP内页面
    @JavascriptInterface
    fun openWebView2QX(data: String) {
        try {
            val jsonObject = JSONObject(data)
            val uri = jsonObject.getString("url")
            // post is asynchronous, so the success reply may reach the page before the OpenWebView
            // state is delivered.
            ThreadUtils.getMainHandler().post {
                this@VoiceDatingViewModel.viewState.value = VoiceDatingViewState.OpenWebView(uri)
            }
            val result = JSONObject().apply {
                put("methodName", "openWebView2QX")
                put("code", 1)
            }
            // Send result to js caller in success mode.
            generateJSParams("openWebView2QX", result, true)
        } catch (e: Exception) {
            Mloger.e("openWebView2QX exception:${e.message}")
            // Send result to js caller in fail mode.
            generateJSParams("openWebView2QX", null, false)
        }
    }

    // 全屏
    @JavascriptInterface
    fun setAppFullScreen2QX(data: String) {
        try {
            // The data argument is never parsed, so any input, even malformed, gets a code 1
            // reply.
            val result = JSONObject().apply {
                put("methodName", "setAppFullScreen2QX")
                put("code", 1)
            }
            generateJSParams("setAppFullScreen2QX", result, true)
        } catch (e: Exception) {
            Mloger.e("routerPath exception:${e.message}")
            // Send result to js caller in fail mode.
            generateJSParams("setAppFullScreen2QX", null, false)
        }
    }

    // 获取动画JSON
    @JavascriptInterface
    fun getAnimationJSON2QX(data: String) {
        // The package-level function of the same name is fully qualified to make clear it is not
        // this member; it receives this view model and the raw JSON string.
        mLaunch {
            com.obnetra.gochat.module.dating.viewmodels.getAnimationJSON2QX(this@VoiceDatingViewModel, data)
        }
    }

    // 保存图片
    @JavascriptInterface
    fun saveImage2QX(data: String) {
        try {
            val jsonObject = JSONObject(data)
            // Reads the "image" key; the view layer receives it through the SaveImg state.
            val uri = jsonObject.getString("image")
            ThreadUtils.getMainHandler().post {
                this@VoiceDatingViewModel.viewState.value = VoiceDatingViewState.SaveImg(uri)
            }
            val result = JSONObject().apply {
                put("methodName", "saveImage2QX")
                put("code", 1)
            }
            // Send result to js caller in success mode.
            generateJSParams("saveImage2QX", result, true)
        } catch (e: Exception) {
            Mloger.e("openWebView2QX exception:${e.message}")
            // Send result to js caller in fail mode.
            generateJSParams("saveImage2QX", null, false)
        }
    }

    /**
     * Builds the envelope the page receives. Success gives {methodName, code:1, data}. Because
     * org.json's put with a null value drops the key, a null jsonObject leaves data out. Failure
     * gives {methodName, code:0} plus msg only when errorMsg is non-null. For example,
     * ("saveImage2QX", null, false) yields {"methodName":"saveImage2QX","code":0}.
     */
    internal fun generateJSParams(
        funName: String, jsonObject: JSONObject? = null, isSuccess: Boolean, errorMsg: String? = null
    ) {
        val params = if (isSuccess) {
            JSONObject().apply {
                put("methodName", funName)
                put("code", 1)
                put("data", jsonObject)
            }
        } else {
            JSONObject().apply {
                put("methodName", funName)
                put("code", 0)
                errorMsg?.let { put("msg", errorMsg) }
            }
        }
        // LiveData.value may only be set on the main thread, and bridge methods run elsewhere, so
        // the serialized envelope is posted through the main Handler.
        ThreadUtils.getMainHandler().post {
            this@VoiceDatingViewModel.viewState.value = VoiceDatingViewState.NativeResult(params.toString())
        }
    }
}
