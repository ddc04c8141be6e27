// Stand-in for libpag (org.libpag), whose served artifact is native code the JVM host cannot load; written from the app's callers.
package org.libpag;

/** A layer with a start time and a duration, both in microseconds. */
public class PAGLayer {
    /** Used when a file's duration cannot be read (the stand-in does not decode PAG): one second. */
    static final long UNKNOWN_DURATION_US = 1_000_000L;

    long startTime;
    long duration = UNKNOWN_DURATION_US;

    public long duration() {
        return duration;
    }

    public long startTime() {
        return startTime;
    }

    public void setStartTime(long time) {
        startTime = time;
    }
}
