package com.valtador.hlah.module.games;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131099683;
        public static int purple_200 = 2131100904;
        public static int purple_500 = 2131100920;
        public static int purple_700 = 2131100933;
        public static int teal_200 = 2131101149;
        public static int teal_700 = 2131101150;
        public static int white = 2131101249;

        private color() {}
    }

    public static final class drawable {
        public static int ic_game_rank_user_place_holder = 2131233272;
        public static int ic_launcher_background = 2131233279;
        public static int ic_launcher_foreground = 2131233280;
        public static int icon_brown_arrow_right = 2131233536;
        public static int icon_chips_10 = 2131233557;
        public static int icon_chips_100 = 2131233558;
        public static int icon_chips_1000 = 2131233559;
        public static int icon_chips_100k = 2131233560;
        public static int icon_chips_10k = 2131233561;
        public static int icon_chips_50 = 2131233562;
        public static int icon_chips_uncheck_100 = 2131233563;
        public static int icon_chips_uncheck_1000 = 2131233564;
        public static int icon_chips_uncheck_100k = 2131233565;
        public static int icon_chips_uncheck_10k = 2131233566;
        public static int icon_chips_uncheck_50 = 2131233567;
        public static int icon_game_tab_add_coin = 2131233806;
        public static int icon_game_tab_arrow_right = 2131233807;
        public static int icon_game_tab_level_masker = 2131233808;
        public static int icon_game_tab_normal_game = 2131233809;
        public static int icon_game_tab_top_bg = 2131233810;
        public static int icon_game_tab_top_one_user_bg = 2131233811;
        public static int icon_global_default_avatar = 2131233845;
        public static int icon_room_game_first = 2131234354;
        public static int icon_roulette_ball = 2131234392;
        public static int icon_roulette_bg = 2131234393;
        public static int icon_roulette_black_ball = 2131234394;
        public static int icon_roulette_delay_bg = 2131234395;
        public static int icon_roulette_desk = 2131234396;
        public static int icon_roulette_dialog_top = 2131234397;
        public static int icon_roulette_downtime = 2131234398;
        public static int icon_roulette_green_ball = 2131234399;
        public static int icon_roulette_help = 2131234400;
        public static int icon_roulette_history = 2131234401;
        public static int icon_roulette_new = 2131234402;
        public static int icon_roulette_online_member = 2131234403;
        public static int icon_roulette_red_ball = 2131234404;
        public static int icon_roulette_result_bg = 2131234405;
        public static int icon_roulette_result_win_bg = 2131234406;
        public static int icon_roulette_wheel = 2131234407;
        public static int icon_roulette_win_black_item = 2131234408;
        public static int icon_roulette_win_green_item = 2131234409;
        public static int icon_roulette_win_red_item = 2131234410;
        public static int line_games_roulette_dialog_bg = 2131234683;
        public static int line_games_tab_list_bg = 2131234684;
        public static int line_games_tab_user_bg = 2131234685;
        public static int rect_black_round30 = 2131235081;
        public static int rect_game_roulette_area_top_r5 = 2131235137;
        public static int rect_game_roulette_border = 2131235138;
        public static int rect_game_roulette_check_border = 2131235139;
        public static int rect_game_roulette_history_bet_r4 = 2131235140;
        public static int rect_game_roulette_nearly_r4 = 2131235141;
        public static int rect_game_tab_list_rank_one_bg = 2131235142;
        public static int roulette_layer_chips_check_100 = 2131235505;
        public static int roulette_layer_chips_check_100k = 2131235506;
        public static int roulette_layer_chips_check_10k = 2131235507;
        public static int roulette_layer_chips_check_1k = 2131235508;
        public static int roulette_layer_chips_uncheck_100 = 2131235509;
        public static int roulette_layer_chips_uncheck_100k = 2131235510;
        public static int roulette_layer_chips_uncheck_10k = 2131235511;
        public static int roulette_layer_chips_uncheck_1k = 2131235512;
        public static int roulette_selector_chips_100 = 2131235513;
        public static int roulette_selector_chips_100k = 2131235514;
        public static int roulette_selector_chips_10k = 2131235515;
        public static int roulette_selector_chips_1k = 2131235516;

        private drawable() {}
    }

    public static final class id {
        public static int cl_bt_user = 2131362164;
        public static int cl_downtime = 2131362176;
        public static int cl_root = 2131362219;
        public static int cl_win = 2131362240;
        public static int drv_result = 2131362425;
        public static int fl_chips = 2131362594;
        public static int fl_root = 2131362680;
        public static int ftv_my_coin = 2131362773;
        public static int ftv_win_item = 2131362803;
        public static int ftv_win_num = 2131362804;
        public static int guideline = 2131362845;
        public static int ivAvatar = 2131362964;
        public static int ivBg = 2131362966;
        public static int ivEmpty = 2131362971;
        public static int ivGame = 2131362972;
        public static int iv_check_area = 2131363053;
        public static int iv_close = 2131363057;
        public static int iv_countdown_bg = 2131363067;
        public static int iv_covert = 2131363072;
        public static int iv_dialog_bg = 2131363092;
        public static int iv_game_level_border = 2131363122;
        public static int iv_icon = 2131363143;
        public static int iv_result_bg = 2131363255;
        public static int iv_result_win_bg = 2131363256;
        public static int iv_roulette_bg = 2131363277;
        public static int iv_roulette_wheel = 2131363278;
        public static int iv_rule = 2131363280;
        public static int iv_top_bg = 2131363321;
        public static int iv_win_pic = 2131363351;
        public static int lav_result = 2131363381;
        public static int ldv_pause_bet = 2131363394;
        public static int ll_all_rank = 2131363418;
        public static int ll_bottom_container = 2131363433;
        public static int ll_my_info = 2131363535;
        public static int ll_title = 2131363595;
        public static int ll_user_container = 2131363611;
        public static int qiv_my_avatar = 2131364176;
        public static int rb_chips1 = 2131364262;
        public static int rb_chips2 = 2131364263;
        public static int rb_chips3 = 2131364264;
        public static int rb_chips4 = 2131364265;
        public static int refresh = 2131364274;
        public static int rg_chips = 2131364290;
        public static int rtv_table = 2131364428;
        public static int rv_area = 2131364439;
        public static int rv_game_list = 2131364457;
        public static int rv_recent_result = 2131364510;
        public static int rv_result_user = 2131364517;
        public static int rv_roulette_record = 2131364522;
        public static int rv_wheel = 2131364539;
        public static int tvEmpty = 2131364811;
        public static int tvGameName = 2131364815;
        public static int tvNickName = 2131364848;
        public static int tv_bet = 2131364928;
        public static int tv_bet_amount = 2131364929;
        public static int tv_bet_content = 2131364934;
        public static int tv_bet_result = 2131364935;
        public static int tv_bet_time = 2131364937;
        public static int tv_bet_win = 2131364938;
        public static int tv_bt_title = 2131364957;
        public static int tv_coin = 2131364990;
        public static int tv_countdown = 2131365023;
        public static int tv_down_timer = 2131365055;
        public static int tv_help = 2131365140;
        public static int tv_history = 2131365142;
        public static int tv_my_bet = 2131365242;
        public static int tv_my_grades = 2131365248;
        public static int tv_num = 2131365299;
        public static int tv_number = 2131365300;
        public static int tv_odds = 2131365302;
        public static int tv_outfall = 2131365311;
        public static int tv_rank_empty = 2131365347;
        public static int tv_result = 2131365381;
        public static int tv_result_title = 2131365382;
        public static int tv_title = 2131365487;
        public static int tv_total_bet = 2131365495;
        public static int tv_win_item = 2131365548;
        public static int ub_game = 2131365563;
        public static int ubg_top_user_game1 = 2131365589;
        public static int ubg_top_user_game2 = 2131365590;
        public static int ubg_top_user_game3 = 2131365591;
        public static int ubg_top_user_wealth1 = 2131365592;
        public static int ubg_top_user_wealth2 = 2131365593;
        public static int ubg_top_user_wealth3 = 2131365594;
        public static int user_avatar1 = 2131365622;
        public static int user_avatar2 = 2131365623;
        public static int user_avatar3 = 2131365624;
        public static int user_nickname1 = 2131365626;
        public static int user_nickname2 = 2131365627;
        public static int user_nickname3 = 2131365628;
        public static int v_ball = 2131365634;
        public static int v_bet_area = 2131365637;
        public static int view_holder = 2131365725;

        private id() {}
    }

    public static final class layout {
        public static int activity_bsgame = 2131558436;
        public static int activity_roulette_main = 2131558493;
        public static int dialog_roulette_bet_history = 2131558636;
        public static int dialog_roulette_recent_result = 2131558637;
        public static int dialog_roulette_result = 2131558638;
        public static int dialog_roulette_rule = 2131558639;
        public static int fragment_game_main = 2131558724;
        public static int item_game_tab_list_game_normal = 2131558939;
        public static int item_game_tab_list_game_normal_v2 = 2131558940;
        public static int item_game_tab_list_head = 2131558941;
        public static int item_roulette_area = 2131559060;
        public static int item_roulette_history_bet = 2131559061;
        public static int item_roulette_recent_result = 2131559062;
        public static int view_empty_roulette_record = 2131559333;
        public static int view_roulette_delay_result = 2131559429;
        public static int view_roulette_table = 2131559430;
        public static int view_roulette_wheel = 2131559431;

        private layout() {}
    }

    public static final class string {
        public static int game_roulette_grades = 2132018366;
        public static int game_roulette_history_amount = 2132018367;
        public static int game_roulette_history_content = 2132018368;
        public static int game_roulette_history_result = 2132018369;
        public static int game_roulette_history_time = 2132018370;
        public static int game_roulette_history_win = 2132018371;
        public static int game_roulette_lottery_draw = 2132018372;
        public static int game_roulette_my_bet = 2132018373;
        public static int game_roulette_new_text = 2132018374;
        public static int game_roulette_number_text = 2132018375;
        public static int game_roulette_start = 2132018376;
        public static int game_roulette_title_my_history = 2132018377;
        public static int game_roulette_title_my_rule = 2132018378;
        public static int game_roulette_title_nearly = 2132018379;
        public static int game_roulette_total_bet = 2132018380;
        public static int game_tab_all_rank = 2132018381;
        public static int game_tab_open_dating_to_see_more_baloot = 2132018382;
        public static int game_tab_today_rank_top1 = 2132018383;
        public static int game_tab_today_rank_top1_empty = 2132018384;

        private string() {}
    }

    public static final class style {
        public static int Theme_Main = 2132083463;

        private style() {}
    }
}
