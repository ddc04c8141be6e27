/*
 * Wraps the AndroidX multiple-permission request. A registerPermission overload sets up the
 * launcher, and launch stores the callback and starts the request. The result map is reduced to an
 * all-granted flag plus refused names before the stored callback gets it. Only the latest callback
 * is kept, so overlapping launches all report to the last one.
 */
package com.obnetra.gochat.lib.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

class PermissionLauncher {

    private var mLauncher: ActivityResultLauncher<Array<String>>?=null
    private var mCallback: PermissionCallback?=null

    /**
     * This must run before the host is started, as registerForActivityResult requires.
     */
    fun registerPermission(activity: AppCompatActivity) {
        mLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            setOnNewCall(it.toMutableMap())
        }
    }
    private fun setOnNewCall(it: MutableMap<String, Boolean>) {
        // An empty result map, for example from an empty array, counts as all granted with an
        // empty list.
        var allowAllPermission = true
        val refusePermissions = mutableListOf<String>()
        for (b in it) {
            if (!b.value) {
                refusePermissions.add(b.key)
                allowAllPermission = false
                break
            }
        }
        mCallback?.onNewCall(allowAllPermission, refusePermissions)
    }
    fun registerPermission( fragment: Fragment) {
        mLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            setOnNewCall(it.toMutableMap())
        }
    }

    fun launch(array: Array<String>, callback: PermissionCallback) {
        mCallback = callback
        // If no registerPermission call came first, this does nothing and the callback is never
        // called.
        mLauncher?.launch(array)
    }
    fun launch(array: Array<String>,  callback: (Boolean, List<String>) -> Unit) {

        launch(array,object :PermissionCallback{

            override fun onNewCall(allowAllPermission: Boolean, refusePermissions: List<String>) {
                super.onNewCall(allowAllPermission, refusePermissions)
                callback.invoke(allowAllPermission, refusePermissions)
            }
        })
    }

    /**
     * Runs the same check on a caller's map and returns true for an empty map.
     */
    fun agreeAllPermission(map: MutableMap<String, Boolean>): Boolean {

        for (b in map) {
            if (!b.value)
                return false
        }
        return true
    }

    interface PermissionCallback{
        fun onNewCall(allowAllPermission : Boolean,refusePermissions : List<String>){

        }

    }
}
