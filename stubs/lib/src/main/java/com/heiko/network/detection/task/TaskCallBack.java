// Stand-in for the network-trace library (com.heiko.network.detection), written from the app's callers.
package com.heiko.network.detection.task;

/** Told each new line of the report, the whole report at the end, or the failure. Called on the main thread. */
public interface TaskCallBack {
    void onUpdated(String log);

    void onFinish(String log);

    void onFailed(Exception e);
}
