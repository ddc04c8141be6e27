/*
 * Provides an abstract edit screen. Subclasses supply the input box height, title, hint, confirm
 * label and maximum length, and handle `onConfirm`. `initUI` binds those values to the action bar
 * and input box. It keeps the confirm button enabled only while text is present and shows a
 * "count/max" counter. It also installs the newline and length filters, with the fragment itself
 * as the over-length listener.
 */
package com.obnetra.gochat.lib.common.fragment

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.common.databinding.FragmentBaseEditBinding
import com.obnetra.gochat.lib.common.emoji.EmojixUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.inputfilter.NewlineInputFilter
import com.obnetra.gochat.lib.common.widget.inputfilter.RelativeLengthFilter
import com.obnetra.gochat.lib.framework.base.BaseFragment

/**
 * 编辑页面的基类
 * 可以定制输入框高度，标题，提示文字，文本输入最大长度
 */
abstract class BaseEditFragment : BaseFragment<FragmentBaseEditBinding>(),
    RelativeLengthFilter.OverLengthListener {

    abstract val flEditHeight: Int

    abstract val maxLength: Int

    abstract val title: CharSequence

    abstract val etHint: CharSequence

    abstract val moreTitle: CharSequence

    open val isDefaultTextWatcher: Boolean
        get() = true

    abstract fun onConfirm()

    override fun initUI() {
        binding.flEdit.minimumHeight = flEditHeight
        binding.cusActionBar.title.text = this.title
        binding.cusActionBar.more.text = this.moreTitle
        binding.etInput.hint = this.etHint
        binding.cusActionBar.more.setOnDebouncedClickListener {
            onConfirm()
        }
        // Sets the starting state from any text already present, because the watcher below only
        // runs on later edits.
        binding.cusActionBar.more.isEnabled = !binding.etInput.text.isNullOrEmpty()
        // A subclass that returns false here gets neither the button enabling nor the counter
        // updates while typing, and must handle both itself.
        if (isDefaultTextWatcher) {
            binding.etInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    binding.cusActionBar.more.isEnabled = !s.toString().isNullOrEmpty()
                    // 按码点计数，使 Emoji 等代理对字符只算一个
                    binding.tvCount.text = "${s.toString().codePointCount(0, s.toString().length)}/${maxLength}"
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
        }
        binding.cusActionBar.back.setOnDebouncedClickListener {
            KeyboardUtils.hideSoftInput(binding.etInput)
            // The keyboard is hidden first, so it does not stay open over the previous screen.
            requireActivity().onBackPressed()
        }
        // Assigning `filters` replaces any filters already on the field. This fragment is the
        // `OverLengthListener`, so a concrete subclass must implement that interface's callbacks.
        binding.etInput.filters = arrayOf<InputFilter>(NewlineInputFilter(), RelativeLengthFilter(this.maxLength, this@BaseEditFragment))
        // The counter starts at zero whatever text the field holds, until the watcher's first
        // update.
        binding.tvCount.text = "0/$maxLength"
        EmojixUtils.wrapView(binding.etInput)
    }
}
