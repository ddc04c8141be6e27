/*
 * Backs a BeanFamily? property with an in-memory copy and a JSON entry under user_family in the
 * go_user MMKV store. Reads prefer memory and fall back to parsing the stored JSON with Gson;
 * writes update memory and either remove or store the entry.
 */
package com.obnetra.gochat.lib.base.utils

import com.google.gson.Gson
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.tencent.mars.xlog.Mloger

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class UserFamilyDelegate : ReadWriteProperty<Any, BeanFamily?>{

    private var mUserFamily: BeanFamily? = null

    private val userCache = MMKVHelper.get("go_user")

    private val CACHE_USER_FAMILY = "user_family"

    override fun getValue(thisRef: Any, property: KProperty<*>): BeanFamily? {
        // A null copy means each read retries the store.
        if (mUserFamily != null) {
            return mUserFamily
        }
        val data = userCache.getString(CACHE_USER_FAMILY)
        if (data != null) {
            try {
                // On parse failure the property reads as null.
                mUserFamily = Gson().fromJson(data, BeanFamily::class.java)
            } catch (any: Throwable) {
                Mloger.d("get family failure $mUserFamily")
                any.printStackTrace()
            }
        }
        return mUserFamily
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: BeanFamily?) {

        if (value == null) {
            userCache.remove(CACHE_USER_FAMILY)
        }
        if (value != null) {
            // Skips storing a value equal to the current copy.
            if (value != mUserFamily) {
                userCache.put(CACHE_USER_FAMILY, JsonUtils.toJsonData(value))
            }
        }
        mUserFamily = value
    }

}
