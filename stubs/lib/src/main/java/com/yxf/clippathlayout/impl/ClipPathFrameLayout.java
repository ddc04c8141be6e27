// Stand-in for ClipPathLayout (com.yxf.clippathlayout), written from the app's callers.
package com.yxf.clippathlayout.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.yxf.clippathlayout.PathInfo;

import java.util.HashMap;
import java.util.Map;

/** A FrameLayout that clips each child with a PathInfo applied to it to that child's path. */
public class ClipPathFrameLayout extends FrameLayout {
    private final Map<View, PathInfo> pathInfos = new HashMap<>();
    private final Path shifted = new Path();

    public ClipPathFrameLayout(Context context) {
        super(context);
    }

    public ClipPathFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipPathFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applyPathInfo(PathInfo info) {
        pathInfos.put(info.getView(), info);
        invalidate();
    }

    public void cancelPathInfo(View child) {
        if (pathInfos.remove(child) != null) invalidate();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        pathInfos.remove(child);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        PathInfo info = pathInfos.get(child);
        if (info == null || (info.getApplyFlag() & PathInfo.APPLY_FLAG_DRAW) == 0) {
            return super.drawChild(canvas, child, drawingTime);
        }
        shifted.set(info.getPath());
        shifted.offset(child.getLeft(), child.getTop());
        int save = canvas.save();
        if (info.getClipType() == PathInfo.CLIP_TYPE_OUT) {
            canvas.clipOutPath(shifted);
        } else {
            // The PathInfo's anti-alias setting is never read here, so clip edges stay hard;
            // ClipPathLayout honours that setting.
            canvas.clipPath(shifted);
        }
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(save);
        return result;
    }
}
