package com.valtador.hlah.module.family

import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.appbar.AppBarLayout
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.api.arouter.gcenum.RankItemType
import com.obnetra.gochat.lib.common.widget.textview.TextItemView
import com.obnetra.gochat.module.dating.Peer
import com.obnetra.gochat.module.dating.ui.DatingSearchActivity
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.module.family.viewmodels.EditFamilyViewModel
import com.valtador.hlah.module.family.viewmodels.EditFamilyViewState
import com.valtador.hlah.module.family.viewmodels.FamilyDetailViewModel
import com.valtador.hlah.module.family.ui.FamilyMemberActivity
import com.valtador.hlah.module.family.ui.dialog.FamilyOnlineMemberDialog
import com.valtador.hlah.module.family.ui.adapter.FamilyMemberAdapter
import com.valtador.hlah.module.family.viewmodels.FamilyDetailViewState
import com.valtador.hlah.module.family.viewmodels.FamilyManagerViewModel
import com.valtador.hlah.module.family.viewmodels.FamilyManagerViewModel.FamilyRecordListState
import com.valtador.hlah.module.family.viewmodels.FamilyMemberState
import com.valtador.hlah.module.family.viewmodels.FamilyMemberViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.module.dating.R as DatingR

/** G1/G2/G5/G3/G4/C23: a family created through the app's ViewModels against the stand-in, then shown on the rank board and its
 *  own page (its level, its room), joined (its member list draws the members and finds one by name) and left; its owner edits
 *  it and its join condition on the management screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FamilyTest {

    private fun avatar(): String {
        val f = File(RuntimeEnvironment.getApplication().cacheDir, "clan.png")
        f.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return f.path
    }

    private fun create(name: String): BeanFamily {
        val vm = EditFamilyViewModel()
        vm.createFamily(avatar(), name)
        until(30_000) { vm.viewState.value != null }
        val state = vm.viewState.value
        check(state is EditFamilyViewState.CreateFamilySuss) { "create failed: ${(state as? EditFamilyViewState.CreateFamilyFail)?.errMsg}" }
        return state.family
    }

    private fun detail(id: Long): FamilyDetailViewState {
        val vm = FamilyDetailViewModel().apply { requestFamilyDetail(id) }
        until { vm.viewState.value != null }
        return vm.viewState.value!!
    }

    @Test
    fun createdFamilyIsRankedAndShownInDetail() {
        val owner = SignedIn.signIn()
        val family = create("Clan ${System.nanoTime()}")
        assertEquals(owner.id, family.ownerId)
        assertTrue(family.avatar.startsWith("http"))
        // One family per user: a second one is refused with the server's code.
        val again = EditFamilyViewModel().apply { createFamily(avatar(), "Second ${System.nanoTime()}") }
        until(30_000) { again.viewState.value != null }
        assertTrue((again.viewState.value as EditFamilyViewState.CreateFamilyFail).code > 0)

        // The day board lists the family, and its bottom bar shows the owner's own family.
        AroHelper.Family.goRank(RankItemType.rank_family_day)
        val rank = Launcher.launch(SignedIn.nextStarted())
        until { Launcher.texts(rank).count { it == family.name } >= 2 }
        assertTrue(family.name in Rows.texts(rank.findViewById(R.id.viewMy)))
        Screens.draw(rank, "family_rank")
        Rows.press(rank.findViewById(CommonR.id.tv_more))   // its search
        assertEquals(DatingSearchActivity::class.java.name, SignedIn.nextStarted().component?.className)

        // Someone enters the family's voice room, which makes it.
        val guest = Peer.signIn()
        guest.call(2008, "id" to family.id)

        // The family's page shows it with its level's progress; its online title opens the online members.
        AroHelper.Family.goDetail(family.id)
        val page = Launcher.launch(SignedIn.nextStarted()) as FragmentActivity
        until { family.name in Launcher.texts(page) }
        assertTrue(Regex("\\d+/\\d+").matches(page.findViewById<TextView>(R.id.tv_exp_value).text))   // prestige / next level's
        Screens.draw(page, "family_detail")
        // Its room tab draws the family's room, named after the family.
        Rows.tap(page.findViewById(R.id.mi_family_tab), page.getString(CommonR.string.common_room))
        Rows.await(page.findViewById(DatingR.id.rv_room_list), family.name)
        guest.close()
        // Its rank tab draws the members' contributions: the owner's row, ranked first.
        Rows.tap(page.findViewById(R.id.mi_family_tab), page.getString(R.string.family_tab_rank))
        val contribution = Rows.await(page.findViewById(R.id.rv_family_contribute), UserInfoUtils.getInstance().userInfo!!.nickname)
        assertEquals("1", contribution.findViewById<TextView>(R.id.ftv_rank_num).text.toString())
        page.findViewById<AppBarLayout>(R.id.appbar).setExpanded(false, false)   // scrolled up to the list
        Launcher.settle(300)
        Screens.draw(page, "family_contribute")
        Rows.press(page.findViewById(R.id.tv_online_title))
        lateinit var online: FamilyOnlineMemberDialog
        until { page.supportFragmentManager.fragments.filterIsInstance<FamilyOnlineMemberDialog>().firstOrNull { it.view != null }?.also { online = it } != null }
        Launcher.settle()
        Screens.draw(online.dialog!!.window!!.decorView, "family_online_members")
        assertEquals(1L, (detail(family.id) as FamilyDetailViewState.ReqFamilyDetailInfo).familyInfo.memberNum)
        // The owner's own family is kept locally.
        assertEquals(family.id, UserInfoUtils.getInstance().userFamily?.id)
    }

    @Test
    fun aMemberJoinsAndLeavesAndTheOwnerCannotLeave() {
        SignedIn.signIn()
        val family = create("Joinable ${System.nanoTime()}")
        val ownerQuit = FamilyManagerViewModel().apply { familyQuit(family.id) }
        until { ownerQuit.state.value != null }
        assertTrue(ownerQuit.state.value is FamilyRecordListState.Error)

        val member = SignedIn.signIn()
        var joined = 0
        FamilyProvider().joinFamily(RuntimeEnvironment.getApplication(), family.id, false) { joined = it }
        until { joined != 0 }
        assertEquals(1, joined)
        val other = Peer.signIn()
        other.call(3703, "familyId" to family.id)
        // The member list (the detail page's member count opens it) draws the owner's and the new members' rows.
        FamilyMemberActivity.go(RuntimeEnvironment.getApplication(), family.id, "member_type_all")
        val screen = Launcher.launch(SignedIn.nextStarted())
        val list = screen.findViewById<RecyclerView>(R.id.rvMemberList)
        until { list.childCount == 3 }
        assertTrue(member.id in (list.adapter as FamilyMemberAdapter).data.map { it.user.id })
        Screens.draw(list.rootView, "family_members")
        // Searching a member's name lists that member alone.
        screen.findViewById<EditText>(R.id.etMemberSearch).setText("user${other.userId}")
        Rows.tap(screen.window.decorView, screen.getString(CommonR.string.common_search))
        until { (list.adapter as FamilyMemberAdapter).data.map { it.user.id } == listOf(other.userId) }
        Rows.await(list, "user${other.userId}")
        other.close()
        assertEquals(3L, (detail(family.id) as FamilyDetailViewState.ReqFamilyDetailInfo).familyInfo.memberNum)

        val quit = FamilyManagerViewModel().apply { familyQuit(family.id) }
        until { quit.state.value != null }
        assertTrue(quit.state.value is FamilyRecordListState.FamilyDissolveSuccess)
        assertEquals(null, UserInfoUtils.getInstance().userFamily)
        assertEquals(2L, (detail(family.id) as FamilyDetailViewState.ReqFamilyDetailInfo).familyInfo.memberNum)
    }

    @Test
    fun theOwnerEditsTheFamilyRemovesAMemberAndDissolvesIt() {
        val ownerEmail = "owner${System.nanoTime()}@test.example"
        SignedIn.signIn(ownerEmail)
        val family = create("Managed ${System.nanoTime()}")
        val member = SignedIn.signIn()
        var joined = 0
        FamilyProvider().joinFamily(RuntimeEnvironment.getApplication(), family.id, false) { joined = it }
        until { joined != 0 }
        SignedIn.signIn(ownerEmail)

        // The family page's Operate opens the management; its family info takes a new name and manifesto, saved.
        AroHelper.Family.goDetail(family.id)
        val page = Launcher.launch(SignedIn.nextStarted())
        until { Rows.find(page.window.decorView, page.getString(CommonR.string.common_caozuo)) != null }
        Rows.tap(page.window.decorView, page.getString(CommonR.string.common_caozuo))
        val manage = Launcher.launch(SignedIn.nextStarted())
        val root = manage.window.decorView
        until { Rows.find(root, "Family info") != null }
        Rows.tap(root, "Family info")
        until { manage.findViewById<EditText>(R.id.etName) != null }
        manage.findViewById<EditText>(R.id.etName).setText("Renamed")
        manage.findViewById<EditText>(R.id.etDeclaration).setText("We sing")
        Launcher.settle(300)
        Screens.draw(manage, "family_edit")
        Rows.tap(root, manage.getString(CommonR.string.common_save))
        until { Rows.find(root, "Family info") != null }   // back at the management
        val edited = (detail(family.id) as FamilyDetailViewState.ReqFamilyDetailInfo).familyInfo
        assertEquals("Renamed" to "We sing", edited.name to edited.manifesto)

        // The join condition: the owner switches approval on and saves; the condition shows it next time.
        Rows.tap(root, manage.getString(R.string.family_apply_condition))
        until { manage.findViewById<TextItemView>(R.id.tiv_family_audit) != null }
        val audit = manage.findViewById<TextItemView>(R.id.tiv_family_audit)
        assertEquals(manage.getString(R.string.family_no_need_audit), audit.rightString)
        Rows.press(audit.rightSwitchView)
        Launcher.settle(300)
        Screens.draw(manage, "family_condition_edit")
        Rows.tap(root, manage.getString(CommonR.string.common_save))
        until { Rows.find(root, manage.getString(R.string.family_apply_condition)) != null }
        Rows.tap(root, manage.getString(R.string.family_apply_condition))
        until { manage.findViewById<TextItemView>(R.id.tiv_family_audit)?.rightString == manage.getString(R.string.family_need_audit) }

        val kick = FamilyMemberViewModel().apply { setFamilyKickOut(family.id, member.id) }
        until { kick.viewState.value != null }
        assertEquals(FamilyMemberState.UpdateMemberStatusSuss, kick.viewState.value)
        assertEquals(1L, (detail(family.id) as FamilyDetailViewState.ReqFamilyDetailInfo).familyInfo.memberNum)

        val dissolve = FamilyManagerViewModel().apply { familyDissolve(family.id) }
        until { dissolve.state.value != null }
        assertTrue(dissolve.state.value is FamilyRecordListState.FamilyDissolveSuccess)
        assertTrue(detail(family.id) is FamilyDetailViewState.ReqFamilyDetailFailed)
    }
}
