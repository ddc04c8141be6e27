/*
 * Wraps an MMKV key-value store with typed put and get calls that return fixed defaults when a key
 * is missing. The companion caches one wrapper per store, so repeated lookups share a single MMKV
 * instance. It also keeps a directory path in memory and in SharedPreferences, so getUser can
 * reopen per-path stores after the process restarts. init has to run before get or getUser,
 * because MMKV must be initialized before any store is opened.
 */
package com.obnetra.gochat.lib.utils

import android.app.Application
import android.content.SharedPreferences
import com.blankj.utilcode.util.SPUtils
import com.tencent.mmkv.MMKV

class MMKVHelper(private val mmkv: MMKV) {

    /**
     * Picks the encode overload from the runtime type. Null and any other type, such as a List,
     * are not stored and return false.
     */
    fun put(key: String, value: Any?): Boolean {
        return when (value) {
            is String -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            else -> false
        }
    }

    fun getString(key: String): String? {
        // A missing key returns the empty string, not null, because "" is passed as the default.
        return mmkv.decodeString(key, "")
    }

    fun getBoolean(key: String): Boolean {
        return mmkv.decodeBool(key, false)
    }

    fun getInt(key: String): Int {
        return mmkv.decodeInt(key, 0)
    }

    fun getInt(key: String, defValue: Int): Int {
        return mmkv.decodeInt(key, defValue)
    }

    fun getFloat(key: String): Float {
        return mmkv.decodeFloat(key, 0f)
    }

    fun getDouble(key: String): Double {
        return mmkv.decodeDouble(key, 0.0)
    }

    fun getLong(key: String): Long {
        return mmkv.decodeLong(key, 0)
    }

    fun remove(key: String): SharedPreferences.Editor {
        return mmkv.remove(key)
    }

    /**
     * Unlike getBoolean, a missing key reads as true here.
     */
    fun getBooleanDefaultTrue(key: String): Boolean {
        return mmkv.decodeBool(key, true)
    }

    fun putStringSet(key: String, set: LinkedHashSet<String>): Boolean {
        return mmkv.encode(key, set)
    }

    fun getStringSet(key: String, defValue: LinkedHashSet<String>): Set<String> {
        // The set class tells MMKV which Set type to build. A null decode falls back to defValue.
        return mmkv.decodeStringSet(key, defValue, LinkedHashSet::class.java) ?: defValue
    }

    companion object {
        /**
         * Keys are the store id for get, and id plus path for getUser; for example, "info" with
         * path "/a" is cached as "info/a".
         */
        private val mmkvs = hashMapOf<String, MMKVHelper>()
        private var path: String = ""
        fun init(application: Application) {
            MMKV.initialize(application)
        }

        fun setPath(path: String) {
            // Saving the path in the "mmmk" preferences lets getUser recover it when the in-memory
            // field has been reset.
            SPUtils.getInstance("mmmk").put("path", path)
            this.path = path
        }
        /**
         * Returns the cached wrapper, or opens the store with this id in MMKV's default directory
         * and caches it.
         */
        operator fun get(name: String = "gochat"): MMKVHelper {
            var mmkvHelper: MMKVHelper?
            if (mmkvs[name] == null) {
                val instance = MMKV.mmkvWithID(name)
                mmkvHelper = MMKVHelper(instance)
                mmkvs[name] = mmkvHelper
            } else {
                mmkvHelper = mmkvs[name]
            }
            return mmkvHelper!!
        }

        fun getUser(name:String="info"):MMKVHelper{
            if(path.isEmpty()){//防止进程互杀数据丢失
                path = SPUtils.getInstance("mmmk").getString("path")
            }
            var mmkvHelper: MMKVHelper?
            if (mmkvs[name+path] == null) {
                // Opens the store under the saved directory; the same id in two directories gives
                // two cached entries.
                val instance = MMKV.mmkvWithID(name, path)
                mmkvHelper = MMKVHelper(instance)
                mmkvs[name+path] = mmkvHelper
            } else {
                mmkvHelper = mmkvs[name+path]
            }
            return mmkvHelper!!
        }
    }
}
