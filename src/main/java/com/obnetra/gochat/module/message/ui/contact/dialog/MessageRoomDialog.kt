package com.obnetra.gochat.module.message.ui.contact.dialog

import com.obnetra.gochat.lib.base.BasePanelFragment
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.utils.FragmentHelper
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.DialogMessageRoomBinding

class MessageRoomDialog : BasePanelFragment<DialogMessageRoomBinding>() {
    override fun initUI() {
        super.initUI()
        binding.viewDismiss.setOnDebouncedClickListener {
            dismiss()
        }
        FragmentHelper(this, R.id.fl_container).apply {
            lifecycle.addObserver(this)
            showChild(MessageDialog().apply {
                setCloseClick {
                    dismiss()
                }
            })
        }
    }
}
