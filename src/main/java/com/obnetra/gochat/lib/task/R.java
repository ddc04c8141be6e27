package com.obnetra.gochat.lib.task;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int sign_ratote_anim = 2130772105;
        public static int tips_up_anim = 2130772110;

        private anim() {
        }
    }

    public static final class color {
        public static int text_color_task_action = 2131101153;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_task_sign_close = 2131230868;
        public static int bg_task_sign_star = 2131230869;
        public static int bg_task_title_background = 2131230870;
        public static int icon_black_triangle_down = 2131233480;
        public static int icon_coin_gain_double_text = 2131233575;
        public static int icon_crystal_tip = 2131233645;
        public static int icon_double_coins = 2131233663;
        public static int icon_sign_dialog_bg = 2131234435;
        public static int icon_sign_dialog_lion = 2131234436;
        public static int icon_sign_in_anim_bg = 2131234437;
        public static int icon_sign_in_single_rect = 2131234438;
        public static int icon_sign_in_twice_rect = 2131234439;
        public static int icon_sign_received = 2131234440;
        public static int icon_task_bg_light1 = 2131234463;
        public static int icon_task_bg_light2 = 2131234464;
        public static int icon_task_center_bg = 2131234465;
        public static int icon_task_daily_progress = 2131234466;
        public static int icon_task_pb_done = 2131234467;
        public static int icon_task_pb_incomplete = 2131234468;
        public static int icon_task_pb_received = 2131234469;
        public static int icon_task_pb_undone = 2131234470;
        public static int icon_task_reward_anim = 2131234472;
        public static int icon_task_reward_bg = 2131234473;
        public static int rect_line_gradient_9bb1ff_to_7d7aff_r8 = 2131235205;
        public static int rect_red_task_reward = 2131235322;
        public static int rect_sign_bg_r10 = 2131235339;
        public static int rect_sign_in_btn = 2131235340;
        public static int rect_sign_in_go_r6 = 2131235341;
        public static int rect_sign_in_stroke_r15 = 2131235342;
        public static int rect_sign_in_stroke_r2 = 2131235343;
        public static int rect_task_action_btn = 2131235349;
        public static int rect_task_done_btn = 2131235350;
        public static int rect_task_get_btn = 2131235351;
        public static int rect_task_go_btn = 2131235352;
        public static int selector_sign_in_btn = 2131235581;
        public static int selector_sign_item_bg = 2131235582;
        public static int selector_sign_item_bg_yellow = 2131235583;
        public static int shape_sign_item_bg_7 = 2131235585;
        public static int shape_task_reward_item_bg_59 = 2131235586;
        public static int task_icon_sign_coin = 2131235603;
        public static int task_signed_checked = 2131235604;

        private drawable() {
        }
    }

    public static final class id {
        public static int cl_container = 2131362168;
        public static int cl_crystal_tips = 2131362172;
        public static int cl_dialog = 2131362175;
        public static int cl_sign_container = 2131362223;
        public static int cl_title_container = 2131362226;
        public static int csv_sign = 2131362318;
        public static int ctp_progress = 2131362322;
        public static int cusActionBar = 2131362325;
        public static int ftv_desc = 2131362754;
        public static int ftv_reward_desc = 2131362786;
        public static int gl_pb_1 = 2131362820;
        public static int gl_pb_2 = 2131362821;
        public static int gl_pb_3 = 2131362822;
        public static int holder = 2131362874;
        public static int in_reward_single = 2131362930;
        public static int iv_check = 2131363051;
        public static int iv_close = 2131363057;
        public static int iv_crystal_help = 2131363080;
        public static int iv_gift = 2131363126;
        public static int iv_reward_anim = 2131363257;
        public static int iv_reward_pic = 2131363259;
        public static int iv_ribbon = 2131363260;
        public static int iv_sign_anim_bg = 2131363289;
        public static int iv_sign_bg = 2131363290;
        public static int iv_task_center_bg = 2131363304;
        public static int iv_task_logo = 2131363305;
        public static int iv_task_pb_step1 = 2131363306;
        public static int iv_task_pb_step2 = 2131363307;
        public static int iv_task_pb_step3 = 2131363308;
        public static int iv_task_pb_step4 = 2131363309;
        public static int iv_task_pb_step5 = 2131363310;
        public static int ll_daily_container = 2131363460;
        public static int ll_normal_container = 2131363548;
        public static int ll_sign_container = 2131363588;
        public static int ll_tasks_container = 2131363593;
        public static int nsv_task = 2131364015;
        public static int pag_task_open = 2131364049;
        public static int pag_task_pb_wait = 2131364050;
        public static int qiv_sign_reward = 2131364206;
        public static int rv_days = 2131364449;
        public static int rv_more_task = 2131364480;
        public static int rv_reward = 2131364518;
        public static int rv_task_daily = 2131364529;
        public static int rv_task_newbie = 2131364530;
        public static int rv_task_reward = 2131364531;
        public static int rv_task_sign = 2131364532;
        public static int text_holder = 2131364713;
        public static int tv_crystal_tip = 2131365034;
        public static int tv_go_task_center = 2131365120;
        public static int tv_greet = 2131365125;
        public static int tv_my_crystal = 2131365246;
        public static int tv_my_crystal_count = 2131365247;
        public static int tv_sign_action = 2131365458;
        public static int tv_sign_day = 2131365459;
        public static int tv_sign_days = 2131365460;
        public static int tv_sign_gain_count = 2131365461;
        public static int tv_task_action = 2131365477;
        public static int tv_task_name = 2131365478;
        public static int tv_title = 2131365487;
        public static int view_sign_stroke = 2131365736;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_task_center = 2131558498;
        public static int dialog_daily_task_open = 2131558568;
        public static int dialog_task_reward = 2131558648;
        public static int dialog_task_sign = 2131558649;
        public static int item_sign_in_action = 2131559071;
        public static int item_sign_in_daily = 2131559072;
        public static int item_task_center_layout = 2131559075;
        public static int item_task_center_title = 2131559076;
        public static int item_task_day_signed = 2131559077;
        public static int item_task_more_layout = 2131559078;
        public static int item_task_reward = 2131559079;
        public static int view_daily_task_progress = 2131559327;
        public static int view_sign_in = 2131559437;
        public static int view_sign_in_big = 2131559438;

        private layout() {
        }
    }

    public static final class string {
        public static int task_action_finished = 2132020839;
        public static int task_action_get = 2132020840;
        public static int task_action_go = 2132020841;
        public static int task_continue_sign_can_get = 2132020842;
        public static int task_device_has_sign = 2132020843;
        public static int task_family_apply_hint = 2132020844;
        public static int task_gain_coin = 2132020845;
        public static int task_gain_money = 2132020846;
        public static int task_give_up_reward = 2132020847;
        public static int task_my_crystal_text = 2132020848;
        public static int task_my_crystal_tips = 2132020849;
        public static int task_record_voice_signature = 2132020850;
        public static int task_record_voice_tips = 2132020851;
        public static int task_reward_close = 2132020852;
        public static int task_reward_count_name = 2132020853;
        public static int task_reward_gain = 2132020854;
        public static int task_reward_more = 2132020855;
        public static int task_reward_point = 2132020856;
        public static int task_reward_to_chat = 2132020857;
        public static int task_reward_to_withdrawal = 2132020858;
        public static int task_sign_already = 2132020859;
        public static int task_sign_continue_days = 2132020860;
        public static int task_sign_day = 2132020861;
        public static int task_sign_greet = 2132020862;
        public static int task_sign_greet_afternoon = 2132020863;
        public static int task_sign_greet_evening = 2132020864;
        public static int task_sign_greet_morning = 2132020865;
        public static int task_sign_now = 2132020866;
        public static int task_sign_open_center = 2132020867;
        public static int task_sign_right_now = 2132020868;
        public static int task_sign_success = 2132020869;
        public static int task_task_center = 2132020870;
        public static int task_this_day_has_sign_today_no = 2132020871;
        public static int task_type_daily_str = 2132020872;
        public static int task_type_newbie_str = 2132020873;
        public static int task_you_has_sign_today = 2132020874;

        private string() {
        }
    }
}
