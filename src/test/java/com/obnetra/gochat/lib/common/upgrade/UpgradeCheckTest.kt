/*
 * Publishes releases on the test server and runs UpgradeManager.checkVersion on the main
 * dispatcher. It then inspects the UpgradeDialog that appears, or notes that uncheck was called
 * instead. Every published release is withdrawn after each test. The cases cover an optional offer
 * that stays closed once closed and a forced offer with no close button. They also cover a forced
 * update that downloads and then asks for install permission, and a failed download that shows a
 * network error and leaves the update button on screen.
 */
package com.obnetra.gochat.lib.common.upgrade

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AppUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.module.mine.ui.MineProblemReportActivity
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A5: the update check (ConfigSocketApi.getVersionInfo, op 101) as the guide chain runs it through UpgradeManager. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UpgradeCheckTest {
    /**
     * Codes of the releases this test published, for withdraw.
     */
    private val published = mutableListOf<Int>()

    private fun publish(force: Boolean, info: String, host: String = "https://example.test"): Int {
        // The code is the installed code plus 1000, plus the clock's remainder mod 100000, plus
        // the count published so far. For example, installed 50, remainder 123 and one earlier
        // release give 50 + 1000 + 123 + 1 = 1174.
        val inner = AppUtils.getAppVersionCode() + 1000 + (System.nanoTime() % 100_000).toInt() + published.size
        StandIn.server.publishVersion(inner, "9.$inner", force, "$host/app-$inner.apk", info)
        return inner.also { published += it }
    }

    /**
     * Runs after each test, so the next one starts with none of these releases on the server.
     */
    @After
    fun withdraw() = published.forEach { StandIn.server.withdrawVersion(it) }

    /** Runs the check as MainGuideViewModel does; returns the dialog it shows, or null when it calls uncheck. */
    private fun check(activity: FragmentActivity): UpgradeDialog? {
        var unchecked = false
        // Launched on the main dispatcher, so the test thread can poll for the outcome while the
        // check runs.
        GlobalScope.launch(Dispatchers.Main) { UpgradeManager.checkVersion(activity, uncheck = { unchecked = true }) }
        // Polls until uncheck ran or a resumed UpgradeDialog exists. The last UpgradeDialog is
        // returned, or null if none was added.
        SignedIn.until { unchecked || activity.supportFragmentManager.fragments.any { it is UpgradeDialog && it.isResumed } }
        return activity.supportFragmentManager.fragments.filterIsInstance<UpgradeDialog>().lastOrNull()
    }

    private fun UpgradeDialog.close() = requireDialog().findViewById<View>(R.id.iv_update_close)

    @Test
    fun aNewReleaseIsOfferedUntilClosedAndAForcedOneCannotBeClosed() {
        SignedIn.signIn()
        val activity = Launcher.launch(Intent(RuntimeEnvironment.getApplication(), MineProblemReportActivity::class.java)) as FragmentActivity
        // With nothing newer published, the check ends in uncheck and returns null.
        assertEquals("nothing newer is published", null, check(activity))

        publish(force = false, info = "Faster rooms")
        val offer = check(activity)!!
        assertEquals("Faster rooms", offer.requireDialog().findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals(View.VISIBLE, offer.close().visibility)
        // After the close press and a short settle, checking again for the same release must end
        // in uncheck.
        Rows.press(offer.close())
        Launcher.settle(300)
        assertEquals("a release the user closed is not offered again", null, check(activity))

        publish(force = true, info = "Security fix")
        val forced = check(activity)!!
        // A forced release hides the close button, so the dialog cannot be dismissed from there.
        assertEquals(View.GONE, forced.close().visibility)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun updateNowDownloadsTheReleaseAndGoesOnToInstallIt() {
        SignedIn.signIn()
        val activity = Launcher.launch(Intent(RuntimeEnvironment.getApplication(), MineProblemReportActivity::class.java)) as FragmentActivity
        // The apk url points at the test server, so the download can complete.
        publish(force = true, info = "Install me", host = StandIn.server.httpUrl())
        val offer = check(activity)!!
        Screens.draw(offer.requireDialog().window!!.decorView, "upgrade_dialog")
        val found = Rows.find(offer.requireDialog().window!!.decorView, "New version found")!!
        assertTrue(found.isShown && found.width > 0 && found.height > 0)
        Rows.tap(offer.requireDialog().window!!.decorView, "Version update now")
        // The apk downloaded, the app asks for leave to install it (the host grants no unknown sources).
        val app = RuntimeEnvironment.getApplication()
        // Drains every recorded activity start, so the unknown-sources settings screen is found
        // even if other starts came first.
        SignedIn.until { generateSequence { shadowOf(app).nextStartedActivity }.any { it.action == Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES } }
    }

    @Test
    fun aDownloadThatFailsSaysSoAndOffersTheUpdateAgain() {
        SignedIn.signIn()
        val activity = Launcher.launch(Intent(RuntimeEnvironment.getApplication(), MineProblemReportActivity::class.java)) as FragmentActivity
        publish(force = true, info = "Unreachable", host = "http://127.0.0.1:1")   // nothing listens there
        val root = check(activity)!!.requireDialog().window!!.decorView
        Rows.tap(root, "Version update now")
        // Waits for both the network-error toast and the update button to be shown again.
        SignedIn.until { Rows.toast() == activity.getString(com.obnetra.im.sdk.R.string.net_work_error) && Rows.find(root, "Version update now")?.isShown == true }
    }
}
