package com.valtador.union.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout

import com.valtador.union.R
import com.valtador.union.databinding.ViewInputLabelBinding

/**
 * 带标题的输入框: a title above an edit field. The title, hint and line count come from the
 * CusInputLabel attributes; a line count of 1 keeps the field single-line.
 */
class CusInputLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    private val binding: ViewInputLabelBinding

    /**
     * The edit field, for callers that set filters, input type or length.
     */
    val editText: EditText
        get() = binding.etInput

    /**
     * The text typed so far, with surrounding spaces trimmed.
     */
    val editTextStr: String
        get() = binding.etInput.text?.toString()?.trim().orEmpty()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_input_label, this)
        binding = ViewInputLabelBinding.bind(this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CusInputLabel)
        binding.tvTitle.text = ta.getString(R.styleable.CusInputLabel_title)
        binding.etInput.hint = ta.getString(R.styleable.CusInputLabel_hint)
        val lines = ta.getInt(R.styleable.CusInputLabel_lines, 1)
        ta.recycle()
        if (lines <= 1) {
            binding.etInput.isSingleLine = true
        } else {
            binding.etInput.isSingleLine = false
            binding.etInput.minLines = lines
        }
    }
}
