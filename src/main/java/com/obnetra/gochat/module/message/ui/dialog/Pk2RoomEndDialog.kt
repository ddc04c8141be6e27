/*
 * Asks the user to confirm ending a room PK: it reads room and PK IDs from its arguments, sends an
 * end request through the view model when End is tapped, and closes on success or on an error with
 * code 600.
 */
package com.obnetra.gochat.module.message.ui.dialog

import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.lib.utils.extraValue
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.DialogRoomPk2EndBinding
import com.obnetra.gochat.module.message.viewmodels.RoomMulPk2State
import com.obnetra.gochat.module.message.viewmodels.RoomMulPk2ViewModel

/**
 * @desc 结束房间PK确认弹窗
 */
class Pk2RoomEndDialog : BaseNiceDialog() {
    private lateinit var binding: DialogRoomPk2EndBinding

    /**
     * viewModels() scopes this view model to the dialog fragment, so its state lasts only as long
     * as the dialog.
     */
    private val viewModel: RoomMulPk2ViewModel by viewModels()

    private var roomId: Long? = null                         //房间ID
    private var pkId: Long? = null                           //房间pk ID

    override fun intLayoutId() = R.layout.dialog_room_pk2_end

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogRoomPk2EndBinding.bind(holder.convertView)

        arguments?.let {
            // The safe cast leaves the ID null when the extra is missing or not a Long, and the
            // End button then does nothing.
            roomId = it.extraId as? Long
            pkId = it.extraValue as? Long
        }

        binding.flCancel.setOnDebouncedClickListener {
            dismiss()
        }

        initObserver()

        /**
         * 结束PK
         */
        binding.flEnd.setOnDebouncedClickListener {
            // A request is sent only when both IDs are present.
            roomId?.let { roomId ->
                pkId?.let { pkId ->
                    viewModel.endRoomMulPk2(roomId,pkId)
                }
            }
        }
    }

    private fun initObserver() {
        viewModel.state.observe(this) {
            when (it) {
                is RoomMulPk2State.EndRoomMulPk2Success -> dismiss()
                is RoomMulPk2State.EndRoomMulPk2Error -> {
                    // Every error shows its message, but only code 600 also closes the dialog;
                    // other errors leave it open so End can be tapped again.
                    it.msg.toastShort()
                    if (it.code == 600) {
                        dismiss()
                    }
                }
            }
        }
    }
}
