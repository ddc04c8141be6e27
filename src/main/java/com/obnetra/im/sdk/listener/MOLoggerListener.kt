/*
 * Receives log output as one string per call.
 */
package com.obnetra.im.sdk.listener

interface MOLoggerListener {
    fun log(v: String)
}
