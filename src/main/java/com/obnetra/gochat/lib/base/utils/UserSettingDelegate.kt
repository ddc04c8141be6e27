/*
 * Holds the user setting behind a delegated property, loading it from the "user_setting" JSON in
 * the "go_user" store and keeping it in memory. getValue parses the stored JSON only while the
 * memory copy is null. setValue removes the key for null, writes JSON only when the value differs
 * from the memory copy, and then replaces the memory copy. Each instance keeps its own memory
 * copy.
 */
package com.obnetra.gochat.lib.base.utils

import com.google.gson.Gson
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserSetting
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MMKVHelper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class UserSettingDelegate : ReadWriteProperty<Any, BeanUserSetting?> {
    private var mUserSetting: BeanUserSetting? = null

    private val userCache: MMKVHelper = MMKVHelper.get("go_user")
    private val CACHE_USER_SETTING = "user_setting"

    override fun getValue(thisRef: Any, property: KProperty<*>): BeanUserSetting? {
        if (mUserSetting != null) return mUserSetting
        val json = userCache.getString(CACHE_USER_SETTING)
        if (json != null) {
            kotlin.runCatching {
                Gson().fromJson(json, BeanUserSetting::class.java)
            }.onSuccess {
                mUserSetting = it
            }.onFailure {
                it.printStackTrace()
            }
        }
        return mUserSetting
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: BeanUserSetting?) {
        if (value == null) {
            userCache.remove(CACHE_USER_SETTING)
        }
        if (value != null && value != mUserSetting) {
            userCache.put(CACHE_USER_SETTING, JsonUtils.toJsonData(value))
        }
        mUserSetting = value
    }
}
