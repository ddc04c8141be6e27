/*
 * Waits 200 ms, then on the main thread asks the games service for a panel fragment for this PK id
 * and voice chat, and slides it into the low panel container under the given tag; the service's
 * callback later removes that same tag.
 */
package com.obnetra.gochat.module.dating.ui.voice

import androidx.fragment.app.FragmentTransaction
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2Params
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun VoiceChatActivity.showPk2ProgressDialogDelayed(pk2Id: Long, fragmentTag: String) {
    delay(200)
    //voice_fragment_panel_low
    withContext(Dispatchers.Main) {
        val panelFragment = AroHelper.Games.gamesService.notifyPk2OnGoing(BeanPk2Params(pk2Id), VoiceChatHelper.instance.voiceChatId) {
            removePanelFragment(fragmentTag)
        }

        // When the service returns null, nothing is added.
        if (panelFragment != null) {
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                com.obnetra.gochat.lib.tool.R.anim.open_anim_up_in2,
                com.obnetra.gochat.lib.tool.R.anim.close_anim_down_out2
            )
            transaction.add(
                R.id.fl_voice_fragment_panel_low, panelFragment, fragmentTag
            )
            // Commits synchronously even after the state is saved, so the fragment is attached
            // before the coroutine continues.
            transaction.commitNowAllowingStateLoss()
        }
    }

}
