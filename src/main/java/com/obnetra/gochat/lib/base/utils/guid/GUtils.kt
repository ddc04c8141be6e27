package com.obnetra.gochat.lib.base.utils.guid

import com.blankj.utilcode.util.SPUtils
import java.util.UUID

/**
 * The install id sent as "appId" in the device info: a random UUID made on first use and kept in
 * preferences, so it stays the same until the app data is cleared.
 */
object GUtils {

    private const val SP_NAME = "app_guid"
    private const val KEY_GUID = "guid"

    @Volatile
    private var guid: String? = null

    @JvmStatic
    @Synchronized
    fun getGuid(): String {
        guid?.let { return it }
        val sp = SPUtils.getInstance(SP_NAME)
        var value = sp.getString(KEY_GUID)
        if (value.isNullOrEmpty()) {
            value = UUID.randomUUID().toString()
            sp.put(KEY_GUID, value)
        }
        guid = value
        return value
    }
}
