package com.obnetra.gochat.lib.imgload.core

import android.graphics.drawable.Drawable

/**
 * Result callbacks of one image load: onSuccess gets the drawable, onFail the error text and the
 * model that failed.
 */
class OnImageListener {

    var onSuccessAction: ((drawable: Drawable) -> Unit)? = null

    var onFailAction: ((errorMessage: String?, model: Any?) -> Unit)? = null

    fun onSuccess(action: (drawable: Drawable) -> Unit) {
        onSuccessAction = action
    }

    fun onFail(action: (errorMessage: String?, model: Any?) -> Unit) {
        onFailAction = action
    }
}
