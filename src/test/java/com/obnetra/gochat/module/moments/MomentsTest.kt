package com.obnetra.gochat.module.moments

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.module.moments.ui.MomentExportedActivity
import com.obnetra.gochat.module.moments.ui.MomentsListFragment
import com.obnetra.gochat.module.moments.ui.PostMomentActivity
import com.obnetra.gochat.module.moments.viewmodels.MomentDetailViewModel
import com.obnetra.gochat.module.moments.viewmodels.MomentPostViewModel
import com.obnetra.gochat.module.moments.viewmodels.MomentsListViewModels
import com.obnetra.gochat.module.moments.viewmodels.MomentsViewState
import com.obnetra.gochat.module.moments.viewmodels.PostMomentState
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

/** Moments jobs E1 (feed, like, follow tab), E2 (post), E3 (detail: comment, likers, delete), E5 (a user's list). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MomentsTest {

    /** Clears the value, runs [action] and waits for the next value of type [S]. */
    private inline fun <reified S> MutableLiveData<in S>.after(action: () -> Unit): S {
        value = null
        action()
        SignedIn.until { value is S }
        return value as S
    }

    private fun post(text: String): MomentBean {
        val vm = MomentPostViewModel()
        vm.postMoment(text, emptyList())
        SignedIn.until { vm.viewState.value is PostMomentState.Success || vm.viewState.value is PostMomentState.Failure }
        val posted = (vm.viewState.value as PostMomentState.Success).result!!
        assertEquals(posted.id, EventHelper.postMomentEvent.value!!.postMoment.id)
        return posted
    }

    private fun feed(op: Int, targetId: Long = 0): List<MomentBean> {
        val vm = MomentsListViewModels()
        val page = vm.viewState.after<MomentsViewState.RequestMomentsListSuccess> { vm.requestMomentList(op, true, targetId) }
        return page.moments!!
    }

    @Test
    fun aPostShowsInTheFeedIsLikedOnItsRowAndItsDetailTakesAnEmojiCommentListsTheLikerAndDeletesBoth() {
        val me = SignedIn.signIn()
        val composer = Launcher.launch(Intent(RuntimeEnvironment.getApplication(), PostMomentActivity::class.java))
        composer.findViewById<EditText>(R.id.et_post_content_editor).setText("hello moments")
        composer.findViewById<View>(R.id.tv_post_submit).performClick()
        SignedIn.until { composer.isFinishing }
        val posted = EventHelper.postMomentEvent.value!!.postMoment

        val home = Rows.host(MomentsListFragment.newInstance(0))
        val list = home.findViewById<RecyclerView>(R.id.rv_moment_list)
        Rows.await(list, "hello moments").findViewById<View>(R.id.ll_greet).performClick()
        SignedIn.until { "1" in Rows.texts(Rows.await(list, "hello moments")) }
        SignedIn.until { feed(1018).first().let { it.id == posted.id && it.praised && it.praiseNum == 1 } }
        Screens.draw(home, "moment_feed")

        Rows.await(list, "hello moments").performClick()
        val detail = Launcher.launch(SignedIn.nextStarted())
        SignedIn.until { "hello moments" in Launcher.texts(detail) }
        detail.findViewById<View>(R.id.emojiCheckBox).performClick()
        SignedIn.until { (detail.findViewById<RecyclerView>(CommonR.id.rv_sticker)?.childCount ?: 0) > 0 }
        val input = detail.findViewById<EditText>(R.id.et_input_text)
        detail.findViewById<RecyclerView>(CommonR.id.rv_sticker).getChildAt(0).findViewById<View>(CommonR.id.tv_emoji).performClick()
        assertTrue(input.text.isNotEmpty())
        Screens.draw(detail, "moment_detail_emoji")
        input.append("nice")
        detail.findViewById<View>(R.id.ivSend).performClick()
        SignedIn.until { Launcher.texts(detail).any { it.endsWith("nice") } }
        val comment = Launcher.texts(detail).first { it.endsWith("nice") }
        detail.findViewById<View>(R.id.rb_greeter).performClick()
        val likers = (detail as FragmentActivity).supportFragmentManager.findFragmentByTag("praised")!!
        Rows.await(likers.requireView().findViewById(R.id.rv_data), me.nickname)
        Screens.draw(detail, "moment_detail_likers")

        detail.findViewById<View>(R.id.rb_comment).performClick()
        SignedIn.until { Rows.find(detail.window.decorView, comment) != null }
        Rows.find(detail.window.decorView, comment)!!.performLongClick()
        SignedIn.until { Rows.dialog(detail) != null }
        Rows.tap(Rows.dialog(detail)!!, detail.getString(R.string.moment_action_delete))
        SignedIn.until { comment !in Launcher.texts(detail) }

        detail.findViewById<View>(CommonR.id.tv_more).performClick()
        SignedIn.until { Rows.dialog(detail) != null }
        Rows.tap(Rows.dialog(detail)!!, detail.getString(R.string.moment_action_delete))
        SignedIn.until { Rows.dialog(detail)?.findViewById<View>(CommonR.id.tv_confirm) != null }
        Rows.dialog(detail)!!.findViewById<View>(CommonR.id.tv_confirm).performClick()
        SignedIn.until { EventHelper.deleteMomentEvent.value?.deleteMoment?.id == posted.id }
        assertTrue(feed(1018).none { it.id == posted.id })
    }

    @Test
    fun aUsersListShowsTheirMomentsAndTheFollowingTabOnlyFollowedOnes() {
        val author = SignedIn.signIn()
        val theirs = post("from the author")
        SignedIn.signIn()
        assertTrue("a stranger's moment is not in the following tab", feed(1011).none { it.id == theirs.id })

        val app = RuntimeEnvironment.getApplication()
        AroHelper.Moment.goMineMoment(author.id, author)
        val exported = Launcher.launch(SignedIn.nextStarted())
        assertTrue(exported is MomentExportedActivity)
        Rows.await(exported.findViewById(R.id.rv_moment_list), "from the author")
        assertEquals(View.GONE, exported.findViewById<View>(R.id.tv_post).visibility)
        assertTrue(app.getString(R.string.moment_moment_d, 1) in Launcher.texts(exported))
        Screens.draw(exported, "moment_user_list")

        MomentDetailViewModel().toggleFollow(author.id, false)
        SignedIn.until { feed(1011).any { it.id == theirs.id } }
        val following = Rows.host(MomentsListFragment.newInstance(1))
        Rows.await(following.findViewById(R.id.rv_moment_list), "from the author")
    }
}
