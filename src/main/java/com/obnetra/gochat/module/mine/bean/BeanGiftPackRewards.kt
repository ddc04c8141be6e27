/*
 * Holds one Gson-mapped gift pack reward and, on every read of isExclusive, parses the optional
 * ext JSON string to derive an exclusivity flag.
 */
package com.obnetra.gochat.module.mine.bean

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.Serializable

data class BeanGiftPackRewards(
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("num")
    val num: Long,
    @SerializedName("objectId")
    val objectId: Long,
    @SerializedName("rank")
    val rank: Long,
    @SerializedName("timeLimited")
    val timeLimited: Long,
    @SerializedName("type")
    val type: Int,
    @SerializedName("ext")
    val ext: String? = null
) : Serializable {
    // Parses ext as BeanGiftPackRewardsEx and reports its special flag
    @get:JvmName("getIsExclusive")
    val isExclusive: Boolean
        get() = try {
            // Nothing is cached; each access builds a Gson and reparses ext.
            val gson = Gson()
            var extData: BeanGiftPackRewardsEx? = null
            // Null or empty ext skips parsing and yields false.
            if (!TextUtils.isEmpty(ext)) {
                try {
                    // Malformed JSON is printed and leaves extData null, so the result is false.
                    extData = gson.fromJson(ext, object : TypeToken<BeanGiftPackRewardsEx>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            extData?.special == true
        } catch (e: Exception) {
            false
        }
}
