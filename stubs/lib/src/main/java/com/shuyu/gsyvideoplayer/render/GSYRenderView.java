// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the app's callers.
package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

/** A TextureView the video draws into; it reports its surface to the owner. */
public class GSYRenderView {
    public interface SurfaceListener {
        void onSurfaceAvailable(Surface surface);

        void onSurfaceUpdated(Surface surface);

        void onSurfaceDestroyed(Surface surface);
    }

    private final TextureView view;
    private Surface surface;

    /**
     * Always builds a TextureView, whatever GSYVideoType's render type says, where the library
     * picks a texture, surface or GL view from that setting.
     */
    public GSYRenderView(Context context, final SurfaceListener listener) {
        view = new TextureView(context);
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                listener.onSurfaceAvailable(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                listener.onSurfaceDestroyed(surface);
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                listener.onSurfaceUpdated(surface);
            }
        });
    }

    public View getShowView() {
        return view;
    }

    /** Hands the current surface on again after a pause. */
    public void onResume() {
        if (surface != null) com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setDisplay(surface);
    }
}
