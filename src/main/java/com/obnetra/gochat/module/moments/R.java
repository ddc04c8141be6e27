package com.obnetra.gochat.module.moments;

public final class R {

    public static final class array {
        public static int moment_tabs = 2130903052;

        private array() {
        }
    }

    public static final class color {
        public static int black = 2131099683;
        public static int purple_200 = 2131100904;
        public static int purple_500 = 2131100920;
        public static int purple_700 = 2131100933;
        public static int teal_200 = 2131101149;
        public static int teal_700 = 2131101150;
        public static int text_comment_praise_color = 2131101154;
        public static int text_comment_praise_label = 2131101155;
        public static int white = 2131101249;

        private color() {
        }
    }

    public static final class drawable {
        public static int common_moment_emoji_icon = 2131230949;
        public static int common_moment_keyboard_icon = 2131230950;
        public static int common_selector_express_checkbox = 2131230952;
        public static int ic_launcher_background = 2131233279;
        public static int ic_launcher_foreground = 2131233280;
        public static int icon_focus_empty = 2131233727;
        public static int icon_gender_woman = 2131233822;
        public static int icon_moment_add_new = 2131234054;
        public static int icon_moment_black_xx = 2131234055;
        public static int icon_moment_comment = 2131234056;
        public static int icon_moment_comment_empty = 2131234057;
        public static int icon_moment_comment_white = 2131234058;
        public static int icon_moment_gray_xx = 2131234059;
        public static int icon_moment_notification_bell = 2131234065;
        public static int icon_moment_notification_signature = 2131234066;
        public static int icon_moment_play = 2131234067;
        public static int icon_moment_post = 2131234068;
        public static int icon_moment_post_delete_img = 2131234069;
        public static int icon_moment_post_new = 2131234070;
        public static int icon_moment_praise_empty = 2131234071;
        public static int icon_moment_red_heart = 2131234072;
        public static int icon_moment_shareout = 2131234073;
        public static int icon_moment_signature_bg = 2131234074;
        public static int icon_send_purple = 2131234422;
        public static int moment_oval_pink_6dp = 2131234825;
        public static int moment_signature_bg = 2131234826;
        public static int selector_comment_praise_label = 2131235567;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_bar = 2131361856;
        public static int action_tabMomentsFragment_to_postMomentActivity = 2131361934;
        public static int blur = 2131362005;
        public static int cab_tab = 2131362060;
        public static int cardView = 2131362068;
        public static int cl_asset_container = 2131362158;
        public static int cl_signature = 2131362224;
        public static int emojiCheckBox = 2131362446;
        public static int et_input_text = 2131362470;
        public static int et_post_content_editor = 2131362479;
        public static int fl_container = 2131362596;
        public static int ivEmpty = 2131362971;
        public static int ivSend = 2131362997;
        public static int iv_add_new = 2131363009;
        public static int iv_avatar = 2131363016;
        public static int iv_comment = 2131363064;
        public static int iv_empty_icon = 2131363101;
        public static int iv_greet = 2131363137;
        public static int iv_play = 2131363213;
        public static int iv_play_icon = 2131363214;
        public static int iv_post_delete = 2131363216;
        public static int iv_praised = 2131363217;
        public static int iv_res_cover = 2131363248;
        public static int iv_sofa = 2131363291;
        public static int layout_input = 2131363387;
        public static int ll_bottom_operation = 2131363435;
        public static int ll_comment = 2131363447;
        public static int ll_greet = 2131363489;
        public static int ll_nickname = 2131363539;
        public static int ll_root = 2131363579;
        public static int ll_rootlayout = 2131363580;
        public static int lpcv_live_act = 2131363666;
        public static int lpcv_live_content = 2131363667;
        public static int mi_indicator = 2131363732;
        public static int mine_block_content = 2131363789;
        public static int mine_rv_block_content = 2131363840;
        public static int moment_detail_item = 2131363924;
        public static int momentsListFragment = 2131363925;
        public static int navContainer = 2131363982;
        public static int nav_mine = 2131363988;
        public static int nav_moment_xml = 2131363989;
        public static int nsv_container = 2131364012;
        public static int pcv_chat = 2131364067;
        public static int postMomentActivity = 2131364095;
        public static int qmui_avator = 2131364231;
        public static int qmui_big_one = 2131364232;
        public static int qmui_image_item = 2131364239;
        public static int qmui_l1 = 2131364240;
        public static int qmui_l2 = 2131364241;
        public static int qmui_l3 = 2131364242;
        public static int qmui_l4 = 2131364243;
        public static int qmui_l5 = 2131364244;
        public static int qmui_thumbnail = 2131364248;
        public static int rb_comment = 2131364266;
        public static int rb_greeter = 2131364268;
        public static int refresh = 2131364274;
        public static int rel_dynamic = 2131364276;
        public static int rg_title = 2131364295;
        public static int rv_data = 2131364448;
        public static int rv_img_container = 2131364464;
        public static int rv_moment_family = 2131364477;
        public static int rv_moment_list = 2131364478;
        public static int rv_notify = 2131364488;
        public static int rv_poi_list = 2131364500;
        public static int rv_post_images_video = 2131364501;
        public static int src_notification = 2131364634;
        public static int srl_container = 2131364643;
        public static int srl_moment_container = 2131364646;
        public static int tabMomentsFragment = 2131364687;
        public static int title_layout = 2131364734;
        public static int toolPanel = 2131364766;
        public static int tvEmpty = 2131364811;
        public static int tv_block_cancel = 2131364950;
        public static int tv_bottom_signature = 2131364953;
        public static int tv_bottom_signature_time = 2131364954;
        public static int tv_comment_num = 2131365006;
        public static int tv_content = 2131365015;
        public static int tv_desc = 2131365047;
        public static int tv_fake_video = 2131365084;
        public static int tv_go_city_wide = 2131365114;
        public static int tv_greet_num = 2131365126;
        public static int tv_moment_owner = 2131365229;
        public static int tv_nickname = 2131365256;
        public static int tv_post = 2131365335;
        public static int tv_post_submit = 2131365336;
        public static int tv_signature = 2131365462;
        public static int tv_subtitle = 2131365474;
        public static int tv_time = 2131365485;
        public static int tv_title = 2131365487;
        public static int tv_user_name = 2131365520;
        public static int ubg_extra = 2131365579;
        public static int view_bar = 2131365706;
        public static int view_bottom_line = 2131365710;
        public static int view_cut_off_rule = 2131365717;
        public static int vp_container = 2131365752;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_moment_detail = 2131558471;
        public static int activity_moment_notify = 2131558472;
        public static int activity_poi_choose = 2131558484;
        public static int fragment_comment_list = 2131558689;
        public static int fragment_moment_block_content = 2131558779;
        public static int fragment_moment_family = 2131558781;
        public static int fragment_moment_list = 2131558782;
        public static int fragment_moment_post = 2131558783;
        public static int fragment_moments_tab = 2131558784;
        public static int fragment_praise_user_list = 2131558800;
        public static int item_moment_block_content = 2131558991;
        public static int item_moment_choose_poi = 2131558992;
        public static int item_moment_comment_info = 2131558993;
        public static int item_moment_dark_item = 2131558994;
        public static int item_moment_greeter_info = 2131558995;
        public static int item_moment_home_image_item = 2131558996;
        public static int item_moment_home_item = 2131558997;
        public static int item_moment_notification = 2131558998;
        public static int item_moment_post_image_videos = 2131558999;
        public static int layout_focus_list_empty = 2131559115;
        public static int layout_moment_comment_emptyview = 2131559120;
        public static int layout_moment_detail_comment_holder_item = 2131559121;
        public static int layout_moment_detail_loading_holder = 2131559122;
        public static int layout_moment_list_holder_item = 2131559123;
        public static int layout_moment_list_loading_holder = 2131559124;
        public static int layout_notification_empty = 2131559125;
        public static int moment_common_comment_layout = 2131559164;
        public static int moment_container_activity = 2131559165;
        public static int moment_exported_activity = 2131559166;

        private layout() {
        }
    }

    public static final class navigation {
        public static int nav_moment = 2131820555;
        public static int nav_moment_outlook = 2131820556;

        private navigation() {
        }
    }

    public static final class string {
        public static int moment_action_delete = 2132020444;
        public static int moment_action_follow = 2132020445;
        public static int moment_action_reply = 2132020446;
        public static int moment_action_report = 2132020447;
        public static int moment_action_shield = 2132020448;
        public static int moment_action_unfollow = 2132020449;
        public static int moment_action_unshield = 2132020450;
        public static int moment_agree_s = 2132020451;
        public static int moment_already_praised = 2132020452;
        public static int moment_cancel_block = 2132020453;
        public static int moment_cancel_pingbi_success = 2132020454;
        public static int moment_choose_poi = 2132020455;
        public static int moment_comment_add_hint = 2132020456;
        public static int moment_comment_delete_success = 2132020457;
        public static int moment_comment_owner = 2132020458;
        public static int moment_comment_post_success = 2132020459;
        public static int moment_comment_s = 2132020460;
        public static int moment_confirm = 2132020461;
        public static int moment_confirm_delete_moment = 2132020462;
        public static int moment_data_error = 2132020463;
        public static int moment_delete_succes = 2132020464;
        public static int moment_detail = 2132020465;
        public static int moment_exit_edit_tip2 = 2132020466;
        public static int moment_exit_edit_tips = 2132020467;
        public static int moment_focus_nothing = 2132020468;
        public static int moment_fou = 2132020469;
        public static int moment_her_moment_d = 2132020470;
        public static int moment_his_moment_d = 2132020471;
        public static int moment_list = 2132020472;
        public static int moment_moment_d = 2132020473;
        public static int moment_moment_str = 2132020474;
        public static int moment_more_action = 2132020475;
        public static int moment_my_moment_d = 2132020476;
        public static int moment_no_comment = 2132020477;
        public static int moment_no_notification_go_to_post = 2132020478;
        public static int moment_no_praise = 2132020479;
        public static int moment_notify_str = 2132020480;
        public static int moment_pingbi_success = 2132020481;
        public static int moment_post = 2132020482;
        public static int moment_post_add_address = 2132020483;
        public static int moment_post_hint_editor = 2132020484;
        public static int moment_post_moment = 2132020485;
        public static int moment_post_submit = 2132020486;
        public static int moment_post_success = 2132020487;
        public static int moment_send = 2132020488;
        public static int moment_share_description = 2132020489;
        public static int moment_share_title = 2132020490;
        public static int moment_shi = 2132020491;
        public static int moment_str_comment_limit = 2132020492;
        public static int moment_tab_all = 2132020493;
        public static int moment_tab_follow = 2132020494;
        public static int moment_tab_same_city = 2132020495;
        public static int moment_tips_is_deleted = 2132020496;
        public static int moment_tv_go_city_wide_see_see = 2132020497;

        private string() {
        }
    }

    public static final class style {
        public static int Moments = 2132083136;
        public static int Moments_UnReadStyle = 2132083137;
        public static int Moments_UnReadStyle_Tab = 2132083138;
        public static int Theme_Modules = 2132083541;

        private style() {
        }
    }

    private R() {
    }
}
