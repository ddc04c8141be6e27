/*
 * A search bar view with an edit field and back, cancel and clear controls. It reads its look and
 * status-bar setup from the CusActionBar attributes during construction and reports search text
 * through mListener. Typing and the IME search action both go through search(), which debounces by
 * re-posting one runnable, and the runnable reads search when it fires. The back control is
 * animated by fading tvBack and sliding ftSearch's start margin between hidStart and showStart.
 * tvBack's alpha also decides whether a tap on it is honoured.
 */
package com.obnetra.lib.widget

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.ViewActionSearchBarBinding
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.utils.dpx

class CusActionSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), TextView.OnEditorActionListener, TextWatcher {
    private var mImmersionBar: ImmersionBar? = null
    private var isDarkFont = true
    private var fitsSystem = true
    private var ignoreFitSystemWindow = true
    private var isKeyBoardEnable = false
    /**
     * Inflated with this view as parent, so the layout's children are attached directly to this
     * ConstraintLayout.
     */
    private var binding = ViewActionSearchBarBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Recycled at the end of init. It must only be read by initializers and calls that run before
     * that point.
     */
    var typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CusActionBar)

    /**
     * Property initializers run in declaration order, so this is read before the init block and
     * the attributes are still valid. Defaults to white_ffffff.
     */
    private var navColor: Int = typedArray.getResourceId(
        R.styleable.CusActionBar_nav_bar_color,
        R.color.white_ffffff
    )

    /**
     * initView and initImmersionBar must both run before typedArray.recycle().
     */
    init {
        initView()
        initImmersionBar()

        binding.etSearch.addTextChangedListener(this)
        binding.etSearch.setOnEditorActionListener(this)
        binding.tvCancel.setOnClickListener {
            if (context is Activity) {
                context.finish()
            }
        }
        binding.tvBack.setOnClickListener {
            // Taps are ignored unless tvBack is fully opaque, which blocks them while it fades or
            // after dismissBackAni has hidden it.
            if (binding.tvBack.alpha == 1.0f) {
                if (context is Activity) {
                    dismissBackAni()
                    (context as Activity).onBackPressed()
                }
            }
        }
        binding.ivClose.setOnClickListener {
            binding.etSearch.setText("")
        }
        setClearIconVisible(false)
        typedArray.recycle()
    }


    /**
     * Only an Activity or a Fragment creates a bar. For any other argument, the chain runs on
     * whatever bar was set before, or does nothing if none was. The status bar view is bound to
     * viewBar.
     */
    fun setImmersionBar(context: Any) {
        when (context) {
            is Activity -> {
                mImmersionBar = ImmersionBar.with(context)
            }
            is Fragment -> {
                mImmersionBar = ImmersionBar.with(context)
            }
        }
        mImmersionBar?.statusBarView(binding.viewBar)?.keyboardEnable(isKeyBoardEnable)
            ?.statusBarDarkFont(isDarkFont)?.navigationBarEnable(true)?.apply {
                //ignoreFitSystemWindow ->true,不考虑 fitsSystem 参数
                //ignoreFitSystemWindow ->false,考虑 fitsSystem 参数
                if (!ignoreFitSystemWindow) {
                    fitsSystemWindows(fitsSystem)
                }
            }?.navigationBarColor(navColor)?.init()
    }

    private fun initImmersionBar() {
        // keyboardEnable is read even when isActivity is false. The other bar settings keep their
        // field defaults in that case.
        isKeyBoardEnable = typedArray.getBoolean(R.styleable.CusActionBar_keyboardEnable, false)
        val isActivity = typedArray.getBoolean(R.styleable.CusActionBar_isActivity, true)
        if (!isActivity) return
        isDarkFont = typedArray.getBoolean(R.styleable.CusActionBar_barDark, true)
        fitsSystem = typedArray.getBoolean(R.styleable.CusActionBar_fitsSystemWindows, true)
        ignoreFitSystemWindow =
            typedArray.getBoolean(R.styleable.CusActionBar_ignoreFitSystemWindow, true)
        val bArBarVisibility = typedArray.getBoolean(R.styleable.CusActionBar_view_bar_visibility, true)
        if (bArBarVisibility) {
            binding.viewBar.visibility = View.VISIBLE
        } else {
            binding.viewBar.visibility = View.GONE
        }
        // The view's own Context is passed here, so a bar is created only when that Context is an
        // Activity instance.
        setImmersionBar(context)
    }

    /**
     * Sets a 44dp minimum height and the attribute background. A missing edit_hint gives a null
     * hint, and the left icon is applied only when the attribute is set (non-zero).
     */
    private fun initView() {
        setMinHeight(dpx(44))
        setBackgroundResource(
            typedArray.getResourceId(
                R.styleable.CusActionBar_back_color,
                com.obnetra.lib_track.R.color.white
            )
        )

        setEditHint(typedArray.getString(R.styleable.CusActionBar_edit_hint))
        val editLeftIcon = typedArray.getResourceId(R.styleable.CusActionBar_edit_left_icon, 0)
        if (editLeftIcon != 0)
            binding.etSearch.setCompoundDrawablesWithIntrinsicBounds(editLeftIcon, 0, 0, 0)
    }

    fun setEditLeftIcon(@DrawableRes icon: Int) {
        binding.etSearch.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    }

    fun setEditHint(@StringRes hint: Int) {
        binding.etSearch.setHint(hint)
    }

    fun setEditHint(hint: String?) {
        binding.etSearch.hint = hint
    }

    fun setInputType(type: Int) {
        binding.etSearch.inputType = type
    }

    fun setInputMaxLength(max: Int) {
        // Replaces any filters already on the field rather than adding to them.
        binding.etSearch.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max))
    }

    fun setIsEditChanged(isChanged: Boolean) {
        // When false, typing no longer triggers a search; only the IME search action does.
        mIsChanged = isChanged
    }

    val edit: EditText get() {
        return binding.etSearch
    }

    val imgBack: TextView get() {
       return binding.tvBack
    }
    val cancel: TextView get() {
        return binding.tvCancel
    }

    /**
     * Forces an exact height of action_bar_height plus the status bar height, whatever the parent
     * asks for. In the layout editor the status bar part is left out. Width passes through
     * unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height =
            if (isInEditMode) {
                resources.getDimensionPixelSize(R.dimen.action_bar_height)
            } else {
                resources.getDimensionPixelSize(R.dimen.action_bar_height) + BarUtils.getStatusBarHeight()
            }
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }

    /**
     * Reads search when it runs, not when posted, so the latest value is sent.
     */
    val runnable = Runnable {
        mListener?.invoke(search)
    }


    var search: String = ""

    /**
     * Handles only IME_ACTION_SEARCH and consumes it even when the trimmed text is empty. In that
     * case no search runs and the keyboard stays open.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search = binding.etSearch.text.toString().trim()
            if (!TextUtils.isEmpty(search)) {
                search()
                hideSoftInput()
            }
            return true
        }
        return false
    }

    private fun search() {
        // Debounce: each call cancels the pending post, so quick edits produce one callback 150 ms
        // after the last one.
        removeCallbacks(runnable)
        postDelayed(runnable, 150)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Fires on every edit while enabled, including clearing with ivClose. This sends an empty
        // string to the listener.
        if (mIsChanged) {
            search = s.toString().trim()
            search()
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        setClearIconVisible(s.isNotEmpty())
    }

    private fun setClearIconVisible(visible: Boolean) {
        binding.ivClose.visibleOrGone(visible)
    }

    /**
     * Assigned only after the init block has run, because initializers follow declaration order.
     */
    private var mIsChanged = true
    var mListener: ((String) -> Unit)? = null

    fun setEditSearchListener(listener: (key: String) -> Unit) {
        mListener = listener
    }

    fun hideSoftInput(){
        // Delayed 200 ms; showSoftInput waits 300 ms.
        postDelayed({
            KeyboardUtils.hideSoftInput(binding.etSearch)
        },200)
    }
    fun showSoftInput(){
        postDelayed({
            KeyboardUtils.showSoftInput(binding.etSearch)
        },300)
    }

    /**
     * Start margin of ftSearch when the back control is shown (46dp) or hidden (16dp).
     */
    private val showStart = dpx(46)
    private val hidStart = dpx(16)

    fun dismissBackAni(){
        // Already transparent: nothing to do. tvBack's visibility is never changed here, only its
        // alpha.
        if (binding.tvBack.alpha == 0.0f) {
            return
        }
        val layoutParams = binding.ftSearch.layoutParams as LayoutParams
        val margin = layoutParams.marginStart
        val loss =  margin- hidStart
        val animator = ObjectAnimator.ofFloat(binding.tvBack, "alpha", 1F, 0F)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            // Value runs from 1 to 0, moving the margin from its current value to hidStart.
            // Example: margin 46 and loss 30 give 31 at value 0.5 and 16 at value 0.
            layoutParams.marginStart = (margin - loss * (1 - value)).toInt()
            binding.ftSearch.layoutParams = layoutParams
            binding.ftSearch.requestLayout()
        }
        animator.start()
    }
    /**
     * Has no early return, so it always starts the fade from 0 even if tvBack is already visible.
     * The margin moves from its current value to showStart as value goes from 0 to 1.
     */
    fun showBackAni(){
        binding.tvBack.visibility = View.VISIBLE
        val layoutParams = binding.ftSearch.layoutParams as LayoutParams
        val margin = layoutParams.marginStart
        val plus = showStart - margin
        val animator = ObjectAnimator.ofFloat(binding.tvBack, "alpha", 0F, 1F)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            val dst = plus * value
            layoutParams.marginStart = (margin + dst).toInt()
            binding.ftSearch.layoutParams = layoutParams
            binding.ftSearch.requestLayout()
        }
        animator.start()
    }

    /**
     * Jumps straight to the end state of the matching animation with no transition. Hiding also
     * sets tvBack to GONE.
     */
    fun setBackVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.tvBack.visibility = View.VISIBLE
            binding.tvBack.alpha = 1f
            val layoutParams = binding.ftSearch.layoutParams as LayoutParams
            layoutParams.marginStart = showStart
            binding.ftSearch.layoutParams = layoutParams
            binding.ftSearch.requestLayout()
        } else {
            binding.tvBack.visibility = View.GONE
            binding.tvBack.alpha = 0f
            val layoutParams = binding.ftSearch.layoutParams as LayoutParams
            layoutParams.marginStart = hidStart
            binding.ftSearch.layoutParams = layoutParams
            binding.ftSearch.requestLayout()
        }
    }
}
