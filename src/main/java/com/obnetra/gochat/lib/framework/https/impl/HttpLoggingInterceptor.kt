/*
 * An OkHttp interceptor that logs each request before passing it down the chain and each response
 * after, with the detail set by level. It reports failures to Logger.errorHttp at every level,
 * NONE included. A thrown exception is reported with a null code and rethrown. A completed non-2xx
 * response is reported with its code and a null throwable.
 */
package com.obnetra.gochat.lib.framework.https.impl

import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request and response through logger, at the chosen level, and reports failed calls
 * (an exception, or a status other than 2xx) to logger.errorHttp with the url.
 */
class HttpLoggingInterceptor(private val logger: Logger) : Interceptor {

    enum class Level {
        /** No logs. */
        NONE,
        /** Request and response lines. */
        BASIC,
        /** Lines and headers. */
        HEADERS,
        /** Lines, headers and bodies. */
        BODY
    }

    interface Logger {
        fun log(message: String?)

        fun errorHttp(errorUrl: String?, t: Throwable?, code: Int?)
    }

    /**
     * Volatile, so a change made on one thread is seen by the OkHttp threads running intercept.
     */
    @Volatile
    var level = Level.NONE

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        if (level != Level.NONE) {
            val sb = StringBuilder("--> ${request.method} $url")
            // Levels compare by declaration order, so HEADERS and BODY both add the headers.
            if (level >= Level.HEADERS) sb.append('\n').append(request.headers)
            if (level == Level.BODY) {
                request.body?.let { body ->
                    val buffer = Buffer()
                    // Copies the body into a local buffer to read it as text. UTF-8 is used when
                    // the content type names no charset.
                    body.writeTo(buffer)
                    sb.append('\n').append(buffer.readString(body.contentType()?.charset() ?: Charsets.UTF_8))
                }
            }
            logger.log(sb.toString())
        }
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            logger.log("<-- HTTP FAILED: $e")
            // Reported with a null code even at NONE, then rethrown so the caller still sees the
            // failure.
            logger.errorHttp(url, e, null)
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        // Runs before the logging and at any level; a 404, for example, reports (url, null, 404).
        if (!response.isSuccessful) logger.errorHttp(url, null, response.code)
        if (level != Level.NONE) {
            val sb = StringBuilder("<-- ${response.code} ${response.message} $url (${tookMs}ms)")
            if (level >= Level.HEADERS) sb.append('\n').append(response.headers)
            if (level == Level.BODY) {
                response.body?.let { body ->
                    val source = body.source()
                    // Buffers the whole body. Reading a clone of that buffer leaves the bytes in
                    // place for whoever consumes the response.
                    source.request(Long.MAX_VALUE)
                    val charset: Charset = body.contentType()?.charset() ?: Charsets.UTF_8
                    sb.append('\n').append(source.buffer.clone().readString(charset))
                }
            }
            logger.log(sb.toString())
        }
        return response
    }
}
