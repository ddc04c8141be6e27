/*
 * Renders one search-result row for two item kinds, contacts (type 4) and messages (type 5),
 * binding the same layout each time. Contact rows highlight the keyword in the name, or show the
 * matching nickname instead, and open the personal detail page on tap. Message rows show a summary
 * or a record count, then fill the name and avatar from an asynchronous contact lookup. A tap
 * opens the single hit directly, or a per-conversation search when there are several hits.
 */
package com.obnetra.gochat.module.message.ui.adapter.search

import android.content.Context
import android.view.View
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.common.gone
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
import com.obnetra.gochat.module.message.ui.search.SearchConversationDetailActivity
import com.obnetra.gochat.module.message.ui.search.SearchUtils
import com.obnetra.im.sdk.model.MOConversationType
import com.tencent.mars.xlog.Mloger
import org.jetbrains.anko.sp

class SearchItemDelegate(context: Context, var keyWord: String = SearchUtils.mKeyWord) : BaseSearchItemViewDelegate(context) {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_search_result
    }

    // 4: contact result, 5: message result
    override fun isForViewType(item: IMultiItem?, position: Int)
            = item?.itemType == 4
            || item?.itemType == 5

    override fun convert(holder: ViewHolder, t: IMultiItem, position: Int) {
        val binding = ItemSearchResultBinding.bind(holder.itemView)
        // keyWord is read from SearchUtils.mKeyWord when the delegate is built. While it is empty,
        // each bind reads it again, and once it is non-empty it stays fixed for this delegate.
        if (keyWord.isEmpty()) keyWord = SearchUtils.mKeyWord
        binding.ktvInfo.isEnabled = false
        // Tagging the name view with the bound item lets the coroutines below check that the row
        // still shows this item when their lookup finishes.
        binding.ktvName.tag = t
        when (t.itemType) {
            4 -> {
                val data = (t as Item).data as BeanContactInfo
                binding.ktvInfo.gone()
                val theName = data.user.theName
                binding.ktvName.showTextWithKeyWord(theName, keyWord, maxWidth(binding.ktvName))
                // The match ignores case: name "Alice" with keyword "ali" matches, so the info
                // line stays gone. The nickname is checked only when the name lacks a non-empty
                // keyword, and the line becomes visible only if the nickname matches.
                if (!theName.contains(keyWord, true) && keyWord.isNotEmpty()) {
                    //再去看其他名字是否搜索到
                    //昵称搜索
                    var info = ""
                    if (data.user.nickname.contains(keyWord, true)) {
                        info = context.getString(R.string.message_search_nick, data.user.nickname)
                    }
                    if (info.isNotEmpty()) {
                        binding.ktvInfo.showTextWithKeyWord(info, keyWord, maxWidth(binding.ktvInfo), showAllLine = true)
                        binding.ktvInfo.visibility = View.VISIBLE
                    }
                }

                binding.qivAvatar.loadImage(data.user.avatar)
                holder.itemView.setOnClickListener {
                    AroHelper.Mine.goPersonalDetail(data.user.id)
                }
            }
            5 -> {
                val data = (t as Item).data as MOMessage
                binding.ktvInfo.visibility = View.VISIBLE
                //消息摘要显示
                if (data.msgCount == 1) {
                    //只有一条，就直接显示摘要
                    binding.ktvInfo.showTextWithKeyWord(MsgModelUtils.getMessageSummary(data).toString(), keyWord, maxWidth(binding.ktvInfo))
                } else {
                    //有多条，显示相关记录条数
                    binding.ktvInfo.showTextWithKeyWord(context.getString(R.string.im_releated_records, data.msgCount.toString()))
                }
                when (data.conversationType) {
                    MOConversationType.SingleChat -> {
                        mLaunch(mMain) {
                            val info = getContactInfo(data.conversationId)
                            // The identity check against the tag skips the update if the row was
                            // recycled for another item while getContactInfo was suspended.
                            if (info != null && binding.ktvName.tag === t) {
                                val theName = info.user.theName
                                binding.ktvName.showTextWithKeyWord(theName)
                                binding.qivAvatar.loadImage(info.user.avatar)
                            }
                        }
                    }
                    // Group chats get no name or avatar update in this branch.
                    MOConversationType.GroupChat -> {
                    }
                    MOConversationType.Customer -> {
                        mLaunch(mMain) {
                            val info = getContactInfo(data.conversationId)
                            if (info != null && binding.ktvName.tag === t) {
                                val theName = info.user.theName
                                binding.ktvName.showTextWithKeyWord(theName)
                                binding.qivAvatar.loadImage(info.user.avatar)
                            }
                        }
                    }
                    else -> {
                    }
                }
                holder.itemView.setOnClickListener {
                    // With one hit, the row jumps straight to that message. With several hits, it
                    // opens the conversation search carrying the current keyword.
                    if (data.msgCount == 1) {
                        Mloger.d("----------------搜索跳转-------${data.toString()}")
                        goMessage(data)
                    } else {
                        SearchConversationDetailActivity.go(context, data, keyWord)
                    }
                }
            }
            else -> {
                Mloger.d("不支持的type：${t.itemType}")
            }
        }

    }

    /**
     * Available text width is the screen width minus 92sp in pixels and the view's horizontal
     * padding. For example, a 1080px screen at scale 3 with no padding gives 1080 − 276 = 804px.
     */
    fun maxWidth(view: View) = view.resources.displayMetrics.widthPixels - context.sp(92f) - view.paddingLeft - view.paddingRight
}
