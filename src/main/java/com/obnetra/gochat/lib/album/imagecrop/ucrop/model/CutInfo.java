/*
 * Parcelable record of one crop item, the element type that UCrop.getMultipleOutput reads back.
 * The parcel constructor reads the fields in exactly the order writeToParcel writes them. Adding
 * or reordering a field therefore means changing both together.
 */
package com.obnetra.gochat.lib.album.imagecrop.ucrop.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One item of a multi-picture crop: the source and, once cropped, the cropped file. */
public class CutInfo implements Parcelable {
    public long id;
    public String path;
    public String realPath;
    /**
     * Starts as an empty string, though a parcel that carried null will put null back into it.
     */
    public String cutPath = "";
    public String mimeType;
    public int imageWidth;
    public int imageHeight;
    public long duration;
    public boolean cut;

    public CutInfo() {
    }

    public CutInfo(String path, boolean cut) {
        this.path = path;
        this.cut = cut;
    }

    protected CutInfo(Parcel in) {
        id = in.readLong();
        path = in.readString();
        realPath = in.readString();
        cutPath = in.readString();
        mimeType = in.readString();
        imageWidth = in.readInt();
        imageHeight = in.readInt();
        duration = in.readLong();
        // The boolean travels as a byte: 1 for true and 0 for false.
        cut = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(realPath);
        dest.writeString(cutPath);
        dest.writeString(mimeType);
        dest.writeInt(imageWidth);
        dest.writeInt(imageHeight);
        dest.writeLong(duration);
        dest.writeByte((byte) (cut ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    public static final Creator<CutInfo> CREATOR = new Creator<CutInfo>() {
        @Override
        public CutInfo createFromParcel(Parcel in) {
            return new CutInfo(in);
        }

        @Override
        public CutInfo[] newArray(int size) {
            return new CutInfo[size];
        }
    };
}
