/*
 * Dialog that asks the user to confirm a mic swap and shows the avatars of the mics in the
 * argument list. convertView binds the layout and reads the list. If the list is empty, it
 * schedules a dismiss, then wires the buttons and lays out the avatars in rows of up to six.
 * Confirm and cancel report to caller-set listeners, and both listeners are cleared when the
 * dialog dismisses or detaches.
 */
package com.obnetra.gochat.module.dating.dialog

import android.widget.LinearLayout
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.load
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.DialogMicChangeConfirmBinding
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import java.lang.ref.WeakReference

/**
 * 麦位交换
 */
class DatingMicChangeConfirmDialog : BaseNiceDialog() {
    private lateinit var binding: DialogMicChangeConfirmBinding


    private var confirmListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    private var kitOffList: MutableList<BeanVoiceChatMic>? = null

    override fun intLayoutId() = R.layout.dialog_mic_change_confirm


    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogMicChangeConfirmBinding.bind(holder.convertView)

        // A value that is not a list casts to null, and the check below then dismisses. Because
        // the generic cast is unchecked, any MutableList gets through.
        kitOffList = (arguments?.getExtraData<Any>() ?: mutableListOf<BeanVoiceChatMic>()) as? MutableList<BeanVoiceChatMic>
        // Dismissing does not return early, so the buttons are still wired. checkKitOffList does
        // nothing when the list is null.
        if (kitOffList.isNullOrEmpty()) dismissAllowingStateLoss()


        binding.tvConfirm.setOnClickListener {
            confirmListener?.invoke()
            // With setClickDismiss(false), confirm leaves the dialog open, so the caller has to
            // close it.
            if (dismiss) {
                dismiss()
            }
        }
        binding.tvCancel.setOnClickListener {
            cancelListener?.invoke()
            dismiss()
        }

        checkKitOffList()
    }

    /**
     * Splits into rows of six. For example, 8 entries give rows 0..5 and 6..7, and 14 entries give
     * 0..5, 6..11 and 12..13. The third row takes every entry from index 12 on, with no upper
     * limit.
     */
    private fun checkKitOffList() {
        kitOffList?.let {
            if (it.size <= 6) {
                addBeanVoiceChatMic(it, binding.llAvatarLine1)
            } else if (it.size <= 12) {
                val first = it.slice(0..5)
                addBeanVoiceChatMic(first, binding.llAvatarLine1)
                val last = it.slice(6..<it.size)
                addBeanVoiceChatMic(last, binding.llAvatarLine2)
            } else {
                val first = it.slice(0..5)
                addBeanVoiceChatMic(first, binding.llAvatarLine1)
                val second = it.slice(6..11)
                addBeanVoiceChatMic(second, binding.llAvatarLine2)
                val last = it.slice(12..<it.size)
                addBeanVoiceChatMic(last, binding.llAvatarLine3)
            }
        }
    }

    /**
     * Makes the row visible and appends one circular 26×26 avatar for each entry, with a 4-unit
     * start margin, loaded from info.avatar.
     */
    private fun addBeanVoiceChatMic(list: List<BeanVoiceChatMic>, viewRoot: LinearLayout) {
        viewRoot.visible()
        list.forEach {
            val view = QMUIRadiusImageView2(context).apply {
                layoutParams = LinearLayout.LayoutParams(ppx(26),ppx(26)).apply { marginStart = ppx(4) }
                setCircle(true)
                load(it.info?.avatar)
            }
            viewRoot.addView(view)
        }
    }


    /**
     * Clears both listeners before closing, so the dialog cannot fire them again, and closes with
     * dismissAllowingStateLoss so it does not fail after state has been saved.
     */
    override fun dismiss() {
        confirmListener = null
        cancelListener = null
        super.dismissAllowingStateLoss()
    }

    /**
     * Also drops the listeners when the dialog detaches without going through dismiss.
     */
    override fun onDetach() {
        super.onDetach()
        confirmListener = null
        cancelListener = null
    }

     /**
      * Default true: confirm closes the dialog unless setClickDismiss changes this.
      */
     private var dismiss:Boolean=true

     fun setClickDismiss(dismiss:Boolean): DatingMicChangeConfirmDialog {
        this.dismiss=dismiss
        return this@DatingMicChangeConfirmDialog
    }
    /**
     * Returns the dialog so the setters can be chained.
     */
    fun setConfirmListener(listener: () -> Unit): DatingMicChangeConfirmDialog {
        confirmListener = WeakReference(listener).get()
        return this@DatingMicChangeConfirmDialog
    }

    fun setCancelListener(listener: () -> Unit): DatingMicChangeConfirmDialog {
        cancelListener = WeakReference(listener).get()
        return this@DatingMicChangeConfirmDialog
    }



}
