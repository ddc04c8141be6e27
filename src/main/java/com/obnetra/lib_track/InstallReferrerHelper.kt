/*
 * Tracking setup starts in a coroutine on mMain after a 300 ms delay. On the Google channel it
 * creates a GoogleInstallReferrer, initialises it and connects it to the store. On any other
 * channel it turns tracking off in TrackCacheUtils. checkTrackEnable forwards its callback to the
 * client that setup creates.
 */
package com.obnetra.lib_track

import android.content.Context

import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.lib_track.base.AbsInstallReference
import com.obnetra.lib_track.google.GoogleInstallReferrer
import com.obnetra.lib_track.utils.ChannelUtils
import com.obnetra.lib_track.utils.TrackCacheUtils

import kotlinx.coroutines.delay

object InstallReferrerHelper {

    /**
     * Stays null on non-Google channels and until the delayed setup runs, so checkTrackEnable does
     * nothing then and its callback is never invoked.
     */
    private var installReferrerClient: AbsInstallReference? = null

    fun initReferrerClient(context: Context, callback: ((isSuccess: Boolean, url: String) -> Unit)?) {
        mLaunch(mMain) {
            delay(300)
            if (ChannelUtils.isChannelGoogle()) {
                installReferrerClient = GoogleInstallReferrer()
                // initReferrerClient is called before connectToStore on the same instance, and
                // connectToStore receives the caller's callback.
                installReferrerClient?.initReferrerClient(context)
                installReferrerClient?.connectToStore(callback)
            } else {
                TrackCacheUtils.trackEnable = false
            }
        }
    }

    fun checkTrackEnable(callback: ((enable: Boolean, webUrlIsChange: Boolean) -> Unit)?) {
        installReferrerClient?.checkTrackEnable(callback)
    }
}
