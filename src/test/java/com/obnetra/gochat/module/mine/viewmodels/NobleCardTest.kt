package com.obnetra.gochat.module.mine.viewmodels

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.valtador.uikit.R
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** F13: noble center — VIP cards not yet activated (op 3650) become my noble rank when activated (op 3651), as my
 *  profile's noble field then shows (op 1502); J5: the profile's level items show a noble's VIP speed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NobleCardTest {
    private val day = 86_400_000L

    private inline fun <reified S> MutableLiveData<in S>.after(action: () -> Unit): S {
        value = null
        action()
        SignedIn.until { value != null && value !== MineNobleViewState.Loading }
        return value.let { v -> check(v is S) { "got $v ${(v as? MineNobleViewState.ActiveVipError)?.msg ?: ""}" }; v }
    }

    private fun MineNobleViewModel.cards() =
        viewState.after<MineNobleViewState.GetUnActiveVipListSuccess> { getUnActiveVipList(true) }.reply.items.orEmpty()

    private fun MineNobleViewModel.noble(userId: Long) = viewState.after<MineNobleViewState.ReqUserInfo> { requestUserInfo(userId) }.noble!!

    @Test
    fun aCardActivatesOnceIntoMyNobleRank() {
        val me = SignedIn.signIn()
        val card = StandIn.server.grantVipCard(me.id, 2, 30, "gift").toInt()
        val vm = MineNobleViewModel()
        assertEquals(listOf(card to 2), vm.cards().map { it.id to it.nobleId })

        assertEquals(card, vm.viewState.after<MineNobleViewState.ActiveVipSuccess> { vm.activeVip(card) }.id)
        val noble = vm.noble(me.id)
        assertEquals(2, noble.id)
        assertTrue(noble.expiredAt in System.currentTimeMillis() + 29 * day..System.currentTimeMillis() + 30 * day)
        assertTrue("an activated card leaves the list", vm.cards().isEmpty())
        vm.viewState.after<MineNobleViewState.ActiveVipError> { vm.activeVip(card) }
    }

    @Test
    fun aSameRankCardAddsItsDaysAndALowerOneIsRefusedWhileAHigherRuns() {
        val me = SignedIn.signIn()
        val vm = MineNobleViewModel()
        val first = StandIn.server.grantVipCard(me.id, 3, 10, "buy").toInt()
        val more = StandIn.server.grantVipCard(me.id, 3, 20, "buy").toInt()
        val lower = StandIn.server.grantVipCard(me.id, 1, 30, "gift").toInt()
        vm.viewState.after<MineNobleViewState.ActiveVipSuccess> { vm.activeVip(first) }
        val ends = vm.noble(me.id).expiredAt
        vm.viewState.after<MineNobleViewState.ActiveVipSuccess> { vm.activeVip(more) }
        assertEquals(ends + 20 * day, vm.noble(me.id).expiredAt)

        vm.viewState.after<MineNobleViewState.ActiveVipError> { vm.activeVip(lower) }
        assertEquals(3, vm.noble(me.id).id)
        assertEquals(listOf(lower), vm.cards().map { it.id })
    }

    @Test
    fun theProfilesLevelItemShowsANoblesVipSpeed() {
        val me = SignedIn.signIn()
        val vm = MineNobleViewModel()
        vm.viewState.after<MineNobleViewState.ActiveVipSuccess> { vm.activeVip(StandIn.server.grantVipCard(me.id, 3, 30, "gift").toInt()) }
        StandIn.server.setLevel(me.id, "wealth", 4, 50, 100)
        AroHelper.Mine.goPersonalDetail(me.id)   // my profile page
        val profile = Launcher.launch(SignedIn.nextStarted())
        val wealth = profile.findViewById<View>(R.id.cus_wealth)
        SignedIn.until { wealth.findViewById<View>(R.id.iv_vip_speed).isShown }
        Screens.draw(profile, "profile_levels")
        assertTrue(wealth.findViewById<View>(R.id.ftv_speed_value).isShown)
        assertTrue(Rows.texts(wealth).contains(" 4"))
    }
}
