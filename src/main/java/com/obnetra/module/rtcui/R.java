package com.obnetra.module.rtcui;

public final class R {
    private R() {}
    public static final class anim {
        public static int anim_in = 0x7f010019;
        public static int anim_out = 0x7f010022;
        public static int anim_rotate = 0x7f010023;
        public static int photo_more_popup_in = 0x7f010070;
        public static int photo_more_popup_out = 0x7f010071;
        public static int popup_tip_in = 0x7f010080;
        public static int popup_tip_out = 0x7f010081;
        private anim() {}
    }

    public static final class attr {
        public static int discreteSeekBarStyle = 0x7f040205;
        public static int dsb_allowTrackClickToDrag = 0x7f04022c;
        public static int dsb_indicatorColor = 0x7f04022d;
        public static int dsb_indicatorElevation = 0x7f04022e;
        public static int dsb_indicatorFormatter = 0x7f04022f;
        public static int dsb_indicatorPopupEnabled = 0x7f040230;
        public static int dsb_indicatorSeparation = 0x7f040231;
        public static int dsb_indicatorTextAppearance = 0x7f040232;
        public static int dsb_max = 0x7f040233;
        public static int dsb_min = 0x7f040234;
        public static int dsb_mirrorForRtl = 0x7f040235;
        public static int dsb_progressColor = 0x7f040236;
        public static int dsb_rippleColor = 0x7f040237;
        public static int dsb_scrubberHeight = 0x7f040238;
        public static int dsb_thumbSize = 0x7f040239;
        public static int dsb_trackBaseHeight = 0x7f04023a;
        public static int dsb_trackColor = 0x7f04023b;
        public static int dsb_trackHeight = 0x7f04023c;
        public static int dsb_value = 0x7f04023d;
        private attr() {}
    }

    public static final class color {
        public static int bg_switch_button = 0x7f060022;
        public static int dsb_disabled_color = 0x7f06015a;
        public static int dsb_progress_color = 0x7f06015b;
        public static int dsb_progress_color_list = 0x7f06015c;
        public static int dsb_ripple_color_focused = 0x7f06015d;
        public static int dsb_ripple_color_list = 0x7f06015e;
        public static int dsb_ripple_color_pressed = 0x7f06015f;
        public static int dsb_track_color = 0x7f060160;
        public static int dsb_track_color_list = 0x7f060161;
        public static int rtc_ui_color_0C101B = 0x7f0605cd;
        public static int rtc_ui_color_161A29 = 0x7f0605ce;
        public static int rtc_ui_color_192935 = 0x7f0605cf;
        public static int rtc_ui_open_beauty_text = 0x7f0605d0;
        public static int rtc_ui_speakerphone_text = 0x7f0605d1;
        private color() {}
    }

    public static final class drawable {
        public static int icon_16_checked = 0x7f080a6e;
        public static int icon_16_uncheck = 0x7f080a6f;
        public static int icon_dialog_violation = 0x7f080b76;
        public static int icon_find_voice_call = 0x7f080bbd;
        public static int icon_video_match_tips_close = 0x7f080ee3;
        public static int icon_voice_match_exit = 0x7f080f0a;
        public static int icon_voice_match_tips_close = 0x7f080f0b;
        public static int line_gradient_video_match = 0x7f080fb9;
        public static int line_gradient_voice_match = 0x7f080fbd;
        public static int rtc_ui_btn_bg = 0x7f0812bd;
        public static int rtc_ui_btn_bg_6dp = 0x7f0812be;
        public static int rtc_ui_btn_bg_red = 0x7f0812bf;
        public static int rtc_ui_call_safe = 0x7f0812c0;
        public static int rtc_ui_check_box = 0x7f0812c1;
        public static int rtc_ui_float_bg_floating = 0x7f0812c2;
        public static int rtc_ui_float_bg_floating_2 = 0x7f0812c3;
        public static int rtc_ui_float_bg_left = 0x7f0812c4;
        public static int rtc_ui_float_bg_right = 0x7f0812c5;
        public static int rtc_ui_float_content_bg = 0x7f0812c6;
        public static int rtc_ui_group_member_cover = 0x7f0812c7;
        public static int rtc_ui_ic_add_member = 0x7f0812c8;
        public static int rtc_ui_ic_call_accept = 0x7f0812c9;
        public static int rtc_ui_ic_call_close_camera_2 = 0x7f0812ca;
        public static int rtc_ui_ic_call_close_camera_disable = 0x7f0812cb;
        public static int rtc_ui_ic_call_close_camera_enable = 0x7f0812cc;
        public static int rtc_ui_ic_call_up = 0x7f0812cd;
        public static int rtc_ui_ic_change_camera = 0x7f0812ce;
        public static int rtc_ui_ic_change_camera_disable = 0x7f0812cf;
        public static int rtc_ui_ic_float_button = 0x7f0812d0;
        public static int rtc_ui_ic_float_enlarge = 0x7f0812d1;
        public static int rtc_ui_ic_float_voice_end = 0x7f0812d2;
        public static int rtc_ui_ic_float_voice_ring = 0x7f0812d3;
        public static int rtc_ui_ic_glft = 0x7f0812d4;
        public static int rtc_ui_ic_lock = 0x7f0812d5;
        public static int rtc_ui_ic_mute = 0x7f0812d6;
        public static int rtc_ui_ic_mute_disable = 0x7f0812d7;
        public static int rtc_ui_ic_mute_enable = 0x7f0812d8;
        public static int rtc_ui_ic_quick_reply = 0x7f0812d9;
        public static int rtc_ui_ic_speackphone = 0x7f0812da;
        public static int rtc_ui_ic_speaker_enable_green = 0x7f0812db;
        public static int rtc_ui_ic_speakerphone_disable = 0x7f0812dc;
        public static int rtc_ui_ic_speakerphone_enable = 0x7f0812dd;
        public static int rtc_ui_ic_speakerphone_enabled = 0x7f0812de;
        public static int rtc_ui_ic_status_camera = 0x7f0812df;
        public static int rtc_ui_ic_switch_camera = 0x7f0812e0;
        public static int rtc_ui_toast_bg = 0x7f0812e1;
        public static int rtc_ui_video_match_tips_bg = 0x7f0812e2;
        public static int rtc_ui_voice_call_bg = 0x7f0812e3;
        public static int rtc_ui_voice_match_tips_bg = 0x7f0812e4;
        public static int rtu_ui_open_beauty_tips = 0x7f0812e5;
        public static int video_call_icon_refuse = 0x7f081335;
        public static int videocall_icon_accept = 0x7f081351;
        public static int videocall_icon_camera = 0x7f081352;
        private drawable() {}
    }

    public static final class id {
        public static int centerVerticalGuideline = 0x7f0a0134;
        public static int clContent = 0x7f0a0165;
        public static int ctl_f = 0x7f0a0211;
        public static int cusActionBar = 0x7f0a0215;
        public static int fl_fragment_pannel = 0x7f0a0338;
        public static int floatBg = 0x7f0a0398;
        public static int flt_big_video = 0x7f0a039d;
        public static int flt_min_video = 0x7f0a039f;
        public static int guideline = 0x7f0a041d;
        public static int imgAvatar = 0x7f0a0462;
        public static int imgCall = 0x7f0a0463;
        public static int ivCameraClose = 0x7f0a0498;
        public static int iv_bg = 0x7f0a04db;
        public static int iv_call = 0x7f0a04e6;
        public static int iv_camera_status = 0x7f0a04e8;
        public static int iv_close = 0x7f0a04f1;
        public static int iv_head = 0x7f0a0543;
        public static int lav = 0x7f0a0629;
        public static int llOps = 0x7f0a0656;
        public static int llOps2 = 0x7f0a0657;
        public static int qfl_float = 0x7f0a0917;
        public static int rl_tips = 0x7f0a0a23;
        public static int rlt_top = 0x7f0a0a30;
        public static int rtc_ui_auto_focus = 0x7f0a0a3f;
        public static int rtc_ui_decode = 0x7f0a0a40;
        public static int rtc_ui_decode_failed = 0x7f0a0a41;
        public static int rtc_ui_decode_succeeded = 0x7f0a0a42;
        public static int rtc_ui_dokit_app_contentview_id = 0x7f0a0a43;
        public static int rtc_ui_dokit_contentview_id = 0x7f0a0a44;
        public static int rtc_ui_dokit_view_border_id = 0x7f0a0a45;
        public static int rtc_ui_float_icon_id = 0x7f0a0a46;
        public static int rtc_ui_launch_product_query = 0x7f0a0a47;
        public static int rtc_ui_quit = 0x7f0a0a48;
        public static int rtc_ui_restart_preview = 0x7f0a0a49;
        public static int rtc_ui_return_scan_result = 0x7f0a0a4a;
        public static int screenMarqueeView = 0x7f0a0ac5;
        public static int tvAccept = 0x7f0a0bb3;
        public static int tvCamera = 0x7f0a0bbd;
        public static int tvCameraClose = 0x7f0a0bbe;
        public static int tvCancel = 0x7f0a0bbf;
        public static int tvGift = 0x7f0a0bd1;
        public static int tvHandUp = 0x7f0a0bda;
        public static int tvHandUp2 = 0x7f0a0bdb;
        public static int tvMute = 0x7f0a0be5;
        public static int tvSpeakerphone = 0x7f0a0c07;
        public static int tvStatus = 0x7f0a0c08;
        public static int tvStatusHint = 0x7f0a0c09;
        public static int tvSwitch = 0x7f0a0c0a;
        public static int tvTime = 0x7f0a0c0d;
        public static int tvUsername = 0x7f0a0c11;
        public static int tvVoiceCallStatus = 0x7f0a0c12;
        public static int tv_background = 0x7f0a0c3a;
        public static int tv_call_status = 0x7f0a0c65;
        public static int tv_confirm = 0x7f0a0c93;
        public static int tv_content = 0x7f0a0c97;
        public static int tv_float = 0x7f0a0ce5;
        public static int tv_from_video_status = 0x7f0a0cec;
        public static int tv_name = 0x7f0a0d85;
        public static int tv_status = 0x7f0a0e5c;
        public static int tv_tips = 0x7f0a0e6e;
        public static int tv_title = 0x7f0a0e6f;
        public static int view2 = 0x7f0a0f3d;
        public static int view_mask = 0x7f0a0f60;
        private id() {}
    }

    public static final class layout {
        public static int activity_voice_match = 0x7f0d0068;
        public static int rtc_ui_activity_video = 0x7f0d035e;
        public static int rtc_ui_activity_video_match = 0x7f0d035f;
        public static int rtc_ui_activity_voice = 0x7f0d0360;
        public static int rtc_ui_call_dialing = 0x7f0d0361;
        public static int rtc_ui_call_voice_ring = 0x7f0d0362;
        public static int rtc_ui_dialog_violation_close = 0x7f0d0363;
        public static int rtc_ui_dialog_violation_warn = 0x7f0d0364;
        public static int rtc_ui_float_video = 0x7f0d0365;
        public static int rtc_ui_float_voice = 0x7f0d0366;
        private layout() {}
    }

    public static final class raw {
        public static int calling_reject = 0x7f130015;
        public static int calling_ringtone = 0x7f130016;
        public static int lav_video_matching = 0x7f13001d;
        public static int lav_voice_matching = 0x7f13001e;
        private raw() {}
    }

    public static final class string {
        public static int bailiang_1 = 0x7f1400bf;
        public static int beauty_box_cheek_narrow = 0x7f1400cc;
        public static int beauty_box_cheek_short = 0x7f1400cd;
        public static int beauty_box_cheek_small = 0x7f1400ce;
        public static int beauty_box_cheek_thinning = 0x7f1400cf;
        public static int beauty_box_cheek_v = 0x7f1400d0;
        public static int beauty_box_cheekbones = 0x7f1400d1;
        public static int beauty_box_color_level = 0x7f1400d2;
        public static int beauty_box_eye_bright = 0x7f1400d3;
        public static int beauty_box_eye_circle = 0x7f1400d4;
        public static int beauty_box_eye_enlarge = 0x7f1400d5;
        public static int beauty_box_heavy_blur_fine = 0x7f1400d6;
        public static int beauty_box_intensity_chin = 0x7f1400d7;
        public static int beauty_box_intensity_forehead = 0x7f1400d8;
        public static int beauty_box_intensity_mouth = 0x7f1400d9;
        public static int beauty_box_intensity_nose = 0x7f1400da;
        public static int beauty_box_lower_jaw = 0x7f1400db;
        public static int beauty_box_red_level = 0x7f1400dc;
        public static int beauty_box_sharpen = 0x7f1400dd;
        public static int beauty_box_tooth_whiten = 0x7f1400de;
        public static int beauty_micro_canthus = 0x7f1400df;
        public static int beauty_micro_eye_rotate = 0x7f1400e0;
        public static int beauty_micro_eye_space = 0x7f1400e1;
        public static int beauty_micro_long_nose = 0x7f1400e2;
        public static int beauty_micro_nasolabial = 0x7f1400e3;
        public static int beauty_micro_philtrum = 0x7f1400e4;
        public static int beauty_micro_pouch = 0x7f1400e5;
        public static int beauty_micro_smile = 0x7f1400e6;
        public static int dating_gift = 0x7f140243;
        public static int dialog_go_video_match = 0x7f140409;
        public static int dialog_go_voice_match = 0x7f14040a;
        public static int dialog_leve_call = 0x7f14040b;
        public static int fennen_3 = 0x7f1404bc;
        public static int gexing_1 = 0x7f140536;
        public static int lengsediao_4 = 0x7f1405ed;
        public static int makeup_combination_diadiatu = 0x7f140699;
        public static int makeup_combination_dongling = 0x7f14069a;
        public static int makeup_combination_gangfeng = 0x7f14069b;
        public static int makeup_combination_guofeng = 0x7f14069c;
        public static int makeup_combination_hunxue = 0x7f14069d;
        public static int makeup_combination_jianling = 0x7f14069e;
        public static int makeup_combination_linjia = 0x7f14069f;
        public static int makeup_combination_nuandong = 0x7f1406a0;
        public static int makeup_combination_qianzhihe = 0x7f1406a1;
        public static int makeup_combination_shaonv = 0x7f1406a2;
        public static int makeup_combination_wumei = 0x7f1406a3;
        public static int makeup_combination_zhiyun = 0x7f1406a4;
        public static int makeup_radio_remove = 0x7f1406a5;
        public static int mitao_3 = 0x7f140cda;
        public static int nuansediao_1 = 0x7f140d6d;
        public static int origin = 0x7f140d7a;
        public static int rtc_call_app_video = 0x7f140dfe;
        public static int rtc_call_app_voice = 0x7f140dff;
        public static int rtc_call_leave_and_acc = 0x7f140e00;
        public static int rtc_ui_answer = 0x7f140e01;
        public static int rtc_ui_busy_line = 0x7f140e02;
        public static int rtc_ui_busy_missed_hint = 0x7f140e03;
        public static int rtc_ui_call_canceled = 0x7f140e04;
        public static int rtc_ui_call_duration = 0x7f140e05;
        public static int rtc_ui_call_ended = 0x7f140e06;
        public static int rtc_ui_call_use_earphone_hint = 0x7f140e07;
        public static int rtc_ui_callee_has_canceled = 0x7f140e08;
        public static int rtc_ui_callee_has_muted = 0x7f140e09;
        public static int rtc_ui_callee_has_ringed = 0x7f140e0a;
        public static int rtc_ui_callee_is_busy = 0x7f140e0b;
        public static int rtc_ui_callee_is_busy_for_caller = 0x7f140e0c;
        public static int rtc_ui_callee_no_response = 0x7f140e0d;
        public static int rtc_ui_callee_not_answer = 0x7f140e0e;
        public static int rtc_ui_callee_phone_may_not_be_around = 0x7f140e0f;
        public static int rtc_ui_callee_refuse = 0x7f140e10;
        public static int rtc_ui_callee_refuse_video_call_hint = 0x7f140e11;
        public static int rtc_ui_callee_refuse_voice_call_hint = 0x7f140e12;
        public static int rtc_ui_callee_refused = 0x7f140e13;
        public static int rtc_ui_callee_rejected = 0x7f140e14;
        public static int rtc_ui_canceled = 0x7f140e15;
        public static int rtc_ui_close_camera = 0x7f140e16;
        public static int rtc_ui_connect_time_out = 0x7f140e17;
        public static int rtc_ui_connected = 0x7f140e18;
        public static int rtc_ui_connecting = 0x7f140e19;
        public static int rtc_ui_connection_quality_poor = 0x7f140e1a;
        public static int rtc_ui_dialing = 0x7f140e1b;
        public static int rtc_ui_encrypted_voice_rtc = 0x7f140e1c;
        public static int rtc_ui_go_setting = 0x7f140e1d;
        public static int rtc_ui_hand_free = 0x7f140e1e;
        public static int rtc_ui_hang_up = 0x7f140e1f;
        public static int rtc_ui_in_dialing_tip_video = 0x7f140e20;
        public static int rtc_ui_in_dialing_tip_voice = 0x7f140e21;
        public static int rtc_ui_invite_you_voice_call = 0x7f140e22;
        public static int rtc_ui_join_now = 0x7f140e23;
        public static int rtc_ui_match_background_wait = 0x7f140e24;
        public static int rtc_ui_match_look_for = 0x7f140e25;
        public static int rtc_ui_mute = 0x7f140e26;
        public static int rtc_ui_open_camera = 0x7f140e27;
        public static int rtc_ui_refuse = 0x7f140e28;
        public static int rtc_ui_rejected = 0x7f140e29;
        public static int rtc_ui_telephony_call = 0x7f140e2a;
        public static int rtc_ui_to_be_answered = 0x7f140e2b;
        public static int rtc_ui_up = 0x7f140e2c;
        public static int rtc_ui_video_call = 0x7f140e2d;
        public static int rtc_ui_video_call_camera = 0x7f140e2e;
        public static int rtc_ui_video_call_connected_hint = 0x7f140e2f;
        public static int rtc_ui_video_invite = 0x7f140e30;
        public static int rtc_ui_video_match_tips = 0x7f140e31;
        public static int rtc_ui_video_match_title = 0x7f140e32;
        public static int rtc_ui_video_net_tig = 0x7f140e33;
        public static int rtc_ui_voice_call = 0x7f140e34;
        public static int rtc_ui_voice_match_tips = 0x7f140e35;
        public static int rtc_ui_voice_match_title = 0x7f140e36;
        public static int rtc_ui_waiting_answer = 0x7f140e37;
        public static int rtc_ui_waiting_callee_answer = 0x7f140e38;
        public static int rtc_ui_waiting_callee_answer_video = 0x7f140e39;
        public static int rtc_video_dfgbsxt = 0x7f140e3a;
        public static int rtc_video_dfgbsxt2 = 0x7f140e3b;
        public static int rtc_video_wygbsxt = 0x7f140e3c;
        public static int toast_now_voice_room = 0x7f140e97;
        public static int xiaoqingxin_1 = 0x7f140ece;
        public static int zhiganhui_3 = 0x7f140ed0;
        public static int ziran_1 = 0x7f140ed1;
        public static int ziran_3 = 0x7f140ed2;
        private string() {}
    }

    public static final class style {
        public static int ThemeOverlay_PrimaryPalette_Green = 0x7f1503ca;
        public static int Widget_DiscreteIndicatorTextAppearance = 0x7f150431;
        public static int Widget_DiscreteSeekBar = 0x7f150432;
        public static int photo_more_popup_anim_style = 0x7f150569;
        public static int photo_tip_popup_anim_style = 0x7f15056a;
        private style() {}
    }

    public static final class styleable {
        public static int DiscreteSeekBar_dsb_allowTrackClickToDrag = 0;
        public static int DiscreteSeekBar_dsb_indicatorColor = 1;
        public static int DiscreteSeekBar_dsb_indicatorElevation = 2;
        public static int DiscreteSeekBar_dsb_indicatorFormatter = 3;
        public static int DiscreteSeekBar_dsb_indicatorPopupEnabled = 4;
        public static int DiscreteSeekBar_dsb_indicatorSeparation = 5;
        public static int DiscreteSeekBar_dsb_indicatorTextAppearance = 6;
        public static int DiscreteSeekBar_dsb_max = 7;
        public static int DiscreteSeekBar_dsb_min = 8;
        public static int DiscreteSeekBar_dsb_mirrorForRtl = 9;
        public static int DiscreteSeekBar_dsb_progressColor = 10;
        public static int DiscreteSeekBar_dsb_rippleColor = 11;
        public static int DiscreteSeekBar_dsb_scrubberHeight = 12;
        public static int DiscreteSeekBar_dsb_thumbSize = 13;
        public static int DiscreteSeekBar_dsb_trackBaseHeight = 14;
        public static int DiscreteSeekBar_dsb_trackColor = 15;
        public static int DiscreteSeekBar_dsb_trackHeight = 16;
        public static int DiscreteSeekBar_dsb_value = 17;
        public static int[] DiscreteSeekBar = {
            0x7f04022c, 0x7f04022d, 0x7f04022e, 0x7f04022f,
            0x7f040230, 0x7f040231, 0x7f040232, 0x7f040233,
            0x7f040234, 0x7f040235, 0x7f040236, 0x7f040237,
            0x7f040238, 0x7f040239, 0x7f04023a, 0x7f04023b,
            0x7f04023c, 0x7f04023d
        };
        public static int Theme_discreteSeekBarStyle = 0;
        public static int[] Theme = {
            0x7f040205
        };
        private styleable() {}
    }
}
