/*
 * Sets up AppsFlyer attribution and passes the customer user id to it. init first registers a
 * conversion listener that derives MEDIA_SOURCE from conversion data and logs the other
 * attribution results. It then starts tracking with a listener that logs either the AppsFlyer UID
 * or the error.
 */
package com.obnetra.gochat.lib.common.utils

import android.app.Application
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.tencent.mars.xlog.Mloger

object AppsFlyerHelper {

    private const val KEY = "YOUR_APPSFLYER_DEV_KEY"
    /**
     * Stays empty until conversion data arrives, and is replaced on each successful conversion
     * callback.
     */
    var MEDIA_SOURCE = ""

    fun init(application: Application) {
        AppsFlyerLib.getInstance().setDebugLog(false)
        //监听回调事件。
        AppsFlyerLib.getInstance().init(KEY, object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
                Mloger.d("AppsFlyer onConversionDataSuccess: $conversionData ")
                conversionData?.let {
                    // For example, media_source=abc with agency=xyz gives abc&xyz, and without
                    // agency it gives abc. Without media_source the result is empty even when
                    // agency is present.
                    MEDIA_SOURCE =
                        if (conversionData["media_source"] != null)
                            conversionData["media_source"].toString() + if (conversionData["agency"] != null) "&" + conversionData["agency"] else ""
                        else ""
                    Mloger.d("AppsFlyer media_source = $MEDIA_SOURCE")
                }
            }

            override fun onConversionDataFail(error: String?) {
                Mloger.e("AppsFlyer error onConversionDataFail :  $error")
            }

            override fun onAppOpenAttribution(result: MutableMap<String, String>?) {
                Mloger.d("AppsFlyer onAppOpenAttribution: $result")
            }

            override fun onAttributionFailure(error: String?) {
                Mloger.e("AppsFlyer error onAttributionFailure :  $error")
            }
        }, application)

        //开始统计。
        AppsFlyerLib.getInstance().start(application, KEY, object : AppsFlyerRequestListener {
            override fun onSuccess() {
                Mloger.d(
                    "AppsFlyer onSuccess appsFlyerUID=" + AppsFlyerLib.getInstance()
                        .getAppsFlyerUID(application)
                )
            }

            override fun onError(errorCode: Int, errorDesc: String) {
                Mloger.d("AppsFlyer onError Error code: $errorCode\nError description: $errorDesc")
            }
        })
    }

    /**
     * Forwards the id unchanged to the SDK as the customer user id.
     */
    fun setUserId(id: String) {
        AppsFlyerLib.getInstance().setCustomerUserId(id)
    }

}
