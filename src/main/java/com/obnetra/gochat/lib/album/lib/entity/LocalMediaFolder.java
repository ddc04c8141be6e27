/*
 * Plain holder for one album: its bucket id and name, cover path, item count and item list, which
 * LocalMediaLoader fills. imageNum is a separate counter that the loader keeps in step with
 * images.
 */
package com.obnetra.gochat.lib.album.lib.entity;

import java.util.ArrayList;
import java.util.List;

/** One album (bucket) of the media store with its items. */
public class LocalMediaFolder {
    /**
     * Stays -1 until set; the loader compares it with LocalMedia.bucketId.
     */
    private long bucketId = -1;
    private String name;
    private String firstImagePath;
    private int imageNum;
    private int checkedNum;
    private boolean isChecked;
    /**
     * LocalMediaLoader sets this true for the folder that holds every item.
     */
    private boolean isCameraFolder;
    /**
     * Starts as an empty mutable list, so the loader can add to it directly.
     */
    private List<LocalMedia> images = new ArrayList<>();

    public long getBucketId() {
        return bucketId;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public int getImageNum() {
        return imageNum;
    }

    public void setImageNum(int imageNum) {
        this.imageNum = imageNum;
    }

    public int getCheckedNum() {
        return checkedNum;
    }

    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isCameraFolder() {
        return isCameraFolder;
    }

    public void setCameraFolder(boolean cameraFolder) {
        isCameraFolder = cameraFolder;
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setImages(List<LocalMedia> images) {
        this.images = images;
    }
}
