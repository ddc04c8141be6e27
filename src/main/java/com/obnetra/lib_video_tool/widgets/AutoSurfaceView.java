package com.obnetra.lib_video_tool.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** Surface of the camera preview and of the recorded clip's playback. */
public class AutoSurfaceView extends SurfaceView {
    public AutoSurfaceView(Context context) {
        super(context);
    }

    public AutoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
