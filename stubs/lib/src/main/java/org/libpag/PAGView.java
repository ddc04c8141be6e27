// Stand-in for libpag (org.libpag), whose served artifact is native code the JVM host cannot load; written from the app's callers.
// It draws nothing; see PAGPlayback for how it plays.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {
    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private final List<PAGViewListener> listeners = new ArrayList<>();
    private String path;
    private final PAGPlayback playback = new PAGPlayback(new PAGPlayback.Events() {
        @Override
        public void onStart() {
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(PAGView.this);
        }

        @Override
        public void onEnd() {
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(PAGView.this);
        }

        @Override
        public void onCancel() {
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationCancel(PAGView.this);
        }

        @Override
        public void onRepeat() {
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationRepeat(PAGView.this);
        }

        // In this stub, onAnimationUpdate fires only once per pass, when progress jumps to 1.
        // libpag fires it for each rendered frame.
        @Override
        public void onUpdate() {
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationUpdate(PAGView.this);
        }
    });

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    public PAGComposition getComposition() {
        return playback.composition;
    }

    public void setComposition(PAGComposition composition) {
        path = composition instanceof PAGFile ? ((PAGFile) composition).path() : null;
        playback.setComposition(composition);
    }

    public String getPath() {
        return path;
    }

    /** Loads the PAG file at path; a path that cannot be loaded leaves no composition. */
    public void setPath(String path) {
        setComposition(PAGFile.Load(path));
        this.path = path;
    }

    public int getRepeatCount() {
        return playback.repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        playback.repeatCount = repeatCount;
    }

    public void play() {
        playback.play();
    }

    public void pause() {
        playback.pause();
    }

    public void stop() {
        playback.stop();
    }

    public boolean isPlaying() {
        return playback.isPlaying();
    }

    /**
     * While playing, this stays at its start value until a pass ends and then reads 1 (0 again on
     * a repeat). libpag advances it frame by frame.
     */
    public double getProgress() {
        return playback.getProgress();
    }

    public void setProgress(double value) {
        playback.setProgress(value);
    }

    /**
     * Does nothing in this stub, whereas libpag frees the view's rendering cache here.
     */
    public void freeCache() {
        playback.freeCache();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        playback.pause();
    }
}
