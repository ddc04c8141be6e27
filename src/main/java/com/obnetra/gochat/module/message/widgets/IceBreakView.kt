/*
 * Shows a horizontal row of ice-break suggestions and passes the tapped item's content to a
 * listener. The layout is inflated into the view itself, and init puts a lazily created adapter
 * into the list with spacing decoration. A click handler maps the tapped position to the adapter's
 * data. setdata either hides the whole view for an empty list, or shows it and replaces the
 * adapter's items. Only onTextClick is called from this code.
 */
package com.obnetra.gochat.module.message.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonGridItemDecoration
import com.obnetra.gochat.module.message.bean.IceBreak
import com.obnetra.gochat.module.message.databinding.ViewIceBreakBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.IceBreakAdapter

class IceBreakView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Passing this with attachToParent true adds the inflated layout as a child of this
     * FrameLayout.
     */
    private val binding: ViewIceBreakBinding =
        ViewIceBreakBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
    private val iceBreakAdapter: IceBreakAdapter by lazy { IceBreakAdapter() }

    interface OnStatusListener {
        fun onTextClick(text: String)
        fun onLoadFailed()
        fun onEmpty()
    }

    /**
     * Null until setOnStatusListener is called, so clicks before then are dropped.
     */
    private var listener: OnStatusListener? = null

    fun setOnStatusListener(l: OnStatusListener) {
        listener = l
    }

    init {
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = iceBreakAdapter
            addItemDecoration(
                CommonGridItemDecoration(
                    SizeUtils.dp2px(16f),
                    SizeUtils.dp2px(10f),
                    SizeUtils.dp2px(16f)
                )
            )
        }
        // The position indexes the adapter's current data, so each click maps to an item from the
        // last non-empty list given to setdata.
        iceBreakAdapter.setOnItemClickListener { _, _, position ->
            val ib = iceBreakAdapter.data[position]
            listener?.onTextClick(ib.content)
        }
    }


    fun setdata(list: List<IceBreak>) {
        // Empty input hides the view but leaves the previous items in the adapter.
        if (list.isNullOrEmpty()) {
            gone()
        } else {
            visible()
            iceBreakAdapter.setList(list)
        }
    }


}
