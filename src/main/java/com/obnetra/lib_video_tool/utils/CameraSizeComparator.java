/*
 * Lets a list of camera sizes be sorted with the widest first.
 */
package com.obnetra.lib_video_tool.utils;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * 摄像头数据大小比较器
 */
public class CameraSizeComparator implements Comparator<Camera.Size> {

    //按宽度降序排列
    @Override
    public int compare(Camera.Size lhs, Camera.Size rhs) {


        // Equal widths count as equal, whatever their heights.
        if (lhs.width == rhs.width) {
            return 0;
        } else if (lhs.width > rhs.width) {
            return -1;
        } else {
            return 1;
        }

    }
}
