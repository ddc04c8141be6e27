/*
 * Base of a full-screen media viewer. It shows a ViewPager of items from datas after an enter
 * transition that fades in the black background, and it closes on a swipe-down gesture that dims
 * that background as it moves. Subclasses supply the pager adapter through getMediaAdapter and may
 * override the open hooks such as startPlay, download, play and showDialog, most of which are
 * empty here. initUI wires everything in a fixed order, and the flags isShow and isPause and the
 * field mCurPosition track the swipe, the lifecycle and the current page.
 */
package com.obnetra.gochat.lib.album.gallery

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.obnetra.gochat.lib.album.activity_transition.ActivityTransition
import com.obnetra.gochat.lib.album.activity_transition.ExitActivityTransition
import com.obnetra.gochat.lib.album.lib.photoview.PhotoView
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.view.MNGestureView
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.tool.databinding.ActivityChatImageAndVideoBinding
import com.tencent.mars.xlog.Mloger

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
abstract class BaseMediaDetailActivity<VB : ActivityChatImageAndVideoBinding, T : BaseBeanMedia> :
    BaseActivity<VB>() {

    companion object {
        const val TRANSIT_PIC = "picture" // 动画共享元素的标记
    }

    /**
     * Handed to getMediaAdapter when the pager is set up; onPageSelected reads it with a bounds
     * check.
     */
    protected val datas: MutableList<T> = mutableListOf()/** 数据源 */

    /**
     * Index of the selected page, 0 until onPageSelected first updates it.
     */
    protected var mCurPosition = 0

    /**
     * Null until initViewPager runs, which is why every use goes through a safe call.
     */
    protected var adapter: BaseMediaDetailAdapter<T>? = null

    /**
     * Dismissed on every configuration change.
     */
    protected var dialog: BaseNiceDialog? = null

    /** 沉浸式 */
    private var mImmersionBar: ImmersionBar? = null

    private var exitTransition: ExitActivityTransition? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Plays the enter transition onto the pager over 200 ms, and at its start fades rlBlackBg
        // from alpha 0 to 1 over the same 200 ms.
        exitTransition = ActivityTransition.with(intent).enterListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    val alphaAnimator =
                        ObjectAnimator.ofFloat(binding.rlBlackBg, "alpha", 0f, 1f)
                    alphaAnimator.duration = 200
                    alphaAnimator.start()
                }

                override fun onAnimationEnd(animation: Animator) {
                }
            }
        ).to(binding.viewpage).duration(200).start(savedInstanceState)
        exitTransition?.exitListener(object : AnimatorListenerAdapter() {})
    }

    /**
     * Order matters: initViewClick needs the adapter created in initViewPager, so calling it
     * earlier would leave the thumb listener unset.
     */
    override fun initUI() {
        initImmersionBar()
        initEventAndData()
        initPlayer()
        initViewPager()
        initGestureView()
        initViewClick()
    }

    fun initImmersionBar(){
        mImmersionBar = ImmersionBar.with(this@BaseMediaDetailActivity)
        mImmersionBar?.init()
    }

    private fun initEventAndData() {
        // One-shot listener: startPlay runs after the first layout pass, and the listener then
        // removes itself so later layouts do not call it again.
        binding.viewpage.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                startPlay() //开始播放
                binding.viewpage.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun initPlayer() {

    }

    /** 开始播放 */
    protected open fun startPlay() {
        Mloger.d("--------------------播放视频")
    }

    override fun onResume() {
        super.onResume()
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    /**
     * False while a swipe-down is in progress, true again when the swipe ends without closing.
     */
    protected var isShow = true


    /**
     * Finishes with a fade in/out pair instead of the default animation; a completed swipe-down
     * also ends here.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.base_anim_fade_in, R.anim.base_anim_fade_out)
    }

    private var isPlay: Boolean = false
    private var isPause = false

    override fun onDestroy() {
        clearIjkOption()
        super.onDestroy()
    }

    /** 清除操作选项 */
    private fun clearIjkOption() {
    }

    protected open fun onImageClickListener() {}

    /** 收藏 */
    protected fun collect() {}


    private fun initGestureView() {
        binding.mnGestureView?.setOnGestureListener(object : MNGestureView.OnCanSwipeListener {
            override fun canSwipe(): Boolean {
                // Swipe-to-dismiss is refused only while the current page is a picture whose
                // PhotoView scale is not exactly 1f. No primary item, or a page that is not a
                // picture, allows it.
                var scanMedia = adapter?.primaryItem
                scanMedia?.run {
                    if (id == com.obnetra.gochat.lib.tool.R.id.cl_picture) {
                        val pic = findViewById<View>(com.obnetra.gochat.lib.tool.R.id.pic_photoview) as PhotoView
                        return pic.scale == 1f
                    }
                }
                return true
            }
        })
        binding.mnGestureView.setOnSwipeListener(object : MNGestureView.OnSwipeListener {
            override fun downSwipe() {
                onBackPressed()
            }

            override fun onSwiping(moveY: Float) {
                // Paging is disabled while swiping down. alpha = 1 - moveY/500, clamped to 0.3..1:
                // moveY 200 gives 0.6, 400 gives 0.2 raised to 0.3, and -100 gives 1.2 lowered to
                // 1.
                binding.viewpage.setCanScroll(false)
                var alpha = 1 - moveY / 500
                alpha = if (alpha < 0.3) 0.3f else alpha
                alpha = if (alpha > 1) 1f else alpha
                isShow = false
                binding.rlBlackBg.alpha = alpha
            }

            override fun overSwipe() {
                // Restores paging, full background opacity and isShow when a swipe ends without
                // closing.
                binding.viewpage.setCanScroll(true)
                binding.rlBlackBg.alpha = 1f
                isShow = true
            }
        })
    }

    /**
     * 页面配置改变时
     *
     * @param newConfig newConfig
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Resets the gesture view and lets the adapter react; pages are rebuilt only on a return
        // to portrait.
        binding.mnGestureView?.setViewDefault()
        adapter?.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            adapter?.notifyDataSetChanged()
        }
        dialog?.dismiss()
    }

    /** 保存 */
    protected fun downVideo(videoPath: String, chatId: Long?) {}

    /** 下载图片 */
    protected open fun download(
        imBeanMessageMedia: T,
        view: View? = null,
        isRetry: Boolean = false
    ) {
    }

    /** viewpage添加滑动监听 */
    protected open fun viewPagerAddListener() {
        binding.viewpage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Renames the pager from TRANSIT_PIC to img plus the position while scrolling; for
                // example, position 3 gives img3.
                binding.viewpage.transitionName = "img$position"
            }

            override fun onPageSelected(position: Int) {
                Mloger.e("----------------------------onPageSelected----position==${position}")
                // A position at or beyond datas.size logs data empty instead of indexing the list.
                Mloger.d("详情页选择的图片地址（$position） : ${if (position < datas.size) datas[position].media else "data empty"}")
                mCurPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /** ViewPager的Adapter */
    abstract fun getMediaAdapter(activity: Activity, datas: List<T>): BaseMediaDetailAdapter<T>

    private fun initViewPager() {
        // Starts with the shared transition name picture until the first scroll renames it.
        binding.viewpage.transitionName = TRANSIT_PIC
        //ViewPager的Adapter
        adapter = getMediaAdapter(this@BaseMediaDetailActivity, datas)
        binding.viewpage.adapter = adapter
        //单击
        adapter?.setVideoPlayerListener() {
        }
        //长点击
        adapter?.setVideoLongClickListener {
        }
        viewPagerAddListener()//viewpage添加滑动监听
    }

    /** 播放视频 */
    protected open fun play(imBeanMessageMedia: T,
                            view: View? = null, path: String) {
    }

    /** 弹窗 */
    open fun showDialog(messageMedia: T) {
    }

    private fun initViewClick() {
        adapter?.setVideoThumbListener {
        }
    }

    /**
     * Default hooks loop playback and start at progress 0; subclasses may override them.
     */
    open fun isNeedLooping(): Boolean {
        return true
    }

    open fun getStartProgress(): Long {
        return 0
    }


}
