/*
 * Produces a clip path for the PathGenerator interface: a rectangle spanning the whole view, from
 * 0,0 to the width and height passed in, with every corner rounded by 10dp. The shape comes only
 * from the size given on each generatePath call.
 */
package com.obnetra.gochat.lib.common;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.yxf.clippathlayout.pathgenerator.PathGenerator;

public class Pk2PathGenerator implements PathGenerator {
   private float percent = 1;
   private float mLeft = 0;
   private float mRight = 0;
   private int mWidth = 0;
   private int mGravity;


   public Pk2PathGenerator() {
      this(Gravity.CENTER);
   }

   public Pk2PathGenerator(int gravity) {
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
      // The caller's path is reused when one is given and reset first, so no earlier shape stays
      // in it; a null path is replaced by a new one.
      if (path == null) path = new Path();
      path.reset();
      // Four x/y radius pairs, one per corner, each 10dp converted to pixels at the device
      // density.
      float[] floats = new float[]{SizeUtils.dp2px(10), SizeUtils.dp2px(10),SizeUtils.dp2px(10), SizeUtils.dp2px(10),
              SizeUtils.dp2px(10), SizeUtils.dp2px(10),SizeUtils.dp2px(10), SizeUtils.dp2px(10),
      };
      RectF rectF = new RectF(0, 0, width, height);

      path.addRoundRect(rectF, floats, Path.Direction.CW);

      return path;
   }
}
