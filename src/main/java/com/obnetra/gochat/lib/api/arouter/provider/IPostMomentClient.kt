package com.obnetra.gochat.lib.api.arouter.provider

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * register has Activity and Fragment overloads. onActivityResult takes a non-null Intent, so null
 * data must not be passed.
 */
interface IPostMomentClient {
    fun register(activity: AppCompatActivity)
    fun register(fragment: Fragment)
    fun postMoment()
    fun onActivityResult(requestCode:Int, resultCode: Int, data: Intent)
}
