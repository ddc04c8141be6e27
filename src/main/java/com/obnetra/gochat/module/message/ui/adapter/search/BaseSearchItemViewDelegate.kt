/*
 * Gives search-result row delegates shared helpers: a contact lookup run on the MIO dispatcher,
 * avatar loading, a "record of" caption that shortens long names, and opening a message's
 * conversation. Subclasses call getContactInfo from a coroutine and then use the view helpers,
 * which touch views and so belong on the main thread.
 */
package com.obnetra.gochat.module.message.ui.adapter.search

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.common.extend.subStringByUnicode
import com.obnetra.gochat.lib.common.widget.adapter.base.ItemViewDelegate
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.bean.IMultiItem

import kotlinx.coroutines.withContext

abstract class BaseSearchItemViewDelegate constructor(val context: Context) :
    ItemViewDelegate<IMultiItem> {

    /**
     * Suspends while the contact manager lookup runs on MIO, then resumes on the caller's
     * dispatcher, so a caller launched on MMain can update views with the result; the result is
     * nullable and callers must handle that.
     */
    suspend fun getContactInfo(contactId: Long): BeanContactInfo? =
        withContext(MIO) { MessageClient.instance.contactManager().getContactById(contactId) }

    fun loadAvatar(qivAvatar: ImageView, user: BeanUserInfo?) {
        qivAvatar.loadImage(user?.avatar)
    }

    fun setOwnerChatTip(tvName: TextView, name: String) {
        // Counts code points rather than UTF-16 chars, so an emoji made of a surrogate pair counts
        // as one. For example, a 20-code-point name is cut at positions (0,7) and (13,20) and
        // joined with " ... ", while a name of exactly 15 is shown whole.
        val length = name.codePointCount(0, name.length)
        // Long names are shortened to the first and last 7 characters
        if (length > 15) {
            val str = name.subStringByUnicode(0, 7) + " ... " + name.subStringByUnicode(
                length - 7,
                length
            )
            tvName.text = context.getString(R.string.im_search_record_of, str)
        } else {
            tvName.text = context.getString(R.string.im_search_record_of, name)
        }
    }

    /**
     * Opens the conversation that contains the message, passing the message timestamp along with
     * the conversation id and type.
     */
    fun goMessage(message: MOMessage) {
        AroHelper.Message.goHome(message.conversationId,message.conversationType,message.timestamp);
    }
}
