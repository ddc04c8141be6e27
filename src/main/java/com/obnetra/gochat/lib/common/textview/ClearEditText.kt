/*
 * An EditText that draws a clear icon as its right compound drawable and empties the text when
 * that icon is tapped. Construction reads the icon and a show flag from the clear_edit styleable,
 * then registers the view as its own focus listener and text watcher. Focus changes, text changes
 * and setEnabled all go through the private setClearIconVisible. That method draws the icon only
 * while the field has text and is enabled, and isVisible is true.
 */
package com.obnetra.gochat.lib.common.textview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.obnetra.gochat.lib.common.R

/**
 *Class description:带清除按钮的EditText
 *
 */
open class ClearEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), View.OnFocusChangeListener, TextWatcher {

    /**
     * 删除按钮的引用
     */
    private var mClearDrawable: Drawable? = null

    /**
     * 控件是否有焦点
     */
    private var hasFocus = false
    /**
     * Switch set from XML, setVisible or the public setClearIconVisible; while false the icon is
     * never drawn, whatever the text or focus.
     */
    private var isVisible = true;
    lateinit var typedArray: TypedArray

    init {
        // typedArray must be assigned before init() reads it, and it is recycled straight after,
        // so nothing may read it once construction ends.
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.clear_edit)
        init()
        typedArray.recycle()
    }

    /**
     * Only updates the isVisible switch and does not redraw; a null argument leaves it unchanged.
     * Calls with a non-null Boolean resolve to the private overload instead, because Boolean is
     * more specific than Boolean?.
     */
    fun setClearIconVisible(result: Boolean? = false) {
        result?.let {
            isVisible = result
        }
    }

    private fun init() {
        //获取清除图标,未设置时使用默认图片
        val id = typedArray.getResourceId(
            R.styleable.clear_edit_clear_img, R.drawable.icon_input__delete
        )
        mClearDrawable = ContextCompat.getDrawable(context, id)

        //为图标设置宽和高,位置
        mClearDrawable!!.setBounds(0, 0, mClearDrawable!!.intrinsicWidth, mClearDrawable!!.intrinsicHeight)
        isVisible = typedArray.getBoolean(R.styleable.clear_edit_show_clear_img, true)

        // A non-null Boolean picks the private overload, so the icon is drawn at start only if the
        // field already holds text.
        setClearIconVisible(text?.isNotEmpty() == true)
        //设置焦点改变的监听
        onFocusChangeListener = this
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this)
    }

    /**
     * Like the public setClearIconVisible, this takes effect at the next focus, text or enabled
     * change, not immediately.
     */
    fun setVisible(visible: Boolean) {
        isVisible = visible
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     *
     * 当我们按下的位置在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // Index 2 is the right drawable, which setClearIconVisible sets only while the
                // icon is shown, so taps where a hidden icon would be do nothing.
                if (compoundDrawables[2] != null) {
                    // Example: width 300, paddingRight 10 and totalPaddingRight 60 give a hit
                    // range of x strictly between 240 and 290; the y position is not checked.
                    val touchable =
                        event.x > width - totalPaddingRight && event.x < width - paddingRight
                    if (touchable) {
                        // Clearing fires onTextChanged, which hides the icon while focused; the
                        // event still reaches super so normal cursor handling runs.
                        this.setText("")
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        if (hasFocus) {
            setClearIconVisible(!text.isNullOrEmpty())
        } else {
            // Losing focus always hides the icon, even with text present.
            setClearIconVisible(false)
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    private fun setClearIconVisible(visible: Boolean) {
        // All three must hold: the caller's flag, the enabled state and the isVisible switch; the
        // other three compound drawables are kept.
        val right = if (visible && isEnabled && isVisible) mClearDrawable else null
        setCompoundDrawables(
            compoundDrawables[0], compoundDrawables[1], right, compoundDrawables[3]
        )
    }

    /**
     * 启用状态变化时隐藏清除图标
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Hidden on any enabled change; enabling again does not bring it back until the next focus
        // or text change.
        setClearIconVisible(false)
    }

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // Text set while unfocused never changes the icon.
        if (hasFocus) {
            setClearIconVisible(text.isNotEmpty())
        }
    }
}
