package com.valtador.union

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
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.album.lib.PictureSelector
import com.obnetra.gochat.lib.album.lib.PictureSelectorTabActivity
import com.obnetra.gochat.lib.album.lib.entity.LocalMedia
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.appImageVideoPermission
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.union.ui.GuildHomeActivity
import com.valtador.union.ui.UnionActivity
import com.valtador.union.ui.fragment.review.ReviewListFragment
import com.valtador.union.viewmodels.reviewJoinApplication
import com.valtador.union.widget.CusInputLabel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import com.valtador.hlah.R as AppR


/** The guild page as Mine's settings' "Guild" entry opens it. */
internal fun guildPage(): Activity {
    ProHelper.union.goGuildPage()
    return Launcher.launch(SignedIn.nextStarted(), 300)
}

/** Taps the control that shows [word] on [screen] once it shows, a second after the last tap. */
internal fun tap(screen: Activity, word: String) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // the buttons take one tap a second
    until { Rows.find(screen.window.decorView, word)?.isShown == true }
    Rows.tap(screen.window.decorView, word)
}

/** Fills the apply form's fields (by id), agrees to the terms and submits. */
internal fun submit(form: Activity, drawn: String, vararg fields: Pair<Int, String>) {
    fields.forEach { (id, text) -> form.findViewById<CusInputLabel>(id).editText.setText(text) }
    tap(form, form.getString(AppR.string.layout_protocol))
    Screens.draw(form, drawn)
    tap(form, form.getString(AppR.string.layout_submit))
}

/** Taps the form's avatar and answers the gallery it opens (after the permission screen) with a picture. */
internal fun pickAvatar(form: Activity) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, *appImageVideoPermission)
    until { form.findViewById<View>(R.id.qiv_guild_avatar)?.isShown == true }
    Rows.press(form.findViewById(R.id.qiv_guild_avatar))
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
    val picture = File(app.cacheDir, "guild.png")
    picture.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    val cropped = LocalMedia(1, picture.path, picture.path, picture.name, "Camera", 0, 0, "image/png", 64, 64, picture.length(), 7)
        .apply { cutPath = picture.path }
    shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(listOf(cropped)))
}

/** The text of the latest toast (the app's ToastUtils shows it in a view of its own). */

/** H2 through its screens: a user with no guild applies as its manager; the form takes an avatar from the gallery and the
 *  guild's data. Returns the guild page that then opens, the owner's home showing the guild. */
internal fun createGuild(name: String): Activity {
    val apply = guildPage()
    assertTrue(apply is UnionActivity)
    tap(apply, apply.getString(AppR.string.layout_manager))
    pickAvatar(apply)
    submit(apply, "guild_apply_form", R.id.cil_guild_name to name, R.id.cil_name to "Owner Name", R.id.cil_id_card to "ID123",
        R.id.cil_phone to "5550100", R.id.cil_instro to "we sing")
    until { apply.getString(R.string.guild_reviewing) in Launcher.texts(apply) }
    val home = guildPage()
    assertTrue(home is GuildHomeActivity)
    until { home.findViewById<TextView>(R.id.tvGuildName).text.toString() == name }
    return home
}

/** H2/H1/H5/H6 through their screens: a guild created on the apply form, drawn in the guild list and found by its search,
 *  joined from there once the owner passes the application, and left once the owner passes the leave request; the guild
 *  page follows the status. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuildTest {

    @Test
    fun createdGuildIsListedJoinedAndOpensThePageForEachStatus() {
        val ownerEmail = "owner${System.nanoTime()}@test.example"
        SignedIn.signIn(ownerEmail)
        val name = "Guild${System.nanoTime()}"
        createGuild(name)
        assertTrue(UserInfoUtils.getInstance().guildOwner)

        // H1: another user applies as a host: the guild list draws the new guild with its one member; its search finds it
        // by the name typed into the search box, and its Join opens the form.
        val member = SignedIn.signIn()
        val page = guildPage()
        assertTrue(page is UnionActivity)
        tap(page, page.getString(AppR.string.layout_anchor))
        until { page.findViewById<RecyclerView>(R.id.rv_shipping) != null }
        assertTrue("1" in Rows.texts(Rows.await(page.findViewById(R.id.rv_shipping), name)))
        Screens.draw(page, "guild_list")
        Rows.press(page.findViewById<com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar>(R.id.cusActionBar).more)
        until { page.findViewById<EditText>(R.id.et_search)?.isShown == true }
        val key = page.findViewById<EditText>(R.id.et_search)
        Rows.press(key)
        key.setText(name)
        val found = Rows.await(page.findViewById(R.id.rv_search), name)
        Screens.draw(page, "guild_search")
        Rows.tap(found, page.getString(AppR.string.layout_join_in))
        until { page.findViewById<CusInputLabel>(R.id.cil_name)?.isShown == true }
        submit(page, "guild_join_form", R.id.cil_name to "Member Name", R.id.cil_id_card to "ID456", R.id.cil_phone to "5550101", R.id.cil_instro to "hi")
        // H2: the applicant cancels the application on the status page; the guild page then offers applying again, and
        // the applicant applies again from the guild list.
        until { page.getString(R.string.guild_reviewing) in Launcher.texts(page) }
        Screens.draw(page, "guild_status_reviewing")
        tap(page, page.getString(AppR.string.layout_cancel_apply))
        until { Rows.toast() == page.getString(R.string.guild_has_cancel) }
        val reapply = guildPage()
        assertTrue(reapply is UnionActivity)
        tap(reapply, reapply.getString(AppR.string.layout_anchor))
        until { reapply.findViewById<RecyclerView>(R.id.rv_shipping) != null }
        Rows.tap(Rows.await(reapply.findViewById(R.id.rv_shipping), name), reapply.getString(AppR.string.layout_join_in))
        until { reapply.findViewById<CusInputLabel>(R.id.cil_name)?.isShown == true }
        submit(reapply, "guild_join_form", R.id.cil_name to "Member Name", R.id.cil_id_card to "ID456", R.id.cil_phone to "5550101", R.id.cil_instro to "hi")
        // H5: the application waits for the owner's review (the owner lists it once), and the guild page says so.
        until { reapply.getString(R.string.guild_reviewing) in Launcher.texts(reapply) }
        assertTrue(reapply.getString(R.string.guild_reviewing) in Launcher.texts(guildPage()))
        SignedIn.signIn(ownerEmail)
        reviewJoinApplication(member.id)
        // Passed, the member's guild page is the guild's home, with its owner.
        SignedIn.signIn(member.email!!)
        val memberHome = guildPage()
        assertTrue(memberHome is GuildHomeActivity)
        until { memberHome.findViewById<TextView>(R.id.tvGuildName).text.toString() == name }

        // H6: the member asks to leave with a reason; the owner finds the request on the Reviews' Leave requests tab and
        // passes it on its detail; the member's guild page then offers applying again, and the list counts one member.
        tap(memberHome, memberHome.getString(AppR.string.layout_out))
        until { Rows.dialog(memberHome)?.findViewById<EditText>(R.id.etReason) != null }
        val dialog = Rows.dialog(memberHome)!!
        dialog.findViewById<EditText>(R.id.etReason).setText("moving on")
        Rows.tap(dialog, memberHome.getString(AppR.string.tv_confirm))
        until { Rows.toast() == memberHome.getString(R.string.guild_out_sub) }
        SignedIn.signIn(ownerEmail)
        val ownerHome = guildPage() as FragmentActivity
        tap(ownerHome, ownerHome.resources.getStringArray(R.array.guild_home_tag)[2])
        tap(ownerHome, ownerHome.resources.getStringArray(R.array.guild_review_tag)[1])
        val leaves = Rows.fragments(ownerHome.supportFragmentManager).filterIsInstance<ReviewListFragment>()
            .single { it.arguments?.getInt("extraType") == 2 }.requireView().findViewById<RecyclerView>(R.id.rv)
        val request = Rows.await(leaves, "ID: ${member.account}")
        Screens.draw(ownerHome, "guild_leave_requests")
        Rows.press(request)
        val detail = Launcher.launch(SignedIn.nextStarted(), 300)
        until { "moving on" in Launcher.texts(detail) }
        tap(detail, detail.getString(AppR.string.tv_confirm))
        until { detail.getString(R.string.guild_review_audit_pass) in Launcher.texts(detail) }
        Screens.draw(detail, "guild_leave_request_detail")
        SignedIn.signIn(member.email!!)
        val again = guildPage()
        assertTrue(again is UnionActivity)
        tap(again, again.getString(AppR.string.layout_anchor))
        until { again.findViewById<RecyclerView>(R.id.rv_shipping) != null }
        assertTrue("1" in Rows.texts(Rows.await(again.findViewById(R.id.rv_shipping), name)))
    }
}
