/*
 * Offers a bottom picker over a list of strings and reports the chosen item, its index and whether
 * it differs from the preset value. Callers chain setData, setSelectItem, setTitle and
 * setConfirmCallback before showing, because convertView reads these values once when binding.
 * Picker selections update selectItem, mPos and isChangeItem, and onComplete hands them to the
 * callback. Subclasses can override onComplete and onItemSelectListener.
 */
package com.obnetra.gochat.module.mine.ui.dialog

import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.DialogSinglePickerBinding

open class SinglePickerDialog : BaseNiceDialog() {
    private lateinit var binding: DialogSinglePickerBinding

    private var title: String? = null

    //新选择的值和修改前的值是否不同
    var isChangeItem: Boolean = false

    //点击完成后回调给调用方
    var mCallback: ((item: String, pos: Int, isChange: Boolean) -> Unit)? = null
    var originItem: String? = null
    var selectItem: String? = null
    /**
     * Holds the preset item's index, or 0, until the picker reports a selection.
     */
    var mPos: Int = 0

    private val content: MutableList<String> = mutableListOf()

    init {
        setShowBottom(true)
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_single_picker
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        binding = DialogSinglePickerBinding.bind(holder.convertView)
        title?.let { binding.tvDialogTitle.text = it }
        // Pushes the data first so the preset item can be located in it.
        setPickerList(content)
        if (selectItem.isNullOrEmpty().not()) {
            setPickerSelectItem(selectItem!!)
            // A preset that is missing from the list gives index -1, clamped to 0; with content
            // [a, b] and preset z, mPos is 0 while selectItem stays z.
            mPos = content.indexOf(selectItem!!).coerceAtLeast(0)
        } else {
            // No preset means the first item is assumed; an empty list leaves selectItem null.
            selectItem = content.getOrNull(0)
        }

        binding.picker.setOnSingleSelectedListener { item, pos ->
            onItemSelectListener(item!!, pos)
        }

        binding.tvComplete.setOnDebouncedClickListener {
            onComplete()
        }

        binding.tvCancel.setOnDebouncedClickListener {
            onCancel()
        }
    }


    private fun setPickerList(pickerItems: List<String>) {
        binding.picker.setDataList(pickerItems)
    }

    fun setPickerSelectItem(selectItem: String) {
        binding.picker.setSelectedItem(selectItem)
    }

    open fun onComplete() {
        // When selectItem is null (empty list, no preset) the callback is skipped, but the dialog
        // still closes.
        selectItem?.let {
            mCallback?.invoke(
                it,
                mPos,
                isChangeItem
            )
        }
        dismiss()
    }


    fun onCancel() {
        dismiss()
    }

    /**
     * Picker 选中回调
     */
    open fun onItemSelectListener(item: String, position: Int) {
        // With no preset, originItem is null, so any picker selection counts as a change; if the
        // user never scrolls, isChangeItem stays false.
        isChangeItem = item != originItem
        selectItem = item
        mPos = position
    }


    /**
     * Replaces any earlier contents rather than appending.
     */
    fun setData(list: List<String>): SinglePickerDialog = apply {
        content.clear()
        content.addAll(list)
    }


    fun setConfirmCallback(callback: (item: String, pos: Int, isChange: Boolean) -> Unit): SinglePickerDialog {
        mCallback = callback
        return this
    }

    fun setSelectItem(item: String): SinglePickerDialog {
        // Sets both fields, making this value the baseline for change detection and the initial
        // selection.
        originItem = item
        selectItem = item
        return this
    }

    fun setTitle(title: String): SinglePickerDialog {
        this.title = title
        return this
    }
}
