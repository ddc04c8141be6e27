/*
 * Extends the GSY standard player with a custom layout and an extra centre start overlay
 * (ivStart). The player refuses to start while an RTC call is active. It also has a serial-play
 * mode, in which startPrepare and startAfterPrepared skip the base media preparation and go
 * straight to the playing UI. Every show or hide of the controls is reported to an optional
 * Boolean listener. The thumbnail is kept visible until a video surface appears, because
 * setViewShowState blocks any attempt to hide it.
 */
package com.obnetra.gochat.lib.common.player

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.tencent.mars.xlog.Mloger
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import moe.codeest.enviews.ENDownloadView

class MoGSYDetailVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? =null
) : StandardGSYVideoPlayer(context, attrs)
{


    /**
     * The overlay is hidden when playback starts or the start image updates. It is shown again on
     * completion, on the complete screen, and when a call blocks playback.
     */
    var ivStart: ImageView? = null
        private set

    init {
        // This lookup depends on the superclass constructor having already inflated the layout
        // from getLayoutId.
        ivStart=findViewById(R.id.iv_start)
        ivStart?.setOnClickListener {
            startPlayLogic()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_mo_media_detail
    }

    /**
     * Each call hides the overlay first. The pause icon appears only while playing; every other
     * state, including error, shows the play icon.
     */
    override fun updateStartImage() {
        ivStart?.gone()
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> imageView.setImageResource(R.drawable.icon_common_pause)
                CURRENT_STATE_ERROR -> imageView.setImageResource(R.drawable.icon_common_play)
                else -> imageView.setImageResource(R.drawable.icon_common_play)
            }

        }
    }

    /**
     * Reads always return mRotate, not the backing field. Writes reach mRotate only while
     * isSerialPlay is true.
     */
    var publicRotate=0
        get() = mRotate
        set(value) {
            if(isSerialPlay){
                mRotate=value
            }
            field = value
        }

    /**
     * The progress listener gets the raw secProgress, and only in the playing state. The on-screen
     * bars are skipped entirely during a seek touch or when any time or progress view is missing.
     */
    override fun setProgressAndTime(
        progress: Int,
        secProgress: Int,
        currentTime: Int,
        totalTime: Int,
        forceChange: Boolean
    ) {

        var mProgress = secProgress
        if (mGSYVideoProgressListener != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mGSYVideoProgressListener.onProgress(
                progress,
                mProgress,
                currentTime,
                totalTime
            )
        }
        if (mProgressBar == null || mTotalTimeTextView == null || mCurrentTimeTextView == null) {
            return
        }

        if (mHadSeekTouch) {
            return
        }

        if (!mTouchingProgressBar) {
            // A progress of 0 is ignored unless forceChange is set, so a stray zero does not reset
            // the bar.
            if (progress != 0 || forceChange) mProgressBar!!.setProgress(progress)
        }

        // A positive buffered percentage replaces secProgress. Values above 94 snap to 100, so 95
        // becomes 100 while 94 stays 94.
        if (getGSYVideoManager().bufferedPercentage > 0) {
            mProgress = getGSYVideoManager().bufferedPercentage
        }
        if (mProgress > 94) mProgress = 100

        setSecondaryProgress(mProgress)

        // Total time uses the local mm:ss formatter. Current time is written only when positive,
        // so at 0 the previous text stays.
        mTotalTimeTextView!!.text = stringForTime(totalTime)
        if(currentTime>0){
            mCurrentTimeTextView!!.text =
                CommonUtil.stringForTime(currentTime)
        }

        if (mBottomProgressBar != null) {
            if (progress != 0 || forceChange) {
                mBottomProgressBar.setProgress(progress)
            }
            setSecondaryProgress(mProgress)

        }
    }


    /**
     * UTC stops the local offset from shifting a duration. mm:ss wraps past an hour, so 3,725,000
     * ms shows as 02:05.
     */
    private val formatDate = SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    /**
     * startPlayLogic clears this flag, so any normal start leaves serial mode.
     */
    var isSerialPlay=false

    /** Same as assigning [isSerialPlay]; the call form used by the preview screens. */
    @JvmName("changeSerialPlay")
    fun setSerialPlay(serialPlay: Boolean) {
        isSerialPlay = serialPlay
    }

    fun getFormatDate(): SimpleDateFormat {
        return formatDate
    }

    private fun stringForTime(timeMs: Int): String? {
        var time = "00:00"
        // Only values from 1 ms up to just under one day are formatted. Zero, negatives and larger
        // values give 00:00.
        if (timeMs in 1..86399999) {
            val totalSeconds = timeMs
            time = TimeUtils.millis2String(totalSeconds.toLong(), formatDate)
        }
        return time
    }

    /**
     * updateStartImage hides the overlay, so it must be shown again after that call for the
     * overlay to stay visible on completion.
     */
    override fun changeUiToCompleteShow() {
        Debuger.printfLog("changeUiToCompleteShow")
        setViewShowState(mTopContainer, VISIBLE)
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mStartButton, VISIBLE)
        setViewShowState(this.mLoadingProgressBar, INVISIBLE)
        setViewShowState(mThumbImageViewLayout, VISIBLE)

        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(
            mLockScreen,
            if (mIfCurrentIsFullscreen && mNeedLockFull) VISIBLE else GONE
        )
        if (this.mLoadingProgressBar is ENDownloadView) {
            (this.mLoadingProgressBar as ENDownloadView).reset()
        }
        updateStartImage()

        ivStart?.visible()

    }

    /**
     * Both the playing and preparing states clear the controls and start the auto-hide timer.
     * Preparing also shows the loading view, and all other states use the base handling.
     */
    override fun resolveUIState(state: Int) {
        Mloger.d("statestatestatestate  $state")
        when (state) {
            CURRENT_STATE_PLAYING -> {
                changeUiToPlayingClear()
                startDismissControlViewTimer()
                ivStart?.gone()

            }
            CURRENT_STATE_PREPAREING -> {
                changeUiToPlayingClear()
                setViewShowState(this.mLoadingProgressBar, View.VISIBLE)
                startDismissControlViewTimer()
            }
            else -> super.resolveUIState(state)
        }
    }


    /**
     * The UI listener receives false whenever the controls are hidden or cleared, and true only
     * from the playing-show and pause-show overrides.
     */
    override fun hideAllWidget() {
        super.hideAllWidget()
        if(mUiChangeListener!=null){
            mUiChangeListener?.invoke(false)
        }
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        if(mUiChangeListener!=null){
            mUiChangeListener?.invoke(true)
        }
    }

    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear()
        if(mUiChangeListener!=null){
            mUiChangeListener?.invoke(false)
        }
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        if(mUiChangeListener!=null){
            mUiChangeListener?.invoke(true)
        }
    }

    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()
        if(mUiChangeListener!=null){
            mUiChangeListener?.invoke(false)
        }
    }
    override fun changeUiToNormal() {
        super.changeUiToNormal()
        if(mUiChangeListener!=null){
            mUiChangeListener?.invoke(false)
        }
    }



    override fun onCompletion() {
        super.onCompletion()
        ivStart?.visible()
    }

    /**
     * The empty body replaces the base double-tap action, so a double tap does nothing.
     */
    override fun touchDoubleUp() {

    }

    /**
     * A surface update means a frame is available, so the thumbnail is hidden directly here,
     * bypassing the filter in setViewShowState.
     */
    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            mThumbImageViewLayout.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * The thumbnail can only be made visible through this method; hiding it happens solely through
     * the surface callbacks.
     */
    override fun setViewShowState(view: View?, visibility: Int) {
        if (view === mThumbImageViewLayout && visibility != View.VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }

    override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        // For render types other than TEXTURE, surface availability alone is enough to hide the
        // thumbnail.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE
            && mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE
        ) {
            mThumbImageViewLayout.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * In serial mode, the previous listener is told it completed and this player becomes the
     * manager's listener. Transient audio focus is requested and the screen is kept on, then the
     * player moves to the preparing state and calls onPrepared itself.
     */
    override fun startPrepare() {
        if(isSerialPlay){
            if (getGSYVideoManager().listener() != null) {
                getGSYVideoManager().listener().onCompletion()
            }
            if (mVideoAllCallBack != null) {
                Debuger.printfLog("onStartPrepared")
                mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this)
            }
            getGSYVideoManager().setListener(this)
            getGSYVideoManager().setPlayTag(mPlayTag)
            getGSYVideoManager().setPlayPosition(mPlayPosition)
            mAudioManager.requestAudioFocus(
                onAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
            try {
                if (mContext is Activity) {
                    (mContext as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mBackUpPlayingBufferState = -1
            setStateAndUi(CURRENT_STATE_PREPAREING)
            // Serial play skips the media preparation and continues straight away
            onPrepared()

        }else{
            super.startPrepare()
        }


    }



    /**
     * In serial mode, prepareVideo runs only if nothing was prepared yet. The player then enters
     * the playing state, attaches the texture view and starts network-state listening without the
     * base implementation.
     */
    override fun startAfterPrepared() {
        if(isSerialPlay){
            if (!mHadPrepared) {
                prepareVideo()
            }

            try {
                setStateAndUi(CURRENT_STATE_PLAYING)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            addTextureView()
            createNetWorkState()
            listenerNetWorkState()
            mHadPlay = true
            if (mTextureView != null) mTextureView.onResume()
        }else{
            super.startAfterPrepared()
        }

    }

    /**
     * While a call is active, a tap on the start view is swallowed and the overlay is shown so the
     * user can retry later. All other clicks pass to the base class.
     */
    override fun onClick(v: View?) {

        if(v!=null&&v.id==R.id.start){
            if (ProHelper.call.isRtcCallIng()) {

                Mloger.d("正在进行音视频通话，暂停播放视频")
                ivStart?.visible()
                return
            }
        }

       super.onClick(v)
    }

    /**
     * Also used by the overlay's click handler. Clearing isSerialPlay before super.startPlayLogic
     * makes startPrepare and startAfterPrepared take the base path.
     */
    override fun startPlayLogic() {
        Mloger.d("--------------------播放视频")
        if (ProHelper.call.isRtcCallIng()) {

            Mloger.d("正在进行音视频通话，暂停播放视频")
            ivStart?.visible()
            return
        }
        isSerialPlay=false
        ivStart?.gone()
        super.startPlayLogic()
    }



    val loading: View get() {
        return mLoadingProgressBar
    }


    /**
     * This listener is null by default, so every hook skips notification until setUiChangeListener
     * assigns one.
     */
    private var mUiChangeListener:((Boolean)->Unit)?=null


    fun setUiChangeListener(uiChangeListener:((Boolean)->Unit)?){
        this.mUiChangeListener=uiChangeListener
    }


    /**
     * Calls the overridden hideAllWidget, so the listener also receives false.
     */
    fun hideAllWidgets(){
        hideAllWidget()
    }

    val container: ViewGroup get() {
        return mTextureViewContainer
    }
}
