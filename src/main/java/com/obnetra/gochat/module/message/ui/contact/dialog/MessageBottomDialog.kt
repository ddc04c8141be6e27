/*
 * Bottom-anchored dialog that hosts a MessageDialog as a child in fl_container, where the child's
 * close click dismisses the whole dialog.
 */
package com.obnetra.gochat.module.message.ui.contact.dialog

import com.obnetra.gochat.lib.common.utils.FragmentHelper
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.module.message.R

/**
 * @desc 底部弹框
 */
class MessageBottomDialog  : BaseNiceDialog() {


    init {
        setShowBottom(true)
    }

    override fun intLayoutId(): Int = R.layout.dialog_message_bottom

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        val messageDialog = MessageDialog().apply {
            setCloseClick {
                // With dismissAllowingStateLoss, closing does not throw if the host's state has
                // already been saved.
                this@MessageBottomDialog.dismissAllowingStateLoss()
            }
        }
        val fragmentHelper = FragmentHelper(this, R.id.fl_container)
        // The helper is registered as a lifecycle observer before the child is shown.
        lifecycle.addObserver(fragmentHelper)
        fragmentHelper.showChild(messageDialog)
    }

}
