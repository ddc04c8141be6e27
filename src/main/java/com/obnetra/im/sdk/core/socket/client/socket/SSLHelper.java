/*
 * Builds SSLSocketFactory instances for the IM socket client. getSSLCertifcation loads a BKS store
 * from the app's assets and uses it as the trust source of a TLS context. getIgnoreSSLCertifcation
 * builds a TLS context around the class's own TrustManager and wraps it in TlsSocketFactory. Both
 * methods return null instead of throwing, so callers must check the result. The asset manager is
 * kept in a static field, so the first context passed in decides which assets are read.
 */
package com.obnetra.im.sdk.core.socket.client.socket;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.obnetra.gochat.lib.utils.ssl.TlsSocketFactory;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * @作用: SSL数字证书认证
 */

public class SSLHelper {

    private static final String TAG = "SSLHelper";


    //Android 数字证书
    private static final String PROTOCOL_TYPE = "TLS";
    private static final String CERTIFICATE_STANDARD = "X.509";
    private static final String KEYSTORE_TYPE = "BKS";
    //私钥证书
    private static final String CLIENT_PRI_KEY = "server.bks";
    private static final String CLIENT_BKS_PASSWORD = "<KEYSTORE_PASSWORD>";

    //公钥证书
    private static final String TRUSTSTORE_PUB_KEY = "server.bks";
    private static final String TRUSTSTORE_BKS_PASSWORD = "<TRUSTSTORE_PASSWORD>";


    /**
     * Set from the first non-null context given to getSSLCertifcation and reused by every later
     * call, even when a later call passes a different context.
     */
    private static AssetManager mAssetManager = null;

    /**
     * Returns null when context is null or when any step of loading the store or building the TLS
     * context fails; each failure is logged or printed, never rethrown.
     */
    public static SSLSocketFactory getSSLCertifcation(Context context) {
        if (null == context) {
            Log.w(TAG, "getSSLCertifcation () context is null");
            return null;
        }

        if (null == mAssetManager) {
            mAssetManager = context.getAssets();
        }

        Log.d(TAG, "getSSLCertifcation () ");
        try {
            /** 从assets加载的证书库 */
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE_TYPE);
            // A missing asset throws IOException here, which leads to the null return at the end.
            InputStream keyStream = mAssetManager.open(CLIENT_PRI_KEY);
            keyStore.load(keyStream, null);
            keyStream.close();

            /** 客户端信任的服务器端证书 */
            TrustManagerFactory keyFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Every certificate entry in the loaded store becomes a trusted anchor when validating
            // the server's chain.
            keyFactory.init(keyStore);

            /** 产生的SSL SSLSocketFactory */
            SSLContext sslContext = SSLContext.getInstance(PROTOCOL_TYPE);
            // Null key managers mean no client certificate is offered during the handshake, and a
            // null SecureRandom lets the provider choose its default source.
            sslContext.init(null, keyFactory.getTrustManagers(), null);
            return sslContext.getSocketFactory();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Log.e(TAG, "getSSLCertifcation() Exception:" + e.toString());
        }
        return null;
    }


    /**
     * 信任所有的SSL证书
     */
    public static SSLSocketFactory getIgnoreSSLCertifcation() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{TRUST_ALL_MANAGER}, new SecureRandom());
            return new TlsSocketFactory(sslContext);

        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Log.e(TAG, "getSSLCertifcation() Exception:" + e.toString());
        }

        // Null tells the caller the factory could not be built, as in getSSLCertifcation.
        return null;
    }


    private static final TrustManager TRUST_ALL_MANAGER = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    };
}
