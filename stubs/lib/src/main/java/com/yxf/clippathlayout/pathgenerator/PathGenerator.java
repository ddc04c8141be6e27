// Stand-in for ClipPathLayout (com.yxf.clippathlayout), written from the app's callers.
package com.yxf.clippathlayout.pathgenerator;

import android.graphics.Path;
import android.view.View;

/** Makes the clip path for a view of the given size; may reuse (reset and refill) the path passed in. */
public interface PathGenerator {
    Path generatePath(Path old, View view, int width, int height);
}
