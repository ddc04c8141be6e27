/*
 * Builds the app's single Retrofit instance and stores network timeouts. The retrofit property is
 * created lazily on first use, so getOkHttpClient runs once and reads the saved HTTP timeout only
 * then; create makes service proxies on that shared instance. Timeouts are kept in seconds in the
 * cache_network SPUtils store and default to 15.
 */
package com.obnetra.gochat.lib.framework.https

import com.blankj.utilcode.util.SPUtils
import com.obnetra.gochat.lib.framework.https.impl.HttpLoggingInterceptor
import com.obnetra.gochat.lib.utils.dns.HlahDns
import com.tencent.mars.xlog.Mloger
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

const val CACHE_NETWORK: String = "cache_network"
const val CACHE_HTTP_TIME_OUT: String = "cache_http_time_out"
const val CACHE_SOCKET_TIME_OUT: String = "cache_socket_time_out"

    /**
     * Because this is lazy, a timeout saved after first access does not change this client;
     * setHttpTimeout(30) before the first create call gives 30-second read, write and connect
     * timeouts.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://xxx")
            .addConverterFactory(GsonConverterFactory.create())
            .client(getOkHttpClient()).build()
    }
    private fun getOkHttpClient(): OkHttpClient {
        Mloger.d("OkHttpClient timeout ${getHttpTimeout()}");
        val builder = OkHttpClient.Builder()
            .readTimeout(getHttpTimeout(), TimeUnit.SECONDS)
            .writeTimeout(getHttpTimeout(), TimeUnit.SECONDS)
            .connectTimeout(getHttpTimeout(), TimeUnit.SECONDS)
            .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(),
                SSLSocketClient.getX509TrustManager())
            .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
            .dns(HlahDns())
        // Each log line goes to Mloger, with a null message logged as empty; HTTP errors go to
        // HttpUtils.lisener and are dropped when no listener is set.
        val interceptor= HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {

            override fun log(message: String?) {
                Mloger.d(message ?: "")
            }

            override fun errorHttp(errorUrl: String?, t: Throwable?, code: Int?) {
                HttpUtils.lisener?.errorHttp(errorUrl, t, code)
            }
        })
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(interceptor)
        return builder.build()
    }

    /**
     * Only saves the value; a client that has already been built keeps its timeouts.
     */
    fun setHttpTimeout(timeout: Long) {
        Mloger.d("OkHttpClient set timeout $timeout");
        SPUtils.getInstance(CACHE_NETWORK).put(CACHE_HTTP_TIME_OUT, timeout)
    }

    fun getHttpTimeout(): Long {

        return SPUtils.getInstance(CACHE_NETWORK)
            .getLong(CACHE_HTTP_TIME_OUT, 15L)

    }
    /**
     * Only saves the value for later getSocketTimeout calls; nothing in this file reads it.
     */
    fun setSocketTimeout(timeout: Long) {
        Mloger.d("socket set timeout $timeout");
        SPUtils.getInstance(CACHE_NETWORK).put(CACHE_SOCKET_TIME_OUT, timeout)
    }

    fun getSocketTimeout(): Long {

        return SPUtils.getInstance(CACHE_NETWORK)
            .getLong(CACHE_SOCKET_TIME_OUT, 15L)

    }

    fun <T> create(serviceClass: Class<T>): T = retrofit.create(serviceClass)

/** The HTTP timeout in seconds (saved; read by the next client built). */
var httpTimeout: Long
    @JvmName("readHttpTimeout") get() = getHttpTimeout()
    @JvmName("writeHttpTimeout") set(value) = setHttpTimeout(value)

/** The socket connect timeout in seconds (saved). */
var socketTimeout: Long
    @JvmName("readSocketTimeout") get() = getSocketTimeout()
    @JvmName("writeSocketTimeout") set(value) = setSocketTimeout(value)
