/*
 * Tests relationships through RelationshipViewModel and the relationship screens. Users sign in
 * through SignedIn, send and answer invites over MessageSocketApi, then read the chain or couple
 * back from the view model's viewState. The `after` helper clears viewState, runs one call and
 * waits for the next state, so each read relies on the call publishing a state. The UI checks open
 * pages through AroHelper routes, tap rows by their text and draw screenshots with Screens. Each
 * signIn changes which user the later socket calls act as, so the order of signIns decides who
 * invites and who answers.
 */
package com.obnetra.gochat.module.mine.viewmodels

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.message.http.MessageSocketApi
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** F18: relationships — an accepted invite (ops 220 / 221, as the chat's RelationshipManager sends them) is on both
 *  users' chains (op 223) until removed (222); a CP (ops 210 / 211) shows as the couple (209) until removed (212). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RelationshipTest {

    /**
     * Returns the first state set after the action, which must be of type S. Any other state, such
     * as an Error, fails the check, and the failure text carries the Error's message. The `in S`
     * projection lets a LiveData of the parent state type be read as one of its subtypes.
     */
    private inline fun <reified S> MutableLiveData<in S>.after(action: () -> Unit): S {
        // Clearing the value first lets the wait tell a fresh state from an older one; without it,
        // a state left by an earlier call would end the wait at once.
        value = null
        action()
        SignedIn.until { value != null }
        return value.let { v -> check(v is S) { "got $v ${(v as? RelationshipViewState.Error)?.msg ?: ""}" }; v }
    }

    /**
     * nanoTime makes each address unique, and the returned address is kept so the test can sign in
     * as that same user again later.
     */
    private fun email() = "rel${System.nanoTime()}@test.example"

    /**
     * Uses a new view model for each read and returns the list from its success state; an empty
     * list means the user has no relationships.
     */
    private fun chain(userId: Long) = RelationshipViewModel().let { vm ->
        vm.userId = userId
        vm.viewState.after<RelationshipViewState.RefreshRelationshipListSuccess> { vm.refreshRelationshipList() }.list
    }

    /**
     * Fixes the screen size and density that the screenshots in this test are drawn at.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun anAcceptedInviteIsOnBothChainsUntilRemoved() {
        val herEmail = email()
        val her = SignedIn.signIn(email = herEmail)
        val me = SignedIn.signIn()
        assertTrue(awaitOnMain { MessageSocketApi.sendInviteBuildRelationship(her.id, true, "Bestie", "Buddy", false, 2) }.ok)
        assertEquals("nothing before she answers", 0, chain(me.id).size)

        // Signing in again with her email makes her the current user, so the answer below goes
        // from her to me.
        SignedIn.signIn(email = herEmail)
        assertTrue(awaitOnMain { MessageSocketApi.answerRelationshipInvite(me.id, true) }.ok)
        // Each side sees the other under a different name: her chain lists me as "Bestie", and
        // mine lists her as "Buddy".
        assertEquals(listOf(me.id to "Bestie"), chain(her.id).map { it.target.id to it.relationName })
        assertEquals(listOf(her.id to "Buddy"), chain(me.id).map { it.target.id to it.relationName })

        // The relationship page shows her on my chain under its tab titles, and the rankings show their pages.
        SignedIn.signIn(email = me.email!!)
        AroHelper.Mine.goRelationship(UserInfoUtils.getInstance().userInfo!!)
        // goRelationship starts the page for the signed-in user's info; nextStarted picks up that
        // intent and Launcher opens it.
        val page = Launcher.launch(SignedIn.nextStarted())
        val list = page.findViewById<RecyclerView>(R.id.rv_list)
        val row = Rows.await(list, "Buddy")
        Screens.draw(page, "relationship")
        Rows.tap(row, "Remove")   // the row's Remove, then Yes
        // The pause lets the confirmation dialog appear before Rows.dialog looks for it.
        Launcher.settle(500)
        Rows.tap(Rows.dialog(page)!!, "Yes")
        SignedIn.until { Rows.texts(list).none { it == "Buddy" } }
        // Removing from my page empties both chains, not just mine.
        assertEquals(0, chain(me.id).size)
        assertEquals(0, chain(her.id).size)

        Rows.tap(page.window.decorView, "High intimacy")
        SignedIn.until { Rows.find(page.window.decorView, "Nothing here yet")?.isShown == true }   // an empty list says so
        Launcher.settle(500)
        Screens.draw(page, "relationship_intimacy")
        AroHelper.Mine.goRelationshipRankActivity()
        val ranks = Launcher.launch(SignedIn.nextStarted())
        val root = ranks.window.decorView
        SignedIn.until { Rows.find(root, "Nothing here yet")?.isShown == true }   // the CP ranking's empty row has its word
        // Asks the row's parent to scroll it into view, so the empty row appears in the
        // screenshot.
        Rows.find(root, "Nothing here yet")!!.let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }   // scrolled to
        Screens.draw(ranks, "relationship_rank")
        // The failure message is every text on the screen, so a failed check shows what the page
        // held.
        assertFalse(Launcher.texts(ranks).toString(), Launcher.texts(ranks).any { "SmartRefreshLayout is empty" in it })
        // The first page has its colour behind its tab titles (white) as the others do; on the dark BFF page the titles read light.
        assertEquals(color(CommonR.color.pink_e4d0f4), (ranks.findViewById<View>(R.id.ll_root).background as ColorDrawable).color)
        Rows.tap(root, "Relationship BFF rank")
        Launcher.settle(500)
        Screens.draw(ranks, "relationship_rank_bff")
        // The background follows the tab: pink on the first ranking, and dark after the BFF tab is
        // tapped.
        assertEquals(color(CommonR.color.black_1e0D03), (ranks.findViewById<View>(R.id.ll_root).background as ColorDrawable).color)
        for (word in listOf("Relationship rankings", "BFF rankings")) assertEquals(word, Color.WHITE, (Rows.find(root, word) as TextView).currentTextColor)
    }

    @Test
    fun aCustomRelationshipCostsItsCoinsAndIsRefusedWithoutThem() {
        val her = SignedIn.signIn()
        val me = SignedIn.signIn()
        val vm = RelationshipViewModel()
        // The price is read first, so the coins added later match it exactly.
        val price = vm.viewState.after<RelationshipViewState.RelationshipCoin> { vm.getRelationshipCustomCoin(her) }.coin
        val short = awaitOnMain { MessageSocketApi.sendInviteBuildRelationship(her.id, false, "Star", "Fan", true, 5) }
        assertEquals("the page opens recharge on 803", 803, short.code)

        StandIn.server.addCoins(me.id, price)
        assertTrue(awaitOnMain { MessageSocketApi.sendInviteBuildRelationship(her.id, false, "Star", "Fan", true, 5) }.ok)
        // Adding exactly the price and ending at zero shows that the whole amount added was taken
        // for the invite.
        assertEquals(0L, StandIn.server.coins(me.id))
    }

    @Test
    fun aCoupleShowsOnBothSidesUntilEitherRemovesIt() {
        val herEmail = email()
        val her = SignedIn.signIn(email = herEmail)
        val me = SignedIn.signIn()
        // Sent by me, the last user signed in, and answered below by her.
        assertTrue(awaitOnMain { MessageSocketApi.sendCoupleInvite(her.id) }.ok)
        SignedIn.signIn(email = herEmail)
        assertTrue(awaitOnMain { MessageSocketApi.answerCoupleInvite(me.id, true) }.ok)

        val vm = RelationshipViewModel().apply { userId = me.id }
        val couple = vm.viewState.after<RelationshipViewState.ReqCouple> { vm.getCoupleInfo() }.info!!
        // My own couple info puts me on the left and her on the right.
        assertEquals(me.id to her.id, couple.leftUser!!.id to couple.rightUser!!.id)

        // She removes it on her relationship page: the couple header's Remove, then Yes.
        AroHelper.Mine.goRelationship(UserInfoUtils.getInstance().userInfo!!)
        val page = Launcher.launch(SignedIn.nextStarted())
        val root = page.window.decorView
        SignedIn.until { Rows.find(root, "Remove")?.isShown == true }
        Rows.tap(root, "Remove")
        Launcher.settle(500)
        Rows.tap(Rows.dialog(page)!!, "Yes")
        SignedIn.until { Rows.find(root, "Remove") == null }
        // After she removes it, both my view and hers (after userId is switched) report no couple.
        assertNull(vm.viewState.after<RelationshipViewState.ReqCouple> { vm.getCoupleInfo() }.info)
        vm.userId = her.id
        assertNull(vm.viewState.after<RelationshipViewState.ReqCouple> { vm.getCoupleInfo() }.info)
    }
}
