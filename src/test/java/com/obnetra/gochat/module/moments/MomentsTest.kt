package com.obnetra.gochat.module.moments

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.EventHelper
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
import org.robolectric.annotation.GraphicsMode
import com.obnetra.gochat.lib.common.R as CommonR

/** Moments jobs E1 (feed, like, follow tab), E2 (post), E3 (detail: comment, likers, delete), E5 (a user's list), through their screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MomentsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Types [text] on the post screen and taps send; returns the id of the moment posted. */
    private fun post(text: String): Long {
        val composer = Launcher.launch(Intent(app, PostMomentActivity::class.java))
        Screens.draw(composer, "moment_post")
        composer.findViewById<EditText>(R.id.et_post_content_editor).setText(text)
        composer.findViewById<View>(R.id.tv_post_submit).performClick()
        SignedIn.until { composer.isFinishing && EventHelper.postMomentEvent.value?.postMoment?.text == text }
        return EventHelper.postMomentEvent.value!!.postMoment.id
    }

    /** Taps the dialog item that shows [text] over [screen]. */
    private fun choose(screen: FragmentActivity, text: String) {
        SignedIn.until { Rows.dialog(screen)?.let { Rows.find(it, text) } != null }
        Rows.tap(Rows.dialog(screen)!!, text)
    }

    @Test
    fun aPostShowsInTheFeedIsLikedOnItsRowAndItsDetailTakesACommentListsTheLikerAndDeletesBoth() {
        val me = SignedIn.signIn()
        val text = "hello moments ${System.nanoTime()}"
        val id = post(text)

        val home = Rows.host(MomentsListFragment.newInstance(0))
        val list = home.findViewById<RecyclerView>(R.id.rv_moment_list)
        Rows.await(list, text).findViewById<View>(R.id.ll_greet).performClick()
        SignedIn.until { Rows.await(list, text).findViewById<TextView>(R.id.tv_greet_num).text == "1" }
        Screens.draw(home, "moment_feed")

        Rows.await(list, text).performClick()
        val detail = Launcher.launch(SignedIn.nextStarted()) as FragmentActivity
        SignedIn.until { text in Launcher.texts(detail) }
        val comment = "nice ${System.nanoTime()}"
        detail.findViewById<EditText>(R.id.et_input_text).setText(comment)
        detail.findViewById<View>(R.id.ivSend).performClick()
        val comments = (detail.supportFragmentManager.findFragmentByTag("comment") as CommentListFragment).binding.rvData
        Rows.await(comments, comment)
        assertTrue(app.getString(R.string.moment_comment_s, "1") in Launcher.texts(detail))
        Screens.draw(detail, "moment_detail_comments")

        detail.findViewById<View>(R.id.rb_greeter).performClick()
        val likers = detail.supportFragmentManager.findFragmentByTag("praised") as PraiseUserListFragment
        Rows.await(likers.binding.rvData, me.nickname)
        assertTrue(Rows.find(detail.window.decorView, comment) == null)
        Screens.draw(detail, "moment_detail_likers")

        detail.findViewById<View>(R.id.rb_comment).performClick()
        Rows.find(Rows.await(comments, comment), comment)!!.performLongClick()
        choose(detail, detail.getString(R.string.moment_action_delete))
        SignedIn.until { Rows.find(detail.window.decorView, comment) == null }

        detail.findViewById<View>(CommonR.id.tv_more).performClick()
        choose(detail, detail.getString(R.string.moment_action_delete))
        choose(detail, detail.getString(R.string.moment_confirm))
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

        Rows.await(list, text).performClick()
        val detail = Launcher.launch(SignedIn.nextStarted()) as FragmentActivity
        SignedIn.until { text in Launcher.texts(detail) }
        detail.findViewById<View>(CommonR.id.tv_more).performClick()
        choose(detail, detail.getString(CommonR.string.common_user_following))
        Rows.await(following.findViewById(R.id.rv_moment_list), text)   // the following tab reloads on the follow
    }
}
