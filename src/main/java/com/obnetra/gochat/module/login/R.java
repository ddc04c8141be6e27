package com.obnetra.gochat.module.login;

public final class R {

    private R() {}

    public static final class attr {
        public static int o_color = 2130969775;
        public static int o_text = 2130969776;
        private attr() {}
    }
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
        public static int btn_2c7aef_radius_100_bg = 2131230888;
        public static int btn_56da88_radius_100_bg = 2131230889;
        public static int btn_9e6aff_radius_100_bg = 2131230890;
        public static int btn_ce0e2d_radius_100_bg = 2131230891;
        public static int ic_launcher_foreground = 2131233280;
        public static int icon_bind_phone_verify_code = 2131233470;
        public static int icon_black_nav_right = 2131233476;
        public static int icon_black_nav_right_rotated = 2131233477;
        public static int icon_improve_birthday = 2131233910;
        public static int icon_improve_country = 2131233911;
        public static int icon_improve_invite_code = 2131233913;
        public static int icon_improve_nickname = 2131233914;
        public static int icon_improve_sex = 2131233915;
        public static int icon_login_arab_top_bg = 2131233935;
        public static int icon_login_phone = 2131233936;
        public static int icon_login_top_bg = 2131233937;
        public static int icon_login_type_email = 2131233938;
        public static int icon_login_type_facebook = 2131233939;
        public static int icon_login_type_google = 2131233940;
        public static int icon_login_type_huawei = 2131233941;
        public static int icon_login_type_phone = 2131233942;
        public static int icon_password = 2131234118;
        public static int icon_password_gone = 2131234119;
        public static int icon_password_visible = 2131234120;
        public static int icon_phone = 2131234136;
        public static int icon_sex_nav_down = 2131234423;
        public static int icon_sms_code_send = 2131234441;
        public static int icon_verify_code = 2131234530;
        public static int layer_list_pb = 2131234680;
        public static int login_edit_phone_clear = 2131234757;
        public static int phone_num_input_cursor = 2131234898;
        public static int rect_theme_btn_2c7aef_disable_round100 = 2131235358;
        public static int rect_theme_btn_2c7aef_press_round100 = 2131235359;
        public static int rect_theme_btn_2c7aef_round100 = 2131235360;
        public static int rect_theme_btn_56da88_disable_round100 = 2131235361;
        public static int rect_theme_btn_56da88_press_round100 = 2131235362;
        public static int rect_theme_btn_56da88_round100 = 2131235363;
        public static int rect_theme_btn_9e6aff_disable_round100 = 2131235364;
        public static int rect_theme_btn_9e6aff_press_round100 = 2131235365;
        public static int rect_theme_btn_9e6aff_round100 = 2131235366;
        public static int rect_theme_btn_ce0e2d_press_round100 = 2131235367;
        public static int rect_theme_btn_ec0e2d_disable_round100 = 2131235375;

        private drawable() {}
    }

    public static final class id {
        public static int action_emailLoginFragment_to_emailRegisterFragment = 2131361870;

        public static int action_emailLoginFragment_to_emailResetPasswordFragment = 2131361871;

        public static int action_inputPasswordFragment_to_inputVerifyCodeFragment = 2131361882;

        public static int action_inputPhoneNumFragment_to_inputPasswordFragment = 2131361883;

        public static int action_inputPhoneNumFragment_to_inputVerifyCodeFragment = 2131361884;

        public static int action_inputVerifyCodeFragment_to_emailResetPasswordFragment = 2131361885;

        public static int content_layout = 2131362283;
        public static int cusActionBar = 2131362325;

        /** 日期 */
        public static int date_picker = 2131362380;

        public static int emailLoginFragment = 2131362442;

        public static int emailRegisterFragment = 2131362443;

        public static int emailResetPasswordFragment = 2131362444;

        /** 密码确认框 */
        public static int et_confirm_password = 2131362465;

        /** 邮箱输入框 */
        public static int et_email = 2131362467;

        public static int et_invite_code = 2131362472;

        /** 新密码输入框 */
        public static int et_new_password = 2131362475;

        public static int et_nickname = 2131362476;

        /** 登录密码输入框 */
        public static int et_password = 2131362477;

        /** 手机号输入框 */
        public static int et_phone = 2131362478;

        /** 验证码输入框 */
        public static int et_sms_code = 2131362484;

        /** 验证码输入框 */
        public static int et_verify_code = 2131362490;

        /** 邮箱登录 */
        public static int fl_login_email = 2131362629;

        /** Facebook登录 */
        public static int fl_login_facebook = 2131362630;

        /** Google登录 */
        public static int fl_login_google = 2131362631;

        public static int fl_login_huawei = 2131362632;

        /** 手机登录 */
        public static int fl_login_phone = 2131362633;

        public static int ic_login_phone = 2131362889;

        public static int icon = 2131362890;

        public static int improveUserInfoFragment = 2131362923;

        public static int inputPasswordFragment = 2131362952;

        public static int inputPhoneNumFragment = 2131362953;

        public static int inputVerifyCodeFragment = 2131362954;
        public static int iv_back = 2131363019;

        public static int iv_birthdate = 2131363039;

        /** 登录时隐私协议勾选 */
        public static int iv_check_privacy = 2131363054;

        /** 清除按钮 */
        public static int iv_clear = 2131363056;

        /** 国家图标 */
        public static int iv_country_flag = 2131363068;
        public static int iv_invite_code = 2131363150;
        public static int iv_nickname = 2131363182;

        /** 密码明文/密文 */
        public static int iv_password_eyes = 2131363194;
        public static int iv_password_eyes2 = 2131363195;

        /** 手机图标 */
        public static int iv_phone = 2131363202;
        public static int iv_register_img = 2131363245;

        public static int iv_sex = 2131363287;
        public static int ll_register = 2131363562;
        public static int login = 2131363646;
        public static int lot_loading = 2131363656;
        public static int nav_host_container = 2131363985;
        public static int other_login = 2131364036;
        public static int pb_bottom = 2131364062;
        public static int qiv_avatar = 2131364126;
        public static int relative = 2131364277;
        public static int rl_avatar = 2131364311;
        public static int rl_birthdate = 2131364314;
        public static int rl_birthday_container = 2131364315;
        public static int rl_country = 2131364330;
        public static int rl_invite_code = 2131364346;
        public static int rl_loading = 2131364347;
        public static int rl_nickname = 2131364355;

        public static int rl_other_phone = 2131364358;
        public static int rl_root = 2131364380;
        public static int rl_sex = 2131364383;
        public static int rl_sex_container = 2131364384;
        public static int scroll_view = 2131364554;
        public static int textView3 = 2131364712;
        public static int tvSendCode = 2131364869;
        public static int tv_agree = 2131364899;
        public static int tv_bind_phone_title = 2131364943;
        public static int tv_bind_phone_title_hint = 2131364944;
        public static int tv_birthday = 2131364946;
        public static int tv_cancel = 2131364968;

        public static int tv_click = 2131364986;
        public static int tv_close = 2131364988;
        public static int tv_complete = 2131365008;
        public static int tv_confirm = 2131365011;
        public static int tv_content_bottom = 2131365018;
        public static int tv_content_top = 2131365019;
        public static int tv_countdown = 2131365023;
        public static int tv_country = 2131365024;
        public static int tv_dialog_title = 2131365051;

        /** 忘记密码 */
        public static int tv_forget_password = 2131365098;

        public static int tv_input_password_next = 2131365153;
        public static int tv_input_password_title = 2131365154;
        public static int tv_input_phone_num_next = 2131365155;
        public static int tv_input_phone_num_title = 2131365156;
        public static int tv_input_phone_num_title_hint = 2131365157;
        public static int tv_input_verify_code_title = 2131365158;
        public static int tv_input_verify_code_title_hint = 2131365159;
        public static int tv_login = 2131365205;

        public static int tv_other_phone_num_login = 2131365310;

        public static int tv_privacy_hint = 2131365339;

        public static int tv_register = 2131365364;
        public static int tv_sex = 2131365444;
        public static int tv_skip = 2131365463;
        public static int tv_title = 2131365487;
        public static int vct = 2131365681;
        public static int view3 = 2131365694;
        private id() {}
    }
    public static final class layout {
        public static int activity_login = 2131558464;

        public static int activity_login_main = 2131558465;

        public static int custom_auth_phone_title = 2131558518;


        public static int custom_login_phone = 2131558520;
        public static int custom_other_login = 2131558521;
        public static int custom_other_phone = 2131558522;
        public static int custom_title = 2131558523;
        public static int dialog_customize_birthday_picker = 2131558557;
        public static int dialog_privacy = 2131558628;
        public static int fragment_email_login = 2131558710;
        public static int fragment_email_register = 2131558711;
        public static int fragment_email_reset_password = 2131558712;
        public static int fragment_improve_user_info_fragment = 2131558738;
        public static int fragment_input_password = 2131558740;
        public static int fragment_input_phone_num = 2131558741;
        public static int fragment_input_verify_code = 2131558742;
        private layout() {}
    }
    public static final class navigation {
        /** 登录模块导航图 */
        public static int login = 2131820544;
        private navigation() {}
    }
    public static final class string {
        public static int app_agree = 2132017294;
        public static int app_disagree = 2132017296;
        public static int app_name = 2132017297;
        public static int app_privacy_hint = 2132017298;
        public static int app_privacy_hint_and = 2132017299;
        public static int app_privacy_hint_pre = 2132017300;
        public static int app_privacy_hint_secret = 2132017301;
        public static int app_privacy_hint_secret_link = 2132017302;
        public static int app_privacy_hint_user = 2132017303;
        public static int app_privacy_hint_user_link = 2132017304;
        public static int app_tacit_title = 2132017305;
        public static int app_user_title = 2132017307;
        public static int china_mobile_auth_hint = 2132017406;
        public static int china_mobile_auth_hint_last = 2132017407;
        public static int china_mobile_auth_hint_middle = 2132017408;
        public static int china_mobile_auth_hint_pre = 2132017409;
        public static int dialog_birthday_picker_title = 2132018184;
        public static int dialog_mostone_privacy_bottom = 2132018188;
        public static int dialog_mostone_privacy_bottom2 = 2132018189;
        public static int dialog_mostone_privacy_content1 = 2132018190;
        public static int dialog_mostone_privacy_content2 = 2132018191;
        public static int dialog_mostone_privacy_content3 = 2132018192;
        public static int dialog_mostone_privacy_content4 = 2132018193;
        public static int dialog_mostone_privacy_head = 2132018194;
        public static int dialog_mostone_privacy_head2 = 2132018195;
        public static int dialog_mostone_privacy_title = 2132018196;
        public static int dialog_sex_select_hint = 2132018201;
        public static int login_account_is_no_exit = 2132018704;
        public static int login_agree_and_enter = 2132018705;
        public static int login_auth_by_phone = 2132018706;
        public static int login_auth_phone_title_hint = 2132018710;
        public static int login_bind_phone_input_error = 2132018711;
        public static int login_bind_phone_one_click = 2132018712;
        public static int login_bind_phone_skip = 2132018713;
        public static int login_bind_phone_success = 2132018714;
        public static int login_bind_phone_text_hint = 2132018715;
        public static int login_bind_phone_title = 2132018716;
        public static int login_bind_phone_title_hint = 2132018717;
        public static int login_bind_phone_verify_code_text_hint = 2132018718;
        public static int login_check_privacy_hint = 2132018719;
        public static int login_continue_login = 2132018720;
        public static int login_country_region = 2132018721;
        public static int login_email_please_input_email = 2132018722;
        public static int login_email_please_input_new_password = 2132018723;
        public static int login_email_please_input_password = 2132018724;
        public static int login_email_please_input_verify_code = 2132018725;
        public static int login_emial_please_input_confirm_password = 2132018726;
        public static int login_go_to_use_apple = 2132018728;
        public static int login_go_to_use_qq = 2132018729;
        public static int login_go_to_use_wx = 2132018730;
        public static int login_improve_user_info_birthday_hint = 2132018731;
        public static int login_improve_user_info_nickname_hint = 2132018732;
        public static int login_improve_user_info_sex = 2132018733;
        public static int login_improve_user_info_title = 2132018734;
        public static int login_input_num_next = 2132018735;
        public static int login_input_num_text_hint = 2132018736;
        public static int login_input_num_title = 2132018737;
        public static int login_input_num_title_hint = 2132018738;
        public static int login_input_password_text_hint = 2132018739;
        public static int login_input_verify_code_text_hint = 2132018740;
        public static int login_input_verify_code_title = 2132018741;
        public static int login_input_verify_code_title_hint = 2132018742;
        public static int login_invite_code_error_continue_login = 2132018743;
        public static int login_not_select = 2132018744;
        public static int login_other_device_login = 2132018745;
        public static int login_other_device_login_detail = 2132018746;
        public static int login_please_input_phone_number = 2132018747;
        public static int login_please_install_facebook = 2132018748;
        public static int login_proto_content1 = 2132018750;
        public static int login_register = 2132018751;
        public static int login_resend = 2132018752;
        public static int login_resent_count_down = 2132018753;
        public static int login_reset_password = 2132018754;
        public static int login_reset_password_confirm = 2132018755;
        public static int login_reset_password_hint = 2132018756;
        public static int login_reset_password_new = 2132018757;
        public static int login_reset_password_no_same = 2132018758;
        public static int login_rest_password = 2132018759;
        public static int login_send = 2132018760;
        public static int login_skip = 2132018761;
        public static int login_success = 2132018762;
        public static int login_txt = 2132018763;
        public static int login_unknow_register_way = 2132018764;
        public static int login_verify_code_error = 2132018765;
        public static int mobile_auth_hint = 2132020443;

        public static int other_email_login = 2132020604;

        public static int other_email_register = 2132020605;
        public static int other_facebook_login = 2132020606;
        public static int other_google_huawei = 2132020607;
        public static int other_google_login = 2132020608;
        public static int other_login_type = 2132020609;
        public static int other_phone_num_login = 2132020610;
        public static int phone_num_format_err = 2132020619;
        public static int phone_num_one_click_login = 2132020620;
        public static int tacit_protocol = 2132020838;
        public static int uninstall_wx = 2132020912;
        public static int wx_auth_fail = 2132020941;
        private string() {}
    }
    public static final class style {
        public static int EditStyle = 2132083029;
        public static int EditStyle_Single = 2132083030;
        public static int EditStyle_Single_Login = 2132083031;

        public static int Theme_Ppersonal = 2132083543;
        private style() {}
    }
    public static final class styleable {
        public static int verify_code_o_color = 0;
        public static int verify_code_o_text = 1;
        public static int[] verify_code = { 2130969775, 2130969776 };
        private styleable() {}
    }
}
