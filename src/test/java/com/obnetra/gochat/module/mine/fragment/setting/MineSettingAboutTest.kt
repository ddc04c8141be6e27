/*
 * Walks the About page of MineSettingActivity in three steps. The shown version must match the
 * installed one, and a first update check must report the latest version. After a higher release
 * is published on the server, a second check must open an UpgradeDialog. The fragment walk in
 * all() lets the test find both the About fragment and the dialog wherever they are hosted.
 */
package com.obnetra.gochat.module.mine.fragment.setting

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AppUtils
import com.obnetra.gochat.lib.common.upgrade.UpgradeDialog
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.ui.MineSettingActivity
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** F26: Settings → About shows the app version and checks for an update by hand (op 101). */
@RunWith(RobolectricTestRunner::class)
class MineSettingAboutTest {

    private fun FragmentActivity.all(): List<Fragment> {
        fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { walk(it) }
        return supportFragmentManager.fragments.flatMap { walk(it) }
    }

    @Test
    fun aboutShowsTheVersionSaysLatestAndThenOffersAPublishedRelease() {
        SignedIn.signIn()
        val app = RuntimeEnvironment.getApplication()
        val a = Launcher.launch(Intent(app, MineSettingActivity::class.java)) as FragmentActivity
        Rows.tap(a.window.decorView, "About")
        SignedIn.until { a.all().any { it is MineSettingAboutFragment && it.isResumed } }
        assertEquals("v${AppUtils.getAppVersionName()}", a.findViewById<TextView>(R.id.mine_tv_app_version).text.toString())

        Rows.tap(a.window.decorView, "Check for updates")
        SignedIn.until { Rows.toast() != null }
        assertEquals(app.getString(R.string.mine_setting_about_latest_version), Rows.toast())

        // The code is above the installed one by 500 plus up to 99,999 taken from the clock, so it
        // is offered as newer and seldom repeats an earlier run's. With version code 120 and a
        // clock remainder of 4321, it is 4941.
        val inner = AppUtils.getAppVersionCode() + 500 + (System.nanoTime() % 100_000).toInt()
        StandIn.server.publishVersion(inner, "9.9.9", false, "https://example.test/app.apk", "New look")
        try {
            Launcher.settle(1100)   // the row ignores a second click within its debounce time
            Rows.tap(a.window.decorView, "Check for updates")
            SignedIn.until { a.all().any { it is UpgradeDialog && it.isResumed } }
            val offer = a.all().filterIsInstance<UpgradeDialog>().last().requireDialog().window!!.decorView
            assertTrue("the release can be installed from its dialog", (Rows.find(offer, "Version update now")?.width ?: 0) > 0)
        } finally {
            // Withdrawn even on failure, so later checks report the latest version again.
            StandIn.server.withdrawVersion(inner)
        }
    }
}
