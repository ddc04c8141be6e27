package com.obnetra.gochat.module.mine.viewmodels

import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import com.valtador.hlah.awaitOnMain
import com.valtador.pay.utils.PayUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Mine jobs F1 (dashboard), F2 (a user's profile), F3 (edit profile), F5 (remark), F9 (wallet and recharge), F22 (blocked users). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineAccountTest {

    private inline fun <reified S> MutableLiveData<in S>.after(action: () -> Unit): S {
        value = null
        action()
        SignedIn.until { value is S }
        return value as S
    }

    @Test
    fun editTheNicknameAndReadItBack() {
        val me = SignedIn.signIn()
        val vm = EditMineDataViewModel()
        val done = vm.viewState.after<EditMineDataViewState.EditProfileSuccess> { vm.editProfile(3, "Nick Renamed") }
        assertEquals("Nick Renamed", done.value)
        assertEquals("Nick Renamed", awaitOnMain { MineSocketApi.queryProfile(me.id) }.data!!.user.nickname)
    }

    @Test
    fun walletShowsTheServerBalanceAndARechargeStaysUnpaid() {
        val me = SignedIn.signIn()
        StandIn.server.addCoins(me.id, 500)
        AroHelper.Mine.goRechargePage()
        val page = Launcher.launch(SignedIn.nextStarted())
        PayUtils.init(page)   // as MineLifeCycle.onAccountMain does once MainActivity is up
        val list = page.findViewById<RecyclerView>(R.id.mine_rv_coin)
        Rows.await(list, "5.00")   // the header shows the server's balance (cents)
        fun packages() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.ftv_coin_count) }
        until { list.childCount > 1 }   // the header and a pay channel
        if (packages().isEmpty()) list.getChildAt(1).performClick()   // a collapsed channel opens on a tap
        list.scrollToPosition(2)   // its first coin package, under the header
        until { packages().isNotEmpty() }
        Screens.draw(page, "recharge")
        val toasts = ShadowToast.shownToastCount()
        Rows.tap(list, packages().first().text.toString())
        page.findViewById<TextView>(R.id.mine_tv_charge).apply { assertTrue(isShown && text.isNotBlank()) }.performClick()
        until { ShadowToast.shownToastCount() > toasts }
        Launcher.settle(1500)
        assertEquals("Play Billing (no Play services here) answers the purchase unpaid", 500L, StandIn.server.coins(me.id))
        assertNull("no success dialog", Rows.dialog(page))
        assertTrue(Rows.texts(list).contains("5.00"))
    }

    @Test
    fun blockAUserListItAndUnblock() {
        val other = SignedIn.signIn()
        SignedIn.signIn()
        val vm = MineBlockUserViewModel()
        vm.viewState.after<MineBlockUserViewState.ReqSetBlockTips> { vm.setUserBlock(other.id, 1, false) }
        val blocked = vm.viewState.after<MineBlockUserViewState.ReqBlockUserList> { vm.refreshBlockUserList() }.blockList
        assertEquals(listOf(other.id), blocked.map { it.user.id })

        vm.viewState.after<MineBlockUserViewState.ReqSetBlockTips> { vm.setUserBlock(other.id, 1, true) }
        assertEquals(0, vm.viewState.after<MineBlockUserViewState.ReqBlockUserList> { vm.refreshBlockUserList() }.blockList.size)
    }

    @Test
    fun viewAProfileFollowFromItAndSeeTheDashboardCount() {
        val star = SignedIn.signIn()
        EditMineDataViewModel().editProfile(3, "The Star")
        SignedIn.until { awaitOnMain { MineSocketApi.queryProfile(star.id) }.data!!.user.nickname == "The Star" }
        SignedIn.signIn()
        val personal = PersonalViewModel()
        val seen = mutableListOf<PersonalViewState>()   // the profile and its moment strip answer in either order
        personal.viewState.observeForever { seen += it }
        personal.requestPersonalProfile(star.id)
        SignedIn.until { seen.any { it is PersonalViewState.ReqPersonalProfileSuccessful } }
        assertEquals("The Star", seen.filterIsInstance<PersonalViewState.ReqPersonalProfileSuccessful>()[0].userProfile.nickname)
        personal.toggleFollow(star.id, true)
        SignedIn.until { seen.any { it is PersonalViewState.ReqFollowStatusTip } }

        val remark = PersonalSettingViewModel()   // F5: a remark on that user shows on their profile
        remark.viewState.after<PersonalSettingViewState.ReqSetRemarkNameSuccess> { remark.setUserRemarkName(star.id, "Bestie") }
        seen.clear()
        personal.requestPersonalProfile(star.id)
        SignedIn.until { seen.any { it is PersonalViewState.ReqPersonalProfileSuccessful } }
        assertEquals("Bestie", seen.filterIsInstance<PersonalViewState.ReqPersonalProfileSuccessful>()[0].userProfile.remarkName)

        val vm = MineTabViewModel()
        assertEquals(1L, vm.viewState.after<MineTabState.MinePageData> { vm.getMyPageData() }.myPage.follow)
    }
}
