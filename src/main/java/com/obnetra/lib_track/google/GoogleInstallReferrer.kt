/*
 * Reads Google Play install-referrer data and asks the server whether tracking is allowed.
 * initReferrerClient must run first, because connectToStore does nothing while the client is null.
 * A successful connection fills the json field with the referrer details and the Google ID, then
 * hands that JSON to the callback. checkTrackEnable sends the JSON, or an empty string if no
 * referrer was read, and stores the server's answer in TrackCacheUtils.isTrackEnable, which
 * FacebookTrackHelper checks before sending events. Call order therefore matters: checking before
 * the referrer arrives posts empty data.
 */
package com.obnetra.lib_track.google

import android.content.Context

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.lib_track.TrackHelper
import com.obnetra.lib_track.base.AbsInstallReference
import com.obnetra.lib_track.http.TrackSocketApi
import com.obnetra.lib_track.utils.TrackCacheUtils
import com.tencent.mars.xlog.Mloger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

class GoogleInstallReferrer : AbsInstallReference() {
    private val tag: String = "GoogleInstallReferrer"
    private var referrerClient: InstallReferrerClient? = null
    /**
     * Shared between connectToStore, which fills it, and checkTrackEnable, which sends it; it
     * stays null until a connection returns OK.
     */
    private var json: JSONObject? = null

    override fun initReferrerClient(context: Context) {
        referrerClient = InstallReferrerClient.newBuilder(context).build()
    }

    override fun connectToStore(callback: ((Boolean, String) -> Unit)?) {
        // With no prior initReferrerClient this whole block is skipped, so the callback never
        // fires.
        referrerClient?.apply {
            startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    Mloger.d("$tag onInstallReferrerSetupFinished,code=$responseCode")
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> // Connection established.
                            try {
                                // Each OK result builds a fresh object that replaces any earlier
                                // one.
                                json = JSONObject()
                                // Nota: ReferrerDetails 中包含:
                                // Install referrer
                                val response = this@apply.installReferrer
                                val referrerUrl = response.installReferrer
                                json?.put("referrerUrl", referrerUrl)
                                // The timestamps are in seconds, and the keys sent differ from the
                                // library's names; for example, installBeginTimestampSeconds is
                                // sent as appInstallTime.
                                json?.put("referrerClickTime", response.referrerClickTimestampSeconds)
                                json?.put("appInstallTime", response.installBeginTimestampSeconds)
                                json?.put("appServerTime", response.referrerClickTimestampServerSeconds)
                                json?.put("installVersion", response.installVersion)
                                json?.put(
                                    "instantExperienceLaunched",
                                    response.googlePlayInstantParam
                                )
                                json?.put("gaid", TrackHelper.getGoogleId())
                                // The callback runs only on this path; exceptions and the other
                                // handled codes end the connection without calling it, so callers
                                // never receive a false result.
                                callback?.invoke(true, json?.toString() ?: "")
                                this@apply.endConnection()
                            } catch (e: Exception) {
                                Mloger.e("$tag 无法连接Google Play应用商店")
                                this@apply.endConnection()
                            }

                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            // API not available on the current Play Store app.
                            Mloger.e("$tag 当前play store应用程序上没有api")
                            this@apply.endConnection()
                        }

                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            // Connection couldn't be established.
                            Mloger.e("$tag 无法建立与play store的连接")
                            this@apply.endConnection()
                        }
                    }
                }

                // Only logged, with no reconnect attempt; each handled setup code has already
                // ended the connection.
                override fun onInstallReferrerServiceDisconnected() {
                    Mloger.d("$tag onInstallReferrerServiceDisconnected play store")
                }
            })
        }
    }



    override fun checkTrackEnable(callback: ((Boolean, Boolean) -> Unit)?) {
        //请求是否允许track
        mLaunch {
            // Sends whatever json holds at this moment, so this call belongs after a successful
            // connectToStore; otherwise the body is an empty string.
            val result = TrackSocketApi.checkTrackEnable(json?.toString() ?: "")
            // Returns to the main thread before updating the flag and invoking the callback.
            withContext(Dispatchers.Main) {
                // A failed request leaves isTrackEnable unchanged and never calls the callback. On
                // success the first callback argument is always true and the second carries the
                // server's report, with a missing data or report counted as false.
                if (result.ok) {
                    if (result.data?.report == true) {
                        Mloger.d("track true")
                        TrackCacheUtils.isTrackEnable = true
                        callback?.invoke(true, true)
                    } else {
                        Mloger.d("track false")
                        TrackCacheUtils.isTrackEnable =  false
                        callback?.invoke(true, false)
                    }
                    Mloger.d("track isEnable = ${TrackCacheUtils.isTrackEnable}")
                }
            }
        }

    }

}
