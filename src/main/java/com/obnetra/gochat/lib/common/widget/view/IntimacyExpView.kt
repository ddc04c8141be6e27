/*
 * Shows intimacy experience as a horizontal progress bar inside a card. The root and progress
 * backgrounds come from IntimacyExpViewStyle attributes, with defaults. setData sizes the progress
 * view's width as a fraction of the root's measured width, and the setters can swap either
 * background later.
 */
package com.obnetra.gochat.lib.common.widget.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView

import com.obnetra.gochat.lib.common.R

class IntimacyExpView(context: Context, attrs: AttributeSet) :
  RelativeLayout(context, attrs) {
  /**
   * Recycled at the end of init, so it must not be read afterwards.
   */
  lateinit var typedArray: TypedArray
  private var preExp = 0L
  private var nextExp = 0L
  private lateinit var vProcess: View
  private lateinit var rlRoot: CardView
  init {
    LayoutInflater.from(context).inflate(R.layout.view_intimacy_exp, this)
    initView()
    typedArray = context.obtainStyledAttributes(attrs, R.styleable.IntimacyExpViewStyle)
    val rootBg=typedArray.getResourceId(R.styleable.IntimacyExpViewStyle_root_bg,R.drawable.rect_brown_532a2a_10_round100)
    val processBg=typedArray.getResourceId(R.styleable.IntimacyExpViewStyle_cus_process_bg,R.drawable.line_gradient_pink_ff70d3)
    rlRoot.setBackgroundResource(rootBg)
    vProcess.setBackgroundResource(processBg)

    typedArray.recycle()
  }

  private fun initView() {
    vProcess=findViewById<View>(R.id.v_cur_process)!!
    rlRoot=findViewById<CardView>(R.id.rl_root)!!
  }

  fun setData(
    cusExp: Long, nextLevelExp: Long, level: Int
  ) {
    // Repeated values are skipped to avoid re-posting the same layout change.
    if (cusExp == preExp && nextExp == nextLevelExp) return
    // Level 12 always shows a full bar
    if (level == 12) {
      // The width is set after a 10 ms delay so the root has a measured width. This path does not
      // store preExp and nextExp.
      rlRoot.postDelayed({
        val params = vProcess.layoutParams
        params.width = rlRoot.measuredWidth
        vProcess.layoutParams = params
      }, 10)

      return
    }
    preExp = cusExp
    nextExp = nextLevelExp
    rlRoot.postDelayed({
      val params = vProcess.layoutParams
      // For example, 30 of 120 experience in a 200 px root gives 30 / 120 * 200 = 50 px.
      params.width = (cusExp / nextLevelExp.toFloat() * rlRoot.measuredWidth).toInt()
      vProcess.layoutParams = params
    }, 10)

  }

  /**
   * Replaces the background chosen from the root_bg attribute.
   */
  fun setRootBg(drawable: Drawable){
    rlRoot.background=drawable
  }

  fun setCusProcessBg(drawable: Drawable){
    vProcess.background=drawable
  }
}
