/*
 * Wraps an inflated search layout and turns typing into debounced search callbacks. Text edits
 * (while mIsChanged is true) and the IME search key both store the trimmed text in search and call
 * search(), which waits 150 ms so the listener only gets the latest value. The clear icon empties
 * the field, which runs the text-change path again. The cancel label only forwards to the cancel
 * callback.
 */
package com.valtador.union.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.common.visibleOrGone
import com.valtador.union.R
import com.valtador.union.databinding.ViewCusSearchviewBinding

/**
 * 自定义搜索框
 */
class CusSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), TextView.OnEditorActionListener, TextWatcher {

    private lateinit var binding: ViewCusSearchviewBinding

    /**
     * Holds the last trimmed query; runnable reads it when it fires, not when it was posted.
     */
    private var search: String = ""
    private var mListener: ((String) -> Unit)? = null
    private var mCancelSearch: (() -> Unit)? = null
    /**
     * While true, every text change schedules a search, even one that empties the field; the IME
     * search key works either way.
     */
    private var mIsChanged = true
    private val runnable = Runnable { mListener?.invoke(search) }

    /**
     * false:文本编辑后需要自定进行搜索
     */
    fun setIsEditChanged(isChanged: Boolean) {
        mIsChanged = isChanged
    }

    fun setEditSearchListener(listener: (String) -> Unit) {
        mListener = listener
    }

    fun setCancelSearchListener(listener: () -> Unit) {
        mCancelSearch = listener
    }

    fun setEditLeftIcon(iconRes: Int) {
        binding.etSearch.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
    }

    fun setEditHint(@StringRes resId: Int) {
        binding.etSearch.setHint(resId)
    }

    fun setEditHint(hint: String) {
        binding.etSearch.hint = hint
    }

    val edit: EditText get() = binding.etSearch

    fun getCancel(): TextView = binding.tvCancel

    private fun search() {
        // Dropping the pending run first means typing "abc" with under 150 ms between keys fires
        // the listener once, with "abc".
        removeCallbacks(runnable)
        postDelayed(runnable, 150)
    }

    private fun setClearIconVisible(isVisible: Boolean) {
        binding.ivClear.visibleOrGone(isVisible)
    }

    init {
        // Inflates with this as parent so bind(this) finds the child views; setClearIconVisible
        // below needs binding already set.
        LayoutInflater.from(context).inflate(R.layout.view_cus_searchview, this)
        binding = ViewCusSearchviewBinding.bind(this)
        binding.etSearch.addTextChangedListener(this)
        binding.etSearch.setOnEditorActionListener(this)
        binding.tvCancel.setOnClickListener { mCancelSearch?.invoke() }
        binding.ivClear.setOnClickListener { binding.etSearch.setText("") }
        setClearIconVisible(false)

    }

    /**
     * 隐藏键盘
     */
    fun hideSoftInput() {
        postDelayed({
            KeyboardUtils.hideSoftInput(binding.etSearch)
        }, 200)
    }

    fun showSoftInput() {
        postDelayed({
            KeyboardUtils.showSoftInput(binding.etSearch)
        }, 300)
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                search = binding.etSearch.text.toString().trim()
                // Blank or whitespace-only input neither searches nor hides the keyboard, but
                // returning true still consumes the action.
                if (!TextUtils.isEmpty(search)) {
                    search()
                    hideSoftInput()
                }
                true
            }
            else -> false
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // A null s takes the else branch, since null == 0 is false.
        if (s?.length == 0) {
            binding.etSearch.textSize = 10f
        } else {
            binding.etSearch.textSize = 13f
        }
        if (mIsChanged) {
            search = s.toString().trim()
            search()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The clear icon shows only while the field holds text.
        setClearIconVisible(!s.isNullOrEmpty())
    }

}
