package com.obnetra.im.sdk;

/**
 *  IM SDK的string相关全局变量
 */
public final class R {
    private R() {
    }
    public static final class string {
        public static int net_work_error = 2132020579;
        public static int server_connect_failed = 2132020806;
        public static int unknow_error = 2132020913;
        public static int login_expire = 2132018727;
        public static int request_timeout = 2132020730;
        private string() {
        }
    }
}
