/*
 * Update contract for each channel: set up, then check for updates.
 */
package com.obnetra.gochat.lib.channel.base

import android.content.Context

abstract class AbsUpdate {
    abstract fun init(context: Context)
    abstract fun checkUpdate()
}
