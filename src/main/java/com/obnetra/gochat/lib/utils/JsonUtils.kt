package com.obnetra.gochat.lib.utils

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

/**
 * Gson helpers. A parse failure is printed and read as null (0 for getInt), never thrown.
 */
object JsonUtils {

    val gson = Gson()

    fun toJsonData(any: Any?): String = gson.toJson(any)

    inline fun <reified T> getDataJson(json: String?): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> fromJson(json: String?, typeToken: TypeToken<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson<T>(json, typeToken.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** The int under key of a JSON object string; 0 when the key is missing or json cannot be read. */
    fun getInt(json: String?, key: String): Int {
        if (json.isNullOrEmpty()) return 0
        return try {
            val element = JsonParser.parseString(json).asJsonObject.get(key)
            if (element == null || element.isJsonNull) 0 else element.asInt
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}

/** This object as JSON. */
@JvmName("toJsonOf")
fun Any?.toJson(): String = JsonUtils.toJsonData(this)

fun toJson(any: Any?): String = JsonUtils.toJsonData(any)
