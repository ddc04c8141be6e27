/*
 * Shows a full-screen transparent dialog while the user holds a finger down to record a voice
 * message inside MessageActivity. Touch events come from the activity's touch listeners: first
 * onPreStartListener, which only dismisses if the finger lifts early, then the fragment itself
 * once the first frame is drawn. Moving the finger above the tips text switches recordState to
 * cancel mode. A finger lift, reaching MAX_RECORD_TIME, a true callStatusEvent or onStop all end
 * the recording through recordAutoStop. That method either deletes the file, just dismisses, or
 * hands the file and duration to the visible ChatFragment.
 */
package com.obnetra.gochat.module.message.ui.chat.media

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.obnetra.audio.audio_player.AudioMgr
import com.obnetra.audio.audio_record.CommonRecorder
import com.obnetra.audio.audio_record.IRecorder
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.FragmentPressVoiceRecordBinding
import com.obnetra.gochat.module.message.ui.MessageActivity
import com.obnetra.gochat.module.message.ui.chat.ChatFragment
import com.tencent.mars.xlog.Mloger
import java.lang.ref.WeakReference

class PressVoiceRecordFragment : DialogFragment(), CommonRecorder, View.OnTouchListener {

    /**
     * Default state with value 0; recordState is only ever set to this or to STATE_MOVE_TO_CANCEL
     * (1).
     */
    var STATE_RECORDING = 0
        private set
    val STATE_MOVE_TO_CANCEL = 1
    override var mRecorder: IRecorder? = null
    override var mWeakActivity: WeakReference<Activity>? = null
    override var recordedTime: Long = 0
    /**
     * Set from the recorder's filePath only when a recording is about to be sent.
     */
    override var audioFilePath: String? = ""

    /**
     * Changed by ACTION_MOVE and by the call status observer; recordAutoStop reads it to choose
     * between discarding and sending.
     */
    private var recordState/*现在的录制状态*/ = STATE_RECORDING

    /**
     * True from animPressStart until the finger lifts or recordAutoStop runs; onStop uses it to
     * finish a recording that is still held.
     */
    private var isTouched: Boolean = false
    /**
     * Remembers a dismiss request so onStart can repeat it if the dialog could not be dismissed at
     * that moment.
     */
    private var isDismissed: Boolean = false

    private lateinit var binding: FragmentPressVoiceRecordBinding

    /**
     * Compared with the seconds passed to call, so at 60 the recording stops as out-of-time.
     */
    val MAX_RECORD_TIME: Int
        get() = 60

    override fun init(activity: Activity) {
        super.init(activity)
    }

    override fun progress(time: Long) {
        super.progress(time)
    }

    override fun startError() {

    }


    override fun startRecord() {
        super.startRecord()
    }

    override fun stopRecording(activity: Activity, force: Boolean, last: Boolean): Boolean {
        return super.stopRecording(activity, force, last)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered as soon as the fragment attaches, so a lift that happens before the first
        // frame is still caught.
        addPreStartListener(context)
    }

    //触发开始的触摸事件 该监听 如果 在触发了开始录制 或 停止录制之后则会被 移除
    private val onPreStartListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_CANCEL,MotionEvent.ACTION_UP -> {
                    removePreStartListener()
                    dismissRec()
                }
                else -> {}
            }
            // Consumes every event; only ACTION_UP and ACTION_CANCEL act.
            return true
        }
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Transparent background, no dimming and -1 (MATCH_PARENT) in both directions make the
        // dialog cover the screen without darkening the chat behind it.
        dialog?.run {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDimAmount(0f)
            window?.setLayout(-1, -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPressVoiceRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vPressLayer.apply {
            isEnabled = false
            isClickable = false
            // One-shot listener: recording starts on the first pre-draw, and the listener removes
            // itself so it runs only once; returning true lets the frame draw.
            viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    animPressStart()
                    binding.vPressLayer.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        }
        binding.qivAvatar.loadImage(UserInfoUtils.getInstance().avatar)


        // A true value forces cancel state and stops with isOutTime false, so recordAutoStop
        // deletes the file instead of sending it unless stopRecording already returned true.
        EventHelper.callStatusEvent.observe(this) {
            if (it) {
                Mloger.D("==================来电通话")
                recordState = STATE_MOVE_TO_CANCEL
                recordAutoStop(false)
            }
        }
    }

    /**
     * Receives elapsed seconds and refreshes tips and duration. recordState holds only the two
     * values checked below, so the refresh runs on every call.
     */
    override fun call(seconds: Long) {
        recordedTime = seconds
        Mloger.D("===================$seconds    $recordState")
        if (recordState == STATE_RECORDING || recordState == STATE_MOVE_TO_CANCEL) {
            viewStartRecord()
        }
        // Out-of-time stops send the recording even when the finger is in the cancel area.
        if (seconds >= MAX_RECORD_TIME) {
            recordAutoStop(true)
        }
    }

    override fun onStart() {
        super.onStart()
        if (isDismissed) {
            dismissRec()
        }
    }

    /**
     * If the finger is still down when the fragment stops, the state is reset to recording and
     * stopped as out-of-time, so the audio recorded so far is sent rather than discarded.
     */
    override fun onStop() {
        super.onStop()
        if (isTouched) {
            isTouched = false
            recordState = STATE_RECORDING
            recordAutoStop(true)
        }
    }

    /**
     * dismiss() is skipped after the state has been saved, because a DialogFragment cannot be
     * dismissed then without an IllegalStateException; isDismissed lets onStart retry.
     */
    private fun dismissRec() {
        if (!isStateSaved) {
            dismiss()
        }
        isDismissed = true
    }


    /**
     * If MessageActivity reports the finger already up, the press ended before attach and the
     * dialog closes at once; otherwise the lift is awaited. Other contexts are ignored.
     */
    private fun addPreStartListener(context: Context?) {
        if (context == null) return
        when (context) {
            is MessageActivity -> {
                if (context.isFingerActionUp) {
                    dismissRec()
                } else {
                    context.addTouchListener(onPreStartListener)
                }
            }
        }

    }

    private fun removePreStartListener() {
        activity ?: return
        when (activity) {
            is MessageActivity -> {
                (activity as MessageActivity).removeTouchListener(onPreStartListener)
            }
        }
    }

    /**
     * Swaps the pre-start listener for this fragment as the activity's touch listener, prepares
     * the recorder and shows the initial tips.
     */
    private fun animPressStart() {
        val activity = requireActivity()
        when (activity) {
            is MessageActivity -> {
                removePreStartListener()
                initRecorder()
                this.isTouched = true
                activity.addTouchListener(this)
                viewStartRecord()
            }
        }
    }

    private fun viewStartRecord() {
        if (recordState == STATE_MOVE_TO_CANCEL) {
            binding.tvRecordTips.text = string(R.string.message_finger_loose_cancel_send)
            binding.tvRecordTips.setTextColor(
                color(
                    com.obnetra.gochat.lib.common.R.color.theme_text_Pure_color
                )
            )
        } else {
            binding.tvRecordTips.text = string(R.string.message_finger_slide_cancel_send)
            binding.tvRecordTips.setTextColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff))
        }
        // Seconds are converted to milliseconds for timeParse, e.g. recordedTime 5 gives 5000.
        binding.tvDuration.text = MTimeUtils.timeParse(this.recordedTime * 1000)
    }

    private fun initRecorder() {
        // Audio focus is requested before the recorder is initialised through CommonRecorder.init.
        AudioMgr.getInstance(Utils.getApp()).requestAudioFocus()
        init(requireActivity())
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            //永远不会有这个事件 已经被 消费了
            MotionEvent.ACTION_DOWN -> {
                Mloger.d("录音手指落下不会有这个事件 已经被消费")
            }
            MotionEvent.ACTION_MOVE -> {
                val rawY = event.rawY
                val tvRecordTips = Rect()
                // finger above the tips text (offset by the status bar) means "release to cancel"
                if (binding.tvRecordTips.getGlobalVisibleRect(tvRecordTips)) {
                    // Example: with the tips bottom at 400 and a 60 px status bar, any rawY below
                    // 460 enters cancel mode, and 460 or more returns to recording.
                    if (rawY < tvRecordTips.bottom + BarUtils.getStatusBarHeight()) {
                        binding.tvRecordTips.text =
                            string(R.string.message_finger_loose_cancel_send)
                        binding.tvRecordTips.setTextColor(
                            color(
                                com.obnetra.gochat.lib.common.R.color.theme_text_Pure_color
                            )
                        )
                        recordState = STATE_MOVE_TO_CANCEL
                    } else {
                        binding.tvRecordTips.text =
                            string(R.string.message_finger_slide_cancel_send)
                        binding.tvRecordTips.setTextColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff))
                        recordState = STATE_RECORDING
                    }
                }
            }
            // A normal lift ends with isOutTime false, so cancel state leads to deleting the file.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                Mloger.e("录音手指抬起")
                isTouched = false
                recordAutoStop(false)
            }
            else -> {}
        }
        return true
    }

    /**
     * Detaches this fragment from the activity's touch listeners first, so no further touch events
     * reach a stopped recording.
     */
    private fun recordAutoStop(isOutTime: Boolean) {
        activity?.run {
            when (this) {
                is MessageActivity -> {
                    removeTouchListener(this@PressVoiceRecordFragment)
                    isTouched = false
                }
            }
        }
        val stopRecording = stopRecording(activity!!)
        Mloger.e("----------stopRecording==>$stopRecording")
        // A true result from stopRecording only closes the dialog, without deleting or sending
        // anything.
        if (stopRecording) {
            dismissRec()
        } else {
            // Cancel state discards the file only for user-driven stops; out-of-time stops in
            // cancel state still go to recordStop.
            if (recordState == STATE_MOVE_TO_CANCEL && !isOutTime) {
                deleteFileAndDismiss()
            } else {
                recordStop(recordState, isOutTime)
            }
        }
    }

    /**
     * The file is located through the recorder's filePath before the dialog closes.
     */
    private fun deleteFileAndDismiss() {
        Mloger.d("File: " + mRecorder?.filePath)
        //删除文件
        FileUtils.delete(mRecorder?.filePath)
        dismissRec()
    }

    /**
     * A negative timeInterval closes the dialog silently. A value below 1, or a missing recorder,
     * counts as 0 and shows the too-short toast, e.g. timeInterval 0. From 1 upward the interval
     * becomes recordedTime and the file is sent.
     */
    private fun recordStop(recordState: Int, isOutTime: Boolean) {
        if (mRecorder != null && mRecorder!!.timeInterval < 0L) {
            dismissRec()
            return
        }
        if ((mRecorder?.timeInterval ?: 0L) < 1L) {
            toast(string(R.string.message_record_duration_too_short))
            dismissRec()
        } else {
            this.recordedTime = mRecorder?.timeInterval ?: 0
            mRecorder?.filePath?.let {
                audioFilePath = it
                onlySendVoice()
            }
        }
    }

    /**
     * Dismisses first, then looks through the nav host's child fragments for a visible
     * ChatFragment. The voice goes to the first one found, with an empty third argument. A null
     * filePath returns without sending.
     */
    private fun onlySendVoice() {
        dismissRec()
        val activity = activity
        when (activity) {
            is MessageActivity -> {
                mRecorder?.run {
                    val currentDestination = activity.binding.navMessageContainer.getFragment<NavHostFragment>().navController.currentDestination
                    currentDestination?.id
                    val childFragmentManager = activity.binding.navMessageContainer.getFragment<NavHostFragment>().childFragmentManager
                    val fragments = childFragmentManager.fragments
                    fragments.forEach { fragment ->
                        when (fragment) {
                            is ChatFragment -> {
                                if (fragment.isVisible) {
                                    fragment.sendVoice(
                                        timeInterval,
                                        this.filePath ?: return,
                                        ""
                                    )
                                    return
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
