// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the app's callers.
package com.shuyu.gsyvideoplayer.model;

/** A player option: category, name and an int value. */
public class VideoOptionModel {
    private final int category;
    private final String name;
    private final int valueInt;

    public VideoOptionModel(int category, String name, int valueInt) {
        this.category = category;
        this.name = name;
        this.valueInt = valueInt;
    }

    public int getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public int getValueInt() {
        return valueInt;
    }
}
