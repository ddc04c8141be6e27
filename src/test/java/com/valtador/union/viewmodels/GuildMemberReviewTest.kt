package com.valtador.union.viewmodels

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import com.valtador.union.R
import com.valtador.union.bean.BeanGuildAudit
import com.valtador.union.ui.adapter.GuildReviewAdapter
import com.valtador.union.ui.fragment.home.ReviewManagerFragment
import com.valtador.union.ui.fragment.review.ReviewListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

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

/** H5: join applications wait for the guild owner, who finds, passes or rejects them; only a passed applicant joins. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuildMemberReviewTest {

    private fun apply(guildId: Long) = SignedIn.signIn().also {
        val join = GuildApplyViewModel().apply { joinInGuild(guildId, "Applicant", "ID9", 5550199L, "let me in") }
        SignedIn.until { join.viewState.value == GuildApplyViewState.ReqApplySuccess }
    }

    @Test
    fun theOwnerPassesOneApplicantAndRejectsAnother() {
        val ownerEmail = "owner${System.nanoTime()}@test.example"
        val owner = SignedIn.signIn(ownerEmail)
        val name = "G${System.nanoTime()}"
        GuildApplyViewModel().apply { applyCreateGuild(name, "Owner", "ID1", 5550100L, "hi", "", "") }
            .viewState.let { s -> SignedIn.until { s.value == GuildApplyViewState.ReqApplySuccess } }
        val guildId = (GuildViewModel().apply { searchGuild(name) }.viewState.await() as GuildViewState.ReqSearchGuildList).list.single().id
        val (passed, rejected) = apply(guildId) to apply(guildId)

        SignedIn.signIn(ownerEmail)
        // The owner's review page draws both applications, the latest first.
        val screen = Rows.host(ReviewListFragment.newInstance(0))
        val list = screen.findViewById<RecyclerView>(R.id.rv)
        SignedIn.until { list.childCount == 2 }
        assertEquals(listOf(rejected.id, passed.id), (list.adapter as GuildReviewAdapter).data.map { it.user?.id })
        Screens.draw(screen, "guild_review_list")
        // The review page's search finds an application by the applicant's account typed into its search box.
        val reviews = Rows.host(ReviewManagerFragment())
        Launcher.settle(300)   // laid out
        Rows.press(reviews.findViewById(R.id.ivSearch))
        val search = Launcher.launch(SignedIn.nextStarted())
        val key = search.findViewById<EditText>(R.id.et_search)
        Rows.press(key)
        key.setText(passed.account)
        val results = search.findViewById<RecyclerView>(R.id.rv_search)
        SignedIn.until { (results.adapter as GuildReviewAdapter).data.isNotEmpty() && results.childCount == 1 }
        assertEquals(listOf(passed.id), (results.adapter as GuildReviewAdapter).data.map { it.user?.id })
        Screens.draw(search, "guild_review_search")
        assertEquals("let me in", joinApplications().first().introduction)
        assertTrue(reviewJoinApplication(passed.id, 1) is GuildMemberReviewViewState.SubReviewSuss)
        assertTrue(reviewJoinApplication(rejected.id, 2, "no room") is GuildMemberReviewViewState.SubReviewSuss)

        assertTrue(joinApplications().isEmpty())
        val handled = joinApplications(handled = true).associateBy { it.user?.id }
        assertEquals(1 to "", handled[passed.id]!!.let { it.status to it.reason })
        assertEquals(2 to "no room", handled[rejected.id]!!.let { it.status to it.reason })
        val again = GuildMemberReviewViewModel().apply { subAuditResult(handled[passed.id]!!.id, 0, 2, "changed my mind") }
        assertTrue(again.viewState.await() is GuildMemberReviewViewState.SubReviewFail)   // a handled application stays handled

        val members = MemberManagerViewModel().apply { refreshMemberList(System.currentTimeMillis()) }
        assertEquals(listOf(owner.id, passed.id), (members.viewState.await() as MemberManagerViewState.ReqMemberList).list.map { it.user?.id })
    }
}
