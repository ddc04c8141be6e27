package com.obnetra.lib.report

import android.app.Activity
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.lib.report.ui.AccountAllBanTipsActivity
import com.obnetra.lib.report.viewmodels.AppealState
import com.obnetra.lib.report.viewmodels.AppealViewModel
import com.obnetra.lib.report.viewmodels.ReportState
import com.obnetra.lib.report.viewmodels.ReportViewModel
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric

/** L1 report a user, L2 appeal a ban, L3 full/partial bans, through the app's ViewModels and appeal provider. */
@RunWith(RobolectricTestRunner::class)
class ReportAndBanTest {

    @Test
    fun aReportOfAUserIsStoredByTheServer() {
        val (peer, me) = ChatUsers.peerAndMe()
        val report = ReportViewModel()
        report.report(3, 1, peer.id, peer.id, "spam", emptyList(), targetMsg = null)
        assertTrue(report.viewState.await() is ReportState.ReportSuccess)
        val stored = StandIn.server.stored("report").last()
        listOf("\"userId\":${me.id}", "\"beReportedUserId\":${peer.id}", "\"reasonId\":3", "\"desc\":\"spam\"")
            .forEach { assertTrue(stored, stored.contains(it)) }
        assertFalse("no images field without screenshots", stored.contains("\"images\""))
    }

    @Test
    fun aBannedAccountIsFullyBannedSeesTheBanAndCanAppeal() {
        val me = SignedIn.signIn()
        StandIn.server.ban(me.id, "fraud")
        SignedIn.signIn(email = me.email!!)
        val appealService = AroHelper.Report.appealService
        assertTrue(appealService.isAccountAllBan())
        assertFalse(appealService.isAccountPartBan(false))

        val appeal = AppealViewModel()
        appeal.checkAccountAppealStatus()
        val status = (appeal.viewState.await() as AppealState.CheckAccountAppealStatusSuccess).reply!!
        assertEquals(11, status.accountStatus)
        assertEquals("fraud", status.banInfo.banReason)
        appeal.viewState.value = null
        appeal.appeal(emptyList(), "it was not me", 1)
        assertTrue(appeal.viewState.await() is AppealState.AppealSuccess)
        val stored = StandIn.server.stored("appeal").last()
        assertTrue(stored, stored.contains("\"reason\":\"it was not me\"") && stored.contains("\"userId\":${me.id}"))

        appealService.showAccountAllBanDialog(Robolectric.buildActivity(Activity::class.java).setup().get(), me.id, me.account, false)
        val tips = SignedIn.nextStarted()
        assertEquals(AccountAllBanTipsActivity::class.java.name, tips.component!!.className)
        assertEquals(me.id, tips.getLongExtra("params_user_id", 0))
        assertTrue(UserInfoUtils.getInstance().isReceiveAllBanWhenLogin)
    }

    @Test
    fun aPartialBanOnlyBlocksSomeActions() {
        SignedIn.signIn()
        UserInfoUtils.getInstance().userInfo!!.let { it.status = 12; UserInfoUtils.getInstance().saveInfo(it) }
        val appealService = AroHelper.Report.appealService
        assertTrue(appealService.isAccountPartBan(false))
        assertFalse(appealService.isAccountAllBan())
    }
}
