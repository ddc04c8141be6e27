/*
 * Plays the call ringtone in a loop, or the reject sound once, from a SoundPool on the voice-call
 * stream, and drives vibration and volume keys for calls. init must run first: it stores the
 * application context, builds the pool and starts loading both samples, and every other public
 * method except volumeProxy does nothing while mContext is null. Load completion is tracked in
 * mLoadedSamples. If a play call arrives before its sample has loaded, the pool's listener is
 * replaced so that playback starts when the load finishes. The stream ID of the last play is kept
 * so that stopPlay can stop it.
 */
package com.obnetra.module.rtcui.utils

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Vibrator
import android.util.Log
import android.view.KeyEvent
import com.obnetra.module.rtcui.R
import com.tencent.mars.xlog.Mloger

object RingtoneUtils {
    private const val TAG = "RingtoneUtils"

    private const val KEY_RING: Int = 1//接电话声音
    private const val KEY_REJECT: Int = 2//拒绝声音

    private const val ID_NONE = 0
    private var mContext: Context? = null
    /**
     * Resolved on first read and then kept, including a null result if mContext was not yet set at
     * that moment.
     */
    private val audio: AudioManager? by lazy { mContext?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager }
    private var mSoundPool: SoundPool? = null
    /**
     * Maps KEY_RING and KEY_REJECT to the sample IDs returned by SoundPool.load.
     */
    private val mSoundMap = HashMap<Int, Int>()

    /**
     * Sample IDs whose load-complete callback has fired; each ID is added whatever status was
     * reported.
     */
    private val mLoadedSamples = HashSet<Int>()
    /**
     * If the ring sample has loaded but the reject sample has not, the size is 1 and this is
     * false.
     */
    private val mHasLoaded: Boolean get() = mLoadedSamples.size >= 2//是否加载完毕

    /**
     * Stream ID returned by the last play, or ID_NONE if the pool was null or play returned 0; it
     * is not reset after a stop.
     */
    private var mCurrentId: Int = ID_NONE//当前播放的源ID
    private var mVibrator: Vibrator? = null


    fun init(context: Context) {
        try {
            // A second init is ignored and keeps the first pool and context.
            if (mContext != null) {
                return
            }
            // Keeps the application context rather than the caller's context.
            mContext = context.applicationContext
            // At most 2 streams play at once, on the voice-call stream.
            mSoundPool = SoundPool(2, AudioManager.STREAM_VOICE_CALL, 0)
            // This listener is replaced as soon as a play call finds its sample still unloaded.
            mSoundPool?.setOnLoadCompleteListener { _, sampleId, status ->
                Log.i(TAG, "onLoadComplete ${sampleId}staus ${status}")
                // mHasLoaded turns true only after both samples have finished loading.
                mLoadedSamples.add(sampleId)
            }
            mSoundPool?.let {
                mSoundMap[KEY_RING] = it.load(mContext!!, R.raw.calling_ringtone, 1)
            }
            mSoundPool?.let {
                mSoundMap[KEY_REJECT] = it.load(mContext!!, R.raw.calling_reject, 1)
            }
            Log.i(TAG, "MediaSoundUtil init map = $mSoundMap")
        } catch (e: Exception) {
            Mloger.printErrStackTrace(e, "通话响铃")
        }
    }

    fun playRingSound() {
        if (checkIfNotInit()) return
        stopPlay()
        Log.i(TAG, "playRingSound $mCurrentId,hasload $mHasLoaded")
        // Either the sample has not loaded yet, or mSoundMap has no ring entry.
        if (mSoundMap[KEY_RING] !in mLoadedSamples) {
            // The replacement listener still records every loaded ID. A reject sample finishing
            // here is recorded but not played.
            mSoundPool?.setOnLoadCompleteListener { _, sampleId, status ->
                mSoundMap[KEY_RING]?.let {
                    if (sampleId == it) {
                        playSoundId(it, true)
                    }
                }
                Log.i(TAG, "playRingSound onLoadComplete ${sampleId}staus ${status}")
                mLoadedSamples.add(sampleId)
            }
        } else {
            // Loop flag true: the ringtone repeats until stopPlay.
            playSoundId(mSoundMap[KEY_RING]!!, true)
        }
    }

    private fun checkIfNotInit() = mContext == null
    fun playRejectSound() {
        if (checkIfNotInit()) return
        stopPlay()
        Log.i(TAG, "playRejectSound $mCurrentId,hasload $mHasLoaded")
        // Same deferred-play scheme as playRingSound, but the sound plays once.
        if (mSoundMap[KEY_REJECT] !in mLoadedSamples) {
            mSoundPool?.setOnLoadCompleteListener { _, sampleId, status ->
                mSoundMap[KEY_REJECT]?.let {
                    if (sampleId == it) {
                        playSoundId(it, false)
                    }
                }
                Log.i(TAG, "playRejectSound onLoadComplete ${sampleId}staus ${status}")
                mLoadedSamples.add(sampleId)
            }
        } else {
            playSoundId(mSoundMap[KEY_REJECT]!!, false)
        }
    }

    fun stopPlay() {
        if (checkIfNotInit()) return
        Log.i(TAG, "stopPlay $mCurrentId")
        // Only a stream that play actually started is stopped.
        if (mCurrentId != ID_NONE) {
            mSoundPool?.stop(mCurrentId)
        }
    }

    fun playVibrate(isPlay: Boolean) {
        if (checkIfNotInit()) return
        // Any earlier vibration is cancelled so patterns never overlap.
        stopVibrate()
        try {
            val vibrator = getVibrator()
            if (isPlay) {
                // Vibrator patterns alternate off and on: wait 800 ms, buzz 1000 ms. Repeat index
                // 0 loops the whole pattern until cancel.
                val pattern = longArrayOf(800, 1000) // 停止 开启 停止 开启
                vibrator?.vibrate(pattern, 0)
            } else {
                // Single 500 ms buzz with no repeat.
                vibrator?.vibrate(500)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopVibrate() {
        try {
            // Before init, getVibrator returns null, so nothing is cancelled.
            getVibrator()?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getVibrator(): Vibrator? {
        if (checkIfNotInit()) return null
        // Looked up once and cached for later calls.
        if (mVibrator == null) {
            mVibrator = mContext?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
        return mVibrator
    }

    private fun playSoundId(sampleId: Int, isLoop: Boolean): Int {
        // Left and right volume 1, priority 1, loop -1 (forever) or 0 (once), normal rate.
        mCurrentId = mSoundPool?.play(
            sampleId,
            1F,
            1F,
            1,
            if (isLoop) -1 else 0,
            1.0f
        ) ?: ID_NONE
        Mloger.d("playSoundId =  $mCurrentId")
        return mCurrentId
    }

    /**
     * Returns true only when a volume key was handled, so the caller can consume it. Returns false
     * for other keys or when audio is null.
     */
    fun volumeProxy(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            //音量减小调整
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                // Changes the voice-call stream, not the media stream, and shows the system volume
                // UI with a feedback sound.
                audio?.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND)
                audio != null
            }
            //音量增大调整
            KeyEvent.KEYCODE_VOLUME_UP -> {
                audio?.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND)
                audio != null
            }
            else -> {
                false
            }
        }
    }

}
