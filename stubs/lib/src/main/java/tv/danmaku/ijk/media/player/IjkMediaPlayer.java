// Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media.player), written from the app's callers.
package tv.danmaku.ijk.media.player;

/** Only the option category constant the app reads; the IJK engine itself is native and absent. */
public final class IjkMediaPlayer {
    public static final int OPT_CATEGORY_PLAYER = 4;

    private IjkMediaPlayer() {
    }
}
