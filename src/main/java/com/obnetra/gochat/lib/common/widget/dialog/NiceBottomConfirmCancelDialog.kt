/*
 * Shows a bottom-anchored dialog with confirm and cancel buttons. Chained setters store the texts,
 * the cancel button's visibility and the click callbacks before the dialog is shown. convertView
 * applies them when BaseNiceDialog hands it the inflated layout. Each button runs its optional
 * callback and then dismisses, and onDetach drops both callbacks.
 */
package com.obnetra.gochat.lib.common.widget.dialog

import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.DialogBottomCofirmCancelBinding
import com.obnetra.gochat.lib.common.visibleOrGone
import java.lang.ref.WeakReference

/**
 *描述：底部
 */
class NiceBottomConfirmCancelDialog : BaseNiceDialog() {

    override fun intLayoutId(): Int = R.layout.dialog_bottom_cofirm_cancel

    /**
     * Both callbacks are optional: when one is null, its button only dismisses. onDetach clears
     * them so a detached dialog no longer holds the callers' lambdas.
     */
    private var cancelListener: (() -> Unit)? = null
    private var confirmListener: (() -> Unit)? = null

    /**
     * An empty string means "keep the layout's own text", because convertView only writes
     * non-empty values into the views.
     */
    private var content: String = ""
    private var title: String = ""
    private var confirm: String = ""
    private var cancel: String = ""

    private var isShowCancel = true

    /**
     * Binds to holder.convertView, which is the layout from intLayoutId. Setters called after this
     * has run are not shown until the view is bound again.
     */
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        val binding = DialogBottomCofirmCancelBinding.bind(holder.convertView)
        if (title.isNotEmpty()) {
            binding.tvTitle.text = title
        }
        if (content.isNotEmpty()) {
            binding.tvContent.text = content
        }
        if (cancel.isNotEmpty()) {
            binding.tvCancel.text = cancel
        }
        if (confirm.isNotEmpty()) {
            binding.tvConfirm.text = confirm
        }
        // The cancel button shows or hides by isShowCancel, which defaults to true.
        binding.tvCancel.visibleOrGone(isShowCancel)
        // The callback runs before dismiss, so it is called while the dialog is still showing.
        binding.tvConfirm.setOnClickListener {
            confirmListener?.invoke()
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            cancelListener?.invoke()
            dismiss()
        }
    }

    init {
        // Set in init, so every instance is bottom-anchored before any setter or show call.
        setShowBottom(true)
    }

    override fun onDetach() {
        super.onDetach()
        confirmListener = null
        cancelListener = null
    }

    fun setTitle(title: String): NiceBottomConfirmCancelDialog {
        this.title = title
        return this
    }

    fun setContent(content: String): NiceBottomConfirmCancelDialog {
        this.content = content
        return this
    }

    fun setConfirm(confirm: String): NiceBottomConfirmCancelDialog {
        this.confirm = confirm
        return this
    }

    fun setCancel(cancel: String): NiceBottomConfirmCancelDialog {
        this.cancel = cancel
        return this
    }

    fun setCancelVisibie(isShowCancel: Boolean): NiceBottomConfirmCancelDialog {
        this.isShowCancel = isShowCancel
        return this
    }

    fun setConfirmListener(listener: () -> Unit): NiceBottomConfirmCancelDialog {
        this.confirmListener = WeakReference(listener).get()
        return this
    }

    fun setCancelListener(listener: () -> Unit): NiceBottomConfirmCancelDialog {
        this.cancelListener = WeakReference(listener).get()
        return this
    }
}
