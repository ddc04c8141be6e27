package com.obnetra.lib_track;

public final class R {
    private R() {}
    public static final class color {
        private color() {}

        public static int black = 2131099683;
        public static int purple_200 = 2131100904;
        public static int purple_500 = 2131100920;
        public static int purple_700 = 2131100933;
        public static int teal_200 = 2131101149;
        public static int teal_700 = 2131101150;
        public static int white = 2131101249;
    }
    public static final class string {
        private string() {}

        public static int app_name = 2132017297;
    }
}
