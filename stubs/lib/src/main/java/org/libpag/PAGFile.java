// Stand-in for libpag (org.libpag), whose served artifact is native code the JVM host cannot load; written from the app's callers.
// A file is loaded only when it starts with the PAG signature; its contents are not decoded, so its size reads as 1x1,
// its duration as one second and it has no text layers until the app replaces one.
package org.libpag;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class PAGFile extends PAGComposition {
    private final String path;
    private final Map<Integer, PAGText> texts = new HashMap<>();
    private final Map<Integer, PAGImage> images = new HashMap<>();

    private PAGFile(String path) {
        super(1, 1);
        this.path = path;
    }

    /** The file at path, or null when it is missing or not a PAG file. */
    public static PAGFile Load(String path) {
        if (path == null) return null;
        try (InputStream in = new FileInputStream(new File(path))) {
            return isPag(in) ? new PAGFile(path) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** The asset of that name, or null when it is missing or not a PAG file. */
    public static PAGFile Load(AssetManager manager, String fileName) {
        if (manager == null || fileName == null) return null;
        try (InputStream in = manager.open(fileName)) {
            return isPag(in) ? new PAGFile("assets://" + fileName) : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static boolean isPag(InputStream in) throws IOException {
        byte[] head = new byte[3];
        int n = 0;
        while (n < 3) {
            int r = in.read(head, n, 3 - n);
            if (r < 0) return false;
            n += r;
        }
        return head[0] == 'P' && head[1] == 'A' && head[2] == 'G';
    }

    public String path() {
        return path;
    }

    /** The text put in place of text layer index, or null when none was. */
    public PAGText getTextData(int index) {
        return texts.get(index);
    }

    public void replaceText(int editableTextIndex, PAGText textData) {
        if (textData == null) texts.remove(editableTextIndex);
        else texts.put(editableTextIndex, textData);
    }

    public void replaceImage(int editableImageIndex, PAGImage image) {
        if (image == null) images.remove(editableImageIndex);
        else images.put(editableImageIndex, image);
    }

    @Override
    public long duration() {
        return duration;
    }
}
