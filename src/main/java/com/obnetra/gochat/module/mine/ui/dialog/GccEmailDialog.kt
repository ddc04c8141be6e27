/*
 * Bottom-anchored dialog that collects an email address. Builder-style setters store the text,
 * hint, input type, filters and length limit in fields, and initUI copies them onto the edit box
 * when convertView binds the layout, so they must be set before the dialog is shown. Confirm
 * checks the entry against an email pattern and then either shows the error label or passes the
 * text to both listeners. Subclasses can override initUI and setConfirmListener.
 */
package com.obnetra.gochat.module.mine.ui.dialog

import android.text.InputFilter
import com.blankj.utilcode.util.RegexUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.DialogGccEmailBinding

open class GccEmailDialog : BaseNiceDialog() {

    lateinit var binding: DialogGccEmailBinding

    private var hintText: String? = null
    private var inputFilters: Array<InputFilter>? = null

    var confirmListener: ((String) -> Unit)? = null
    var confirmListener2: ((String, GccEmailDialog) -> Unit)? = null

    private var text: String = ""

    /**
     * -99 means no input type was set, so the edit box keeps its layout default.
     */
    private var inputType: Int = -99

    /**
     * -1 means no limit; any other value installs a LengthFilter.
     */
    private var maxLength: Int = -1

    private var isMinLengthMode = true

    init {
        setShowBottom(true)
    }


    override fun intLayoutId(): Int {
        return R.layout.dialog_gcc_email
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogGccEmailBinding.bind(holder.convertView)
        initUI()
    }

    open fun initUI() {
        binding.run {
            // Empty text, or an empty or null hint, leaves the layout's own values in place.
            if (text.isNotEmpty()) {
                etReason.setText(text)
            }
            if (hintText?.isNotEmpty() == true) {
                etReason.hint = hintText!!
            }
            if (inputType != -99) {
                etReason.inputType = inputType
            }
            if (inputFilters?.isNotEmpty() == true) {
                etReason.filters = inputFilters
            }
            // Close clears the input before dismissing, and it allows state loss so it also works
            // after state is saved.
            ivClose.setOnDebouncedClickListener {
                etReason.setText("")
                dismissAllowingStateLoss()
            }

            // This runs after the custom filters, so a set max length replaces them with a single
            // LengthFilter.
            if (maxLength != -1) {
                etReason.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }

            tvConfirm.setOnDebouncedClickListener {
                //点击确定按钮
                val text = etReason.text.toString()
                // An invalid entry only reveals the error label; the dialog stays open and no
                // listener is called.
                if (!RegexUtils.isEmail(text)) {
                    binding.tvError.visible()
                    return@setOnDebouncedClickListener
                }

                setConfirmListener(text)
            }
        }
    }


    /**
     * Neither listener dismisses the dialog; confirmListener2 receives the dialog itself so the
     * caller can close it or call clearEtReason.
     */
    open fun setConfirmListener(inputText: String) {
        confirmListener?.invoke(inputText)
        confirmListener2?.run { this(inputText, this@GccEmailDialog) }
    }

    fun setHintText(hint: String): GccEmailDialog {
        hintText = hint
        return this
    }

    fun setText(text: String): GccEmailDialog {
        this.text = text
        return this
    }


    /**
     * binding is lateinit, so this works only after convertView has bound the view.
     */
    fun clearEtReason() {
        binding.etReason.setText("")
    }

    fun setEditInputFilters(filters: Array<InputFilter>) = apply {
        inputFilters = filters
    }

    fun setConfirmCallback(callback: (String) -> Unit) = apply {
        confirmListener = callback
    }

    fun setConfirmCallback2(callback2: (String, GccEmailDialog) -> Unit) = apply {
        confirmListener2 = callback2
    }

    fun setInputType(i: Int) = apply {
        inputType = i
    }

    fun setMaxLength(i: Int) = apply {
        maxLength = i
    }

}
