/*
 * Exercises three on-device settings through MineSettingActivity and MineProblemReportActivity:
 * the language switch, cache clearing, and the error-log date picker. The tests tap rows by their
 * English labels and confirm in dialogs found by dialogView. Every screen is opened through open,
 * which first waits for the start-up language apply.
 */
package com.obnetra.gochat.module.mine.fragment.setting

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.tencent.mars.xlog.Mloger
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.ui.MineProblemReportActivity
import com.obnetra.gochat.module.mine.ui.MineSettingActivity
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Jobs F20 (switch the app language) and F27 (clear the cache, pick an error log by its date): they work on the device. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineLocalSettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens a screen once the app's start-up language apply (BaseApp, asynchronous here) has run. */
    private fun open(cls: Class<*>): FragmentActivity {
        Launcher.settle(500)
        return Launcher.launch(Intent(app, cls)) as FragmentActivity
    }

    private fun dialogView(a: FragmentActivity): View {
        // Walks each fragment and its children depth-first, so a dialog hosted inside another
        // fragment is found too. last() takes the latest DialogFragment in that order and throws
        // if there is none.
        fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { walk(it) }
        val dialog = a.supportFragmentManager.fragments.flatMap { walk(it) }.filterIsInstance<DialogFragment>().last()
        return dialog.dialog!!.window!!.decorView
    }

    /** The chosen language outlives the test (the app's language store and the applied locale are process-wide), and a
     *  right-to-left one turns the app's toasts into pictures: later tests of the JVM get English back. */
    @After fun englishAgain() { if (LanguageHelper.isRtl()) LanguageHelper.setLanguage(1) }

    @Test
    fun languageSwitchAppliesSavesAndRelaunches() {
        val a = open(MineSettingActivity::class.java)
        // The display name of language type 2, the same type the saved preference is expected to
        // hold below.
        val arabic = LanguageHelper.languageList.first { it.first == 2 }.second
        Rows.tap(a.window.decorView, "Multi language")
        Launcher.settle(500)
        Rows.tap(dialogView(a), arabic)
        Launcher.settle(500)

        assertEquals("ar", LanguageHelper.getNowLanguage().language)
        assertTrue(LanguageHelper.isRtl())
        assertEquals(2, SPUtils.getInstance("language").getInt("language_type", -1))
        // The restart is read from the shadow app's started intents. The flag test uses a bitwise
        // and, so other flags may be set as well.
        val next = shadowOf(app).nextStartedActivity
        assertEquals("com.valtador.hlah.ui.MainActivity", next.component?.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun clearCacheEmptiesTheCacheDirAfterConfirm() {
        // A 4096-byte file one folder deep, so clearing must reach nested files and not only the
        // cache dir's top level.
        val junk = File(app.cacheDir, "junk/a.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4096)) }
        val a = open(MineProblemReportActivity::class.java)
        Rows.tap(a.window.decorView, "Clear cache")
        Launcher.settle(500)
        assertTrue("the cache stays until the user confirms", junk.exists())
        Rows.tap(dialogView(a), "Confirm")
        Launcher.settle(1000)

        assertFalse(junk.exists())
        // Only files are counted, so empty folders left behind still pass.
        assertEquals(0, app.cacheDir.walk().filter { it.isFile }.count())
        assertEquals(app.getString(R.string.mine_cache_clear_success), Rows.toast())
    }

    @Test
    fun theErrorLogPageOffersTheLogsByDate() {
        // One timestamp feeds both the file name and the expected text, so the two dates agree
        // even near midnight.
        val now = System.currentTimeMillis()
        // Writes a log whose name carries today's date in the yyyyMMdd form; the page is expected
        // to offer that day in the yyyy_MM_dd form.
        File(Mloger.getLogFilePath(), "gochat_${TimeUtils.millis2String(now, MTimeUtils.DATE_FORMATE_yyyyMMdd)}.xlog").writeText("log")
        val a = open(MineProblemReportActivity::class.java)
        Rows.tap(a.window.decorView, "Error log")
        Launcher.settle(500)
        Screens.draw(a, "error_log")
        Rows.tap(a.window.decorView, "Error log date")
        Launcher.settle(500)
        // Completing the picker puts the picked date on the page, which is checked below against
        // today.
        Rows.tap(dialogView(a), "Complete")
        Launcher.settle(500)
        assertTrue(Launcher.texts(a).toString(), TimeUtils.millis2String(now, MTimeUtils.DATE_FORMATE_yyyy_MM_dd) in Launcher.texts(a))
    }
}
