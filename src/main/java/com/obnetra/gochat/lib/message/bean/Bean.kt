/*
 * Turns a stored contact row into a contact info bean. It parses the row's JSON user payload with
 * Gson and copies the row's relationship fields.
 */
package com.obnetra.gochat.lib.message.bean

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.message.core.db.MODBContact

fun MODBContact.toContactInfo(): BeanContactInfo? {
    val gson = Gson()
    // the stored user JSON is parsed leniently; a malformed or empty value yields no contact
    val userInfo: BeanUserInfo? = if (!TextUtils.isEmpty(other)) {
        try {
            gson.fromJson<BeanUserInfo>(other, object : TypeToken<BeanUserInfo>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }
    // A result exists only when the user parsed. Intimacy, follow, stick, fans and total intimacy
    // level are then copied unchanged from the row.
    return userInfo?.let {
        BeanContactInfo(it, intimacy, follow, stick, fans, totalIntimacyLevel = totalIntimacyLevel)
    }
}
