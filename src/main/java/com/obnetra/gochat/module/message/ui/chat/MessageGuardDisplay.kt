/*
 * Shows the message-guard view for the current chat, using the contact's gender and nickname
 * together with the guard info carried by a reply.
 */
package com.obnetra.gochat.module.message.ui.chat

import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.api.arouter.bean.GuardInfo
import com.obnetra.gochat.lib.framework.https.BeanResult

class MessageGuardDisplay(
    private val target: BeanContactInfo?,
    private val chatFragment: ChatFragment,
    private val guardInfoReply: BeanResult<GuardInfo>
) {
    fun show() {

        if (target != null) {

                // Nothing is shown when the target is null. The elvis return also exits before the
                // call when the reply carries no data.
                ProHelper.getGuard().showMessageGuard(
                    chatFragment.requireContext(), chatFragment.chatId,
                    target!!.user.gender, target!!.user.nickname, guardInfoReply.data ?: return
                )

        }

    }
}
