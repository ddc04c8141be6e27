/*
 * Draws its drawable through drawMatrix, which is baseMatrix (fit and centre in the view) followed
 * by suppMatrix (the user's zoom and pan). Pinch, scroll and double tap each edit suppMatrix and
 * then call checkAndDisplayMatrix. That method rebuilds drawMatrix, pulls the picture back against
 * the view edges, and applies it. A new drawable or a new frame refits baseMatrix and clears
 * suppMatrix, so any zoom is dropped.
 */
package com.obnetra.gochat.lib.album.lib.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Picture that zooms with two fingers (1x to 3x), pans while zoomed, and toggles 1x/2x on a
 * double tap. getScale() is the current zoom; 1 means not zoomed.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    private final Matrix baseMatrix = new Matrix();
    /**
     * Only scales, translations and resets are ever applied to this matrix, and getScale reads its
     * zoom from it.
     */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch buffer for Matrix.getValues in getScale.
     */
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private boolean zoomable = true;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Calls super directly because this class's override ignores every scale type;
        // setImageMatrix only takes effect in MATRIX mode.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the product to 1..3. At scale 2.5 a pinch factor of 1.5 would give 3.75,
                // so the factor becomes 3 / 2.5 = 1.2.
                if (scale * factor < MIN_SCALE) factor = MIN_SCALE / scale;
                if (scale * factor > MAX_SCALE) factor = MAX_SCALE / scale;
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                checkAndDisplayMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Dragging does nothing at 1x; while zoomed, the picture moves with the finger.
                if (getScale() > MIN_SCALE) {
                    suppMatrix.postTranslate(-dx, -dy);
                    checkAndDisplayMatrix();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Anything below 2x (1x, 1.5x) jumps to 2x. At 2x or more, for example 3x after a
                // pinch, it returns to 1x around the tap point.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                setScale(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // This waits out the double-tap window, so a double tap does not also fire a
                // click.
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            // The focus point doesn't matter, because checkAndDisplayMatrix re-centres a picture
            // that fits the view.
            setScale(MIN_SCALE, 0, 0);
        }
    }

    public float getScale() {
        suppMatrix.getValues(values);
        // This is the length of the first column. Since suppMatrix holds no rotation, it equals
        // its x scale.
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public void setScale(float scale, float focusX, float focusY) {
        // Turns the wanted absolute scale into a relative factor: going from 1.5 to 2 gives 2 /
        // 1.5 ≈ 1.33. No clamping is done here.
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, focusX, focusY);
        checkAndDisplayMatrix();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The picture is always fitted by this view's own matrix.
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Runs on every layout, so a size change refits the picture and resets any zoom.
        updateBaseMatrix();
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomable) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, this stops the parent from intercepting the drag, so panning isn't taken
        // over as the parent's own scroll.
        if (getScale() > MIN_SCALE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        // Nothing to fit yet; setFrame or setImageDrawable will call this again.
        if (d == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        baseMatrix.reset();
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        // CENTER scales uniformly to fit inside and centres. A 2000x1000 picture in a 1000x1000
        // view becomes 1000x500 with a top offset of 250.
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        suppMatrix.reset();
        checkAndDisplayMatrix();
    }

    /** Keeps the zoomed picture over the view: no empty edge while it is larger than the view. */
    private void checkAndDisplayMatrix() {
        Drawable d = getDrawable();
        if (d != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            // Maps the drawable's bounds through the combined matrix to get where it lands on
            // screen.
            drawMatrix.mapRect(rect);
            float dx = 0, dy = 0;
            // When the picture is narrower than the view it is centred; otherwise it is shifted to
            // close any gap. For a 1000-wide view with left 50 and right 2050, dx is -50.
            if (rect.width() <= getWidth()) {
                dx = (getWidth() - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            // The correction goes into suppMatrix, so it persists into the next gesture;
            // drawMatrix is then rebuilt to include it.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        }
        // With no drawable, drawMatrix is applied as it stands.
        setImageMatrix(drawMatrix);
    }
}
