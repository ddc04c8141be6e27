/*
 * Forwards video call screen actions to the shared call object and emits the local and remote
 * video on/off states as view states for the screen to observe.
 */
package com.obnetra.module.rtcui.viewmodels

import android.widget.FrameLayout

class VideoViewModel : BaseRtcViewModel() {

    fun init(fltVideo: FrameLayout, minVideo: FrameLayout) {
        super.init()
        mRtcChat?.setFullScreenVideoContainer(fltVideo, minVideo)
    }


    fun removeView() {
        mRtcChat?.removeView()
    }

    fun switchVideo() {
        mRtcChat?.switchVideo()
    }

    fun enableVideo() {
        // The inverted current state is the single value sent to both the call and the view state.
        val newState = !isSelfVideoEnable()
        mRtcChat?.enableSelfVideo(newState)
        launch {
            viewState.emit(BaseRtcViewState.SelfVideoEnable(newState))
        }
    }


    //视频通话重写
    override fun onFromVideoEnabled(enabled: Boolean) {
        super.onFromVideoEnabled(enabled)
        launch {
            viewState.emit(
                BaseRtcViewState.FromVideoEnable(enabled)
            )
        }
    }

}
