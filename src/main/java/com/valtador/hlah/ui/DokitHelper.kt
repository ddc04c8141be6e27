/*
 * Holds init and changeDokit, both with empty bodies, so calling either has no effect.
 */
package com.valtador.hlah.ui

import android.app.Application

object DokitHelper {

    fun init(app: Application) {
    }

    fun changeDokit() {
    }


}
