package com.obnetra.module.agora;

public final class R {
    private R() {}
    public static final class drawable {
        public static int chat_voicecall_narrow = 0x7f0800b4;
        public static int dialog_chat_icon_order = 0x7f0800f1;
        public static int dialog_chat_icon_videocall = 0x7f0800f2;
        public static int dialog_chat_icon_voicecall = 0x7f0800f3;
        public static int editphoto_bg_top = 0x7f0800f4;
        public static int icon_float_voice_call = 0x7f080bbe;
        public static int selector_call_camera = 0x7f0812ec;
        public static int selector_call_handsfree = 0x7f0812ed;
        public static int selector_call_mute = 0x7f0812ee;
        public static int videocall_icon_accept = 0x7f081351;
        public static int videocall_icon_camera_def = 0x7f081353;
        public static int videocall_icon_camera_hl = 0x7f081354;
        public static int voicecall_icon_accept = 0x7f08135c;
        public static int voicecall_icon_handsfree_def = 0x7f08135d;
        public static int voicecall_icon_handsfree_pre = 0x7f08135e;
        public static int voicecall_icon_mute_def = 0x7f08135f;
        public static int voicecall_icon_mute_pre = 0x7f081360;
        public static int voicecall_icon_refuse = 0x7f081361;
        private drawable() {}
    }

    public static final class id {
        public static int auto_focus = 0x7f0a00b7;
        public static int decode = 0x7f0a0252;
        public static int decode_failed = 0x7f0a0253;
        public static int decode_succeeded = 0x7f0a0254;
        public static int dokit_app_contentview_id = 0x7f0a026c;
        public static int dokit_contentview_id = 0x7f0a026d;
        public static int dokit_view_border_id = 0x7f0a026e;
        public static int float_icon_id = 0x7f0a0399;
        public static int launch_product_query = 0x7f0a0628;
        public static int quit = 0x7f0a09a0;
        public static int restart_preview = 0x7f0a09bb;
        public static int return_scan_result = 0x7f0a09bd;
        private id() {}
    }

    public static final class raw {
        public static int calling_reject = 0x7f130015;
        public static int calling_ringtone = 0x7f130016;
        private raw() {}
    }

    public static final class string {
        public static int agora_app_id = 0x7f14008b;
        private string() {}
    }
}
