package com.tencent.mars.xlog

import com.valtador.hlah.SignedIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Q6: an exception the app catches and logs goes to the crash reporter (BaseLifecycle's log listener → Bugly), and the
 *  app's Bugly callback writes the crash into the local day log. */
@RunWith(RobolectricTestRunner::class)
class CrashCaptureTest {

    @Test
    fun caughtExceptionIsReportedAndLandsInDayLog() {
        val marker = "boom-${System.nanoTime()}"
        val day = File(Mloger.getLogPathByDay(SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())))
        SignedIn.until { Mloger.getLogFilePath().isNotEmpty() && day.parentFile!!.isDirectory }   // Mloger.init runs on start
        Mloger.printErrStackTrace(IllegalStateException(marker), "upload failed")
        Mloger.appenderFlush(true)
        SignedIn.until { day.isFile && day.useLines { lines -> lines.any { "bugly" in it && marker in it } } }
        assertTrue(day.useLines { lines -> lines.any { "upload failed" in it } })
    }
}
