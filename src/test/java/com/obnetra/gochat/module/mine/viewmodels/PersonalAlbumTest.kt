package com.obnetra.gochat.module.mine.viewmodels

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.album.lib.PictureSelector
import com.obnetra.gochat.lib.album.lib.PictureSelectorTabActivity
import com.obnetra.gochat.lib.album.lib.entity.LocalMedia
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.common.appImagePermission
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.obnetra.gochat.module.mine.ui.adapter.PersonalAlbumAdapter
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URI

/** Job F4: add a photo to my album (upload, then op 600) from my profile's album page, see it listed, reorder and
 *  delete it from its preview. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonalAlbumTest {

    /** Taps Choose from album and hands back [name] as the picker's crop returns it. */
    private fun add(page: Activity, name: String) {
        Rows.tap(page.window.decorView, "Choose from album")
        Launcher.settle(500)
        val shot = File(page.cacheDir, name).apply {
            outputStream().use { Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(name.hashCode()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val picker = generateSequence { shadowOf(page).nextStartedActivityForResult }.first { it.intent.component?.className == PictureSelectorTabActivity::class.java.name }
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK,
            PictureSelector.putIntentResult(listOf(LocalMedia().apply { path = shot.absolutePath; cutPath = shot.absolutePath; mimeType = "image/png" })))
        generateSequence { shadowOf(page.application).nextStartedActivity }.count()   // the picker, closed
    }

    /** The photos the album grid draws, after its add entry. */
    private fun shown(grid: RecyclerView): List<String> = (0 until grid.childCount)
        .mapNotNull { (grid.adapter as PersonalAlbumAdapter).data[grid.getChildAdapterPosition(grid.getChildAt(it))] }
        .filter { it.type == 2 }.map { it.photo!!.src }

    /** My profile's album page, opened by its Personal album row. */
    private fun album(userId: Long): Pair<Activity, RecyclerView> {
        AroHelper.Mine.goPersonalDetail(userId)
        val profile = Launcher.launch(SignedIn.nextStarted())
        SignedIn.until { Rows.find(profile.window.decorView, "Personal album")?.isShown == true }
        Rows.tap(profile.window.decorView, "Personal album")
        Launcher.settle()
        return profile to profile.findViewById(R.id.mine_rv_album)
    }

    @Test
    fun addReorderAndDeleteAlbumPhotos() {
        val me = SignedIn.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(appImagePermission, Manifest.permission.CAMERA)
        val (page, grid) = album(me.id)
        add(page, "one.png")
        SignedIn.until(30_000) { shown(grid).size == 1 }
        Launcher.settle(1100)
        add(page, "two.png")
        SignedIn.until(30_000) { shown(grid).size == 2 }
        Screens.draw(page, "album")
        val (second, first) = shown(grid)   // the newest first
        assertNotNull("the photo was uploaded to the store", StandIn.server.uploaded(URI(first).path))
        album(me.id).second.let { SignedIn.until { shown(it) == listOf(first, second) } }   // as the server lists them

        // A drag in the grid moves a photo (no tap does): the move the page sends when the drag ends.
        val moved = (grid.adapter as PersonalAlbumAdapter).data.first { it.photo?.src == second }.photo!!.photoId
        assertTrue(awaitOnMain { MineSocketApi.movePhotoInAlbum(moved, 0) }.ok)
        val (preview, listed) = album(me.id)
        SignedIn.until { shown(listed) == listOf(second, first) }

        // The photo's preview deletes it: its delete icon, then Confirm.
        Rows.press(listed.getChildAt(1))
        Launcher.settle()
        Rows.press(preview.findViewById(com.obnetra.gochat.lib.common.R.id.tv_more))
        SignedIn.until { Rows.dialog(preview)?.let { Rows.find(it, "Confirm") } != null }
        Rows.tap(Rows.dialog(preview)!!, "Confirm")
        SignedIn.until { Rows.find(preview.window.decorView, "Album preview") != null }   // one photo left: no "1/2" count
        album(me.id).second.let { SignedIn.until { shown(it) == listOf(first) } }
    }
}
