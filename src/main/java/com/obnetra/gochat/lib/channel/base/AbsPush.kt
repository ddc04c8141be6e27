/*
 * Push contract for each channel, plus a token field that starts empty.
 */
package com.obnetra.gochat.lib.channel.base

import android.content.Context

abstract class AbsPush {
    abstract fun init(context: Context)
    abstract fun register()
    abstract fun bindAlias(userId: Long)
    abstract fun clear();

    var tokenId = ""
}
