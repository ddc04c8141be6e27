package com.valtador.uikit;

public final class R {

  private R() {}
  public static final class attr {

    private attr() {}

    public static int has_extra_view = 2130969305;
    public static int is_dialog = 2130969386;
  }

  public static final class id {

    private id() {}

    public static int bg_view = 2131362002;
    public static int cl_avatar_container = 2131362159;
    public static int cl_game_data = 2131362180;
    public static int cl_level_expand = 2131362194;
    public static int cl_level_small = 2131362195;
    public static int cl_levle_exp_container = 2131362196;
    public static int cl_mul_medal = 2131362199;
    public static int cl_vip_speed = 2131362237;
    public static int clv_level = 2131362252;
    public static int cmv_medal = 2131362253;
    public static int cus_charm = 2131362355;
    public static int cus_game = 2131362356;
    public static int cus_wealth = 2131362357;
    public static int ftv_follow = 2131362758;
    public static int ftv_follower = 2131362759;
    public static int ftv_level = 2131362764;
    public static int ftv_like_num = 2131362765;
    public static int ftv_receive = 2131362783;
    public static int ftv_recharge = 2131362784;
    public static int ftv_send = 2131362791;
    public static int ftv_speed_value = 2131362792;
    public static int ftv_total = 2131362795;
    public static int ftv_visitor = 2131362799;
    public static int ftv_win = 2131362802;
    public static int guideline1 = 2131362846;
    public static int guideline2 = 2131362850;
    public static int inLevelBack = 2131362924;
    public static int inLevelFront = 2131362925;
    public static int iv_arrow = 2131363014;
    public static int iv_medal = 2131363165;
    public static int iv_pb_mask = 2131363199;
    public static int iv_pk2_right = 2131363209;
    public static int iv_pk2_sward = 2131363210;
    public static int iv_profile_rect = 2131363219;
    public static int iv_profile_rect_bg = 2131363220;
    public static int iv_recommend_arrow = 2131363236;
    public static int iv_speed_up = 2131363292;
    public static int iv_speed_vip = 2131363293;
    public static int iv_user_level_icon = 2131363333;
    public static int iv_user_noble_decoration = 2131363334;
    public static int iv_vip_speed = 2131363342;
    public static int lav_cp_anim = 2131363374;
    public static int lav_like = 2131363377;
    public static int ll_data_container = 2131363461;
    public static int ll_like_container = 2131363513;
    public static int ll_manager_container = 2131363518;
    public static int ll_nickname = 2131363539;
    public static int ll_nickname_container = 2131363543;
    public static int ll_recharge_container = 2131363561;
    public static int ls_shimmer = 2131363668;
    public static int mine_ll_personal_recommend_container = 2131363826;
    public static int mine_tv_recommend = 2131363915;
    public static int pb_level = 2131364063;
    public static int qiv_cp_avatar_decoration = 2131364144;
    public static int qiv_game_icon = 2131364153;
    public static int qiv_progress = 2131364183;
    public static int qiv_progress_bg = 2131364184;
    public static int qiv_user_avatar_decoration = 2131364219;
    public static int rl_good_number = 2131364339;
    public static int rl_pk2_info = 2131364363;
    public static int rl_root = 2131364380;
    public static int rookie_badge = 2131364401;
    public static int rv_medal = 2131364468;
    public static int rv_mul_melda = 2131364481;
    public static int rv_user_level = 2131364536;
    public static int tv_auction_record = 2131364916;
    public static int tv_exp_value = 2131365078;
    public static int tv_good_number = 2131365123;
    public static int tv_pk2_values = 2131365324;
    public static int tv_set_manager = 2131365440;
    public static int tv_user_level_title = 2131365519;
    public static int tv_user_nickname = 2131365521;
    public static int ub_level_end = 2131365565;
    public static int ub_level_start = 2131365566;
    public static int ub_user_gender = 2131365568;
    public static int ub_vip = 2131365569;
    public static int umcv_medal = 2131365603;
    public static int union_badge = 2131365606;
    public static int upev_extra = 2131365615;
  }

  public static final class layout {

    private layout() {}

    public static int item_user_advanced_medal = 2131559082;
    public static int item_user_card_medal = 2131559084;
    public static int item_user_profile_level = 2131559085;
    public static int view_cus_level_item = 2131559321;
    public static int view_custom_level = 2131559325;
    public static int view_user_medal_card = 2131559454;
    public static int view_user_profile = 2131559455;
    public static int view_user_profile_extra = 2131559456;
    public static int view_user_profile_level_back = 2131559457;
    public static int view_user_profile_level_front = 2131559458;
  }

  public static final class drawable {

    private drawable() {}

    public static int ic_personal_item_bg = 2131233363;
    public static int ic_personal_item_mini_bg = 2131233365;
    public static int icon_level_progress_mask = 2131233921;
    public static int icon_level_vip_speed = 2131233922;
    public static int line_gradient_level_progress_mask = 2131234706;
    public static int line_gradient_transparent_to_white = 2131234739;
  }

  public static final class style {

    private style() {}

    public static int MineTabItemStyle = 2132083134;
    public static int MineTextStyle = 2132083135;
    public static int PersonalItemStyle = 2132083142;
  }

  public static final class styleable {

    private styleable() {}

    public static int[] UserProfileView = {2130969305, 2130969386};
    public static int UserProfileView_has_extra_view;
    public static int UserProfileView_is_dialog = 1;
  }
}
