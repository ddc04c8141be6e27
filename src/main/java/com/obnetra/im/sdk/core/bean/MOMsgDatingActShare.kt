/*
 * Wraps a shared activity as a JSON string and extracts its description on demand. actDesc parses
 * activityParam again with a new Gson on every read.
 */
package com.obnetra.im.sdk.core.bean

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity

data class MOMsgDatingActShare(
    val activityParam: String?
) {


    fun getActDesc(): String {
        val gson = Gson()
        var info: BeanVoiceRoomActivity? = null
        // Null or empty input skips parsing, and malformed JSON is caught and logged, so both
        // cases yield an empty description.
        if (!TextUtils.isEmpty(activityParam)) {
            try {
                info = gson.fromJson<BeanVoiceRoomActivity>(
                    activityParam,
                    object : TypeToken<BeanVoiceRoomActivity>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return info?.desc ?: ""
    }

    /** actDesc: the same as getActDesc(). */
    val actDesc: String @JvmName("actDesc") get() = getActDesc()
}
