/*
 * Builds the TLS pieces an OkHttp client needs: a socket factory, an X509TrustManager and a
 * hostname verifier. The trust manager wraps the platform's default one and hands every check to
 * it. The socket factory is built on that same manager, so the manager passed alongside it
 * matches. Each getSSLSocketFactory call creates a new SSLContext.
 */
package com.obnetra.gochat.lib.framework.https

import android.annotation.SuppressLint
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS settings of the app's OkHttp client: a trust manager backed by the platform's trusted
 * certificate authorities and the platform's hostname verifier, used when reaching the dynamic
 * domains and their IP addresses (see HlahDns).
 */
object SSLSocketClient {

    /**
     * init with a null KeyStore loads the platform's default certificate store. first throws if no
     * X509TrustManager comes back.
     */
    private val platformTrust: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()

    /**
     * Each method delegates to platformTrust, so a chain is accepted or rejected exactly as the
     * platform decides.
     */
    private val trustAll = @SuppressLint("CustomX509TrustManager") object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            platformTrust.checkClientTrusted(chain, authType)
        }

        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            platformTrust.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> = platformTrust.acceptedIssuers
    }

    @JvmStatic
    fun getSSLSocketFactory(): SSLSocketFactory {
        val context = SSLContext.getInstance("TLS")
        // No key managers are given, so no client certificate is offered.
        context.init(null, arrayOf(trustAll), SecureRandom())
        return context.socketFactory
    }

    @JvmStatic
    fun getX509TrustManager(): X509TrustManager = trustAll

    @JvmStatic
    fun getHostnameVerifier(): HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
}
