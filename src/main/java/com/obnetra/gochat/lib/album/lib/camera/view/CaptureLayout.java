/*
 * Draws a white filled circle centred in the view and turns any tap on the view into a
 * takePictures call on the listener set by setCaptureListener.
 */
package com.obnetra.gochat.lib.album.lib.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Round shutter button at the bottom of the camera screen. */
public class CaptureLayout extends FrameLayout {
    public interface CaptureListener {
        void takePictures();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CaptureListener captureListener;

    public CaptureLayout(Context context) {
        this(context, null);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default; without this line the circle would never be
        // drawn.
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        setOnClickListener(v -> {
            if (captureListener != null) {
                captureListener.takePictures();
            }
        });
    }

    public void setCaptureListener(CaptureListener listener) {
        this.captureListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle fills 80% of the shorter side: a 200×160 view gets a radius of 160 / 2 × 0.8
        // = 64.
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.8f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
