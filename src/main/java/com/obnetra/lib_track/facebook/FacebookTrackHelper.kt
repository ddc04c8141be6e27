/*
 * Gate in front of the shared FacebookTrack: each call first reads the cached track-enable flag
 * and drops the event when it is false, then forwards to TrackHelper.getFacebookTrack(), whose
 * result may also be null.
 */
package com.obnetra.lib_track.facebook

import android.os.Bundle

import com.obnetra.lib_track.TrackHelper
import com.obnetra.lib_track.utils.TrackCacheUtils

object FacebookTrackHelper {

    fun trackerAction(eventName: String, params: Bundle) {
        if (!canTrack()) {
            return
        }
        TrackHelper.getFacebookTrack()?.report(eventName, params)
    }

    fun trackerAction(eventName: String, valueToSum: Double, params: Bundle) {
        if (!canTrack()) {
            return
        }
        TrackHelper.getFacebookTrack()?.report(eventName, valueToSum, params)
    }

    fun logPurchase(price: String, params: Bundle) {
        if (!canTrack()) {
            return
        }
        TrackHelper.getFacebookTrack()?.logPurchase(price, params)
    }

    /**
     * Read fresh on every call, so events start or stop as soon as the flag changes.
     */
    private fun canTrack(): Boolean {
        return TrackCacheUtils.isTrackEnable
    }

}
