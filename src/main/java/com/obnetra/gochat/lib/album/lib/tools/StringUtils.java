/*
 * Picks the limit message by media kind and formats the maximum count into the chosen string
 * resource.
 */
package com.obnetra.gochat.lib.album.lib.tools;

import android.content.Context;

import com.obnetra.gochat.lib.album.lib.config.PictureMimeType;
import com.obnetra.gochat.lib.tool.R;

public final class StringUtils {
    private StringUtils() {
    }

    /** The "at most N" message for the kind of media picked. */
    public static String getMsg(Context context, String mimeType, int maxSelectNum) {
        // Video is checked first, then audio; every other mime type falls through to the general
        // picture message.
        if (PictureMimeType.eqVideo(mimeType)) {
            return context.getString(R.string.picture_message_video_max_num, maxSelectNum);
        } else if (PictureMimeType.eqAudio(mimeType)) {
            return context.getString(R.string.picture_message_audio_max_num, maxSelectNum);
        } else {
            return context.getString(R.string.picture_message_max_num, maxSelectNum);
        }
    }
}
