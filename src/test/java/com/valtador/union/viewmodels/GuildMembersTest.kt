package com.valtador.union.viewmodels

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.common.appWriteReadPermission
import com.obnetra.gochat.lib.common.picker.datapicker.DatePickerFragment
import com.obnetra.gochat.lib.common.picker.datapicker.DatePicker
import com.obnetra.gochat.lib.common.widget.textview.TextItemView
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.module.dating.Peer
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.SignedIn.until
import com.valtador.union.R
import android.widget.TextView
import com.valtador.union.createGuild
import com.valtador.union.guildPage
import com.valtador.union.tap
import org.junit.Assert.assertTrue
import com.valtador.union.ui.adapter.GuildMemberAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Calendar
import jxl.Workbook
import com.obnetra.gochat.lib.common.R as CommonR
import com.valtador.hlah.R as AppR

/** H3: owner and members see their guild and its owner, the owner its income; H4: the guild owner's member page draws who
 *  joined with each one's income this month, finds a member by account, shows on a member's detail when it joined and last signed
 *  in, loses a member the owner removes there, and exports a past month's members under their column titles. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuildMembersTest {
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun ownerSeesSearchesAndRemovesMembers() {
        val start = System.currentTimeMillis() / 1000 * 1000
        val ownerEmail = "owner${System.nanoTime()}@test.example"
        val owner = SignedIn.signIn(ownerEmail)
        val name = "G${System.nanoTime()}"
        createGuild(name)
        val joined = (1..2).map { SignedIn.signIn().also { joinGuild(name) } }
        SignedIn.signIn(ownerEmail)
        joined.forEach { reviewJoinApplication(it.id) }   // H5: the owner passes both applications
        // A member's guild page shows the guild and its owner's account.
        SignedIn.signIn(joined[0].email!!)
        val memberHome = guildPage()
        until { memberHome.findViewById<TextView>(R.id.tvGuildName).text.toString() == name }
        assertTrue(Launcher.texts(memberHome).any { "ID:${owner.account})" in it })
        SignedIn.signIn(ownerEmail)
        val fan = Peer.signIn()
        fan.gift(owner.id, 0, 250)   // a gift worth 2.5 coins to the owner, the guild's agent
        fan.close()
        // The owner's guild page, on its Members tab, lists the owner and each member who joined, the owner's row first.
        val screen = guildPage()
        val membersTab = screen.resources.getStringArray(R.array.guild_home_tag)[3]
        tap(screen, membersTab)
        until { (screen.findViewById<RecyclerView>(R.id.rv_shipping)?.adapter as? GuildMemberAdapter)?.data?.size == 3 }
        val list = screen.findViewById<RecyclerView>(R.id.rv_shipping)
        assertEquals(listOf(owner.id) + joined.map { it.id }, (list.adapter as GuildMemberAdapter).data.map { it.user?.id })
        val ownerRow = Rows.await(list, owner.account!!)   // the owner's row, under the income header
        // H4: its host and agent income this month are the fan's gift, 2.5 coins.
        assertEquals(listOf("2.5", "2.5"), listOf(R.id.tvName1, R.id.tvName2).map { ownerRow.findViewById<TextView>(it).text.toString() })
        Screens.draw(screen, "guild_members")
        // Its search finds a member by the account typed into the search box.
        Rows.press(screen.findViewById(R.id.iv_search))
        val search = Launcher.launch(SignedIn.nextStarted())
        val key = search.findViewById<EditText>(R.id.et_search)
        Rows.press(key)
        key.setText(joined[1].account)
        val results = search.findViewById<RecyclerView>(R.id.rv_search)
        val found = Rows.await(results, joined[1].account!!)
        assertEquals(listOf(joined[1].id), (results.adapter as GuildMemberAdapter).data.map { it.user?.id })
        Screens.draw(search, "guild_member_search")
        // H4: the found member's row opens the member's detail, whose Remove (once confirmed) takes the member out of the
        // guild and out of both lists.
        Rows.press(found)
        val detail = Launcher.launch(SignedIn.nextStarted(), 300)
        // Its rows tell when the member last signed in (its sign-up) and joined (the owner passed it, later).
        fun shownTime(title: Int) = MTimeUtils.DATE_FORMATE_yyyyMMddHHmmss.parse(Rows.await(detail.findViewById(R.id.rv_member_detail),
            detail.getString(title)).findViewById<TextView>(R.id.tv_content).text.toString())!!.time
        val (lastIn, joinedAt) = listOf(R.string.guild_member_last_time, R.string.guild_member_join_time).map { shownTime(it) }
        assertTrue("$start <= $lastIn <= $joinedAt", start <= lastIn && lastIn <= joinedAt && joinedAt <= System.currentTimeMillis())
        tap(detail, detail.getString(AppR.string.common_remove))
        until { Rows.dialog(detail)?.let { Rows.find(it, detail.getString(AppR.string.tv_confirm)) } != null }
        Rows.tap(Rows.dialog(detail)!!, detail.getString(AppR.string.tv_confirm))
        until { listOf(results, list).map { (it.adapter as GuildMemberAdapter).data.map { m -> m.user?.id } } == listOf(emptyList(), listOf(owner.id, joined[0].id)) }
        // H3: its Guild data tab shows the agent's income this month.
        tap(screen, screen.resources.getStringArray(R.array.guild_home_tag)[1])
        until { screen.findViewById<TextItemView>(R.id.tivAgentIncome)?.rightTextView?.let { it.isShown && it.text.toString() == "\u202a$2.5" } == true }
        Screens.draw(screen, "guild_data")
        // H4: on the Members tab, last month picked on its month picker, Export writes each member's account, nickname and
        // wealth and charm levels (lv0(0) where none is set) under their titles.
        StandIn.server.setLevel(joined[0].id, "wealth", 3, 1200, 2000)
        tap(screen, membersTab)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*appWriteReadPermission)
        Rows.press(screen.findViewById(R.id.tv_select_date))
        lateinit var picker: android.view.View
        until { Rows.fragments((screen as FragmentActivity).supportFragmentManager).filterIsInstance<DatePickerFragment>().lastOrNull()?.view?.also { picker = it }?.isShown == true }
        val month = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        picker.findViewById<DatePicker>(CommonR.id.dayPicker_dialog).setDate(month[Calendar.YEAR], month[Calendar.MONTH] + 1, 1)
        Rows.tap(picker, screen.getString(CommonR.string.tv_confirm))
        until { screen.findViewById<android.view.View>(R.id.tv_export).isEnabled }   // a past month's export
        tap(screen, screen.getString(R.string.guild_member_export))
        until { Rows.toast()?.endsWith(".xls") == true }
        val sheet = Workbook.getWorkbook(File(Rows.toast()!!.let { it.substring(it.indexOf('/')) })).getSheet(0)
        val titles = sheet.getRow(1).map { it.contents }
        val member = (list.adapter as GuildMemberAdapter).data.single { it.user?.id == joined[0].id }.user!!
        val row = (2 until sheet.rows).map { r -> sheet.getRow(r).map { it.contents } }.single { member.account in it }
        assertEquals(listOf(member.account, member.nickname, "lv3(1200)", "lv0(0)"),
            listOf("User ID", "Nickname", "Income level", "Expenditure level").map { row[titles.indexOf(it)] })
    }
}
