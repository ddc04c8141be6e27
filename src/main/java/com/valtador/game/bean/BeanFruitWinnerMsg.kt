/*
 * Holds one win record read from JSON. Its win_result field is itself a JSON string, which
 * winnerFruit parses into a BeanWinnerFruit each time it is read.
 */
package com.valtador.game.bean

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * 中奖信息 接口为准则
 */
data class BeanFruitWinnerMsg(
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("coin")
    val coin: Long,
    @SerializedName("win_result")
    val winResult: String,
    @SerializedName("create_time")
    val createTime: Long,
) {
    // Parses the JSON held in winResult; null when it is empty or malformed
    val winnerFruit: BeanWinnerFruit? get() = try {
        val gson = Gson()
        // Empty text skips parsing and yields null instead of going to Gson.
        if (!TextUtils.isEmpty(winResult)) {
            try {
                // A new Gson is built on every read, so callers that reuse the value should keep
                // the result.
                gson.fromJson<BeanWinnerFruit>(winResult, object : TypeToken<BeanWinnerFruit>() {}.type)
            } catch (e: Exception) {
                // Malformed JSON is logged and turned into null, so callers only ever see a parsed
                // object or null.
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}
