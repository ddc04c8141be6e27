package com.obnetra.gochat.lib.api.arouter.provider

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * register has Activity and Fragment overloads. onActivityResult takes the result Intent as the
 * host activity or fragment received it, which may be null.
 */
interface IPostMomentClient {
    fun register(activity: AppCompatActivity)
    fun register(fragment: Fragment)
    fun postMoment()
    fun onActivityResult(requestCode:Int, resultCode: Int, data: Intent?)
}
