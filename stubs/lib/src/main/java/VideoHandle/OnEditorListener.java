// Stand-in for EpMedia (VideoHandle), the FFmpeg-based video editor, written from the app's callers.
package VideoHandle;

/** Told when an edit finishes, fails, or makes progress (0..1). */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
