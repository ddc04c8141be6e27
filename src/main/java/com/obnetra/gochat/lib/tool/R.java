package com.obnetra.gochat.lib.tool;

public final class R {
    private R() {

    }

    public static final class anim {
        public static int a5 = 2130771968;
        public static int close_anim_down_out2 = 2130772028;
        public static int image_dialog_enter = 2130772050;
        public static int image_dialog_exit = 2130772051;
        public static int image_fade_in = 2130772052;
        public static int image_fade_out = 2130772053;
        public static int open_anim_up_in2 = 2130772075;
        public static int picture_anim_album_dismiss = 2130772082;
        public static int picture_anim_album_show = 2130772083;
        public static int picture_anim_anticipate_interpolator = 2130772084;
        public static int picture_anim_down_out = 2130772085;
        public static int picture_anim_enter = 2130772086;
        public static int picture_anim_exit = 2130772087;
        public static int picture_anim_fade_in = 2130772088;
        public static int picture_anim_fade_out = 2130772089;
        public static int picture_anim_modal_in = 2130772090;
        public static int picture_anim_modal_out = 2130772091;
        public static int picture_anim_overshoot_interpolator = 2130772092;
        public static int picture_anim_up_in = 2130772093;
        public static int picture_selected_border_show = 2130772094;
        public static int picture_send_text_large_2_small = 2130772095;
        public static int ucrop_anim_fade_in = 2130772111;
        public static int ucrop_close = 2130772112;
        public static int ucrop_item_animation_fall_down = 2130772113;
        public static int ucrop_layout_animation_fall_down = 2130772114;
        public static int ucrop_loader_circle_path = 2130772115;
        public static int ucrop_loader_circle_scale = 2130772116;

        private anim() {

        }
    }

    public static final class attr {
        public static int any_view_realtimeBlurRadius = 2130968663;
        public static int any_view_realtimeBlurRoundCornerRadius = 2130968664;
        public static int any_view_realtimeDownsampleFactor = 2130968665;
        public static int any_view_realtimeOverlayColor = 2130968666;
        public static int assetName = 2130968673;
        public static int blurRadius = 2130968773;
        public static int button_icon = 2130968816;
        public static int button_icon_height = 2130968817;
        public static int button_icon_width = 2130968818;
        public static int captureMode = 2130968819;
        public static int downsampleFactor = 2130969112;
        public static int expandable_area_color = 2130969190;
        public static int flash = 2130969231;
        public static int frameHeight = 2130969290;
        public static int handlerLeft = 2130969302;
        public static int handlerRight = 2130969303;
        public static int hide_text = 2130969324;
        public static int hide_text_color = 2130969325;
        public static int hide_text_size = 2130969326;
        public static int icon_button_color = 2130969345;
        public static int image_color = 2130969357;
        public static int image_gallery_select_shade = 2130969358;
        public static int image_gallery_span_count = 2130969359;
        public static int image_stroke_color = 2130969360;
        public static int implementationMode = 2130969361;
        public static int lensFacing = 2130969532;
        public static int limitTimeLen = 2130969537;
        public static int lineHeight = 2130969538;
        public static int magic_button_size = 2130969586;
        public static int overlayColor = 2130969787;
        public static int panEnabled = 2130969797;
        public static int picture_ac_preview_bottom_bg = 2130969813;
        public static int picture_ac_preview_complete_textColor = 2130969814;
        public static int picture_ac_preview_title_bg = 2130969815;
        public static int picture_ac_preview_title_textColor = 2130969816;
        public static int picture_arrow_down_icon = 2130969817;
        public static int picture_arrow_up_icon = 2130969818;
        public static int picture_bottom_bg = 2130969819;
        public static int picture_checked_style = 2130969820;
        public static int picture_complete_textColor = 2130969821;
        public static int picture_crop_status_color = 2130969822;
        public static int picture_crop_title_color = 2130969823;
        public static int picture_crop_toolbar_bg = 2130969824;
        public static int picture_folder_checked_dot = 2130969825;
        public static int picture_leftBack_icon = 2130969826;
        public static int picture_num_style = 2130969827;
        public static int picture_preview_leftBack_icon = 2130969828;
        public static int picture_preview_textColor = 2130969829;
        public static int picture_right_textColor = 2130969830;
        public static int picture_status_color = 2130969831;
        public static int picture_statusFontColor = 2130969832;
        public static int picture_style_checkNumMode = 2130969833;
        public static int picture_style_numComplete = 2130969834;
        public static int picture_title_textColor = 2130969835;
        public static int pinchToZoomEnabled = 2130969836;
        public static int quickScaleEnabled = 2130970138;
        public static int scaleType = 2130970186;
        public static int small_area_color = 2130970262;
        public static int src = 2130970282;
        public static int tileBackgroundColor = 2130970542;
        public static int timeFontSize = 2130970543;
        public static int ucrop_artv_ratio_title = 2130970611;
        public static int ucrop_artv_ratio_x = 2130970612;
        public static int ucrop_artv_ratio_y = 2130970613;
        public static int ucrop_aspect_ratio_x = 2130970614;
        public static int ucrop_aspect_ratio_y = 2130970615;
        public static int ucrop_circle_dimmed_layer = 2130970616;
        public static int ucrop_dimmed_color = 2130970617;
        public static int ucrop_frame_color = 2130970618;
        public static int ucrop_frame_stroke_size = 2130970619;
        public static int ucrop_grid_color = 2130970620;
        public static int ucrop_grid_column_count = 2130970621;
        public static int ucrop_grid_row_count = 2130970622;
        public static int ucrop_grid_stroke_size = 2130970623;
        public static int ucrop_show_frame = 2130970624;
        public static int ucrop_show_grid = 2130970625;
        public static int ucrop_show_oval_crop_frame = 2130970626;
        public static int zoomEnabled = 2130970674;

        private attr() {

        }
    }

    public static final class color {
        public static int bar_grey_90 = 2131099681;
        public static int black_30 = 2131099734;
        public static int color_69 = 2131099912;
        public static int color_f2 = 2131099915;
        public static int color_gray_5 = 2131099918;
        public static int color_main = 2131099919;
        public static int image_color_accent = 2131100098;
        public static int image_color_black = 2131100099;
        public static int image_color_blue = 2131100100;
        public static int image_color_cyan = 2131100101;
        public static int image_color_primary = 2131100102;
        public static int image_color_red = 2131100103;
        public static int image_color_text = 2131100104;
        public static int image_color_white = 2131100105;
        public static int image_color_yellow = 2131100106;
        public static int picture_color_00D394 = 2131100792;
        public static int picture_color_20 = 2131100793;
        public static int picture_color_20c064 = 2131100794;
        public static int picture_color_394a3e = 2131100795;
        public static int picture_color_4d = 2131100796;
        public static int picture_color_4e4d4e = 2131100797;
        public static int picture_color_53575e = 2131100798;
        public static int picture_color_70 = 2131100799;
        public static int picture_color_7049F4_10 = 2131100800;
        public static int picture_color_80 = 2131100801;
        public static int picture_color_90 = 2131100802;
        public static int picture_color_9b = 2131100803;
        public static int picture_color_a83 = 2131100804;
        public static int picture_color_aab2bd = 2131100805;
        public static int picture_color_ba3 = 2131100806;
        public static int picture_color_bfe85d = 2131100807;
        public static int picture_color_black = 2131100808;
        public static int picture_color_blue = 2131100809;
        public static int picture_color_dbdbdd = 2131100810;
        public static int picture_color_e = 2131100811;
        public static int picture_color_e0ff6100 = 2131100812;
        public static int picture_color_eb = 2131100813;
        public static int picture_color_ec = 2131100814;
        public static int picture_color_f0 = 2131100815;
        public static int picture_color_f2 = 2131100816;
        public static int picture_color_f7f7f8 = 2131100817;
        public static int picture_color_fa = 2131100818;
        public static int picture_color_fa632d = 2131100819;
        public static int picture_color_ffd042 = 2131100820;
        public static int picture_color_gif_tag = 2131100821;
        public static int picture_color_gray = 2131100822;
        public static int picture_color_grey = 2131100823;
        public static int picture_color_grey_3e = 2131100824;
        public static int picture_color_half_grey = 2131100825;
        public static int picture_color_light_grey = 2131100826;
        public static int picture_color_purple_9e6aff = 2131100827;
        public static int picture_color_transparent = 2131100828;
        public static int picture_color_transparent_e0db = 2131100829;
        public static int picture_color_transparent_green = 2131100830;
        public static int picture_color_transparent_white = 2131100831;
        public static int picture_color_white = 2131100832;
        public static int picture_list_text_color = 2131100833;
        public static int picture_preview_text_color = 2131100834;
        public static int picture_purple_9e6aff = 2131100835;
        public static int picture_purple_9e6aff_70 = 2131100836;
        public static int picture_text_color_next = 2131100837;
        public static int transparent = 2131101219;
        public static int ucrop_color_active_aspect_ratio = 2131101220;
        public static int ucrop_color_active_controls_color = 2131101221;
        public static int ucrop_color_ba3 = 2131101222;
        public static int ucrop_color_black = 2131101223;
        public static int ucrop_color_blaze_orange = 2131101224;
        public static int ucrop_color_crop_background = 2131101225;
        public static int ucrop_color_default_crop_frame = 2131101226;
        public static int ucrop_color_default_crop_grid = 2131101227;
        public static int ucrop_color_default_dimmed = 2131101228;
        public static int ucrop_color_default_logo = 2131101229;
        public static int ucrop_color_ebony_clay = 2131101230;
        public static int ucrop_color_ec = 2131101231;
        public static int ucrop_color_heather = 2131101232;
        public static int ucrop_color_inactive_aspect_ratio = 2131101233;
        public static int ucrop_color_inactive_controls_color = 2131101234;
        public static int ucrop_color_progress_wheel_line = 2131101235;
        public static int ucrop_color_statusbar = 2131101236;
        public static int ucrop_color_toolbar = 2131101237;
        public static int ucrop_color_toolbar_widget = 2131101238;
        public static int ucrop_color_white = 2131101239;
        public static int ucrop_color_widget = 2131101240;
        public static int ucrop_color_widget_active = 2131101241;
        public static int ucrop_color_widget_background = 2131101242;
        public static int ucrop_color_widget_rotate_angle = 2131101243;
        public static int ucrop_color_widget_rotate_mid_line = 2131101244;
        public static int ucrop_color_widget_text = 2131101245;
        public static int ucrop_scale_text_view_selector = 2131101246;

        private color() {

        }
    }

    public static final class dimen {
        public static int image_color = 2131165409;
        public static int image_color_margin = 2131165410;
        public static int image_mode_space = 2131165411;
        public static int ucrop_default_crop_frame_stoke_width = 2131166108;
        public static int ucrop_default_crop_grid_stoke_width = 2131166109;
        public static int ucrop_default_crop_logo_size = 2131166110;
        public static int ucrop_default_crop_rect_corner_touch_area_line_length = 2131166111;
        public static int ucrop_default_crop_rect_corner_touch_threshold = 2131166112;
        public static int ucrop_default_crop_rect_min_size = 2131166113;
        public static int ucrop_height_crop_aspect_ratio_text = 2131166114;
        public static int ucrop_height_divider_shadow = 2131166115;
        public static int ucrop_height_horizontal_wheel_progress_line = 2131166116;
        public static int ucrop_height_wrapper_controls = 2131166117;
        public static int ucrop_height_wrapper_states = 2131166118;
        public static int ucrop_margin_horizontal_wheel_progress_line = 2131166119;
        public static int ucrop_margin_top_controls_text = 2131166120;
        public static int ucrop_margin_top_widget_text = 2131166121;
        public static int ucrop_padding_crop_frame = 2131166122;
        public static int ucrop_progress_size = 2131166123;
        public static int ucrop_size_dot_scale_text_view = 2131166124;
        public static int ucrop_size_wrapper_rotate_button = 2131166125;
        public static int ucrop_text_size_controls_text = 2131166126;
        public static int ucrop_text_size_widget_text = 2131166127;
        public static int ucrop_width_horizontal_wheel_progress_line = 2131166128;
        public static int ucrop_width_middle_wheel_progress_line = 2131166129;

        private dimen() {

        }
    }

    public static final class drawable {
        public static int app_btn_bg8 = 2131230843;
        public static int back = 2131230863;
        public static int ic_album_close = 2131233247;
        public static int ic_back_arrow = 2131233249;
        public static int icon_back_white = 2131233418;
        public static int icon_close = 2131233568;
        public static int image_bg_bottom = 2131234623;
        public static int image_bg_top = 2131234624;
        public static int image_brush_mosaic = 2131234625;
        public static int image_btn_cancel = 2131234626;
        public static int image_btn_clip = 2131234627;
        public static int image_btn_doodle = 2131234628;
        public static int image_btn_mosaic = 2131234629;
        public static int image_btn_ok = 2131234630;
        public static int image_btn_rotate = 2131234631;
        public static int image_btn_text = 2131234632;
        public static int image_btn_undo = 2131234633;

        public static int image_ic_adjust = 2131234635;
        public static int image_ic_cancel = 2131234636;
        public static int image_ic_cancel_pressed = 2131234637;
        public static int image_ic_clip = 2131234638;
        public static int image_ic_clip_checked = 2131234639;
        public static int image_ic_delete = 2131234640;
        public static int image_ic_doodle = 2131234641;
        public static int image_ic_doodle_checked = 2131234642;
        public static int image_ic_mosaic = 2131234643;
        public static int image_ic_mosaic_checked = 2131234644;
        public static int image_ic_ok = 2131234645;
        public static int image_ic_ok_pressed = 2131234646;
        public static int image_ic_rotate = 2131234647;
        public static int image_ic_rotate_pressed = 2131234648;
        public static int image_ic_text = 2131234649;
        public static int image_ic_text_checked = 2131234650;
        public static int image_ic_undo = 2131234651;
        public static int image_ic_undo_disable = 2131234652;
        public static int image_traditional_mosaic = 2131234653;
        public static int phoenix_edit_brush_mosaic_btn = 2131234894;
        public static int phoenix_edit_brush_mosaic_btn_select = 2131234895;
        public static int phoenix_edit_traditional_mosaic_btn = 2131234896;
        public static int phoenix_edit_traditional_mosaic_btn_select = 2131234897;
        public static int picture_album_bg = 2131234899;
        public static int picture_anim_progress = 2131234900;
        public static int picture_arrow_right = 2131234901;
        public static int picture_audio_placeholder = 2131234902;
        public static int picture_btn_left_bottom_selector = 2131234903;
        public static int picture_btn_left_false = 2131234904;
        public static int picture_btn_left_true = 2131234905;
        public static int picture_btn_music_shape = 2131234906;
        public static int picture_btn_right_bottom_selector = 2131234907;
        public static int picture_btn_right_false = 2131234908;
        public static int picture_btn_right_true = 2131234909;
        public static int picture_check_green = 2131234910;
        public static int picture_checkbox_selector = 2131234911;
        public static int picture_dialog_custom_bg = 2131234912;
        public static int picture_dialog_shadow = 2131234913;
        public static int picture_edit = 2131234914;
        public static int picture_gif_tag = 2131234915;
        public static int picture_ic_camera = 2131234916;
        public static int picture_ic_flash_auto = 2131234917;
        public static int picture_ic_flash_off = 2131234918;
        public static int picture_ic_flash_on = 2131234919;
        public static int picture_icon_arrow_down = 2131234920;
        public static int picture_icon_arrow_up = 2131234921;
        public static int picture_icon_audio = 2131234922;
        public static int picture_icon_audio_bg = 2131234923;
        public static int picture_icon_back = 2131234924;
        public static int picture_icon_black_delete = 2131234925;
        public static int picture_icon_blue_org_normal = 2131234926;
        public static int picture_icon_camera = 2131234927;
        public static int picture_icon_check = 2131234928;
        public static int picture_icon_checked = 2131234929;
        public static int picture_icon_close = 2131234930;
        public static int picture_icon_data_error = 2131234931;
        public static int picture_icon_def = 2131234932;
        public static int picture_icon_def_qq = 2131234933;
        public static int picture_icon_delete = 2131234934;
        public static int picture_icon_delete_photo = 2131234935;
        public static int picture_icon_grey_org_normal = 2131234936;
        public static int picture_icon_more = 2131234937;
        public static int picture_icon_no_data = 2131234938;
        public static int picture_icon_org_normal = 2131234939;
        public static int picture_icon_org_selected = 2131234940;
        public static int picture_icon_original_checked = 2131234941;
        public static int picture_icon_placeholder = 2131234942;
        public static int picture_icon_progress = 2131234943;
        public static int picture_icon_sel = 2131234944;
        public static int picture_icon_sel_qq = 2131234945;
        public static int picture_icon_shadow_bg = 2131234946;
        public static int picture_icon_video = 2131234947;
        public static int picture_icon_video_play = 2131234948;
        public static int picture_icon_warning = 2131234949;
        public static int picture_icon_wechat_check = 2131234950;
        public static int picture_icon_wechat_down = 2131234951;
        public static int picture_icon_wechat_up = 2131234952;
        public static int picture_image_placeholder = 2131234953;
        public static int picture_item_select_bg = 2131234954;
        public static int picture_layer_progress = 2131234955;
        public static int picture_nav_right = 2131234956;
        public static int picture_num_oval = 2131234957;
        public static int picture_orange_oval = 2131234958;
        public static int picture_original_blue_checkbox = 2131234959;
        public static int picture_original_button_bg = 2131234960;
        public static int picture_original_checkbox = 2131234961;
        public static int picture_original_wechat_checkbox = 2131234962;
        public static int picture_original_wechat_normal = 2131234963;
        public static int picture_original_wechat_selected = 2131234964;
        public static int picture_preview_gallery_border_bg = 2131234965;
        public static int picture_sb_thumb = 2131234966;
        public static int picture_seek_bar_thumb_normal = 2131234967;
        public static int picture_seek_bar_thumb_pressed = 2131234968;
        public static int picture_selected_bg = 2131234969;
        public static int picture_send_button_bg = 2131234970;
        public static int picture_send_button_default_bg = 2131234971;
        public static int picture_tool_bg = 2131234972;
        public static int picture_wechat_num_oval_normal = 2131234973;
        public static int picture_wechat_num_oval_selected = 2131234974;
        public static int picture_wechat_num_selector = 2131234975;
        public static int picture_wechat_select_cb = 2131234976;


        public static int popwindow_recycleview_checked = 2131234978;
        public static int popwindow_recycleview_item_bg = 2131234979;


        public static int rect_green_50 = 2131235180;


        public static int rect_theme_black_30_round100 = 2131235354;


        public static int rect_theme_blue3b46f6_70_round100 = 2131235356;
        public static int rect_theme_blue3b46f6_round100 = 2131235357;


        public static int rect_theme_gray_round100 = 2131235384;


        public static int selector_crop_left_handler2_videotool = 2131235568;
        public static int selector_crop_right_handler2_videotool = 2131235569;


        public static int ucrop_crop = 2131235608;
        public static int ucrop_gif_bg = 2131235609;
        public static int ucrop_ic_angle = 2131235610;
        public static int ucrop_ic_crop = 2131235611;
        public static int ucrop_ic_crop_unselected = 2131235612;
        public static int ucrop_ic_cross = 2131235613;
        public static int ucrop_ic_default_video = 2131235614;
        public static int ucrop_ic_done = 2131235615;
        public static int ucrop_ic_next = 2131235616;
        public static int ucrop_ic_reset = 2131235617;
        public static int ucrop_ic_rotate = 2131235618;
        public static int ucrop_ic_rotate_unselected = 2131235619;
        public static int ucrop_ic_scale = 2131235620;
        public static int ucrop_ic_scale_unselected = 2131235621;
        public static int ucrop_oval_ok = 2131235622;
        public static int ucrop_oval_true = 2131235623;
        public static int ucrop_rotate = 2131235624;
        public static int ucrop_scale = 2131235625;
        public static int ucrop_shadow_upside = 2131235626;
        public static int ucrop_vector_ic_crop = 2131235627;
        public static int ucrop_vector_loader = 2131235628;
        public static int ucrop_vector_loader_animated = 2131235629;
        public static int ucrop_wrapper_controls_shape = 2131235630;

        private drawable() {

        }
    }

    public static final class id {
        public static int allViewBg = 2131361949;
        public static int auto = 2131361971;

        public static int back = 2131361983;

        public static int blurring_view = 2131362006;
        public static int bottomLine = 2131362009;

        public static int bottom_line = 2131362015;

        public static int btnCheck = 2131362038;
        public static int btn_cancel = 2131362039;
        public static int btn_clip = 2131362040;
        public static int btn_commit = 2131362042;
        public static int btn_crop_complete = 2131362044;
        public static int btn_crop_finish = 2131362045;
        public static int btn_icon = 2131362050;

        public static int btn_text = 2131362054;
        public static int btn_undo = 2131362055;

        public static int cameraView = 2131362063;
        public static int camera_view = 2131362064;
        public static int capture_layout = 2131362067;

        public static int cb_original = 2131362095;

        public static int centerCrop = 2131362098;
        public static int centerInside = 2131362099;

        public static int cg_colors = 2131362103;

        public static int check = 2131362112;


        public static int cl_picture = 2131362206;


        public static int container = 2131362279;
        public static int controls_shadow = 2131362286;
        public static int controls_wrapper = 2131362287;

        public static int cr_red = 2131362302;
        public static int cr_white = 2131362303;





        public static int et_text = 2131362485;


        public static int expandable_button = 2131362541;

        public static int first_image = 2131362556;


        public static int folder_list = 2131362721;
        public static int front = 2131362727;

        public static int ib_clip_cancel = 2131362884;
        public static int ib_clip_done = 2131362885;
        public static int ib_clip_rotate = 2131362886;
        public static int ib_delete = 2131362887;
        public static int icon_button = 2131362891;
        public static int id_recycler = 2131362895;

        public static int image = 2131362901;
        public static int image_canvas = 2131362903;
        public static int image_flash = 2131362904;
        public static int image_menu_done = 2131362905;

        public static int image_preview = 2131362906;
        public static int image_rv_menu = 2131362907;
        public static int image_switch = 2131362908;
        public static int image_view_crop = 2131362909;
        public static int image_view_logo = 2131362910;
        public static int image_view_state_aspect_ratio = 2131362911;
        public static int image_view_state_rotate = 2131362912;
        public static int image_view_state_scale = 2131362913;



        public static int ivArrow = 2131362963;


        public static int ivImage = 2131362978;


        public static int ivPicture = 2131362982;
        public static int ivPictureBorder = 2131362983;


        public static int iv_checked = 2131363055;

        public static int iv_dot = 2131363094;
        public static int iv_edit = 2131363096;
        public static int iv_photo = 2131363203;

        public static int iv_play = 2131363213;


        public static int iv_video = 2131363336;
        public static int layoutContent = 2131363384;
        public static int layout_aspect_ratio = 2131363385;
        public static int layout_op_sub = 2131363388;

        public static int layout_rotate_wheel = 2131363390;
        public static int layout_scale_wheel = 2131363391;
        public static int left_back = 2131363397;
        public static int ll_bottom_control = 2131363434;
        public static int loading = 2131363641;
        public static int longImg = 2131363647;
        public static int menu_crop = 2131363722;
        public static int menu_loader = 2131363723;
        public static int mi_album_tab = 2131363728;
        public static int mixed = 2131363922;
        public static int mnGestureView = 2131363923;
        public static int musicSeekBar = 2131363977;
        public static int none = 2131364005;
        public static int off = 2131364017;
        public static int on = 2131364018;

        public static int pic_long_img = 2131364072;

        public static int pic_photoview = 2131364073;
        public static int picture_id_preview = 2131364075;
        public static int picture_left_back = 2131364076;
        public static int picture_recycler = 2131364077;
        public static int picture_right = 2131364078;
        public static int picture_send = 2131364079;
        public static int picture_title = 2131364080;
        public static int picture_tv_cancel = 2131364081;
        public static int picture_tv_img_num = 2131364082;
        public static int picture_tv_ok = 2131364083;
        public static int picture_tv_photo = 2131364084;
        public static int picture_tv_video = 2131364085;
        public static int preview_image = 2131364098;
        public static int preview_pager = 2131364100;
        public static int progressBar = 2131364103;


        public static int rb_doodle = 2131364267;
        public static int rb_mosaic = 2131364269;
        public static int rg_modes = 2131364291;
        public static int rg_mosaic_blur = 2131364292;
        public static int rg_mosaic_grid = 2131364293;
        public static int rg_mosaic_modes = 2131364294;

        public static int rlAlbum = 2131364301;
        public static int rlSeekBar = 2131364302;
        public static int rl_back = 2131364312;

        public static int rl_black_bg = 2131364316;
        public static int rl_bottom = 2131364317;
        public static int rootView = 2131364407;
        public static int rootViewBg = 2131364408;
        public static int rotate_scroll_wheel = 2131364409;
        public static int rv_gallery = 2131364455;
        public static int rv_picture_list = 2131364495;
        public static int scale_scroll_wheel = 2131364547;
        public static int select_bar_layout = 2131364574;
        public static int state_aspect_ratio = 2131364653;
        public static int state_rotate = 2131364654;
        public static int state_scale = 2131364655;
        public static int surfaceView = 2131364667;
        public static int surface_container = 2131364668;

        public static int text_view_crop = 2131364717;
        public static int text_view_rotate = 2131364718;
        public static int text_view_scale = 2131364719;
        public static int textureView = 2131364726;
        public static int titleViewBg = 2131364732;
        public static int toolbar = 2131364767;
        public static int toolbar_title = 2131364768;
        public static int top_line = 2131364771;

        public static int tvCheck = 2131364800;


        public static int tv_PlayPause = 2131364886;
        public static int tv_Quit = 2131364887;
        public static int tv_Stop = 2131364888;

        public static int tv_album_next = 2131364900;

        public static int tv_cancel = 2131364968;
        public static int tv_clip_reset = 2131364987;
        public static int tv_confirm = 2131365011;
        public static int tv_content = 2131365015;
        public static int tv_crop_cancel = 2131365033;


        public static int tv_done = 2131365053;
        public static int tv_duration = 2131365057;
        public static int tv_edit = 2131365058;
        public static int tv_empty = 2131365063;

        public static int tv_folder_name = 2131365095;
        public static int tv_folder_num = 2131365096;
        public static int tv_gif = 2131365107;
        public static int tv_img_num = 2131365148;
        public static int tv_isGif = 2131365170;
        public static int tv_long_chart = 2131365207;

        public static int tv_musicStatus = 2131365235;
        public static int tv_musicTime = 2131365236;
        public static int tv_musicTotal = 2131365237;
        public static int tv_next = 2131365254;

        public static int tv_ok = 2131365306;
        public static int tv_preview_title = 2131365337;
        public static int tv_selected = 2131365429;

        public static int tv_sign = 2131365457;


        public static int tv_title = 2131365487;

        public static int ucrop = 2131365599;
        public static int ucrop_frame = 2131365600;
        public static int ucrop_photobox = 2131365601;

        public static int v_title_bar_bg = 2131365675;
        public static int video = 2131365684;
        public static int video_line = 2131365686;
        public static int video_play_preview = 2131365687;
        public static int video_player_crop = 2131365688;

        public static int video_view = 2131365689;
        public static int videotool_video_crop_cropbar = 2131365690;
        public static int videotool_video_crop_section_iv = 2131365691;
        public static int viewBorder = 2131365697;
        public static int view_overlay = 2131365730;

        public static int viewpage = 2131365744;

        public static int vp_album_tab = 2131365751;
        public static int vs_op = 2131365757;
        public static int vs_op_sub = 2131365758;
        public static int wrapper_controls = 2131365780;
        public static int wrapper_reset_rotate = 2131365781;
        public static int wrapper_rotate_by_angle = 2131365782;
        public static int wrapper_states = 2131365783;


        private id() {

        }
    }

    public static final class integer {
        public static int ucrop_progress_loading_anim_time = 2131427403;

        private integer() {

        }
    }

    public static final class layout {
        public static int activity_chat_image_and_video = 2131558437;

        public static int activity_picture_selector_tab = 2131558480;

        public static int activity_video_crop = 2131558501;
        public static int empty_control_video = 2131558667;

        public static int fragment_picture_selector = 2131558793;
        public static int image_color_layout = 2131558850;
        public static int image_edit_activity = 2131558851;
        public static int image_edit_clip_layout = 2131558852;
        public static int image_edit_opt_layout = 2131558853;
        public static int image_layout_gallery_pop = 2131558854;
        public static int image_text_dialog = 2131558855;
        public static int item_big_picture_show = 2131558870;

        public static int item_video_crop_section_videotool = 2131559087;


        public static int picture_activity_external_preview = 2131559219;
        public static int picture_activity_video_play = 2131559220;
        public static int picture_album_folder_item = 2131559221;
        public static int picture_alert_dialog = 2131559222;
        public static int picture_audio_dialog = 2131559223;
        public static int picture_camera_view = 2131559224;
        public static int picture_custom_camera = 2131559225;
        public static int picture_dialog_camera_selected = 2131559226;
        public static int picture_empty = 2131559227;
        public static int picture_image_grid_item = 2131559228;
        public static int picture_image_preview = 2131559229;
        public static int picture_item_camera = 2131559230;
        public static int picture_item_empty_foot = 2131559231;
        public static int picture_item_empty_header = 2131559232;
        public static int picture_original_button = 2131559233;
        public static int picture_play_audio = 2131559234;
        public static int picture_preview = 2131559235;
        public static int picture_preview_send_button = 2131559236;
        public static int picture_preview_title_bar = 2131559237;
        public static int picture_selector = 2131559238;
        public static int picture_send_button = 2131559239;
        public static int picture_tab_style_title_bar = 2131559240;
        public static int picture_title_bar = 2131559241;
        public static int picture_wechat_preview_gallery = 2131559242;
        public static int picture_wechat_style_preview = 2131559243;
        public static int picture_wechat_style_preview_title_bar = 2131559244;
        public static int picture_wechat_style_selector = 2131559245;
        public static int picture_wechat_style_title_bar = 2131559246;
        public static int picture_wind_base_dialog = 2131559247;
        public static int picture_window_folder = 2131559248;
        public static int ucrop_activity_photobox = 2131559277;
        public static int ucrop_aspect_ratio = 2131559278;
        public static int ucrop_controls = 2131559279;
        public static int ucrop_layout_rotate_wheel = 2131559280;
        public static int ucrop_layout_scale_wheel = 2131559281;
        public static int ucrop_picture_gf_adapter_edit_list = 2131559282;
        public static int ucrop_view = 2131559283;

        private layout() {

        }
    }

    public static final class menu {
        public static int image_menu_gallery = 2131689472;
        public static int ucrop_menu_activity = 2131689473;

        private menu() {

        }
    }

    public static final class raw {
        public static int picture_music = 2131951669;

        private raw() {

        }
    }

    public static final class string {
        public static int album_single_video_or_mutil_image = 2132017292;
        public static int image_all_photo = 2132018644;
        public static int image_cancel = 2132018645;
        public static int image_clip = 2132018646;
        public static int image_done = 2132018647;
        public static int image_doodle = 2132018648;
        public static int image_gif_limit_1m = 2132018649;
        public static int image_image_limit_15m = 2132018650;
        public static int image_image_limit_original = 2132018651;
        public static int image_mosaic = 2132018652;
        public static int image_mosaic_tip = 2132018653;
        public static int image_original = 2132018654;
        public static int image_preview = 2132018655;
        public static int image_reset = 2132018656;
        public static int image_rotate = 2132018657;
        public static int image_text = 2132018658;
        public static int image_undo = 2132018659;
        public static int image_video_limit_50m = 2132018660;
        public static int milliscond = 2132019513;
        public static int original_img = 2132020603;
        public static int pai_next = 2132020611;
        public static int picture_all_audio = 2132020621;
        public static int picture_audio = 2132020622;
        public static int picture_audio_empty = 2132020623;
        public static int picture_audio_error = 2132020624;
        public static int picture_camera = 2132020625;
        public static int picture_camera_roll = 2132020626;
        public static int picture_camera_roll_name = 2132020627;
        public static int picture_camera_roll_num = 2132020628;
        public static int picture_cancel = 2132020629;
        public static int picture_choose_limit_seconds = 2132020630;
        public static int picture_choose_max_seconds = 2132020631;
        public static int picture_choose_min_seconds = 2132020632;
        public static int picture_completed = 2132020633;
        public static int picture_confirm = 2132020634;
        public static int picture_data_exception = 2132020635;
        public static int picture_done = 2132020636;
        public static int picture_done_front_num = 2132020637;
        public static int picture_empty = 2132020638;
        public static int picture_empty_audio_title = 2132020639;
        public static int picture_empty_title = 2132020640;
        public static int picture_error = 2132020641;
        public static int picture_gif_tag = 2132020642;
        public static int picture_jurisdiction = 2132020643;
        public static int picture_long_chart = 2132020644;
        public static int picture_message_audio_max_num = 2132020645;
        public static int picture_message_max_num = 2132020646;
        public static int picture_message_video_max_num = 2132020647;
        public static int picture_min_img_num = 2132020648;
        public static int picture_min_video_num = 2132020649;
        public static int picture_not_crop_data = 2132020650;
        public static int picture_original_image = 2132020651;
        public static int picture_original_image_size = 2132020652;
        public static int picture_pause_audio = 2132020653;
        public static int picture_photo_camera = 2132020654;
        public static int picture_photo_pictures = 2132020655;
        public static int picture_photo_recording = 2132020656;
        public static int picture_photograph = 2132020657;
        public static int picture_play_audio = 2132020658;
        public static int picture_please = 2132020659;
        public static int picture_please_select = 2132020660;
        public static int picture_preview = 2132020661;
        public static int picture_preview_edit = 2132020662;
        public static int picture_preview_image_num = 2132020663;
        public static int picture_preview_num = 2132020664;
        public static int picture_prompt = 2132020665;
        public static int picture_prompt_content = 2132020666;
        public static int picture_quit_audio = 2132020667;
        public static int picture_record_video = 2132020668;
        public static int picture_recording_time_is_short = 2132020669;
        public static int picture_rule = 2132020670;
        public static int picture_save_error = 2132020671;
        public static int picture_save_success = 2132020672;
        public static int picture_select = 2132020673;
        public static int picture_send = 2132020674;
        public static int picture_send_num = 2132020675;
        public static int picture_send_num_max = 2132020676;
        public static int picture_stop_audio = 2132020677;
        public static int picture_take_picture = 2132020678;
        public static int picture_tape = 2132020679;
        public static int picture_video_empty = 2132020680;
        public static int picture_video_error = 2132020681;
        public static int picture_video_limit_tips = 2132020682;
        public static int picture_video_title = 2132020683;
        public static int picture_video_toast = 2132020684;
        public static int picture_warning = 2132020685;
        public static int progressing_loading = 2132020696;
        public static int second = 2132020804;
        public static int tips = 2132020883;
        public static int ucrop_crop = 2132020903;
        public static int ucrop_error_input_data_is_absent = 2132020904;
        public static int ucrop_gif_tag = 2132020905;
        public static int ucrop_label_edit_photo = 2132020906;
        public static int ucrop_label_original = 2132020907;
        public static int ucrop_menu_crop = 2132020908;
        public static int ucrop_mutate_exception_hint = 2132020909;
        public static int ucrop_rotate = 2132020910;
        public static int ucrop_scale = 2132020911;
        public static int video_crop_failed = 2132020923;
        public static int widget_go_open = 2132020938;
        public static int widget_go_set_camera = 2132020939;

        private string() {

        }
    }

    public static final class style {
        public static int AlbumNextBtnStyle = 2132082691;
        public static int Base_Theme_NoActionBar = 2132082836;


        public static int ImageDialogAnimation = 2132083088;
        public static int ImageEditTheme = 2132083089;
        public static int ImageGalleryTheme = 2132083090;
        public static int ImageTextDialog = 2132083091;
        public static int PictureThemeDialogFragmentAnim = 2132083148;
        public static int PictureThemeDialogWindowStyle = 2132083149;
        public static int PictureThemeWindowStyle = 2132083150;
        public static int Picture_Theme_AlertDialog = 2132083144;
        public static int Picture_Theme_Dialog = 2132083145;
        public static int Picture_Theme_Dialog_AudioStyle = 2132083146;
        public static int Picture_Theme_Translucent = 2132083147;
        public static int picture_default_style = 2132084075;


        public static int ucrop_ImageViewWidgetIcon = 2132084080;
        public static int ucrop_TextViewCropAspectRatio = 2132084081;
        public static int ucrop_TextViewWidget = 2132084082;
        public static int ucrop_TextViewWidgetText = 2132084083;
        public static int ucrop_WrapperIconState = 2132084084;
        public static int ucrop_WrapperRotateButton = 2132084085;

        private style() {

        }
    }

    public static final class styleable {
        public static int AnyViewRealtimeBlurView_any_view_realtimeBlurRadius = 0;
        public static int AnyViewRealtimeBlurView_any_view_realtimeBlurRoundCornerRadius = 1;
        public static int AnyViewRealtimeBlurView_any_view_realtimeDownsampleFactor = 2;
        public static int AnyViewRealtimeBlurView_any_view_realtimeOverlayColor = 3;
        public static int[] AnyViewRealtimeBlurView = new int[]{2130968663, 2130968664, 2130968665, 2130968666};
        public static int CameraView_captureMode = 0;
        public static int CameraView_flash = 1;
        public static int CameraView_lensFacing = 2;
        public static int CameraView_pinchToZoomEnabled = 3;
        public static int CameraView_scaleType = 4;
        public static int[] CameraView = new int[]{2130968819, 2130969231, 2130969532, 2130969836, 2130970186};
        public static int ChooseVideoSectionBar_frameHeight = 0;
        public static int ChooseVideoSectionBar_handlerLeft = 1;
        public static int ChooseVideoSectionBar_handlerRight = 2;
        public static int ChooseVideoSectionBar_limitTimeLen = 3;
        public static int ChooseVideoSectionBar_lineHeight = 4;
        public static int ChooseVideoSectionBar_timeFontSize = 5;
        public static int[] ChooseVideoSectionBar = new int[]{2130969290, 2130969302, 2130969303, 2130969537, 2130969538, 2130970543};
        public static int IMGColorRadio_image_color = 0;
        public static int IMGColorRadio_image_stroke_color = 1;
        public static int[] IMGColorRadio = new int[]{2130969357, 2130969360};
        public static int MagicButton_button_icon = 0;
        public static int MagicButton_button_icon_height = 1;
        public static int MagicButton_button_icon_width = 2;
        public static int MagicButton_expandable_area_color = 3;
        public static int MagicButton_hide_text = 4;
        public static int MagicButton_hide_text_color = 5;
        public static int MagicButton_hide_text_size = 6;
        public static int MagicButton_icon_button_color = 7;
        public static int MagicButton_magic_button_size = 8;
        public static int MagicButton_small_area_color = 9;
        public static int[] MagicButton = new int[]{2130968816, 2130968817, 2130968818, 2130969190, 2130969324, 2130969325, 2130969326, 2130969345, 2130969586, 2130970262};
        public static int PreviewView_implementationMode = 0;
        public static int[] PreviewView = new int[]{2130969361};
        public static int PxBlurringView_blurRadius = 0;
        public static int PxBlurringView_downsampleFactor = 1;
        public static int PxBlurringView_overlayColor = 2;
        public static int[] PxBlurringView = new int[]{2130968773, 2130969112, 2130969787};
        public static int SubsamplingScaleImageView_assetName = 0;
        public static int SubsamplingScaleImageView_panEnabled = 1;
        public static int SubsamplingScaleImageView_quickScaleEnabled = 2;
        public static int SubsamplingScaleImageView_src = 3;
        public static int SubsamplingScaleImageView_tileBackgroundColor = 4;
        public static int SubsamplingScaleImageView_zoomEnabled = 5;
        public static int[] SubsamplingScaleImageView = new int[]{2130968673, 2130969797, 2130970138, 2130970282, 2130970542, 2130970674};
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0;
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 1;
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 2;
        public static int[] ucrop_AspectRatioTextView = new int[]{2130970611, 2130970612, 2130970613};
        public static int ucrop_UCropView_ucrop_aspect_ratio_x = 0;
        public static int ucrop_UCropView_ucrop_aspect_ratio_y = 1;
        public static int ucrop_UCropView_ucrop_circle_dimmed_layer = 2;
        public static int ucrop_UCropView_ucrop_dimmed_color = 3;
        public static int ucrop_UCropView_ucrop_frame_color = 4;
        public static int ucrop_UCropView_ucrop_frame_stroke_size = 5;
        public static int ucrop_UCropView_ucrop_grid_color = 6;
        public static int ucrop_UCropView_ucrop_grid_column_count = 7;
        public static int ucrop_UCropView_ucrop_grid_row_count = 8;
        public static int ucrop_UCropView_ucrop_grid_stroke_size = 9;
        public static int ucrop_UCropView_ucrop_show_frame = 10;
        public static int ucrop_UCropView_ucrop_show_grid = 11;
        public static int ucrop_UCropView_ucrop_show_oval_crop_frame = 12;
        public static int[] ucrop_UCropView = new int[]{2130970614, 2130970615, 2130970616, 2130970617, 2130970618, 2130970619, 2130970620, 2130970621, 2130970622, 2130970623, 2130970624, 2130970625, 2130970626};

        private styleable() {

        }
    }

    public static final class xml {
        public static int file_paths = 2132213762;

        private xml() {

        }
    }
}
