package com.valtador.union;

public final class R {
    private R() {}

    public static final class array {
        private array() {}
        public static int guild_excel_title_history = 2130903044;
        public static int guild_excel_title_month = 2130903045;
        public static int guild_home_tag = 2130903046;
        public static int guild_review_tag = 2130903047;
    }

    public static final class attr {
        private attr() {}
        public static int extendThreshold = 2130969203;
        public static int foldThreshold = 2130969274;
        public static int hint = 2130969327;
        public static int lines = 2130969543;
        public static int needFixItemPosition = 2130969764;
        public static int needHideLeft = 2130969765;
        public static int needShadow = 2130969766;
        public static int needVibrate = 2130969767;
        public static int title = 2130970548;
    }

    public static final class drawable {
        private drawable() {}
        public static int app_red_btn_radius_10_bg = 2131230855;
        public static int icon_audit_pass = 2131233416;
        public static int icon_audit_reject = 2131233417;
        public static int icon_banned = 2131233421;
        public static int icon_black_close_radius = 2131233474;
        public static int icon_guild_avatar_add = 2131233867;
        public static int icon_guild_edit = 2131233868;
        public static int icon_guild_nt = 2131233869;
        public static int icon_guild_num = 2131233870;
        public static int icon_reviewing = 2131234335;
        public static int rect_red_ff4f37_30_round10 = 2131235308;
    }

    public static final class id {
        private id() {}
        public static int action_guildApplyDescFragment_to_guildListFragment = 2131361875;
        public static int action_guildApplyDescFragment_to_guildSubmitFragment = 2131361876;
        public static int action_guildListFragment_to_guildSearchFragment = 2131361877;
        public static int action_guildListFragment_to_guildSubmitFragment = 2131361878;
        public static int action_guildSearchFragment_to_guildSubmitFragment = 2131361879;
        public static int action_guildSubmitFragment_to_guildStatusFragment = 2131361880;
        public static int cb_protocol = 2131362096;
        public static int cil_bd_code = 2131362118;
        public static int cil_guild_name = 2131362119;
        public static int cil_id_card = 2131362120;
        public static int cil_instro = 2131362121;
        public static int cil_name = 2131362122;
        public static int cil_phone = 2131362123;
        public static int cl_avatar_container = 2131362159;
        public static int cl_header_container = 2131362185;
        public static int classicsFooter = 2131362241;
        public static int classicsHeader = 2131362242;
        public static int constraintLayout = 2131362276;
        public static int csv_search = 2131362317;
        public static int cusActionBar = 2131362325;
        public static int etReason = 2131362462;
        public static int et_input = 2131362469;
        public static int et_search = 2131362483;
        public static int fltContent = 2131362715;
        public static int guildApplyDescFragment = 2131362858;
        public static int guildListFragment = 2131362859;
        public static int guildMemberDetailFragment = 2131362860;
        public static int guildMemberSearchFragment = 2131362861;
        public static int guildSearchFragment = 2131362862;
        public static int guildStatusFragment = 2131362863;
        public static int guildSubmitFragment = 2131362864;
        public static int hsv_search = 2131362883;
        public static int ivSearch = 2131362995;
        public static int iv_clear = 2131363056;
        public static int iv_edit = 2131363096;
        public static int iv_search = 2131363282;
        public static int iv_status = 2131363299;
        public static int ll_bottom_container = 2131363433;
        public static int ll_btn = 2131363437;
        public static int ll_manager_submit = 2131363519;
        public static int ll_nickname_container = 2131363543;
        public static int ltAuditIng = 2131363669;
        public static int magic_indicator = 2131363689;
        public static int mtv_nickname = 2131363971;
        public static int nav_union_container = 2131363991;
        public static int qivAvatar = 2131364120;
        public static int qiv_avatar = 2131364126;
        public static int qiv_guild_avatar = 2131364157;
        public static int refresh = 2131364274;
        public static int reviewDetailFragment = 2131364288;
        public static int reviewSearchFragment = 2131364289;
        public static int rv = 2131364430;
        public static int rv_member_detail = 2131364474;
        public static int rv_search = 2131364523;
        public static int rv_shipping = 2131364527;
        public static int srl_list = 2131364645;
        public static int swipeHorizontalDingWrapperView = 2131364681;
        public static int swipeHorizontalShadowView = 2131364682;
        public static int swipeHorizontalView = 2131364683;
        public static int tivAgentIncome = 2131364736;
        public static int tivAnchorIncome = 2131364737;
        public static int tivAverageMicTime = 2131364738;
        public static int tivBanStatus = 2131364739;
        public static int tivDailyIncomeGold = 2131364740;
        public static int tivDailyIncomePoint = 2131364741;
        public static int tivDecrGold = 2131364742;
        public static int tivExpectedIncome = 2131364743;
        public static int tivIDCard = 2131364744;
        public static int tivLevel = 2131364745;
        public static int tivMemberAdd = 2131364746;
        public static int tivMicActive = 2131364747;
        public static int tivMicDay = 2131364748;
        public static int tivMicTime = 2131364749;
        public static int tivMonthlyIncomeGold = 2131364750;
        public static int tivMonthlyIncomePoint = 2131364751;
        public static int tivName = 2131364752;
        public static int tivNextLevel = 2131364753;
        public static int tivPhone = 2131364754;
        public static int tivStatus = 2131364755;
        public static int tivTodayMicTime = 2131364756;
        public static int tvAccount = 2131364788;
        public static int tvAuditStatus = 2131364791;
        public static int tvContentTag = 2131364804;
        public static int tvGuidOwnerId = 2131364823;
        public static int tvGuildName = 2131364824;
        public static int tvGuildOwner = 2131364825;
        public static int tvIntroduction = 2131364829;
        public static int tvMemberNumber = 2131364835;
        public static int tvName = 2131364839;
        public static int tvName1 = 2131364840;
        public static int tvName2 = 2131364841;
        public static int tvName3 = 2131364842;
        public static int tvName4 = 2131364843;
        public static int tvName5 = 2131364844;
        public static int tvName6 = 2131364845;
        public static int tvName7 = 2131364846;
        public static int tvOut = 2131364851;
        public static int tvReview = 2131364864;
        public static int tv_account = 2131364890;
        public static int tv_all_member = 2131364901;
        public static int tv_anchor_apply = 2131364902;
        public static int tv_cancel = 2131364968;
        public static int tv_cancel_apply = 2131364969;
        public static int tv_confirm = 2131365011;
        public static int tv_content = 2131365015;
        public static int tv_export = 2131365079;
        public static int tv_guild_account = 2131365134;
        public static int tv_guild_num = 2131365135;
        public static int tv_join_in = 2131365173;
        public static int tv_manager_apply = 2131365212;
        public static int tv_nickname = 2131365256;
        public static int tv_remove = 2131365369;
        public static int tv_select_date = 2131365427;
        public static int tv_status_desc = 2131365469;
        public static int tv_status_text = 2131365470;
        public static int tv_submit = 2131365473;
        public static int tv_title = 2131365487;
        public static int union_navigation = 2131365610;
        public static int view2 = 2131365693;
        public static int viewpager = 2131365745;
    }

    public static final class layout {
        private layout() {}
        public static int activity_guild_home = 2131558457;
        public static int activity_union = 2131558499;
        public static int dialog_out_guild = 2131558613;
        public static int fragment_guild_apply_desc = 2131558728;
        public static int fragment_guild_data = 2131558729;
        public static int fragment_guild_list = 2131558730;
        public static int fragment_guild_member_detail = 2131558731;
        public static int fragment_guild_member_search = 2131558732;
        public static int fragment_guild_owner_home = 2131558733;
        public static int fragment_guild_review_search = 2131558734;
        public static int fragment_guild_search = 2131558735;
        public static int fragment_guild_status = 2131558736;
        public static int fragment_guild_submit = 2131558737;
        public static int fragment_member_manager = 2131558748;
        public static int fragment_personal_data = 2131558789;
        public static int fragment_review_detail = 2131558827;
        public static int fragment_review_list = 2131558828;
        public static int fragment_review_manager = 2131558829;
        public static int item_guild = 2131558946;
        public static int item_guild_member = 2131558947;
        public static int item_guild_review = 2131558948;
        public static int item_member_detail = 2131558971;
        public static int view_cus_searchview = 2131559323;
        public static int view_header_member_manager = 2131559356;
        public static int view_input_label = 2131559360;
    }

    public static final class navigation {
        private navigation() {}
        public static int union_navigation = 2131820558;
    }

    public static final class string {
        private string() {}
        public static int guild_apply_agree_tips = 2132018509;
        public static int guild_apply_anchor = 2132018510;
        public static int guild_apply_anchor_desc = 2132018511;
        public static int guild_apply_anchor_sub = 2132018512;
        public static int guild_apply_anchor_title = 2132018513;
        public static int guild_apply_bd_invite = 2132018514;
        public static int guild_apply_bd_invite_hint = 2132018515;
        public static int guild_apply_cancel = 2132018516;
        public static int guild_apply_cover = 2132018517;
        public static int guild_apply_guild_id = 2132018518;
        public static int guild_apply_guild_name = 2132018519;
        public static int guild_apply_guild_name_hint = 2132018520;
        public static int guild_apply_guild_search = 2132018521;
        public static int guild_apply_id = 2132018522;
        public static int guild_apply_id_hint = 2132018523;
        public static int guild_apply_instruction = 2132018524;
        public static int guild_apply_instruction_hint = 2132018525;
        public static int guild_apply_join_in = 2132018526;
        public static int guild_apply_manager = 2132018527;
        public static int guild_apply_manager_desc = 2132018528;
        public static int guild_apply_manager_list = 2132018529;
        public static int guild_apply_manager_sub = 2132018530;
        public static int guild_apply_manager_title = 2132018531;
        public static int guild_apply_name = 2132018532;
        public static int guild_apply_name_hint = 2132018533;
        public static int guild_apply_now = 2132018534;
        public static int guild_apply_phone = 2132018535;
        public static int guild_apply_phone_hint = 2132018536;
        public static int guild_apply_protocol = 2132018537;
        public static int guild_apply_search_hint = 2132018538;
        public static int guild_apply_tips = 2132018539;
        public static int guild_apply_title = 2132018540;
        public static int guild_audit_dialog_reject = 2132018541;
        public static int guild_banned = 2132018542;
        public static int guild_banned_desc = 2132018543;
        public static int guild_data_byyg = 2132018544;
        public static int guild_data_cykb = 2132018545;
        public static int guild_data_cyzrs = 2132018546;
        public static int guild_data_dlsy = 2132018547;
        public static int guild_data_ghcyzsy = 2132018548;
        public static int guild_data_people_unit = 2132018549;
        public static int guild_data_rjsmsj = 2132018550;
        public static int guild_data_smhyrs = 2132018551;
        public static int guild_data_sykb = 2132018552;
        public static int guild_data_today = 2132018553;
        public static int guild_data_xzcyrs = 2132018554;
        public static int guild_data_yesterday = 2132018555;
        public static int guild_export_existed = 2132018556;
        public static int guild_export_faile = 2132018557;
        public static int guild_has_cancel = 2132018558;
        public static int guild_home = 2132018559;
        public static int guild_home_by = 2132018560;
        public static int guild_home_today = 2132018561;
        public static int guild_home_today_up_mic_time = 2132018562;
        public static int guild_home_up_mic_day = 2132018563;
        public static int guild_home_up_mic_time = 2132018564;
        public static int guild_member_agent_income = 2132018565;
        public static int guild_member_anchor_income = 2132018566;
        public static int guild_member_ban_all = 2132018567;
        public static int guild_member_ban_part = 2132018568;
        public static int guild_member_block_status = 2132018569;
        public static int guild_member_detail_title = 2132018570;
        public static int guild_member_diamond = 2132018571;
        public static int guild_member_export = 2132018572;
        public static int guild_member_gold = 2132018573;
        public static int guild_member_history_agent_income = 2132018574;
        public static int guild_member_history_anchor_income = 2132018575;
        public static int guild_member_history_level_diamond = 2132018576;
        public static int guild_member_history_level_gold = 2132018577;
        public static int guild_member_join_time = 2132018578;
        public static int guild_member_last_time = 2132018579;
        public static int guild_member_level_diamond = 2132018580;
        public static int guild_member_level_gold = 2132018581;
        public static int guild_member_list = 2132018582;
        public static int guild_member_mic_day = 2132018583;
        public static int guild_member_mic_duration = 2132018584;
        public static int guild_member_register = 2132018585;
        public static int guild_member_revoked = 2132018586;
        public static int guild_member_revokeing = 2132018587;
        public static int guild_member_search = 2132018588;
        public static int guild_member_search_hint = 2132018589;
        public static int guild_member_select_date = 2132018590;
        public static int guild_member_status = 2132018591;
        public static int guild_member_status_normal = 2132018592;
        public static int guild_member_today_mic_duration = 2132018593;
        public static int guild_member_total = 2132018594;
        public static int guild_out_guild_dialog_hint = 2132018595;
        public static int guild_out_guild_reason = 2132018596;
        public static int guild_out_sub = 2132018597;
        public static int guild_personal_data_bysy = 2132018598;
        public static int guild_personal_data_byydsydj = 2132018599;
        public static int guild_personal_data_coin = 2132018600;
        public static int guild_personal_data_mbjb = 2132018601;
        public static int guild_personal_data_out_guild = 2132018602;
        public static int guild_personal_data_syyg = 2132018603;
        public static int guild_personal_data_today_sy = 2132018604;
        public static int guild_personal_data_up_mic_day_not = 2132018605;
        public static int guild_personal_data_up_mic_time_not = 2132018606;
        public static int guild_personal_data_yjjskc = 2132018607;
        public static int guild_personal_data_yjsy = 2132018608;
        public static int guild_personal_data_yxydjcz = 2132018609;
        public static int guild_personal_data_zs = 2132018610;
        public static int guild_remove_member = 2132018611;
        public static int guild_remove_tips = 2132018612;
        public static int guild_review = 2132018613;
        public static int guild_review_audit_hav = 2132018614;
        public static int guild_review_audit_pass = 2132018615;
        public static int guild_review_audit_reject = 2132018616;
        public static int guild_review_detail = 2132018617;
        public static int guild_review_list_not_more = 2132018618;
        public static int guild_review_pass = 2132018619;
        public static int guild_review_reject = 2132018620;
        public static int guild_review_user_ban_status = 2132018621;
        public static int guild_review_user_status = 2132018622;
        public static int guild_reviewing = 2132018623;
        public static int guild_reviewing_desc = 2132018624;
        public static int guild_time = 2132018625;
        public static int guild_upload_success = 2132018626;
    }

    public static final class style {
        private style() {}
        public static int GuildDetailItemStyle = 2132083078;
        public static int GuildItemStyle = 2132083079;
        public static int GuildItemStyle_Multi = 2132083080;
        public static int GuildItemStyle_Multi_Data = 2132083081;
        public static int GuildItemStyle_Title = 2132083082;
        public static int GuildItemTag = 2132083083;
    }

    public static final class styleable {
        private styleable() {}
        public static int[] CusInputLabel = { 2130969327, 2130969543, 2130970548 };
        public static int CusInputLabel_hint = 0;
        public static int CusInputLabel_lines = 1;
        public static int CusInputLabel_title = 2;
        public static int[] HorizontalRecyclerView = { 2130969203, 2130969274, 2130969764, 2130969765, 2130969766, 2130969767 };
        public static int HorizontalRecyclerView_extendThreshold = 0;
        public static int HorizontalRecyclerView_foldThreshold = 1;
        public static int HorizontalRecyclerView_needFixItemPosition = 2;
        public static int HorizontalRecyclerView_needHideLeft = 3;
        public static int HorizontalRecyclerView_needShadow = 4;
        public static int HorizontalRecyclerView_needVibrate = 5;
    }
}
