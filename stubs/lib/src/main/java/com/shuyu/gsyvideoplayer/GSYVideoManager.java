// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the app's callers.
// The shared manager plays with the platform MediaPlayer (no IJK engine); option models are kept but not applied.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.util.List;

public class GSYVideoManager {
    private static GSYVideoManager instance;

    private MediaPlayer player;
    private boolean prepared;
    /**
     * Held as a plain strong field, where GSYVideoPlayer keeps the listener behind a weak
     * reference.
     */
    private GSYMediaPlayerListener listener;
    private String playTag = "";
    private int playPosition = -22;
    private int bufferedPercentage;
    private List<VideoOptionModel> optionModelList;
    private Surface surface;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    /** Stops playback and tells the current player view it is complete. */
    public static void releaseAllVideos() {
        GSYVideoManager m = instance();
        GSYMediaPlayerListener l = m.listener;
        m.releaseMediaPlayer();
        if (l != null) l.onCompletion();
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    /** The engine in use, or null before anything is prepared. */
    public IPlayerManager getCurPlayerManager() {
        final MediaPlayer p = player;
        if (p == null) return null;
        // A fresh wrapper around the platform player is made on each call and forwards only
        // setVolume, where the library returns its one engine object.
        return new IPlayerManager() {
            @Override
            public void setVolume(float left, float right) {
                try {
                    p.setVolume(left, right);
                } catch (IllegalStateException ignored) {
                }
            }
        };
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    public boolean isPlaying() {
        try {
            return player != null && prepared && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Takes only the URL and looping, where the library's prepare also takes headers, speed and
     * cache settings and runs on its own worker thread.
     */
    public void prepare(String url, boolean looping) {
        releaseMediaPlayer();
        bufferedPercentage = 0;
        MediaPlayer p = new MediaPlayer();
        player = p;
        p.setLooping(looping);
        p.setOnPreparedListener(mp -> {
            prepared = true;
            if (listener != null) listener.onPrepared();
        });
        p.setOnCompletionListener(mp -> {
            if (listener != null) listener.onAutoCompletion();
        });
        p.setOnBufferingUpdateListener((mp, percent) -> {
            bufferedPercentage = percent;
            if (listener != null) listener.onBufferingUpdate(percent);
        });
        p.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) listener.onError(what, extra);
            return true;
        });
        try {
            p.setDataSource(url);
            if (surface != null) p.setSurface(surface);
            p.prepareAsync();
        } catch (Exception e) {
            if (listener != null) listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void setDisplay(Surface surface) {
        this.surface = surface;
        if (player != null) {
            try {
                player.setSurface(surface);
            } catch (IllegalStateException ignored) {
            }
        }
    }

    public void start() {
        if (player != null && prepared) player.start();
    }

    public void pause() {
        if (player != null && prepared) player.pause();
    }

    public int getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    /**
     * Releases at once on the calling thread, where the library posts the release to its worker
     * thread.
     */
    public void releaseMediaPlayer() {
        if (player != null) {
            try {
                player.release();
            } catch (Exception ignored) {
            }
        }
        player = null;
        prepared = false;
        listener = null;
    }
}
