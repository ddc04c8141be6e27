/*
 * Plays a chat voice message through the shared MWAudioPlayer. If the body's remoteUrl already
 * names an existing file, that file is played directly; otherwise it is downloaded first through
 * DownClient. Each status change on the VoiceMessageItem (1 downloading, 2 playing, 0 stopped or
 * complete, 4 error) is pushed by posting the item on the "key_search_voice_change" bus. When an
 * item whose isTo flag is false finishes playing, its MOMessage is posted on
 * "key_search_next_voice_to_play". File checks and player setup run on the main handler, and
 * prepare is always called before start.
 */
package com.obnetra.gochat.module.message.utils

import android.view.WindowManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.obnetra.audio.R
import com.obnetra.audio.audio_player.AudioAction
import com.obnetra.audio.audio_player.IMediaSource
import com.obnetra.audio.audio_player.MWAudioPlayer
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.down.DownClient
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.chat.model.MOVoiceMessageBody
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.VoiceMessageItem
import com.tencent.mars.xlog.Mloger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class AudioOrderPlayer {

    companion object {
        @JvmStatic
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance by lazy { AudioOrderPlayer() }
    }




    fun play(vm: VoiceMessageItem) {
        Mloger.D("播放语音开始 ${vm.imMessage}")
        dealWithNormalVoice(
            vm
        )
    }


    private fun dealWithNormalVoice(vm: VoiceMessageItem) {
        // Returns without any status change when the item has no body or an empty remoteUrl.
        val messageBody =vm.messageBody ?: return

        if (messageBody.remoteUrl.isNullOrEmpty()) return

        // isNext is true only when the item's isTo flag is false, and it alone decides whether
        // completion requests the next voice.
        val isNext = !vm.isTo

        when {
            // remoteUrl may already be a local path, in which case playback starts with no
            // download.
            FileUtils.isFileExists(messageBody.remoteUrl) -> {

                playWithFilePath(
                    messageBody.remoteUrl,
                    vm,
                    messageBody,
                    isNext
                )
            }
            else -> {
                DownClient.getInstance().downVoice(
                    messageBody.remoteUrl
                ) { callback ->

                    var loading = false

                    // The path handed back by the download is what gets played, while the media
                    // source still reports remoteUrl as its path.
                    callback.onSuss {

                        Mloger.D("倒计时===================== $it")

                        playWithFilePath(
                            it,
                            vm,
                            messageBody,
                            isNext
                        )
                    }

                    callback.onLoading {

                        val progress: Int = it.toInt()

                        // The loading flag lives inside this download's callback block, so status
                        // 1 is posted once per download rather than on every progress tick.
                        if (!loading) {
                            loading = true
                            ThreadUtils.getMainHandler().post {

                                vm.audioStatus = 1
                                eventChatItemChanged(vm)
                            }
                        }


                    }

                    callback.onError {

                        // Error code 101 also stores the code as pass on the parsed voice model.
                        // It writes that model back as the message's JSON content, marks it read,
                        // persists it and posts it on videoReviewEvent.
                        if (it == 101) {
                            mLaunch {
                                val code = it
                                val item = vm
                                // If the content does not parse, only the persistence step is
                                // skipped; the error status below is still posted.
                                val moMsgerModel =
                                    MsgModelUtils.getMessageToVoice(item.imMessage.content)
                                        ?: return@mLaunch
                                moMsgerModel.pass = code
                                item.imMessage.msg.content =
                                    JsonUtils.toJsonData(moMsgerModel)
                                item.imMessage.extra.putExt("audio_has_read", true)
                                MessageClient.getInstance().chatManager()
                                    .updateMessage(item.imMessage)
                                MessageEventHelper.videoReviewEvent.postValue(
                                    item.imMessage
                                )
                            }
                        }


                        // Every download error, including 101, ends with status 4 and a toast,
                        // posted to the main thread.
                        ThreadUtils.getMainHandler().post {
                            vm.audioStatus = 4
                            eventChatItemChanged(vm)
                            toast(StringUtils.getString(R.string.audio_voice_play_error))
                        }
                    }
                }
            }
        }
    }

    private fun playWithFilePath(
        path: String,
        vm: VoiceMessageItem,
        messageBody: MOVoiceMessageBody,
        isNext: Boolean
    ) {
        ThreadUtils.getMainHandler().post {
            // A zero-length file is shown as status 4 with a toast instead of being handed to the
            // player.
            if (FileUtils.getFileLength(path) == 0L) {
                toast(Utils.getApp().getString(R.string.audio_voice_file_error))
                vm.audioStatus = 4
                eventChatItemChanged(vm)
                return@post
            }

            // A message flagged as deleted is dropped silently, leaving its status unchanged.
            if (vm.imMessage.msg.msg.isDel) {
                return@post
            }

            val source = ChatAudioSource(object : IMediaSource {
                override fun getPath() = messageBody.remoteUrl

                // The player reads the local file, which differs from getPath whenever the voice
                // was downloaded.
                override fun prepare() = File(path)

                override fun onAction(action: AudioAction) {
                    when (action) {

                        AudioAction.START -> {

                            // The read flag is set only once playback actually starts, not when
                            // the download finishes.
                            updateVoiceAsRead(vm)

                            Mloger.D("语音动画 START")
                            vm.audioStatus = 2
                            eventChatItemChanged(vm)
                            // Keeps the top activity's screen on while the voice is playing.
                            ActivityUtils.getTopActivity()?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        }
                        AudioAction.STOP -> {
                            Mloger.D("语音动画 STOP")
                            vm.audioStatus = 0
                            vm.onStopPlay()
                            // The UI refresh after a stop is posted 300 ms later on the main
                            // thread.
                            mLaunch(Dispatchers.Main) {
                                delay(300)
                                eventChatItemChanged(vm)
                            }
                        }
                        AudioAction.COMPLETE -> {
                            Mloger.D("语音动画 COMPLETE")
                            vm.audioStatus = 0
                            vm.onCompletePlay()
                            // After completion the status is set again and the refresh and
                            // next-voice request are sent 700 ms later.
                            mLaunch(Dispatchers.Main) {
                                delay(700)
                                vm.audioStatus = 0
                                Mloger.D("语音动画 语音播放完成")
                                eventChatItemChanged(vm)
                                if (isNext) {
                                    LiveEventBus.get()
                                        .with("key_search_next_voice_to_play", MOMessage::class.java)
                                        .postValue(vm.imMessage)
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }

                override fun onProgressUpdate(progress: Long) {
                    // Each progress tick stores the new position and reposts the whole item.
                    vm.setProgress(progress)
                    eventChatItemChanged(vm)
                }

            })
            // The source must be prepared before start is called.
            MWAudioPlayer.getInstance().prepare(source)
            MWAudioPlayer.getInstance().start()
        }
    }


    fun eventChatItemChanged(old: VoiceMessageItem) {
        Mloger.D("================================eventChatItemChanged")
        // The same item object is posted, so listeners receive the mutated instance.
        LiveEventBus.get().with("key_search_voice_change", VoiceMessageItem::class.java).postValue(old)
    }

    fun updateVoiceAsRead(vm: VoiceMessageItem) {
        // The flag changes in memory at once, and the database update runs afterwards in a
        // coroutine.
        vm.imMessage.extra.putExt("audio_has_read", true)
        mLaunch {
            MessageClient.getInstance().chatManager().updateMessage(vm.imMessage)
        }
    }

    //停止播放
    fun stop() {
        MWAudioPlayer.getInstance().stop()
    }

    /**
     * 暂停
     */
    fun pause() {
        MWAudioPlayer.getInstance().pause()
    }

    /**
     * 恢复
     */
    fun resume() {
        Mloger.d("resume")
        MWAudioPlayer.getInstance().resume()
    }

    //释放播放
    fun release() {
        // Release and stop do the same thing here.
        MWAudioPlayer.getInstance().stop()
    }


}
