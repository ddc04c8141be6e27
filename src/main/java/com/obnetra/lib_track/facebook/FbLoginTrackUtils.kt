/*
 * Builds Facebook event bundles for the install, registration and profile-completion moments and
 * sends them through FacebookTrackHelper, so each one is dropped while tracking is disabled. The
 * install event takes the device ID from its caller; the other two read it from
 * TrackHelper.getGoogleId().
 */
package com.obnetra.lib_track.facebook

import android.os.Bundle

import com.obnetra.lib_track.TrackHelper

/**
 * 注册 登录相关埋点
 */
object FbLoginTrackUtils {

    private const val EVENT_APP_REGISTER = "hl_app_register"
    private const val EVENT_APP_INSTALL = "hl_app_install"
    private const val EVENT_FILL_INFORMATION = "hl_app_fillinformation"

    fun onAppInstallEvent(gaid: String) {
        val bundle = Bundle()
        bundle.putString("deviceId", gaid)
        FacebookTrackHelper.trackerAction(EVENT_APP_INSTALL, bundle)
    }

    //注册成功回调
    fun onAppRegisterEvent(userId: Long) {
        val bundle = Bundle()
        bundle.putString("uid", userId.toString())
        bundle.putString("deviceId", TrackHelper.getGoogleId())
        bundle.putString("fb_currency", "USD")
        // The same bundle goes out twice, once under the custom name and once under
        // fb_mobile_complete_registration, each with a sum value of 0.0 because registration
        // carries no amount.
        FacebookTrackHelper.trackerAction(EVENT_APP_REGISTER, 0.0, bundle)
        FacebookTrackHelper.trackerAction("fb_mobile_complete_registration", 0.0, bundle)
    }
    //填写用户信息成功回调
    fun onAppFillInformation(userId: Long) {
        val bundle = Bundle()
        bundle.putString("uid", userId.toString())
        bundle.putString("deviceId", TrackHelper.getGoogleId())
        FacebookTrackHelper.trackerAction(EVENT_FILL_INFORMATION, bundle)
    }


}
