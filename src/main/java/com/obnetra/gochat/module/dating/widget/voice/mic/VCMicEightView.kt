/*
 * Lays mic seats out in a GridLayout whose row and column counts come from the room mic type. Each
 * added seat gets an equal share of the panel width. Only the sixteen-seat type pins seats to
 * explicit cells, putting seat 0 alone on a full-width top row.
 */
package com.obnetra.gochat.module.dating.widget.voice.mic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout

import com.blankj.utilcode.util.ScreenUtils
import com.obnetra.gochat.lib.api.arouter.gcenum.RoomMicType
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.databinding.ViewMicEightBinding

/**
 * 麦位列表
 */
class VCMicEightView(context: Context, attrs: AttributeSet? = null, val micType: Int) :
    BaseMicView(context, attrs) {

    private val binding: ViewMicEightBinding
    private val column: Int
    private val rows: Int
    private val micPanelWidth: Int

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewMicEightBinding.inflate(layoutInflater, this)
        column = RoomMicType.micColumnNum(micType)
        rows = RoomMicType.micRowNum(micType)
        // The panel width is shared among the columns: with a 1000 px panel and 4 columns, each
        // seat gets 250 px.
        micPanelWidth = ScreenUtils.getScreenWidth() - ppx(10)
        binding.gtMic.apply {
            rowCount = rows
            columnCount = column
            removeAllViews()
        }
    }

    override fun addMicItemView(view: View, position: Int) {
        if (
            micType == RoomMicType.rmt_sixteen.type || micType == RoomMicType.rmt_twenty.type
        ) {
            view.invisible()
        }
        binding.gtMic.addView(view)
        // The cast must come after addView, which converts or creates the child's params as
        // GridLayout.LayoutParams. Other mic types set no specs and rely on GridLayout's in-order
        // automatic placement.
        val layoutParams = view.layoutParams as GridLayout.LayoutParams
        layoutParams.width = micPanelWidth / column

        if (micType == RoomMicType.rmt_sixteen.type) {
            when (position) {
                0 -> {
                    layoutParams.apply {
                        width = micPanelWidth
                        rowSpec = GridLayout.spec(0, GridLayout.CENTER)
                        columnSpec = GridLayout.spec(0, column)
                    }
                }
                else -> {
                    layoutParams.apply {
                        // Seats after the first start on row 1: with 5 columns, position 6 lands
                        // in row 2, column 0.
                        rowSpec = GridLayout.spec((position - 1) / column + 1, 1, 1f)
                        columnSpec = GridLayout.spec((position - 1) % column)
                    }
                }
            }
        }
    }
}
