/*
 * Shows the conversation list in a compact RecyclerView, fed by ConversationViewModel's
 * conversation LiveData, and shows an empty state when that list is empty. Each time the fragment
 * becomes visible it reloads the whole list. Contact, intimacy, block and follow events each ask
 * the view model to refresh one single-chat conversation by user id. Other bus events scroll the
 * list to the top, clear all unread counts, or request family info once the socket is
 * authenticated.
 */
package com.obnetra.gochat.module.message.ui.contact.dialog

import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.utils.MessageUtils
import com.obnetra.gochat.module.message.bean.BeanConversationWrapper
import com.obnetra.gochat.module.message.databinding.FragmentConversationBinding
import com.obnetra.gochat.module.message.ui.MessageFragment
import com.obnetra.gochat.module.message.ui.adapter.conversation.ConversationDiffCallback
import com.obnetra.gochat.module.message.ui.adapter.conversation.ConversationSmallAdapter
import com.obnetra.gochat.module.message.viewmodel.ConversationViewModel
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.im.sdk.model.MSocketConnectState

class ConversionSmallFragment : BaseFragment<FragmentConversationBinding>() {
    private lateinit var conversationAdapter: ConversationSmallAdapter

    private val conversationViewModel: ConversationViewModel by viewModels()
    private var loadViewHelper: LoadViewHelper? = null

    override fun initUI() {
        binding.lnNotify.gone()
        (binding.rvConversations.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
        binding.rvConversations.layoutParams = binding.rvConversations.layoutParams
        initLiveData()
        conversationAdapter = ConversationSmallAdapter(requireContext(), arrayListOf<BeanConversationWrapper>())
        // With no item animator, updates from the diff apply without animation.
        binding.rvConversations.itemAnimator = null
        binding.rvConversations.adapter = conversationAdapter
        // The helper wraps the RecyclerView so it can switch between the list and an empty view,
        // with a transparent background.
        loadViewHelper = LoadViewHelper(binding.rvConversations).apply {
            setBackgroundTransparent()
        }
    }


    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        // Sets the in-conversation flag to match visibility, so it turns off again when the
        // fragment is hidden.
        MessageUtils.setInNowConversation(visible)
        if (visible) {
            // Calling it with no arguments reloads the full list rather than one user's entry.
            conversationViewModel.getConversations()
        }
    }


    private fun initLiveData() {
        conversationViewModel.conversationListLiveData.observe(this) {
            if (it.isEmpty()) {
                loadViewHelper?.showEmpty()
            } else {
                loadViewHelper?.restore()
            }
            // The diff must be calculated before datas is cleared, because the callback is given
            // the adapter's own list as the old list.
            val diffResult =
                DiffUtil.calculateDiff(
                    ConversationDiffCallback(
                        conversationAdapter.datas, it
                    )
                )
            // The list is replaced in place before dispatching, so the adapter already holds the
            // new items when it is notified of inserts, moves and changes.
            conversationAdapter.datas.let { datas ->
                datas.clear()
                datas.addAll(it)
                diffResult.dispatchUpdatesTo(conversationAdapter)
            }
        }

        // Uses the fragment as lifecycle owner, so this observer is removed with the fragment.
        // A null user passes a null id.
        MessageEventHelper.getRefreshConversationEvent().observe(this) { it: BeanContactInfo? ->
            val user = it?.user
            conversationViewModel.getConversations(user?.id, MOConversationType.SingleChat)
        }



        // The Boolean payload is ignored, and any post on this key triggers the check below.
        LiveEventBus.get().with("key_scroll_message_to_top", Boolean::class.java).observe(this) {
            // Acts only when the parent is a MessageFragment; any other parent is skipped.
            val fragment = parentFragment as? MessageFragment
            // It scrolls only while the parent reports the conversation tab as current and this
            // fragment is visible, so a hidden list keeps its position.
            if (fragment?.getCurrentPositionIsConversation() == true && isVisible) {
                binding.rvConversations.scrollToPosition(0)
            }
        }



        EventHelper.getSocketConnectEvent().observe(this) {
            // Any other connection state is ignored.
            if (it == MSocketConnectState.CONNECT_AUTH) {
                conversationViewModel.setRequestFamilyInfo()
            }
        }

        LiveEventBus.get().with("key_clear_all_unread", Boolean::class.java).observe(this) {
            conversationViewModel.clearAllUnread()
        }

        EventHelper.updateIntimacyEvent().observe(this) {
            // The first element of the event's value is passed as the user id.
            conversationViewModel.getConversations(it.first, MOConversationType.SingleChat)
        }

        EventHelper.updateTheContactInfo().observe(this) {
            conversationViewModel.getConversations(it.user.id, MOConversationType.SingleChat)
        }

        EventHelper.getBlockActionEvent().observe(this) {
            // Only events with targetType 1 refresh a conversation, and all other target types are
            // skipped.
            if (it.targetType == 1) {
                conversationViewModel.getConversations(it.targetId, MOConversationType.SingleChat)
            }
        }

        EventHelper.getFollowEvent().observe(this) {
            conversationViewModel.getConversations(it.userId, MOConversationType.SingleChat)

        }
    }



}
