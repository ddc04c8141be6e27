/*
 * Shows a preview of a voice-room activity card and, when Share is tapped, forwards that card as
 * JSON to each chosen contact as a single chat. Callers set the card and contacts through chained
 * setters before the view is built. convertView shows the preview, and the share handler runs the
 * forward and then closes the dialog.
 */
package com.obnetra.gochat.module.message.ui.forward

import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.DialogForwardRoomActBinding
import com.obnetra.gochat.module.message.ui.message.ForwardViewModel
import com.obnetra.im.sdk.model.MOConversationType

class ForwardRoomActDialog : BaseNiceDialog() {
    private val forwardViewModel: ForwardViewModel by viewModels()
    private lateinit var binding: DialogForwardRoomActBinding

    /**
     * Set by setData. While null, no preview is drawn and nothing is forwarded.
     */
    private var mData: BeanVoiceRoomActivity? = null
    /**
     * Contact ids from setContacts. If null or empty, Share only dismisses.
     */
    private var contactsList: List<Long>? = null

    override fun intLayoutId(): Int {
        return R.layout.dialog_forward_room_act
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogForwardRoomActBinding.bind(holder.convertView)
        // The preview is filled only if setData ran before the view was built.
        mData?.let {
            binding.lpcvLiveAct.setOnlyShowData(it)
            binding.lpcvLiveAct.setCardBackgroundColor(color(com.obnetra.gochat.lib.common.R.color.gray_f3f3f5))
        }
        binding.tvCancel.setOnDebouncedClickListener {
            dismiss()
        }
        binding.tvShare.setOnDebouncedClickListener {
            startForwardToContacts()
            dismiss()
        }
    }

    private fun startForwardToContacts() {
        // Null or empty contacts skip both forwarding and the toast.
        if (!contactsList.isNullOrEmpty()) {
            mData?.let { liveCard ->
                forwardViewModel.forward(
                    liveCard.toJson(),
                    contactsList ?: emptyList(),
                    MOConversationType.SingleChat
                )
            }
            toast(R.string.message_forward_sent)
        }
    }

    /**
     * Returns this so calls chain, e.g. setData(card).setContacts(ids).
     */
    fun setData(data: BeanVoiceRoomActivity): ForwardRoomActDialog {
        mData = data
        return this
    }

    fun setContacts(contacts: List<Long>): ForwardRoomActDialog {
        contactsList = contacts
        return this
    }
}
