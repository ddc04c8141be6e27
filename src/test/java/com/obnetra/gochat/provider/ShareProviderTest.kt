/*
 * Tests sharing through ProHelper.share, with Robolectric building a bare FragmentActivity as the
 * host. A profile share shows CusShareDialog, whose buttons copy the link, start WhatsApp and
 * start a Facebook activity. The wallet's income fragment opens the invite URL, and a direct
 * third-party share builds a single send intent. Started activities are read from the shadow's
 * queue with nextStartedActivity, so each check takes the intent started by the press just before
 * it.
 */
package com.obnetra.gochat.provider

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanShareParam
import com.obnetra.gochat.lib.api.arouter.gcenum.ShareTokenType
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib_open_third.R
import com.obnetra.gochat.module.mine.fragment.income.MineIncomeFragment
import com.obnetra.gochat.share.CusShareDialog
import com.valtador.hlah.Rows
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** O1: sharing a profile asks the server for a share token, shows the share sheet with the link built from it (copy
 *  link puts it on the clipboard, WhatsApp and Facebook share it); sharing to WhatsApp hands the text and link to the
 *  system in one send intent. O2: the wallet's share-and-earn card opens the invite page in the app's web view. */
@RunWith(RobolectricTestRunner::class)
class ShareProviderTest {

    @Test
    fun profileShareLinkCarriesServerToken() {
        val me = SignedIn.signIn()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Asks for a user share of the signed-in user's own id; the small bitmap gives the dialog
        // a thumbnail.
        ProHelper.share.showShareDialog(activity) {
            shareType = ShareTokenType.stt_user.value; shareId = me.id
            thumb = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        }
        // The test waits for a CusShareDialog whose view exists, since its buttons are looked up
        // in that view.
        SignedIn.until { activity.supportFragmentManager.fragments.any { it is CusShareDialog && it.view != null } }
        val dialog = activity.supportFragmentManager.fragments.first { it is CusShareDialog }
        Rows.press(dialog.requireView().findViewById<android.view.View>(R.id.tv_share_link))
        Launcher.settle(200)
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The expected link comes from getShareUrl with type 1 and the token "st1." followed by
        // the user id twice; the clipboard must hold exactly this text.
        val link = GoChatWebUrl.getShareUrl("st1.${me.id}.${me.id}", 1)
        assertEquals(link, clip.getItemAt(0).text.toString())

        Rows.press(dialog.requireView().findViewById<android.view.View>(R.id.tv_share_whatsapp))
        Launcher.settle(200)
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals("com.whatsapp", sent.`package`)
        // Only the end of the text is checked, so any message before the link is allowed.
        assert(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(link))
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.INTERNET)   // granted at install
        Rows.press(dialog.requireView().findViewById<android.view.View>(R.id.tv_share_facebook))
        Launcher.settle(200)
        // Facebook's share is expected to start FacebookActivity by its class name.
        assertEquals("com.facebook.FacebookActivity", shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun theWalletsShareAndEarnCardOpensTheInvitePage() {
        SignedIn.signIn()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the income fragment at once, so its views exist before the tap.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MineIncomeFragment()).commitNow()
        Launcher.settle()
        Rows.tap(activity.window.decorView, "Share and earn")
        val page = SignedIn.nextStarted()
        // Only the part before "?" is compared, so query parameters added to the invite URL do not
        // affect the check.
        assertEquals(GoChatWebUrl.getShareInviteUrl(), page.getStringExtra("extraUrl")!!.substringBefore("?"))
    }

    @Test
    fun whatsappShareSendsTextAndLink() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // With shareType 1 the intent goes to WhatsApp, as the package check shows, and its text
        // is the content and the URL joined by one space.
        ProHelper.share.shareToThirdPart(activity, BeanShareParam(shareContent = "Join me", shareUrl = "https://x.example/s/1", shareType = 1))
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        assertEquals("Join me https://x.example/s/1", sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
