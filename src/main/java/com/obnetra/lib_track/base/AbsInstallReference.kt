/*
 * Install-referrer contract: create a client, fetch referrer data from the store, then check
 * whether tracking is permitted.
 */
package com.obnetra.lib_track.base

import android.content.Context

abstract class AbsInstallReference {

    abstract fun initReferrerClient(context: Context)

    abstract fun connectToStore(callback: ((Boolean, String) -> Unit)?)

    abstract fun checkTrackEnable(callback: ((Boolean, Boolean) -> Unit)?)


}
