/*
 * Shows a new-user gift guide as a dialog whose Compose content is built from the guide info's
 * type, coin amount and cover. As soon as the view is set up it calls acceptNewUserCoin with the
 * cancel flag set, and each button click calls it again through onClick. A successful click closes
 * the dialog, may open a voice chat room, and then moves the guide on.
 */
package com.obnetra.gochat.module.dating.ui.mainguide

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.base.compose.AppTheme
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.domain.model.guide.NewUserGuideInfo
import com.obnetra.gochat.module.dating.domain.model.guide.getType
import com.obnetra.gochat.module.dating.domain.model.guide.isInvite
import com.obnetra.gochat.module.dating.domain.model.guide.isPureInvite
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewUserGiftRoomGuideDialog(val info: NewUserGuideInfo) : BaseNiceDialog() {
    override fun intLayoutId(): Int {
        return R.layout.container_compose
    }

    /**
     * Scoped to the host activity, so calls to nextGuideFromNewUser act on guide state that
     * outlives this dialog.
     */
    private val mGuidViewModel: MainGuideViewModel by activityViewModels()

    override fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?) {
        holder?.getView<ComposeView?>(R.id.compose_view)?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    val type = info.getType()
                    val coinNum = info.coinNum
                    val cover = info.cover
                    // The first callback passes isCancel false, which claims the gift; the second
                    // passes true.
                    NewUserGiftGuide(type, coinNum, cover, {
                        onClick(false)
                    }, {
                        onClick(true)
                    })
                }
            }
        }

        // Runs every time convertView is called, before the user has clicked anything.
        lifecycleScope.launch {
            mGuidViewModel.acceptNewUserCoin(info, true)
        }
    }

    fun onClick(isCancel: Boolean) {
        val roomId = info.roomId
        lifecycleScope.launch {
            val result = mGuidViewModel.acceptNewUserCoin(info, isCancel)
            // Only an explicit false stops the flow; the dialog then stays open and the guide does
            // not advance.
            if (result == false) {
                return@launch
            }
            val type = info.getType()
            if (!type.isPureInvite()) {
                if (!isCancel) {
                    R.string.claim_success.toast()
                }
                // Pure invite types skip both the toast and this 200 ms pause.
                delay(200)
            }

            dismiss()
            // Only a claim on an invite type enters the room captured before the coroutine
            // started.
            if (!isCancel && type.isInvite()) {
                VoiceChatHelper.getInstance().goVoiceChat(ActivityUtils.getTopActivity(), roomId, 1)
            }

            // Runs for both cancel and claim, after the dialog is dismissed.
            mGuidViewModel.nextGuideFromNewUser()
        }
    }

}
