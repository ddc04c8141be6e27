/*
 * Shows a voice-chat room's detail panel as a Fragment. It first draws the cover, flag, name, id
 * and announcement from the room info shared in VoiceChatHelper, then asks DatingRoomInfoViewModel
 * for page data and fills the follow state and counters from its viewState. Follow, report and
 * edit taps go out through the view model, the report service or VoiceChatEvent posts, and a
 * refresh event redraws the static part. Closing never removes the fragment itself: every close
 * path runs the callback passed to setFragmentDismissCall, so the host must set it.
 */
package com.obnetra.gochat.module.dating.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.ReportParamBean
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.bean.setVoiceRoomInfo
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.databinding.DialogDatingRoomDataBinding
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomInfoViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomInfoViewState

/**
 * 语聊房-房间信息详情
 */
class DatingRoomDataDialog : Fragment() {

    private lateinit var binding: DialogDatingRoomDataBinding

    private var backToRoomInfoDialog = false

    /**
     * Follower count held locally so follow and unfollow results can adjust the shown number
     * without refetching; it is seeded from the page data response.
     */
    private var curFollows = 0L

    /**
     * Follow state passed unchanged to followRoom. It is set from page data and flipped on each
     * follow success.
     */
    private var isFollow: Boolean = false

    private val viewModel by viewModels<DatingRoomInfoViewModel>()

    /**
     * Host-supplied close action; while it is null, the back press, root tap and announcement edit
     * close nothing.
     */
    private var callFragmentDismiss: (() -> Unit)? = null



    companion object {
        const val PARAMS_ROOM_INFO = "params_room_info"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDatingRoomDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback is created enabled, so it takes the back press even when
        // callFragmentDismiss is null. It is tied to viewLifecycleOwner, so it is removed when the
        // view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@DatingRoomDataDialog.callFragmentDismiss?.invoke()
                }
            }
        )
        binding.rlRoot.setOnDebouncedClickListener {
            dismissFragment()
        }

        //拦截点击，避免传到 rlRoot 关闭弹窗
        binding.rlBg.setOnDebouncedClickListener {

        }

        // Observers are registered and the static UI is drawn before the page-data request below
        // is started.
        initObserver()

        renderUi()

        initClick()

        viewModel.getVoiceRoomPageData(VoiceChatHelper.instance.voiceChatId)
    }

    private fun renderUi() {
        val info = VoiceChatHelper.instance.info
        // With no room info, only the edit entries' visibility is updated.
        if (info != null) {

            binding.cvrRoomCover.setVoiceRoomInfo(VoiceChatHelper.instance.info)

            run {
                // Loads the flag of every country whose code equals the owner's. If none matches,
                // the flag view is left as it was.
                GlobalConfig.instance.countries?.forEach {
                    if (it.countryCode == info.owner?.countryCode) {
                        binding.qivCountry.loadImage(it.flag)
                    }
                }
            }

            binding.tvRoomName.text = info.name

            //房间id
            binding.cpRoomId.setVoiceRoomInfo(VoiceChatHelper.instance.info)

            //公告
            binding.tvAnnouncement.movementMethod = ScrollingMovementMethod.getInstance()
            // A null or empty introduction shows the no-announcement text in the dimmer color4;
            // otherwise the text is shown in color3.
            if (info.introduction.isNullOrEmpty()) {
                binding.tvAnnouncement.text = com.obnetra.gochat.module.dating.R.string.dating_no_announcement.string
                binding.tvAnnouncement.setTextColor(R.color.theme_text_G_color4.color)
            } else {
                binding.tvAnnouncement.text = info.introduction
                binding.tvAnnouncement.setTextColor(R.color.theme_text_G_color3.color)
            }
        }

        // Only these two role values show the info and announcement edit entries; any other role
        // hides them.
        if (VoiceChatHelper.instance.roomRole == 1000 || VoiceChatHelper.instance.roomRole == 100){
            //自己是房主和管理
            binding.tvInfoEdit.visible()
            binding.tvAnnouncementEdit.visible()
        }else{
            binding.tvInfoEdit.gone()
            binding.tvAnnouncementEdit.gone()
        }
    }

    private fun initClick() {
        //信息编辑
        binding.tvInfoEdit.setOnDebouncedClickListener {
            // Posts the info-edit event but keeps this panel open, unlike the announcement edit
            // below.
            VoiceChatEvent.showDatingDataDialogEvent()
                .postValue(Any())
        }
        //公告编辑
        binding.tvAnnouncementEdit.setOnDebouncedClickListener {
            VoiceChatEvent.showAnnouncementEditEvent()
                .postValue(Any())
            dismissFragment()
        }
        //关注&取关
        binding.tvFollow.setOnDebouncedClickListener {
            viewModel.followRoom(VoiceChatHelper.instance.voiceChatId, isFollow)
        }
        //举报
        binding.tvReport.setOnDebouncedClickListener {
            // The report dialog opens only when ownerId is non-null; inside apply, this is that
            // ownerId.
            VoiceChatHelper.instance.ownerId?.apply {
                AroHelper.Report.reportService.showReportDialog(
                    requireContext(),
                    ReportParamBean(
                        7,
                        VoiceChatHelper.instance.voiceChatId,
                        this
                    )
                )
            }
        }
    }

    private fun initObserver() {
        // Redraws only the static room fields when another screen signals a change; the follow
        // state and counters are not refetched.
        VoiceChatEvent.refreshDatingDataEvent().observe(this) {
            renderUi()
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                is DatingRoomInfoViewState.FollowRoomError -> {
                    it.msg.toastShort()
                }
                is DatingRoomInfoViewState.FollowRoomSuccess -> {
                    // For example, with curFollows at 10, an unfollow result makes it 9 and the
                    // button shows the follow text; a follow result makes it 11 and shows the
                    // cancel text.
                    if (it.unfollow) {
                        curFollows--
                        isFollow = false
                        binding.tvFollow.text = R.string.common_user_following.string
                    } else {
                        curFollows++
                        isFollow = true
                        binding.tvFollow.text = R.string.common_user_following_cancel.string
                    }
                    binding.ftvHistoryFollows.text = GoChatUtlis.cutQian(curFollows)
                }
                is DatingRoomInfoViewState.GetVoiceRoomPageError -> {}
                is DatingRoomInfoViewState.GetVoiceRoomPageSuccess -> {
                    // Replaces the local follow state and count with server values, so later
                    // follow results count from this follower number.
                    isFollow = it.data.followed
                    curFollows = it.data.follower

                    if (!isFollow) {
                        isFollow = false
                        binding.tvFollow.text = R.string.common_user_following.string
                    } else {
                        isFollow = true
                        binding.tvFollow.text = R.string.common_user_following_cancel.string
                    }

                    // Both heat values are divided by 100 before formatting, while the follower
                    // count is shown without division.
                    binding.ftvHistorySupport.text = GoChatUtlis.cutQian(it.data.totalHeat / 100)
                    binding.ftvHistoryFollows.text = GoChatUtlis.cutQian(it.data.follower)
                    binding.ftvDayHeat.text = GoChatUtlis.cutQian(it.data.dayHeat / 100)

                }
                else -> {}
            }
        }
    }

    private fun dismissFragment() {
        callFragmentDismiss?.invoke()
    }


    /**
     * 设置隐藏事件
     */
    fun setFragmentDismissCall(callFragmentDismiss: () -> Unit): DatingRoomDataDialog {
        // Returns this so the host can chain this call with backToRoomInfoDialog when building the
        // panel.
        this.callFragmentDismiss = callFragmentDismiss
        return this
    }

    /**
     * 返回信息编辑入口
     */
    fun backToRoomInfoDialog(): DatingRoomDataDialog {
        this.backToRoomInfoDialog = true
        return this
    }
}
