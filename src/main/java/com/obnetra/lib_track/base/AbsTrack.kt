/*
 * Analytics tracker contract: initialized once with a debug flag, then notified as screens resume
 * and pause.
 */
package com.obnetra.lib_track.base

import android.content.Context

abstract class AbsTrack{

    abstract fun init(context: Context, isDebug: Boolean)
    /**
     * onResume 回调
     */
    abstract fun onResume()

    /**
     * onPause回调
     */
    abstract fun onPause()

}
