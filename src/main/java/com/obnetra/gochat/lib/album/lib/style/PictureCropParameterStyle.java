/*
 * Serializable set of crop-screen colours for the title bar, status bar and title text, plus a
 * flag for the status-bar font colour. It can be filled field by field or through the
 * four-argument constructor, and being Serializable it can travel as a single extra.
 */
package com.obnetra.gochat.lib.album.lib.style;

import java.io.Serializable;

/** Colours of the crop screen. */
public class PictureCropParameterStyle implements Serializable {
    public int cropTitleBarBackgroundColor;
    public int cropStatusBarColorPrimaryDark;
    public int cropTitleColor;
    public boolean isChangeStatusBarFontColor;

    public PictureCropParameterStyle() {
    }

    public PictureCropParameterStyle(int cropTitleBarBackgroundColor, int cropStatusBarColorPrimaryDark,
                                     int cropTitleColor, boolean isChangeStatusBarFontColor) {
        this.cropTitleBarBackgroundColor = cropTitleBarBackgroundColor;
        this.cropStatusBarColorPrimaryDark = cropStatusBarColorPrimaryDark;
        this.cropTitleColor = cropTitleColor;
        this.isChangeStatusBarFontColor = isChangeStatusBarFontColor;
    }

    @Override
    public String toString() {
        // The status-bar font flag is left out of this text.
        return "PictureCropParameterStyle{titleBar=" + cropTitleBarBackgroundColor + ", statusBar="
                + cropStatusBarColorPrimaryDark + ", title=" + cropTitleColor + "}";
    }
}
