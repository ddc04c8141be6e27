/*
 * Shows a full-screen, swipeable preview of images and videos for a generic media item type, with
 * the page adapter and related ids supplied by subclasses. onCreate inflates the layout and runs
 * initUI, which sets up the status bar, one shared video player, the pager, swipe-to-dismiss, the
 * moment bottom bar and event observers, then starts the enter transition. Playback begins after
 * the pager's first layout and whenever the adapter's video listener fires. startPlay moves the
 * single player into the current page, download fetches network videos or passes local paths on,
 * and play starts them only if that page is still shown. Page changes detach the player again;
 * datas, mCurPosition and mVideoPlayer are the state these steps share.
 */
package com.obnetra.lib.media.preview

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
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BaseBeanMedia
import com.obnetra.gochat.lib.api.arouter.bean.BeanGalleryImage
import com.obnetra.gochat.lib.api.arouter.bean.BeanGalleryVideo
import com.obnetra.gochat.lib.api.arouter.bean.EventLikeUser
import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.lib.api.arouter.bean.PictureItem
import com.obnetra.gochat.lib.api.arouter.bean.VideoItem
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.player.MoGSYDetailVideoPlayer
import com.obnetra.gochat.lib.common.widget.view.MNGestureView
import com.obnetra.gochat.lib.down.DownClient
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.lib.media.preview.databinding.ActivityPreviewMomentPhotoVideoBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.tencent.mars.xlog.Mloger

import java.text.DecimalFormat

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

import kotlinx.coroutines.Dispatchers

import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * 媒体详情界面，这里只针对图片、视频做预览
 */
abstract class BaseMediaDetailActivity<T : BaseBeanMedia> : AppCompatActivity(), ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Passed to getMediaAdapter by reference and indexed with the pager's currentItem in
     * showDialog, startPlay and play, so it must hold an item for the current page before those
     * run.
     */
    protected val datas: MutableList<T> = ArrayList()
    protected var adapter: BaseMediaDetailAdapter<T>? = null
    /**
     * One player for all pages: startPlay re-parents it into the current video page, and
     * onPageSelected removes it from the previous one.
     */
    protected var mVideoPlayer: MoGSYDetailVideoPlayer? = null //视频播放器

    /**
     * Initial page applied in initViewPager; onPageSelected compares against it to detect a real
     * page change and then stores the new position.
     */
    protected var mCurPosition = 0
    private var mImmersionBar: ImmersionBar? = null
    /**
     * Turned into volume 0f or 1f on both channels in initPlayer and again on every onPrepared, so
     * a change takes effect at the next prepare.
     */
    protected var isSilence = false//是否静音播放， 默认是有声音的
    protected lateinit var binding: ActivityPreviewMomentPhotoVideoBinding
    private var exitTransition: ExitActivityTransition? = null
    /**
     * Read once during initUI to decide bottom-bar and top-right button visibility, so it must be
     * set before initUI runs.
     */
    var momentBean: MomentBean? = null//数据是否来自动态
    val pictures: MutableList<PictureItem> = ArrayList()//显示的照片列表
    val videos: MutableList<VideoItem> = ArrayList()//显示的视频列表
    /**
     * Only used when momentBean is null; a non-empty value switches the top-right button to a
     * delete icon.
     */
    var removeKey = ""//短视频列表删除使用

    /**
     * Created on first access in onCreate, where registerPermission binds it to this activity
     * before the content view is set.
     */
    protected val permissionLauncher by lazy { PermissionLauncher() }


    companion object {
        /**
         * Set as the pager's transition name at init; onPageScrolled later replaces it with "img"
         * plus the page index.
         */
        const val TRANSIT_PIC = "picture"
    }

    //----------------------------获取数据列表------------------------------
    abstract fun getMediaAdapter(activity: Activity, datas: List<T>): BaseMediaDetailAdapter<T>?

    abstract fun getRelateId(imBeanMessageMedia: T): Long?


    //----------------------------获取数据列表--------------------------------------
    /**
     * 视频从何处开始播放
     * 不处理则从0开始播放
     * @return
     */
    open val startProgress: Long
        get() = 0

    /**
     * 视频是否循环播放
     * 默认为true
     * @return
     */
    open val isNeedLooping: Boolean
        get() = true

    /**
     * 导航栏是否显示
     */
    protected var isShow = true
    //----------------------------数据列表结束----------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be inflated before initUI, because every init step reads views through binding.
        binding = ActivityPreviewMomentPhotoVideoBinding.inflate(layoutInflater)
        permissionLauncher.registerPermission(this)
        setContentView(binding.root)
        initUI()
        // Builds the enter transition from the launching intent onto the pager; its listener also
        // fades the root alpha from 0 to 1 over 500 ms, matching the 500 ms transition duration.
        exitTransition = ActivityTransition.with(
            getIntent()
        )
            .enterListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    val animator = ObjectAnimator.ofFloat(binding.root, "alpha", 0f, 1f)
                    animator.setDuration(500)
                    animator.start()
                }

                override fun onAnimationEnd(animation: Animator) {
                }
            })
            .to(binding.viewpage)
            .duration(500)
            .start(
                savedInstanceState
            )
        exitTransition
            ?.exitListener(object : AnimatorListenerAdapter() {})
    }


    /**
     * 初始化
     */
    open fun initUI() {
        // initPlayer has to run before initViewPager: the layout listener and the adapter callback
        // registered there call startPlay, which does nothing while mVideoPlayer is null.
        initImmersionBar()
        initPlayer() // 初始化播放器
        initViewPager()
        initGestureView()

        //添加额外的事件
        initBottomLayout()
        initObserver()
        initMoreAction()

        // Long-press on the player's container opens the dialog for the current page with
        // isLongClick true, like the thumbnail and adapter long-presses.
        mVideoPlayer?.let { player ->
            player.container?.setOnLongClickListener {
                showDialog(datas[binding.viewpage.currentItem], true)
                true
            }
        }
    }

    /**
     * 动态来源，右上角数据
     */
    private fun initMoreAction() {
        // momentBean takes precedence; removeKey is only checked when there is no moment.
        if (momentBean != null) {
            binding.cusActionBar.more.visible()
            binding.cusActionBar.setMoreImg(com.obnetra.gochat.lib.common.R.drawable.icon_nav_white_more)
        } else if (removeKey.isNotEmpty()) {//短视频来源删除
            binding.cusActionBar.more.setCompoundDrawablesWithIntrinsicBounds(R.drawable.preview_icon_photo_delete, 0, 0, 0)
            binding.cusActionBar.more.visible()
        }
    }

    private fun initObserver() {
        // When the liked user is this moment's owner, the owner is marked liked and the bar is
        // re-rendered so the private-chat button shows its selected state.
        EventHelper.likeUserEvent.observe(this) { userEvent: EventLikeUser ->
            if (momentBean != null && momentBean!!.owner?.id == userEvent.userId) {
                momentBean!!.owner?.liked = true
                renderMomentInfo()
            }
        }
        // A true call-status value pauses the video; onResume skips resuming while an RTC call is
        // still active.
        EventHelper.callStatusEvent.observe(this) { value: Boolean ->
            if (value) {
                if (mVideoPlayer != null) {
                    mVideoPlayer!!.onVideoPause()
                }
            }
        }
    }


    /**
     * 特有数据展示
     */
    private fun initBottomLayout() {
        // Bottom-bar visibility is decided only here; later renderMomentInfo calls update its
        // contents, not its visibility.
        binding.llBottom.visibility = if (momentBean != null) View.VISIBLE else View.GONE
        renderMomentInfo()
        binding.llGreet.setOnDebouncedClickListener {
            momentBean?.apply {
                // An already-praised moment only shows a toast and sends no request.
                if (praised) {
                    R.string.preview_has_praised.string().toastShort()
                } else {
                    PreviewTrackUtils.clickPraise(contentType)
                    mLaunch {

                        httpFlow{
                            // On this branch praised is false, so the request always carries the
                            // not-yet-praised flag with the moment id.
                            AroHelper.Moment.momentProvider.praise(praised, id)
                        } next{
                            if (it.ok) {
                                // The flag is checked again when the response arrives, so a
                                // response landing after the moment was already marked praised
                                // does not add a second count.
                                if (!praised){
                                    momentBean?.let {
                                        it.praised = true
                                        it.praiseNum += 1
                                        // The updated bean, with praised true and the count raised
                                        // by one, is posted on momentPraiseEvent.
                                        EventHelper.momentPraiseEvent.postValue(it)
                                    }
                                    renderMomentInfo()
                                }
                            } else {
                                // On failure the message from the response is shown as a toast and
                                // local state is left unchanged.
                                it.msg.toastShort()
                            }
                        }
                    }
                }
            }
        }
        binding.llHeartBeat.setOnDebouncedClickListener {
            // Needs an owner; opens a single-chat conversation keyed by the owner's id.
            if (momentBean != null && momentBean!!.owner != null) {
                PreviewTrackUtils.clickPrivateChat(momentBean!!.contentType)
                AroHelper.Message.goHome(momentBean!!.owner!!.id, MOConversationType.SingleChat)
            }
        }
    }

    internal fun renderMomentInfo() {
        // Runs on the Main dispatcher because it changes views and is reached from event observers
        // and response callbacks.
        mLaunch(dispatcher = Dispatchers.Main) {
            if (momentBean != null) {
                binding.ivGreet.isSelected = momentBean!!.praised
                binding.tvGreetNum.isSelected = momentBean!!.praised
                binding.tvGreetNum.text = GoChatUtlis.cutQian(momentBean!!.praiseNum.toLong())
                if (momentBean!!.owner != null) {
                    binding.tvHeartBeat.text = com.obnetra.gochat.lib.common.R.string.common_private_chat.string()
                    // For the current user's own moment the private-chat button is hidden;
                    // otherwise it is shown and its selected state follows owner.liked.
                    if (momentBean!!.owner!!.id == UserInfoUtils.instance.userId) {
                        binding.llHeartBeat.gone()
                    } else {
                        binding.llHeartBeat.visible()
                        binding.llHeartBeat.isSelected = momentBean!!.owner!!.liked
                    }
                }
            }
        }
    }

    /**
     * No-op by default; long-presses pass isLongClick true, the top-right more button passes
     * false.
     */
    open fun showDialog(messageMedia: T, isLongClick: Boolean = false) {}

    override fun onResume() {
        super.onResume()
        // During an RTC call the player is not resumed and isPause stays true, so the video stays
        // paused until a later resume outside the call.
        if (ProHelper.call.isRtcCallIng()) {
            return
        }
        if (mVideoPlayer != null) {
            val player = mVideoPlayer!!.currentPlayer
            player?.onVideoResume()
        }
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        if (mVideoPlayer != null) {
            val player = mVideoPlayer!!.currentPlayer
            player?.onVideoPause()
        }
        isPause = true
    }

    override fun onBackPressed() {
        // Back and a completed downward swipe both end here, closing with the fade-in/fade-out
        // animation pair.
        finish()
        overridePendingTransition(
            com.obnetra.gochat.lib.common.R.anim.base_anim_fade_in,
            com.obnetra.gochat.lib.common.R.anim.base_anim_fade_out
        )
    }

    override fun onDestroy() {
        // The option list belongs to the shared GSYVideoManager instance, so the two options added
        // in initPlayer are taken out before the player is released.
        clearIjkOption()
        if (mVideoPlayer != null) {
            val player = mVideoPlayer!!.currentPlayer
            player?.release()
        }
        // Removed here as well in case onGlobalLayout never ran before the activity was destroyed.
        binding.viewpage.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (adapter != null) {
            adapter!!.onConfigurationChanged(newConfig)
        }
    }

    /**
     * Starts playback once after the pager's first layout pass, when its pages have been laid out;
     * removing the listener keeps later layouts from restarting playback.
     */
    override fun onGlobalLayout() {
        startPlay()
        binding.viewpage.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    private fun clearIjkOption() {
        val optionModelList = GSYVideoManager.instance().optionModelList
        // Matches by option name only, so entries with these names added by other code are removed
        // too.
        optionModelList?.removeAll { optionModel: VideoOptionModel? -> optionModel?.name == "seek-at-start" || optionModel?.name == "enable-accurate-seek" }
    }

    private fun initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).titleBarMarginTop(binding!!.cusActionBar).navigationBarColor(com.obnetra.lib_track.R.color.black)
        if (mImmersionBar != null) {
            mImmersionBar!!.init()
        }
    }

    private fun initPlayer() {
        // Applies the mute setting to whatever player manager already exists; the same volume is
        // applied again in onPrepared.
        GSYVideoManager.instance().curPlayerManager?.setVolume(if (isSilence) 0f else 1f, if (isSilence) 0f else 1f)
        var optionModelList = GSYVideoManager.instance().optionModelList
        // Reuses the manager's existing option list when it has entries; otherwise a new list is
        // created and assigned back below.
        if (optionModelList.isNullOrEmpty()) {
            optionModelList = ArrayList()
        }
        val enableModel = VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1)
        // A positive startProgress becomes the seek-at-start value, for example 15000 stays 15000;
        // zero or negative gives 0, and toInt keeps only the low 32 bits of values above
        // Int.MAX_VALUE.
        val seekModel = VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "seek-at-start", if (startProgress > 0) startProgress.toInt() else 0)
        optionModelList.add(enableModel)
        optionModelList.add(seekModel)
        GSYVideoManager.instance().optionModelList = optionModelList

        mVideoPlayer = MoGSYDetailVideoPlayer(this)
        mVideoPlayer?.let { player ->
            player.setIsTouchWiget(false)
            //关闭自动旋转
            player.setAutoFullWithSize(false)
            player.setShowFullAnimation(false)
            //音频焦点冲突时是否释放
            player.setReleaseWhenLossAudio(false)
            //循环
            player.isLooping = isNeedLooping
            // Serial play follows whether the manager is already playing at the moment the player
            // is created.
            player.setSerialPlay(GSYVideoManager.instance().isPlaying)
            player.setUiChangeListener { }
            // Long-pressing the thumbnail opens the dialog for the page shown at that moment, not
            // the page the player was created for.
            player.thumbImageViewLayout?.setOnLongClickListener {
                showDialog(datas[binding.viewpage.currentItem], true)
                true
            }
            player.setVideoAllCallBack(object : GSYSampleCallBack() {
                // Volume is set again on the manager current at prepare time, because the call in
                // initPlayer only reached the manager that existed then.
                override fun onPrepared(url: String?, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                    val currentPlayer = GSYVideoManager.instance().curPlayerManager
                    currentPlayer?.setVolume(
                        if (isSilence) 0f else 1f,
                        if (isSilence) 0f else 1f
                    )

                    // The display type is a GSYVideoType-wide setting and is reset to the default
                    // for every prepared video.
                    GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
                    mVideoPlayer?.hideAllWidgets()
                }
            })
        }
    }

    private fun initViewPager() {
        binding.viewpage.transitionName = TRANSIT_PIC
        adapter = getMediaAdapter(this, datas)
        binding.viewpage.adapter = adapter
        // The initial page is set before the page-change listener is added, so onPageSelected does
        // not fire for it and mCurPosition already matches.
        binding.viewpage.currentItem = mCurPosition
        // The adapter can trigger startPlay itself; onPageSelected does not start playback on the
        // new page.
        adapter?.setVideoPlayerListener { startPlay() }
        adapter?.setVideoLongClickListener { t1 ->
            showDialog(
                t1, true
            )
        }
        // Registers this activity so onGlobalLayout can start the first video once the pager is
        // laid out.
        binding.viewpage.viewTreeObserver.addOnGlobalLayoutListener(this)
        viewPagerAddListener()
        binding.cusActionBar.more?.setOnDebouncedClickListener { showDialog(datas[binding.viewpage.currentItem], false) }
    }

    private fun initGestureView() {
        binding.mnGestureView.setOnGestureListener(object : MNGestureView.OnCanSwipeListener {
            override fun canSwipe(): Boolean {
                // Decides whether a vertical swipe may begin; only picture pages can refuse.
                val primaryItem = adapter?.primaryItem
                var canSwipe = true
                if (primaryItem != null && primaryItem.id == R.id.cl_picture) {
                    val longImg = primaryItem.findViewById<View>(R.id.pic_long_img) as SubsamplingScaleImageView
                    //长图放大后不允许滑动退出
                    val scale = DecimalFormat("#.000").format(longImg.scale)
                    val minScale = DecimalFormat("#.000").format(longImg.minScale)
                    if (DecimalFormat("#.000").parse(scale)!!.toDouble() > DecimalFormat("#.000").parse(minScale)!!.toDouble()) {
                        canSwipe = false
                    }
                }
                return canSwipe
            }
        })
        binding.mnGestureView.setOnSwipeListener(object : MNGestureView.OnSwipeListener {
            override fun downSwipe() {
                onBackPressed()
            }

            override fun onSwiping(moveY: Float) {
                // Horizontal paging is disabled while dragging vertically and turned back on in
                // overSwipe.
                binding.viewpage.setCanScroll(false)
                //透明度的范围是1-0.3
                var alpha = 1 - moveY / 500
                alpha = if (alpha < 0.3) {
                    0.3f
                } else {
                    alpha
                }
                alpha = if (alpha > 1) {
                    1f
                } else {
                    alpha
                }
                isShow = false
                binding.rlBlackBg.alpha = alpha
                binding.llBottom.alpha = alpha
            }

            override fun overSwipe() {
                // An abandoned swipe restores paging, full opacity of background and bottom bar,
                // and isShow.
                binding.viewpage.setCanScroll(true)
                binding.rlBlackBg.alpha = 1f
                binding.llBottom.alpha = 1f
                isShow = true
            }
        })
    }

    /**
     * Set false in onResume and true in onPause.
     */
    private var isPause = false
    private var isPlay = false

    /**
     * 开始播放
     */
    protected open fun startPlay() {
        //判断activity是否已经被销毁，如果已经被销毁了就直接return
        if (isDestroyed()) {
            return
        }

        //判断是否在音视频通话中
        if (ProHelper.call.isRtcCallIng()) {
            Mloger.d("正在进行音视频通话，暂停播放视频")
            return
        }
        Mloger.d("--------------------播放视频")

        val primaryItem = adapter?.primaryItem
        //只处理视频
        if (primaryItem != null && primaryItem.id == R.id.fl_container) {
            if (mVideoPlayer != null) {
                primaryItem.findViewById<View>(R.id.fl_thum)?.gone()
                // A view can have only one parent, so the player is detached from the previous
                // page before being added to this one.
                val vp = mVideoPlayer!!.parent as? ViewGroup
                vp?.removeView(mVideoPlayer)
                (primaryItem as? FrameLayout)?.addView(mVideoPlayer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                val current = binding.viewpage.currentItem
                val t: T = datas[current]
                var textureView: ImageView? = null
                val media = t.media
                // A new ImageView is built on each call and loaded with the item's cover through
                // the application context, then becomes the player's thumbnail.
                textureView = ImageView(this)
                val textureViewLp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                textureView!!.layoutParams = textureViewLp
                // Image and video beans both provide imagePath, which is used as the cover.
                if (media is BeanGalleryImage) {
                    val beanGalleryImage: BeanGalleryImage = media
                    GlideApp.with(binding.root.context.applicationContext).load(beanGalleryImage.imagePath).into((textureView)!!)
                } else if (media is BeanGalleryVideo) {
                    val beanGalleryVideo: BeanGalleryVideo = media
                    GlideApp.with(binding.root.context.applicationContext).load(beanGalleryVideo.imagePath).into((textureView)!!)
                }
                mVideoPlayer?.setThumbImageView(textureView)
                download(t, primaryItem)
            }
        }
    }

    /**
     * 下载视频
     *
     * @param imBeanMessageMedia
     */
    protected open fun download(imBeanMessageMedia: T, view: View? = null, isRetry: Boolean = false) {
        val media = imBeanMessageMedia.media

        //判断是否为视频
        if (media is BeanGalleryVideo) {
            val beanGalleryVideo = media
            // Network URLs go through DownClient first; any other path is treated as already local
            // and played directly.
            if (URLUtil.isNetworkUrl(beanGalleryVideo.videoPath)) {
                DownClient.instance.downVideo(beanGalleryVideo.videoPath!!) {
                    // Download callbacks switch to the UI thread, hide the start icon, show
                    // loading and then pass the downloaded path to play.
                    onSuss { path ->
                        runOnUiThread {
                            if (mVideoPlayer != null) {
                                if (mVideoPlayer!!.ivStart != null) {
                                    mVideoPlayer!!.ivStart?.gone()
                                }
                            }
                            if (mVideoPlayer != null) {
                                if (mVideoPlayer!!.loading != null) {
                                    mVideoPlayer!!.loading?.visible()
                                }
                            }
                            play(imBeanMessageMedia, view, path)

                        }
                    }
                    onError { code ->
                        runOnUiThread {
                            when (code) {
                                // Only error code 101 is handled, by posting the video path on
                                // videoPreviewErrorEvent; other codes are ignored.
                                101 -> {
                                    EventHelper.videoPreviewErrorEvent.postValue(beanGalleryVideo.videoPath)
                                }
                            }
                        }
                    }
                    // While loading, shows the same start-hidden, loading-visible state as on
                    // success.
                    onLoading {
                        runOnUiThread {
                            if (mVideoPlayer != null && mVideoPlayer!!.ivStart != null) {
                                mVideoPlayer!!.ivStart?.gone()
                            }
                            if (mVideoPlayer != null && mVideoPlayer!!.loading != null) {
                                mVideoPlayer!!.loading?.visible()
                            }
                        }
                    }
                }
            } else {
                play(imBeanMessageMedia, view, beanGalleryVideo.videoPath)
            }
        }
    }

    protected open fun play(imBeanMessageMedia: T, view: View? = null, path: String?) {
        // Stale results are dropped: no path, a destroyed activity, a player already detached by
        // onPageSelected, or an item that is no longer the current page.
        if (path == null) {
            return
        }
        if (isDestroyed) {
            return
        }
        if (mVideoPlayer?.parent == null) {
            return
        }
        // Compared with equals, so an equal item on the current page also passes.
        if (imBeanMessageMedia != datas[binding.viewpage.currentItem]) {
            return
        }


        //隐藏视频的模糊图
        if (view != null) {
            // The page's blur image is hidden only when the page view was passed in.
            view.findViewById<View>(R.id.iv_blur)?.gone()
        }
        mVideoPlayer?.setUp(path, true, "")
        mVideoPlayer?.startPlayLogic()
    }


    /**
     * 滑动监听
     */
    protected open fun viewPagerAddListener() {
        binding.viewpage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // During a scroll position is the left-hand page, so the name follows that index.
                binding.viewpage.transitionName = "img$position"
            }

            override fun onPageSelected(position: Int) {
                Mloger.e("----------------------------onPageSelected----position==$position")
                Mloger.d("详情页选择的图片地址（$position） : ${if (position < datas.size) datas[position].media else "data empty"}")
                // Only a real page change stops playback; a repeated selection of the same page
                // keeps the player in place.
                if (position != mCurPosition) {
                    //滑动的时候停止当前正在播放的视频
                    if (datas.size > position) {
                        val parent = mVideoPlayer?.parent

                        if (parent != null) {
                            // The player was added to a FrameLayout by startPlay, so its parent is
                            // cast back; the thumbnail is shown again, the player removed and
                            // every video released.
                            val layout = parent as FrameLayout
                            layout.findViewById<View>(R.id.fl_thum).visible()
                            if (mVideoPlayer != null) {
                                layout.removeView(mVideoPlayer)
                            }
                            GSYVideoManager.releaseAllVideos()
                        }
                    }
                }
                // Stored even when unchanged, so the next selection compares against the page
                // actually shown.
                mCurPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * 图片点击
     */
    protected open fun onImageClickListener() {}
}
