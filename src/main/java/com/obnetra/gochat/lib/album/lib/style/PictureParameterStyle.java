/*
 * Plain Serializable holder of public int and boolean fields that the selector screens read for
 * colours, drawables and text styles; it has no logic of its own. Every field starts at 0 or false
 * until set. Being Serializable lets the whole style travel as one extra.
 */
package com.obnetra.gochat.lib.album.lib.style;

import java.io.Serializable;

/** Look of the selector screens (colours and icons); 0 means the layout's own. */
public class PictureParameterStyle implements Serializable {
    public boolean isChangeStatusBarFontColor;
    public boolean isOpenCompletedNumStyle;
    public boolean isOpenCheckNumStyle;
    public int pictureStatusBarColor;
    public int pictureTitleBarBackgroundColor;
    public int pictureContainerBackgroundColor;
    public int pictureTitleTextColor;
    public int pictureLeftBackIcon;
    public int pictureCheckedStyle;
    public int pictureBottomBgColor;
    public int pictureCompleteTextColor;
    public int pictureUnCompleteTextColor;
    public int picturePreviewTextColor;
    public int pictureUnPreviewTextColor;
    public int pictureTitleUpResId;
    public int pictureTitleDownResId;
    public int pictureCompleteBackgroundStyle;
    public int pictureUnCompleteBackgroundStyle;
    public int pictureWeChatTitleBackgroundStyle;
    public int pictureWeChatLeftBackStyle;
    public int pictureWeChatChooseStyle;
    public int pictureOriginalControlStyle;
    public int pictureOriginalFontColor;
    public int picturePreviewBottomBgColor;
}
