/*
 * Tests the task center screen for a signed-in user. Each check reads a task row's action button
 * text and compares it with string resources, while coin totals come from StandIn.server. The
 * follow test first follows a peer from its profile; the newbie task can then be claimed once for
 * 20 coins. The sign-in test presses today's sign button and expects 10 coins and a claimable
 * daily task.
 */
package com.obnetra.lib.task

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.task.R
import com.obnetra.gochat.module.message.ChatUsers
import com.valtador.hlah.Launcher
import com.valtador.hlah.R as AppR
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** K1 task list and claiming, K2 daily sign-in, on the task center screen against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TaskCenterTest {
    /**
     * A getter, so every use reads the current application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The launched activity is cast, so a screen of any other type fails with ClassCastException.
     */
    private fun open() = Launcher.launch(Intent(app, TaskCenterActivity::class.java)) as TaskCenterActivity

    /** The rows a list draws. */
    private fun TaskCenterActivity.rows(list: Int) = findViewById<RecyclerView>(list).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    @Test
    fun followingSomeoneFinishesTheFollowTaskWhoseRewardIsClaimedOnce() {
        val (peer, me) = ChatUsers.peerAndMe()   // I follow the peer from its profile
        AroHelper.Mine.goPersonalDetail(peer.id)   // the peer's profile page, as any avatar opens it
        val profile = Launcher.launch(SignedIn.nextStarted())
        val heart = profile.findViewById<TextView>(AppR.id.mine_tv_heart)
        // Once loaded, the button shows common_user_following. Tapping it switches the text to
        // common_user_following_cancel, which the next wait takes as proof the follow went
        // through.
        SignedIn.until { heart.text.toString() == app.getString(AppR.string.common_user_following) }
        Rows.tap(heart, app.getString(AppR.string.common_user_following))
        SignedIn.until { heart.text.toString() == app.getString(AppR.string.common_user_following_cancel) }

        val screen = open()
        Screens.draw(screen, "task_center")
        val follow = screen.rows(R.id.rv_task_newbie).single()   // the newbie list holds the follow task alone
        val action = follow.findViewById<TextView>(R.id.tv_task_action)
        assertEquals(app.getString(R.string.task_action_get), action.text.toString())
        // Coins are read before claiming, so the +20 check below is relative to this balance.
        val before = StandIn.server.coins(me.id)
        Rows.press(action)
        // Rows are looked up again on each check because the list may rebind or replace its row
        // views after the claim.
        SignedIn.until { screen.rows(R.id.rv_task_newbie).single().findViewById<TextView>(R.id.tv_task_action).text.toString() == app.getString(R.string.task_action_finished) }
        assertEquals(before + 20, StandIn.server.coins(me.id))
        val claimed = screen.rows(R.id.rv_task_newbie).single().findViewById<TextView>(R.id.tv_task_action)
        // A disabled button, pressed again with a 1.5 s settle and an unchanged balance, shows the
        // reward is paid once.
        assertFalse(claimed.isEnabled)
        Rows.press(claimed)
        Launcher.settle(1500)   // a claimed task's button does nothing
        assertEquals(before + 20, StandIn.server.coins(me.id))
    }

    @Test
    fun signingInTodayPaysTurnsTheButtonToSignedAndFinishesTheDailyTask() {
        val me = SignedIn.signIn()
        val screen = open()
        // The lambda takes the screen, so the same read works on a freshly opened screen at the
        // end.
        val daily = { s: TaskCenterActivity -> s.rows(R.id.rv_task_daily).single().findViewById<TextView>(R.id.tv_task_action).text.toString() }
        assertEquals(app.getString(R.string.task_action_go), daily(screen))   // the sign-in task, not done yet
        // The last drawn row of the sign list holds the button tested here.
        val sign = screen.rows(R.id.rv_task_sign).last().findViewById<TextView>(R.id.tv_sign_action)
        assertEquals(app.getString(R.string.task_sign_right_now), sign.text.toString())

        Rows.press(sign)
        SignedIn.until { screen.rows(R.id.rv_task_sign).last().findViewById<TextView>(R.id.tv_sign_action).text.toString() == app.getString(R.string.task_sign_already) }
        // Asserted as an absolute 10, so the freshly signed-in user must start with no coins.
        assertEquals(10L, StandIn.server.coins(me.id))
        assertFalse(screen.rows(R.id.rv_task_sign).last().findViewById<TextView>(R.id.tv_sign_action).isEnabled)
        // A new screen is opened so its daily list is loaded after the sign-in.
        assertEquals(app.getString(R.string.task_action_get), daily(open()))   // its reward now waits to be claimed
    }
}
