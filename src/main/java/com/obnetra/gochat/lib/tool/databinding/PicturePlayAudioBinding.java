/*
 * Binds the picture_play_audio layout, exposing a seek bar and six text views (status, elapsed
 * time, total time and three controls) under a FrameLayout root. inflate creates the layout and
 * passes the root to bind. bind resolves every child by id in a fixed order and returns a binding
 * only when all seven exist. Otherwise it throws NullPointerException naming the first id it could
 * not find.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.tool.R;

public final class PicturePlayAudioBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Exposed directly, so callers set its progress and listeners themselves; this binding adds no
     * behaviour to it.
     */
    public final SeekBar musicSeekBar;

    public final TextView tvMusicStatus;

    public final TextView tvMusicTime;

    public final TextView tvMusicTotal;

    public final TextView tvPlayPause;

    public final TextView tvQuit;

    public final TextView tvStop;

    private PicturePlayAudioBinding(FrameLayout rootView, SeekBar musicSeekBar,
            TextView tvMusicStatus, TextView tvMusicTime, TextView tvMusicTotal,
            TextView tvPlayPause, TextView tvQuit, TextView tvStop) {
        this.rootView = rootView;
        this.musicSeekBar = musicSeekBar;
        this.tvMusicStatus = tvMusicStatus;
        this.tvMusicTime = tvMusicTime;
        this.tvMusicTotal = tvMusicTotal;
        this.tvPlayPause = tvPlayPause;
        this.tvQuit = tvQuit;
        this.tvStop = tvStop;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PicturePlayAudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PicturePlayAudioBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root while still
        // taking layout parameters from parent. A true attachToParent with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.picture_play_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PicturePlayAudioBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each id is written before its lookup; breaking out of this block keeps the id of the
        // view that returned null.
        missingId: {
            id = R.id.musicSeekBar;
            SeekBar musicSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (musicSeekBar == null) {
                break missingId;
            }

            id = R.id.tv_musicStatus;
            TextView tvMusicStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicStatus == null) {
                break missingId;
            }

            id = R.id.tv_musicTime;
            TextView tvMusicTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicTime == null) {
                break missingId;
            }

            id = R.id.tv_musicTotal;
            TextView tvMusicTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicTotal == null) {
                break missingId;
            }

            // The ids in this layout mix underscores and capitals, as in tv_PlayPause, tv_Quit and
            // tv_Stop. Renaming an id in the layout means changing the matching R.id reference
            // here.
            id = R.id.tv_PlayPause;
            TextView tvPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayPause == null) {
                break missingId;
            }

            id = R.id.tv_Quit;
            TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
            if (tvQuit == null) {
                break missingId;
            }

            id = R.id.tv_Stop;
            TextView tvStop = ViewBindings.findChildViewById(rootView, id);
            if (tvStop == null) {
                break missingId;
            }

            // The FrameLayout cast throws ClassCastException if the layout's top-level view
            // changes type.
            return new PicturePlayAudioBinding((FrameLayout) rootView, musicSeekBar, tvMusicStatus,
                    tvMusicTime, tvMusicTotal, tvPlayPause, tvQuit, tvStop);
        }
        // For example, if tv_musicTotal is missing, id holds R.id.tv_musicTotal and the message
        // ends with that resource's name. The three control labels after it are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
