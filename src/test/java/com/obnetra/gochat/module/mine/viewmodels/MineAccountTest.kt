package com.obnetra.gochat.module.mine.viewmodels

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.BeanWallet
import com.obnetra.gochat.module.mine.bean.CoinChannelNode
import com.obnetra.gochat.module.mine.bean.CoinItemNode
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.obnetra.gochat.module.mine.provider.WalletProvider
import com.obnetra.gochat.module.mine.ui.MineProblemReportActivity
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.awaitOnMain
import com.valtador.pay.utils.PayUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Mine jobs F1 (dashboard), F2 (a user's profile), F3 (edit profile), F5 (remark), F9 (wallet and recharge), F22 (blocked users). */
@RunWith(RobolectricTestRunner::class)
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
        var synced: BeanWallet? = null
        WalletProvider().syncWallet({ synced = it }, null)
        SignedIn.until { synced != null }
        assertEquals(500L, synced!!.coin)
        SignedIn.until { WalletProvider().getWalletLiveData().value?.coin == 500L }

        val charge = MineChargeViewModel()
        val list = charge.viewState.after<MineRechargeState.ReqRechargeList> { charge.getRechargeInfo(false, "") }
        val product = (list.products.first() as CoinChannelNode).coinList!!.map { (it as CoinItemNode).product }.first()
        val pay = PayViewModel()
        val order = pay.viewState.after<PayViewState.ReqRechargeOrderPre> { pay.rechargeOrderPre(1, product, 0, "mine", "") }.orderPre
        assertTrue(order.orderNo!!.isNotEmpty())
        assertEquals(product.gapProductId, order.iap)

        val activity = Launcher.launch(Intent(RuntimeEnvironment.getApplication(), MineProblemReportActivity::class.java))
        PayUtils.init(activity)   // as MineLifeCycle.onAccountMain does once MainActivity is up
        var code = 0
        PayUtils.startPay(activity, order) { c, _ -> code = c }
        SignedIn.until { code != 0 }
        assertEquals("Play Billing (no Play services here) answers the purchase unpaid", 4, code)
        assertEquals(500L, StandIn.server.coins(me.id))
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
