package com.valtador.hlah.module.family;

public final class R {

    private R() {
    }

    public static final class array {
        public static int family_coindiction = 2130903042;
        public static int family_rank_list = 2130903043;

        private array() {
        }
    }

    public static final class attr {
        public static int corner_radius = 2130969041;

        private attr() {
        }
    }

    public static final class drawable {
        public static int icon_family_avatar_level0 = 2131233677;
        public static int icon_family_avatar_level1 = 2131233678;
        public static int icon_family_avatar_level2 = 2131233679;
        public static int icon_family_avatar_level3 = 2131233680;
        public static int icon_family_avatar_level4 = 2131233681;
        public static int icon_family_avatar_level5 = 2131233682;
        public static int icon_family_avatar_level6 = 2131233683;
        public static int icon_family_avatar_level7 = 2131233684;
        public static int icon_family_create_add_avatar = 2131233685;
        public static int icon_family_create_add_avatar_white = 2131233686;
        public static int icon_family_default_cover = 2131233687;
        public static int icon_family_memeber_empty = 2131233691;
        public static int icon_family_prestige1 = 2131233692;
        public static int icon_family_prestige2 = 2131233693;
        public static int icon_family_prestige3 = 2131233694;
        public static int icon_family_progress = 2131233695;
        public static int icon_family_progress0 = 2131233696;
        public static int icon_family_progress1 = 2131233697;
        public static int icon_family_progress2 = 2131233698;
        public static int icon_family_progress3 = 2131233699;
        public static int icon_family_progress4 = 2131233700;
        public static int icon_family_progress5 = 2131233701;
        public static int icon_family_progress6 = 2131233702;
        public static int icon_family_progress7 = 2131233703;
        public static int icon_family_progress_bg = 2131233704;
        public static int icon_family_progress_bg0 = 2131233705;
        public static int icon_family_progress_bg1 = 2131233706;
        public static int icon_family_progress_bg2 = 2131233707;
        public static int icon_family_progress_bg3 = 2131233708;
        public static int icon_family_progress_bg4 = 2131233709;
        public static int icon_family_progress_bg5 = 2131233710;
        public static int icon_family_progress_bg6 = 2131233711;
        public static int icon_family_progress_bg7 = 2131233712;
        public static int icon_family_purple_arrow_right = 2131233713;
        public static int icon_family_rank_helper = 2131233716;
        public static int icon_family_rank_list_bg = 2131233717;
        public static int icon_family_rank_my_bg = 2131233718;
        public static int icon_family_rank_top1 = 2131233719;
        public static int icon_family_record_check = 2131233720;
        public static int icon_family_record_uncheck = 2131233721;
        public static int layer_level_family_pb = 2131234670;
        public static int layer_level_family_pb1 = 2131234671;
        public static int layer_level_family_pb2 = 2131234672;
        public static int layer_level_family_pb3 = 2131234673;
        public static int layer_level_family_pb4 = 2131234674;
        public static int layer_level_family_pb5 = 2131234675;
        public static int layer_level_family_pb6 = 2131234676;
        public static int layer_level_family_pb7 = 2131234677;
        public static int line_family_rank_create_bg = 2131234682;
        public static int line_gradient_family_btn_mask = 2131234698;
        public static int line_gradient_family_cover_mask = 2131234699;
        public static int rect_blue_round20_stroke2 = 2131235098;
        public static int rect_family_condition_edit_bg = 2131235131;
        public static int rect_family_rank_one_top_bg = 2131235132;
        public static int rect_family_rank_one_top_bg_2 = 2131235133;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_familyManagerFragment_to_familyConditionEditFragment = 2131361872;
        public static int action_familyManagerFragment_to_familyEditFragment = 2131361873;
        public static int action_familyManagerFragment_to_familyRecordEditFragment = 2131361874;
        public static int appbar = 2131361965;
        public static int btn_family_apply = 2131362049;
        public static int cav_family_user = 2131362084;
        public static int city_picker = 2131362126;
        public static int civ_user_account = 2131362147;
        public static int cl_progress_container = 2131362211;
        public static int cl_rank = 2131362215;
        public static int cl_username = 2131362235;
        public static int cpv_user_id = 2131362301;
        public static int ct_layout = 2131362319;
        public static int cusActionBar = 2131362325;
        public static int cusFamilyAvatar = 2131362332;
        public static int cusProDiaView = 2131362334;
        public static int cus_avatar = 2131362337;
        public static int etDeclaration = 2131362459;
        public static int etMemberSearch = 2131362460;
        public static int etName = 2131362461;
        public static int et_reason = 2131362480;
        public static int familyApplyMainFragment = 2131362544;
        public static int familyConditionEditFragment = 2131362545;
        public static int familyEditFragment = 2131362546;
        public static int familyManagerFragment = 2131362548;
        public static int family_header = 2131362549;
        public static int family_nav = 2131362550;
        public static int family_other = 2131362551;
        public static int fl_bottom = 2131362587;
        public static int fl_reason = 2131362669;
        public static int ftCreate = 2131362733;
        public static int ftv_exp = 2131362756;
        public static int ftv_rank_num = 2131362782;
        public static int indicator = 2131362947;
        public static int ivHelper = 2131362976;
        public static int iv_arrow = 2131363014;
        public static int iv_check = 2131363051;
        public static int iv_close = 2131363057;
        public static int iv_cus_avatar = 2131363083;
        public static int iv_cus_pag = 2131363084;
        public static int iv_cus_pendant = 2131363085;
        public static int iv_rank_bg = 2131363231;
        public static int llSearch = 2131363416;
        public static int ll_bottom = 2131363429;
        public static int ll_bottom_container = 2131363433;
        public static int ll_condition = 2131363448;
        public static int ll_day_prestige = 2131363463;
        public static int ll_exp_container = 2131363471;
        public static int ll_extra = 2131363472;
        public static int ll_title = 2131363595;
        public static int ll_total_prestige = 2131363608;
        public static int ll_user_container = 2131363611;
        public static int ll_weekly_prestige = 2131363626;
        public static int ltName = 2131363672;
        public static int ltTop = 2131363674;
        public static int ltTop3 = 2131363675;
        public static int magic_indicator = 2131363689;
        public static int mi_family_tab = 2131363729;
        public static int nav_family_fragment_container = 2131363984;
        public static int picker = 2131364074;
        public static int progress = 2131364102;
        public static int province_picker = 2131364115;
        public static int qivAvatar1 = 2131364121;
        public static int qivAvatar2 = 2131364122;
        public static int qivAvatar3 = 2131364123;
        public static int qivFamilyAvatar = 2131364124;
        public static int qivFamilyCover = 2131364125;
        public static int qiv_family_avatar = 2131364148;
        public static int qiv_family_cover = 2131364149;
        public static int qiv_user_avatar = 2131364215;
        public static int refresh = 2131364274;
        public static int rl_all_select = 2131364308;
        public static int rl_choose_condition = 2131364320;
        public static int rl_choose_level = 2131364321;
        public static int rl_content = 2131364328;
        public static int rl_root = 2131364380;
        public static int rookie_badge = 2131364401;
        public static int rvMemberList = 2131364435;
        public static int rv_family_contribute = 2131364451;
        public static int rv_family_online = 2131364452;
        public static int rv_list = 2131364465;
        public static int rv_online_member = 2131364489;
        public static int rv_rank = 2131364507;
        public static int srlMembers = 2131364637;
        public static int tiv_family_apply_condition = 2131364757;
        public static int tiv_family_apply_edit = 2131364758;
        public static int tiv_family_audit = 2131364759;
        public static int tiv_family_data = 2131364760;
        public static int tiv_family_dissolve = 2131364761;
        public static int tiv_family_quit = 2131364762;
        public static int tiv_family_report = 2131364763;
        public static int tiv_family_transfer = 2131364764;
        public static int tvAvatar = 2131364792;
        public static int tvCover = 2131364807;
        public static int tvCreate = 2131364808;
        public static int tvCreateFamily = 2131364809;
        public static int tvFamilyName = 2131364812;
        public static int tvIsMyself = 2131364830;
        public static int tvNickName = 2131364848;
        public static int tvPrestige = 2131364855;
        public static int tvRankLabel = 2131364857;
        public static int tvRole = 2131364867;
        public static int tvSearch = 2131364868;
        public static int tvTag = 2131364876;
        public static int tv_accept = 2131364889;
        public static int tv_badge = 2131364923;
        public static int tv_cancel = 2131364968;
        public static int tv_choose_title = 2131364983;
        public static int tv_complete = 2131365008;
        public static int tv_condition = 2131365009;
        public static int tv_condition_title = 2131365010;
        public static int tv_confirm = 2131365011;
        public static int tv_day_prestige = 2131365044;
        public static int tv_deal = 2131365046;
        public static int tv_dialog_title = 2131365051;
        public static int tv_exp_value = 2131365078;
        public static int tv_family_account = 2131365085;
        public static int tv_family_announce = 2131365086;
        public static int tv_family_name = 2131365088;
        public static int tv_hint = 2131365141;
        public static int tv_level_value = 2131365200;
        public static int tv_more = 2131365232;
        public static int tv_name = 2131365253;
        public static int tv_nickname = 2131365256;
        public static int tv_online_title = 2131365308;
        public static int tv_refuse = 2131365363;
        public static int tv_title = 2131365487;
        public static int tv_total_member = 2131365496;
        public static int tv_total_prestige = 2131365497;
        public static int tv_user_nickname = 2131365521;
        public static int tv_weekly_prestige = 2131365542;
        public static int ub = 2131365560;
        public static int ubGender = 2131365561;
        public static int ubg_extra = 2131365579;
        public static int ubg_family = 2131365580;
        public static int ubg_role = 2131365586;
        public static int ubg_user = 2131365595;
        public static int union_badge = 2131365606;
        public static int viewAvatar = 2131365695;
        public static int viewCover = 2131365698;
        public static int viewMy = 2131365700;
        public static int viewTop = 2131365703;
        public static int view_bar = 2131365706;
        public static int view_cover_mask = 2131365716;
        public static int viewpager = 2131365745;
        public static int vp_container = 2131365752;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_create_family = 2131558440;
        public static int activity_family_detail = 2131558448;
        public static int activity_family_home = 2131558449;
        public static int activity_family_member = 2131558450;
        public static int activity_family_rank = 2131558451;
        public static int dialog_edit_exit_family_reason = 2131558576;
        public static int dialog_family_online_member = 2131558579;
        public static int dialog_wealth_and_charm_picker = 2131558665;
        public static int dialog_wealth_or_charm_picker = 2131558666;
        public static int fragment_family_apply_edit = 2131558714;
        public static int fragment_family_apply_list = 2131558715;
        public static int fragment_family_condition_edit = 2131558716;
        public static int fragment_family_contribute = 2131558717;
        public static int fragment_family_edit = 2131558718;
        public static int fragment_family_manager = 2131558719;
        public static int fragment_family_rank = 2131558720;
        public static int item_family_apply = 2131558924;
        public static int item_family_contribute_rank = 2131558925;
        public static int item_family_member = 2131558926;
        public static int item_family_online_grid_member = 2131558927;
        public static int item_family_online_member = 2131558928;
        public static int item_family_rank = 2131558929;
        public static int item_family_rank_one = 2131558930;
        public static int picker_wealth_and_charm = 2131559218;
        public static int view_family_avatar = 2131559337;
        public static int view_family_detail_header = 2131559338;
        public static int view_family_detail_other = 2131559339;

        private layout() {
        }
    }

    public static final class navigation {
        public static int message_nav_family = 2131820545;

        private navigation() {
        }
    }

    public static final class string {
        public static int family_accept = 2132018264;
        public static int family_account = 2132018265;
        public static int family_all_select = 2132018266;
        public static int family_allow_all_apply = 2132018267;
        public static int family_already_accept = 2132018268;
        public static int family_already_refuse = 2132018269;
        public static int family_apply_condition = 2132018270;
        public static int family_apply_edit = 2132018271;
        public static int family_apply_edit_has_no_select = 2132018272;
        public static int family_apply_has_accept = 2132018273;
        public static int family_apply_has_refuse = 2132018274;
        public static int family_apply_record_empty = 2132018275;
        public static int family_apply_reviewing = 2132018276;
        public static int family_apply_success = 2132018277;
        public static int family_btn_apply = 2132018278;
        public static int family_btn_see_sign = 2132018279;
        public static int family_btn_sign = 2132018280;
        public static int family_btn_total_member = 2132018281;
        public static int family_coindiction_charm = 2132018282;
        public static int family_coindiction_charm_and_wealth_more_than = 2132018283;
        public static int family_coindiction_charm_more_than = 2132018284;
        public static int family_coindiction_charm_or_wealth_more_than = 2132018285;
        public static int family_coindiction_wealth = 2132018286;
        public static int family_coindiction_wealth_more_than = 2132018287;
        public static int family_condition = 2132018288;
        public static int family_condition_choose_title = 2132018289;
        public static int family_create = 2132018290;
        public static int family_create_name_length = 2132018291;
        public static int family_data = 2132018292;
        public static int family_day_prestige = 2132018293;
        public static int family_declaration = 2132018294;
        public static int family_declaration_hint = 2132018295;
        public static int family_define = 2132018296;
        public static int family_dissolve = 2132018298;
        public static int family_dissolve_apply = 2132018299;
        public static int family_dissolve_dialog = 2132018300;
        public static int family_dissolve_hint = 2132018301;
        public static int family_edit_avatar = 2132018302;
        public static int family_edit_avatar_cover = 2132018303;
        public static int family_edit_cover = 2132018304;
        public static int family_edit_title = 2132018305;
        public static int family_exit_apply = 2132018307;
        public static int family_exit_record_empty = 2132018308;
        public static int family_freeze_dialog = 2132018309;
        public static int family_is_myself = 2132018312;
        public static int family_is_need_audit = 2132018313;
        public static int family_join_apply = 2132018314;
        public static int family_join_success = 2132018315;
        public static int family_manager = 2132018317;
        public static int family_member_add_manager = 2132018318;
        public static int family_member_cancel_manager = 2132018319;
        public static int family_member_kick = 2132018320;
        public static int family_member_kickout_dialog = 2132018321;
        public static int family_member_list = 2132018322;
        public static int family_member_look = 2132018323;
        public static int family_member_manage_add_dialog = 2132018324;
        public static int family_member_manage_cancel_dialog = 2132018325;
        public static int family_member_search_empty = 2132018326;
        public static int family_member_search_hint = 2132018327;
        public static int family_member_see_list_tip = 2132018328;
        public static int family_member_sign = 2132018329;
        public static int family_member_type_manager = 2132018330;
        public static int family_member_type_normal = 2132018331;
        public static int family_member_type_owner = 2132018332;
        public static int family_member_ww = 2132018333;
        public static int family_name = 2132018334;
        public static int family_name_hint = 2132018335;
        public static int family_need_audit = 2132018336;
        public static int family_no_need_audit = 2132018337;
        public static int family_not_permissions = 2132018338;
        public static int family_online_title = 2132018339;
        public static int family_prestige = 2132018340;
        public static int family_prestige_exp = 2132018341;
        public static int family_quit = 2132018342;
        public static int family_quit_hint = 2132018343;
        public static int family_rank_prestige = 2132018344;
        public static int family_rank_title = 2132018345;
        public static int family_rank_top_3 = 2132018346;
        public static int family_rank_top_empty = 2132018347;
        public static int family_record_no_select = 2132018348;
        public static int family_refuse = 2132018349;
        public static int family_report = 2132018350;
        public static int family_sign_success_tips = 2132018351;
        public static int family_tab_moment = 2132018352;
        public static int family_tab_rank = 2132018353;
        public static int family_threshold = 2132018354;
        public static int family_total_prestige = 2132018355;
        public static int family_transfer = 2132018356;
        public static int family_transfer_dialog_hint = 2132018357;
        public static int family_transfer_dialog_title = 2132018358;
        public static int family_transfer_select_member = 2132018359;
        public static int family_up_avatar = 2132018360;
        public static int family_weekly_prestige = 2132018361;

        private string() {
        }
    }

    public static final class style {
        public static int FamilyManagerItemStyle = 2132083070;
        public static int FamilyManagerSwitchItemStyle = 2132083071;

        private style() {
        }
    }

    public static final class styleable {
        public static int CusFamilyAvatar_corner_radius = 0;
        public static int[] CusFamilyAvatar = {R.attr.corner_radius};

        private styleable() {
        }
    }
}
