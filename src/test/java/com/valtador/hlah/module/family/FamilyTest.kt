package com.valtador.hlah.module.family

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.appbar.AppBarLayout
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.album.lib.PictureSelector
import com.obnetra.gochat.lib.album.lib.PictureSelectorTabActivity
import com.obnetra.gochat.lib.album.lib.entity.LocalMedia
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.appImageVideoPermission
import com.obnetra.gochat.lib.common.widget.textview.TextItemView
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.module.dating.Peer
import com.obnetra.gochat.module.dating.ui.DatingSearchActivity
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.module.family.ui.FamilyMemberActivity
import com.valtador.hlah.module.family.ui.dialog.FamilyOnlineMemberDialog
import com.valtador.hlah.module.family.ui.adapter.FamilyMemberAdapter
import com.valtador.hlah.module.family.viewmodels.FamilyManagerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.module.dating.R as DatingR
import com.valtador.hlah.R as AppR

/** Taps the item that shows [text] in the newest dialog over [screen]. */

/** A user's pause before the next tap: the app's buttons take one tap a second, and a list ends its refresh. */
internal fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** G2 through its screens: the family rank board (where Mine's family entry leads a user with no family) offers Create;
 *  its form takes an avatar from the gallery and a name, and Create opens the new family's page, which is returned. The form takes
 *  names of at most 20 characters. */
internal fun createFamily(name: String): FragmentActivity {
    val app = RuntimeEnvironment.getApplication()
    AroHelper.Family.goRank()
    val rank = Launcher.launch(SignedIn.nextStarted(), 300)
    until { rank.findViewById<View>(R.id.tvCreateFamily).isShown }
    Rows.tap(rank.window.decorView, rank.getString(AppR.string.layout_create))
    val form = Launcher.launch(SignedIn.nextStarted(), 300)
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, *appImageVideoPermission)
    Rows.tap(form.window.decorView, form.getString(AppR.string.layout_avatar))
    // The gallery opens once the user allows the system's permission screen, where that shows.
    lateinit var gallery: Intent
    until {
        val started = shadowOf(form).nextStartedActivityForResult?.intent
        val isGallery = started?.component?.className == PictureSelectorTabActivity::class.java.name
        if (started != null && !isGallery) {
            val asked = started.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES") ?: emptyArray()
            shadowOf(form).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size) { PackageManager.PERMISSION_GRANTED }))
        }
        if (isGallery) gallery = started!!
        isGallery
    }
    while (shadowOf(app).nextStartedActivity != null) Unit   // the gallery is answered here, not opened
    val picture = File(app.cacheDir, "clan.png")
    picture.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    val cropped = LocalMedia(1, picture.path, picture.path, picture.name, "Camera", 0, 0, "image/png", 64, 64, picture.length(), 7)
        .apply { cutPath = picture.path }
    shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(listOf(cropped)))
    form.findViewById<EditText>(R.id.etName).setText(name)
    Screens.draw(form, "family_create")
    Rows.tap(form.window.decorView, form.findViewById<TextView>(R.id.tvCreate).text.toString())   // "<coins>  Create"
    val page = Launcher.launch(SignedIn.nextStarted(), 300) as FragmentActivity
    until { name in Launcher.texts(page) }
    return page
}

/** G2/G1/G5/G3/G4/C23 through their screens: a family created on its form is shown on its page (its level, its room, its
 *  contribution rank, its online members) and on the rank board; a user joins one, signs in, finds a member and leaves;
 *  its owner edits it, removes a member and dissolves it. Other users act from phones of their own. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FamilyTest {

    @Test
    fun createdFamilyIsRankedAndShownInDetail() {
        SignedIn.signIn()
        val name = "Clan ${System.nanoTime() % 1_000_000}"
        val id = createFamily(name).intent.extraId as Long
        // Someone enters the family's voice room, which makes it; the family's page, opened again, draws it on its room
        // tab, named after the family.
        val guest = Peer.signIn()
        guest.call(2008, "id" to id)
        AroHelper.Family.goDetail(id)
        val page = Launcher.launch(SignedIn.nextStarted(), 300) as FragmentActivity
        until { name in Launcher.texts(page) }
        assertTrue(Regex("\\d+/\\d+").matches(page.findViewById<TextView>(R.id.tv_exp_value).text))   // prestige / next level's
        Screens.draw(page, "family_detail")
        Rows.tap(page.findViewById(R.id.mi_family_tab), page.getString(CommonR.string.common_room))
        Rows.await(page.findViewById(DatingR.id.rv_room_list), name)
        guest.close()
        // Its rank tab draws the members' contributions: the owner's row, ranked first.
        Rows.tap(page.findViewById(R.id.mi_family_tab), page.getString(R.string.family_tab_rank))
        val contribution = Rows.await(page.findViewById(R.id.rv_family_contribute), UserInfoUtils.getInstance().userInfo!!.nickname)
        assertEquals("1", contribution.findViewById<TextView>(R.id.ftv_rank_num).text.toString())
        page.findViewById<AppBarLayout>(R.id.appbar).setExpanded(false, false)   // scrolled up to the list
        Launcher.settle(300)
        Screens.draw(page, "family_contribute")
        page.findViewById<AppBarLayout>(R.id.appbar).setExpanded(true, false)
        Launcher.settle(300)
        // Its online title counts the one member; it opens the online members.
        val online = page.findViewById<TextView>(R.id.tv_online_title)
        until { online.text.endsWith("/1)") }
        Rows.press(online)
        lateinit var dialog: FamilyOnlineMemberDialog
        until { page.supportFragmentManager.fragments.filterIsInstance<FamilyOnlineMemberDialog>().firstOrNull { it.view != null }?.also { dialog = it } != null }
        Launcher.settle()
        Screens.draw(dialog.dialog!!.window!!.decorView, "family_online_members")
        Rows.press(dialog.requireView().findViewById(R.id.iv_close))
        // The owner's own family is kept locally.
        assertEquals(id, UserInfoUtils.getInstance().userFamily?.id)

        // A member joins and signs in, which earns the family 10 prestige.
        Peer.signIn().apply { call(3703, "familyId" to id); call(3709, "familyId" to id); close() }
        // Its day prestige opens the day board, which lists the family; its bottom bar shows the owner's own family with
        // its prestige (10, not its 2 members).
        Rows.press(page.findViewById(R.id.ll_day_prestige))
        val rank = Launcher.launch(SignedIn.nextStarted(), 300)
        until { Launcher.texts(rank).count { it == name } >= 2 }
        assertTrue(name in Rows.texts(rank.findViewById(R.id.viewMy)))
        val prestige = rank.findViewById<View>(R.id.viewMy).findViewById<TextView>(R.id.tvPrestige)
        until { prestige.isShown && prestige.text.lines() == listOf("10", "Prestige") }
        Screens.draw(rank, "family_rank")
        Rows.press(rank.findViewById(CommonR.id.tv_more))   // its search
        assertEquals(DatingSearchActivity::class.java.name, SignedIn.nextStarted().component?.className)
    }

    @Test
    fun aMemberJoinsSignsInFindsAMemberAndLeaves() {
        val owner = Peer.signIn()
        val id = owner.call(3702, "name" to "Joinable ${System.nanoTime()}", "icon" to "")["data"].asJsonObject["id"].asLong
        val member = SignedIn.signIn()
        // The family's page (from its search result or rank row) offers joining; joined, it offers the daily sign-in,
        // and signed in, the members.
        AroHelper.Family.goDetail(id)
        val page = Launcher.launch(SignedIn.nextStarted(), 300)
        val root = page.window.decorView
        fun tapWhenShown(text: String) {
            until { Rows.find(root, text) != null }
            pause()
            Rows.tap(root, text)
        }
        tapWhenShown(page.getString(R.string.family_btn_apply))
        tapWhenShown(page.getString(R.string.family_btn_sign))
        val other = Peer.signIn()
        other.call(3703, "familyId" to id)
        tapWhenShown(page.getString(R.string.family_btn_see_sign))
        val screen = Launcher.launch(SignedIn.nextStarted(), 300)
        assertTrue(screen is FamilyMemberActivity)
        val list = screen.findViewById<RecyclerView>(R.id.rvMemberList)
        until { list.childCount == 3 }
        assertTrue(member.id in (list.adapter as FamilyMemberAdapter).data.map { it.user.id })
        Screens.draw(list.rootView, "family_members")
        // Searching a member's name lists that member alone.
        pause()
        screen.findViewById<EditText>(R.id.etMemberSearch).setText("user${other.userId}")
        Rows.tap(screen.window.decorView, screen.getString(CommonR.string.common_search))
        until { (list.adapter as FamilyMemberAdapter).data.map { it.user.id } == listOf(other.userId) }
        Rows.await(list, "user${other.userId}")
        other.close()
        owner.close()
        screen.onBackPressed()

        // The member leaves from the family's Operation page, which closes it and the family's page.
        Rows.tap(root, page.getString(CommonR.string.common_caozuo))
        val manage = Launcher.launch(SignedIn.nextStarted(), 300)
        until { Rows.find(manage.window.decorView, manage.getString(AppR.string.layout_quit)) != null }
        Rows.tap(manage.window.decorView, manage.getString(AppR.string.layout_quit))
        Rows.choose(manage, manage.getString(CommonR.string.tv_confirm))
        until { manage.isFinishing && page.isFinishing }
        assertNull(UserInfoUtils.getInstance().userFamily)
    }

    @Test
    fun theOwnerEditsTheFamilyRemovesAMemberAndDissolvesIt() {
        SignedIn.signIn()
        val name = "Managed ${System.nanoTime() % 1_000_000}"
        val id = createFamily(name).intent.extraId as Long
        val member = Peer.signIn()
        member.call(3703, "familyId" to id)
        AroHelper.Family.goDetail(id)   // the family's page, opened again, counts the new member
        val page = Launcher.launch(SignedIn.nextStarted(), 300)
        until { name in Launcher.texts(page) }

        // The family page's Operation opens the management, which offers the owner no leaving; its family info takes a
        // new name and manifesto, saved, which the family's page then shows.
        Rows.tap(page.window.decorView, page.getString(CommonR.string.common_caozuo))
        val manage = Launcher.launch(SignedIn.nextStarted(), 300)
        val root = manage.window.decorView
        val info = manage.getString(AppR.string.layout_data)
        until { Rows.find(root, info) != null }
        assertNull(Rows.find(root, manage.getString(AppR.string.layout_quit)))
        Rows.tap(root, info)
        until { manage.findViewById<EditText>(R.id.etName) != null }
        manage.findViewById<EditText>(R.id.etName).setText("Renamed")
        manage.findViewById<EditText>(R.id.etDeclaration).setText("We sing")
        Launcher.settle(300)
        Screens.draw(manage, "family_edit")
        Rows.tap(root, manage.getString(CommonR.string.common_save))
        until { Rows.find(root, info) != null }   // back at the management
        until { Launcher.texts(page).containsAll(listOf("Renamed", "We sing")) }

        // The family's online title counts both; its members list (from the online members) lets the owner remove one.
        val online = page.findViewById<TextView>(R.id.tv_online_title)
        until { online.text.endsWith("/2)") }
        Rows.press(online)
        Rows.choose(page, page.getString(R.string.family_btn_total_member))
        val members = Launcher.launch(SignedIn.nextStarted(), 300)
        val list = members.findViewById<RecyclerView>(R.id.rvMemberList)
        Rows.press(Rows.await(list, "user${member.userId}"))
        Rows.choose(members, members.getString(R.string.family_member_kick))
        Rows.choose(members, members.getString(CommonR.string.tv_confirm))
        until { (list.adapter as FamilyMemberAdapter).data.size == 1 && Rows.find(list, "user${member.userId}") == null }
        member.close()
        members.onBackPressed()

        // Dissolving it closes the management and the family's page.
        Rows.tap(root, manage.getString(AppR.string.layout_dissolve))
        Rows.choose(manage, manage.getString(CommonR.string.tv_confirm))
        until { manage.isFinishing && page.isFinishing }
    }

    @Test
    fun theOwnerCompletesTheLevelPickerUnscrolledAndTheShownWealthLevelIsSaved() {
        SignedIn.signIn()
        val page = createFamily("Guarded ${System.nanoTime() % 1_000_000}")
        val id = page.intent.extraId as Long
        // The family admits wealth level 5 or above, set by the owner's own call.
        FamilyManagerViewModel().apply { editFamilyApplyThreshold(id, 5, 0, true, false) }.state.await()

        // Operation → Apply condition opens the editor, whose level row shows level 5; its picker opens at LV.5 and the
        // owner completes it without scrolling, then saves.
        Rows.tap(page.window.decorView, page.getString(CommonR.string.common_caozuo))
        val manage = Launcher.launch(SignedIn.nextStarted(), 300)
        val root = manage.window.decorView
        val condition = manage.getString(R.string.family_apply_condition)
        until { Rows.find(root, condition) != null }
        Rows.tap(root, condition)
        val level5 = manage.getString(R.string.family_coindiction_wealth_more_than, "5")
        until { Rows.find(root, level5) != null }
        Rows.tap(root, level5)
        Rows.choose(manage, manage.getString(CommonR.string.tv_complete))
        until { Rows.dialog(manage) == null }
        assertEquals(level5, manage.findViewById<TextView>(R.id.tv_condition).text.toString())
        Rows.tap(root, manage.getString(CommonR.string.common_save))
        until { Rows.find(root, condition) != null }   // back at the management
        Peer.signIn().apply {
            assertEquals(5, call(3712, "familyId" to id)["data"].asJsonObject["wealthLevel"].asInt)
            close()
        }
    }
}
