// Stand-in for libpag (org.libpag), whose served artifact is native code the JVM host cannot load; written from the app's callers.
// The player cannot render PAG: it takes the composition and reports start, repeats and end (after the composition's
// duration per repeat; a repeat count of 0 or less plays without end) or cancel to its listeners.
package org.libpag;

import android.os.Handler;
import android.os.Looper;


/** Playback shared by PAGView and PAGImageView. */
class PAGPlayback {
    interface Events {
        void onStart();

        void onEnd();

        void onCancel();

        void onRepeat();

        void onUpdate();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Events events;
    PAGComposition composition;
    int repeatCount = 1;
    private boolean playing;
    private int played;
    private double progress;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            played++;
            progress = 1;
            events.onUpdate();
            if (repeatCount > 0 && played >= repeatCount) {
                playing = false;
                events.onEnd();
            } else {
                progress = 0;
                events.onRepeat();
                handler.postDelayed(this, durationMs());
            }
        }
    };

    PAGPlayback(Events events) {
        this.events = events;
    }

    private long durationMs() {
        long us = composition == null ? 0 : composition.duration();
        return Math.max(us / 1000, 1);
    }

    void setComposition(PAGComposition c) {
        if (playing) stop();
        composition = c;
        progress = 0;
    }

    void play() {
        if (playing || composition == null) return;
        playing = true;
        played = 0;
        events.onStart();
        handler.postDelayed(tick, (long) (durationMs() * (1 - progress)));
    }

    void pause() {
        if (!playing) return;
        playing = false;
        handler.removeCallbacks(tick);
    }

    void stop() {
        handler.removeCallbacks(tick);
        if (!playing) return;
        playing = false;
        progress = 0;
        events.onCancel();
    }

    boolean isPlaying() {
        return playing;
    }

    double getProgress() {
        return progress;
    }

    void setProgress(double value) {
        progress = Math.max(0, Math.min(1, value));
    }

    void freeCache() {
    }
}
