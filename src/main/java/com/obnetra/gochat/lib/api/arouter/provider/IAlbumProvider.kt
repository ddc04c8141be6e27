/*
 * Declares an ARouter service for picking photos. choosePhoto starts the pick with a request code,
 * and onActivityResult takes the returned result and an optional Uri-array callback.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.template.IProvider

interface IAlbumProvider:IProvider {
    /**
     * Without explicit limits, the pick range runs from min 1 to max 9.
     */
    fun choosePhoto(
        activity: AppCompatActivity,
        requestCode: Int,
        max: Int = 9,
        min: Int = 1
    )
    /**
     * resultCode and data have the same shape as Activity.onActivityResult. filePathCallback has
     * the type that Android's WebView file chooser expects for its result, and it is nullable.
     */
    fun onActivityResult(resultCode: Int, data: Intent?,filePathCallback: ValueCallback<Array<Uri>>?)
}
