package com.valtador.hlah.module.family

import android.content.Intent
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.common.appWriteReadPermission
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.common.widget.textview.TextItemView
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.module.dating.Peer
import com.obnetra.gochat.module.message.R
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.awaitOnMain
import com.valtador.hlah.ui.MainActivity
import com.valtador.hlah.module.family.R as FamilyR
import com.valtador.hlah.module.family.ui.adapter.FamilyApplyListAdapter
import com.valtador.hlah.module.family.ui.fragment.FamilyApplyListFragment
import com.valtador.hlah.module.family.viewmodels.FamilyManagerViewModel
import com.valtador.hlah.SignedIn.await
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.obnetra.gochat.lib.common.R as CommonR

/** G3/G6: the owner of a family makes its joins wait for approval; an application then reaches the owner at the main
 *  screen as a secretary notice (FamilyLifecycle -> FSA.getApplyRecord -> MessageProvider.sendFamilyApplyMessage), whose
 *  link opens the join applications, where the owner accepts it; back at the main screen no notice follows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FamilyApplyNoticeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Taps the link that shows [link] in [text], where a finger would: at that word of its laid-out text. */
    private fun tapLink(text: TextView, link: String) {
        check(text.isShown && text.width > 0 && text.height > 0) { "$text is hidden or has no size" }
        val at = text.text.indexOf(link)
        check(at >= 0 && (text.text as Spanned).getSpans(at, at + 1, ClickableSpan::class.java).isNotEmpty()) { "no link \"$link\" in ${text.text}" }
        val line = text.layout.getLineForOffset(at)
        val x = text.layout.getPrimaryHorizontal(at + 1) + text.totalPaddingLeft
        val y = (text.layout.getLineTop(line) + text.layout.getLineBottom(line)) / 2f + text.totalPaddingTop
        val now = SystemClock.uptimeMillis()
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        text.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun theOwnerIsToldOfAPendingApplicationUntilItIsAccepted() {
        SignedIn.signIn()
        val page = createFamily("Audited ${System.nanoTime() % 1_000_000}")
        val id = page.intent.extraId as Long

        // The owner's join condition: approval switched on and saved; the condition shows it next time.
        Rows.tap(page.window.decorView, page.getString(CommonR.string.common_caozuo))
        val manage = Launcher.launch(SignedIn.nextStarted(), 300)
        val root = manage.window.decorView
        val condition = manage.getString(FamilyR.string.family_apply_condition)
        until { Rows.find(root, condition) != null }
        Rows.tap(root, condition)
        until { manage.findViewById<TextItemView>(FamilyR.id.tiv_family_audit) != null }
        val audit = manage.findViewById<TextItemView>(FamilyR.id.tiv_family_audit)
        assertEquals(manage.getString(FamilyR.string.family_no_need_audit), audit.rightString)
        Rows.press(audit.rightSwitchView)
        Launcher.settle(300)
        Screens.draw(manage, "family_condition_edit")
        Rows.tap(root, manage.getString(CommonR.string.common_save))
        until { Rows.find(root, condition) != null }
        Rows.tap(root, condition)
        until { manage.findViewById<TextItemView>(FamilyR.id.tiv_family_audit)?.rightString == manage.getString(FamilyR.string.family_need_audit) }

        // Someone applies from a phone of their own; the application waits.
        val applicant = Peer.signIn()
        assertTrue(applicant.call(3703, "familyId" to id)["data"].asJsonObject["audit"].asBoolean)

        // At the main screen the secretary's chat (Message tab) gets the notice.
        shadowOf(app).grantPermissions(*appWriteReadPermission)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        // The notice is stored 2 s after the main screen opens; the tab lists what is stored when it is shown.
        until { awaitOnMain { MessageClient.instance.chatManager().getMessageWithLast(GlobalConfig.getInstance().secretary!!.id, MOConversationType.SingleChat) }
            ?.content?.contains(app.getString(R.string.family_have_apply)) == true }
        Rows.press(main.get().findViewById(com.valtador.hlah.R.id.ll_message))
        until { main.get().findViewById<View>(R.id.rv_conversations).let { it is RecyclerView && it.isShown } }   // not the empty view in its place
        val conversations = main.get().findViewById<RecyclerView>(R.id.rv_conversations)
        Rows.press(Rows.await(conversations, "Secretary"))
        val chat = Launcher.launch(SignedIn.nextStarted(), 300)
        val messages = chat.findViewById<RecyclerView>(R.id.crv_list)
        fun notices() = (0 until messages.childCount).count { i -> Rows.texts(messages.getChildAt(i)).any { app.getString(R.string.family_have_apply) in it } }
        val notice = Rows.await(messages, app.getString(R.string.family_have_apply_cl))
        Screens.draw(chat, "family_apply_notice")
        val link = app.getString(R.string.family_have_apply_cl)
        tapLink(Rows.find(notice, Rows.texts(notice).first { link in it }) as TextView, link)

        // Its link opens the join applications, which draw the applicant's row; the owner ticks it and taps Accept.
        val applications = Launcher.launch(SignedIn.nextStarted(), 300)
        val list = applications.findViewById<RecyclerView>(FamilyR.id.rv_list)
        Rows.await(list, "user${applicant.userId}")
        Screens.draw(applications, "family_apply_list")
        Rows.press(list.getChildAt(0).findViewById(FamilyR.id.iv_check))
        Rows.tap(applications.window.decorView, applications.getString(FamilyR.string.family_accept))
        until { (list.adapter as FamilyApplyListAdapter).data.isEmpty() }
        // The applicant joined: the family's page counts two members.
        until { page.findViewById<TextView>(FamilyR.id.tv_online_title).text.endsWith("/2)") }
        applicant.close()

        // Back at the main screen, no application waits, so no new notice comes.
        main.pause().resume()
        Launcher.settle(3000)   // the check waits 2 s before reading the family
        assertEquals(1, notices())
    }

    @Test
    fun aJoinListPulledDownAfterItsApplicationWasHandledElsewhereShowsItEmpty() {
        SignedIn.signIn()
        val page = createFamily("Handled ${System.nanoTime() % 1_000_000}")
        val id = page.intent.extraId as Long
        FamilyManagerViewModel().apply { editFamilyApplyThreshold(id, 0, 0, true, true) }.state.await()   // joins wait for approval
        val applicant = Peer.signIn()
        applicant.call(3703, "familyId" to id)
        applicant.close()

        // Operation → the applications page, whose join list shows the application.
        Rows.tap(page.window.decorView, page.getString(CommonR.string.common_caozuo))
        val manage = Launcher.launch(SignedIn.nextStarted(), 300) as FragmentActivity
        val root = manage.window.decorView
        until { Rows.find(root, manage.getString(FamilyR.string.family_apply_edit)) != null }
        Rows.tap(root, manage.getString(FamilyR.string.family_apply_edit))
        lateinit var joins: View
        until { Rows.fragments(manage.supportFragmentManager).firstOrNull { it is FamilyApplyListFragment && it.view?.isShown == true }?.view?.let { joins = it } != null }
        val list = joins.findViewById<RecyclerView>(FamilyR.id.rv_list)
        Rows.await(list, "user${applicant.userId}")

        // The owner's other phone refuses it; the pulled-down list empties and says so.
        FamilyManagerViewModel().apply { handleApplyRecord(id, arrayListOf(applicant.userId), 2) }.state.await()
        joins.findViewById<SmartRefreshLayout>(FamilyR.id.refresh).autoRefresh()
        until { Rows.find(joins, manage.getString(FamilyR.string.family_apply_record_empty))?.isShown == true }
        assertEquals(0, (list.adapter as FamilyApplyListAdapter).data.size)
    }
}
