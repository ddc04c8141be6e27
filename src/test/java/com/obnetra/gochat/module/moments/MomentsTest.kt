package com.obnetra.gochat.module.moments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.album.lib.PictureSelector
import com.obnetra.gochat.lib.album.lib.entity.LocalMedia
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.appImageVideoPermission
import com.obnetra.gochat.module.moments.ui.CommentListFragment
import com.obnetra.gochat.module.moments.ui.MomentExportedActivity
import com.obnetra.gochat.module.moments.ui.MomentsListFragment
import com.obnetra.gochat.module.moments.ui.PostMomentActivity
import com.obnetra.gochat.module.moments.ui.PraiseUserListFragment
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Random
import com.obnetra.gochat.lib.common.R as CommonR

/** Moments jobs E1 (feed, like, follow tab), E2 (post with pictures), E3 (detail: comment, likers, delete), E5 (a user's list), through their screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MomentsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A camera photo in the gallery: a JPEG of noise, large enough to be compressed before it goes up. */
    private fun photo(id: Long): LocalMedia {
        val side = 800
        val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val random = Random(id)
        bitmap.setPixels(IntArray(side * side) { random.nextInt() or 0xff000000.toInt() }, 0, side, 0, 0, side, side)
        val file = File(app.cacheDir, "photo$id.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return LocalMedia(id, file.path, file.path, file.name, "Camera", 0, 0, "image/jpeg", side, side, file.length(), 7)
    }

    /** On the post screen, adds two photos through its "+" cell (the gallery answers with them), types [text] and taps
     *  Submit; returns the id of the moment posted.
     *  Under Robolectric's native graphics the post stays on its progress dialog unless the test JVM opens java.io
     *  (--add-opens java.base/java.io=ALL-UNNAMED): BitmapFactory.decodeFile, which the photos' compression and the
     *  post's size reading call, closes its file through Robolectric's FileDescriptorInterceptor, which reflects into
     *  FileDescriptor.fd and throws without that opening; the post's coroutine ends there and never answers. That is
     *  Robolectric's (the app and the Luban stand-in decode as Android does), not the app's. */
    private fun post(text: String): Long {
        val composer = Launcher.launch(Intent(app, PostMomentActivity::class.java))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, *appImageVideoPermission)
        val grid = composer.findViewById<RecyclerView>(R.id.rv_post_images_video)
        Rows.press(grid.getChildAt(0).findViewById(R.id.iv_add_new))
        SignedIn.until { shadowOf(composer).peekNextStartedActivityForResult() != null }   // the permissions are granted
        val gallery = shadowOf(composer).nextStartedActivityForResult
        while (shadowOf(app).nextStartedActivity != null) Unit   // the gallery is answered here, not opened
        shadowOf(composer).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(listOf(photo(1), photo(2))))
        SignedIn.until { grid.childCount == 3 }   // the two photos and the "+" cell
        composer.findViewById<EditText>(R.id.et_post_content_editor).setText(text)
        Screens.draw(composer, "moment_post")
        Rows.tap(composer.window.decorView, "Submit")
        SignedIn.until(60_000) { composer.isFinishing && EventHelper.postMomentEvent.value?.postMoment?.text == text }
        return EventHelper.postMomentEvent.value!!.postMoment.id
    }

    /** Taps the dialog item that shows [text] over [screen]. */

    @Test
    fun aPostShowsInTheFeedIsLikedOnItsRowAndItsDetailTakesACommentListsTheLikerAndDeletesBoth() {
        val me = SignedIn.signIn()
        val text = "hello moments ${System.nanoTime()}"
        val id = post(text)

        val home = Rows.host(MomentsListFragment.newInstance(0))
        val list = home.findViewById<RecyclerView>(R.id.rv_moment_list)
        SignedIn.until { Rows.await(list, text).findViewById<RecyclerView>(R.id.rv_img_container).childCount == 2 }   // its two pictures
        Rows.press(Rows.await(list, text).findViewById(R.id.ll_greet))
        SignedIn.until { Rows.await(list, text).findViewById<TextView>(R.id.tv_greet_num).text == "1" }
        Screens.draw(home, "moment_feed")

        Rows.press(Rows.await(list, text))
        val detail = Launcher.launch(SignedIn.nextStarted()) as FragmentActivity
        SignedIn.until { text in Launcher.texts(detail) }
        val comment = "nice ${System.nanoTime()}"
        detail.findViewById<EditText>(R.id.et_input_text).setText(comment)
        Rows.press(detail.findViewById(R.id.ivSend))
        val comments = (detail.supportFragmentManager.findFragmentByTag("comment") as CommentListFragment).binding.rvData
        Rows.await(comments, comment)
        assertTrue(app.getString(R.string.moment_comment_s, "1") in Launcher.texts(detail))
        Screens.draw(detail, "moment_detail_comments")

        Rows.tap(detail.window.decorView, app.getString(R.string.moment_agree_s, "1"))
        val likers = detail.supportFragmentManager.findFragmentByTag("praised") as PraiseUserListFragment
        Rows.await(likers.binding.rvData, me.nickname)
        assertTrue(Rows.find(detail.window.decorView, comment) == null)
        Screens.draw(detail, "moment_detail_likers")

        Rows.tap(detail.window.decorView, app.getString(R.string.moment_comment_s, "1"))
        Rows.longPress(Rows.find(Rows.await(comments, comment), comment)!!)
        Rows.choose(detail, detail.getString(R.string.moment_action_delete))
        SignedIn.until { Rows.find(detail.window.decorView, comment) == null }

        Rows.press(detail.findViewById(CommonR.id.tv_more))
        Rows.choose(detail, detail.getString(R.string.moment_action_delete))
        Rows.choose(detail, detail.getString(R.string.moment_confirm))
        SignedIn.until { detail.isFinishing }
        SignedIn.until { Rows.find(list, text) == null }
        assertEquals(id, EventHelper.deleteMomentEvent.value!!.deleteMoment.id)
    }

    @Test
    fun aUsersListShowsTheirMomentsAndFollowingThemFromTheDetailPutsThemInTheFollowingTab() {
        val author = SignedIn.signIn()
        val text = "from the author ${System.nanoTime()}"
        post(text)
        SignedIn.signIn()
        val following = Rows.host(MomentsListFragment.newInstance(1))

        AroHelper.Moment.goMineMoment(author.id, author)
        val exported = Launcher.launch(SignedIn.nextStarted())
        assertTrue(exported is MomentExportedActivity)
        val list = exported.findViewById<RecyclerView>(R.id.rv_moment_list)
        Rows.await(list, text)
        assertEquals(View.GONE, exported.findViewById<View>(R.id.tv_post).visibility)
        assertTrue(app.getString(R.string.moment_moment_d, 1) in Launcher.texts(exported))
        Screens.draw(exported, "moment_user_list")

        Rows.press(Rows.await(list, text))
        val detail = Launcher.launch(SignedIn.nextStarted()) as FragmentActivity
        SignedIn.until { text in Launcher.texts(detail) }
        Rows.press(detail.findViewById(CommonR.id.tv_more))
        Rows.choose(detail, detail.getString(CommonR.string.common_user_following))
        Rows.await(following.findViewById(R.id.rv_moment_list), text)   // the following tab reloads on the follow
    }
}
