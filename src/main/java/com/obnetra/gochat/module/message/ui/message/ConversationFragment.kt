/*
 * Shows the chat's conversation list and keeps it current by reacting to events from across the
 * app. initUI registers the permission launcher, subscribes every observer, then attaches the
 * adapter and load-state helper to the RecyclerView. Almost every event ends in a
 * ConversationViewModel request, either for one user's single chat or for the whole list. The view
 * model's list LiveData is the only path by which rows reach the adapter, through a DiffUtil pass.
 * onResume shows or hides a notification-permission banner, and the public methods let the parent
 * screen drive reloads, pinning and deletion.
 */
package com.obnetra.gochat.module.message.ui.message

import android.Manifest
import android.os.Build
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.utils.MessageUtils
import com.obnetra.gochat.lib.message.utils.NotificationUtils
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.track.GoChatPageViewAttr
import com.obnetra.gochat.module.message.databinding.FragmentConversationBinding
import com.obnetra.gochat.module.message.ui.MessageFragment
import com.obnetra.gochat.module.message.ui.adapter.conversation.ConversationAdapter
import com.obnetra.gochat.module.message.ui.adapter.conversation.ConversationDiffCallback
import com.obnetra.gochat.module.message.viewmodel.ConversationViewModel
import com.obnetra.gochat.module.message.viewmodels.ConversationSettingViewModel
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.im.sdk.model.MSocketConnectState

@GoChatPageViewAttr(title = "消息列表")
class ConversationFragment : BaseFragment<FragmentConversationBinding>() {

    private val mPermissionLauncher by lazy { PermissionLauncher() }
    /**
     * Scoped to the activity, so any other screen in the same activity that asks for this view
     * model gets this instance and its list.
     */
    private val conversationViewModel: ConversationViewModel by activityViewModels()
    /**
     * Scoped to this fragment alone, so pin state requests made here do not go through the
     * activity-wide view model.
     */
    private val conversationSettingViewModel: ConversationSettingViewModel by viewModels()

    private lateinit var conversationAdapter: ConversationAdapter

    private var loadViewHelper: LoadViewHelper? = null

    override fun initUI() {

        // Registered during setup, before the banner click can call launch in
        // checkNotifyPermission.
        mPermissionLauncher.registerPermission(this)

        initLiveData()
        conversationAdapter = ConversationAdapter(requireContext(), mutableListOf())
        // With no item animator, diff updates are applied to rows without change animations.
        binding.rvConversations.itemAnimator = null
        binding.rvConversations.adapter = conversationAdapter
        loadViewHelper = LoadViewHelper(binding.rvConversations)
        loadViewHelper?.setBackgroundTransparent()
    }

    private fun initLiveData() {
        conversationViewModel.conversationListLiveData.observe(this) {
           if(it.isEmpty()){
               loadViewHelper?.showEmpty()
           }else{
               loadViewHelper?.restore()
           }
            // The diff has to read the adapter's old list before it is cleared. For example, with
            // old [A, B] and new [B, C], it is computed while the adapter still holds [A, B];
            // clearing first would diff the new list against an empty one.
            val diffResult = DiffUtil.calculateDiff(
                ConversationDiffCallback(conversationAdapter.getDatas(), it)
            )
            conversationAdapter.getDatas().clear()
            conversationAdapter.getDatas().addAll(it)
            diffResult.dispatchUpdatesTo(conversationAdapter)
        }
        //刷新消息列表
        MessageEventHelper.refreshConversationEvent.observe(this) { it: BeanContactInfo? ->
            conversationViewModel.getConversations(
                it?.user?.id,
                MOConversationType.SingleChat
            )
        }
        LiveEventBus.get()
            .with("key_scroll_message_to_top", Boolean::class.java)
            .observe(this) {
                // The cast assumes this fragment is hosted inside MessageFragment. The list only
                // scrolls to the top when the parent's current page is the conversation page and
                // this fragment is visible.
                val fragment = parentFragment as MessageFragment
                if (fragment.getCurrentPositionIsConversation() && isVisible) binding.rvConversations.scrollToPosition(0)
            }

        /**
         * socket认证完成，请求家族信息
         */
        EventHelper.socketConnectEvent.observe(this) {
            // Only the authenticated socket state triggers the request; other connection states
            // are ignored.
            if (it == MSocketConnectState.CONNECT_AUTH) {
                conversationViewModel.setRequestFamilyInfo()
            }
        }

        LiveEventBus.get().with("key_clear_all_unread", Boolean::class.java).observe(this) {
           conversationViewModel.clearAllUnread()
        }

        MessageEventHelper.delAllConversationEvent().observe(this) {
            conversationViewModel.deleteAllConversation()
        }

        EventHelper.updateIntimacyEvent().observe(this) {
            conversationViewModel.getConversations(it.first, MOConversationType.SingleChat)
        }
        EventHelper.updateTheContactInfo().observe(this) {
            conversationViewModel.getConversations(it.user.id, MOConversationType.SingleChat)
        }
        EventHelper.blockActionEvent.observe(this) {
            // Only block events whose targetType is 1 reload that target's single chat; all other
            // target types are ignored.
            if (it.targetType == 1) {
                conversationViewModel.getConversations(it.targetId, MOConversationType.SingleChat)
            }
        }
        EventHelper.followEvent.observe(this) {
            conversationViewModel.getConversations(it.userId, MOConversationType.SingleChat)
        }
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, so the banner reflects a permission changed in system
        // settings while the user was away.
        if (NotificationUtils.checkNotificationPermission()) {
            binding.lnNotify.gone()
        } else {
            binding.lnNotify.visible()
            binding.lnNotify.root.setOnClickListener {
                // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Older
                // versions skip the prompt and open notification settings directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    checkNotifyPermission()
                } else {
                    NotificationUtils.goNotificationSetting(requireContext())
                }
            }
        }
    }

    private fun checkNotifyPermission() {
        // Settings (or the overlay request) open whenever the banner's check still fails after
        // the answer: on a denial, or on a grant while overlay permission is missing.
        mPermissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS)) { _, _ ->
            if (!NotificationUtils.checkNotificationPermission()) NotificationUtils.goNotificationSetting(requireContext())
        }
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)

        // Sets the in-conversation flag to match visibility, and reloads the full list with
        // default arguments each time the fragment becomes visible.
        MessageUtils.setInNowConversation(visible)
        if (visible) conversationViewModel.getConversations()
    }

    /**
     * Entry point that lets the parent trigger a full reload without reaching the view model.
     */
    fun getConversation() {
        conversationViewModel.getConversations()
    }

    /**
     * Pin changes go through the fragment-scoped settings view model rather than the shared
     * conversation view model.
     */
    fun stickTop(conversationId: Long, conversationType: MOConversationType, isStickTop: Boolean) {
        conversationSettingViewModel.stickTop(conversationId, conversationType, isStickTop)
    }

    fun deleteConversation(
        conversationId: Long,
        conversationType: MOConversationType
    ) {
        conversationViewModel.deleteConversation(conversationId, conversationType)
    }
}
