/*
 * Shows a player panel for the track held by MusicManager. On creation it copies the manager's
 * current track, position, play state, volume and mode into the views, then keeps them in step
 * through three MusicEventHelper observers. Buttons forward play/pause, next, previous and mode
 * changes to MusicManager, while two SeekBars drive volume and seeking. The seek bar works in
 * thousandths of the track duration, and isControlPlayer holds back automatic bar updates while
 * the user drags. Closing goes through dismissListener, and isShowPlayer plus showMusicPlayerEvent
 * are set true in initUI and false in onDestroy.
 */
package com.valtador.lib.music.ui

import android.text.TextUtils
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.valtador.lib.music.R
import com.valtador.lib.music.bean.BeanMusic
import com.valtador.lib.music.cons.MusicPlayMode
import com.valtador.lib.music.databinding.FragmentMusicPlayerBinding
import com.valtador.lib.music.utils.MusicCacheUtils
import com.valtador.lib.music.utils.MusicEventHelper
import com.valtador.lib.music.utils.MusicManager
import kotlinx.coroutines.delay
import org.jetbrains.anko.imageResource

/**
 * desc   : 音乐播放fragment
 */
class MusicPlayerFragment : BaseFragment<FragmentMusicPlayerBinding>() {

    /**
     * True while the volume slider is open; it also gates whether slider changes reach
     * MusicManager.
     */
    private var isVolume: Boolean = false

    //当前播放数据
    private var nowMusic: BeanMusic? = null

    private var musicManager = MusicManager.instance

    //是否在手动更新播放进度条（取消自动更新）
    var isControlPlayer = false

    override fun initUI() {
        // Back press always calls dismiss() while the view lifecycle lives, so with no
        // dismissListener set, back does nothing.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    dismiss()
                }
            })
        initObserve()
        initClick()
        // Must run before the progress call so nowMusic is set; it resets the time text to 0,
        // which is why progress is applied again on the next line.
        setNowPlayMusic(MusicManager.instance.nowPlayMusic)
        setNowPlayMusicProgress(musicManager.nowPlayPos) //设置进度
        setNowPlayStatus()
        setChangeVolumeUI()
        // Passing true moves the slider to the stored level; isVolume is still false here, so
        // onProgressChanged does not send it back to MusicManager.
        setVolume(musicManager.volumePro, true)
        setPlayModeToggleUI()
        musicManager.isShowPlayer = true
        MusicEventHelper.showMusicPlayerEvent().postValue(true)
    }

    override fun onResume() {
        super.onResume()
        // Empty panel when no md5 is held, player panel otherwise; redone on every resume, for
        // example after returning from MusicActivity.
        binding.cltEmpty.visibleOrGone(musicManager.nowPlayMd5.isEmpty())
        binding.cltPlayer.visibleOrGone(musicManager.nowPlayMd5.isNotEmpty())
    }

    private fun initObserve() {
        //播放音乐改变
        MusicEventHelper.nowPlayMusicEvent().observe(this) { setNowPlayMusic(it) }
        //播放状态
        MusicEventHelper.nowPlayStatusEvent().observe(this) { setNowPlayStatus() }
        //播放数据更新
        MusicEventHelper.nowPlayMusicTimeEvent().observe(this) { setNowPlayMusicProgress(it!!) }
    }

    /**
     * Icon by level: 0 is mute, 1 to 50 small, above 50 big; 50 gives small and 51 big. Only the
     * initial call passes true, since slider events already moved the bar.
     */
    private fun setVolume(progress: Int, isRefreshSb: Boolean = false) {
        if (isRefreshSb)
            binding.sbVolume.progress = progress
        binding.ivVolume.imageResource =
            when {
                progress == 0 -> R.drawable.icon_music_player_volume_mute
                progress <= 50 -> R.drawable.icon_music_player_volume_small
                else -> R.drawable.icon_music_player_volume_small_big
            }
    }

    //设置当前播放进度
    private fun setNowPlayMusicProgress(progress: Int) {
        // The time text updates even while dragging; only the bar is held back.
        binding.tvProgress.text = MTimeUtils.timeParse(progress.toLong())
        //是否在手动跳转进度条
        if (isControlPlayer)
            return
        nowMusic?.let {
            //根据播放进度计算进度条位置（千分比）
            val proPlayer = (progress * 1f / it.duration * 1000).toInt()
            binding.sbMusic.progress = proPlayer
        }
    }

    //设置播放状态
    private fun setNowPlayStatus() {
        binding.ivPlayToggle.imageResource = if (MusicManager.instance.isPlaying) R.drawable.icon_music_player_pause else R.drawable.icon_music_player_play
    }

    private fun setNowPlayMusic(it: BeanMusic?) {
        nowMusic = it
        setNowPlayMusicProgress(musicManager.nowPlayPos) //设置进度
        // Shows "name - artist", dropping the separator when the artist is null or empty.
        binding.tvMusicName.text = "${it?.musicName}${
            if (it?.artistName.isNullOrEmpty()) "" else " - ${
                it?.artistName
            }"
        }"
        // This reset follows the progress call above, so callers needing the real time must set
        // progress again.
        binding.tvProgress.text = MTimeUtils.timeParse(0)
        binding.tvDuration.text = MTimeUtils.timeParse(it?.duration?.toLong() ?: 0)

        // A marquee only scrolls when the view is single line and selected, hence the settings
        // that follow.
        binding.tvMusicName.ellipsize = TextUtils.TruncateAt.MARQUEE   //跑马灯显示的样式
        binding.tvMusicName.isSingleLine = true
        binding.tvMusicName.isSelected = true
        binding.tvMusicName.isFocusable = true
        binding.tvMusicName.isFocusableInTouchMode = true
    }

    private fun initClick() {
        // The empty listeners on cltEmpty and viewVolume make those views clickable, so taps on
        // them are consumed rather than passed to views underneath.
        binding.cltPlayerBg.setOnClickListener { dismiss() }
        binding.cltEmpty.setOnClickListener { }
        binding.cltPlayer.setOnClickListener { hideVolumeUI() }
        binding.ivPlayerList.setOnClickListener {    //播放列表
            hideVolumeUI()
            MusicActivity.go(requireContext())
        }
        binding.flAdd.setOnClickListener {    //添加音乐
            MusicActivity.go(requireContext(),true)
        }
        // Play, next and previous use debounced clicks; the mode and volume toggles use plain
        // ones.
        binding.ivPlayToggle.setOnDebouncedClickListener {    //播放暂停
            MusicManager.instance.play()
            hideVolumeUI()
        }
        binding.ivPlayNext.setOnDebouncedClickListener {    //下一首
            MusicManager.instance.next()
            hideVolumeUI()
        }
        binding.ivPlayLast.setOnDebouncedClickListener {    //上一首
            MusicManager.instance.last()
            hideVolumeUI()
        }
        binding.ivPlayModeToggle.setOnClickListener {    //播放模式
            hideVolumeUI()
            // The mode changes in the manager first, then the icon is redrawn from the manager's
            // value.
            musicManager.setPlayModeToggle()
            setPlayModeToggleUI()
        }
        binding.ivVolume.setOnClickListener {    //音量调节
            isVolume = !isVolume
            setChangeVolumeUI()
        }
        binding.viewVolume.setOnClickListener { }

        binding.sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Slider moves only reach the player while the volume UI is open.
                if (isVolume) {
                    MusicManager.instance.setVolume(progress)
                    setVolume(progress, false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The level is saved only when a drag ends; a null seekBar saves 100.
                MusicCacheUtils.saveMusicVolume(seekBar?.progress ?: 100)
            }

        })

        binding.sbMusic.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Stops incoming progress from pulling the thumb away mid-drag.
                isControlPlayer = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Thousandths back to a position: 250 on a 120000 duration gives 250/1000*120000 =
                // 30000; no track gives 0.
                val pos = ((seekBar?.progress ?: 0) / 1000f * (nowMusic?.duration ?: 0)).toInt()
                musicManager.setMusicMixingPosition(pos)
                //延迟还原
                mLaunch {
                    delay(500)
                    isControlPlayer = false
                }
            }

        })
    }

    private fun setPlayModeToggleUI() {
        binding.ivPlayModeToggle.imageResource =
            when (musicManager.playMode) {
                MusicPlayMode.model_cycle -> R.drawable.icon_music_player_cycle
                MusicPlayMode.model_random -> R.drawable.icon_music_player_random
                else -> R.drawable.icon_music_player_single
            }
    }

    //隐藏音量调节UI
    private fun hideVolumeUI() {
        // Acts only when open, so every button can call it without toggling the volume UI on.
        if (isVolume) {
            isVolume = false
            setChangeVolumeUI()
        }
    }

    //设置音量，进度条UI
    private fun setChangeVolumeUI() {
        if (isVolume) {
            binding.viewVolume.visible()
            binding.sbVolume.visible()
            binding.tvMusicName.gone()
        } else {
            binding.viewVolume.gone()
            binding.sbVolume.gone()
            binding.tvMusicName.visible()
        }
    }

    /**
     * Set by the host; until then dismiss() does nothing.
     */
    private var dismissListener: (() -> Unit)? = null

    fun setDismissListener(listener: (() -> Unit)) {
        dismissListener = listener
    }

    fun dismiss() {
        dismissListener?.invoke()
    }

    override fun onDestroy() {
        // Mirrors initUI, clearing the shown flag and posting false before the fragment is
        // destroyed.
        musicManager.isShowPlayer = false
        MusicEventHelper.showMusicPlayerEvent().postValue(false)
        super.onDestroy()
    }
}
