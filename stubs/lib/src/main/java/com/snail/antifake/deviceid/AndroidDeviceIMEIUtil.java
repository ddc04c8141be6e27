// Stand-in for AntiFake (com.snail.antifake), written from the app's callers. The native checks cannot load on the host;
// this looks for an emulator in the platform's Build fields.
package com.snail.antifake.deviceid;

import android.content.Context;

import com.snail.antifake.jni.EmulatorDetectUtil;

public class AndroidDeviceIMEIUtil {
    public static boolean isRunOnEmulator(Context context) {
        return EmulatorDetectUtil.isEmulatorFromAll(context);
    }
}
