/*
 * Draws a two-state button from its own track and thumb drawables instead of the platform switch
 * look, both read from the custom_switch attributes. onMeasure derives the switch size from the
 * thumb's intrinsic size, draw() then sets the track and thumb bounds from that size and the
 * checked state, and onDraw paints them. A disabled switch gets a translucent white overlay.
 * Drawable state changes are passed on to both drawables.
 */
package com.obnetra.gochat.lib.common.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.CompoundButton

import com.obnetra.gochat.lib.common.R

class CustomSwitch @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
  CompoundButton(context, attrs, defStyle) {

  /**
   * Either drawable may be null when its attribute is missing; every use goes through a null
   * check.
   */
  var thumb: Drawable?
  var track: Drawable?
  private var totle_width = 0f
  private var totle_height = 0f
  /**
   * Computed in onMeasure and read by draw and thumbOffset, so both stay 0 until the first measure
   * pass.
   */
  private var mSwitchWidth: Int = 0
  private var mSwitchHeight: Int = 0

  init {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.custom_switch)
    thumb = typedArray.getDrawable(R.styleable.custom_switch_thumb)
    track = typedArray.getDrawable(R.styleable.custom_switch_track)
    totle_width = typedArray.getDimension(R.styleable.custom_switch_totle_width, 0f)
    totle_height = typedArray.getDimension(R.styleable.custom_switch_totle_height, 0f)
    typedArray.recycle()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    var width = 0
    var height = 0

    val thumbDrawable = thumb
    if (thumbDrawable != null) {
      width = thumbDrawable.intrinsicWidth
      height = thumbDrawable.intrinsicHeight
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    // Without a configured width/height ratio the track is twice the thumb width
    mSwitchWidth = if (totle_width != 0f && totle_height != 0f) {
      (width * totle_width / totle_height).toInt()
    } else {
      width * 2
    }
    // For example, a 40x40 thumb with totle_width 80 and totle_height 40 gives 40 * 80 / 40 = 80
    // wide and 40 high.
    mSwitchHeight = height
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // The super measurement is kept unless it is shorter than the thumb, in which case the switch
    // size replaces it.
    if (measuredHeight < mSwitchHeight) {
      setMeasuredDimension(mSwitchWidth, mSwitchHeight)
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    track?.draw(canvas)
    val checkpoint = canvas.save()
    thumb?.draw(canvas)
    canvas.restoreToCount(checkpoint)

    // Half-transparent white over the whole view washes out the track and thumb.
    if (!isEnabled) {
      val paint = Paint(Paint.ANTI_ALIAS_FLAG)
      paint.color = Color.parseColor("#80ffffff")
      canvas.drawRect(0f, 0f, this.width.toFloat(), this.height.toFloat(), paint)
    }
  }

  override fun draw(canvas: Canvas) {
    // Bounds are set on every draw because thumbOffset moves with the checked state.
    track?.setBounds(0, 0, mSwitchWidth, mSwitchHeight)
    val thumbDrawable = thumb

    if (thumbDrawable != null) {
      thumb!!.setBounds(
        thumbOffset,
        0,
        thumbOffset + (thumb?.intrinsicWidth ?: 0),
        mSwitchHeight
      )
    }
    super.draw(canvas)
  }

  /**
   * A checked switch puts the thumb flush right: an 80 px switch with a 40 px thumb gives offset
   * 40, unchecked gives 0.
   */
  val thumbOffset: Int
    get() = if (isChecked) {
      mSwitchWidth - (thumb?.intrinsicWidth ?: 0)
    } else {
      0
    }

  override fun drawableStateChanged() {
    super.drawableStateChanged()
    val myStateSet = drawableState
    // setState runs only on stateful drawables, and a redraw is requested only if one of them
    // reported a visual change.
    val drawableStateChangedThumb = thumb?.let { it.isStateful && it.setState(myStateSet) } ?: false
    val drawableStateChangedTrack = track?.let { it.isStateful && it.setState(myStateSet) } ?: false
    if (drawableStateChangedThumb or drawableStateChangedTrack) {
      invalidate()
    }
  }

  // Alpha is used as the enabled flag: only fully opaque means enabled
  override fun setAlpha(alpha: Float) {
    // Super is not called, so the view's own opacity never changes; the disabled overlay is the
    // only visible effect.
    isEnabled = alpha == 1f
  }

}
