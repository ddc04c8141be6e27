/*
 * Entry point: with starts a fresh upload builder, and setOssUpLoadListener passes a config
 * listener to the UpLoadManager singleton.
 */
package com.obnetra.gochat.lib.upload

import com.obnetra.gochat.lib.upload.config.UpLoadBuilder

object UpLoadClient {

    fun with(): UpLoadBuilder.BuilderType {
        return UpLoadBuilder.BuilderType()
    }

    fun setOssUpLoadListener(listener: IOSSUpLoadConfig) {
        UpLoadManager.getInstance().setUpLoadListener(listener)
    }


}
