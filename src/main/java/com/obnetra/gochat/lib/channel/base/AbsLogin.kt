/*
 * Declares the login contract each channel implements: set up, start a login with optional success
 * and error callbacks, and parse the returned activity result, whose callbacks default to null.
 */
package com.obnetra.gochat.lib.channel.base

import android.app.Activity
import android.content.Context
import android.content.Intent

abstract class AbsLogin {
    abstract fun init(context: Context)

    abstract fun startLogin(activity: Activity);

    abstract fun startLogin(
        activity: Activity,
        successCallback: ((String, Int) -> Unit)?,
        errorCallback: ((String) -> Unit)?
    );

    abstract fun loginResultParser(requestCode: Int, resultCode: Int, data: Intent?, successCallback: ((String, Int) -> Unit)? = null,
                                   errorCallback: ((String) -> Unit)? = null)
}
