package com.obnetra.lib_video_tool;

public final class R {
    private R() {}
    public static final class drawable {
        private drawable() {}

        public static int ic_camera_cancel = 2131233258;
        public static int ic_close_white_24dp = 2131233264;
        public static int ic_green_confirm = 2131233275;
        public static int ic_video_tool_close = 2131233386;
        public static int ic_video_tool_control = 2131233387;
        public static int ic_video_tool_switch_camera = 2131233388;
        public static int icon_camera_switch = 2131233538;
        public static int oval_confirm = 2131234885;
        public static int video_btn_bg = 2131235636;
    }
    public static final class id {
        private id() {}

        public static int btn_close = 2131362041;
        public static int btn_switch = 2131362053;
        public static int cusActionBar = 2131362325;
        public static int img_preview = 2131362918;
        public static int iv_close = 2131363057;
        public static int iv_switch = 2131363302;
        public static int main_press_control = 2131363690;
        public static int main_progress_bar = 2131363691;
        public static int main_surface_view = 2131363692;
        public static int record_layout = 2131364272;
        public static int return_layout = 2131364284;
        public static int select_layout = 2131364576;
        public static int tv_info = 2131365149;
        public static int tv_info_left = 2131365151;
        public static int tv_info_right = 2131365152;
        public static int tv_send = 2131365430;
        public static int view_send = 2131365735;
    }
    public static final class layout {
        private layout() {}

        public static int activity_video_recorder = 2131558502;
        public static int widget_view_send_btn = 2131559475;
    }
    public static final class string {
        private string() {}

        public static int hint_take_picture_and_video = 2132018628;
        public static int im_cancel_save = 2132018636;
        public static int im_hang_up_to_cancel = 2132018639;
        public static int im_swipe_up_to_cancel = 2132018642;
        public static int im_time_too_short = 2132018643;
        public static int video_tool_send = 2132020924;
    }
}
