// Stand-in for libpag (org.libpag), whose served artifact is native code the JVM host cannot load; written from the app's callers.
package org.libpag;

import java.util.ArrayList;
import java.util.List;

/** A sized container of layers; its duration is the end of its latest layer. */
public class PAGComposition extends PAGLayer {
    int width;
    int height;
    final List<PAGLayer> layers = new ArrayList<>();

    PAGComposition(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static PAGComposition Make(int width, int height) {
        PAGComposition composition = new PAGComposition(width, height);
        composition.duration = 0;
        return composition;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public boolean addLayer(PAGLayer layer) {
        if (layer == null || layer == this) return false;
        layers.add(layer);
        long end = 0;
        for (PAGLayer l : layers) end = Math.max(end, l.startTime + l.duration);
        duration = Math.max(end, 0);
        return true;
    }

    @Override
    public long duration() {
        if (layers.isEmpty()) return duration;
        long end = 0;
        for (PAGLayer l : layers) end = Math.max(end, l.startTime + l.duration);
        return end;
    }
}
