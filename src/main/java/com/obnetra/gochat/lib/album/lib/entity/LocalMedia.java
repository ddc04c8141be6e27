/*
 * Carries one media store row plus the selector's state for it, and travels between screens as
 * both a Parcelable and a Serializable. cutPath, compressPath and androidQToPath hold derived
 * files, and getFinalPath picks among them. Two items are equal only when path and id both match,
 * and hashCode follows path, so equal items always hash alike.
 */
package com.obnetra.gochat.lib.album.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

/** One picture, video or audio item of the media store, and what the selector did to it. */
public class LocalMedia implements Parcelable, Serializable {
    /**
     * The media store row id; the grid adapter treats 0 as unknown when it matches items by id.
     */
    public long id;
    /** content:// uri on Android Q and later, a file path before */
    public String path;
    /** file path of the item */
    public String realPath;
    public String originalPath;
    public String cutPath;
    public String compressPath;
    public String androidQToPath;
    public long duration;
    public boolean isChecked;
    public boolean cut;
    public boolean compressed;
    public boolean original;
    /**
     * The grid adapter sets this to the adapter position, camera cell included.
     */
    public int position;
    /**
     * 1-based order in the selection, rewritten by the grid adapter on each change.
     */
    public int num;
    public String mimeType;
    /**
     * The choose mode the item was loaded under, one of the PictureMimeType codes.
     */
    public int chooseModel;
    public int width;
    public int height;
    /**
     * Size in bytes, as read from the media store.
     */
    public long size;
    public String fileName;
    public String parentFolderName;
    /**
     * Stays -1 until a bucket id is set.
     */
    public long bucketId = -1;

    public LocalMedia() {
    }

    public LocalMedia(long id, String path, String realPath, String fileName, String parentFolderName,
                      long duration, int chooseModel, String mimeType, int width, int height, long size, long bucketId) {
        this.id = id;
        this.path = path;
        this.realPath = realPath;
        this.fileName = fileName;
        this.parentFolderName = parentFolderName;
        this.duration = duration;
        this.chooseModel = chooseModel;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.size = size;
        this.bucketId = bucketId;
    }

    /** The file to use: the cropped one, else the compressed one, else the Q copy, else the item itself. */
    public String getFinalPath() {
        // Each derived path needs both its flag and a non-empty value: cut true with an empty
        // cutPath falls through to compressPath.
        if (cut && !TextUtils.isEmpty(cutPath)) {
            return cutPath;
        }
        if (compressed && !TextUtils.isEmpty(compressPath)) {
            return compressPath;
        }
        if (!TextUtils.isEmpty(androidQToPath)) {
            return androidQToPath;
        }
        if (!TextUtils.isEmpty(realPath)) {
            return realPath;
        }
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocalMedia)) return false;
        LocalMedia other = (LocalMedia) o;
        // TextUtils.equals treats two null paths as equal, so two items without a path match when
        // their ids match.
        return TextUtils.equals(path, other.path) && id == other.id;
    }

    @Override
    public int hashCode() {
        // Equal items share a path, so they share this hash; without a path, the id is cast to
        // int.
        return path == null ? (int) id : path.hashCode();
    }

    @Override
    public String toString() {
        return "LocalMedia{id=" + id + ", path='" + path + "', mimeType='" + mimeType + "', size=" + size
                + ", duration=" + duration + ", width=" + width + ", height=" + height + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that LocalMedia(Parcel) reads back in the same
        // order, so a new field has to go in at the same place in both.
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(realPath);
        dest.writeString(originalPath);
        dest.writeString(cutPath);
        dest.writeString(compressPath);
        dest.writeString(androidQToPath);
        dest.writeLong(duration);
        // Each boolean goes as one byte, 1 or 0, and is read back as true when the byte is not
        // zero.
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (cut ? 1 : 0));
        dest.writeByte((byte) (compressed ? 1 : 0));
        dest.writeByte((byte) (original ? 1 : 0));
        dest.writeInt(position);
        dest.writeInt(num);
        dest.writeString(mimeType);
        dest.writeInt(chooseModel);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeString(fileName);
        dest.writeString(parentFolderName);
        dest.writeLong(bucketId);
    }

    protected LocalMedia(Parcel in) {
        id = in.readLong();
        path = in.readString();
        realPath = in.readString();
        originalPath = in.readString();
        cutPath = in.readString();
        compressPath = in.readString();
        androidQToPath = in.readString();
        duration = in.readLong();
        isChecked = in.readByte() != 0;
        cut = in.readByte() != 0;
        compressed = in.readByte() != 0;
        original = in.readByte() != 0;
        position = in.readInt();
        num = in.readInt();
        mimeType = in.readString();
        chooseModel = in.readInt();
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
        fileName = in.readString();
        parentFolderName = in.readString();
        bucketId = in.readLong();
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel source) {
            return new LocalMedia(source);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
