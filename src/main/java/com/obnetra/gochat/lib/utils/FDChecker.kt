package com.obnetra.gochat.lib.utils

import com.tencent.mars.xlog.Mloger
import java.io.File

/**
 * Watches the process's open file descriptors, which animations and downloads use up: getFdMax is
 * the soft limit from /proc/self/limits, checkCurrentFdMax logs the count when it nears it.
 */
object FDChecker {

    private const val WARN_PERCENT = 80

    /** The "Max open files" soft limit, or -1 when it cannot be read. */
    fun getFdMax(): Int {
        return try {
            File("/proc/self/limits").readLines()
                .firstOrNull { it.startsWith("Max open files") }
                ?.substringAfter("Max open files")?.trim()
                ?.split(Regex("\\s+"))?.firstOrNull()?.toIntOrNull() ?: -1
        } catch (e: Exception) {
            -1
        }
    }

    /** The number of descriptors open now, or -1 when it cannot be read. */
    fun getFdCount(): Int = File("/proc/self/fd").list()?.size ?: -1

    fun checkCurrentFdMax() {
        val max = getFdMax()
        val count = getFdCount()
        if (max > 0 && count >= 0 && count * 100 >= max * WARN_PERCENT) {
            Mloger.e("FD数量接近上限 当前:$count 最大:$max")
        }
    }
}
