// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the app's callers: a player view over the shared
// GSYVideoManager. The layout (getLayoutId) is inflated into the view and its parts are found by the id names "start",
// "loading", "thumb", "progress", "bottom_progressbar", "current", "total", "layout_top", "layout_bottom",
// "lock_screen" and "surface_container" in the app's resources; any that are missing are left null.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public class StandardGSYVideoPlayer extends FrameLayout
        implements View.OnClickListener, GSYMediaPlayerListener, GSYRenderView.SurfaceListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    /**
     * Never entered here, because no buffering info is passed on from the player. The library
     * switches to this state when its engine reports that buffering started.
     */
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final int DISMISS_CONTROL_MS = 2500;
    private static final int PROGRESS_TICK_MS = 300;

    protected Context mContext;
    protected AudioManager mAudioManager;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected int mBackUpPlayingBufferState = -1;
    protected int mRotate = 0;
    protected int mPlayPosition = -22;
    protected String mPlayTag = "";
    protected String mOriginUrl;
    protected String mTitle;
    protected boolean mHadPrepared;
    protected boolean mHadPlay;
    protected boolean mHadSeekTouch;
    protected boolean mTouchingProgressBar;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mNeedLockFull;
    protected boolean mLooping;
    protected boolean mIsTouchWiget = true;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected boolean mReleaseWhenLossAudio = true;

    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ImageView mLockScreen;
    protected ViewGroup mTextureViewContainer;
    protected GSYRenderView mTextureView;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS && mReleaseWhenLossAudio) {
            releaseVideos();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            onVideoPause();
        }
    };

    /**
     * Only hides the controls. Nothing here brings them back on a tap, so they show again only at
     * the next state change. In the library, a tap on the video toggles them.
     */
    private final Runnable dismissControl = this::hideAllWidget;
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PAUSE) return;
            GSYVideoManager m = getGSYVideoManager();
            int position = m.getCurrentPosition();
            int duration = m.getDuration();
            int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
            setProgressAndTime(progress, m.getBufferedPercentage(), position, duration, false);
            if (mCurrentState == CURRENT_STATE_PLAYING) postDelayed(this, PROGRESS_TICK_MS);
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        int layout = getLayoutId();
        if (layout != 0) LayoutInflater.from(context).inflate(layout, this);
        mStartButton = find("start");
        mLoadingProgressBar = find("loading");
        View thumb = find("thumb");
        mThumbImageViewLayout = thumb instanceof ViewGroup ? (ViewGroup) thumb : null;
        View progress = find("progress");
        mProgressBar = progress instanceof SeekBar ? (SeekBar) progress : null;
        View bottomProgress = find("bottom_progressbar");
        mBottomProgressBar = bottomProgress instanceof ProgressBar ? (ProgressBar) bottomProgress : null;
        View current = find("current");
        mCurrentTimeTextView = current instanceof TextView ? (TextView) current : null;
        View total = find("total");
        mTotalTimeTextView = total instanceof TextView ? (TextView) total : null;
        View top = find("layout_top");
        mTopContainer = top instanceof ViewGroup ? (ViewGroup) top : null;
        View bottom = find("layout_bottom");
        mBottomContainer = bottom instanceof ViewGroup ? (ViewGroup) bottom : null;
        View lock = find("lock_screen");
        mLockScreen = lock instanceof ImageView ? (ImageView) lock : null;
        View surface = find("surface_container");
        mTextureViewContainer = surface instanceof ViewGroup ? (ViewGroup) surface : this;
        if (mStartButton != null) mStartButton.setOnClickListener(this);
        if (mThumbImageViewLayout != null) mThumbImageViewLayout.setOnClickListener(this);
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    mTouchingProgressBar = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Only clears the flag; the player is not moved. The library seeks to the
                    // chosen position when the drag ends.
                    mTouchingProgressBar = false;
                }
            });
        }
    }

    private View find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    /** The layout inflated into this view; 0 for none. */
    public int getLayoutId() {
        // Returns 0, so nothing is inflated and every part stays null unless a subclass overrides
        // this. The library's player returns its standard layout.
        return 0;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /**
     * Always this player, as no full-screen or small-window copy is ever made here. The library
     * returns that copy while one is shown.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public ViewGroup getThumbImageViewLayout() {
        return mThumbImageViewLayout;
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout == null) return;
        mThumbImageViewLayout.removeAllViews();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        mThumbImageView = view;
        mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /**
     * Only stored: this stub handles no swipe gestures for seek, volume or brightness, which the
     * library turns on with this flag.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /**
     * Only stored, like the full-screen animation flag: this stub never enters full screen.
     */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public boolean isAutoFullWithSize() {
        return mAutoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public boolean isReleaseWhenLossAudio() {
        return mReleaseWhenLossAudio;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** Sets the URL (and title) to play; cacheWithPlay is kept for the caller's sake, nothing is cached. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mOriginUrl = url;
        mTitle = title;
        mHadPrepared = false;
        mHadPlay = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    // ---- playback ----

    public void startPlayLogic() {
        prepareVideo();
        startDismissControlViewTimer();
    }

    protected void prepareVideo() {
        startPrepare();
    }

    protected void startPrepare() {
        GSYVideoManager m = getGSYVideoManager();
        if (m.listener() != null && m.listener() != this) m.listener().onCompletion();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        mHadPrepared = false;
        m.prepare(mOriginUrl, mLooping);
        m.setListener(this);
        m.setPlayTag(mPlayTag);
        m.setPlayPosition(mPlayPosition);
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        mBackUpPlayingBufferState = -1;
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        mHadPrepared = true;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        startAfterPrepared();
    }

    protected void startAfterPrepared() {
        if (!mHadPrepared) prepareVideo();
        getGSYVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        addTextureView();
        createNetWorkState();
        listenerNetWorkState();
        mHadPlay = true;
        if (mTextureView != null) mTextureView.onResume();
    }

    protected void addTextureView() {
        if (mTextureView != null && mTextureView.getShowView().getParent() != null) return;
        mTextureView = new GSYRenderView(getContext(), this);
        mTextureViewContainer.addView(mTextureView.getShowView(), 0,
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Network watching is not done on the host. */
    protected void createNetWorkState() {
    }

    protected void listenerNetWorkState() {
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            getGSYVideoManager().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        if (getGSYVideoManager().listener() == this) getGSYVideoManager().releaseMediaPlayer();
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    private void releaseVideos() {
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (mTextureView != null) mTextureViewContainer.removeView(mTextureView.getShowView());
        mTextureView = null;
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        setSecondaryProgress(percent);
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        getGSYVideoManager().setDisplay(surface);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
    }

    @Override
    public void onSurfaceDestroyed(Surface surface) {
        getGSYVideoManager().setDisplay(null);
    }

    // ---- UI ----

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                onVideoPause();
            } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                if (mVideoAllCallBack != null) mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                onVideoResume();
            } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
                if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
                startPlayLogic();
            }
        } else if (v == mThumbImageViewLayout && mCurrentState == CURRENT_STATE_NORMAL) {
            startPlayLogic();
        }
    }

    /** A double tap pauses or resumes. */
    protected void touchDoubleUp() {
        // Nothing in this stub calls this, since it detects no taps; the library calls it from its
        // gesture detector.
        if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
        else if (mCurrentState == CURRENT_STATE_PAUSE) onVideoResume();
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        removeCallbacks(progressTick);
        if (state == CURRENT_STATE_PLAYING) post(progressTick);
        resolveUIState(state);
    }

    protected void resolveUIState(int state) {
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            default:
                break;
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    private void showControls(int top, int bottom, int start, int loading, int thumb, int bottomProgress) {
        setViewShowState(mTopContainer, top);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mBottomProgressBar, bottomProgress);
        // Always hidden, since there is no full screen here. The library shows the lock only in
        // full screen with locking on.
        setViewShowState(mLockScreen, GONE);
        updateStartImage();
    }

    protected void changeUiToNormal() {
        showControls(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    protected void changeUiToPreparingShow() {
        showControls(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToPlayingShow() {
        showControls(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToPlayingClear() {
        showControls(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE);
    }

    protected void changeUiToPauseShow() {
        showControls(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToPauseClear() {
        showControls(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE);
    }

    protected void changeUiToError() {
        showControls(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToCompleteShow() {
        showControls(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    protected void hideAllWidget() {
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    /** The start button's look for the current state; the app's layout decides it. */
    protected void updateStartImage() {
    }

    protected void startDismissControlViewTimer() {
        removeCallbacks(dismissControl);
        postDelayed(dismissControl, DISMISS_CONTROL_MS);
    }

    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        // No setter exists here, so this listener stays null unless a subclass sets the field. The
        // library offers setGSYVideoProgressListener.
        if (mGSYVideoProgressListener != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, currentTime, totalTime);
        }
        if (mProgressBar == null || mTotalTimeTextView == null || mCurrentTimeTextView == null || mHadSeekTouch) return;
        if (!mTouchingProgressBar && (progress != 0 || forceChange)) mProgressBar.setProgress(progress);
        setSecondaryProgress(secProgress);
        mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
        if (currentTime > 0) mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
        if (mBottomProgressBar != null && (progress != 0 || forceChange)) mBottomProgressBar.setProgress(progress);
    }

    protected void setSecondaryProgress(int secProgress) {
        if (mProgressBar != null && secProgress != 0) mProgressBar.setSecondaryProgress(secProgress);
        if (mBottomProgressBar != null && secProgress != 0) mBottomProgressBar.setSecondaryProgress(secProgress);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(progressTick);
        removeCallbacks(dismissControl);
    }
}
