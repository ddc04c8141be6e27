/*
 * Draws a column of letters, each in an equal slot of the padded height, and turns touches into
 * letter picks. dispatchTouchEvent maps the touch y to a slot, reports a new letter to the
 * listener, fills and shows the text dialog, and stores the slot in choose. onDraw then bolds and
 * recolours that slot. Lifting or cancelling clears choose and hides the dialog.
 */
package com.obnetra.gochat.lib.common.widget.contact

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * The letter index at the side of the contact list: touching or sliding over a letter reports it,
 * highlights it and shows it in the optional text dialog until the finger lifts.
 */
class SideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Slot of the highlighted letter; -1 means no letter is highlighted.
     */
    private var choose = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
        textAlign = Paint.Align.CENTER
    }
    private var listener: OnTouchingLetterChangedListener? = null
    private var textDialog: TextView? = null

    var letters: Array<String> = LETTERS
        set(value) {
            field = value
            invalidate()
        }

    var textColor: Int = Color.parseColor("#999999")
    var selectedTextColor: Int = Color.parseColor("#333333")

    fun setTextView(textDialog: TextView?) {
        this.textDialog = textDialog
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) return
        // With a padded height of 270 px and the 27 default letters, each slot is 10 px tall.
        val singleHeight = (height - paddingTop - paddingBottom) / letters.size.toFloat()
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == choose) selectedTextColor else textColor
            paint.isFakeBoldText = i == choose
            // Baseline that centres the glyph in its slot: ascent is negative, so subtracting the
            // mean of ascent and descent moves the baseline down.
            val y = paddingTop + singleHeight * i + singleHeight / 2 - (paint.ascent() + paint.descent()) / 2
            canvas.drawText(letter, width / 2f, y, paint)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) return super.dispatchTouchEvent(event)
        // Uses the same slot maths as onDraw: a y of 25 px with 10 px slots gives slot 2, the
        // letter C.
        val index = ((event.y - paddingTop) / (height - paddingTop - paddingBottom) * letters.size).toInt()
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                choose = -1
                textDialog?.visibility = INVISIBLE
                invalidate()
            }
            else -> if (index != choose && index in letters.indices) {
                listener?.onTouchingLetterChanged(letters[index])
                textDialog?.let {
                    it.text = letters[index]
                    it.visibility = VISIBLE
                }
                choose = index
                invalidate()
            }
        }
        // Consuming every event keeps the moves and the final up coming to this view.
        return true
    }

    interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(s: String)
    }

    companion object {
        val LETTERS = arrayOf(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
        )
    }
}
