/*
 * Lets the user pick a chat to forward one payload to: a message, an image, a video, a voice room
 * or a dating room. initUI reads that payload from the arguments, keeps it in whichever nullable
 * field matches its type, and builds three tabs: recent contacts, follows and fans. forward takes
 * the chosen chat id, conversation type and contact, and branches on which field is set, so initUI
 * must have run first. Room invites go through a confirm dialog. The other payloads go through
 * ForwardDialog, then a progress dialog, then navigation to the chat, after which the host
 * activity finishes.
 */
package com.obnetra.gochat.module.message.ui.forward

import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardDatingRoom
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardImage
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardVideo
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardVoiceRoom
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.common.extend.bind2
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.mDelay
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.setExtraData
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.FragmentForwardBinding
import com.obnetra.gochat.module.message.ui.message.ForwardViewModel
import com.obnetra.gochat.module.message.ui.contact.child.FansFragment
import com.obnetra.gochat.module.message.ui.contact.child.FollowsFragment
import com.obnetra.gochat.module.message.viewmodels.ContactUIViewModel
import com.obnetra.im.sdk.model.MOConversationType

/**
 * 转发选择用户
 */
class ForwardFragment : BaseFragment<FragmentForwardBinding>(){

    /**
     * Tab titles, in position order, shared by the pager adapter and the indicator.
     */
    private lateinit var tags: Array<String>
    /**
     * Scoped to the activity, so the same instance is shared with other fragments in that
     * activity; it is refreshed on every resume.
     */
    private val contactViewModel :ContactUIViewModel by activityViewModels()
    private val forwardViewModel : ForwardViewModel by viewModels()

    /**
     * At most one of these five is set by initUI, chosen by the runtime type of the extra data;
     * forward checks them to pick its path.
     */
    private var currentForwardMessage : MOMessage? = null
    private var beanForwardImage : BeanForwardImage? = null
    private var beanForwardVideo : BeanForwardVideo?=null
    private var beanForwardVoiceRoom : BeanForwardVoiceRoom?=null
    private var beanForwardDatingRoom : BeanForwardDatingRoom?=null

    override fun initUI() {
        val bundle = requireArguments()
        val extraData = bundle.getExtraData()
        // Without a payload there is nothing to forward, so the activity is finished and the
        // return skips building the tabs.
        if(extraData == null){
            //没有转发数据，销毁。
            requireActivity().finish()
            return
        }else{
            // The type checks run in order, and the first match decides which field holds the
            // payload.
            if(extraData is MOMessage){
                currentForwardMessage = extraData
            }else if(extraData is BeanForwardImage){
                beanForwardImage = extraData
            }else if(extraData is BeanForwardVideo){
                beanForwardVideo = extraData
            }else if(extraData is BeanForwardVoiceRoom){
                beanForwardVoiceRoom = extraData
            }else if(extraData is BeanForwardDatingRoom){
                beanForwardDatingRoom = extraData
            }else{
                //无效数据
                requireActivity().finish()
            }
        }

        tags = arrayOf(
            getString(R.string.message_recently),
            getString(com.obnetra.gochat.lib.common.R.string.common_user_following),
            getString(com.obnetra.gochat.lib.common.R.string.common_user_followers)
        )

        // A limit of 4 is above the three tabs, so every page stays alive once created.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.adapter =
            object : TabFragmentPagerAdapter(childFragmentManager,tags) {
                override fun getTabItem(position: Int) = when (position) {
                    // Only the recent-contacts tab receives the payload. FORWARD_TYPE is 1 for a
                    // voice room, 2 for a dating room, and left out for the other payloads.
                    0 -> RecentContactsFragment().apply {
                        arguments = Bundle().apply {
                            if(beanForwardVoiceRoom != null){
                                putInt(FORWARD_TYPE,1)
                            }
                            if(beanForwardDatingRoom != null){
                                putInt(FORWARD_TYPE,2)
                            }
                            setExtraData(extraData)
                        }
                    }
                    1 -> {
                        FollowsFragment()
                    }
                    // Position 2 and any position outside 0..2 both give a FansFragment.
                    2 ->{
                        FansFragment()
                    }
                    else -> FansFragment()
                }
            }
        // The indicator is bound to the same pager and titles, so tab labels follow the page
        // order.
        binding.magicIndicator.bind2(binding.viewPager, tags)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the shared contact data each time this screen returns to the foreground.
        contactViewModel.refreshData()
    }

    /**
     * With no payload stored, it just navigates back and shows nothing.
     */
    fun forward(chatId: Long, conversationType: MOConversationType,contact : BeanUserInfo?) {
        if(currentForwardMessage == null && beanForwardImage == null && beanForwardVideo == null &&
            beanForwardVoiceRoom == null && beanForwardDatingRoom == null){
            findNavController().navigateUp()
        }else{
            // A dating room is checked before a voice room; both ask for confirmation with the
            // same title and content.
            if(beanForwardDatingRoom != null){
                val string = getString(R.string.message_forward_share_title)
                ConfirmCancelDialog().setTitle(com.obnetra.gochat.lib.common.R.string.tv_warm_tip.string).setContent(string).setConfirmListener {
                    // On confirm, an invite notification event is posted, then the room is
                    // forwarded and a toast reports the invite was sent.
                    VoiceChatEvent.voiceRoomInviteNotify().postValue(Any())
                    // The field is a var, so it is read again when the user confirms; if it is
                    // null by then, the listener returns without forwarding.
                    forwardViewModel.forward(beanForwardDatingRoom ?: return@setConfirmListener, chatId, conversationType)
                    getString(R.string.message_forward_share_hav_inv).toast()
                }.show(childFragmentManager)
            }else if(beanForwardVoiceRoom != null) {
                ConfirmCancelDialog().setTitle(com.obnetra.gochat.lib.common.R.string.tv_warm_tip.string)
                    .setContent(R.string.message_forward_share_title.string).setConfirmListener {
                    VoiceChatEvent.voiceRoomInviteNotify().postValue(Any())
                    forwardViewModel.forward(beanForwardVoiceRoom ?: return@setConfirmListener, chatId, conversationType)
                    getString(R.string.message_forward_share_hav_inv).toast()
                }.show(childFragmentManager)
            }else{
                // Every other payload is shown in ForwardDialog. The elvis chain passes the first
                // non-null payload in the bundle for the dialog to read.
                val forwardDialog = ForwardDialog(contact)
                val bundle = Bundle()
                AroHelper.withData(
                    bundle,
                    (currentForwardMessage ?: beanForwardImage ?: beanForwardVideo ?: beanForwardVoiceRoom) as Parcelable?
                )
                forwardDialog.arguments = bundle
                forwardDialog.setConfirmListener {
                    // The progress dialog is shown before forwarding and is dismissed only by the
                    // delayed block below.
                    ProgressDialog.getInstance().show(requireContext())
                    if(currentForwardMessage != null){
                        forwardViewModel.forward(currentForwardMessage ?: return@setConfirmListener, chatId, conversationType)
                    }else if(beanForwardImage != null){
                        forwardViewModel.forward(beanForwardImage ?: return@setConfirmListener,chatId,conversationType)
                    }else if(beanForwardVideo != null){
                        forwardViewModel.forward(beanForwardVideo ?: return@setConfirmListener,chatId,conversationType)
                    }
                    // After a fixed 500 ms on the main thread, it dismisses the progress, opens
                    // the chat with chatId, finishes the host activity and closes the forward
                    // dialog. Nothing here waits for the forward result.
                    mLaunch(mMain) {
                        mDelay(500)
                        ProgressDialog.getInstance().dismiss()
                        AroHelper.Message.goHome(chatId, conversationType)
                        activity?.finish()
                        it.dismiss()
                    }
                }
                forwardDialog.show(childFragmentManager)
            }
        }

    }

    companion object{
        /**
         * Bundle key under which the recent-contacts tab receives the room type: 1 for a voice
         * room, 2 for a dating room.
         */
        const val FORWARD_TYPE="forward_type"
    }
}
