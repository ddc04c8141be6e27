package com.valtador.union.viewmodels

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.widget.textview.TextItemView
import com.obnetra.gochat.module.dating.Peer
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.union.R
import com.valtador.union.UnionProviderImpl
import com.valtador.union.ui.adapter.GuildMemberAdapter
import com.valtador.union.bean.GuildMemberInfoReply
import com.valtador.union.http.UnionSocketApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** H3: owner and members see their guild and its owner, the owner its income; H4: the guild owner's member page draws who joined, finds a member by account, and loses a member the owner removes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuildMembersTest {
    private fun members(vm: MemberManagerViewModel = MemberManagerViewModel()): List<Long?> {
        vm.refreshMemberList(System.currentTimeMillis())
        until { vm.viewState.value != null }
        return when (val s = vm.viewState.value) {
            is MemberManagerViewState.ReqMemberList -> s.list.map { it.user?.id }
            is MemberManagerViewState.ReqSearchMemberList -> s.list.map { it.user?.id }
            else -> error("unexpected ${(s as? MemberManagerViewState.ReqMemberListFailed)?.let { it.code to it.errMsg } ?: s}")
        }
    }

    private fun guildInfo(): GuildMemberInfoReply {
        val vm = GuildDetailViewModel().apply { getGuildInfoData() }
        until { vm.viewState.value != null }
        return (vm.viewState.value as GuildDetailViewState.GetGuildDetailData).data
    }

    @Test
    fun ownerSeesSearchesAndRemovesMembers() {
        val ownerEmail = "owner${System.nanoTime()}@test.example"
        val owner = SignedIn.signIn(ownerEmail)
        val name = "G${System.nanoTime()}"
        val apply = GuildApplyViewModel().apply { applyCreateGuild(name, "Owner", "ID1", 5550100L, "hi", "", "") }
        until { apply.viewState.value == GuildApplyViewState.ReqApplySuccess }
        val found = GuildViewModel().apply { searchGuild(name) }
        until { found.viewState.value != null }
        val guildId = (found.viewState.value as GuildViewState.ReqSearchGuildList).list.single().id
        UnionProviderImpl().goGuildPage()   // the settings' "guild" entry learns the owner flag, so the owner's info is asked for
        until { UserInfoUtils.getInstance().isGuildOwner() }
        assertEquals(name to owner.account, guildInfo().let { it.name to it.ownerAccount })
        val joined = (1..2).map {
            val m = SignedIn.signIn()
            val join = GuildApplyViewModel().apply { joinInGuild(guildId, "M$it", "ID$it", 5550100L + it, "hi") }
            until { join.viewState.value == GuildApplyViewState.ReqApplySuccess }
            m
        }
        SignedIn.signIn(ownerEmail)
        joined.forEach { reviewJoinApplication(it.id) }   // H5: the owner passes both applications
        SignedIn.signIn(joined[0].email!!)
        assertEquals(name to owner.account, guildInfo().let { it.name to it.ownerAccount })
        SignedIn.signIn(ownerEmail)
        val fan = Peer.signIn()
        fan.gift(owner.id, 0, 250)   // a gift worth 2.5 coins to the owner, the guild's agent
        fan.close()
        // The owner's guild page, on its Members tab, lists the owner and each member who joined, the owner's row first.
        UnionProviderImpl().goGuildPage()
        val screen = Launcher.launch(SignedIn.nextStarted())
        Rows.tap(screen.window.decorView, screen.resources.getStringArray(R.array.guild_home_tag)[3])
        until { (screen.findViewById<RecyclerView>(R.id.rv_shipping)?.adapter as? GuildMemberAdapter)?.data?.size == 3 }
        val list = screen.findViewById<RecyclerView>(R.id.rv_shipping)
        assertEquals(listOf(owner.id) + joined.map { it.id }, (list.adapter as GuildMemberAdapter).data.map { it.user?.id })
        until { Rows.texts(list).any { owner.account in it } }   // the owner's row, under the income header
        Screens.draw(screen, "guild_members")
        // Its search finds a member by the account typed into the search box.
        Rows.press(screen.findViewById(R.id.iv_search))
        val search = Launcher.launch(SignedIn.nextStarted())
        val key = search.findViewById<EditText>(R.id.et_search)
        Rows.press(key)
        key.setText(joined[1].account)
        val results = search.findViewById<RecyclerView>(R.id.rv_search)
        Rows.await(results, joined[1].account!!)
        assertEquals(listOf(joined[1].id), (results.adapter as GuildMemberAdapter).data.map { it.user?.id })
        Screens.draw(search, "guild_member_search")
        // H3: its Guild data tab shows the agent's income this month.
        Rows.tap(screen.window.decorView, screen.resources.getStringArray(R.array.guild_home_tag)[1])
        until { screen.findViewById<TextItemView>(R.id.tivAgentIncome)?.rightTextView?.let { it.isShown && it.text.toString() == "\u202a$2.5" } == true }
        Screens.draw(screen, "guild_data")
        assertFalse(runBlocking { UnionSocketApi.removeFromGuild(owner.id) }.ok)   // the owner cannot remove himself
        assertEquals(true, runBlocking { UnionSocketApi.removeFromGuild(joined[0].id) }.ok)
        assertEquals(listOf(owner.id, joined[1].id), members())
    }
}
