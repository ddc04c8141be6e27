/*
 * Kotlin extensions on Android views for styling, animation, image loading and lifecycle access.
 * Gradients are applied by putting a shader on the text paint or a GradientDrawable in the
 * background. Nickname colouring checks the user's noble entry against server time and the global
 * noble config. The lifecycleOwner getter reuses or builds an owner kept in a view tag, whose
 * registry follows the lifecycle of the view tree it attaches to and drops to DESTROYED when the
 * view detaches. lifecycle and lifecycleScope both read through that getter, so they share one
 * owner per attachment.
 */
package com.obnetra.gochat.lib.common.extend

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.R as MaterialR
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.cutCodePointLength
import java.io.File

/**
 * 文本渐变
 */
fun TextView.setTextLinearGradientColor(colors: IntArray) {
    // The gradient is vertical, from y 0 to y equal to the paint's text size (a textSize of 42px
    // gives a 0..42 span). Null positions spread the colours evenly, and CLAMP extends the edge
    // colours beyond that span.
    val linearGradient = LinearGradient(
        0f, 0f, 0f, paint.textSize,
        colors,
        null,
        Shader.TileMode.CLAMP
    )
    // The paint's shader overrides its solid colour while drawing. invalidate is needed because
    // changing the paint alone does not trigger a redraw.
    paint.shader = linearGradient
    invalidate()
}

/**
 * 设置用户昵称
 */
fun TextView.setNicknameText(
    userInfo: BeanUserInfo?,
    cutLength: Int = 0,
    defaultColor: Int = color(R.color.theme_text_G_color1)
) {
    // The default colour is set first so that a reused view never keeps the highlight of a
    // previous user. With a null user only the colour is reset and the old text stays.
    setTextColor(defaultColor)

    if (userInfo != null) {
        userInfo.noble?.let { noble ->
            if (MTimeUtils.getServerMillis() < noble.expiredAt) {
                GlobalConfig.getInstance().getNobleInfo(noble.id)?.let { nobleInfo ->
                    if (nobleInfo.authorities?.contains(9) == true)
                        setTextColor(color(R.color.theme_design_R_color))
                }
            }
        }

        // A positive cutLength passes the name through cutCodePointLength. Zero or a negative
        // value shows theName unchanged.
        text = if (cutLength > 0) userInfo.theName.cutCodePointLength(cutLength) else userInfo.theName
    }
}

/**
 * 视图上推到底部动画
 */
fun View.popUpAnimation(duration: Long = 300) {
    // The view starts one layoutParams.height below its resting spot and slides back to 0. The raw
    // layoutParams field is read, not the measured height, so the distance is whatever that field
    // holds.
    ObjectAnimator.ofFloat(this, "translationY", layoutParams.height.toFloat(), 0f).apply {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        this.duration = duration
        interpolator = LinearInterpolator()
        // The view is made visible just before start, so its first visible frame is already at the
        // offset.
        visible()
        start()
    }
}

/**
 * 视图下推动画
 */
fun View.popDownAnimation(duration: Long = 300) {
    // The reverse of popUpAnimation. The view slides from 0 down by layoutParams.height and stays
    // visible afterwards, because none of the listener callbacks does anything.
    ObjectAnimator.ofFloat(this, "translationY", 0f, layoutParams.height.toFloat()).apply {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        this.duration = duration
        interpolator = LinearInterpolator()
        visible()
        start()
    }
}

/**
 * 设置背景渐变色
 */
fun View.setBackgroundLinearGradientColor(
    colors: IntArray,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM
) {
    // A new drawable is built on every call and replaces any previous background.
    GradientDrawable(orientation, colors).apply {
        this@setBackgroundLinearGradientColor.background = this
    }
}

/**
 * 加载视图高度固定，宽度自适应的长勋章
 */
fun ImageView.loadLongMedal(url: String?): Boolean {
    // The return value reports whether a URL was given, not whether loading succeeded. A null or
    // empty URL hides the view and returns false.
    if (!url.isNullOrEmpty()) {
        visible()
        // downloadOnly delivers a file, so the image's own pixel size can be read before it is
        // shown.
        Glide.with(context)
            .downloadOnly()
            .load(url)
            .into(object : CustomTarget<File>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    setImageBitmap(null)
                }

                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    Drawable.createFromPath(resource.path)?.let { drawable ->
                        val bitmap = ImageUtils.drawable2Bitmap(drawable)
                        val width = bitmap.width
                        val height = bitmap.height
                        layoutParams.apply {
                            // The width keeps the image's aspect ratio at the fixed layout height.
                            // For example, a 300x60 image in a 30px-high view gets 300 * (30 / 60)
                            // = 150.
                            this.width = (width * (this.height / height.toFloat())).toInt()
                            // Reassigning layoutParams makes the view lay itself out again with
                            // the new width.
                            layoutParams = this
                        }
                        setImageDrawable(drawable)
                    }
                }

            })
        return true
    } else {
        gone()
        return false
    }
}

/**
 * 获取当前View的观察者，如果没有，则创建一个跟随View宿主生命周期的观察者并保存在View中
 */
val View.lifecycleOwner: LifecycleOwner
    get() {
        // Any LifecycleOwner already stored under this tag id is reused, whether it was set by the
        // view tree or by an earlier call here.
        var lifecycleOwner =
            getTag(MaterialR.id.view_tree_lifecycle_owner) as? LifecycleOwner
        if (lifecycleOwner == null) {
            val view = this
            lifecycleOwner = object : LifecycleOwner, LifecycleEventObserver {
                val lifecycleRegistry = LifecycleRegistry(this)
                var host: Lifecycle? = null

                init {
                    val observer = this
                    // An attached view can look up its tree owner right away. Otherwise the lookup
                    // waits for the first attach, and that one-shot listener removes itself.
                    if (view.isAttachedToWindow) {
                        host = view.findViewTreeLifecycleOwner()?.lifecycle
                        host?.addObserver(observer)
                    } else {
                        view.addOnAttachStateChangeListener(object :
                            View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                view.removeOnAttachStateChangeListener(this)
                                host = (view.parent as? View)?.findViewTreeLifecycleOwner()?.lifecycle
                                host?.addObserver(observer)
                            }

                            override fun onViewDetachedFromWindow(v: View) {
                            }

                        })
                    }

                    // Detaching ends this owner for good. It stops observing the host, clears the
                    // tag only if the tag still holds this owner, and moves to DESTROYED, which
                    // cancels its lifecycleScope. The next access then builds a fresh owner.
                    view.addOnAttachStateChangeListener(
                        object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {

                            }

                            override fun onViewDetachedFromWindow(v: View) {
                                view.removeOnAttachStateChangeListener(this)
                                host?.removeObserver(observer)
                                if (view.getTag(MaterialR.id.view_tree_lifecycle_owner) === observer)
                                    view.setTag(MaterialR.id.view_tree_lifecycle_owner, null)
                                lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
                            }

                        })
                }

                override val lifecycle: Lifecycle
                    get() = lifecycleRegistry

                // Each host event moves the registry to that event's target state. Because adding
                // an observer replays events up to the host's current state, the owner catches up
                // as soon as it is registered.
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    lifecycleRegistry.currentState = event.targetState
                }

            }
            // Cached in the view tag until the view detaches, so later calls get the same owner and
            // the same lifecycleScope. A view-tree owner already stored under this id is returned as is.
            view.setTag(MaterialR.id.view_tree_lifecycle_owner, lifecycleOwner)
        }

        return lifecycleOwner!!
    }

/**
 * 获取当前View的生命周期
 */
val View.lifecycle: Lifecycle
    get() = lifecycleOwner.lifecycle

/**
 * 获取当前View的协程作用域
 */
val View.lifecycleScope: LifecycleCoroutineScope
    get() = lifecycleOwner.lifecycleScope
