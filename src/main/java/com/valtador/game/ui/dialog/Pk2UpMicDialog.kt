/*
 * Shows an invitation dialog built from the parameters and room id in its arguments. Refuse only
 * closes it. Accept posts the parameters to a GamesEvent channel, starts an upWheat call and
 * closes it. initObserver ties the dialog to its GameViewModel's state and to shared GamesEvent
 * channels, so outcomes reported elsewhere also close it.
 */
package com.valtador.game.ui.dialog

import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2Params
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.toastShort
import com.valtador.game.event.GamesEvent
import com.valtador.game.viewmodels.GameViewModel
import com.valtador.game.viewmodels.GameViewState
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.DialogUpMicBinding

class Pk2UpMicDialog : BaseNiceDialog() {

    private var roomId: Long? = null
    private var params: BeanPk2Params? = null


    private val viewModel: GameViewModel by viewModels()

    private lateinit var binding: DialogUpMicBinding

    override fun intLayoutId() = R.layout.dialog_up_mic

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {

        binding = DialogUpMicBinding.bind(holder.getConvertView())
        arguments?.let {
            // The safe cast leaves params null when the extra is not a BeanPk2Params, so accept
            // then posts nothing.
            params = it.getExtraData() as? BeanPk2Params
            // If the extra id is not a Long, roomId stays null and the view model's roomId is
            // never assigned here.
            roomId = it.getExtraId() as? Long
            roomId?.let { roomId -> getViewModel().roomId = roomId }
        }
        binding.flUpWheatRefuse.setOnDebouncedClickListener {
            dismiss()
        }
        // Observers use this dialog as the lifecycle owner, so they stop when it is destroyed.
        initObserver()
        binding.flUpWheatAccept.setOnDebouncedClickListener {
            params?.let { params ->
                GamesEvent.saveAcceptPk2NewestInvite().postValue(params)
            }
            // Only the second argument is given; the others keep their defaults
            mLaunch { AroHelper.Dating.datingProvider.upWheat(showLoading = false) }
            dismiss()
        }
    }

    @JvmName("gameViewModel")
    private fun getViewModel() = viewModel

    private fun initObserver() {

        getViewModel().viewState.observe(this) {
            when (it) {

                is GameViewState.Pk2AcceptInviteSuccess -> {
                    ProgressDialog.getInstance().dismiss()
                    GamesEvent.notifyPk2AcceptInviteSuccess().postValue(Any())
                    dismiss()
                }

                is GameViewState.Pk2AcceptInviteError -> {
                    it.msg.toastShort()
                    ProgressDialog.getInstance().dismiss()
                    // Every error shows a toast first. Code 601 closes every invite dialog, while
                    // 600, 602 and 603 remove only this invite; any other code leaves the dialog
                    // open.
                    if (it.code == 601) {
                        //该vp邀请不存在或者已经结束
                        //关闭所有PK邀请弹窗
                        GamesEvent.closeAllPk2InveteDialog().postValue(Any())
                        dismiss()
                    } else if (it.code == 602 || it.code == 603 || it.code == 600) {
                        GamesEvent.pk2InvitRemove().postValue(params)
                        dismiss()
                    }
                }
                else -> {}
            }
        }

        // The success branch above posts to this same channel, so the dialog can receive its own
        // success signal as well as one posted from elsewhere.
        GamesEvent.notifyPk2AcceptInviteSuccess().observe(this) {
            dismiss()
        }

        GamesEvent.notifyPk2OnGoing().observe(this) {
            it?.let { pk2Item ->
                if (pk2Item.leftUser?.id == UserInfoUtils.getInstance().userId
                    || pk2Item.rightUser?.id == UserInfoUtils.getInstance().userId) {
                    dismiss()
                }
            }
        }
    }
}
