/*
 * Uploads a video message's cover image and then its video file, one after the other, and reports
 * each URL through its own callback. FileTask first checks that the video file exists. It starts
 * the video upload only after the cover upload succeeds, and passes video progress to the callback
 * registered under tag. Every path shown (missing file, cover failure, video success, video
 * failure) ends by calling end.
 */
package com.obnetra.gochat.lib.message.chat.queue

import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.message.R
import com.obnetra.gochat.lib.upload.UpLoadClient
import com.obnetra.gochat.lib.upload.progress.UploadCallbackTask
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string

/**
 * 视频消息
 */
internal object VideoQueueTask:BaseQueueTask(){
    class FileTask(
        val path:String,
        val coverPath:String,
        val tag:Long,
        val coverBack:(cover:String)->Unit,
        val videoBack:(video:String)->Unit,
        val error:(code:Int,msg:String)->Unit
    ):ITask{
        override fun add() {
            super.add()
        }
        override fun runTask(end: () -> Unit) {
            mLaunch {
                // Only the video path is checked here. A bad cover path shows up later through
                // fail with code 8210.
                if(!FileUtils.isFileExists(path)){
                    error.invoke(
                        8309,"${string(R.string.lib_message_get_file_failed)} $path"
                    )
                    end.invoke()
                    // Returning right after end means no upload starts for a missing file.
                    return@mLaunch
                }
                UpLoadClient.with().asChatVideo().path(coverPath).suss { cover->
                    coverBack.invoke(cover.url)
                    uploadVideo {
                        end.invoke()
                    }
                }.fail { msg->
                    error.invoke(8210,msg)
                    end.invoke()
                }.start()
            }

        }

        private fun uploadVideo(end: () -> Unit){
            mLaunch {
                UpLoadClient.with().asChatVideo().path(path).suss { video->
                    videoBack.invoke(video.url)
                    end.invoke()
                }.progress {  it->
                    val back = UploadCallbackTask.instance.getBack(tag)
                    back?.onProgress(tag,it.toDouble())
                }.fail { msg ->
                    error.invoke(8210,msg)
                    end.invoke()
                }.start()
            }
        }
    }
}
