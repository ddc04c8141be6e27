/*
 * Wraps the socket factory of a given SSLContext so that every socket it hands out has its enabled
 * protocols narrowed to the context's supported protocols minus "SSLv3". Each createSocket
 * overload delegates creation and then passes the result through enableTLS. The protocol list is
 * computed once in the constructor and shared by all sockets. Cipher suite queries are passed
 * straight to the delegate, so only protocols differ from it.
 */
package com.obnetra.gochat.lib.utils.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;
    private final String[] TLS_SUPPORT_VERSION;

    public TlsSocketFactory(SSLContext sslContext) {
        delegate = sslContext.getSocketFactory();
        String[] tsl = sslContext.getSupportedSSLParameters().getProtocols();
        List<String> tsl_list = new ArrayList<>(Arrays.asList(tsl));
        // List.remove drops only the first exact match, and it is a no-op when "SSLv3" is absent;
        // for example ["SSLv3","TLSv1","TLSv1.2"] becomes ["TLSv1","TLSv1.2"].
        tsl_list.remove("SSLv3");
        TLS_SUPPORT_VERSION = tsl_list.toArray(new String[0]);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        return enableTLS(delegate.createSocket());
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTLS(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return enableTLS(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTLS(delegate.createSocket(host, port));

    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTLS(delegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket enableTLS(Socket socket) {
        // Sockets that are not SSLSocket are returned unchanged, so they get no protocol
        // restriction.
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(TLS_SUPPORT_VERSION);
        }
        return socket;
    }
}
