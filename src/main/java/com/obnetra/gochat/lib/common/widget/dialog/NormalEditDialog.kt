/*
 * Shows a dialog with one text field and confirm and cancel buttons. Chained setters store the
 * title, subtitle, hint, button texts, input type, filters, maximum length and confirm background.
 * initUI applies these once convertView has bound the layout. Confirm passes the field's text to
 * setConfirmListener, which feeds both callbacks, while cancel clears the field and dismisses.
 * Subclasses can override initUI or setConfirmListener to change the setup or what confirm does.
 */
package com.obnetra.gochat.lib.common.widget.dialog

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.DialogEditNormalBinding
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone

/**
 * Confirm does not dismiss this dialog by itself, so a caller that wants it closed must do so, for
 * example through the dialog passed to confirmListener2.
 */
open class NormalEditDialog : BaseNiceDialog() {

    private var title: String? = null
    private var subtitle: String? = null
    private var hintText: String? = null
    private var confirm: String? = null
    private var cancel: String? = null
    private var inputFilters: Array<InputFilter>? = null
    private var isMinLengthMode = false

    private var minLength = 0

    /**
     * -99 means "not set" and keeps the layout's input type.
     */
    private var inputType = -99

    /**
     * A public var, so it can be set directly as well as through setConfirmCallback.
     */
    var confirmListener: ((msg: String) -> Unit)? = null

    var confirmListener2: ((msg: String, dialog: NormalEditDialog) -> Unit)? = null

    /**
     * -1 means no maximum length was set, and likewise no background resource for confirmBtnBgRes.
     */
    private var maxLength = -1
    private var confirmBtnBgRes = -1

    override fun intLayoutId(): Int = R.layout.dialog_edit_normal

    /**
     * Assigned in convertView. initUI and clearEtReason use it, so calling clearEtReason before
     * the view is bound throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogEditNormalBinding

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogEditNormalBinding.bind(holder.convertView)
        initUI()
    }

    open fun initUI() {
        if (!title.isNullOrEmpty()) {
            binding.tvTitle.text = title
        }
        // The subtitle view is hidden when the subtitle is null or empty. The title instead keeps
        // its layout text in that case.
        binding.tvSubtitle.visibleOrGone(!subtitle.isNullOrEmpty())
        binding.tvSubtitle.text = subtitle

        if (!hintText.isNullOrEmpty()) {
            binding.etReason.hint = hintText
        }
        if (!confirm.isNullOrEmpty()) {
            binding.tvConfirm.text = confirm
        }
        if (!cancel.isNullOrEmpty()) {
            binding.tvCancel.text = cancel
        }
        // A null or empty array is ignored, so the field keeps its existing filters.
        if (inputFilters?.isNotEmpty() == true) {
            binding.etReason.filters = inputFilters
        }
        if (inputType != -99) {
            binding.etReason.inputType = inputType
        }
        if (confirmBtnBgRes != -1) {
            binding.tvConfirm.setBackgroundResource(confirmBtnBgRes)
        }
        // Clears the typed text, then dismisses with dismissAllowingStateLoss, which does not
        // throw after the host's state has been saved.
        binding.tvCancel.setOnDebouncedClickListener {
            binding.etReason.setText("")
            dismissAllowingStateLoss()
        }
        // Runs after the custom filters and assigns a new array, so it replaces them. For example,
        // setEditInputFilters(f) plus setMaxLength(20) leaves only LengthFilter(20).
        if (maxLength != -1) {
            binding.etReason.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(maxLength)
            )
        }
        if (isMinLengthMode) {
            binding.etReason.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                ) {
                    s.toString()
                }
            })
        }

        // Debounced. Passes the raw text, which may be empty, and leaves the dialog open.
        binding.tvConfirm.setOnDebouncedClickListener {
            val text = binding.etReason.text.toString()
            text.isNotEmpty()
            setConfirmListener(text)
        }
    }

    /**
     * Each callback that is set is called, the single-argument one first.
     */
    open fun setConfirmListener(inputText: String) {
        this.confirmListener?.invoke(inputText)
        this.confirmListener2?.invoke(inputText, this)
    }

    fun setTitle(text: String): NormalEditDialog {
        title = text
        return this
    }

    fun setSubtitle(text: String): NormalEditDialog {
        subtitle = text
        return this
    }

    fun setConfirmText(btnText: String): NormalEditDialog {
        confirm = btnText
        return this
    }

    fun setCancelText(cancelText: String): NormalEditDialog {
        cancel = cancelText
        return this
    }

    fun setHintText(hint: String): NormalEditDialog {
        hintText = hint
        return this
    }

    fun clearEtReason() {
        binding.etReason.setText("")
    }

    fun setEditInputFilters(filters: Array<InputFilter>): NormalEditDialog {
        inputFilters = filters
        return this
    }

    fun setConfirmCallback(callback: (confirmMsg: String) -> Unit): NormalEditDialog {
        confirmListener = callback
        return this
    }

    fun setConfirmCallback2(
            callback2: (msg: String, dialog: NormalEditDialog) -> Unit
    ): NormalEditDialog {
        confirmListener2 = callback2
        return this
    }

    fun setInputType(type: Int): NormalEditDialog {
        inputType = type
        return this
    }

    fun setMaxLength(length: Int): NormalEditDialog {
        maxLength = length
        return this
    }

    fun setConfirmBtnBg(resId: Int): NormalEditDialog {
        confirmBtnBgRes = resId
        return this
    }

    fun setIsMinLengthMode(isMinLengthMode: Boolean, minLength: Int): NormalEditDialog {
        this.isMinLengthMode = isMinLengthMode
        this.minLength = minLength
        return this
    }
}
