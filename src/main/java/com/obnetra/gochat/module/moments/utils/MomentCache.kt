/*
 * Caches one list of moments per position as a JSON string in the user MMKV store and reads it
 * back. putMomentHistory and getMomentHistory build the same key, so they must be called with the
 * same position. Failures on either side are caught instead of thrown.
 */
package com.obnetra.gochat.module.moments.utils

import com.blankj.utilcode.util.GsonUtils
import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.tencent.mars.xlog.Mloger

object MomentCache {
    /**
     * The position is appended after an underscore, so position 0 is stored under
     * mmkv_moment_list_history_0.
     */
    private const val MMKV_MOMENT_LIST_HISTORY = "mmkv_moment_list_history"

    fun putMomentHistory(position: Int, moments: MutableList<MomentBean>) {
        try {
            MMKVHelper.getUser().put(
                MMKV_MOMENT_LIST_HISTORY + "_" + position,
                GsonUtils.toJson(moments)
            )
        } catch (e: Exception) {
        }
    }


    fun getMomentHistory(position: Int): MutableList<MomentBean> {
        val jsonStr = try {
            MMKVHelper.getUser().getString(MMKV_MOMENT_LIST_HISTORY + "_" + position) ?: ""
        } catch (e: Exception) {
            ""
        }
        // A missing key, a failed read and stored empty text all end here, and the caller gets a
        // new empty list rather than an exception.
        if (jsonStr.isEmpty()) {
            return mutableListOf()
        }
        val type = GsonUtils.getListType(MomentBean::class.java)
        val list: MutableList<MomentBean> = try {
            GsonUtils.fromJson(jsonStr, type)
        } catch (e: Exception) {
            Mloger.e(e.message.toString())
            mutableListOf()
        }
        return list
    }
}
