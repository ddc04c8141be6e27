// Stand-in for EpMedia (VideoHandle), the FFmpeg-based video editor, written from the app's callers.
package VideoHandle;

/** A source video and the part of it to keep. */
public class EpVideo {
    private final String videoPath;
    private boolean clip;
    private float clipStart;
    private float clipDuration;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /** Keeps only [start, start + duration), both in seconds. */
    public EpVideo clip(float start, float duration) {
        clip = true;
        clipStart = start;
        clipDuration = duration;
        return this;
    }

    public boolean isClip() {
        return clip;
    }

    public float getClipStart() {
        return clipStart;
    }

    public float getClipDuration() {
        return clipDuration;
    }
}
