/*
 * Shows the pending requests to go up on the mic in a voice room as a panel list. A manager can
 * agree to or reject each request, and a non-manager can cancel their own. initOther first
 * registers the view-state observer, then asks ApplyMicViewModel for the list of the room whose id
 * comes from the arguments. List results replace the adapter data, operation results remove the
 * affected row locally, and LoadViewHelper switches between the list, the empty view and the
 * network-error view.
 */
package com.obnetra.gochat.module.dating.ui.voice.dialog

import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.viewModels

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.VoiceRoomMicApplyOp
import com.obnetra.gochat.lib.base.BasePanelFragment
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.DialogDatingApplyUpMicBinding
import com.obnetra.gochat.module.dating.databinding.ItemDatingApplyUpMicBinding
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.ApplyMicViewModel
import com.obnetra.gochat.module.dating.viewmodels.ApplyMicViewState

class ApplyUpMicDialog : BasePanelFragment<DialogDatingApplyUpMicBinding>() {

    private val viewModel: ApplyMicViewModel by viewModels()

    /**
     * Lazy because it wraps binding.rvApplyUpMic, which exists only after the view is inflated;
     * the first access happens in initUI through setEmptyView.
     */
    protected val loadViewHelper: LoadViewHelper by lazy {
        LoadViewHelper(binding.rvApplyUpMic)
    }

    /**
     * Falls back to 0 when the arguments are missing or the extra id is not a Long, and that 0 is
     * still passed to every view model call.
     */
    val mRoomId: Long by lazy {
        (arguments?.getExtraId() as? Long) ?: 0L
    }

    private val mAdapter: BaseAdapter<BeanUserInfo, ItemDatingApplyUpMicBinding> =
        object : BaseAdapter<BeanUserInfo, ItemDatingApplyUpMicBinding>() {

            override fun convert(
                holder: BindViewHolder<ItemDatingApplyUpMicBinding>,
                item: BeanUserInfo
            ) {
                holder.viewBinding.apply {
                    qmvApplyAvatar.loadImage(item.avatar, 40)
                    tvApplyName.setNicknameText(item)
                    ubgExtra.setBadges(1, if (GoChatUtlis.isMale(item.gender)) 3 else 2, 6)
                    ubgExtra.setUserInfo(item)
                    // Role checks read the current user's room role, so every row shows the
                    // manager actions for a manager. Cancel appears only on the current user's own
                    // row and only for a non-manager, so a manager never sees Cancel, even on
                    // their own request.
                    llManagerAction.visibleOrGone(isManagerRole())
                    tvApplyCancel.visibleOrGone(isMyself(item.id) && !isManagerRole())
                    // Listeners are set again on each bind, so a recycled holder sends the id of
                    // the item it currently shows.
                    qmvApplyAvatar.setOnDebouncedClickListener {
                        AroHelper.Mine.goPersonalDetail(item.id)
                    }
                    tvApplyAgree.setOnDebouncedClickListener {
                        viewModel.onMicOperate(mRoomId, item.id, VoiceRoomMicApplyOp.vrmao_agree.type)
                    }
                    tvApplyCancel.setOnDebouncedClickListener {
                        viewModel.onMicOperate(mRoomId, item.id, VoiceRoomMicApplyOp.vrmao_cancel.type)
                    }
                    tvApplyReject.setOnDebouncedClickListener {
                        viewModel.onMicOperate(mRoomId, item.id, VoiceRoomMicApplyOp.vrmao_reject.type)
                    }
                }
            }
        }

    override fun initUI() {
        super.initUI()
        setEmptyView()
        binding.rvApplyUpMic.adapter = mAdapter
        binding.viewDismiss.setOnDebouncedClickListener {
            dismiss()
        }
    }

    private fun setEmptyView() {
        loadViewHelper.setEmptyVewRes(R.layout.view_empty_dating_voice)
        loadViewHelper.setEmptyMessage(R.string.dating_apply_empty.string())
        val ivEmpty = loadViewHelper.emptyView.findViewById<ImageView>(R.id.ivEmpty)
        // The empty layout's icon must have MarginLayoutParams or this cast throws; its top margin
        // is set to 10 dp.
        ivEmpty.layoutParams = (ivEmpty.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = 10.dpx()
        }
    }

    override fun initOther() {
        super.initOther()
        // The observer is attached before the first request is sent, and the same observer handles
        // every later retry.
        initObserver()
        initData()
    }

    private fun initData() {
        viewModel.getApplyMicList(mRoomId)
    }

    private fun initObserver() {
        observe(viewModel.viewState) {
            when (it) {
                is ApplyMicViewState.ApplyMicList -> {
                    // Clears any earlier empty or error view before new data is shown, then
                    // switches back to the empty view if the list has no entries.
                    loadViewHelper.restore()
                    mAdapter.setList(it.applyList)
                    if (it.applyList.isEmpty()) {
                        showEmptyView()
                    }
                }
                is ApplyMicViewState.ApplyMicOperate -> {
                    // A successful operation does not reload the list; it only drops that user's
                    // row.
                    removeItem(it.userId)
                }
                is ApplyMicViewState.ApplyMicListFailed -> {
                    it.msg.toastShort()
                    // The retry action fetches the list for the same room id again.
                    loadViewHelper.showNetWorkError({
                        viewModel.getApplyMicList(mRoomId)
                    }, true)
                }
            }
        }
    }

    // Room roles 100 and 1000 may handle mic requests
    private fun isManagerRole() = VoiceChatHelper.getInstance().roomRole == 100 || VoiceChatHelper.getInstance().roomRole == 1000

    private fun isMyself(userId: Long) = userId == UserInfoUtils.getInstance().userId

    /**
     * Removes only the first row with a matching id and does nothing if there is none. Emptiness
     * is checked either way, so removing the last of one row shows the empty view.
     */
    private fun removeItem(userId: Long) {
        val position = mAdapter.data.indexOfFirst {
            it.id == userId
        }
        if (position != -1) mAdapter.removeAt(position)
        if (mAdapter.data.isEmpty()) {
            showEmptyView()
        }
    }

    private fun showEmptyView() {
        loadViewHelper.showEmpty()
    }
}
