// Stand-in for the network-trace library (com.heiko.network.detection), written from the app's callers. It really diagnoses: on a worker
// thread it reports the app, the network, the DNS answers for the URL's host, a TCP connect to its port, and (with
// alwaysPing) the output of the system ping.
package com.heiko.network.detection.task;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TraceTask {
    private static final int CONNECT_TIMEOUT_MS = 5000;
    private static final int PING_COUNT = 4;

    private final Application application;
    private final String url;
    private final TaskCallBack callBack;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final StringBuilder report = new StringBuilder();
    private String appName;
    private String appVersion;
    private boolean alwaysPing;

    public TraceTask(Application application, String url, TaskCallBack callBack) {
        this.application = application;
        this.url = url;
        this.callBack = callBack;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public boolean isAlwaysPing() {
        return alwaysPing;
    }

    public void setAlwaysPing(boolean alwaysPing) {
        this.alwaysPing = alwaysPing;
    }

    public void doTask() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    trace();
                    final String log = report.toString();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) callBack.onFinish(log);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) callBack.onFailed(e);
                        }
                    });
                }
            }
        }, "TraceTask").start();
    }

    private void line(String text) {
        final String l = text + "\n";
        report.append(l);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) callBack.onUpdated(l);
            }
        });
    }

    private void trace() throws Exception {
        Uri uri = Uri.parse(url.contains("://") ? url : "http://" + url);
        String host = uri.getHost();
        if (host == null || host.isEmpty()) throw new IllegalArgumentException("no host in " + url);
        int port = uri.getPort() > 0 ? uri.getPort() : ("https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80);
        line("App: " + appName + " " + appVersion);
        line("Network: " + networkType());
        line("Host: " + host + ":" + port);

        long t0 = System.currentTimeMillis();
        InetAddress[] addresses = InetAddress.getAllByName(host);
        StringBuilder ips = new StringBuilder();
        for (InetAddress a : addresses) ips.append(ips.length() == 0 ? "" : ", ").append(a.getHostAddress());
        line("DNS: " + ips + " (" + (System.currentTimeMillis() - t0) + "ms)");

        for (InetAddress a : addresses) {
            long t1 = System.currentTimeMillis();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(a, port), CONNECT_TIMEOUT_MS);
                line("TCP " + a.getHostAddress() + ":" + port + " connected (" + (System.currentTimeMillis() - t1) + "ms)");
            } catch (Exception e) {
                line("TCP " + a.getHostAddress() + ":" + port + " failed: " + e.getMessage());
            }
        }

        if (alwaysPing) {
            try {
                Process p = Runtime.getRuntime().exec(new String[]{"ping", "-c", String.valueOf(PING_COUNT), host});
                try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                    String s;
                    while ((s = r.readLine()) != null) line(s);
                }
                p.waitFor();
            } catch (Exception e) {
                line("ping failed: " + e.getMessage());
            }
        }
    }

    @SuppressWarnings("deprecation")
    private String networkType() {
        if (application == null) return "unknown";
        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "none";
        return info.getTypeName();
    }
}
