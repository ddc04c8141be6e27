/*
 * Shows recent conversations as targets for forwarding a message or video and hands the chosen one
 * to the parent ForwardFragment. initUI reads the forward type and extra data, registers an
 * observer on the view model's conversation list, and only then asks for conversations. Each list
 * that arrives is filtered, reordered, shown in the adapter, and followed by a release call on the
 * view model.
 */
package com.obnetra.gochat.module.message.ui.forward

import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardVideo
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.bean.BeanConversationWrapper
import com.obnetra.gochat.module.message.databinding.FragmentRecyclerviewBinding
import com.obnetra.gochat.module.message.databinding.ItemFollowsBinding
import com.obnetra.gochat.module.message.ui.adapter.contact.RecentConversationAdapter
import com.obnetra.gochat.module.message.viewmodel.ConversationViewModel
import com.obnetra.im.sdk.model.MOConversationType

class RecentContactsFragment : BaseFragment<FragmentRecyclerviewBinding>() {
    protected var loadViewHelper: LoadViewHelper? = null

    private val conversationViewModel: ConversationViewModel by viewModels()

    private var forwardType = -1

    val adapter by lazy {
        object : RecentConversationAdapter<ItemFollowsBinding>() {
            override fun convert(
                holder: BindViewHolder<ItemFollowsBinding>,
                item: BeanConversationWrapper
            ) {
                holder.viewBinding.apply {
                    setUserItemData(userItem, item)

                    val fragment = parentFragment
                    // Rows get a click handler only when the parent is ForwardFragment, and a row
                    // without a conversation does nothing when tapped.
                    if (fragment is ForwardFragment) {
                        userItem.setOnDebouncedClickListener {
                            item.conversation?.let {
                                fragment.forward(it.conversationId, it.conversationType, item.beanContactInfo?.user)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initUI() {
        arguments?.let {
            // getInt returns 0 when the key is missing, so -1 remains only when there are no
            // arguments, and requireArguments below would then throw.
            forwardType = it.getInt("forward_type")
        }
        val extraData: Any? = requireArguments().getExtraData()
        // True for an MOMessage of type VIDEO or for a BeanForwardVideo; anything else, null
        // included, gives false.
        val isVideo = extraData.run {
            if (this is MOMessage) {
                msgType == MOMessageType.VIDEO
            } else this is BeanForwardVideo
        }

        loadViewHelper = LoadViewHelper(binding.rv).apply {
            setBackgroundTransparent()
            setEmptyMessage(getString(R.string.message_no_chat_friends))
        }
        binding.srlList.setEnableRefresh(false)
        binding.srlList.setEnableLoadMore(false)

        binding.rv.adapter = adapter

        conversationViewModel.conversationListLiveData.observe(this) {
            val data = it.toMutableList()
            // Group chats stay only when forwardType is 2 and the item is not a video.
            if (forwardType != 2) {
                data.removeAll { it.conversation?.conversationType === MOConversationType.GroupChat }
            }
            if (isVideo) {
                data.removeAll { it.conversation?.conversationType === MOConversationType.GroupChat }
            }
            data.removeAll { it.conversation?.conversationId == GlobalConfig.getInstance().customer?.id || it.conversation?.conversationId == GlobalConfig.getInstance().momentHelper?.id }
            // Clears an empty view left by an earlier list before this list is checked.
            loadViewHelper?.restore()
            // Applies only inside ForwardActivity and keeps non-official rows. Type 1 keeps type 1
            // rows, type 2 keeps rows whose type is not 4, and other values keep types 1 and 4. A
            // row without a conversation is checked with id 0.
            if (requireActivity() is ForwardActivity) {
                // Keep official conversations and those whose type fits the forward type
                data.removeAll {
                    (it.conversation?.conversationId ?: 0L).run {
                        val instance = GlobalConfig.getInstance()
                        !when (forwardType) {
                            1 -> {
                                !instance.isOfficial(this) && it.type == 1
                            }

                            2 -> {
                                !instance.isOfficial(this) && it.type != 4
                            }

                            else -> {
                                !instance.isOfficial(this) && (it.type == 4 || it.type == 1)
                            }
                        }
                    }
                }
            }
            if (data.isEmpty()) {
                loadViewHelper?.showEmpty()
            }
            // Move the last type-4 conversation to the top
            data.findLast { it.type == 4 }?.let {
                data.remove(it)
                data.add(0, it)
            }

            // The list is set even when it is empty, so earlier rows are cleared.
            adapter.setList(data)
            conversationViewModel.release()
        }
        conversationViewModel.getConversations()
    }

}
