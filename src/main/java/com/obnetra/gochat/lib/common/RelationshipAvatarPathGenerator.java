/*
 * Produces a clip path the size of the view passed to each generatePath call, with 14dp rounding
 * on the top edge only.
 */
package com.obnetra.gochat.lib.common;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.yxf.clippathlayout.pathgenerator.PathGenerator;

public class RelationshipAvatarPathGenerator implements PathGenerator {
   private float percent = 1;
   private float mLeft = 0;
   private float mRight = 0;
   private int mWidth = 0;
   private int mGravity;


   public RelationshipAvatarPathGenerator() {
      this(Gravity.CENTER);
   }

   public RelationshipAvatarPathGenerator(int gravity) {
      mGravity = gravity;
   }

   public void setPercent(float percent) {
      this.percent = percent;
   }

   public void setWidth(int width) {
      mWidth = width;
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
      // A supplied path is reused and reset so that shapes from earlier calls are cleared; a null
      // one is replaced by a new Path.
      if (path == null) path = new Path();
      path.reset();
      // Only the top corners are rounded.
      float[] floats = new float[]{SizeUtils.dp2px(14), SizeUtils.dp2px(14),SizeUtils.dp2px(14), SizeUtils.dp2px(14),
              0, 0,0, 0,
      };
      RectF rectF = new RectF(0, 0, width, height);

      // Radii are read as x/y pairs in the order top-left, top-right, bottom-right, bottom-left,
      // so the trailing zeros square off the bottom two corners.
      path.addRoundRect(rectF, floats, Path.Direction.CW);

      return path;
   }
}
