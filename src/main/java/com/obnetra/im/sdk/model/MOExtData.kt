/*
 * Wraps a JSONObject of extension fields with typed put and get helpers. When a key is missing or
 * holds JSON null, each getter returns its default, or null for objects and arrays. makeJson
 * replaces the whole object, either by parsing a string or by taking one directly, and clone
 * copies references rather than contents.
 */
package com.obnetra.im.sdk.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject

class MOExtData() : Parcelable, Cloneable {

    /**
     * The JVM getter is renamed dataValue so it does not clash with the explicit getData()
     * function below.
     */
    @get:JvmName("dataValue")
    var data = JSONObject()
        private set
    private var map = HashMap<String, Any>()

    constructor(parcel: Parcel) : this()

    fun getData(): JSONObject {
        return data
    }

    fun putExt(key: String, value: String) {
        data.put(key, value)
    }

    fun putExt(key: String, value: Long) {
        data.put(key, value)
    }

    fun putExt(key: String, value: Int) {
        data.put(key, value)
    }

    fun putExt(key: String, value: Boolean) {
        data.put(key, value)
    }

    fun putExt(key: String, value: JSONObject) {
        data.put(key, value)
    }

    fun putExt(key: String, value: JSONArray) {
        data.put(key, value)
    }

    fun getExtString(key: String, def: String = ""): String {
        // If the key holds a non-string value, getString turns it into text rather than returning
        // def.
        return if (isNull(key)) def else data.getString(key) ?: def
    }

    fun getExtLong(key: String, def: Long = 0): Long {
        // isNull is true only for missing keys and JSON null. Any other value that cannot become a
        // number makes getLong throw JSONException instead of returning def.
        return if (isNull(key)) def else data.getLong(key)
    }

    fun getExtInt(key: String, def: Int = 0): Int {
        return if (isNull(key)) def else data.getInt(key)
    }

    fun getExtBoolean(key: String, def: Boolean = false): Boolean {
        return if (isNull(key)) def else data.getBoolean(key)
    }

    fun getExtJSONObject(key: String): JSONObject? {
        return if (isNull(key)) null else data.getJSONObject(key)
    }

    fun getExtJSONArray(key: String): JSONArray? {
        return if (isNull(key)) null else data.getJSONArray(key)
    }

    private fun isNull(key: String): Boolean {
        return data.isNull(key)
    }

    fun makeJson(value: String): MOExtData {
        // An empty string leaves the current data unchanged, and the method still returns this for
        // chaining.
        if (value.isNotEmpty()) {
            val result = kotlin.runCatching {
                JSONObject(value)
            }
            result.exceptionOrNull()?.printStackTrace()
            // unparsable input resets the data to an empty object
            data = result.getOrElse { JSONObject() }
        }
        return this
    }

    fun makeJson(value : JSONObject) {
        data = value
    }

    public override fun clone(): MOExtData {
        // The copy shares the same JSONObject and map instances, so putExt on either object shows
        // up in both.
        return MOExtData().also {
            it.data = data
            it.map = map
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    companion object CREATOR : Parcelable.Creator<MOExtData> {
        override fun createFromParcel(parcel: Parcel): MOExtData {
            return MOExtData(parcel)
        }

        override fun newArray(size: Int): Array<MOExtData?> {
            return arrayOfNulls(size)
        }
    }
}
