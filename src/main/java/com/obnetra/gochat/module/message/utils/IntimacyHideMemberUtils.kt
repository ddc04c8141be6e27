/*
 * Keeps a set of hidden user ids as a JSON array in the per-user message store under one key.
 * Every read parses the stored JSON again, and add and remove read the list, change it and write
 * it back.
 */
package com.obnetra.gochat.module.message.utils

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.obnetra.gochat.lib.utils.toJson

object IntimacyHideMemberUtils {
     /**
      * Changing this key would leave lists saved under the old key unread.
      */
     const val KEY_HIDE_INTIMACY_MEMBERS = "key_hide_intimacy_members2"

    fun isHide(userId: Long): Boolean {
        return getHideMembers().contains(userId)
    }

     fun getHideMembers(): List<Long> {
        val json = MMKVHelper.getMessageForUser().getString(KEY_HIDE_INTIMACY_MEMBERS)

        var data: List<Long>? = null
        val gson = Gson()
        val type = object : TypeToken<List<Long>>() {}.type
        try {
            if (!TextUtils.isEmpty(json)) {
                data = gson.fromJson<List<Long>>(json, type)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A missing key, an empty string or JSON that fails to parse all give an empty list.
        return data?:emptyList()
    }

     fun putHideMembers(userId: Long) {
        val list = getHideMembers().toMutableList()
        // This check keeps entries unique, so adding 42 twice still stores [42].
        if (!list.contains(userId)) {
            list.add(userId)
        }

        MMKVHelper.getMessageForUser().put(KEY_HIDE_INTIMACY_MEMBERS, list.toJson())
    }


    fun removeHideMembers(userId: Long) {
        val list = getHideMembers().toMutableList()
        if (list.contains(userId)) {
            list.remove(userId)
        }
        // The list is written back even when the id was absent.
        MMKVHelper.getMessageForUser().put(KEY_HIDE_INTIMACY_MEMBERS, list.toJson())
    }

}
