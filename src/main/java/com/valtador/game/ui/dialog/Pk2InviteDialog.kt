/*
 * Shows incoming PK invitations as a horizontally paged, snapping list with a dot indicator, and
 * lets the user accept or refuse each one. convertView reads the room id and first invite from the
 * arguments and wires the pager. It then builds the adapter in initIndicator before initObserver
 * subscribes to the event streams. New invites are prepended to the list, and every removal goes
 * through removeData, which keeps curPos and the indicator in step with the list. Accepting
 * requires the user to be on a mic; otherwise the accept is finished later, when the mic-up event
 * reports this user.
 */
package com.valtador.game.ui.dialog

import com.obnetra.gochat.lib.api.arouter.provider.micUserIdList
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2Params
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.setExtraData
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.toastShort
import com.valtador.game.event.GamesEvent
import com.valtador.game.ui.adapter.Pk2InviteAdapter
import com.valtador.game.utils.GamesUtils
import com.valtador.game.viewmodels.GameViewModel
import com.valtador.game.viewmodels.GameViewState
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.DialogPk2InviteBinding

class Pk2InviteDialog : BaseNiceDialog() {
    override fun intLayoutId(): Int = R.layout.dialog_pk2_invite

    private val viewModel: GameViewModel by viewModels()
    /**
     * Index of the page currently snapped into view. It is set when scrolling settles and adjusted
     * by removeData so it stays a valid index.
     */
    var curPos = 0;

    private lateinit var binding: DialogPk2InviteBinding
    lateinit var adapter: Pk2InviteAdapter

    private var roomId: Long? = null
    private var firstData: BeanPk2Params? = null
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        setOutCancel(false)
        // Marks the invite dialog as showing; onDestroyView clears the flag again.
        GamesUtils.getInstance().setPk2InviteDialogShow(true)
        binding = DialogPk2InviteBinding.bind(holder.convertView)
        arguments?.let { args ->
            roomId = args.getExtraId() as? Long
            firstData = args.getExtraData() as? BeanPk2Params
            roomId?.let {
                viewModel.roomId = it
            }
        }

        val snapHelper = PagerSnapHelper()

        binding.rvPager.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)


        snapHelper.attachToRecyclerView(binding.rvPager)
        binding.rvPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The snapped page is read only once scrolling stops, so intermediate positions
                // during a fling never move the indicator.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapHelper.findSnapView(binding.rvPager.layoutManager)?.let { snapView ->
                        val position = binding.rvPager.layoutManager?.getPosition(snapView) ?: 0
                        curPos = position
                        binding.indicatorView.setSelected(position)
                    }
                }
            }
        })
        initIndicator()
        initObserver()
    }

    private fun initObserver() {
        GamesEvent.pk2InviteAdd().observe(this) {
            mLaunch(mMain) {
                // Prepends the invite without shifting curPos, so the selected dot keeps the same
                // index while the list grows by one.
                adapter.addData(0, it!!)
                adapter.notifyDataSetChanged()
                binding.indicatorView.addAllPoint(adapter.data.size)
                binding.indicatorView.setSelected(curPos)
            }
        }

        GamesEvent.pk2InvitRemove().observe(this) {
            removeData(it!!)
        }
        GamesEvent.closeAllPk2InveteDialog().observe(this) {
            dismiss()
        }
        GamesEvent.notifyPk2AcceptInviteSuccess().observe(this) {
            dismiss()
        }
        GamesEvent.notifyPk2OnGoing().observe(this) {
            it?.let {
                // Dismisses only when this user is one of the two sides of the PK that has
                // started.
                if (it.leftUser?.id == UserInfoUtils.getInstance().userId || it.rightUser?.id == UserInfoUtils.getInstance().userId) {
                    dismiss()
                }
            }

        }
        GamesEvent.saveAcceptPk2NewestInvite().observe(this) {
            curAcceptPk = it
        }
        GamesEvent.notifyUpMicUser().observe(this) {
            it?.let {
                // Only a mic-up event for the current user resumes a pending accept.
                if (it == UserInfoUtils.getInstance().userId) {
                    ProgressDialog.getInstance().dismiss()
                    // Uses the invite saved through saveAcceptPk2NewestInvite. Nothing happens if
                    // removeData cleared it, or if it lacks a prepareId or leftUser.
                    curAcceptPk?.let {
                        it.prepareId?.let { prepareId ->
                            it.leftUser?.let { leftUser ->
                                viewModel.pk2AcceptInvite(
                                    prepareId, leftUser.id, it
                                )
                            }
                        }
                    }

                }
            }
        }
        viewModel.viewState.observe(this) {
            when (it) {
                is GameViewState.Pk2AcceptInviteSuccess -> {
                    ProgressDialog.getInstance().dismiss()
                    // Posting the event lets any other observer react as well; this dialog closes
                    // through its own observer of the same event.
                    GamesEvent.notifyPk2AcceptInviteSuccess().postValue(Any())
                }

                is GameViewState.Pk2AcceptInviteError -> {
                    ProgressDialog.getInstance().dismiss()
                    it.msg.toastShort()
                    // Code 601 is handled like success, while 600, 602 and 603 drop the invite
                    // from the list; any other code only shows the toast.
                    if (it.code == 601) {

                        GamesEvent.notifyPk2AcceptInviteSuccess().postValue(Any())
                    } else if (it.code == 602 || it.code == 603 || it.code == 600) {
                        removeData(it.data)
                    }
                }

                else -> {}
            }
        }
    }

    private fun removeData(data: BeanPk2Params) {
        mLaunch(mMain) {
            // Clears the pending accept so that a later mic-up event cannot accept an invite that
            // has been removed.
            if (curAcceptPk?.prepareId == data.prepareId) {
                curAcceptPk = null
            }
            // Shifts curPos back when an earlier item goes, so the same invite stays selected.
            // Example: with [A,B,C] and curPos 2 on C, removing A at index 0 gives curPos 1, still
            // C.
            val index = adapter.data.indexOf(data)
            if (index != -1 && index < curPos) {
                curPos--
            }
            adapter.data.remove(data)
            // Clamps curPos into the list. Removing B from [A,B] with curPos 1 leaves size 1, so
            // curPos becomes 0; an empty list also yields 0.
            curPos = curPos.coerceAtMost(adapter.data.size - 1).coerceAtLeast(0)
            // The adapter and indicator are still refreshed below even after dismissing.
            if (adapter.data.isNullOrEmpty()) {
                dismiss()
            }
            adapter.notifyDataSetChanged()
            binding.indicatorView.addAllPoint(adapter.data.size)
            binding.indicatorView.setSelected(curPos)
        }
    }

    private fun initIndicator() {
        // Without a room id the method dismisses and returns before the adapter is created.
        roomId?.let {

        } ?: kotlin.run {
            dismiss()
            return
        }
        roomId?.let {
            adapter = Pk2InviteAdapter(it)
            binding.rvPager.adapter = adapter
        }

        firstData?.let {
            adapter.setList(mutableListOf(it))
        }

        adapter.setOnInviteClickListener(object : Pk2InviteAdapter.OnInviteClickListener {
            override fun onAcceptClick(item: BeanPk2Params) {
                // The user counts as on mic when their id appears in the provider's list; a null
                // list counts as not on mic.
                var micDatingProvider = AroHelper.Dating.getDatingProvider().micUserIdList;
                var isInMic =

                    micDatingProvider?.find { it == UserInfoUtils.getInstance().userId } != null
                if (!isInMic) {
                    // Passes the invite and room id to Pk2UpMicDialog. This dialog then waits for
                    // the notifyUpMicUser event to finish the accept.
                    var dialog = Pk2UpMicDialog()
                    var bundle = Bundle()
                    bundle.setExtraData(item)
                    bundle.setExtraId(roomId)
                    dialog.arguments = bundle
                    dialog.show(context)

                } else {
                    item.prepareId?.let { prepareId ->
                        item.leftUser?.id?.let { leftId ->
                            viewModel.pk2AcceptInvite(prepareId, leftId, item)
                        }
                    }
                }
            }

            override fun onRefuseClick(item: BeanPk2Params) {
                removeData(item)
            }
        })
        // The indicator starts with one dot for the first invite, whether or not firstData was
        // present.
        binding.indicatorView.addAllPoint(1)
        binding.indicatorView.setSelected(curPos)
    }

    /**
     * Invite awaiting acceptance once the user is on a mic. It is set only by the
     * saveAcceptPk2NewestInvite event and cleared by removeData.
     */
    private var curAcceptPk: BeanPk2Params? = null
    override fun onDestroyView() {
        super.onDestroyView()
        GamesUtils.getInstance().setPk2InviteDialogShow(false)
        // The adapter is never created when the dialog is dismissed for a missing room id
        if (::adapter.isInitialized) {
            // Cancels each timer held by the adapter so none keeps running after the view is gone.
            adapter.timerMap.forEach {
                it.value.cancel()
            }
        }
    }
}
