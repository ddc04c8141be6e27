package com.obnetra.gochat.lib.message;

public final class R {
    private R() {
    }

    public static final class string {
        public static int lib_message_chat_msg = 2132018670;
        public static int lib_message_family_visitor_mute_end = 2132018671;
        public static int lib_message_family_visitor_mute_pre = 2132018672;
        public static int lib_message_get_file_check_permission = 2132018673;
        public static int lib_message_get_file_failed = 2132018674;
        public static int lib_message_heartbeat_to_you = 2132018675;
        public static int lib_message_img = 2132018676;
        public static int lib_message_invite = 2132018677;
        public static int lib_message_invite_join_auction_room = 2132018678;
        public static int lib_message_invite_join_blindDate_room = 2132018679;
        public static int lib_message_invite_join_family = 2132018680;
        public static int lib_message_invite_join_voice_room = 2132018681;
        public static int lib_message_invite_you = 2132018682;
        public static int lib_message_invite_you_video_call = 2132018683;
        public static int lib_message_invite_you_voice_call = 2132018684;
        public static int lib_message_love_god_find_you_lover = 2132018685;
        public static int lib_message_love_god_qianxianchenggong = 2132018686;
        public static int lib_message_no_support_msg = 2132018687;
        public static int lib_message_qianxuan = 2132018688;
        public static int lib_message_receive_pre = 2132018689;
        public static int lib_message_send_you_gift = 2132018690;
        public static int lib_message_send_you_img = 2132018691;
        public static int lib_message_send_you_video = 2132018692;
        public static int lib_message_send_you_voice = 2132018693;
        public static int lib_message_small_video = 2132018694;
        public static int lib_message_target_heartbeat = 2132018695;
        public static int lib_message_target_send_gift = 2132018696;
        public static int lib_message_video_call = 2132018697;
        public static int lib_message_voice = 2132018698;
        public static int lib_message_voice_call = 2132018699;
        public static int message_couple_invite_answer = 2132019029;
        public static int message_couple_invite_intimacy_text = 2132019030;
        public static int message_cp_invite_from_gift_content = 2132019031;
        public static int message_customer_access_tips = 2132019035;
        public static int message_customer_connect = 2132019037;
        public static int message_customer_welcome_tips = 2132019040;
        public static int message_relationship_invite_bothway_intimacy_text = 2132019343;
        public static int message_relationship_invite_single_intimacy_text = 2132019344;
        public static int message_share_baloot_sub = 2132019391;
        public static int message_task_finish_toast = 2132019421;
        public static int message_task_toast_tips = 2132019422;

        private string() {
        }
    }

    public static final class id {
        public static int llt_name = 2131363634;
        public static int qiv_avatar = 2131364126;
        public static int tv_content = 2131365015;
        public static int tv_reply = 2131365373;
        public static int tv_title = 2131365487;

        private id() {
        }
    }

    public static final class layout {
        public static int view_app_task_finish_toast = 2131559295;

        private layout() {
        }
    }

    public static final class raw {
        public static int xiu = 2131951684;

        private raw() {
        }
    }
}
