/*
 * Holds one past round, with two fields kept as raw JSON strings that winnerFruit_2 and
 * chooseFruits decode on demand. Each read of either property builds a new Gson and parses the
 * string again, so nothing is cached.
 */
package com.valtador.game.bean

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class BeanFruitHistory(
    @SerializedName("round")
    val round: Int,
    @SerializedName("winner_fruit")
    val winnerFruit: String? = null,
    @SerializedName("choose_fruit")
    val chooseFruit: String? = null,
    @SerializedName("spend_coin")
    val spendCoin: Long,
    @SerializedName("win_coin")
    val winCoin: Long,
    @SerializedName("round_time")
    val roundTime: Long
){
    // Parses the winner_fruit JSON; null when it is empty or malformed
    val winnerFruit_2: BeanWinnerFruit? get() {
        // Parse errors are caught and logged by the inner try; the outer one returns null for any
        // other failure.
        return try {
            val json = winnerFruit
            val gson = Gson()
            if (!TextUtils.isEmpty(json)) {
                try {
                    gson.fromJson<BeanWinnerFruit>(json, object : TypeToken<BeanWinnerFruit>() {}.type)
                } catch (e: Exception) {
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

    // Parses the choose_fruit JSON; empty list when it is empty or malformed
    val chooseFruits: List<BeanFruitChoose> get() {
        return try {
            val json = chooseFruit
            val gson = Gson()
            var result: List<BeanFruitChoose>? = null
            if (!TextUtils.isEmpty(json)) {
                try {
                    // The anonymous TypeToken subclass keeps the List element type at runtime, so
                    // Gson builds BeanFruitChoose items.
                    result = gson.fromJson<List<BeanFruitChoose>>(json, object : TypeToken<List<BeanFruitChoose>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // JSON text null parses to null, so it also ends as an empty list here.
            result ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
