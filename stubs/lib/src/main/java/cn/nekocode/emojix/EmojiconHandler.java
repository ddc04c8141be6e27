// Stand-in for Emojix's span maker (cn.nekocode.emojix.EmojiconHandler), written from the app's callers. It really
// replaces emoji with images: the emoji drawables are the app's cn.nekocode.emojix.R.drawable entries, named
// "emoji_" + the code points in hex joined by "_" (e.g. emoji_0023_fe0f_20e3); the longest such sequence at each place
// in the text gets an image span (a match may also ignore U+FE0F variation selectors).
package cn.nekocode.emojix;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public final class EmojiconHandler {
    private static final int MAX_CODE_POINTS = 8;
    private static Map<String, Integer> byName;
    private static Map<String, Integer> byNameNoFe0f;

    private EmojiconHandler() {
    }

    /**
     * Puts emoji image spans of emojiSize px on text from start for count chars (count -1: to the end). textSize is
     * the size of the text around them.
     */
    public static void addEmojis(Context context, Spannable text, int emojiSize, int alignment, int textSize,
                                 int start, int count) {
        if (text == null) return;
        loadNames();
        int length = text.length();
        int end = count < 0 || start + count > length ? length : start + count;
        if (start < 0) start = 0;
        // Emoji spans already in the range are made again.
        for (EmojiSpan old : text.getSpans(start, end, EmojiSpan.class)) text.removeSpan(old);
        int i = start;
        while (i < end) {
            int[] cps = new int[MAX_CODE_POINTS];
            int[] ends = new int[MAX_CODE_POINTS];
            int n = 0;
            int j = i;
            while (n < MAX_CODE_POINTS && j < length) {
                int cp = Character.codePointAt(text, j);
                j += Character.charCount(cp);
                cps[n] = cp;
                ends[n] = j;
                n++;
            }
            int matched = 0;
            int resId = 0;
            for (int len = n; len >= 1 && matched == 0; len--) {
                Integer id = lookup(cps, len);
                if (id != null) {
                    matched = len;
                    resId = id;
                }
            }
            if (matched > 0) {
                int spanEnd = ends[matched - 1];
                text.setSpan(new EmojiSpan(context, resId, emojiSize, alignment), i, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                i = spanEnd;
            } else {
                i += Character.charCount(cps[0]);
            }
        }
    }

    private static Integer lookup(int[] cps, int len) {
        StringBuilder full = new StringBuilder("emoji");
        StringBuilder bare = new StringBuilder("emoji");
        for (int k = 0; k < len; k++) {
            String hex = String.format("%04x", cps[k]);
            full.append('_').append(hex);
            if (cps[k] != 0xfe0f) bare.append('_').append(hex);
        }
        Integer id = byName.get(full.toString());
        if (id == null) id = byNameNoFe0f.get(bare.toString());
        return id;
    }

    private static synchronized void loadNames() {
        if (byName != null) return;
        byName = new HashMap<>();
        byNameNoFe0f = new HashMap<>();
        try {
            Class<?> drawable = Class.forName("cn.nekocode.emojix.R$drawable");
            for (Field f : drawable.getFields()) {
                if (!f.getName().startsWith("emoji_") || f.getType() != int.class) continue;
                int id = f.getInt(null);
                byName.put(f.getName(), id);
                byNameNoFe0f.put(f.getName().replace("_fe0f", ""), id);
            }
        } catch (Exception ignored) {
            // No emoji drawables in this app: nothing gets replaced.
        }
    }

    /** An emoji image of a fixed square size. */
    static class EmojiSpan extends DynamicDrawableSpan {
        private final Context context;
        private final int resId;
        private final int size;
        private Drawable drawable;

        EmojiSpan(Context context, int resId, int size, int alignment) {
            super(alignment);
            this.context = context;
            this.resId = resId;
            this.size = size;
        }

        @Override
        public Drawable getDrawable() {
            if (drawable == null) {
                drawable = ContextCompat.getDrawable(context, resId);
                if (drawable == null) drawable = new android.graphics.drawable.ColorDrawable(0);
                drawable.setBounds(0, 0, size, size);
            }
            return drawable;
        }
    }
}
