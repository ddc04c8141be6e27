/*
 * Binds a search row of type 7: a message summary with the keyword highlighted, plus the sender's
 * name and avatar. The current user's own messages use the stored user info at once. Other senders
 * are looked up in a main-thread coroutine, and the name view's tag decides whether the result
 * still belongs to this row. A tap hands the message to goMessage.
 */
package com.obnetra.gochat.module.message.ui.adapter.search

import android.content.Context
import android.view.View
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.extend.showTextWithKeyWord
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.bean.IMultiItem
import com.obnetra.gochat.module.message.bean.Item
import com.obnetra.gochat.module.message.databinding.ItemSearchResultBinding
import org.jetbrains.anko.sp

/**
 * Rows of type 7: one matching message of a conversation, with its sender and the keyword
 * highlighted. A tap opens the chat at that message.
 */
class SearchDetailItemDelegate(context: Context, private var keyWord: String) : BaseSearchItemViewDelegate(context) {

    /**
     * Only rows bound after this call use the new keyword; rows already drawn keep the old
     * highlight.
     */
    fun setKeyWord(keyWord: String) {
        this.keyWord = keyWord
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_search_result
    }

    /**
     * A null item has no type, so it never matches.
     */
    override fun isForViewType(item: IMultiItem?, position: Int) = item?.itemType == 7

    override fun convert(holder: ViewHolder, t: IMultiItem, position: Int) {
        val binding = ItemSearchResultBinding.bind(holder.itemView)
        // The cast assumes every type-7 row is an Item holding a MOMessage.
        val data = (t as Item).data as MOMessage
        binding.ktvInfo.visibility = View.VISIBLE
        // The highlight gets the width left after the fixed margin, so the keyword can be placed
        // within one line's room.
        binding.ktvInfo.showTextWithKeyWord(MsgModelUtils.getMessageSummary(data).toString(), keyWord, maxWidth(binding.ktvInfo))
        // The tag marks which message the row shows now; the async lookup writes only if the tag
        // is still this same message, since a recycled row may have been rebound meanwhile.
        binding.ktvName.tag = data
        // Cleared first so a reused row never shows the previous sender while the lookup runs.
        binding.ktvName.text = ""
        binding.qivAvatar.setImageDrawable(null)
        // Own messages use the signed-in user's info; if that is null the name and avatar stay
        // empty.
        if (data.isSender) {
            UserInfoUtils.instance.userInfo?.let {
                binding.ktvName.text = it.nickname
                binding.qivAvatar.loadImage(it.avatar)
            }
        } else {
            mLaunch(mMain) {
                val info = getContactInfo(data.from)
                if (info != null && binding.ktvName.tag === data) {
                    binding.ktvName.text = info.user.nickname
                    binding.qivAvatar.loadImage(info.user.avatar)
                }
            }
        }
        holder.itemView.setOnClickListener {
            goMessage(data)
        }
    }

    /**
     * Screen width less 92sp and the view's horizontal padding, for example 1080 − 276 − 0 = 804
     * px at a font scale of 3.
     */
    private fun maxWidth(view: View) = view.resources.displayMetrics.widthPixels - context.sp(92f) - view.paddingLeft - view.paddingRight
}
