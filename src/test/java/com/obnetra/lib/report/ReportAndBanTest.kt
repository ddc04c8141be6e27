/*
 * Drives the report, appeal and ban flows end to end. Each test signs in through SignedIn, acts on
 * real screens with the Rows helpers, and then checks what StandIn.server stored or what the
 * appeal service answers. SignedIn.until waits for each asynchronous step before the next one
 * acts. The full-ban test sets the ban on the server and signs in again so the app reads it. The
 * partial-ban test only rewrites the locally saved user info.
 */
package com.obnetra.lib.report

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.album.lib.PictureSelector
import com.obnetra.gochat.lib.album.lib.PictureSelectorTabActivity
import com.obnetra.gochat.lib.album.lib.entity.LocalMedia
import com.obnetra.gochat.lib.api.arouter.bean.ReportParamBean
import com.obnetra.gochat.lib.common.appImagePermission
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.lib.common.widget.dialog.supermanager.SuperManagerOpDialog
import com.obnetra.gochat.lib.report.R
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.lib.report.ui.AccountAllBanTipsActivity
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** L1 report a user, L2 appeal a ban, L3 full/partial bans, through its report dialog, report and appeal pages
 *  and its appeal provider; a super manager's reset of a user's nickname and avatar. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReportAndBanTest {

    @Test
    fun aReportOfAUserIsStoredByTheServer() {
        // peer is the reported user and me is the reporter; both ids are matched against the
        // stored report JSON at the end.
        val (peer, me) = ChatUsers.peerAndMe()
        // Through the screens: the reason list of the report dialog, the report page with its screenshot, Submit.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A bare FragmentActivity is built only to host the dialog.
        AroHelper.Report.getReportService().showReportDialog(host, ReportParamBean(1, peer.id, peer.id))
        // The reason rows appear asynchronously. Tapping before this wait would find no dialog,
        // and the !! on the next line would throw.
        SignedIn.until { Rows.dialog(host)?.let { Rows.find(it, "Spam or advertising") } != null }
        Rows.tap(Rows.dialog(host)!!, "Spam or advertising")
        // Tapping a reason starts the report page; its intent is taken here and launched.
        val page = Launcher.launch(SignedIn.nextStarted())
        page.findViewById<EditText>(R.id.et_reason).setText("spam again")
        // Permissions are granted before the slot is pressed, so the press goes on to the album
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(appImagePermission, Manifest.permission.CAMERA)
        Rows.press(page.findViewById<RecyclerView>(R.id.rv_reason_img).getChildAt(0))   // the add-a-screenshot slot
        // Writes an 8x8 PNG into the page's cache dir; the nanoTime suffix keeps each run's file
        // name distinct.
        val shot = File(page.cacheDir, "shot${System.nanoTime()}.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        Launcher.settle(500)
        // Started-for-result entries are consumed in order until the album picker is found. If
        // none matches, first() throws NoSuchElementException.
        val picker = generateSequence { shadowOf(page).nextStartedActivityForResult }.first { it.intent.component?.className == PictureSelectorTabActivity::class.java.name }
        // The result goes back to the page as if the album returned RESULT_OK, carrying the PNG's
        // path through PictureSelector.putIntentResult.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK,   // the picture picked in the album
            PictureSelector.putIntentResult(listOf(LocalMedia().apply { path = shot.absolutePath; mimeType = "image/png" })))
        Launcher.settle(500)
        Screens.draw(page, "report_edit")
        Rows.tap(page.window.decorView, "Submit")
        // Submit completes asynchronously, so the test waits until the last stored report contains
        // the typed reason.
        SignedIn.until { StandIn.server.stored("report").lastOrNull()?.contains("spam again") == true }
        val stored = StandIn.server.stored("report").last()
        // Each expected fragment is checked with the whole stored body as the failure message.
        // "images" only checks that the key is present.
        listOf("\"userId\":${me.id}", "\"beReportedUserId\":${peer.id}", "\"desc\":\"spam again\"", "\"images\"")
            .forEach { assertTrue(stored, stored.contains(it)) }
    }

    @Test
    fun aSuperManagerResetTellsItsCallerTheResetProfile() {
        // Two sign-ins: the first user is the one reset, and the second stays signed in while the
        // dialog runs.
        val other = SignedIn.signIn()
        SignedIn.signIn()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var reset: Pair<String, String>? = null
        SuperManagerOpDialog().setUsername(other.nickname).setUserId(other.id)
            .setOnResetCallback { nickname, avatar -> reset = nickname to avatar }.show(host)
        // Only confirmation is driven. The callback's nickname and avatar values are not asserted;
        // the test only waits for the callback to fire.
        Rows.choose(host, host.getString(CommonR.string.tv_confirm))
        SignedIn.until { reset != null }
    }

    @Test
    fun aBannedAccountIsFullyBannedSeesTheBanAndCanAppeal() {
        val me = SignedIn.signIn()
        // The ban is set on the server, and the same email signs in again so the new session reads
        // the ban before the service is asked.
        StandIn.server.ban(me.id, "fraud")
        SignedIn.signIn(email = me.email!!)
        val appealService = AroHelper.Report.appealService
        assertTrue(appealService.isAccountAllBan())
        assertFalse(appealService.isAccountPartBan(false))

        // The appeal page: its form sent, the page shows the appeal under review instead of the form.
        appealService.goAppealActivity(me.id, me.account, Robolectric.buildActivity(Activity::class.java).setup().get(), 1)
        val page = Launcher.launch(SignedIn.nextStarted())
        val form = page.findViewById<EditText>(R.id.et_appeal_reason)
        // The form is only waited for to be shown; the ban reason is read after that wait.
        SignedIn.until { form.isShown }
        assertEquals("fraud", page.findViewById<TextView>(R.id.tv_ban_reason).text.toString())   // the full ban's reason
        form.setText("it was not me")
        Rows.tap(page.window.decorView, "Commit")
        SignedIn.until { Rows.find(page.window.decorView, "I know") != null }
        assertFalse("the sent form is gone", form.isShown)
        Screens.draw(page, "appeal_under_review")
        val stored = StandIn.server.stored("appeal").last()
        assertTrue(stored, stored.contains("\"reason\":\"it was not me\"") && stored.contains("\"userId\":${me.id}"))

        appealService.showAccountAllBanDialog(Robolectric.buildActivity(Activity::class.java).setup().get(), me.id, me.account, false)
        val tips = SignedIn.nextStarted()
        assertEquals(AccountAllBanTipsActivity::class.java.name, tips.component!!.className)
        // A default of 0 makes a missing user id extra fail the comparison.
        assertEquals(me.id, tips.getLongExtra("params_user_id", 0))
        // Showing the full-ban dialog also sets this flag on the saved user info.
        assertTrue(UserInfoUtils.getInstance().isReceiveAllBanWhenLogin)
    }

    @Test
    fun aPartialBanOnlyBlocksSomeActions() {
        SignedIn.signIn()
        // A status value is written straight into the saved user info, with no server call, and
        // both ban checks read it back.
        UserInfoUtils.getInstance().userInfo!!.let { it.status = 12; UserInfoUtils.getInstance().saveInfo(it) }
        val appealService = AroHelper.Report.appealService
        assertTrue(appealService.isAccountPartBan(false))
        assertFalse(appealService.isAccountAllBan())
    }
}
