package com.valtador.union

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.union.bean.BeanGuildItem
import com.valtador.union.bean.GuildFrom
import com.valtador.union.ui.GuildHomeActivity
import com.valtador.union.ui.UnionActivity
import com.valtador.union.ui.fragment.apply.GuildListFragment
import com.valtador.union.ui.fragment.apply.GuildSearchFragment
import com.valtador.union.viewmodels.GuildApplyViewModel
import com.valtador.union.viewmodels.GuildApplyViewState
import com.valtador.union.viewmodels.GuildDetailViewModel
import com.valtador.union.viewmodels.GuildDetailViewState
import com.valtador.union.viewmodels.GuildViewModel
import com.valtador.union.viewmodels.GuildViewState
import com.valtador.union.viewmodels.reviewJoinApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** H2/H1/H5/H6: a guild created through the apply form, drawn in the guild list and found by search, joined once the owner passes
 *  the application; the guild page follows the status. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuildTest {

    /** UnionProviderImpl.goGuildPage as the settings' "guild" entry runs it: returns the page it opens and its GuildFrom. */
    private fun guildPage(): Pair<String, Int> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        UnionProviderImpl().goGuildPage()
        until { app.peekNextStartedActivity() != null }
        val started = app.nextStartedActivity
        return started.component!!.className to started.getIntExtra(AroHelper.EXTRA_VALUE, 0)
    }

    private fun search(name: String): List<BeanGuildItem> {
        val vm = GuildViewModel().apply { searchGuild(name) }
        until { vm.viewState.value != null }
        return (vm.viewState.value as GuildViewState.ReqSearchGuildList).list
    }

    @Test
    fun createdGuildIsListedJoinedAndOpensThePageForEachStatus() {
        val ownerEmail = "owner${System.nanoTime()}@test.example"
        SignedIn.signIn(ownerEmail)
        val name = "Guild${System.nanoTime()}"
        val apply = GuildApplyViewModel().apply { applyCreateGuild(name, "Owner Name", "ID123", 5550100L, "we sing", "", "") }
        until { apply.viewState.value != null }
        assertEquals(GuildApplyViewState.ReqApplySuccess, apply.viewState.value)
        assertEquals(GuildHomeActivity::class.java.name to GuildFrom.Manager.type, guildPage())
        assertTrue(UserInfoUtils.getInstance().guildOwner)

        // The guild list (the apply page's way to join a guild) draws the new guild's row with its one member.
        val screen = Rows.host(GuildListFragment())
        val list = screen.findViewById<RecyclerView>(R.id.rv_shipping)
        assertTrue("1" in Rows.texts(Rows.await(list, name)))
        Screens.draw(screen, "guild_list")
        val guild = (list.adapter as BaseQuickAdapter<*, *>).data.map { it as BeanGuildItem }.single { it.name == name }
        // The guild search page finds it by the name typed into its search box.
        val searchPage = Rows.host(GuildSearchFragment())
        Launcher.settle(300)   // laid out
        val key = searchPage.findViewById<EditText>(R.id.et_search)
        Rows.press(key)
        key.setText(name)
        assertTrue("1" in Rows.texts(Rows.await(searchPage.findViewById(R.id.rv_search), name)))
        Screens.draw(searchPage, "guild_search")

        val member = SignedIn.signIn()
        assertEquals(UnionActivity::class.java.name to GuildFrom.Apply.type, guildPage())
        val join = GuildApplyViewModel().apply { joinInGuild(guild.id, "Member Name", "ID456", 5550101L, "hi") }
        until { join.viewState.value !is GuildApplyViewState.Loading }
        assertEquals(GuildApplyViewState.ReqApplySuccess, join.viewState.value)
        // H5: the application waits for the owner's review.
        assertEquals(UnionActivity::class.java.name to GuildFrom.Reviewing.type, guildPage())
        SignedIn.signIn(ownerEmail)
        reviewJoinApplication(member.id)
        SignedIn.signIn(member.email!!)
        assertEquals(2, search(name).single().memberNum)
        assertEquals(GuildHomeActivity::class.java.name to GuildFrom.Anchor.type, guildPage())
        assertTrue(search("no such guild ${System.nanoTime()}").isEmpty())

        // H6: the member leaves; the guild page offers applying again.
        val leave = GuildDetailViewModel().apply { subOutGuild("moving on") }
        until { leave.viewState.value != null }
        assertEquals(GuildDetailViewState.OutGuildSuss, leave.viewState.value)
        assertEquals(1, search(name).single().memberNum)
        assertEquals(UnionActivity::class.java.name to GuildFrom.Apply.type, guildPage())
    }
}
