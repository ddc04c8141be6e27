// Stand-in for Huawei HMS Core (com.huawei.hms.support.api.client), written from the app's callers.
package com.huawei.hms.support.api.client;

import android.app.Activity;
import android.content.Intent;

/** A call's status; with a resolution it carries an intent the caller starts for a result. */
public class Status {
    private final int statusCode;
    private final Intent resolution;

    public Status(int statusCode, Intent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean hasResolution() {
        return resolution != null;
    }

    public void startResolutionForResult(Activity activity, int requestCode) {
        if (activity != null && resolution != null) activity.startActivityForResult(resolution, requestCode);
    }
}
