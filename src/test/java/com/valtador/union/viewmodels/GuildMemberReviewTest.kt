package com.valtador.union.viewmodels

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import com.valtador.hlah.StandIn
import com.valtador.union.R
import com.valtador.union.bean.BeanGuildAudit
import com.valtador.union.ui.adapter.GuildMemberAdapter
import com.valtador.union.ui.adapter.GuildReviewAdapter
import com.valtador.union.createGuild
import com.valtador.union.guildPage
import com.valtador.union.tap
import org.junit.Assert.assertEquals
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import com.valtador.hlah.R as AppR

/** The signed-in owner's review list (GuildMemberReviewViewModel, type 0 pending join applications, 1 handled ones). */
internal fun joinApplications(handled: Boolean = false): List<BeanGuildAudit> {
    val vm = GuildMemberReviewViewModel().apply { getGuildMemberReview(true, if (handled) 1 else 0, "") }
    return (vm.viewState.await() as GuildMemberReviewViewState.GetMemberReviewSuss).data
}

/** The owner's review of the pending join application of [userId] (1 pass, 2 reject), as ReviewDetailFragment sends it. */
internal fun reviewJoinApplication(userId: Long, status: Int = 1, reason: String = ""): GuildMemberReviewViewState {
    val application = joinApplications().single { it.user?.id == userId }
    return GuildMemberReviewViewModel().apply { subAuditResult(application.id, 0, status, reason) }.viewState.await()
}

/** The signed-in user applies to join the guild called [name], found by its search (an applicant's own GuildViewModel and
 *  GuildApplyViewModel, as the guild list's search and join form send them). */
internal fun joinGuild(name: String, introduction: String = "hi") {
    val guildId = (GuildViewModel().apply { searchGuild(name) }.viewState.await() as GuildViewState.ReqSearchGuildList).list.single().id
    val join = GuildApplyViewModel().apply { joinInGuild(guildId, "Applicant", "ID9", 5550199L, introduction) }
    SignedIn.until { join.viewState.value != GuildApplyViewState.Loading }   // a reply, as GuildSubmitFragment waits for
    check(join.viewState.value == GuildApplyViewState.ReqApplySuccess) { "join refused: ${(join.viewState.value as? GuildApplyViewState.ReqApplyFailed)?.errMsg}" }
}

/** H5 through the owner's screens: join applications wait for the guild owner, who finds them on the guild page's Reviews
 *  tab and its search, and passes or rejects each on its detail; only a passed applicant joins. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuildMemberReviewTest {

    @Test
    fun theOwnerPassesOneApplicantAndRejectsAnother() {
        val ownerEmail = "owner${System.nanoTime()}@test.example"
        val owner = SignedIn.signIn(ownerEmail)
        val name = "G${System.nanoTime()}"
        createGuild(name)
        val (passed, rejected) = (1..2).map { SignedIn.signIn().also { joinGuild(name, "let me in") } }

        SignedIn.signIn(ownerEmail)
        // The owner's guild page, on its Reviews tab, draws both applications, the latest first.
        val home = guildPage()
        tap(home, home.resources.getStringArray(R.array.guild_home_tag)[2])
        SignedIn.until { home.findViewById<RecyclerView>(R.id.rv) != null }
        val list = home.findViewById<RecyclerView>(R.id.rv)
        Rows.await(list, "ID: ${passed.account}")
        assertEquals(listOf(rejected.id, passed.id), (list.adapter as GuildReviewAdapter).data.map { it.user?.id })
        Screens.draw(home, "guild_review_list")
        // Its search finds an application by the applicant's account typed into its search box.
        Rows.press(home.findViewById(R.id.ivSearch))
        val search = Launcher.launch(SignedIn.nextStarted(), 300)
        val key = search.findViewById<EditText>(R.id.et_search)
        Rows.press(key)
        key.setText(passed.account)
        val results = search.findViewById<RecyclerView>(R.id.rv_search)
        val found = Rows.await(results, "ID: ${passed.account}")
        assertEquals(listOf(passed.id), (results.adapter as GuildReviewAdapter).data.map { it.user?.id })
        Screens.draw(search, "guild_review_search")
        // The found application's detail shows the applicant's introduction; Confirm passes it.
        Rows.press(found)
        val detail = Launcher.launch(SignedIn.nextStarted(), 300)
        SignedIn.until { "let me in" in Launcher.texts(detail) }
        tap(detail, detail.getString(AppR.string.tv_confirm))
        SignedIn.until { detail.getString(R.string.guild_review_audit_pass) in Launcher.texts(detail) }
        Screens.draw(detail, "guild_review_detail")
        // The Reviews tab drops it; the other applicant's detail rejects with the reason its dialog takes.
        SignedIn.until { Rows.texts(list).none { passed.account!! in it } }
        Rows.press(Rows.await(list, "ID: ${rejected.account}"))
        val other = Launcher.launch(SignedIn.nextStarted(), 300)
        tap(other, other.getString(AppR.string.Cancel))
        SignedIn.until { Rows.dialog(other)?.findViewById<EditText>(R.id.etReason) != null }
        val dialog = Rows.dialog(other)!!
        dialog.findViewById<EditText>(R.id.etReason).setText("no room")
        Rows.tap(dialog, other.getString(AppR.string.tv_confirm))
        SignedIn.until { other.getString(R.string.guild_review_audit_reject) in Launcher.texts(other) }

        // The Join requests tab is left empty, the rejection keeps its reason, and the Members tab lists the passed applicant.
        SignedIn.until { home.getString(AppR.string.common_backpack_nothing) in Launcher.texts(home) }
        val handled = StandIn.server.stored("guildJoinApply").map { JSONObject(it) }.associateBy { it.getLong("userId") }
        assertEquals(2 to "no room", handled.getValue(rejected.id).let { it.getInt("status") to it.getString("reason") })
        tap(home, home.resources.getStringArray(R.array.guild_home_tag)[3])
        SignedIn.until { home.findViewById<RecyclerView>(R.id.rv_shipping) != null }
        val members = home.findViewById<RecyclerView>(R.id.rv_shipping)
        SignedIn.until { (members.adapter as GuildMemberAdapter).data.map { it.user?.id } == listOf(owner.id, passed.id) }
        members.scrollToPosition(members.adapter!!.itemCount - 1)   // scrolled to the list's end, it draws the new member
        Rows.await(members, passed.account!!)
    }

    @Test
    fun aPassedApplicationLeavesTheSearchResultsWhileTheOtherStays() {
        val ownerEmail = "owner${System.nanoTime()}@test.example"
        SignedIn.signIn(ownerEmail)
        val name = "G${System.nanoTime()}"
        createGuild(name)
        // Both applicants sign in with the nickname "Tester", so the search "Test" finds the two of them.
        val (passed, other) = (1..2).map { SignedIn.signIn().also { joinGuild(name) } }

        SignedIn.signIn(ownerEmail)
        val home = guildPage()
        tap(home, home.resources.getStringArray(R.array.guild_home_tag)[2])
        SignedIn.until { home.findViewById<RecyclerView>(R.id.rv) != null }
        Rows.await(home.findViewById(R.id.rv), "ID: ${passed.account} ")
        Rows.press(home.findViewById(R.id.ivSearch))
        val search = Launcher.launch(SignedIn.nextStarted(), 300)
        val key = search.findViewById<EditText>(R.id.et_search)
        Rows.press(key)
        key.setText("Test")
        val results = search.findViewById<RecyclerView>(R.id.rv_search)
        Rows.await(results, "ID: ${other.account} ")
        Rows.press(Rows.await(results, "ID: ${passed.account} "))
        val detail = Launcher.launch(SignedIn.nextStarted(), 300)
        tap(detail, detail.getString(AppR.string.tv_confirm))
        SignedIn.until { detail.getString(R.string.guild_review_audit_pass) in Launcher.texts(detail) }
        // The search drops the passed application's row and keeps the other applicant's.
        SignedIn.until { Rows.texts(results).none { "ID: ${passed.account} " in it } }
        Rows.await(results, "ID: ${other.account} ")
    }
}
