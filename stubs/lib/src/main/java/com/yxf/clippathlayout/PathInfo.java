// Stand-in for ClipPathLayout (com.yxf.clippathlayout), written from the app's callers.
package com.yxf.clippathlayout;

import android.graphics.Path;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.yxf.clippathlayout.impl.ClipPathFrameLayout;
import com.yxf.clippathlayout.pathgenerator.PathGenerator;

/**
 * A clip for one child of a ClipPathFrameLayout: the generator's path, in the child's own coordinates, limits where
 * the child is drawn when the apply flag has APPLY_FLAG_DRAW (APPLY_FLAG_TOUCH, limiting touches, is not enforced
 * here). CLIP_TYPE_IN keeps what is inside the path, CLIP_TYPE_OUT what is outside.
 */
public class PathInfo {
    public static final int APPLY_FLAG_DRAW = 1;
    public static final int APPLY_FLAG_TOUCH = 2;
    public static final int CLIP_TYPE_IN = 0;
    public static final int CLIP_TYPE_OUT = 1;

    private final PathGenerator generator;
    private final View view;
    private final int applyFlag;
    private final int clipType;
    private final boolean antiAlias;
    private Path path;
    private int pathWidth = -1;
    private int pathHeight = -1;

    private PathInfo(Builder b) {
        generator = b.generator;
        view = b.view;
        applyFlag = b.applyFlag;
        clipType = b.clipType;
        antiAlias = b.antiAlias;
    }

    public View getView() {
        return view;
    }

    public int getApplyFlag() {
        return applyFlag;
    }

    public int getClipType() {
        return clipType;
    }

    public boolean isAntiAlias() {
        return antiAlias;
    }

    /** The path for the view's current size, made again only when the size changes. */
    public Path getPath() {
        int w = view.getWidth();
        int h = view.getHeight();
        if (path == null || w != pathWidth || h != pathHeight) {
            path = generator.generatePath(path, view, w, h);
            if (path == null) path = new Path();
            pathWidth = w;
            pathHeight = h;
        }
        return path;
    }

    /** Registers this clip with the view's parent, which must be a ClipPathFrameLayout; otherwise nothing happens. */
    public void apply() {
        ViewParent parent = view.getParent();
        if (parent instanceof ClipPathFrameLayout) {
            ((ClipPathFrameLayout) parent).applyPathInfo(this);
        } else {
            Log.w("PathInfo", "parent of " + view + " is not a ClipPathFrameLayout; clip not applied");
        }
    }

    public static class Builder {
        private final PathGenerator generator;
        private final View view;
        private int applyFlag = APPLY_FLAG_DRAW | APPLY_FLAG_TOUCH;
        private int clipType = CLIP_TYPE_IN;
        private boolean antiAlias = true;

        public Builder(PathGenerator generator, View view) {
            this.generator = generator;
            this.view = view;
        }

        public Builder setApplyFlag(int applyFlag) {
            this.applyFlag = applyFlag;
            return this;
        }

        public Builder setClipType(int clipType) {
            this.clipType = clipType;
            return this;
        }

        public Builder setAntiAlias(boolean antiAlias) {
            this.antiAlias = antiAlias;
            return this;
        }

        public PathInfo create() {
            return new PathInfo(this);
        }
    }
}
