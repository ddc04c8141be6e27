/*
 * Produces a rectangular clip path whose horizontal extent depends on gravity, percent and a
 * stored split width. With LEFT gravity the rectangle runs from 0 to the split, and with RIGHT
 * from the split to the right edge. A percent of exactly 1 switches to the other form, so setWidth
 * must come before generatePath whenever percent differs from 1.
 */
package com.obnetra.gochat.lib.common;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;

import com.yxf.clippathlayout.pathgenerator.PathGenerator;

public class RectPathGenerator implements PathGenerator {
    private float percent = 1;
    private float mLeft = 0;
    private float mRight = 0;
    private int mWidth = 0;
    private int mGravity;


    public RectPathGenerator() {
        this(Gravity.CENTER);
    }

    public RectPathGenerator(int gravity) {
        mGravity = gravity;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getGravity() {
        return mGravity;
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    public void setLeft(float mLeft) {
        this.mLeft = mLeft;
    }

    public void setRight(float mRight) {
        this.mRight = mRight;
    }

    @Override
    public Path generatePath(Path path, View parent, int width, int height) {
        if (path == null) path = new Path();
        path.reset();
        RectF rectF = new RectF();
        // Example with width 300, mWidth 120 and percent 0.4: LEFT gives 0..120 and RIGHT gives
        // 120..300. Percent is only compared with 1 and never multiplied.
        if (mGravity == Gravity.LEFT) {
            if (percent ==1){
                rectF.set(0,0,width,height);
            }else {
                rectF.set(0,0,mWidth,height);
            }
        } else if (mGravity == Gravity.RIGHT) {
            if (percent ==1){
                rectF.set(width,0,width,height);
            }else {
                rectF.set(mWidth,0,width,height);
            }
        }

        // For any gravity other than LEFT or RIGHT, including the default CENTER, rectF keeps its
        // zero bounds and an empty rectangle is added.
        path.addRect(rectF,Path.Direction.CW);

        return path;
    }
}
