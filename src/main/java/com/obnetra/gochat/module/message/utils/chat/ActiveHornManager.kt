/*
 * Shows queued horn announcements for a chat screen as one banner at a time that slides in,
 * scrolls its text and slides out. Incoming events are pushed into ActiveHornQueen, and
 * pollActiveHorn takes them off one by one. Global horns are rendered, while other horns are
 * skipped by polling again. The isHorn flag keeps banners from overlapping, and isVisible allows
 * immediate polling only between onResume and onStop. When a banner's exit animation ends, the
 * flag is cleared and the next horn is polled, so the queue drains as a chain until it is empty.
 */
package com.obnetra.gochat.module.message.utils.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.base.utils.getDisplayName
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.message.bean.BeanActiveHorn
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.ViewGroupActiveHornBinding
import com.obnetra.gochat.module.message.giftqueue.ActiveHornQueen
import com.tencent.mars.xlog.Mloger

/**
 * Registered as a lifecycle observer; init should supply the container before a horn is rendered,
 * or the banner view is never attached.
 */
class ActiveHornManager(val context: Context, val chatId: Long) : DefaultLifecycleObserver {

    private var binding: ViewGroupActiveHornBinding? = null
    private var flActiveHorn: FrameLayout? = null
    /**
     * True from the moment a horn's text is built until its exit animation ends; while set, render
     * and poll return at once.
     */
    private var isHorn = false
    /**
     * Set in onResume and cleared in onStop; only while true does a newly arrived horn trigger a
     * poll right away.
     */
    private var isVisible = false //是否在当前界面

    fun init(flActiveHorn: FrameLayout) {
        this.flActiveHorn = flActiveHorn

    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        Mloger.d("ActiveHornManager onCreate")
        ActiveHornQueen.startQueue()

        // The observer is bound to the owner, so it stops delivering once the owner is destroyed.
        MessageEventHelper.chatActiveHornEvent.observe(owner) {
            // Delay the user's own horn so it does not show before the send completes
            if (it.nickname == UserInfoUtils.getInstance().nickname) {
                // When flActiveHorn is null, postDelayed is not reached and the user's own horn is
                // never queued.
                flActiveHorn?.postDelayed({
                    addActiveHorn(it!!)
                }, 2000)
            } else {
                addActiveHorn(it!!)
            }
        }
    }

    private fun addActiveHorn(activeHorn: BeanActiveHorn) {
        ActiveHornQueen.pushHorn(activeHorn)
        // Horns that arrive while hidden or during another banner stay queued; they are taken on
        // resume or when the current banner exits.
        if (!isHorn && isVisible) pollActiveHorn()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isVisible = true
        Mloger.d("ActiveHornManager onResume")
        startActiveHorn()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Mloger.d("ActiveHornManager onStop")
        isVisible = false
        // Resetting isHorn here lets polling restart on the next onResume even if a banner was cut
        // off mid-animation.
        stopActiveHorn()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Mloger.d("ActiveHornManager onDestroy")
        // Clears the container reference so later delayed posts cannot reach the old view.
        ActiveHornQueen.endQueue()
        flActiveHorn = null
    }

    private fun setActiveHornData(it: BeanActiveHorn) {
        // Non-global horns are dropped, and polling moves straight to the next queued item.
        if (it.isGlobal) {
            renderActiveHorn(it)
        } else {
            pollActiveHorn()
        }
    }

    private fun renderActiveHorn(it: BeanActiveHorn) {
        if (isHorn) return
        // Ensures the binding exists and is attached before any text or animation is applied to
        // it.
        setActiveHornView()

        // A gift id missing from the provider's map skips this horn and tries the next one.
        val giftInfo = loadGiftInfo(it.giftId) ?: let {
            pollActiveHorn()
            return
        }
        val recordTips =
            string(R.string.message_active_horn_gx, it.nickname, it.activityName, (it.coin / 100).toString())
        val content = SpannableStringBuilder(recordTips + giftInfo.getDisplayName())
        // Colors only the gift name. With a 20-character tip and the name "Rose", the span covers
        // 20 to 24.
        content.setSpan(
            ForegroundColorSpan(ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.blue_accdff)),
            recordTips.length,
            recordTips.length + giftInfo.getDisplayName().orEmpty().length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // isHorn is set before the icon loads, so a second render cannot begin while the
        // icon is still loading. If the icon fails, the horn still shows, just without an image.
        isHorn = true
        loadGiftIcon(giftInfo.staticSrc) { bitmap ->
            bitmap?.let {
                val index = content.length
                // Three placeholder characters are appended, and the ImageSpan draws the icon over
                // them (index to index+3).
                content.append("Img")
                val span = ImageSpan(context, bitmap, ImageSpan.ALIGN_BASELINE)
                content.setSpan(span, index, index + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            isHorn = true
            binding?.tvGroupActiveHorn?.setMarqueeTv(content)
            enterActiveHornAnimation()
        }
    }

    private fun loadGiftInfo(giftId: Long): GiftInfo? {
        // Looks the id up in the provider's gift map, so null means the gift is unknown.
        return AroHelper.Mine.getGiftProvider().getGifts()[giftId]
    }

    private fun loadGiftIcon(giftUrl: String?, result: (Bitmap?) -> Unit) {
        // The bitmap is requested at dpx(11). The callback gets the bitmap on success or null on
        // failure, so rendering continues either way.
        GlideApp.with(context).asBitmap().override(dpx(11)).load(giftUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                result.invoke(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                result.invoke(null)
            }
        })
    }

    private fun pollActiveHorn() {
        if (isHorn) return
        ActiveHornQueen.pollHorn()?.let {
            setActiveHornData(it)
        }
    }

    private fun startActiveHorn() {
        pollActiveHorn()
    }

    private fun stopActiveHorn() {
        isHorn = false
        binding?.clActiveHornContainer?.gone()
    }

    private fun enterActiveHornAnimation() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_active_horn_in)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(anim: Animation?) {

            }

            override fun onAnimationEnd(anim: Animation?) {
                Mloger.d("active horn in end")
                // The marquee text starts only after the slide-in ends, so it scrolls in its final
                // position.
                binding?.tvGroupActiveHorn?.startAndTextAnim()
            }

            override fun onAnimationStart(anim: Animation?) {

            }
        })
        binding?.clActiveHornContainer?.let {
            it.visible()
            it.startAnimation(animation)
            // The exit is timed at 400 + 2300 = 2700 ms after the enter starts, whatever the text
            // length.
            it.postDelayed({
                exitActiveHornExitAnimation()
            }, 400L + 2300L)
        }
    }

    private fun exitActiveHornExitAnimation() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_active_horn_out)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(anim: Animation?) {

            }

            override fun onAnimationEnd(anim: Animation?) {
                Mloger.d("active horn out end")
                // Releases the guard before polling; otherwise pollActiveHorn would return and the
                // queue would stall.
                isHorn = false
                binding?.clActiveHornContainer?.gone()
                pollActiveHorn()
            }

            override fun onAnimationStart(anim: Animation?) {

            }
        })
        binding?.clActiveHornContainer?.startAnimation(animation)
    }

    private fun setActiveHornView() {
        // The binding is inflated once and reused for every later horn.
        if (binding == null) {
            binding = ViewGroupActiveHornBinding.inflate(LayoutInflater.from(context))
        }
        // The view is added only to an empty container, so repeated renders do not attach it
        // twice.
        if (flActiveHorn?.childCount == 0) {
            flActiveHorn?.addView(binding?.root)
        }
    }

}
