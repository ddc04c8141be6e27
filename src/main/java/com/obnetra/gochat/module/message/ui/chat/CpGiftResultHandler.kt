/*
 * Opens a gift panel from the loaded couple-gift reply inside the chat fragment's panel container.
 * Inside the mMain context it clears the input mode, hides the chat input and waits briefly. It
 * then adds the panel with slide animations. The panel receives a callback that asks the view
 * model to recheck couple info for this chat. Its dismiss listener shows the input again, resets
 * the keyboard listener and scrolls to the bottom. Last, it removes the panel by its tag.
 */
package com.obnetra.gochat.module.message.ui.chat

import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.bean.PrivateCoupleGiftReply
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.message.widgets.chat.input.inputstate.NoneState
import com.valtador.gift.ui.cp.CpGiftPanelFragment

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CpGiftResultHandler(private val chatFragment: ChatFragment) {
    suspend fun handle(result: BeanResult<PrivateCoupleGiftReply>) {
        // When the reply has no data, the list is empty, so the panel still opens with no bag
        // gifts.
        val list: List<GiftInfo> = result.data?.bagGift ?: ArrayList()

        // Everything below touches views and the child fragment manager, so it runs in this
        // context.
        withContext(mMain) {

            //隐藏键盘
            chatFragment.binding.chatInputView.setInputMode(NoneState())
            chatFragment.binding.chatInputView.invisible()
            delay(20)
            // The class name is the fragment tag; the dismiss listener reuses it to remove this
            // same panel.
            val giftTag = CpGiftPanelFragment::class.java.name
            val transaction = chatFragment.childFragmentManager.beginTransaction()
            // Custom animations apply to operations added after this call, so they must come
            // before add.
            transaction.setCustomAnimations(
                com.obnetra.gochat.lib.tool.R.anim.open_anim_up_in2,
                com.obnetra.gochat.lib.tool.R.anim.close_anim_down_out2
            )
            val giftFragment = CpGiftPanelFragment.normalSendInstance(
                list, chatFragment.chatId, {

                    chatFragment.chatViewModel.checkCpInfo(chatFragment.chatId)

                })
            giftFragment.dismissListener = {


                chatFragment.binding.chatInputView.visible()
                chatFragment.resetKeyboardListener()
                chatFragment.performScrollToBottom()
                chatFragment.removePanelFragment(giftTag)

            }
            transaction.add(
                com.obnetra.gochat.module.message.R.id.fl_fragment_pannel,
                giftFragment, giftTag
            )
            transaction.commit()

        }

    }
}
