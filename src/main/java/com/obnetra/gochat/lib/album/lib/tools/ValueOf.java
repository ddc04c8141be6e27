package com.obnetra.gochat.lib.album.lib.tools;

public final class ValueOf {
    private ValueOf() {
    }

    /** The number in the text, or 0 when it is none. */
    public static long toLong(Object o) {
        if (o == null) {
            return 0;
        }
        try {
            return Long.parseLong(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
