package com.obnetra.gochat.module.dating;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int countdownTime = 2130969044;

    public static int is_presenter = 2130969388;

    public static int marqueeview_is_resetLocation = 2130969591;

    public static int marqueeview_isclickalbe_stop = 2130969592;

    public static int marqueeview_repet_type = 2130969593;

    public static int marqueeview_text_color = 2130969594;

    public static int marqueeview_text_distance = 2130969595;

    public static int marqueeview_text_size = 2130969596;

    public static int marqueeview_text_speed = 2130969597;

    public static int marqueeview_text_startlocationdistance = 2130969598;

    public static int progressTextColor = 2130969868;

    public static int progressTextSize = 2130969869;

    public static int ringColor = 2130970176;

    public static int ringWidth = 2130970177;
  }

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

  public static final class drawable {
    private drawable() {}

    public static int bg_dating_home_guide = 2131230865;

    public static int bg_item_pk_room = 2131230866;

    public static int box_circle_lv1_will_open_bg = 2131230871;

    public static int box_circle_lv2_will_open_bg = 2131230872;

    public static int box_circle_lv3_will_open_bg = 2131230873;

    public static int box_circle_lv4_will_open_bg = 2131230874;

    public static int box_circle_lv5_will_open_bg = 2131230875;

    public static int box_float_enter_lv1_bg = 2131230876;

    public static int box_float_enter_lv1_btn = 2131230877;

    public static int box_float_enter_lv2_bg = 2131230878;

    public static int box_float_enter_lv2_btn = 2131230879;

    public static int box_float_enter_lv3_bg = 2131230880;

    public static int box_float_enter_lv3_btn = 2131230881;

    public static int box_float_enter_lv4_bg = 2131230882;

    public static int box_float_enter_lv4_btn = 2131230883;

    public static int box_float_enter_lv5_bg = 2131230884;

    public static int box_float_enter_lv5_btn = 2131230885;

    public static int dating_room_banner_indicator_normal = 2131230954;

    public static int dating_room_banner_indicator_selected = 2131230955;

    public static int ic_home_emoji_guide = 2131233276;

    public static int ic_mic_pos_1 = 2131233329;

    public static int ic_mic_pos_10 = 2131233330;

    public static int ic_mic_pos_11 = 2131233331;

    public static int ic_mic_pos_12 = 2131233332;

    public static int ic_mic_pos_13 = 2131233333;

    public static int ic_mic_pos_14 = 2131233334;

    public static int ic_mic_pos_15 = 2131233335;

    public static int ic_mic_pos_16 = 2131233336;

    public static int ic_mic_pos_17 = 2131233337;

    public static int ic_mic_pos_18 = 2131233338;

    public static int ic_mic_pos_19 = 2131233339;

    public static int ic_mic_pos_2 = 2131233340;

    public static int ic_mic_pos_20 = 2131233341;

    public static int ic_mic_pos_3 = 2131233342;

    public static int ic_mic_pos_4 = 2131233343;

    public static int ic_mic_pos_5 = 2131233344;

    public static int ic_mic_pos_6 = 2131233345;

    public static int ic_mic_pos_7 = 2131233346;

    public static int ic_mic_pos_8 = 2131233347;

    public static int ic_mic_pos_9 = 2131233348;

    public static int ic_new_user_guide_btn_bg = 2131233360;

    public static int ic_new_user_guide_close = 2131233361;

    public static int ic_pk_room_normal_cover = 2131233367;

    public static int ic_rank_frame_1 = 2131233373;

    public static int ic_rank_frame_2 = 2131233374;

    public static int ic_rank_frame_3 = 2131233375;

    public static int ic_registration_gift_title = 2131233376;

    public static int ic_welcome_to_saba_title = 2131233389;

    public static int icon_add_price_bubble_bg = 2131233398;

    public static int icon_bff_love = 2131233436;

    public static int icon_bff_rank_bg = 2131233439;

    public static int icon_bff_rank_bg_rotated = 2131233440;

    public static int icon_black_bg_close = 2131233472;

    public static int icon_blind_date_heart = 2131233481;

    public static int icon_blind_date_heart_red = 2131233482;

    public static int icon_box_go_see = 2131233495;

    public static int icon_box_lv1_open = 2131233496;

    public static int icon_box_lv1_static = 2131233497;

    public static int icon_box_lv2_open = 2131233498;

    public static int icon_box_lv2_static = 2131233499;

    public static int icon_box_lv3_open = 2131233500;

    public static int icon_box_lv3_static = 2131233501;

    public static int icon_box_lv4_open = 2131233502;

    public static int icon_box_lv4_static = 2131233503;

    public static int icon_box_lv5_open = 2131233504;

    public static int icon_box_lv5_static = 2131233505;

    public static int icon_close_blue = 2131233571;

    public static int icon_coin_minus = 2131233576;

    public static int icon_coin_minus_gray = 2131233577;

    public static int icon_coin_plus = 2131233578;

    public static int icon_coin_plus_gray = 2131233579;

    public static int icon_coin_warning = 2131233580;

    public static int icon_country_more = 2131233604;

    public static int icon_couple_love = 2131233609;

    public static int icon_couple_rank_bg = 2131233614;

    public static int icon_cp_rank_bg = 2131233636;

    public static int icon_cp_rank_bg_rotated = 2131233637;

    public static int icon_create_my_room = 2131233641;

    public static int icon_crown = 2131233643;

    public static int icon_dating_create = 2131233646;

    public static int icon_dating_more_arrow_right = 2131233647;

    public static int icon_dating_my_room = 2131233648;

    public static int icon_dating_tv_help = 2131233649;

    public static int icon_dating_voice_empty = 2131233650;

    public static int icon_dating_voice_empty2 = 2131233651;

    public static int icon_dating_voice_empty3 = 2131233652;

    public static int icon_dialog_close = 2131233653;

    public static int icon_dice_result1 = 2131233656;

    public static int icon_dice_result2 = 2131233657;

    public static int icon_dice_result3 = 2131233658;

    public static int icon_dice_result4 = 2131233659;

    public static int icon_dice_result5 = 2131233660;

    public static int icon_dice_result6 = 2131233661;

    public static int icon_end_pk_bg = 2131233671;

    public static int icon_explore_live_arrow_righ = 2131233673;

    public static int icon_explore_live_preview_empty = 2131233674;

    public static int icon_family_member_count = 2131233690;

    public static int icon_family_rank_bg = 2131233714;

    public static int icon_family_rank_bg_rotated = 2131233715;

    public static int icon_family_room_empty = 2131233722;

    public static int icon_game_close = 2131233790;

    public static int icon_game_coin_icon = 2131233791;

    public static int icon_game_more = 2131233802;

    public static int icon_hlah_top = 2131233872;

    public static int icon_hlah_tv_big_winner = 2131233873;

    public static int icon_hlah_tv_carrom = 2131233874;

    public static int icon_hlah_tv_crash = 2131233875;

    public static int icon_hlah_tv_dragon_tiger = 2131233876;

    public static int icon_hlah_tv_fishing_star = 2131233877;

    public static int icon_hlah_tv_food_freeis = 2131233878;

    public static int icon_hlah_tv_football = 2131233879;

    public static int icon_hlah_tv_freeis_wheel = 2131233880;

    public static int icon_hlah_tv_fruit = 2131233881;

    public static int icon_hlah_tv_game_baloot = 2131233882;

    public static int icon_hlah_tv_greedy_king = 2131233883;

    public static int icon_hlah_tv_jackaroo = 2131233884;

    public static int icon_hlah_tv_jackpot = 2131233885;

    public static int icon_hlah_tv_liontiger = 2131233886;

    public static int icon_hlah_tv_lucky_77 = 2131233887;

    public static int icon_hlah_tv_lucky_box = 2131233888;

    public static int icon_hlah_tv_lucky_coin = 2131233889;

    public static int icon_hlah_tv_ludo = 2131233890;

    public static int icon_hlah_tv_magic_slot = 2131233891;

    public static int icon_hlah_tv_pk = 2131233892;

    public static int icon_hlah_tv_pyramid = 2131233893;

    public static int icon_hlah_tv_roulette = 2131233894;

    public static int icon_hlah_tv_slot_77 = 2131233895;

    public static int icon_hlah_tv_sunmoonstar = 2131233896;

    public static int icon_hlah_tv_teenpatti_pro = 2131233897;

    public static int icon_hlah_tv_uno = 2131233898;

    public static int icon_invite_guest_up_mic = 2131233920;

    public static int icon_live_detail_top_bg = 2131233924;

    public static int icon_live_preview_bg1 = 2131233925;

    public static int icon_live_preview_bg2 = 2131233926;

    public static int icon_live_preview_bg3 = 2131233927;

    public static int icon_live_preview_bg4 = 2131233928;

    public static int icon_live_preview_create = 2131233929;

    public static int icon_live_preview_img_tmp = 2131233930;

    public static int icon_live_preview_time = 2131233931;

    public static int icon_lucky_bag_arrow_right = 2131233943;

    public static int icon_lucky_bag_create_bg = 2131233944;

    public static int icon_lucky_bag_create_dialog_close = 2131233945;

    public static int icon_lucky_bag_create_send_btn = 2131233946;

    public static int icon_lucky_bag_create_title = 2131233947;

    public static int icon_lucky_bag_edit_black = 2131233948;

    public static int icon_lucky_bag_edit_white = 2131233949;

    public static int icon_lucky_bag_history_top_bg = 2131233950;

    public static int icon_lucky_bag_me_receive_bg = 2131233951;

    public static int icon_lucky_bag_me_receive_top_bg = 2131233952;

    public static int icon_lucky_bag_me_receive_top_content_bg = 2131233953;

    public static int icon_lucky_bag_preview_package = 2131233954;

    public static int icon_lucky_bag_receive_best_bg = 2131233955;

    public static int icon_lucky_bag_red_close = 2131233956;

    public static int icon_lucky_bag_result_top = 2131233957;

    public static int icon_lucky_bag_rule = 2131233958;

    public static int icon_lucky_bag_world_preview_bg = 2131233960;

    public static int icon_lucky_bg_small_package = 2131233961;

    public static int icon_lucky_number_result_0 = 2131233962;

    public static int icon_lucky_number_result_1 = 2131233963;

    public static int icon_lucky_number_result_2 = 2131233964;

    public static int icon_lucky_number_result_3 = 2131233965;

    public static int icon_lucky_number_result_4 = 2131233966;

    public static int icon_lucky_number_result_5 = 2131233967;

    public static int icon_lucky_number_result_6 = 2131233968;

    public static int icon_lucky_number_result_7 = 2131233969;

    public static int icon_lucky_number_result_8 = 2131233970;

    public static int icon_lucky_number_result_9 = 2131233971;

    public static int icon_message_box_lv1_open = 2131233987;

    public static int icon_message_box_lv2_open = 2131233988;

    public static int icon_message_box_lv3_open = 2131233989;

    public static int icon_message_box_lv4_open = 2131233990;

    public static int icon_message_box_lv5_open = 2131233991;

    public static int icon_mic_empty = 2131234009;

    public static int icon_mic_empty_bg = 2131234010;

    public static int icon_mic_lock_white = 2131234011;

    public static int icon_mic_normal_empty = 2131234012;

    public static int icon_mic_type_10_normal = 2131234013;

    public static int icon_mic_type_10_selected = 2131234014;

    public static int icon_mic_type_12_normal = 2131234015;

    public static int icon_mic_type_12_selected = 2131234016;

    public static int icon_mic_type_14_normal = 2131234017;

    public static int icon_mic_type_14_selected = 2131234018;

    public static int icon_mic_type_16_normal = 2131234019;

    public static int icon_mic_type_16_selected = 2131234020;

    public static int icon_mic_type_19_normal = 2131234021;

    public static int icon_mic_type_19_selected = 2131234022;

    public static int icon_mic_type_20_normal = 2131234023;

    public static int icon_mic_type_20_selected = 2131234024;

    public static int icon_mic_type_4_normal = 2131234025;

    public static int icon_mic_type_4_selected = 2131234026;

    public static int icon_mic_type_8_normal = 2131234027;

    public static int icon_mic_type_8_selected = 2131234028;

    public static int icon_mic_type_9_normal = 2131234029;

    public static int icon_mic_type_9_selected = 2131234030;

    public static int icon_mic_type_large_10 = 2131234031;

    public static int icon_mic_type_large_12 = 2131234032;

    public static int icon_mic_type_large_14 = 2131234033;

    public static int icon_mic_type_large_16 = 2131234034;

    public static int icon_mic_type_large_19 = 2131234035;

    public static int icon_mic_type_large_20 = 2131234036;

    public static int icon_mic_type_large_4 = 2131234037;

    public static int icon_mic_type_large_8 = 2131234038;

    public static int icon_mic_type_large_9 = 2131234039;

    public static int icon_mic_type_lock_normal = 2131234040;

    public static int icon_mic_type_lock_selected = 2131234041;

    public static int icon_paipai_bg = 2131234117;

    public static int icon_pk = 2131234138;

    public static int icon_pk2_fourteen_bg = 2131234147;

    public static int icon_pk2_history_bg = 2131234149;

    public static int icon_pk2_horizontal_bg = 2131234150;

    public static int icon_pk2_nine_bg = 2131234160;

    public static int icon_pk2_nineteen_bg = 2131234161;

    public static int icon_pk2_rank_knife = 2131234169;

    public static int icon_pk2_room_top_bg = 2131234174;

    public static int icon_pk2_ten_bg = 2131234179;

    public static int icon_pk2_vertical_bg = 2131234183;

    public static int icon_pk_add_user = 2131234187;

    public static int icon_pk_close = 2131234188;

    public static int icon_pk_left_top_bg = 2131234189;

    public static int icon_pk_question = 2131234190;

    public static int icon_pk_room_top = 2131234191;

    public static int icon_pk_title_bg = 2131234192;

    public static int icon_pk_top_bg = 2131234193;

    public static int icon_pk_vote_bg = 2131234195;

    public static int icon_pking_close = 2131234196;

    public static int icon_pking_hide = 2131234197;

    public static int icon_random_room_name = 2131234241;

    public static int icon_rank_bff = 2131234242;

    public static int icon_rank_charm_bg = 2131234244;

    public static int icon_rank_cp = 2131234245;

    public static int icon_rank_cup = 2131234246;

    public static int icon_rank_family = 2131234248;

    public static int icon_rank_game_bg = 2131234249;

    public static int icon_rank_gold_top3 = 2131234250;

    public static int icon_rank_gold_top3_text = 2131234251;

    public static int icon_rank_pk2_bg = 2131234252;

    public static int icon_rank_pk2_bottom_bg = 2131234253;

    public static int icon_rank_pk2_tab_bg = 2131234254;

    public static int icon_rank_pk2_top1 = 2131234256;

    public static int icon_rank_pk2_top2 = 2131234257;

    public static int icon_rank_pk2_top3 = 2131234258;

    public static int icon_rank_pk_prize_bg = 2131234259;

    public static int icon_rank_prize_item_bg = 2131234260;

    public static int icon_rank_rank = 2131234261;

    public static int icon_rank_room_bg = 2131234263;

    public static int icon_rank_top2 = 2131234264;

    public static int icon_rank_top3 = 2131234265;

    public static int icon_rank_wealth_bg = 2131234266;

    public static int icon_recommend_game = 2131234276;

    public static int icon_room_auditting = 2131234338;

    public static int icon_room_ban = 2131234339;

    public static int icon_room_border_1 = 2131234341;

    public static int icon_room_border_2 = 2131234342;

    public static int icon_room_border_3 = 2131234343;

    public static int icon_room_country_border_1 = 2131234344;

    public static int icon_room_country_border_2 = 2131234345;

    public static int icon_room_country_border_3 = 2131234346;

    public static int icon_room_country_first = 2131234347;

    public static int icon_room_country_second = 2131234348;

    public static int icon_room_country_third = 2131234349;

    public static int icon_room_fire_middle = 2131234350;

    public static int icon_room_fire_small = 2131234351;

    public static int icon_room_first = 2131234352;

    public static int icon_room_first_bg = 2131234353;

    public static int icon_room_game_first = 2131234354;

    public static int icon_room_game_first_bg = 2131234355;

    public static int icon_room_game_more_bg = 2131234356;

    public static int icon_room_home = 2131234357;

    public static int icon_room_hot_red = 2131234359;

    public static int icon_room_hot_white = 2131234360;

    public static int icon_room_level_up = 2131234361;

    public static int icon_room_list_empty = 2131234362;

    public static int icon_room_list_item_lock = 2131234363;

    public static int icon_room_list_item_lock_new = 2131234364;

    public static int icon_room_list_pk = 2131234365;

    public static int icon_room_lock_black = 2131234366;

    public static int icon_room_manager_empty = 2131234367;

    public static int icon_room_mic_up = 2131234369;

    public static int icon_room_out_exit = 2131234370;

    public static int icon_room_out_keep = 2131234371;

    public static int icon_room_pk2_draw = 2131234372;

    public static int icon_room_pk2_history_bg = 2131234373;

    public static int icon_room_pk2_history_detail_bg = 2131234374;

    public static int icon_room_pk2_history_vs = 2131234375;

    public static int icon_room_pk2_result_draw = 2131234376;

    public static int icon_room_pk2_result_lose = 2131234377;

    public static int icon_room_pk2_result_win = 2131234378;

    public static int icon_room_question = 2131234379;

    public static int icon_room_rank_letter = 2131234380;

    public static int icon_room_rank_letter_left = 2131234381;

    public static int icon_room_rank_letter_right = 2131234382;

    public static int icon_room_red_normal = 2131234383;

    public static int icon_room_red_world = 2131234384;

    public static int icon_room_search = 2131234385;

    public static int icon_room_second = 2131234386;

    public static int icon_room_third = 2131234387;

    public static int icon_room_top_one = 2131234388;

    public static int icon_room_top_three = 2131234389;

    public static int icon_room_top_three_lock = 2131234390;

    public static int icon_room_top_two = 2131234391;

    public static int icon_screen_luck_arrow = 2131234414;

    public static int icon_screen_luck_coin = 2131234415;

    public static int icon_screen_vip_gift = 2131234416;

    public static int icon_screen_vip_head = 2131234417;

    public static int icon_search_game_tabpe_empty = 2131234419;

    public static int icon_share_baloot_bg = 2131234425;

    public static int icon_sreen_luck_room_bg1 = 2131234449;

    public static int icon_sreen_luck_room_bg2 = 2131234450;

    public static int icon_sreen_luck_room_bg3 = 2131234451;

    public static int icon_sreen_luck_room_bg4 = 2131234452;

    public static int icon_top_three_room_empty = 2131234479;

    public static int icon_tv_big_winner = 2131234481;

    public static int icon_tv_carrom = 2131234482;

    public static int icon_tv_crash = 2131234483;

    public static int icon_tv_dragon_tiger = 2131234484;

    public static int icon_tv_fishing_star = 2131234485;

    public static int icon_tv_food_freeis = 2131234486;

    public static int icon_tv_football = 2131234487;

    public static int icon_tv_freeis_wheel = 2131234488;

    public static int icon_tv_fruit = 2131234489;

    public static int icon_tv_greedy_king = 2131234490;

    public static int icon_tv_jackaroo = 2131234491;

    public static int icon_tv_jackpot = 2131234492;

    public static int icon_tv_liger = 2131234493;

    public static int icon_tv_luck_box = 2131234494;

    public static int icon_tv_lucky_77 = 2131234495;

    public static int icon_tv_ludo = 2131234496;

    public static int icon_tv_magic_slot = 2131234497;

    public static int icon_tv_pk = 2131234498;

    public static int icon_tv_pyramid = 2131234499;

    public static int icon_tv_roulette = 2131234500;

    public static int icon_tv_share_bg = 2131234501;

    public static int icon_tv_slot_77 = 2131234502;

    public static int icon_tv_sunmoon = 2131234503;

    public static int icon_tv_teenpatti_pro = 2131234504;

    public static int icon_tv_uno = 2131234505;

    public static int icon_tv_wall_bg = 2131234506;

    public static int icon_tv_wall_bg_rotated = 2131234507;

    public static int icon_tv_wall_down = 2131234508;

    public static int icon_tv_wall_letter_left = 2131234509;

    public static int icon_tv_wall_letter_right = 2131234510;

    public static int icon_tv_wall_love = 2131234511;

    public static int icon_tv_wall_share = 2131234512;

    public static int icon_tv_wall_top_lucky_share = 2131234513;

    public static int icon_tv_wall_top_share = 2131234514;

    public static int icon_voice_banner_close = 2131234537;

    public static int icon_voice_bg_floating = 2131234538;

    public static int icon_voice_chat_bottom_music = 2131234540;

    public static int icon_voice_chat_fire = 2131234542;

    public static int icon_voice_chat_fire_min = 2131234543;

    public static int icon_voice_chat_float = 2131234544;

    public static int icon_voice_chat_float_close = 2131234545;

    public static int icon_voice_chat_gift = 2131234546;

    public static int icon_voice_chat_inpput_face = 2131234547;

    public static int icon_voice_chat_inpput_up_mic_apply = 2131234548;

    public static int icon_voice_chat_input_apply = 2131234549;

    public static int icon_voice_chat_input_game = 2131234550;

    public static int icon_voice_chat_microphone_open = 2131234553;

    public static int icon_voice_chat_microphone_stop = 2131234554;

    public static int icon_voice_chat_msg_join = 2131234556;

    public static int icon_voice_chat_mute_open = 2131234557;

    public static int icon_voice_chat_mute_stop = 2131234558;

    public static int icon_voice_chat_wheat_microphone_stop = 2131234560;

    public static int icon_voice_game_playing = 2131234564;

    public static int icon_voice_game_wating = 2131234565;

    public static int icon_voice_msg_head_lines = 2131234572;

    public static int icon_voice_rank_one = 2131234575;

    public static int icon_voice_rank_three = 2131234577;

    public static int icon_voice_rank_two = 2131234579;

    public static int icon_voice_room_mic_hat = 2131234588;

    public static int icon_voice_room_share = 2131234589;

    public static int icon_voice_room_top_1 = 2131234590;

    public static int icon_voice_room_top_2 = 2131234591;

    public static int icon_voice_room_top_3 = 2131234592;

    public static int icon_wealth_rank_bg = 2131234610;

    public static int icon_wealth_rank_bg_rotated = 2131234611;

    public static int icon_white_time = 2131234619;

    public static int line_gradient_pking_gb = 2131234723;

    public static int recommend_top_bg = 2131235037;

    public static int rect_angular_gradient_live_card = 2131235044;

    public static int rect_baloot_create_top_back_16dp = 2131235052;

    public static int rect_baloot_create_top_front_16dp = 2131235053;

    public static int rect_baloot_select_border = 2131235054;

    public static int rect_baloot_tablecloth_cost_bg = 2131235055;

    public static int rect_create_game_coin_warning_bg = 2131235113;

    public static int rect_create_game_password_bg = 2131235114;

    public static int rect_create_game_type_select_border = 2131235115;

    public static int rect_horizon_box_cur_progress = 2131235195;

    public static int rect_horizon_box_progress_bg = 2131235196;

    public static int rect_horizon_dialog_room_type_unselect = 2131235197;

    public static int rect_horizon_room_type_auction_select = 2131235198;

    public static int rect_horizon_room_type_date_select = 2131235199;

    public static int rect_horizon_room_type_normal_select = 2131235200;

    public static int rect_horizon_room_type_unselect = 2131235201;

    public static int rect_line_gradient_3864ff_to_c57aff_r10 = 2131235204;

    public static int rect_line_gradient_becde2_50_to_transparent = 2131235206;

    public static int rect_line_gradient_d2c0b2_50_to_transparent = 2131235207;

    public static int rect_line_gradient_ffdf6f_50_to_transparent = 2131235210;

    public static int rect_my_price_float_bg = 2131235225;

    public static int rect_pk2_history_item_bg = 2131235240;

    public static int rect_pk_gift_select_bg = 2131235244;

    public static int rect_rank_exp_bg_border = 2131235282;

    public static int rect_room_more_game_first_bg = 2131235335;

    public static int rect_room_point = 2131235336;

    public static int rect_room_tag_bg = 2131235337;

    public static int rect_room_tag_bg_hight_light = 2131235338;

    public static int rect_unity_game_list_lock_bg = 2131235400;

    public static int rect_unity_game_list_lock_bg_round8dp = 2131235401;

    public static int rect_unity_game_list_playing_bg = 2131235402;

    public static int rect_unity_game_total_count_bg = 2131235403;

    public static int rect_unity_game_total_count_bg_rtl = 2131235404;

    public static int rect_voice_family_name = 2131235405;

    public static int rect_voice_family_name_2 = 2131235406;

    public static int rect_voice_family_role = 2131235407;

    public static int rect_voice_rank_one_bg = 2131235408;

    public static int rect_voice_rank_three_bg = 2131235409;

    public static int rect_voice_rank_two_bg = 2131235410;

    public static int rect_white_f7f7f8_top_16dp = 2131235464;

    public static int rect_white_f7f7f8_top_right_20dp = 2131235465;

    public static int rect_white_left_bottom_20dp = 2131235468;

    public static int room_setting_dialog_music = 2131235504;

    public static int screen_luck_fire1 = 2131235558;

    public static int screen_luck_fire2 = 2131235559;

    public static int screen_luck_fire3 = 2131235560;

    public static int screen_luck_fire4 = 2131235561;

    public static int voice_bg_0 = 2131235669;

    public static int voice_bg_1 = 2131235670;

    public static int voice_bg_2 = 2131235671;

    public static int voice_chat_input_mute = 2131235673;

    public static int voice_chat_input_speackphone = 2131235674;

    public static int voice_up_host_tip_bg_down = 2131235675;
  }

  public static final class id {
    private id() {}

    public static int appbar = 2131361965;

    public static int av_fire = 2131361977;

    public static int av_gift = 2131361978;

    public static int banner = 2131361985;

    public static int barrier = 2131361993;

    public static int bgl_view = 2131362003;

    public static int box_count_down = 2131362028;

    public static int box_view = 2131362030;

    public static int bt_content = 2131362036;

    public static int business_banner = 2131362056;

    public static int cav_avatar = 2131362073;

    public static int cav_avatar2 = 2131362074;

    public static int cav_avatar3 = 2131362075;

    public static int cav_left_avatar = 2131362087;

    public static int cav_right_avatar = 2131362090;

    public static int cid_room = 2131362117;

    public static int clFire = 2131362150;

    public static int clNormalRed = 2131362151;

    public static int clRedText = 2131362152;

    public static int clTop = 2131362154;

    public static int clWorldRed = 2131362155;

    public static int cl_bg = 2131362162;

    public static int cl_container = 2131362168;

    public static int cl_content = 2131362169;

    public static int cl_dialog = 2131362175;

    public static int cl_end_container = 2131362177;

    public static int cl_entry_json = 2131362178;

    public static int cl_game_container = 2131362179;

    public static int cl_gift_content = 2131362184;

    public static int cl_left_container = 2131362192;

    public static int cl_mic_container = 2131362197;

    public static int cl_normal_container = 2131362204;

    public static int cl_rank = 2131362215;

    public static int cl_right_container = 2131362218;

    public static int cl_root = 2131362219;

    public static int cl_sheet = 2131362221;

    public static int cl_top1 = 2131362228;

    public static int cl_top2 = 2131362229;

    public static int cl_top3 = 2131362230;

    public static int cl_top_container = 2131362231;

    public static int cl_tv_container = 2131362232;

    public static int cl_username = 2131362235;

    public static int classicsFooter = 2131362241;

    public static int classicsHeader = 2131362242;

    public static int cltPlayerBg = 2131362251;

    public static int compose_view = 2131362270;

    public static int constraintLayout = 2131362276;

    public static int cp_and_bff_view = 2131362293;

    public static int cp_room_id = 2131362294;

    public static int cpv_account = 2131362296;

    public static int cpv_account2 = 2131362297;

    public static int cpv_account3 = 2131362298;

    public static int crav_room_avatar = 2131362305;

    public static int cs_chat = 2131362310;

    public static int cs_family_id = 2131362311;

    public static int cs_gift = 2131362312;

    public static int cs_mic = 2131362313;

    public static int cs_mode = 2131362314;

    public static int cs_vehicle = 2131362316;

    public static int ct_layout = 2131362319;

    public static int ct_top = 2131362320;

    public static int cusActionBar = 2131362325;

    public static int cusAdmissionView = 2131362327;

    public static int cusAvatar = 2131362328;

    public static int cusAvatarReceiver = 2131362329;

    public static int cusAvatarSender = 2131362330;

    public static int cusGiftComboView = 2131362333;

    public static int cusReceiver = 2131362335;

    public static int cusSender = 2131362336;

    public static int cus_avatar = 2131362337;

    public static int cv_banner = 2131362362;

    public static int cv_empty = 2131362365;

    public static int cv_img = 2131362367;

    public static int cv_rank_one = 2131362372;

    public static int cv_rank_other = 2131362373;

    public static int cv_root = 2131362374;

    public static int cvr_room_cover = 2131362377;

    public static int emojiCheckBox = 2131362446;

    public static int et_coins = 2131362464;

    public static int et_content = 2131362466;

    public static int et_input_text = 2131362470;

    public static int et_search = 2131362483;

    public static int et_tv_share_content = 2131362486;

    public static int et_user = 2131362487;

    public static int et_users = 2131362488;

    public static int familyLevelBadge = 2131362547;

    public static int flFloat = 2131362568;

    public static int flRedFloat = 2131362569;

    public static int flScreen = 2131362570;

    public static int fl_bg = 2131362586;

    public static int fl_bottom_end = 2131362588;

    public static int fl_bottom_end_back = 2131362589;

    public static int fl_box_progress = 2131362590;

    public static int fl_content = 2131362597;

    public static int fl_cp_left = 2131362601;

    public static int fl_cp_right = 2131362602;

    public static int fl_family_one = 2131362610;

    public static int fl_family_three = 2131362611;

    public static int fl_family_two = 2131362612;

    public static int fl_first = 2131362615;

    public static int fl_game = 2131362617;

    public static int fl_indicator = 2131362620;

    public static int fl_join = 2131362622;

    public static int fl_lock_status = 2131362628;

    public static int fl_mic_1 = 2131362637;

    public static int fl_mic_10 = 2131362638;

    public static int fl_mic_11 = 2131362639;

    public static int fl_mic_12 = 2131362640;

    public static int fl_mic_13 = 2131362641;

    public static int fl_mic_14 = 2131362642;

    public static int fl_mic_15 = 2131362643;

    public static int fl_mic_16 = 2131362644;

    public static int fl_mic_17 = 2131362645;

    public static int fl_mic_18 = 2131362646;

    public static int fl_mic_19 = 2131362647;

    public static int fl_mic_2 = 2131362648;

    public static int fl_mic_3 = 2131362649;

    public static int fl_mic_4 = 2131362650;

    public static int fl_mic_5 = 2131362651;

    public static int fl_mic_6 = 2131362652;

    public static int fl_mic_7 = 2131362653;

    public static int fl_mic_8 = 2131362654;

    public static int fl_mic_9 = 2131362655;

    public static int fl_more = 2131362658;

    public static int fl_pk_end = 2131362664;

    public static int fl_root = 2131362680;

    public static int fl_send = 2131362682;

    public static int fl_telev = 2131362685;

    public static int fl_three = 2131362686;

    public static int fl_top = 2131362688;

    public static int fl_tv = 2131362690;

    public static int fl_two = 2131362691;

    public static int fl_user_avatar1 = 2131362694;

    public static int fl_user_avatar2 = 2131362695;

    public static int fl_user_avatar3 = 2131362696;

    public static int fl_voice_fragment_panel = 2131362698;

    public static int fl_voice_fragment_panel_low = 2131362699;

    public static int fl_voice_normal_gift = 2131362700;

    public static int fl_voice_type_container = 2131362701;

    public static int fl_voice_type_panel = 2131362702;

    public static int fl_vote = 2131362703;

    public static int fl_wealth_one = 2131362704;

    public static int fl_wealth_three = 2131362705;

    public static int fl_wealth_two = 2131362706;

    public static int floatBg = 2131362712;

    public static int fltMusic = 2131362716;

    public static int flt_mic_apply = 2131362718;

    public static int fragmentContainerView = 2131362724;

    public static int ftBg = 2131362731;

    public static int ftContent = 2131362732;

    public static int ftGift = 2131362734;

    public static int ft_down_time = 2131362736;

    public static int ftv_coin = 2131362739;

    public static int ftv_coin1 = 2131362740;

    public static int ftv_coin2 = 2131362741;

    public static int ftv_coin3 = 2131362742;

    public static int ftv_count = 2131362745;

    public static int ftv_count_down = 2131362746;

    public static int ftv_day_heat = 2131362753;

    public static int ftv_gift_coin = 2131362760;

    public static int ftv_history_follows = 2131362761;

    public static int ftv_history_support = 2131362762;

    public static int ftv_left_num = 2131362763;

    public static int ftv_live_finish = 2131362766;

    public static int ftv_live_time = 2131362767;

    public static int ftv_me_receive_coin = 2131362770;

    public static int ftv_pk_exp = 2131362776;

    public static int ftv_pk_exp2 = 2131362777;

    public static int ftv_pk_exp3 = 2131362778;

    public static int ftv_rank = 2131362781;

    public static int ftv_rank_num = 2131362782;

    public static int ftv_right_num = 2131362788;

    public static int ftv_room_exp = 2131362789;

    public static int ftv_room_id = 2131362790;

    public static int ftv_top = 2131362794;

    public static int ftv_users1 = 2131362796;

    public static int ftv_users2 = 2131362797;

    public static int ftv_users3 = 2131362798;

    public static int ftv_wealth_exp = 2131362800;

    public static int ftv_world_preview_coins = 2131362805;

    public static int gline = 2131362824;

    public static int gt_mic = 2131362844;

    public static int guideline = 2131362845;

    public static int guideline1 = 2131362846;

    public static int guideline10 = 2131362847;

    public static int guideline11 = 2131362848;

    public static int guideline12 = 2131362849;

    public static int guideline2 = 2131362850;

    public static int guideline3 = 2131362851;

    public static int guideline4 = 2131362852;

    public static int guideline5 = 2131362853;

    public static int guideline6 = 2131362854;

    public static int guideline7 = 2131362855;

    public static int guideline8 = 2131362856;

    public static int guideline9 = 2131362857;

    public static int in_bottom = 2131362926;

    public static int in_pk2_history = 2131362927;

    public static int in_pk2_result = 2131362928;

    public static int in_top1 = 2131362931;

    public static int in_top2 = 2131362932;

    public static int in_top3 = 2131362933;

    public static int inc_empty = 2131362937;

    public static int inc_not_network = 2131362940;

    public static int inc_result = 2131362942;

    public static int indicator = 2131362947;

    public static int ivBox = 2131362967;

    public static int ivClose = 2131362969;

    public static int ivDown = 2131362970;

    public static int ivEmpty = 2131362971;

    public static int ivGame = 2131362972;

    public static int ivGift = 2131362973;

    public static int ivGiftBg = 2131362974;

    public static int ivLeftStatus = 2131362979;

    public static int ivMusic = 2131362980;

    public static int ivReceiver = 2131362989;

    public static int ivReceiverBg = 2131362990;

    public static int ivRedNormal = 2131362991;

    public static int ivRedWorld = 2131362992;

    public static int ivRightStatus = 2131362993;

    public static int ivSender = 2131362998;

    public static int ivSenderBg = 2131362999;

    public static int ivShare = 2131363000;

    public static int ivSticker = 2131363001;

    public static int ivTab = 2131363002;

    public static int ivTag = 2131363003;

    public static int iv_1 = 2131363006;

    public static int iv_add = 2131363008;

    public static int iv_arrow_right = 2131363015;

    public static int iv_avatar = 2131363016;

    public static int iv_badge = 2131363021;

    public static int iv_banner_float_close = 2131363028;

    public static int iv_bg = 2131363035;

    public static int iv_border = 2131363041;

    public static int iv_box_icon = 2131363044;

    public static int iv_bubble = 2131363045;

    public static int iv_close = 2131363057;

    public static int iv_coin = 2131363060;

    public static int iv_coin_edit = 2131363062;

    public static int iv_cp_love = 2131363076;

    public static int iv_current_select = 2131363082;

    public static int iv_decor_left_bootom = 2131363087;

    public static int iv_decor_left_top = 2131363088;

    public static int iv_decor_right_bottom = 2131363089;

    public static int iv_decor_right_top = 2131363090;

    public static int iv_effect = 2131363097;

    public static int iv_face = 2131363105;

    public static int iv_family = 2131363106;

    public static int iv_family_frame_one = 2131363107;

    public static int iv_family_frame_three = 2131363108;

    public static int iv_family_frame_two = 2131363109;

    public static int iv_family_level = 2131363110;

    public static int iv_first = 2131363111;

    public static int iv_float = 2131363113;

    public static int iv_game = 2131363119;

    public static int iv_game_icon = 2131363121;

    public static int iv_game_more = 2131363123;

    public static int iv_game_play = 2131363124;

    public static int iv_gift = 2131363126;

    public static int iv_gift_image = 2131363130;

    public static int iv_gift_pic = 2131363134;

    public static int iv_global = 2131363135;

    public static int iv_home = 2131363142;

    public static int iv_icon = 2131363143;

    public static int iv_img = 2131363147;

    public static int iv_live_arrow_right = 2131363159;

    public static int iv_lock = 2131363160;

    public static int iv_mic = 2131363170;

    public static int iv_mic_large = 2131363171;

    public static int iv_microphone = 2131363172;

    public static int iv_more = 2131363175;

    public static int iv_mute = 2131363178;

    public static int iv_number_one = 2131363188;

    public static int iv_pink_bg = 2131363206;

    public static int iv_pk = 2131363207;

    public static int iv_pk2_mic_bg = 2131363208;

    public static int iv_pk2_top_bg = 2131363211;

    public static int iv_pk2_vs = 2131363212;

    public static int iv_position = 2131363215;

    public static int iv_prize = 2131363218;

    public static int iv_question = 2131363229;

    public static int iv_rank = 2131363230;

    public static int iv_rank_bg = 2131363231;

    public static int iv_rank_one = 2131363232;

    public static int iv_rank_other = 2131363233;

    public static int iv_result = 2131363251;

    public static int iv_result1 = 2131363252;

    public static int iv_result2 = 2131363253;

    public static int iv_result3 = 2131363254;

    public static int iv_right_arrow = 2131363261;

    public static int iv_right_top_crown = 2131363268;

    public static int iv_room_cover_arrow_right = 2131363271;

    public static int iv_room_icon = 2131363272;

    public static int iv_room_lock = 2131363273;

    public static int iv_room_master = 2131363274;

    public static int iv_room_name_arrow_right = 2131363275;

    public static int iv_room_pk = 2131363276;

    public static int iv_rule = 2131363280;

    public static int iv_search = 2131363282;

    public static int iv_secret = 2131363284;

    public static int iv_stroke_anim = 2131363300;

    public static int iv_tablecloth = 2131363303;

    public static int iv_text = 2131363311;

    public static int iv_three = 2131363312;

    public static int iv_top1_svga = 2131363320;

    public static int iv_top_bg = 2131363321;

    public static int iv_top_bg_mask = 2131363322;

    public static int iv_top_crown = 2131363323;

    public static int iv_top_icon = 2131363325;

    public static int iv_two = 2131363327;

    public static int iv_type = 2131363328;

    public static int iv_users_edit = 2131363335;

    public static int iv_voice = 2131363343;

    public static int iv_wealth = 2131363345;

    public static int iv_wealth_frame_one = 2131363346;

    public static int iv_wealth_frame_three = 2131363347;

    public static int iv_wealth_frame_two = 2131363348;

    public static int iv_world_send_tip = 2131363352;

    public static int lavRed = 2131363370;

    public static int lav_entry = 2131363375;

    public static int lav_gold_medal = 2131363376;

    public static int llBottom = 2131363410;

    public static int llContent = 2131363412;

    public static int ll_announcement = 2131363419;

    public static int ll_avatar = 2131363421;

    public static int ll_avatar_line1 = 2131363422;

    public static int ll_avatar_line2 = 2131363423;

    public static int ll_avatar_line3 = 2131363424;

    public static int ll_bg = 2131363428;

    public static int ll_bottom_container = 2131363433;

    public static int ll_btn = 2131363437;

    public static int ll_close_container = 2131363444;

    public static int ll_coin = 2131363445;

    public static int ll_coins_edit = 2131363446;

    public static int ll_content = 2131363450;

    public static int ll_cost_coin = 2131363451;

    public static int ll_effect = 2131363464;

    public static int ll_end_show = 2131363466;

    public static int ll_end_time = 2131363467;

    public static int ll_game_baloot = 2131363480;

    public static int ll_game_count = 2131363481;

    public static int ll_gift = 2131363482;

    public static int ll_gift_container = 2131363483;

    public static int ll_history = 2131363494;

    public static int ll_hot_live_preview = 2131363495;

    public static int ll_left_nickname = 2131363508;

    public static int ll_manager_action = 2131363517;

    public static int ll_mic_1 = 2131363522;

    public static int ll_mic_2 = 2131363523;

    public static int ll_mic_3 = 2131363524;

    public static int ll_mic_4 = 2131363525;

    public static int ll_middle = 2131363526;

    public static int ll_more = 2131363531;

    public static int ll_my_receive = 2131363536;

    public static int ll_name = 2131363537;

    public static int ll_nickname1 = 2131363540;

    public static int ll_nickname2 = 2131363541;

    public static int ll_nickname3 = 2131363542;

    public static int ll_no_playing = 2131363544;

    public static int ll_no_received_slow = 2131363545;

    public static int ll_nothing = 2131363549;

    public static int ll_one_two = 2131363551;

    public static int ll_online_member = 2131363552;

    public static int ll_pk2_result = 2131363555;

    public static int ll_received = 2131363560;

    public static int ll_right_nickname = 2131363570;

    public static int ll_room_hot = 2131363577;

    public static int ll_room_info = 2131363578;

    public static int ll_root = 2131363579;

    public static int ll_see_other_receive = 2131363583;

    public static int ll_sender_info = 2131363587;

    public static int ll_start_time = 2131363590;

    public static int ll_tmp = 2131363596;

    public static int ll_top = 2131363597;

    public static int ll_top_container = 2131363605;

    public static int ll_top_content = 2131363606;

    public static int ll_top_user = 2131363607;

    public static int ll_user_container = 2131363611;

    public static int ll_users = 2131363617;

    public static int ll_users_edit = 2131363618;

    public static int ll_users_left = 2131363619;

    public static int ll_users_right = 2131363620;

    public static int ll_wealth_exp_container = 2131363625;

    public static int ll_winner_info = 2131363628;

    public static int ll_world_show = 2131363629;

    public static int lot1 = 2131363649;

    public static int lot2 = 2131363650;

    public static int lot3 = 2131363651;

    public static int lot_game_waiting = 2131363655;

    public static int lottieMusic = 2131363662;

    public static int lottieTv = 2131363663;

    public static int lottie_dice = 2131363664;

    public static int ltCP = 2131363670;

    public static int ltFloat = 2131363671;

    public static int ltUser = 2131363676;

    public static int lt_bottom = 2131363677;

    public static int lt_msg = 2131363678;

    public static int lt_rank = 2131363679;

    public static int lt_right = 2131363680;

    public static int luck_bag_me_receive_view = 2131363682;

    public static int lvb_live_action = 2131363684;

    public static int magicIndicator = 2131363688;

    public static int magic_indicator = 2131363689;

    public static int mi_pk2_tab = 2131363740;

    public static int mi_rank = 2131363742;

    public static int mi_wealth_charm = 2131363751;

    public static int msg_space = 2131363935;

    public static int mtv_left_nickname = 2131363970;

    public static int mtv_nickname = 2131363971;

    public static int mtv_nickname2 = 2131363972;

    public static int mtv_nickname3 = 2131363973;

    public static int mtv_right_nickname = 2131363974;

    public static int mvl_mic = 2131363981;

    public static int nsv_share = 2131364014;

    public static int pagAnimView = 2131364042;

    public static int pagTv = 2131364043;

    public static int pagView = 2131364044;

    public static int pag_pk2_start = 2131364047;

    public static int pag_view = 2131364051;

    public static int pk_banner = 2131364089;

    public static int pk_space = 2131364091;

    public static int preview_card = 2131364097;

    public static int prtv_top3 = 2131364116;

    public static int qbtTimes = 2131364118;

    public static int qiv_avatar = 2131364126;

    public static int qiv_avatar1 = 2131364127;

    public static int qiv_avatar2 = 2131364128;

    public static int qiv_avatar3 = 2131364129;

    public static int qiv_country = 2131364140;

    public static int qiv_country_flag = 2131364141;

    public static int qiv_cp_left = 2131364145;

    public static int qiv_cp_right = 2131364146;

    public static int qiv_family_avatar = 2131364148;

    public static int qiv_family_one = 2131364150;

    public static int qiv_family_three = 2131364151;

    public static int qiv_family_two = 2131364152;

    public static int qiv_game_photo = 2131364154;

    public static int qiv_invite_user_avatar = 2131364159;

    public static int qiv_left_avatar = 2131364161;

    public static int qiv_left_avatar1 = 2131364162;

    public static int qiv_left_avatar2 = 2131364163;

    public static int qiv_left_avatar3 = 2131364164;

    public static int qiv_left_avatar4 = 2131364165;

    public static int qiv_left_avatar5 = 2131364166;

    public static int qiv_left_avatar6 = 2131364167;

    public static int qiv_left_avatar7 = 2131364168;

    public static int qiv_left_avatar8 = 2131364169;

    public static int qiv_left_avatar9 = 2131364170;

    public static int qiv_live_cover = 2131364174;

    public static int qiv_right_avatar = 2131364187;

    public static int qiv_right_avatar1 = 2131364188;

    public static int qiv_right_avatar2 = 2131364189;

    public static int qiv_right_avatar3 = 2131364190;

    public static int qiv_right_avatar4 = 2131364191;

    public static int qiv_right_avatar5 = 2131364192;

    public static int qiv_right_avatar6 = 2131364193;

    public static int qiv_right_avatar7 = 2131364194;

    public static int qiv_right_avatar8 = 2131364195;

    public static int qiv_right_avatar9 = 2131364196;

    public static int qiv_room_avatar = 2131364200;

    public static int qiv_room_bg = 2131364201;

    public static int qiv_room_cover = 2131364204;

    public static int qiv_sender_avatar = 2131364205;

    public static int qiv_top1 = 2131364212;

    public static int qiv_top2 = 2131364213;

    public static int qiv_top3 = 2131364214;

    public static int qiv_user_avatar = 2131364215;

    public static int qiv_user_avatar1 = 2131364216;

    public static int qiv_user_avatar2 = 2131364217;

    public static int qiv_user_avatar3 = 2131364218;

    public static int qiv_user_noplaying_avatar1 = 2131364220;

    public static int qiv_user_noplaying_avatar2 = 2131364221;

    public static int qiv_user_noplaying_avatar3 = 2131364222;

    public static int qiv_user_noplaying_avatar4 = 2131364223;

    public static int qiv_wealth_one = 2131364224;

    public static int qiv_wealth_three = 2131364225;

    public static int qiv_wealth_two = 2131364226;

    public static int qmui_entry_avatar = 2131364235;

    public static int qmv_apply_avatar = 2131364253;

    public static int qmv_count_mask = 2131364254;

    public static int qmv_online_avatar = 2131364255;

    public static int radius_card_view_left = 2131364258;

    public static int radius_card_view_right = 2131364259;

    public static int refresh = 2131364274;

    public static int repet_continuous = 2131364278;

    public static int repet_interval = 2131364279;

    public static int repet_oncetime = 2131364280;

    public static int rl_apply_action_container = 2131364310;

    public static int rl_avatar = 2131364311;

    public static int rl_bg = 2131364313;

    public static int rl_bottom = 2131364317;

    public static int rl_business = 2131364318;

    public static int rl_coins1 = 2131364323;

    public static int rl_coins2 = 2131364324;

    public static int rl_coins3 = 2131364325;

    public static int rl_coins_edit = 2131364326;

    public static int rl_family_top_three = 2131364335;

    public static int rl_gift = 2131364336;

    public static int rl_gift_effect = 2131364337;

    public static int rl_hot_live_preview = 2131364340;

    public static int rl_info = 2131364341;

    public static int rl_mic_type_setting = 2131364349;

    public static int rl_music_search = 2131364351;

    public static int rl_my_room = 2131364352;

    public static int rl_my_room_empty = 2131364353;

    public static int rl_my_room_info = 2131364354;

    public static int rl_price_count = 2131364365;

    public static int rl_rank = 2131364368;

    public static int rl_real_coins_edit = 2131364369;

    public static int rl_real_users_edit = 2131364370;

    public static int rl_room_bg = 2131364372;

    public static int rl_room_chat = 2131364373;

    public static int rl_room_cover = 2131364374;

    public static int rl_room_manager_setting = 2131364375;

    public static int rl_room_mic = 2131364376;

    public static int rl_room_mode = 2131364377;

    public static int rl_room_name = 2131364378;

    public static int rl_root = 2131364380;

    public static int rl_time_limit = 2131364386;

    public static int rl_title = 2131364388;

    public static int rl_top = 2131364389;

    public static int rl_tv_webview = 2131364390;

    public static int rl_users1 = 2131364393;

    public static int rl_users2 = 2131364394;

    public static int rl_users3 = 2131364395;

    public static int rl_users_custom = 2131364396;

    public static int rl_vehicle_effect = 2131364397;

    public static int rl_wealth_top_three = 2131364398;

    public static int rookie_badge = 2131364401;

    public static int rookie_badge1 = 2131364402;

    public static int rookie_badge2 = 2131364403;

    public static int rookie_badge3 = 2131364404;

    public static int room_pk2_contributor = 2131364405;

    public static int room_pk2_process_view = 2131364406;

    public static int rtv_top3 = 2131364429;

    public static int rv = 2131364430;

    public static int rvBlack = 2131364431;

    public static int rvGames = 2131364433;

    public static int rvSticker = 2131364437;

    public static int rv_apply_up_mic = 2131364438;

    public static int rv_country_list = 2131364446;

    public static int rv_game = 2131364456;

    public static int rv_gold_medal = 2131364460;

    public static int rv_hot_live_preview = 2131364463;

    public static int rv_list = 2131364465;

    public static int rv_live = 2131364466;

    public static int rv_live_preview_card = 2131364467;

    public static int rv_message = 2131364475;

    public static int rv_mic_type = 2131364476;

    public static int rv_online_user = 2131364490;

    public static int rv_pk2_history = 2131364496;

    public static int rv_pk2_prize = 2131364497;

    public static int rv_pk2_sender = 2131364498;

    public static int rv_platform_ad = 2131364499;

    public static int rv_prize = 2131364502;

    public static int rv_rank = 2131364507;

    public static int rv_receivers = 2131364509;

    public static int rv_room_list = 2131364519;

    public static int rv_room_manager = 2131364520;

    public static int rv_room_pk2_history = 2131364521;

    public static int rv_user = 2131364535;

    public static int scroll_view = 2131364554;

    public static int soundRipple = 2131364616;

    public static int space = 2131364618;

    public static int srlBlack = 2131364636;

    public static int srl_list = 2131364645;

    public static int stv_left_result = 2131364661;

    public static int stv_right_result = 2131364663;

    public static int svga_game = 2131364675;

    public static int svga_view_left = 2131364679;

    public static int svga_view_right = 2131364680;

    public static int textSend = 2131364707;

    public static int toolPanel = 2131364766;

    public static int top_space = 2131364772;

    public static int tvAccount = 2131364788;

    public static int tvBlackTime = 2131364794;

    public static int tvBox = 2131364795;

    public static int tvBoxDown = 2131364796;

    public static int tvCoin = 2131364801;

    public static int tvContent = 2131364803;

    public static int tvEmpty = 2131364811;

    public static int tvFloatTips = 2131364813;

    public static int tvGameName = 2131364815;

    public static int tvGames = 2131364816;

    public static int tvGift = 2131364817;

    public static int tvIndex = 2131364828;

    public static int tvLeftName = 2131364831;

    public static int tvLeftStatus = 2131364832;

    public static int tvManager = 2131364833;

    public static int tvManagerAccount = 2131364834;

    public static int tvName = 2131364839;

    public static int tvNewNickname = 2131364847;

    public static int tvNickName = 2131364848;

    public static int tvNum = 2131364849;

    public static int tvNumber = 2131364850;

    public static int tvReceiverName = 2131364858;

    public static int tvRedNormalCount = 2131364859;

    public static int tvRedNormalTime = 2131364860;

    public static int tvRedWorldCount = 2131364861;

    public static int tvRedWorldTime = 2131364862;

    public static int tvRemove = 2131364863;

    public static int tvRightName = 2131364865;

    public static int tvRightStatus = 2131364866;

    public static int tvTab = 2131364875;

    public static int tvTag = 2131364876;

    public static int tvTime = 2131364877;

    public static int tvType = 2131364879;

    public static int tv_1 = 2131364883;

    public static int tv_2 = 2131364884;

    public static int tv_3 = 2131364885;

    public static int tv_add_manager = 2131364897;

    public static int tv_add_user = 2131364898;

    public static int tv_announcement = 2131364904;

    public static int tv_announcement_edit = 2131364906;

    public static int tv_appeal = 2131364909;

    public static int tv_apply_agree = 2131364910;

    public static int tv_apply_cancel = 2131364911;

    public static int tv_apply_name = 2131364912;

    public static int tv_apply_reject = 2131364913;

    public static int tv_author = 2131364918;

    public static int tv_back = 2131364921;

    public static int tv_baloot_num = 2131364925;

    public static int tv_best = 2131364927;

    public static int tv_broadcast_content = 2131364956;

    public static int tv_cancel = 2131364968;

    public static int tv_cancel_mamager = 2131364970;

    public static int tv_charm_or_wealth_value = 2131364975;

    public static int tv_chat_title = 2131364982;

    public static int tv_close = 2131364988;

    public static int tv_coin = 2131364990;

    public static int tv_coin1 = 2131364991;

    public static int tv_coin2 = 2131364992;

    public static int tv_coin3 = 2131364993;

    public static int tv_coin_custom = 2131364994;

    public static int tv_coin_day = 2131364995;

    public static int tv_coins_complete = 2131365001;

    public static int tv_confirm = 2131365011;

    public static int tv_content = 2131365015;

    public static int tv_count = 2131365020;

    public static int tv_country_name = 2131365025;

    public static int tv_create = 2131365030;

    public static int tv_create_date = 2131365031;

    public static int tv_desc = 2131365047;

    public static int tv_describe = 2131365048;

    public static int tv_down_time = 2131365054;

    public static int tv_duration = 2131365057;

    public static int tv_empty = 2131365063;

    public static int tv_end_pk = 2131365066;

    public static int tv_end_time = 2131365067;

    public static int tv_entry_nickname = 2131365068;

    public static int tv_entry_notice = 2131365069;

    public static int tv_exit = 2131365076;

    public static int tv_exp = 2131365077;

    public static int tv_family_member_count = 2131365087;

    public static int tv_family_name = 2131365088;

    public static int tv_fire_title = 2131365092;

    public static int tv_follow = 2131365097;

    public static int tv_game_count = 2131365104;

    public static int tv_game_name = 2131365105;

    public static int tv_game_type = 2131365106;

    public static int tv_gift_count = 2131365108;

    public static int tv_gift_name = 2131365110;

    public static int tv_go = 2131365113;

    public static int tv_go_create = 2131365115;

    public static int tv_go_recommend = 2131365117;

    public static int tv_go_room = 2131365118;

    public static int tv_guide = 2131365133;

    public static int tv_hint = 2131365141;

    public static int tv_hot = 2131365144;

    public static int tv_info_edit = 2131365150;

    public static int tv_invite_agree = 2131365165;

    public static int tv_invite_cancel = 2131365167;

    public static int tv_invite_user_nickname = 2131365169;

    public static int tv_join = 2131365172;

    public static int tv_keep = 2131365174;

    public static int tv_left_num = 2131365186;

    public static int tv_live_desc = 2131365203;

    public static int tv_mic_apply_count = 2131365221;

    public static int tv_mic_count = 2131365222;

    public static int tv_more = 2131365232;

    public static int tv_my_room_name = 2131365251;

    public static int tv_my_vote = 2131365252;

    public static int tv_name = 2131365253;

    public static int tv_nickanme = 2131365255;

    public static int tv_nickname = 2131365256;

    public static int tv_nickname1 = 2131365257;

    public static int tv_nickname2 = 2131365258;

    public static int tv_nickname3 = 2131365265;

    public static int tv_nickname_title = 2131365281;

    public static int tv_no_receive_reason = 2131365283;

    public static int tv_no_winner = 2131365286;

    public static int tv_number = 2131365300;

    public static int tv_number_count = 2131365301;

    public static int tv_online_member = 2131365307;

    public static int tv_pk_author = 2131365325;

    public static int tv_pk_end_time = 2131365326;

    public static int tv_pk_start_time = 2131365328;

    public static int tv_pk_title = 2131365329;

    public static int tv_platform_ad = 2131365330;

    public static int tv_position = 2131365334;

    public static int tv_price_count = 2131365338;

    public static int tv_rank = 2131365346;

    public static int tv_receiver_detail = 2131365351;

    public static int tv_report = 2131365375;

    public static int tv_right_num = 2131365390;

    public static int tv_room_describe = 2131365403;

    public static int tv_room_hot = 2131365404;

    public static int tv_room_id = 2131365405;

    public static int tv_room_info = 2131365406;

    public static int tv_room_name = 2131365407;

    public static int tv_room_status = 2131365409;

    public static int tv_room_type = 2131365410;

    public static int tv_save = 2131365418;

    public static int tv_save_to_album = 2131365419;

    public static int tv_search = 2131365422;

    public static int tv_send_info = 2131365434;

    public static int tv_sender_nickname = 2131365438;

    public static int tv_set_password = 2131365441;

    public static int tv_share_moment = 2131365451;

    public static int tv_start_time = 2131365467;

    public static int tv_tablecloth_name = 2131365475;

    public static int tv_think_time = 2131365484;

    public static int tv_time = 2131365485;

    public static int tv_title = 2131365487;

    public static int tv_top_exp = 2131365491;

    public static int tv_top_name = 2131365492;

    public static int tv_top_user_exp = 2131365493;

    public static int tv_tv_time = 2131365500;

    public static int tv_user_desc = 2131365515;

    public static int tv_user_id = 2131365518;

    public static int tv_user_name = 2131365520;

    public static int tv_user_nickname = 2131365521;

    public static int tv_users_complete = 2131365525;

    public static int tv_users_custom = 2131365526;

    public static int tv_value = 2131365527;

    public static int tv_view = 2131365532;

    public static int tv_voice_chat_title = 2131365537;

    public static int tv_wealth_charm_name = 2131365539;

    public static int tv_wheat_apply = 2131365544;

    public static int tv_wheel_num = 2131365545;

    public static int tv_who_bg = 2131365546;

    public static int tv_winner_coin = 2131365551;

    public static int ub_user_extra = 2131365567;

    public static int ubg = 2131365570;

    public static int ubg1 = 2131365571;

    public static int ubg1_medal = 2131365572;

    public static int ubg2 = 2131365573;

    public static int ubg2_medal = 2131365574;

    public static int ubg3 = 2131365575;

    public static int ubg3_medal = 2131365576;

    public static int ubg_country = 2131365578;

    public static int ubg_extra = 2131365579;

    public static int ubg_top_country = 2131365587;

    public static int ubg_top_extra = 2131365588;

    public static int ubg_user = 2131365595;

    public static int union_badge = 2131365606;

    public static int union_badge1 = 2131365607;

    public static int union_badge2 = 2131365608;

    public static int union_badge3 = 2131365609;

    public static int universalBadgeGroup = 2131365611;

    public static int v_banner_index = 2131365636;

    public static int v_border = 2131365639;

    public static int v_bottom_shadow = 2131365641;

    public static int v_box = 2131365642;

    public static int v_box_progress = 2131365643;

    public static int v_chat_check = 2131365644;

    public static int v_chat_divider = 2131365645;

    public static int v_divider = 2131365653;

    public static int v_gift_check = 2131365655;

    public static int v_keyboard_touch_border = 2131365656;

    public static int v_last_divider = 2131365657;

    public static int v_lucky_bag_measure = 2131365660;

    public static int v_mic_divider = 2131365661;

    public static int v_mic_type_divider = 2131365662;

    public static int v_mick_check = 2131365663;

    public static int v_mode_check = 2131365664;

    public static int v_new_border = 2131365665;

    public static int v_room_cover_divider = 2131365670;

    public static int v_room_exit = 2131365671;

    public static int v_select_border = 2131365672;

    public static int v_top = 2131365676;

    public static int v_tv_bg = 2131365677;

    public static int v_tv_title = 2131365678;

    public static int v_type_divider = 2131365679;

    public static int v_vehicle_check = 2131365680;

    public static int view = 2131365692;

    public static int view2 = 2131365693;

    public static int viewBg = 2131365696;

    public static int viewPager = 2131365701;

    public static int viewRoomRedList = 2131365702;

    public static int view_bar = 2131365706;

    public static int view_content = 2131365715;

    public static int view_dismiss = 2131365718;

    public static int view_empty = 2131365722;

    public static int view_guide = 2131365723;

    public static int view_header_bg = 2131365724;

    public static int view_input = 2131365726;

    public static int view_mask = 2131365728;

    public static int view_pager = 2131365731;

    public static int view_screen_ball = 2131365734;

    public static int view_top_bg = 2131365737;

    public static int viewpager = 2131365745;

    public static int vp_container = 2131365752;

    public static int vp_gift_list = 2131365754;

    public static int web_view = 2131365761;

    public static int webview = 2131365762;
  }

  public static final class layout {
    private layout() {}

    public static int activitiy_voice_chat = 2131558428;

    public static int activity_dating_pk2_detail = 2131558441;

    public static int activity_dating_pk2_history = 2131558442;

    public static int activity_dating_room_pk2_detail = 2131558443;

    public static int activity_dating_room_pk2_history = 2131558444;

    public static int activity_dating_search = 2131558445;

    public static int activity_dating_tv_wall = 2131558446;

    public static int activity_live_preview = 2131558461;

    public static int activity_live_preview_create = 2131558462;

    public static int activity_live_preview_detail = 2131558463;

    public static int activity_me_dating = 2131558467;

    public static int activity_nation_room_rank = 2131558474;

    public static int activity_pk2_rank_board = 2131558481;

    public static int activity_pk_detail = 2131558482;

    public static int activity_pk_history = 2131558483;

    public static int activity_room_mic_preview = 2131558492;

    public static int activity_voice_room_ban = 2131558505;

    public static int activity_wealth_charm = 2131558506;

    public static int container_compose = 2131558517;

    public static int dating_entry_effect = 2131558524;

    public static int dialog_dating_apply_up_mic = 2131558570;

    public static int dialog_dating_room_data = 2131558571;

    public static int dialog_dating_room_info = 2131558572;

    public static int dialog_dating_room_level_up = 2131558573;

    public static int dialog_dating_room_manager_list = 2131558574;

    public static int dialog_dating_room_mic_type = 2131558575;

    public static int dialog_home_banner = 2131558592;

    public static int dialog_invite_up_guest_mic = 2131558596;

    public static int dialog_lucky_bag_create = 2131558600;

    public static int dialog_lucky_bag_me_receive_result_dialog = 2131558601;

    public static int dialog_lucky_bag_receive_history = 2131558602;

    public static int dialog_mic_change_confirm = 2131558609;

    public static int dialog_out_room = 2131558614;

    public static int dialog_pk = 2131558618;

    public static int dialog_pk_gift_select = 2131558627;

    public static int dialog_tv_wall_save = 2131558650;

    public static int dialog_tv_wall_share = 2131558651;

    public static int dialog_voice_room_black = 2131558661;

    public static int dialog_voice_special_effect_setting = 2131558664;

    public static int fragment_base_rank = 2131558681;

    public static int fragment_dating_family_room = 2131558697;

    public static int fragment_dating_game = 2131558698;

    public static int fragment_dating_home = 2131558699;

    public static int fragment_dating_list_more_game = 2131558700;

    public static int fragment_dating_pk_create = 2131558701;

    public static int fragment_dating_pk_user_select = 2131558702;

    public static int fragment_dating_recyclerview = 2131558703;

    public static int fragment_dating_room_more_game = 2131558704;

    public static int fragment_dating_search = 2131558705;

    public static int fragment_live_preview = 2131558743;

    public static int fragment_live_preview_mine = 2131558744;

    public static int fragment_lucky_bag_edit = 2131558745;

    public static int fragment_pk2_prize = 2131558796;

    public static int fragment_pk2_rank = 2131558797;

    public static int fragment_pk2_tab = 2131558798;

    public static int fragment_pk2_top_tab = 2131558799;

    public static int fragment_rank_tab = 2131558815;

    public static int fragment_voice_country = 2131558836;

    public static int fragment_voice_daily_and_week_rank = 2131558837;

    public static int fragment_voice_explore = 2131558838;

    public static int fragment_voice_my_room = 2131558839;

    public static int fragment_voice_rank_container = 2131558841;

    public static int fragment_voice_recent_and_following = 2131558842;

    public static int fragment_voice_recommend = 2131558843;

    public static int fragment_voice_room_black = 2131558844;

    public static int fragment_voice_room_face = 2131558845;

    public static int fragment_voice_room_face_list = 2131558846;

    public static int fragment_voice_room_face_list_child = 2131558847;

    public static int fragment_voice_room_normal = 2131558849;

    public static int include_rank_top3_extra = 2131558859;

    public static int item_baloot_tablecloth = 2131558864;

    public static int item_cp_and_bff = 2131558900;

    public static int item_dating_apply_up_mic = 2131558903;

    public static int item_dating_country = 2131558904;

    public static int item_dating_explore_room = 2131558905;

    public static int item_dating_mic_type = 2131558906;

    public static int item_dating_online_count = 2131558907;

    public static int item_dating_platform_ad = 2131558908;

    public static int item_dating_room_black = 2131558909;

    public static int item_dating_room_manager = 2131558910;

    public static int item_dating_room_more_game = 2131558911;

    public static int item_dating_room_pk2_history = 2131558912;

    public static int item_dating_search_family = 2131558913;

    public static int item_dating_search_room = 2131558914;

    public static int item_dating_search_user = 2131558915;

    public static int item_dating_top_three_room = 2131558916;

    public static int item_dating_tv_wall = 2131558917;

    public static int item_dating_tv_wall_normal = 2131558918;

    public static int item_dating_voice_room = 2131558919;

    public static int item_dating_voice_room_new = 2131558920;

    public static int item_hot_live_preview = 2131558954;

    public static int item_hot_live_preview_more = 2131558955;

    public static int item_kitoff_head = 2131558959;

    public static int item_live_detail_room = 2131558961;

    public static int item_live_detail_title = 2131558962;

    public static int item_live_detail_user = 2131558963;

    public static int item_live_preview_card = 2131558964;

    public static int item_lucky_bag_receiver_history = 2131558965;

    public static int item_mul_pk2_detail_user = 2131559013;

    public static int item_mul_pk2_detial_sender = 2131559014;

    public static int item_pk2_detial_sender = 2131559027;

    public static int item_pk2_history = 2131559028;

    public static int item_pk2_prize = 2131559030;

    public static int item_pk2_rank_board = 2131559031;

    public static int item_pk2_rank_top3 = 2131559032;

    public static int item_pk2_top_prize = 2131559033;

    public static int item_pk_detail = 2131559035;

    public static int item_pk_gift = 2131559036;

    public static int item_pk_history = 2131559037;

    public static int item_pk_history_end = 2131559038;

    public static int item_pk_room = 2131559039;

    public static int item_pk_select_user = 2131559040;

    public static int item_pking_user = 2131559041;

    public static int item_price_user = 2131559042;

    public static int item_rank_board = 2131559048;

    public static int item_rank_gold_medal = 2131559049;

    public static int item_room_pk2_detial_sender = 2131559058;

    public static int item_tv_hlah_top = 2131559080;

    public static int item_voice_chat_game = 2131559090;

    public static int item_voice_chat_game_more = 2131559091;

    public static int item_voice_chat_msg = 2131559092;

    public static int item_voice_chat_msg_baloot_share = 2131559093;

    public static int item_voice_chat_msg_head_lines = 2131559094;

    public static int item_voice_chat_msg_invite_join_game = 2131559095;

    public static int item_voice_chat_msg_noitce = 2131559096;

    public static int item_voice_chat_msg_system = 2131559097;

    public static int item_voice_chat_wheat = 2131559099;

    public static int item_voice_room_sticker = 2131559106;

    public static int item_voice_room_sticker_tabs = 2131559107;

    public static int view_box = 2131559308;

    public static int view_cp_and_bff = 2131559319;

    public static int view_empty_dating_voice = 2131559330;

    public static int view_explore_room_list_empty = 2131559336;

    public static int view_floating_screen = 2131559342;

    public static int view_floating_screen_game = 2131559343;

    public static int view_floating_screen_game_baloot = 2131559344;

    public static int view_floating_screen_luck = 2131559345;

    public static int view_floating_screen_luck_room = 2131559346;

    public static int view_item_vc_game_pk = 2131559363;

    public static int view_live_preview_empty = 2131559365;

    public static int view_mic_eight = 2131559376;

    public static int view_mic_fourteen = 2131559377;

    public static int view_mic_nine_and_ten = 2131559378;

    public static int view_mic_nineteen = 2131559379;

    public static int view_normal_gift = 2131559387;

    public static int view_pk2_history_item = 2131559395;

    public static int view_rank_top3 = 2131559411;

    public static int view_recent_or_follow_room_list_empty = 2131559412;

    public static int view_room_blur_bg = 2131559418;

    public static int view_room_first = 2131559419;

    public static int view_room_float = 2131559420;

    public static int view_room_float_box = 2131559421;

    public static int view_room_float_red = 2131559422;

    public static int view_room_manager_empty = 2131559423;

    public static int view_room_pk2_result = 2131559426;

    public static int view_room_red_list = 2131559427;

    public static int view_television_view = 2131559451;

    public static int view_vc_box_icon = 2131559460;

    public static int view_vc_dice = 2131559461;

    public static int view_vc_game_mul_pk = 2131559462;

    public static int view_vc_game_pk = 2131559463;

    public static int view_vc_game_poll = 2131559464;

    public static int view_vc_invite_join_game_btn = 2131559465;

    public static int view_vc_lucky_number = 2131559466;

    public static int view_voice_chat_bottom = 2131559468;

    public static int view_voice_chat_float = 2131559469;

    public static int view_voice_chat_input = 2131559470;

    public static int view_voice_rank_head_top_three = 2131559472;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;
  }

  public static final class raw {
    private raw() {}

    public static int anim_gold_medal = 2131951616;

    public static int dice = 2131951642;

    public static int icon_rank_top1 = 2131951643;

    public static int lot_red_float = 2131951661;

    public static int lot_voice_game_waiting = 2131951664;

    public static int lucky_number = 2131951668;

    public static int room_game_pk2 = 2131951680;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2132017297;

    public static int claim_and_join = 2132017410;

    public static int claim_now = 2132017411;

    public static int claim_success = 2132017412;

    public static int congratulation_get = 2132017614;

    public static int dating_15_day = 2132017634;

    public static int dating_1_day = 2132017635;

    public static int dating_30_Day = 2132017636;

    public static int dating_3_day = 2132017637;

    public static int dating_7_day = 2132017638;

    public static int dating_add_manager = 2132017639;

    public static int dating_add_manager2 = 2132017640;

    public static int dating_add_price1 = 2132017641;

    public static int dating_add_price10 = 2132017642;

    public static int dating_add_success = 2132017643;

    public static int dating_add_user_title = 2132017644;

    public static int dating_agree_invite = 2132017645;

    public static int dating_apply_agree = 2132017646;

    public static int dating_apply_cancel = 2132017647;

    public static int dating_apply_empty = 2132017648;

    public static int dating_apply_reject = 2132017649;

    public static int dating_apply_up_mic_title = 2132017650;

    public static int dating_are_you_sure_end_pk = 2132017651;

    public static int dating_back_to_my_room = 2132017652;

    public static int dating_balance_no_enough = 2132017653;

    public static int dating_base_price = 2132017654;

    public static int dating_base_price_gift = 2132017655;

    public static int dating_base_price_gift_is_empty = 2132017656;

    public static int dating_be_kitout_room = 2132017657;

    public static int dating_bei_coin = 2132017658;

    public static int dating_blind_date_waiting_tip = 2132017659;

    public static int dating_blinddate_finish_tips = 2132017660;

    public static int dating_blinddate_friend = 2132017661;

    public static int dating_blinddate_room = 2132017662;

    public static int dating_blinddate_tips1 = 2132017663;

    public static int dating_blinddate_tips2 = 2132017664;

    public static int dating_blinddate_tips3 = 2132017665;

    public static int dating_blinddate_with_has_match = 2132017666;

    public static int dating_blinddate_with_no_match = 2132017667;

    public static int dating_box_get_go_see = 2132017668;

    public static int dating_box_get_msg = 2132017669;

    public static int dating_box_get_mult_user = 2132017670;

    public static int dating_cancel_manager = 2132017671;

    public static int dating_cancel_success = 2132017672;

    public static int dating_cannot_enter_other_room = 2132017673;

    public static int dating_cannot_up_mic_wait_game_finish = 2132017674;

    public static int dating_cha_dacheng = 2132017675;

    public static int dating_charm_list = 2132017676;

    public static int dating_chat_lts = 2132017677;

    public static int dating_chat_room = 2132017678;

    public static int dating_clear_hot = 2132017679;

    public static int dating_clear_hot_tips = 2132017680;

    public static int dating_click_up_mic = 2132017681;

    public static int dating_close_mic = 2132017682;

    public static int dating_close_room = 2132017683;

    public static int dating_close_room_tips = 2132017684;

    public static int dating_confirm_and_enter = 2132017685;

    public static int dating_congratulate_up_toutiao = 2132017686;

    public static int dating_consume_in_room = 2132017687;

    public static int dating_country_all = 2132017688;

    public static int dating_country_more = 2132017689;

    public static int dating_create = 2132017690;

    public static int dating_create_game = 2132017691;

    public static int dating_create_in_audit = 2132017692;

    public static int dating_create_room = 2132017693;

    public static int dating_dacheng_in_room = 2132017694;

    public static int dating_down_mic = 2132017695;

    public static int dating_down_mic_tips = 2132017696;

    public static int dating_down_presenter = 2132017697;

    public static int dating_elder_leader = 2132017698;

    public static int dating_empty_room = 2132017699;

    public static int dating_end = 2132017700;

    public static int dating_end_paipai = 2132017701;

    public static int dating_end_pk = 2132017702;

    public static int dating_end_time = 2132017703;

    public static int dating_enter_game = 2132017704;

    public static int dating_enter_room = 2132017705;

    public static int dating_explore = 2132017706;

    public static int dating_explore_country_room_empty = 2132017707;

    public static int dating_explore_live_preview_empty_hint = 2132017708;

    public static int dating_explore_my_country_room = 2132017709;

    public static int dating_explore_platform_ad = 2132017710;

    public static int dating_family_deputy_leader = 2132017711;

    public static int dating_family_leader = 2132017712;

    public static int dating_finish_game = 2132017713;

    public static int dating_finish_game_tips = 2132017714;

    public static int dating_follow_room = 2132017715;

    public static int dating_followers = 2132017716;

    public static int dating_fortune_list = 2132017717;

    public static int dating_free_chat = 2132017718;

    public static int dating_free_chat_can_send_msg_tips = 2132017719;

    public static int dating_free_chat_close_msg = 2132017720;

    public static int dating_free_chat_close_tips = 2132017721;

    public static int dating_free_chat_open_msg = 2132017722;

    public static int dating_free_mic = 2132017723;

    public static int dating_free_mic_tips = 2132017724;

    public static int dating_game_finish = 2132017725;

    public static int dating_game_has_begin_can_no_join = 2132017726;

    public static int dating_game_invidate = 2132017727;

    public static int dating_game_is_full = 2132017728;

    public static int dating_game_pk_result = 2132017729;

    public static int dating_ge = 2132017730;

    public static int dating_gift = 2132017731;

    public static int dating_gift_boom_out = 2132017732;

    public static int dating_gift_effect = 2132017733;

    public static int dating_gift_effect_close = 2132017734;

    public static int dating_gift_effect_open = 2132017735;

    public static int dating_gift_lucky_barrage = 2132017736;

    public static int dating_gift_lucky_coin = 2132017737;

    public static int dating_gift_lucky_rate = 2132017738;

    public static int dating_gift_lucky_times = 2132017739;

    public static int dating_gift_multi_gain = 2132017740;

    public static int dating_go_create_live_preview = 2132017741;

    public static int dating_go_recommend = 2132017742;

    public static int dating_go_see = 2132017743;

    public static int dating_guanxijianzheng = 2132017744;

    public static int dating_guest_invite = 2132017745;

    public static int dating_guest_invite_tips = 2132017746;

    public static int dating_has_be_down_guest = 2132017747;

    public static int dating_has_cancel = 2132017748;

    public static int dating_has_close_mic = 2132017749;

    public static int dating_has_down_guest = 2132017750;

    public static int dating_has_down_mic = 2132017751;

    public static int dating_has_expire = 2132017752;

    public static int dating_has_in_guest = 2132017753;

    public static int dating_has_pai_title = 2132017754;

    public static int dating_has_select = 2132017755;

    public static int dating_has_up_mic = 2132017756;

    public static int dating_heartbeat_date = 2132017757;

    public static int dating_heartbeat_public = 2132017758;

    public static int dating_heartbeat_room = 2132017759;

    public static int dating_heartbeat_select = 2132017760;

    public static int dating_heartbeat_value = 2132017761;

    public static int dating_heat = 2132017762;

    public static int dating_histircal_earnings = 2132017763;

    public static int dating_history_follows = 2132017764;

    public static int dating_history_record = 2132017765;

    public static int dating_history_record_detail = 2132017766;

    public static int dating_history_support = 2132017767;

    public static int dating_hold = 2132017768;

    public static int dating_hot = 2132017769;

    public static int dating_how_contact_chat = 2132017770;

    public static int dating_i_price = 2132017771;

    public static int dating_in_setting = 2132017772;

    public static int dating_init = 2132017773;

    public static int dating_init_tips = 2132017774;

    public static int dating_input_qx_account = 2132017775;

    public static int dating_input_room_name = 2132017776;

    public static int dating_intro = 2132017777;

    public static int dating_invite_join_game = 2132017778;

    public static int dating_invite_success = 2132017779;

    public static int dating_join_game = 2132017780;

    public static int dating_kitoff_record_tips = 2132017781;

    public static int dating_kitoff_type_24h = 2132017782;

    public static int dating_kitoff_type_black = 2132017783;

    public static int dating_kitout_success = 2132017784;

    public static int dating_last_price = 2132017785;

    public static int dating_last_price2 = 2132017786;

    public static int dating_left_day = 2132017787;

    public static int dating_live_act_not_exist = 2132017788;

    public static int dating_live_delete = 2132017789;

    public static int dating_live_delete_desc = 2132017790;

    public static int dating_live_delete_success = 2132017791;

    public static int dating_live_detail_create = 2132017792;

    public static int dating_live_detail_finish = 2132017793;

    public static int dating_live_detail_room = 2132017794;

    public static int dating_live_detail_subscribe_num = 2132017795;

    public static int dating_live_preview_all = 2132017796;

    public static int dating_live_preview_can_create_more_than_48h = 2132017797;

    public static int dating_live_preview_can_create_more_than_7_day = 2132017798;

    public static int dating_live_preview_can_no_select_early_time = 2132017799;

    public static int dating_live_preview_create = 2132017800;

    public static int dating_live_preview_create_success = 2132017801;

    public static int dating_live_preview_end_time = 2132017802;

    public static int dating_live_preview_end_time_cannot_less_than_start_time = 2132017803;

    public static int dating_live_preview_hot = 2132017805;

    public static int dating_live_preview_mine = 2132017806;

    public static int dating_live_preview_mine_create = 2132017807;

    public static int dating_live_preview_mine_sub = 2132017808;

    public static int dating_live_preview_no_enough_to_create = 2132017809;

    public static int dating_live_preview_no_unsubscribe = 2132017810;

    public static int dating_live_preview_please_create_voice_room = 2132017811;

    public static int dating_live_preview_please_select_end_time = 2132017812;

    public static int dating_live_preview_please_select_start_time = 2132017813;

    public static int dating_live_preview_start_time = 2132017814;

    public static int dating_live_preview_subscribe_success = 2132017819;

    public static int dating_live_preview_sure_exit = 2132017820;

    public static int dating_live_preview_sure_exit_edit = 2132017821;

    public static int dating_live_preview_sure_exit_edit_hint = 2132017822;

    public static int dating_live_preview_title = 2132017823;

    public static int dating_live_preview_title_input_hint = 2132017824;

    public static int dating_live_preview_unsubscribe = 2132017825;

    public static int dating_live_preview_unsubscribe_hint_content = 2132017826;

    public static int dating_locked_password = 2132017827;

    public static int dating_lucky_bag = 2132017828;

    public static int dating_lucky_bag_coins = 2132017829;

    public static int dating_lucky_bag_create_tips = 2132017830;

    public static int dating_lucky_bag_custom = 2132017831;

    public static int dating_lucky_bag_expire = 2132017832;

    public static int dating_lucky_bag_has_received = 2132017833;

    public static int dating_lucky_bag_input_coins_hint = 2132017834;

    public static int dating_lucky_bag_input_users_hint = 2132017835;

    public static int dating_lucky_bag_message_from = 2132017836;

    public static int dating_lucky_bag_message_receive = 2132017837;

    public static int dating_lucky_bag_message_room = 2132017838;

    public static int dating_lucky_bag_message_send = 2132017839;

    public static int dating_lucky_bag_message_take = 2132017840;

    public static int dating_lucky_bag_receive_best = 2132017841;

    public static int dating_lucky_bag_receive_cons = 2132017842;

    public static int dating_lucky_bag_receive_cons_2 = 2132017843;

    public static int dating_lucky_bag_receive_detail = 2132017844;

    public static int dating_lucky_bag_receive_hint = 2132017845;

    public static int dating_lucky_bag_receive_slow = 2132017846;

    public static int dating_lucky_bag_receive_slow_2 = 2132017847;

    public static int dating_lucky_bag_room_coins_no_in_area = 2132017848;

    public static int dating_lucky_bag_room_users_no_in_area = 2132017849;

    public static int dating_lucky_bag_see_other_receive = 2132017850;

    public static int dating_lucky_bag_users = 2132017851;

    public static int dating_lucky_bag_who_bag = 2132017852;

    public static int dating_lucky_bag_world = 2132017853;

    public static int dating_lucky_bag_world_coins_no_in_area = 2132017854;

    public static int dating_lucky_bag_world_preview_tips = 2132017855;

    public static int dating_lucky_bag_world_send = 2132017856;

    public static int dating_manager_count = 2132017857;

    public static int dating_manager_pre = 2132017858;

    public static int dating_mic_setting = 2132017859;

    public static int dating_mic_simple = 2132017860;

    public static int dating_mic_type_change_num = 2132017861;

    public static int dating_mic_type_confirm_title = 2132017862;

    public static int dating_mic_type_count = 2132017863;

    public static int dating_mic_type_level_up_hint = 2132017864;

    public static int dating_mic_type_level_up_title = 2132017865;

    public static int dating_mic_type_preview = 2132017866;

    public static int dating_mic_type_recharge_coin_to_unlock = 2132017867;

    public static int dating_mic_type_s_mic = 2132017868;

    public static int dating_mic_type_setting = 2132017869;

    public static int dating_mic_type_wei_jie_suo = 2132017870;

    public static int dating_more = 2132017871;

    public static int dating_more_setting = 2132017872;

    public static int dating_most_input_50 = 2132017873;

    public static int dating_motto = 2132017874;

    public static int dating_motto_most_1000 = 2132017875;

    public static int dating_motto_most_500 = 2132017876;

    public static int dating_move_mic = 2132017877;

    public static int dating_my_heartbeat = 2132017878;

    public static int dating_my_room = 2132017879;

    public static int dating_my_room_guide_tips = 2132017880;

    public static int dating_next = 2132017881;

    public static int dating_no_announcement = 2132017882;

    public static int dating_no_in_rank = 2132017883;

    public static int dating_no_manager = 2132017884;

    public static int dating_no_room = 2132017885;

    public static int dating_no_select = 2132017886;

    public static int dating_none_coupule_combination_success = 2132017887;

    public static int dating_now_chat_room_count = 2132017888;

    public static int dating_now_no_rooms = 2132017889;

    public static int dating_only_room_owner_can_edit = 2132017890;

    public static int dating_open_mic = 2132017891;

    public static int dating_pai_content = 2132017892;

    public static int dating_pai_content_boss = 2132017893;

    public static int dating_pai_content_diy = 2132017894;

    public static int dating_pai_content_duixiang = 2132017895;

    public static int dating_pai_content_guanming = 2132017896;

    public static int dating_pai_content_guimi = 2132017897;

    public static int dating_pai_content_lanyan = 2132017898;

    public static int dating_pai_content_shifu = 2132017899;

    public static int dating_pai_content_sidang = 2132017900;

    public static int dating_pai_content_tudi = 2132017901;

    public static int dating_pai_content_xiaogenban = 2132017902;

    public static int dating_pai_content_xiongdi = 2132017903;

    public static int dating_pai_success = 2132017904;

    public static int dating_paipai = 2132017905;

    public static int dating_paipai_content = 2132017906;

    public static int dating_paipai_ing = 2132017907;

    public static int dating_paipai_room = 2132017908;

    public static int dating_paixia = 2132017909;

    public static int dating_paixia_detail = 2132017910;

    public static int dating_password = 2132017911;

    public static int dating_personal_data = 2132017912;

    public static int dating_pk2_message_fail = 2132017917;

    public static int dating_pk2_message_ping = 2132017918;

    public static int dating_pk2_message_win = 2132017919;

    public static int dating_pk2_rank_multiple_title = 2132017920;

    public static int dating_pk2_rank_mvp = 2132017921;

    public static int dating_pk2_rank_popularity = 2132017922;

    public static int dating_pk2_rank_prize = 2132017923;

    public static int dating_pk2_rank_title = 2132017924;

    public static int dating_pk2_rank_weekly = 2132017925;

    public static int dating_pk2_rank_weekly_last = 2132017926;

    public static int dating_pk2_result = 2132017927;

    public static int dating_pk_add_title = 2132017928;

    public static int dating_pk_add_user_count = 2132017929;

    public static int dating_pk_add_user_limit = 2132017930;

    public static int dating_pk_author = 2132017931;

    public static int dating_pk_author2 = 2132017932;

    public static int dating_pk_create_title = 2132017933;

    public static int dating_pk_create_user_less_than_2 = 2132017934;

    public static int dating_pk_history_detail_end = 2132017935;

    public static int dating_pk_my_vote = 2132017936;

    public static int dating_pk_no_winner = 2132017937;

    public static int dating_pk_online_user_num = 2132017938;

    public static int dating_pk_only_room_owner_and_manager_can_create = 2132017939;

    public static int dating_pk_setting = 2132017940;

    public static int dating_pk_time_limit_hand_end = 2132017941;

    public static int dating_pk_title = 2132017942;

    public static int dating_pk_title_can_no_empty = 2132017943;

    public static int dating_pk_title_input_hint = 2132017944;

    public static int dating_pk_user_search_hint = 2132017945;

    public static int dating_pk_vote = 2132017946;

    public static int dating_please_enter_room_password = 2132017947;

    public static int dating_prepare_ing = 2132017948;

    public static int dating_private_mode = 2132017949;

    public static int dating_private_mode_tips = 2132017950;

    public static int dating_profile_down_guest = 2132017951;

    public static int dating_profile_up_guest = 2132017952;

    public static int dating_quit_and_enter_new_room = 2132017953;

    public static int dating_qx_toutiao = 2132017954;

    public static int dating_rank_charm_exp = 2132017955;

    public static int dating_rank_charm_text = 2132017956;

    public static int dating_rank_game_exp = 2132017957;

    public static int dating_rank_game_good = 2132017958;

    public static int dating_rank_room_empty = 2132017959;

    public static int dating_rank_room_name = 2132017960;

    public static int dating_rank_user_empty = 2132017961;

    public static int dating_rank_wealth_exp = 2132017962;

    public static int dating_rank_wealth_text = 2132017963;

    public static int dating_receive_gift_rank = 2132017964;

    public static int dating_recent_access = 2132017965;

    public static int dating_recommend_room = 2132017966;

    public static int dating_reject_invite = 2132017967;

    public static int dating_result = 2132017968;

    public static int dating_room_background = 2132017969;

    public static int dating_room_ban = 2132017970;

    public static int dating_room_ban_end = 2132017971;

    public static int dating_room_ban_pre = 2132017972;

    public static int dating_room_block_dialog_content = 2132017973;

    public static int dating_room_block_time = 2132017974;

    public static int dating_room_create = 2132017975;

    public static int dating_room_float_q_content = 2132017976;

    public static int dating_room_float_q_title = 2132017977;

    public static int dating_room_follow_list_empty = 2132017978;

    public static int dating_room_info = 2132017979;

    public static int dating_room_kick_out = 2132017980;

    public static int dating_room_level_no_enough = 2132017981;

    public static int dating_room_level_no_enough_hint = 2132017982;

    public static int dating_room_level_no_enough_owner_hint = 2132017983;

    public static int dating_room_level_up = 2132017984;

    public static int dating_room_level_up_hint = 2132017985;

    public static int dating_room_manager_setting = 2132017986;

    public static int dating_room_more_game_first = 2132017987;

    public static int dating_room_more_game_month_first = 2132017988;

    public static int dating_room_mul_pk2_cannot_change_room_mic = 2132017989;

    public static int dating_room_mul_pk2_cannot_change_room_type = 2132017990;

    public static int dating_room_name = 2132017991;

    public static int dating_room_name_is_empty = 2132017992;

    public static int dating_room_out_exit = 2132017993;

    public static int dating_room_out_keep = 2132017994;

    public static int dating_room_photo = 2132017995;

    public static int dating_room_privacy = 2132017996;

    public static int dating_room_privacy_no_check_tips = 2132017997;

    public static int dating_room_privacy_pre = 2132017998;

    public static int dating_room_protocol = 2132017999;

    public static int dating_room_rank = 2132018000;

    public static int dating_room_recent_list_empty = 2132018001;

    public static int dating_room_setting = 2132018002;

    public static int dating_room_tick_out_and_block = 2132018003;

    public static int dating_room_tick_out_and_block_dialog = 2132018004;

    public static int dating_room_tick_out_dialog = 2132018005;

    public static int dating_room_tick_out_suss = 2132018006;

    public static int dating_room_type = 2132018008;

    public static int dating_room_type_action = 2132018009;

    public static int dating_room_type_chat = 2132018010;

    public static int dating_room_type_date = 2132018011;

    public static int dating_room_type_has_change = 2132018012;

    public static int dating_save_and_start_paipai = 2132018013;

    public static int dating_say_something = 2132018014;

    public static int dating_screen_box_open = 2132018015;

    public static int dating_screen_fruit = 2132018016;

    public static int dating_screen_game = 2132018017;

    public static int dating_screen_game_pk_1 = 2132018018;

    public static int dating_screen_game_pk_2 = 2132018019;

    public static int dating_screen_lion_tiger = 2132018020;

    public static int dating_screen_luck_coin = 2132018021;

    public static int dating_screen_luck_coin_room = 2132018022;

    public static int dating_screen_sunmoon = 2132018023;

    public static int dating_search_hint = 2132018024;

    public static int dating_search_join = 2132018025;

    public static int dating_search_no_family = 2132018026;

    public static int dating_search_no_game_table = 2132018027;

    public static int dating_search_no_room = 2132018028;

    public static int dating_search_no_user = 2132018029;

    public static int dating_select_base_price_gift = 2132018030;

    public static int dating_select_le = 2132018031;

    public static int dating_send_gift = 2132018032;

    public static int dating_send_gift_rank = 2132018033;

    public static int dating_send_simple = 2132018034;

    public static int dating_set_base_price = 2132018035;

    public static int dating_set_manager = 2132018036;

    public static int dating_set_success = 2132018037;

    public static int dating_setting_clear_msg_dialog_tips = 2132018038;

    public static int dating_share_le = 2132018039;

    public static int dating_songle_in_room = 2132018040;

    public static int dating_special_effect_close = 2132018041;

    public static int dating_special_effect_open = 2132018042;

    public static int dating_start_game = 2132018043;

    public static int dating_start_time = 2132018044;

    public static int dating_stop_pp = 2132018045;

    public static int dating_tab_auction = 2132018046;

    public static int dating_tab_blind_date = 2132018047;

    public static int dating_tab_country = 2132018048;

    public static int dating_tab_hot = 2132018049;

    public static int dating_tab_recent = 2132018050;

    public static int dating_tab_recommend = 2132018051;

    public static int dating_tab_video = 2132018052;

    public static int dating_tab_voice = 2132018053;

    public static int dating_time_limit = 2132018054;

    public static int dating_today_heat = 2132018055;

    public static int dating_tv_auction = 2132018056;

    public static int dating_tv_baloot = 2132018057;

    public static int dating_tv_bao_chu_le = 2132018058;

    public static int dating_tv_box_gift = 2132018059;

    public static int dating_tv_earned_le = 2132018060;

    public static int dating_tv_fruit = 2132018061;

    public static int dating_tv_fruit_title = 2132018062;

    public static int dating_tv_game = 2132018063;

    public static int dating_tv_game_pk_content = 2132018064;

    public static int dating_tv_game_title = 2132018065;

    public static int dating_tv_hlah_top = 2132018066;

    public static int dating_tv_in_blind_data = 2132018067;

    public static int dating_tv_liger_title = 2132018068;

    public static int dating_tv_lion_tiger = 2132018069;

    public static int dating_tv_lottery = 2132018070;

    public static int dating_tv_lucky = 2132018071;

    public static int dating_tv_lucky_coin = 2132018072;

    public static int dating_tv_pai_xia_le = 2132018073;

    public static int dating_tv_send_le = 2132018074;

    public static int dating_tv_send_le_2 = 2132018075;

    public static int dating_tv_sunmoon = 2132018076;

    public static int dating_tv_sunroom_title = 2132018077;

    public static int dating_tv_wall = 2132018078;

    public static int dating_tv_wall_cdl = 2132018079;

    public static int dating_tv_wall_cdl2 = 2132018080;

    public static int dating_tv_wall_chat_fc = 2132018081;

    public static int dating_tv_wall_dialog_share_failed = 2132018082;

    public static int dating_tv_wall_dialog_share_hint = 2132018083;

    public static int dating_tv_wall_dialog_share_moment = 2132018084;

    public static int dating_tv_wall_he = 2132018085;

    public static int dating_tv_wall_hf_jb = 2132018086;

    public static int dating_tv_wall_jz_jb = 2132018087;

    public static int dating_tv_wall_my = 2132018088;

    public static int dating_tv_wall_not_find = 2132018089;

    public static int dating_tv_wall_qsdc = 2132018090;

    public static int dating_tv_wall_who_and_who = 2132018091;

    public static int dating_tv_wall_zlts = 2132018092;

    public static int dating_tv_wall_zslmhlw = 2132018093;

    public static int dating_tv_wall_zslmhlw2 = 2132018094;

    public static int dating_tv_wei = 2132018095;

    public static int dating_tv_win_le = 2132018096;

    public static int dating_tv_yu = 2132018097;

    public static int dating_unity_game_all_desk = 2132018098;

    public static int dating_unity_game_baloot_152 = 2132018099;

    public static int dating_unity_game_baloot_52 = 2132018100;

    public static int dating_unity_game_baloot_choose_bg = 2132018101;

    public static int dating_unity_game_buy_and_use = 2132018102;

    public static int dating_unity_game_chat_dating = 2132018103;

    public static int dating_unity_game_close = 2132018105;

    public static int dating_unity_game_create_baloot = 2132018106;

    public static int dating_unity_game_create_game = 2132018107;

    public static int dating_unity_game_create_game_table = 2132018108;

    public static int dating_unity_game_desk = 2132018109;

    public static int dating_unity_game_desk_fee = 2132018110;

    public static int dating_unity_game_edit_baloot = 2132018111;

    public static int dating_unity_game_edit_fee = 2132018112;

    public static int dating_unity_game_empty_hint = 2132018113;

    public static int dating_unity_game_every_coin = 2132018114;

    public static int dating_unity_game_every_hand_time = 2132018115;

    public static int dating_unity_game_fee_title_end = 2132018117;

    public static int dating_unity_game_fee_title_pre = 2132018118;

    public static int dating_unity_game_player_random = 2132018119;

    public static int dating_unity_game_priveta_desk = 2132018120;

    public static int dating_unity_game_room_level_no_touch_coin_level = 2132018121;

    public static int dating_unity_game_set_fee = 2132018122;

    public static int dating_unity_game_set_private_pwd = 2132018123;

    public static int dating_unity_game_set_private_pwd_confirm = 2132018124;

    public static int dating_unity_game_tablecloth = 2132018125;

    public static int dating_up_mic = 2132018126;

    public static int dating_up_mic_tips = 2132018127;

    public static int dating_user_has_down_mic = 2132018128;

    public static int dating_user_no_in_guest = 2132018129;

    public static int dating_user_no_in_mic = 2132018130;

    public static int dating_value_coin = 2132018131;

    public static int dating_vehicle_effect = 2132018132;

    public static int dating_vehicle_effect_close = 2132018133;

    public static int dating_vehicle_effect_open = 2132018134;

    public static int dating_video_chat = 2132018135;

    public static int dating_video_match = 2132018136;

    public static int dating_voice_black_title = 2132018137;

    public static int dating_voice_change_rtc_engine_error = 2132018138;

    public static int dating_voice_chat = 2132018139;

    public static int dating_voice_contact_reject_mic_up = 2132018140;

    public static int dating_voice_daily_rank = 2132018141;

    public static int dating_voice_join_wel = 2132018142;

    public static int dating_voice_join_wel_he = 2132018143;

    public static int dating_voice_join_wel_she = 2132018144;

    public static int dating_voice_kitoff_record = 2132018145;

    public static int dating_voice_list_game_more = 2132018146;

    public static int dating_voice_mamanger_reject_mic_up = 2132018147;

    public static int dating_voice_match = 2132018148;

    public static int dating_voice_message_join_vehicle = 2132018149;

    public static int dating_voice_message_vip_1 = 2132018150;

    public static int dating_voice_message_vip_2 = 2132018151;

    public static int dating_voice_rank_no_user = 2132018152;

    public static int dating_voice_room_blind_date_enough_not = 2132018153;

    public static int dating_voice_room_clear_history = 2132018154;

    public static int dating_voice_room_message_game_me_to = 2132018155;

    public static int dating_voice_room_message_game_play = 2132018156;

    public static int dating_voice_room_message_game_win = 2132018157;

    public static int dating_voice_room_new_activity = 2132018158;

    public static int dating_voice_room_setting_black = 2132018159;

    public static int dating_voice_room_setting_clear_msg = 2132018160;

    public static int dating_voice_week_rank = 2132018161;

    public static int dating_wait_presenter_invite = 2132018162;

    public static int dating_wait_setting = 2132018163;

    public static int dating_waiting = 2132018164;

    public static int dating_wheel_cong = 2132018165;

    public static int dating_wheel_get = 2132018166;

    public static int dating_wheel_name = 2132018167;

    public static int dating_wheel_no_permission_to_start = 2132018168;

    public static int dating_wheel_who_start_wheel = 2132018169;

    public static int dating_who_and_who_qianshou = 2132018170;

    public static int dating_who_room = 2132018171;

    public static int dating_xuan_ta = 2132018172;

    public static int dating_yidacheng = 2132018173;

    public static int dating_you_are_in_mic = 2132018174;

    public static int dating_you_are_room_owner_cannot_enter_new_room = 2132018175;

    public static int dating_you_now_connect_room = 2132018176;

    public static int dating_you_now_leve_room = 2132018177;

    public static int dating_youxiaoqi = 2132018178;

    public static int dating_yu = 2132018179;

    public static int join_now = 2132018666;

    public static int message_voice_user_profile_open_mic = 2132019494;

    public static int msg_invite_ta_make_cp = 2132020498;

    public static int my_room = 2132020575;

    public static int new_user_guide_coin_usage_desc = 2132020582;

    public static int new_user_guide_join_room_desc = 2132020583;

    public static int no_room_in_pk = 2132020586;

    public static int room_voice_add_manager = 2132020731;

    public static int room_voice_join_pwd_error = 2132020732;

    public static int room_voice_remove_manager = 2132020733;

    public static int super_cannot_operate = 2132020835;

    public static int test_content = 2132020876;

    public static int voice_room_message_close_private = 2132020925;

    public static int voice_room_message_close_up_mic = 2132020926;

    public static int voice_room_message_open_private = 2132020927;

    public static int voice_room_message_open_up_mic = 2132020928;

    public static int voice_room_message_share = 2132020929;

    public static int voice_room_role_manager = 2132020930;

    public static int voice_room_role_owner = 2132020931;

    public static int voice_room_running_notification = 2132020932;

    public static int voice_room_sound_close = 2132020933;

    public static int voice_room_sound_open = 2132020934;

    public static int voice_room_up_host_tip = 2132020935;
  }

  public static final class style {
    private style() {}

    public static int RoomApplyBtn = 2132083214;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] AuctionSpecialWheatStyle = new int[] { 2130969388 };

    public static int AuctionSpecialWheatStyle_is_presenter = 0;

    public static int[] CountDownView = new int[] { 2130969044, 2130969868, 2130969869, 2130970176, 2130970177 };

    public static int CountDownView_countdownTime = 0;

    public static int CountDownView_progressTextColor = 1;

    public static int CountDownView_progressTextSize = 2;

    public static int CountDownView_ringColor = 3;

    public static int CountDownView_ringWidth = 4;

    public static int[] MarqueeView = new int[] { 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598 };

    public static int MarqueeView_marqueeview_is_resetLocation = 0;

    public static int MarqueeView_marqueeview_isclickalbe_stop = 1;

    public static int MarqueeView_marqueeview_repet_type = 2;

    public static int MarqueeView_marqueeview_text_color = 3;

    public static int MarqueeView_marqueeview_text_distance = 4;

    public static int MarqueeView_marqueeview_text_size = 5;

    public static int MarqueeView_marqueeview_text_speed = 6;

    public static int MarqueeView_marqueeview_text_startlocationdistance = 7;
  }
}
