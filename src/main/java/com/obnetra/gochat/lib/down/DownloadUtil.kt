/*
 * Runs a one-shot HTTP download on a shared OkHttp client and streams the body to a file,
 * reporting through OnNewDownloadListener. downloadT builds the request and enqueues it. The
 * callback then checks the status and the body before copying the data in 8 KB chunks. Progress is
 * reported only when the whole percent changes and the length is known. The paths shown end in one
 * call to onDownloadSuccess or onDownloadFailed. That call is made on OkHttp's callback thread, or
 * on the caller's thread when the url cannot be parsed.
 */
package com.obnetra.gochat.lib.down

import com.obnetra.gochat.lib.utils.dns.HlahDns
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Downloads one url into a file with OkHttp, off the main thread. The listener hears the progress
 * in percent, then the saved file's path, or a failure code: FAIL_NOT_EXIST (101) when the server
 * has no such file (404), FAIL_HTTP (100) for any other error status, FAIL_IO (102) when the
 * connection or the file write fails. A failed download leaves no file behind.
 */
class DownloadUtil private constructor() {

    interface OnNewDownloadListener {
        fun onDownloadSuccess(path: String)

        fun onDownloading(progress: Int)

        fun onDownloadFailed(type: Int)
    }

    /**
     * One client is shared by every download through the singleton. Connecting waits up to 15 s,
     * each read waits up to 30 s, and host names are resolved by HlahDns.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .dns(HlahDns())
        .build()

    fun downloadT(url: String, saveDir: String, fileName: String, listener: OnNewDownloadListener) {
        // Request.Builder.url throws IllegalArgumentException for a url it cannot parse. That case
        // is reported as FAIL_HTTP synchronously, before any call is enqueued.
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            listener.onDownloadFailed(FAIL_HTTP)
            return
        }
        client.newCall(request).enqueue(object : Callback {
            // Connection, timeout and cancellation errors land here before any file is opened, so
            // there is nothing to delete.
            override fun onFailure(call: Call, e: IOException) {
                listener.onDownloadFailed(FAIL_IO)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response, and with it the body stream, on every return below.
                response.use {
                    if (!it.isSuccessful) {
                        // Covers any non-2xx status, and only 404 is told apart: a 500 gives
                        // FAIL_HTTP.
                        listener.onDownloadFailed(if (it.code == 404) FAIL_NOT_EXIST else FAIL_HTTP)
                        return
                    }
                    val body = it.body
                    if (body == null) {
                        listener.onDownloadFailed(FAIL_HTTP)
                        return
                    }
                    val file = File(saveDir, fileName)
                    try {
                        // Creates missing parent folders. If that fails, it surfaces as an
                        // IOException when the output stream is opened.
                        file.parentFile?.mkdirs()
                        // contentLength is -1 when the server sends no length. In that case no
                        // progress is reported, only the final result.
                        val total = body.contentLength()
                        var read = 0L
                        // Starts at -1 so the first chunk always reports, even at 0 percent.
                        var lastProgress = -1
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val n = input.read(buffer)
                                    if (n == -1) break
                                    output.write(buffer, 0, n)
                                    read += n
                                    if (total > 0) {
                                        // Whole percent: 40960 of 204800 bytes gives 20.
                                        // Multiplying before dividing keeps the fraction, and the
                                        // product stays in Long range.
                                        val progress = (read * 100 / total).toInt()
                                        if (progress != lastProgress) {
                                            lastProgress = progress
                                            listener.onDownloading(progress)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: IOException) {
                        // Removes the partial file so a failed download leaves nothing behind. A
                        // file already there under the same name was truncated when the output
                        // stream opened.
                        file.delete()
                        listener.onDownloadFailed(FAIL_IO)
                        return
                    }
                    // Runs after both streams are closed, so the file is complete when the
                    // listener gets the path.
                    listener.onDownloadSuccess(file.absolutePath)
                }
            }
        })
    }

    companion object {
        const val FAIL_HTTP = 100
        const val FAIL_NOT_EXIST = 101
        const val FAIL_IO = 102

        /**
         * The singleton is created on the first getInstance call. The JvmName keeps the delegated
         * property's getter from clashing with getInstance on the JVM.
         */
        @get:JvmName("instanceValue")
        private val instance by lazy { DownloadUtil() }

        @JvmStatic
        fun getInstance(): DownloadUtil = instance
    }
}
