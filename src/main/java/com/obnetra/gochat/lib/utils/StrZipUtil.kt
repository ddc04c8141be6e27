package com.obnetra.gochat.lib.utils

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Stores long strings compactly: compress gzips the UTF-8 bytes and returns them as Base64 text,
 * uncompress reverses it. Empty input gives "", and text that cannot be read back gives null.
 */
object StrZipUtil {

    fun compress(str: String?): String {
        if (str.isNullOrEmpty()) return ""
        val out = ByteArrayOutputStream()
        GZIPOutputStream(out).use { it.write(str.toByteArray(Charsets.UTF_8)) }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    fun uncompress(str: String?): String? {
        if (str.isNullOrEmpty()) return ""
        return try {
            val bytes = Base64.decode(str, Base64.NO_WRAP)
            GZIPInputStream(ByteArrayInputStream(bytes)).use { String(it.readBytes(), Charsets.UTF_8) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
