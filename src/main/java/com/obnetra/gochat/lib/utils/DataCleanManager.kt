package com.obnetra.gochat.lib.utils

import java.io.File
import java.math.BigDecimal

/**
 * Sizes of cache folders for the settings screen.
 */
class DataCleanManager {

    /** Total size in bytes of the files under file (0 for a missing file). */
    fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0
    }

    /** The size as text with two decimals and the largest fitting unit, e.g. "0KB", "1.50MB". */
    fun getFormatSize(size: Long): String? = getFormatSize(size.toDouble())

    fun getFormatSize(size: Double): String? {
        val kiloByte = size / 1024
        if (kiloByte < 1) return "0KB"
        val megaByte = kiloByte / 1024
        if (megaByte < 1) return format(kiloByte) + "KB"
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) return format(megaByte) + "MB"
        val teraByte = gigaByte / 1024
        if (teraByte < 1) return format(gigaByte) + "GB"
        return format(teraByte) + "TB"
    }

    private fun format(value: Double): String =
        BigDecimal(value.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
}
