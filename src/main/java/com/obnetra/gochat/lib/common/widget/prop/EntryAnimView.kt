/*
 * Shows a room-entry Lottie animation for a user inside a ConstraintLayout. setUpWithPlay passes a
 * prop id to loadAnimFile, which uses the local JSON file or downloads it through
 * EntryJsonAnimUtils. playAnim then checks the file and flags, and loadJsonInputStream parses it,
 * fetches the avatar on mIO and hands both to showEntryAnim on the main thread. Playback needs
 * isNeedPlay set and onResume already called, because isVisible is only set there. Once the
 * animation starts, a timer hides the view; a click, or the natural end of a non-repeating
 * animation, also hides it.
 */
package com.obnetra.gochat.lib.common.widget.prop

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.ViewEntryEffectBinding
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.replaceImage
import com.obnetra.gochat.lib.common.replaceText
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimerTask
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.tencent.mars.xlog.Mloger
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class EntryAnimView constructor(
    context: Context,
    val attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), DefaultLifecycleObserver {
    private var userInfo: BeanUserInfo? = null
    /**
     * Set by showEntryAnim when the composition has the layered style, and read in
     * onAnimationStart to decide whether the nickname slide-in runs.
     */
    private var isNewAnim = false
    /**
     * True only between onResume and onPause; a download that finishes while paused is dropped by
     * playAnim and not retried.
     */
    private var isVisible = false
    private val mTimerTask by lazy {
        MTimerTask()
    }

    private var binding: ViewEntryEffectBinding
    /**
     * setNeedPlay(false) also blocks a download already in flight, because playAnim checks this
     * flag when the callback arrives.
     */
    private var isNeedPlay = true
    init {
        LayoutInflater.from(context).inflate(R.layout.view_entry_effect, this)
        binding = ViewEntryEffectBinding.bind(this)
        binding.lavEntry.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }
            // Only the layered style sets repeatCount to 0; with -1 the animation loops and is
            // hidden by the timer or a click instead.
            override fun onAnimationEnd(animation: Animator) {
                this@EntryAnimView.gone()
            }
            override fun onAnimationCancel(animation: Animator) {

            }
            override fun onAnimationStart(animation: Animator) {
                //省份动画开始消失倒计时
                startDownCount()
                // The slide-in runs only for the layered style; otherwise tvNewNickname was
                // already hidden by showEntryAnim.
                if (isNewAnim)startNewAnim()
            }

        })
        // Infinite repeat by default; showEntryAnim sets the count per style before each play.
        binding.lavEntry.repeatCount = -1
        setOnDebouncedClickListener {
           // Cancels the pending hide timer so its completion cannot hide the view again later.
           mTimerTask.cancel()
           onCancelEntryAnim()
        }
    }
    fun setUpWithPlay(id:Long?,userInfo:BeanUserInfo?=null){
        // While an animation runs the call is ignored entirely, including the new userInfo.
        if (binding.lavEntry.isAnimating)return
        isNeedPlay=true
        this.userInfo=userInfo
        loadAnimFile(id)
    }
    fun loadAnimFile(id: Long?){
        if (id==null)return
        val localAniFilePath = EntryJsonAnimUtils.getLocalAniFilePath(id)
        if (localAniFilePath==null){
            // The success callback reaches playAnim later, so isNeedPlay and isVisible are checked
            // at download time, not call time.
            EntryJsonAnimUtils.downAniFile(id, {
                playAnim(it,id)
            }, {
                Mloger.d("download entry anim $id fail")
            })
        }else{
            playAnim(localAniFilePath,id)
        }
    }
    fun setNeedPlay(status:Boolean){
        isNeedPlay=status
    }
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isVisible=true
    }
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        isVisible=false
    }
    override fun onDestroy(owner: LifecycleOwner) {
        mTimerTask.cancel()
        super.onDestroy(owner)
    }
    //杀死播放动画
    private fun onCancelEntryAnim(){
        binding.lavEntry.cancelAnimation()
        this.gone()
    }
    private fun startNewAnim() {
        val addNickName = AnimatorSet()
        val effect_2 =
            ObjectAnimator.ofFloat(binding.tvNewNickname, "alpha", 0f, 1f).setDuration(500)
        // Both animators wait 300 ms; the fade takes 500 ms and the slide 1000 ms.
        effect_2.startDelay = 300
        val translationX =
            ObjectAnimator.ofFloat(
                binding.tvNewNickname,
                "translationX",
                -ScreenUtils.getScreenWidth().toFloat() + ppx(200),
                0f
            )
                .setDuration(1000)
        translationX.startDelay = 300
        addNickName.play(effect_2).with(translationX)
        addNickName.start()
        // Kept hidden until the 300 ms delay passes, so the text does not appear at its final spot
        // before the animators apply their start values.
        binding.tvNewNickname.gone()
        mLaunch(mMain) {
            delay(300)
            binding.tvNewNickname.visible()
        }
    }
    //开始倒计时,执行时间，隐藏动画
    private fun startDownCount(){
        mTimerTask.timer(3000, next = {
        }, complete = {
            mLaunch(mMain) {
                onCancelEntryAnim()
            }
        })
    }
    private fun playAnim(filePath:String,propId:Long){
        if (!isNeedPlay)return
        // A missing file or a paused lifecycle logs and skips playback.
        if (!FileUtils.isFileExists(File(filePath))||!isVisible){
            Mloger.e( "要播放文件，但是未成功下载")
            return
        }
        // Only catches synchronous errors such as opening the stream; parse errors reach the
        // failure listener.
        try {
            loadJsonInputStream(filePath,propId)
        }catch (e:Exception){
            Mloger.e("播放 文件异常")
        }
    }
    private fun loadJsonInputStream(filePath: String,propId: Long) {
        // filePath is passed as Lottie's cache key, so the same path reuses a cached composition.
        LottieCompositionFactory.fromJsonInputStream(FileInputStream(filePath), filePath)
            .addFailureListener { e ->
                Mloger.e("json   加载文件异常")
                // Re-download only once per prop id; the tag marks a download in progress
                if (getTag()!=propId){
                    setTag(propId)
                    // Both callbacks clear the tag, so a later failure for the same id may trigger
                    // another re-download.
                    EntryJsonAnimUtils.againDownloadEntryAnimFile(propId,{setTag(null)},{setTag(null)})
                }
            }
            .addListener { composition ->
                mLaunch(mMain) {
                    // Without userInfo nothing is shown, even though the composition loaded.
                    val userInfo=userInfo?:return@mLaunch
                    val userImage= withContext(mIO){
                        // May return null; the null is passed on as the replacement image.
                        ImageLoader.getDefault().getUrlDrawableMin(userInfo.avatar)
                    }
                    Mloger.e("showEntryAnim")
                    showEntryAnim(userInfo,composition,userImage)
                }

            }
    }

    private fun showEntryAnim(userInfo: BeanUserInfo, composition: LottieComposition, userImage: Drawable?) {
        val view= this
        view.binding.lavEntry.removeAllLottieOnCompositionLoadedListener()
        view.binding.lavEntry.setCacheComposition(false)
        // Picks the style by whether any layer's string form contains this layer name.
        val find = composition.layers.firstOrNull {
            it.toString().contains("飘屏合成")
        }
        if (find != null) {
            view.binding.lavEntry.scaleX = 1f
            view.isNewAnim = true
            view.binding.tvEntryNickname.gone()
            view.binding.qmuiEntryAvatar.gone()
            view.binding.tvEntryNotice.gone()
            view.binding.tvNewNickname.visible()
            view.binding.lavEntry.replaceImage("image_1" to userImage)
            // A 12-character nickname becomes its first 10 characters plus "..."; 10 or fewer
            // characters are used as is.
            val nickName = if (userInfo.nickname.length > 10) {
                userInfo.nickname
            } else {
                null
            }
            val nickStr = nickName?.let { it.take(10) + "..." } ?: userInfo.nickname
            view.binding.tvNewNickname.text =
                LanguageHelper.getStrLR() + nickStr + " " + string(R.string.common_enter_room)
            // The text layer is blanked because tvNewNickname shows the name instead.
            view.binding.lavEntry.replaceText("昵称替换" to "")
            view.binding.lavEntry.setRepeatCount(0)
        } else {
            view.isNewAnim = false
            // Mirrors the animation horizontally; the layered style resets scaleX to 1.
            view.binding.lavEntry.scaleX = -1f
            view.binding.tvEntryNickname.text = userInfo.nickname
            view.binding.qmuiEntryAvatar.loadImage(userInfo.avatar)
            view.binding.tvEntryNickname.visible()
            view.binding.qmuiEntryAvatar.visible()
            view.binding.tvEntryNotice.visible()
            view.binding.tvNewNickname.gone()
            view.binding.lavEntry.replaceImage("image_1" to null)
            view.binding.lavEntry.setRepeatCount(-1)
        }
        view.binding.visible()
        // Setting the composition and then playing fires onAnimationStart, which starts the hide
        // timer.
        view.binding.lavEntry.setComposition(composition)
        view.binding.lavEntry.playAnimation()
    }
}
