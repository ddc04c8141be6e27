// Stand-in for AppsFlyer's licence-verification module (com.appsflyer.lvl), which no registry here serves and which the
// served AppsFlyer SDK calls. It asks a licence server that can't be had, so it always refuses.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("no licence server"));
    }
}
