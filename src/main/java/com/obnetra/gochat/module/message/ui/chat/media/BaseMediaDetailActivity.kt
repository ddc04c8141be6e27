/*
 * Shows chat media items in a full-screen pager with an enter transition and drag-down-to-close.
 * Subclasses supply the adapter, the long-press dialog, the start progress and the looping choice.
 * A single shared video player is built once in initPlayer. Each time a video page becomes
 * primary, the player is moved into that page's container, and the video is downloaded first when
 * its path is a network URL. The two ijk options added to the global GSYVideoManager on entry are
 * removed again in onDestroy.
 */
package com.obnetra.gochat.module.message.ui.chat.media

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.gyf.immersionbar.ImmersionBar
import com.obnetra.gochat.lib.album.activity_transition.ActivityTransition
import com.obnetra.gochat.lib.album.activity_transition.ExitActivityTransition
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.player.MoGSYDetailVideoPlayer
import com.obnetra.gochat.lib.common.widget.view.MNGestureView
import com.obnetra.gochat.lib.down.DownClient
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.bean.BaseBeanMedia
import com.obnetra.gochat.module.message.bean.BeanGalleryImage
import com.obnetra.gochat.module.message.bean.BeanGalleryVideo
import com.obnetra.gochat.module.message.databinding.ActivityMediaDetailBinding
import com.obnetra.gochat.module.message.ui.adapter.media.BaseMediaDetailAdapter
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.tencent.mars.xlog.Mloger

import java.text.DecimalFormat
import java.util.ArrayList
import com.obnetra.gochat.lib.common.R as baselibR

/**
 * 支持单图、多图、视频
 */
abstract class BaseMediaDetailActivity<T : BaseBeanMedia, I> : AppCompatActivity(), ViewTreeObserver.OnGlobalLayoutListener {

    // ---------------------- VIEW ----------------------
    protected lateinit var binding: ActivityMediaDetailBinding

    // ---------------------- DATA ----------------------
    protected val datas: MutableList<T> = ArrayList()
    private var isPlay: Boolean = false
    /**
     * Last selected page index; onPageSelected compares against it to decide whether the previous
     * page's player must be detached.
     */
    protected var mCurPosition: Int = 0
    /**
     * Created in initViewPager from getMediaAdapter; null before that, so listeners set on it
     * earlier in initUI would be lost.
     */
    protected var adapter: BaseMediaDetailAdapter<T>? = null

    // ---------------------- OTHER ----------------------
    protected var isSilence: Boolean = false
    private var isPause: Boolean = false
    /**
     * The one player instance reused across pages; it is removed from one page's FrameLayout and
     * added to another rather than recreated.
     */
    protected var mVideoPlayer: MoGSYDetailVideoPlayer? = null
    private var mImmersionBar: ImmersionBar? = null
    private var exitTransition: ExitActivityTransition? = null
    /**
     * Set false while the user is drag-swiping and back to true when the swipe ends without
     * closing.
     */
    protected var isShow: Boolean = true

    /**
     * 获取曾经的进度
     */
    open fun getStartProgress(): Long {
        // Default of 0 means initPlayer passes 0 as "seek-at-start"; subclasses return a positive
        // value to resume, e.g. 15000 becomes seek-at-start 15000 after toInt().
        return 0
    }

    open fun isNeedLooping(): Boolean {
        return true
    }

    /**
     * Receives the same datas list this activity indexes with viewpage.currentItem, so adapter
     * positions and datas indices must match.
     */
    abstract fun getMediaAdapter(activity: Activity, datas: MutableList<T>): BaseMediaDetailAdapter<T>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMediaDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initUI runs before the transition is set up, so binding.viewpage already has its adapter
        // when it is used as the transition target.
        initUI()
        // 活动入场动画
        exitTransition = ActivityTransition.with(intent)
            .enterListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // The black background fades in over 200 ms alongside the 200 ms
                    // shared-element enter animation.
                    val basic = ObjectAnimator.ofFloat(binding.rlBlackBg, "alpha", 0f, 1f)
                    basic.duration = 200L
                    basic.start()
                }

                override fun onAnimationEnd(animation: Animator) {
                }
            })
            .to(binding.viewpage)
            .duration(200)
            .start(savedInstanceState)
        exitTransition?.exitListener(object : AnimatorListenerAdapter() {

        })
    }

    open fun initUI() {
        // initPlayer must come first, because startPlay and the page listeners reached through
        // initViewPager expect mVideoPlayer to exist.
        initPlayer()
        initViewPager()
        initGestureView()
        binding.ivClose.setOnClickListener {
            finish()
        }
        // Runs after initViewPager, so adapter is set here; it restores the close button that page
        // scrolling or player UI changes may have hidden.
        adapter?.setVideoThumbListener {
            if (binding.ivClose?.visibility == View.GONE) binding.ivClose?.visible()
        }
        // Long-press on the player surface opens the same dialog as the "more" button, for the
        // item on the current page.
        mVideoPlayer?.container?.setOnLongClickListener {
            showDialog(datas[binding.viewpage.currentItem])
            true
        }
    }

    override fun onResume() {
        super.onResume()
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        // Only pauses; the player stays attached, so returning does not restart the video.
        mVideoPlayer?.currentPlayer?.onVideoPause()
        isPause = true
    }

    override fun onBackPressed() {
        // Finishes with plain fade animations instead of playing a reverse of the enter
        // transition; a downward swipe also ends here.
        finish()
        overridePendingTransition(baselibR.anim.base_anim_fade_in, baselibR.anim.base_anim_fade_out)
    }

    override fun onDestroy() {
        // The options sit on the process-wide GSYVideoManager, so they are removed here to keep
        // this screen's seek settings from reaching other players.
        clearIjkOption()
        mVideoPlayer?.currentPlayer?.release()
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adapter?.onConfigurationChanged(newConfig)
    }

    private fun initImmersionBar() {
    }

    // 移除进入页面时添加的 ijk 参数
    private fun clearIjkOption() {
        // Matches by name, so every entry with either name is dropped, including duplicates added
        // by repeated entries into this screen.
        GSYVideoManager.instance().optionModelList?.removeAll {
            it?.name == "seek-at-start" || it?.name == "enable-accurate-seek"
        }
    }


    /*--------------------------------------public method --------------------------------*/
    private fun initGestureView() {
        binding.mnGestureView.setOnGestureListener(object : MNGestureView.OnCanSwipeListener {
            // Tells the gesture view whether a vertical drag may start closing; zoomed-in images
            // must pan instead.
            override fun canSwipe(): Boolean {
                val view = adapter?.primaryItem
                // 图片
                if (view != null && view.id == R.id.cl_picture) {
                    val imgLong = view.findViewById<View>(R.id.pic_long_img) as SubsamplingScaleImageView
                    // Both scales are rounded to three decimals and parsed back so tiny float
                    // noise counts as unzoomed: scale 1.0004 and minScale 1.0 both give 1.000, so
                    // swiping is allowed.
                    val mScaleDf = DecimalFormat("#.000").format(imgLong.scale)
                    val mMinDf = DecimalFormat("#.000").format(imgLong.minScale)
                    return DecimalFormat("#.000").parse(mScaleDf).toDouble() <= DecimalFormat("#.000").parse(mMinDf).toDouble()
                }
                // Video pages, or no primary item yet, always allow the swipe.
                return true
            }
        })
        binding.mnGestureView.setOnSwipeListener(object : MNGestureView.OnSwipeListener {
            override fun downSwipe() {
                onBackPressed()
            }

            override fun onSwiping(deltaY: Float) {
                //当前滑动的时候，让外部viewPage不拦截touch事件
                binding.viewpage.setCanScroll(false)
                // Background alpha follows drag distance, clamped to 0.3..1. For deltaY 200 it is
                // 0.6; for 400 it would be 0.2 and becomes 0.3; a negative deltaY of -100 gives
                // 1.2 and becomes 1.
                var alpha = 1 - deltaY / 500
                if (alpha < 0.3) {
                    alpha = 0.3f
                }
                if (alpha > 1) {
                    alpha = 1f
                }
                isShow = false
                binding.rlBlackBg.setAlpha(alpha)
            }

            override fun overSwipe() {
                // Called when the swipe is released without closing, so paging, background opacity
                // and isShow return to their pre-swipe state.
                binding.viewpage.setCanScroll(true)
                //关闭这个view之后，状态恢复
                binding.rlBlackBg.setAlpha(1f)
                isShow = true
            }
        })
    }

    open fun showDialog(messageMedia: T) {
    }

    /**
     * Acts only when the primary page is a video container (fl_container) and the player exists;
     * image pages are ignored.
     */
    protected open fun startPlay() {
        Mloger.d("--------------------播放视频")
        val view = adapter?.primaryItem
        if (view != null && view.id == R.id.fl_container && mVideoPlayer != null) {
            val cur = binding.viewpage.currentItem
            val messageMedia = datas[cur]
            // The page's own thumbnail is hidden because the player, with its own thumb image, now
            // covers the container.
            view.findViewById<View?>(R.id.fl_thum)?.gone()
            (mVideoPlayer?.parent as? ViewGroup)?.removeView(mVideoPlayer)
            (view as? FrameLayout)?.addView(mVideoPlayer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Thumb image uses imagePath from either gallery type; other media types leave the
            // holder empty.
            val media = messageMedia.media
            val holder = ImageView(this).apply{
                layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                if (media is BeanGalleryImage) loadImage(media.imagePath)
                else if (media is BeanGalleryVideo) loadImage(media.imagePath)
            }
            mVideoPlayer?.setThumbImageView(holder)
            // Playback itself starts in play, either directly or after the download completes.
            download(messageMedia, view)
        }
    }

    protected open fun viewPagerAddListener() {
        binding.viewpage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Any scroll movement hides the close button; it comes back through the adapter's
                // thumb listener or the player UI listener.
                if (binding.ivClose?.visibility == View.VISIBLE) binding.ivClose?.gone()
                // Transition name follows the page, e.g. position 3 gives "img3", replacing the
                // initial TRANSIT_PIC.
                binding.viewpage.transitionName = "img$position"
            }

            override fun onPageSelected(position: Int) {
                Mloger.e("----------------------------onPageSelected----position==$position")
                Mloger.d("详情页选择的图片地址（$position） : " + if (position < datas.size) datas[position].media else "data empty")
                //离开原来一页，释放播放
                if (position != mCurPosition && datas.size > position) {
                    var view = mVideoPlayer?.parent as FrameLayout?
                    if (view != null) {
                        // The previous page shows its thumbnail again, since the player that
                        // covered it is removed.
                        view.findViewById<View>(R.id.fl_thum).visible()
                        mVideoPlayer?.let {
                            view.removeView(it)
                        }
                        // Releases every GSY video, not just this player, so the next startPlay
                        // begins from a fresh setUp.
                        GSYVideoManager.releaseAllVideos()
                    }
                }
                mCurPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    protected open fun onImageClickListener() {}

    private fun initPlayer() {
        // Left and right volume are both 0 when silent and both 1 otherwise.
        GSYVideoManager.instance().curPlayerManager?.setVolume(if (isSilence) 0f else 1f, if (!isSilence) 1f else 0f)

        var optionModelList = GSYVideoManager.instance().optionModelList
        // A missing or empty global list is replaced by a new one; a non-empty list is extended in
        // place.
        if (optionModelList == null || optionModelList.isEmpty()) {
            optionModelList = ArrayList<VideoOptionModel?>()
        }

        val hwCodec = VideoOptionModel(4, "enable-accurate-seek", 1)
        val startPos = if (getStartProgress() > 0) getStartProgress().toInt() else 0
        // Together with enable-accurate-seek, this makes the video start at getStartProgress;
        // clearIjkOption removes both by name.
        val startFromBackgroundVideo = VideoOptionModel(4, "seek-at-start", startPos)
        optionModelList.add(hwCodec)
        optionModelList.add(startFromBackgroundVideo)

        //ijk参数配置
        GSYVideoManager.instance().optionModelList = optionModelList
        mVideoPlayer = MoGSYDetailVideoPlayer(this).apply {
            setIsTouchWiget(false)
            isAutoFullWithSize = false
            setShowFullAnimation(false)
            isReleaseWhenLossAudio = false
            setLooping(isNeedLooping())
            // Copies whether a GSY video was already playing at the moment this screen opens.
            isSerialPlay = GSYVideoManager.instance().isPlaying
            // The close button follows the player's control visibility: shown when controls
            // appear, hidden when they go.
            setUiChangeListener {
                if (it) {
                    binding.ivClose.visible()
                } else {
                    binding.ivClose.gone()
                }
            }
        }

        mVideoPlayer?.thumbImageViewLayout?.setOnLongClickListener {
            showDialog(datas[binding.viewpage.currentItem])
            true
        }
        mVideoPlayer?.setVideoAllCallBack(object : GSYSampleCallBack(), VideoAllCallBack {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                // Volume is applied again once the video is prepared, because the call in
                // initPlayer only reaches the manager that existed at that time.
                GSYVideoManager.instance().curPlayerManager?.setVolume(if (isSilence) 0f else 1f, if (!isSilence) 1f else 0f)
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
                mVideoPlayer?.hideAllWidgets()
            }
        })
    }

    private fun initViewPager() {
        // Fixed name for the first layout; onPageScrolled later switches it to "img<position>".
        binding.viewpage.transitionName = TRANSIT_PIC
        adapter = getMediaAdapter(this, datas)
        binding.viewpage.setAdapter(adapter)
        adapter?.setVideoPlayerListener {
            startPlay()
        }
        adapter?.setVideoLongClickListener {
            showDialog(it)
        }
        // Lets the first video start once the pager has laid out its primary item; onGlobalLayout
        // removes the listener after one call.
        binding.viewpage.viewTreeObserver?.addOnGlobalLayoutListener(this)
        viewPagerAddListener()
        //更多
        binding.cusActionBar.more?.setOnClickListener {
            showDialog(datas[binding.viewpage.currentItem])
        }
    }

    override fun onGlobalLayout() {
        startPlay()

        // Removed right after the first call, so later layouts do not restart playback; after
        // that, play starts through the adapter's video listener.
        binding.viewpage.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    protected open fun download(imBeanMessageMedia: T, view: View? = null, isRetry: Boolean = false) {
        val media = imBeanMessageMedia.media
        // Only video media are handled; images and other types do nothing here.
        if (media is BeanGalleryVideo) {
            if (URLUtil.isNetworkUrl(media.videoPath)) {
                // Network videos are fetched first, and the callbacks may come off the main
                // thread, hence runOnUiThread; on success, play receives the downloaded path as
                // "it".
                DownClient.getInstance().downVideo(media.videoPath!!) {
                    onLoading {
                        runOnUiThread {
                            mVideoPlayer?.ivStart?.gone()
                            mVideoPlayer?.loading?.visible()
                        }
                    }
                    onSuss {
                        runOnUiThread {
                            mVideoPlayer?.ivStart?.gone()
                            mVideoPlayer?.loading?.visible()
                            play(imBeanMessageMedia, view, it)
                        }
                    }
                    onError {
                        // Error codes go to downVideoError, which does nothing unless a subclass
                        // overrides it.
                        downVideoError(imBeanMessageMedia, it)
                    }
                }
            } else {
                // Non-network paths play directly; a null videoPath is passed on as an empty
                // string.
                play(imBeanMessageMedia, view, media.videoPath ?: "")
            }
        }
    }

    protected open fun play(imBeanMessageMedia: T, view: View? = null, path: String) {
        // A download can finish after the activity is gone; this return stops setUp on a destroyed
        // screen.
        if (isDestroyed) return
        if (mVideoPlayer != null && mVideoPlayer?.parent != null) {
            val cur = binding.viewpage.currentItem
            val messageMedia = datas[cur]
            // Plays only if the item is still the current page; a download that finishes after the
            // user swiped away is ignored.
            if (imBeanMessageMedia == messageMedia) {
                view?.findViewById<View?>(R.id.iv_blur)?.gone()
                mVideoPlayer?.setUp(path, true, "")
                mVideoPlayer?.startPlayLogic()
            }
        }
    }

    protected open fun downVideoError(imBeanMessageMedia: BaseBeanMedia, code: Int) {

    }

    /**
     * Maps an item to a subclass-defined value of type I, or null.
     */
    abstract fun getRelateId(imBeanMessageMedia: T): I?

    companion object {
        const val TRANSIT_PIC = "picture"
    }

}
