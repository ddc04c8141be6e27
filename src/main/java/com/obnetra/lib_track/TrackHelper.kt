/*
 * Tracking setup runs after a 300 ms delay. First it creates and initialises a FacebookTrack.
 * Then, on mIO, it reads the Google advertising ID and passes it to the callback on the main
 * thread. The getters return whatever that run stored, so they give the initial values until it
 * finishes.
 */
package com.obnetra.lib_track

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.lib_track.facebook.FacebookTrack
import com.tencent.mars.xlog.Mloger

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object TrackHelper {

    fun init(context: Context?, isDebug: Boolean, callbacks: ((gaid: String) -> Unit)?) {
        // A null context skips all the work, so callbacks is never invoked and getGoogleId keeps
        // returning the empty string.
        context?.let {
            mLaunch {
                delay(300)
                fbTracker = FacebookTrack()
                fbTracker?.init(context, isDebug)
                withContext(mIO) {
                    try {
                        // The lookup runs inside mIO. Any exception is caught below and printed,
                        // which leaves gaid at its previous value and skips the callback.
                        gaid = AdvertisingIdClient.getAdvertisingIdInfo(it.applicationContext).id
                        Mloger.d("gaid = ${gaid}")
                        withContext(Dispatchers.Main) {
                            // A null id skips the callback, and getGoogleId turns that null into
                            // an empty string.
                            gaid?.let { id -> callbacks?.invoke(id) }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: GooglePlayServicesNotAvailableException) {
                        e.printStackTrace()
                    } catch (e: GooglePlayServicesRepairableException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun onResume() {

    }

    fun onPause() {

    }

    fun getGoogleId() = gaid ?: ""

    fun getFacebookTrack(): FacebookTrack? = fbTracker

    private var fbTracker: FacebookTrack? = null

    /**
     * Starts as an empty string rather than null, so a read before init completes gets "".
     */
    private var gaid: String? = ""
}
