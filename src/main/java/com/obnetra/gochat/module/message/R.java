package com.obnetra.gochat.module.message;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int anim_active_horn_in=0x7f01000d;

    public static int anim_active_horn_out=0x7f01000e;

    public static int anim_energy_pop_in=0x7f010013;

    public static int close_bottom_left=0x7f01003d;

    public static int close_bottom_right=0x7f01003e;

    public static int close_top_left=0x7f01003f;

    public static int close_top_right=0x7f010040;

    public static int open_bottom_left=0x7f01006c;

    public static int open_bottom_right=0x7f01006d;

    public static int open_top_left=0x7f01006e;

    public static int open_top_right=0x7f01006f;

    private anim() {
    }
  }

  public static final class array {
    public static int message_group_chat_rank_title=0x7f030008;

    public static int message_phrase_man=0x7f030009;

    public static int message_phrase_woman=0x7f03000a;

    public static int message_voice_room_welcome=0x7f03000b;

    private array() {
    }
  }

  public static final class attr {
    public static int audio_from=0x7f040063;

    public static int border_color=0x7f0400c9;

    public static int border_width=0x7f0400ca;

    public static int corner_bottom_left_radius=0x7f0401cf;

    public static int corner_bottom_right_radius=0x7f0401d0;

    public static int corner_radius=0x7f0401d1;

    public static int corner_top_left_radius=0x7f0401d2;

    public static int corner_top_right_radius=0x7f0401d3;

    public static int gradient=0x7f0402cf;

    public static int gradient_visibility=0x7f0402d0;

    public static int icon=0x7f0402f9;

    public static int inner_border_color=0x7f04031f;

    public static int inner_border_width=0x7f040320;

    public static int is_circle=0x7f040328;

    public static int is_cover_src=0x7f040329;

    public static int is_self=0x7f04032d;

    public static int mask_color=0x7f0403ff;

    public static int menu_title=0x7f04043e;

    public static int progress_color=0x7f04050e;

    public static int show_text=0x7f040686;

    public static int text_content=0x7f04078d;

    private attr() {
    }
  }

  public static final class color {
    public static int blue_8297b7=0x7f06009a;

    public static int message_textcolor_summon_tab=0x7f060423;

    public static int orange_8a6a57=0x7f06045f;

    public static int text_call_record_state=0x7f0605df;

    public static int text_gender_label=0x7f0605e4;

    public static int text_message_gift_rollback=0x7f0605e5;

    private color() {
    }
  }

  public static final class drawable {
    public static int bg_active_horn=0x7f080090;

    public static int common_moment_emoji_icon=0x7f0800e5;

    public static int common_moment_keyboard_icon=0x7f0800e6;

    public static int ic_chat_cp_invite=0x7f0809eb;

    public static int ic_chat_message_voice_error=0x7f0809ec;

    public static int ic_chat_message_voice_error_from=0x7f0809ed;

    public static int ic_message_black_dot_more=0x7f080a05;

    public static int ic_message_black_down_arrow=0x7f080a06;

    public static int ic_message_black_up_arrow=0x7f080a07;

    public static int ic_message_chat_bubble_coin=0x7f080a08;

    public static int ic_message_chat_moment=0x7f080a0b;

    public static int ic_message_chat_notification_switch=0x7f080a0c;

    public static int ic_message_chat_top_intimacy=0x7f080a0d;

    public static int ic_message_conversation_mute=0x7f080a0e;

    public static int ic_message_conversation_notification_switch=0x7f080a0f;

    public static int ic_message_emoji_chat_input_menu_item=0x7f080a10;

    public static int ic_message_empty_contact=0x7f080a11;

    public static int ic_message_forward_video=0x7f080a12;

    public static int ic_message_gift_chat_input_menu_item=0x7f080a13;

    public static int ic_message_gift_coin_dark_gray=0x7f080a14;

    public static int ic_message_gift_item_detail_close=0x7f080a15;

    public static int ic_message_gift_item_detail_coin=0x7f080a16;

    public static int ic_message_group_top_1=0x7f080a17;

    public static int ic_message_img_chat_input_menu_item=0x7f080a18;

    public static int ic_message_keyboard_chat_input_menu_item=0x7f080a19;

    public static int ic_message_media_detail_close=0x7f080a1a;

    public static int ic_message_more_chat_input_menu_item=0x7f080a1b;

    public static int ic_message_more_chat_sh=0x7f080a1c;

    public static int ic_message_more_chat_zs=0x7f080a1d;

    public static int ic_message_more_close_chat_input_menu_item=0x7f080a1e;

    public static int ic_message_multi_checked=0x7f080a1f;

    public static int ic_message_multi_unchecked=0x7f080a20;

    public static int ic_message_phrase_chat_input_menu_item=0x7f080a22;

    public static int ic_message_qa_chat_input_menu_item=0x7f080a23;

    public static int ic_message_reply_input_close=0x7f080a24;

    public static int ic_message_rtc_chat_input_menu_item=0x7f080a25;

    public static int ic_message_search_arrow=0x7f080a27;

    public static int ic_message_user_item_female=0x7f080a29;

    public static int ic_message_user_item_follow_plus=0x7f080a2a;

    public static int ic_message_user_item_intimacy=0x7f080a2b;

    public static int ic_message_user_item_male=0x7f080a2c;

    public static int ic_message_user_item_voice_play=0x7f080a2d;

    public static int ic_message_video_item_play=0x7f080a2e;

    public static int ic_message_voice_chat_input_menu_item=0x7f080a2f;

    public static int ic_message_white_dot_more=0x7f080a30;

    public static int ic_msg_item_qa_love=0x7f080a4a;

    public static int ic_msg_item_qa_love_from=0x7f080a4b;

    public static int ic_notifycation_hand_right=0x7f080a52;

    public static int icon_arr_right_grey=0x7f080a7e;

    public static int icon_baloot_lock_gray=0x7f080a8b;

    public static int icon_chat_intimacy_dialog_top_heart=0x7f080b0d;

    public static int icon_chat_top_user_info_auth=0x7f080b0e;

    public static int icon_chat_top_user_info_base_data=0x7f080b0f;

    public static int icon_chat_top_user_info_location=0x7f080b10;

    public static int icon_chat_top_user_info_photo=0x7f080b11;

    public static int icon_coin=0x7f080b26;

    public static int icon_create_voice_room=0x7f080b6a;

    public static int icon_energy_empty=0x7f080b88;

    public static int icon_game_caiquan_bu=0x7f080bfb;

    public static int icon_game_caiquan_jiandao=0x7f080bfc;

    public static int icon_game_caiquan_shitou=0x7f080bfd;

    public static int icon_game_float_window_close=0x7f080c00;

    public static int icon_game_ticket=0x7f080c14;

    public static int icon_game_touzi_1=0x7f080c15;

    public static int icon_game_touzi_2=0x7f080c16;

    public static int icon_game_touzi_3=0x7f080c17;

    public static int icon_game_touzi_4=0x7f080c18;

    public static int icon_game_touzi_5=0x7f080c19;

    public static int icon_game_touzi_6=0x7f080c1a;

    public static int icon_game_winner=0x7f080c1d;

    public static int icon_group_chat_avatar_bg=0x7f080c47;

    public static int icon_group_chat_rank_empty=0x7f080c48;

    public static int icon_group_chat_rank_number_one=0x7f080c49;

    public static int icon_group_chat_rank_top_bg=0x7f080c4a;

    public static int icon_hot_pink=0x7f080c72;

    public static int icon_ice_break=0x7f080c73;

    public static int icon_message_arrow_right_grey=0x7f080cc2;

    public static int icon_message_call_state_in=0x7f080cc8;

    public static int icon_message_call_state_in_err=0x7f080cc9;

    public static int icon_message_call_state_out=0x7f080cca;

    public static int icon_message_conversation_message_read=0x7f080ccb;

    public static int icon_message_conversation_message_read_2=0x7f080ccc;

    public static int icon_message_input_send_1=0x7f080cce;

    public static int icon_message_input_send_2=0x7f080ccf;

    public static int icon_msg_dating_auction=0x7f080d1b;

    public static int icon_msg_dating_blind_date=0x7f080d1c;

    public static int icon_online_member_arrow_vip=0x7f080d44;

    public static int icon_pk2_process_bar_bg=0x7f080d74;

    public static int icon_pk2_room_pk_mic_bg=0x7f080d7d;

    public static int icon_room_hot_grey=0x7f080e36;

    public static int icon_rtc_invite_call=0x7f080e6b;

    public static int icon_rtc_invite_heart=0x7f080e6c;

    public static int icon_search_grey=0x7f080e74;

    public static int icon_share_message_baloot_game=0x7f080e7c;

    public static int icon_status_lock=0x7f080e95;

    public static int icon_status_unlock=0x7f080e96;

    public static int icon_tips_bubble_down_left_and_right=0x7f080eac;

    public static int icon_tips_bubble_up_left_and_right=0x7f080ead;

    public static int icon_voice_arrow_right_grey=0x7f080ee8;

    public static int icon_voice_bubble_tips_chatting=0x7f080eeb;

    public static int icon_voice_chat_change_owner=0x7f080eed;

    public static int icon_voice_chat_gift=0x7f080ef2;

    public static int icon_voice_chat_mic_dis=0x7f080ef7;

    public static int icon_voice_chat_mic_owner=0x7f080ef8;

    public static int icon_voice_chat_more=0x7f080efb;

    public static int icon_voice_chat_wheat_lock=0x7f080eff;

    public static int icon_voice_chatting_bubble_close=0x7f080f01;

    public static int icon_voice_effects=0x7f080f02;

    public static int icon_voice_empty=0x7f080f03;

    public static int icon_voice_invite_friend=0x7f080f06;

    public static int icon_voice_list_refresh=0x7f080f07;

    public static int icon_voice_list_top_bg=0x7f080f08;

    public static int icon_voice_mask_green=0x7f080f09;

    public static int icon_voice_online_member_go_vip=0x7f080f0d;

    public static int icon_voice_rank_one_bg=0x7f080f10;

    public static int icon_voice_rank_three_bg=0x7f080f12;

    public static int icon_voice_rank_two_bg=0x7f080f14;

    public static int icon_voice_room_add=0x7f080f15;

    public static int icon_voice_room_black=0x7f080f16;

    public static int icon_voice_room_clear_msg=0x7f080f17;

    public static int icon_voice_room_empty=0x7f080f18;

    public static int icon_voice_room_hot=0x7f080f19;

    public static int icon_voice_room_info=0x7f080f1a;

    public static int icon_voice_room_leave_moment=0x7f080f1b;

    public static int icon_voice_room_top_msg_1=0x7f080f21;

    public static int icon_voice_room_top_msg_2=0x7f080f22;

    public static int icon_voice_room_top_msg_3=0x7f080f23;

    public static int icon_voice_special_effects=0x7f080f24;

    public static int icon_voice_static=0x7f080f25;

    public static int icon_voice_wave=0x7f080f26;

    public static int item_gift_blind_from=0x7f080f61;

    public static int item_gift_blind_to=0x7f080f62;

    public static int line_gradient_aridrop_gb=0x7f080f83;

    public static int line_gradient_group_top=0x7f080f8f;

    public static int line_gradient_voice_gb=0x7f080fbb;

    public static int line_gradient_voice_list_gb=0x7f080fbc;

    public static int line_gradient_white=0x7f080fc0;

    public static int line_gradient_yellow_ffdf6f=0x7f080fc1;

    public static int line_gradient_yellow_ffdf6f_rotate=0x7f080fc2;

    public static int message_back_gift_to_bag=0x7f080fe0;

    public static int message_chat_input_send=0x7f080fe1;

    public static int message_ic_sending=0x7f080fe2;

    public static int message_rect_auction_from=0x7f080fe3;

    public static int message_rect_auction_to=0x7f080fe4;

    public static int message_rect_black_2f2f31_30_round6=0x7f080fe5;

    public static int message_rect_blind_date_from=0x7f080fe6;

    public static int message_rect_blind_date_to=0x7f080fe7;

    public static int message_rect_dbe8f4=0x7f080fe8;

    public static int message_rect_family=0x7f080fe9;

    public static int message_rect_gradient_balck70=0x7f080fea;

    public static int message_rect_member_list_search=0x7f080feb;

    public static int message_rect_pink_to=0x7f080fec;

    public static int message_rect_red_f53a63_30_round3=0x7f080fed;

    public static int message_rect_rookie=0x7f080fee;

    public static int message_rect_rtc_invite_from=0x7f080fef;

    public static int message_rect_rtc_invite_to=0x7f080ff0;

    public static int message_rect_voice_chat_wheat_bg=0x7f080ff1;

    public static int message_rect_white_30_round3=0x7f080ff2;

    public static int message_rect_white_from=0x7f080ff3;

    public static int message_rect_white_to=0x7f080ff4;

    public static int message_send_progress_bar=0x7f080ff6;

    public static int mine_icon_picture_holder=0x7f081003;

    public static int rect_grey_b6b7ba_25_round4=0x7f081176;

    public static int rect_purple_7b3af6_10_round100=0x7f0811b5;

    public static int rect_red_10_round6=0x7f0811da;

    public static int rect_red_family=0x7f0811ea;

    public static int rect_red_round10_stroke2_white=0x7f0811f3;

    public static int rect_white_round8_stroke2_f7f7f8=0x7f081299;

    public static int rect_yellow_f2ba7e_round8=0x7f0812a0;

    public static int rect_yellow_ffa547_round8=0x7f0812a3;

    public static int rect_yellow_ffdf6f_round10=0x7f0812a5;

    public static int selector_gender_label=0x7f0812f3;

    public static int selector_message_multi_check=0x7f0812f8;

    public static int selector_message_voice_chat_wheat=0x7f0812f9;

    public static int voice_chat_input_emoji=0x7f081358;

    private drawable() {
    }
  }

  public static final class id {
    public static int action_chatFragment_to_phraseFragment=0x7f0a0047;

    public static int action_chatFragment_to_singleChatSettingFragment=0x7f0a0048;

    public static int action_phraseFragment_to_customPhraseFragment=0x7f0a0086;

    public static int action_searchFragment_to_searchMoreFragment=0x7f0a008c;

    public static int action_singleChatSettingFragment_to_editRemarkFragment=0x7f0a008d;

    public static int animView=0x7f0a00a4;

    public static int av_gift=0x7f0a00ba;

    public static int bg_list=0x7f0a00d1;

    public static int bgl_view=0x7f0a00d3;

    public static int bt_customer_back=0x7f0a00f5;

    public static int bv_unread=0x7f0a010b;

    public static int card_view=0x7f0a0116;

    public static int cav_avatar=0x7f0a0119;

    public static int chatFragment=0x7f0a013c;

    public static int chat_input_view=0x7f0a013d;

    public static int chat_ll_nickname_extra=0x7f0a013e;

    public static int chat_tv_nickname=0x7f0a013f;

    public static int civ_normal=0x7f0a0151;

    public static int cl_active_horn_container=0x7f0a016d;

    public static int cl_bubble=0x7f0a0175;

    public static int cl_content=0x7f0a0179;

    public static int cl_game_h5=0x7f0a0185;

    public static int cl_hide_entry=0x7f0a018b;

    public static int cl_input=0x7f0a018e;

    public static int cl_item_root=0x7f0a018f;

    public static int cl_picture=0x7f0a019e;

    public static int cl_play=0x7f0a019f;

    public static int cl_record_root=0x7f0a01a8;

    public static int cl_root=0x7f0a01ab;

    public static int cl_sheet=0x7f0a01ad;

    public static int cl_user=0x7f0a01b9;

    public static int classicsFooter=0x7f0a01c1;

    public static int classicsHeader=0x7f0a01c2;

    public static int contact_dialog=0x7f0a01e6;

    public static int crv_enter=0x7f0a0202;

    public static int crv_list=0x7f0a0203;

    public static int crv_official=0x7f0a0204;

    public static int cusActionBar=0x7f0a0215;

    public static int cusActionSearchBar=0x7f0a0216;

    public static int cusAvatarView=0x7f0a021b;

    public static int cusGiftComboView=0x7f0a021d;

    public static int customPhraseFragment=0x7f0a0238;

    public static int cv_root=0x7f0a0246;

    public static int editRemarkFragment=0x7f0a0284;

    public static int et_input=0x7f0a02a5;

    public static int et_room_name=0x7f0a02b2;

    public static int et_user=0x7f0a02b7;

    public static int et_voice_announcement=0x7f0a02bb;

    public static int fl_bubble=0x7f0a031f;

    public static int fl_cancel=0x7f0a0321;

    public static int fl_container=0x7f0a0324;

    public static int fl_content=0x7f0a0325;

    public static int fl_end=0x7f0a0331;

    public static int fl_fire_left=0x7f0a0335;

    public static int fl_fire_right=0x7f0a0336;

    public static int fl_fragment_pannel=0x7f0a0338;

    public static int fl_msg_tips=0x7f0a0363;

    public static int fl_request_type=0x7f0a036f;

    public static int fl_root=0x7f0a0378;

    public static int fl_status=0x7f0a037c;

    public static int fl_thum=0x7f0a037f;

    public static int flt_top=0x7f0a03a0;

    public static int forwardFragment2=0x7f0a03a3;

    public static int ftContent=0x7f0a03ac;

    public static int ftv_count_down=0x7f0a03ba;

    public static int ftv_cp_intimacy=0x7f0a03bc;

    public static int game_h5_banner=0x7f0a03f9;

    public static int gt_mic=0x7f0a041c;

    public static int guideline3=0x7f0a0423;

    public static int height_picker=0x7f0a0434;

    public static int hexagram_anim_tab=0x7f0a0435;

    public static int ie_bottom=0x7f0a0450;

    public static int iev=0x7f0a0451;

    public static int img_more=0x7f0a0465;

    public static int indicator=0x7f0a0483;

    public static int iv_arrow=0x7f0a04c6;

    public static int iv_avatar=0x7f0a04c8;

    public static int iv_banner=0x7f0a04d3;

    public static int iv_bg=0x7f0a04db;

    public static int iv_blur=0x7f0a04e0;

    public static int iv_bubble=0x7f0a04e5;

    public static int iv_call_avatar=0x7f0a04e7;

    public static int iv_chat_arrow=0x7f0a04ea;

    public static int iv_check=0x7f0a04eb;

    public static int iv_check_privacy=0x7f0a04ee;

    public static int iv_close=0x7f0a04f1;

    public static int iv_close_reply=0x7f0a04f3;

    public static int iv_cp=0x7f0a0501;

    public static int iv_create=0x7f0a0506;

    public static int iv_decor_left_bootom=0x7f0a050f;

    public static int iv_decor_left_top=0x7f0a0510;

    public static int iv_decor_right_bottom=0x7f0a0511;

    public static int iv_decor_right_top=0x7f0a0512;

    public static int iv_emoji=0x7f0a051a;

    public static int iv_game=0x7f0a052f;

    public static int iv_game_float_close=0x7f0a0530;

    public static int iv_gif_wave=0x7f0a0535;

    public static int iv_gift=0x7f0a0536;

    public static int iv_group_top_head=0x7f0a0542;

    public static int iv_icon=0x7f0a0547;

    public static int iv_img=0x7f0a054b;

    public static int iv_intimacy_status=0x7f0a054c;

    public static int iv_left_crown=0x7f0a0551;

    public static int iv_love_intimacy=0x7f0a0559;

    public static int iv_master_avatar=0x7f0a055c;

    public static int iv_more=0x7f0a0567;

    public static int iv_number_one=0x7f0a0574;

    public static int iv_phrase=0x7f0a0585;

    public static int iv_pk2_mic_bg=0x7f0a0588;

    public static int iv_play=0x7f0a058d;

    public static int iv_qa_love=0x7f0a059c;

    public static int iv_read=0x7f0a05a2;

    public static int iv_refresh=0x7f0a05ac;

    public static int iv_right_arrow=0x7f0a05bd;

    public static int iv_right_crown=0x7f0a05c0;

    public static int iv_rtc=0x7f0a05cf;

    public static int iv_secret=0x7f0a05d4;

    public static int iv_sel=0x7f0a05d5;

    public static int iv_send=0x7f0a05d6;

    public static int iv_state=0x7f0a05e0;

    public static int iv_static=0x7f0a05e1;

    public static int iv_static_wave=0x7f0a05e2;

    public static int iv_status=0x7f0a05e3;

    public static int iv_thumb=0x7f0a05f1;

    public static int iv_top_bg=0x7f0a05f9;

    public static int iv_type=0x7f0a0600;

    public static int iv_user_gift=0x7f0a0604;

    public static int iv_vip_arrow=0x7f0a060a;

    public static int iv_voice=0x7f0a060f;

    public static int ktv_info=0x7f0a0624;

    public static int ktv_name=0x7f0a0625;

    public static int lav_cp_anim=0x7f0a062e;

    public static int layerNoClick=0x7f0a0636;

    public static int layoutContent=0x7f0a0638;

    public static int line_intimacy=0x7f0a064d;

    public static int ll_apply_ext=0x7f0a065c;

    public static int ll_bg=0x7f0a0664;

    public static int ll_call_content=0x7f0a066e;

    public static int ll_function=0x7f0a0695;

    public static int ll_go_edit_announcement=0x7f0a069e;

    public static int ll_go_vip_center=0x7f0a06a0;

    public static int ll_intimacy=0x7f0a06a8;

    public static int ll_left_avatar1=0x7f0a06b0;

    public static int ll_left_avatar2=0x7f0a06b1;

    public static int ll_left_avatar3=0x7f0a06b2;

    public static int ll_left_part=0x7f0a06b5;

    public static int ll_name=0x7f0a06d1;

    public static int ll_nickname=0x7f0a06d3;

    public static int ll_no_playing=0x7f0a06d8;

    public static int ll_pk2_result=0x7f0a06e3;

    public static int ll_reply_content=0x7f0a06ec;

    public static int ll_right_avatar1=0x7f0a06ee;

    public static int ll_right_avatar2=0x7f0a06ef;

    public static int ll_right_avatar3=0x7f0a06f0;

    public static int ll_right_part=0x7f0a06f3;

    public static int ll_room_apply=0x7f0a06f8;

    public static int ll_root=0x7f0a06fb;

    public static int ll_score=0x7f0a06fe;

    public static int ll_user_manager_extra_action=0x7f0a071e;

    public static int ll_user_master_extra_action=0x7f0a071f;

    public static int ll_user_other_container=0x7f0a0720;

    public static int llt_call_item=0x7f0a0731;

    public static int llt_name=0x7f0a0732;

    public static int llt_user=0x7f0a0733;

    public static int ln_notify=0x7f0a0734;

    public static int lot=0x7f0a0740;

    public static int lpcv_live_act=0x7f0a0752;

    public static int ltSender=0x7f0a0759;

    public static int mRefresh=0x7f0a0766;

    public static int mRvConversationDetail=0x7f0a0767;

    public static int magic_indicator=0x7f0a0769;

    public static int mcv_card=0x7f0a0787;

    public static int message_nav_forward=0x7f0a078d;

    public static int message_nav_message=0x7f0a078e;

    public static int mi_message=0x7f0a0798;

    public static int mnGestureView=0x7f0a0853;

    public static int nav_message_container=0x7f0a0893;

    public static int nts_content=0x7f0a08b0;

    public static int pagView=0x7f0a08cc;

    public static int pag_pk2_start=0x7f0a08cf;

    public static int pb_sending=0x7f0a08e1;

    public static int phraseFragment=0x7f0a08e7;

    public static int pic_long_img=0x7f0a08e8;

    public static int pic_photoview=0x7f0a08e9;

    public static int progressBar=0x7f0a0907;

    public static int qiv_avatar=0x7f0a091e;

    public static int qiv_avatar_me=0x7f0a0923;

    public static int qiv_avatar_other=0x7f0a0924;

    public static int qiv_chat_avatar=0x7f0a092b;

    public static int qiv_cp_avatar_decoration=0x7f0a0930;

    public static int qiv_gift=0x7f0a093c;

    public static int qiv_invite_user_avatar=0x7f0a093f;

    public static int qiv_left=0x7f0a0940;

    public static int qiv_left_avatar1=0x7f0a0942;

    public static int qiv_left_avatar2=0x7f0a0943;

    public static int qiv_left_avatar3=0x7f0a0944;

    public static int qiv_noble_icon=0x7f0a0951;

    public static int qiv_right=0x7f0a095a;

    public static int qiv_right_avatar1=0x7f0a095c;

    public static int qiv_right_avatar2=0x7f0a095d;

    public static int qiv_right_avatar3=0x7f0a095e;

    public static int qiv_room_avatar=0x7f0a0968;

    public static int qiv_user_avatar_decoration=0x7f0a097b;

    public static int qiv_user_noplaying_avatar1=0x7f0a097c;

    public static int qiv_user_noplaying_avatar2=0x7f0a097d;

    public static int qiv_user_noplaying_avatar3=0x7f0a097e;

    public static int qiv_user_noplaying_avatar4=0x7f0a097f;

    public static int qmi_announce=0x7f0a0983;

    public static int qmui_avatar=0x7f0a0986;

    public static int qmui_fl=0x7f0a098c;

    public static int qmui_riv_img=0x7f0a0995;

    public static int refresh=0x7f0a09b2;

    public static int refreshLayout=0x7f0a09b3;

    public static int rl_action=0x7f0a09d2;

    public static int rl_announcement_edit_container=0x7f0a09d5;

    public static int rl_bg=0x7f0a09d9;

    public static int rl_black_bg=0x7f0a09dc;

    public static int rl_chat_top_container=0x7f0a09df;

    public static int rl_create=0x7f0a09eb;

    public static int rl_invite_agree=0x7f0a09f9;

    public static int rl_noble_content=0x7f0a0a05;

    public static int rl_privacy=0x7f0a0a0e;

    public static int rl_room_background=0x7f0a0a13;

    public static int rl_room_name=0x7f0a0a1a;

    public static int rl_room_permission=0x7f0a0a1b;

    public static int rl_root=0x7f0a0a1c;

    public static int rl_user_send_gift=0x7f0a0a28;

    public static int rookie_badge=0x7f0a0a31;

    public static int room_pk2_contributor=0x7f0a0a35;

    public static int room_pk2_process_view=0x7f0a0a36;

    public static int rv=0x7f0a0a4e;

    public static int rvPhrase=0x7f0a0a54;

    public static int rv_conversations=0x7f0a0a5c;

    public static int rv_list=0x7f0a0a71;

    public static int rv_more=0x7f0a0a7f;

    public static int rv_online_user=0x7f0a0a8a;

    public static int rv_records=0x7f0a0aa2;

    public static int rv_search=0x7f0a0aab;

    public static int rv_select_count=0x7f0a0aad;

    public static int rv_wheat=0x7f0a0aba;

    public static int sc_customer_hide_entry=0x7f0a0ac1;

    public static int searchFragment=0x7f0a0acf;

    public static int searchMoreFragment=0x7f0a0ad0;

    public static int sideBar=0x7f0a0af2;

    public static int singleChatSettingFragment=0x7f0a0af4;

    public static int srl_list=0x7f0a0b25;

    public static int start=0x7f0a0b29;

    public static int svga_fire_divider=0x7f0a0b40;

    public static int svga_fire_left=0x7f0a0b41;

    public static int svga_fire_right=0x7f0a0b42;

    public static int svga_head=0x7f0a0b44;

    public static int svga_view_left=0x7f0a0b47;

    public static int svga_view_right=0x7f0a0b48;

    public static int tvComBo=0x7f0a0bc2;

    public static int tvName=0x7f0a0be7;

    public static int tvPhrase=0x7f0a0bf5;

    public static int tvTips=0x7f0a0c0e;

    public static int tv_1=0x7f0a0c13;

    public static int tv_action_name=0x7f0a0c1d;

    public static int tv_add_user=0x7f0a0c22;

    public static int tv_agree=0x7f0a0c23;

    public static int tv_announce_desc=0x7f0a0c27;

    public static int tv_announcement_content=0x7f0a0c29;

    public static int tv_announcement_edit=0x7f0a0c2a;

    public static int tv_announcement_empty=0x7f0a0c2b;

    public static int tv_apply_type=0x7f0a0c32;

    public static int tv_at_hint=0x7f0a0c33;

    public static int tv_back=0x7f0a0c39;

    public static int tv_blind=0x7f0a0c53;

    public static int tv_block=0x7f0a0c55;

    public static int tv_btn=0x7f0a0c5e;

    public static int tv_call_content=0x7f0a0c64;

    public static int tv_call_title=0x7f0a0c66;

    public static int tv_cancel=0x7f0a0c68;

    public static int tv_charm_or_wealth=0x7f0a0c6e;

    public static int tv_charm_or_wealth_value=0x7f0a0c6f;

    public static int tv_chat_at=0x7f0a0c70;

    public static int tv_chat_mute=0x7f0a0c71;

    public static int tv_chat_nickname=0x7f0a0c72;

    public static int tv_chat_send_gift=0x7f0a0c73;

    public static int tv_chat_single=0x7f0a0c74;

    public static int tv_chat_tick=0x7f0a0c75;

    public static int tv_chat_title=0x7f0a0c76;

    public static int tv_clear_history=0x7f0a0c79;

    public static int tv_coin=0x7f0a0c7e;

    public static int tv_complete=0x7f0a0c90;

    public static int tv_confirm=0x7f0a0c93;

    public static int tv_content=0x7f0a0c97;

    public static int tv_content1=0x7f0a0c98;

    public static int tv_count=0x7f0a0c9c;

    public static int tv_create=0x7f0a0ca6;

    public static int tv_customer_connect=0x7f0a0caf;

    public static int tv_dating_name=0x7f0a0cb1;

    public static int tv_dating_title=0x7f0a0cb2;

    public static int tv_detail=0x7f0a0cba;

    public static int tv_dialog_title=0x7f0a0cbb;

    public static int tv_duration=0x7f0a0cc1;

    public static int tv_end_pk=0x7f0a0cca;

    public static int tv_error=0x7f0a0cd1;

    public static int tv_ext_name=0x7f0a0cd8;

    public static int tv_ext_num=0x7f0a0cd9;

    public static int tv_follow=0x7f0a0ce9;

    public static int tv_game=0x7f0a0cef;

    public static int tv_game_name=0x7f0a0cf1;

    public static int tv_game_type=0x7f0a0cf2;

    public static int tv_gift_name=0x7f0a0cf6;

    public static int tv_group_active_horn=0x7f0a0d07;

    public static int tv_group_top_content=0x7f0a0d08;

    public static int tv_group_top_name=0x7f0a0d09;

    public static int tv_group_top_time=0x7f0a0d0a;

    public static int tv_guest_down_mic=0x7f0a0d0b;

    public static int tv_guest_up_mic=0x7f0a0d0c;

    public static int tv_hint=0x7f0a0d15;

    public static int tv_intimacy=0x7f0a0d28;

    public static int tv_intimacy_detail=0x7f0a0d29;

    public static int tv_invite_agree=0x7f0a0d2d;

    public static int tv_invite_auth=0x7f0a0d2e;

    public static int tv_invite_cancel=0x7f0a0d2f;

    public static int tv_invite_countdown=0x7f0a0d30;

    public static int tv_invite_user_nickname=0x7f0a0d31;

    public static int tv_label=0x7f0a0d37;

    public static int tv_left_count=0x7f0a0d40;

    public static int tv_left_value1=0x7f0a0d4c;

    public static int tv_left_value2=0x7f0a0d4d;

    public static int tv_left_value3=0x7f0a0d4e;

    public static int tv_lucky_mul_rate=0x7f0a0d59;

    public static int tv_lucky_tip=0x7f0a0d5a;

    public static int tv_message=0x7f0a0d64;

    public static int tv_more=0x7f0a0d70;

    public static int tv_msg_status=0x7f0a0d72;

    public static int tv_mute_mic=0x7f0a0d79;

    public static int tv_name=0x7f0a0d85;

    public static int tv_nickanme=0x7f0a0d87;

    public static int tv_nickname=0x7f0a0d88;

    public static int tv_noble_desc=0x7f0a0da7;

    public static int tv_number=0x7f0a0db4;

    public static int tv_phrase=0x7f0a0dca;

    public static int tv_privacy_hint=0x7f0a0ddb;

    public static int tv_progress=0x7f0a0ddc;

    public static int tv_rank=0x7f0a0de2;

    public static int tv_receive=0x7f0a0de5;

    public static int tv_record_name=0x7f0a0def;

    public static int tv_record_number=0x7f0a0df0;

    public static int tv_record_time=0x7f0a0df1;

    public static int tv_record_tips=0x7f0a0df2;

    public static int tv_reject=0x7f0a0df5;

    public static int tv_reply_content=0x7f0a0dfe;

    public static int tv_report=0x7f0a0dff;

    public static int tv_reset=0x7f0a0e01;

    public static int tv_right_count=0x7f0a0e0c;

    public static int tv_right_value1=0x7f0a0e17;

    public static int tv_right_value2=0x7f0a0e18;

    public static int tv_right_value3=0x7f0a0e19;

    public static int tv_room_account=0x7f0a0e1a;

    public static int tv_room_name=0x7f0a0e1f;

    public static int tv_room_permission=0x7f0a0e20;

    public static int tv_rtc_desc=0x7f0a0e26;

    public static int tv_rtc_invite_text=0x7f0a0e27;

    public static int tv_rtc_title=0x7f0a0e28;

    public static int tv_score=0x7f0a0e2d;

    public static int tv_search_more=0x7f0a0e2f;

    public static int tv_select_all=0x7f0a0e31;

    public static int tv_send_content=0x7f0a0e39;

    public static int tv_set_remark=0x7f0a0e43;

    public static int tv_share=0x7f0a0e48;

    public static int tv_show_in_intimacy=0x7f0a0e50;

    public static int tv_sticky_chat=0x7f0a0e5f;

    public static int tv_tag=0x7f0a0e64;

    public static int tv_think_time=0x7f0a0e6c;

    public static int tv_time=0x7f0a0e6d;

    public static int tv_title=0x7f0a0e6f;

    public static int tv_up_mic=0x7f0a0e82;

    public static int tv_user_ait=0x7f0a0e86;

    public static int tv_user_basic_profile=0x7f0a0e87;

    public static int tv_user_block=0x7f0a0e88;

    public static int tv_user_chat=0x7f0a0e89;

    public static int tv_user_close_mic=0x7f0a0e8a;

    public static int tv_user_desc=0x7f0a0e8b;

    public static int tv_user_down_mic=0x7f0a0e8c;

    public static int tv_user_follow=0x7f0a0e8d;

    public static int tv_user_nickname=0x7f0a0e91;

    public static int tv_user_tick_out=0x7f0a0e92;

    public static int tv_user_tick_out_group=0x7f0a0e93;

    public static int tv_user_up_mic=0x7f0a0e94;

    public static int tv_video_time=0x7f0a0e9b;

    public static int tv_voice=0x7f0a0e9f;

    public static int tv_voice_name=0x7f0a0ea2;

    public static int tv_winner_coin=0x7f0a0eaf;

    public static int ub_gender_age=0x7f0a0ebc;

    public static int ubg=0x7f0a0ec2;

    public static int ubg_chat_user_extra=0x7f0a0ec9;

    public static int ubg_country=0x7f0a0eca;

    public static int ubg_info_gender=0x7f0a0ecf;

    public static int ubg_info_knighthood=0x7f0a0ed0;

    public static int ubg_info_wealthOrCharm=0x7f0a0ed1;

    public static int union_badge=0x7f0a0ee6;

    public static int universalBadgeGroup=0x7f0a0eeb;

    public static int upv_profile=0x7f0a0ef1;

    public static int use_panel=0x7f0a0ef4;

    public static int userItem=0x7f0a0ef5;

    public static int v_avatar_click=0x7f0a0f01;

    public static int v_bg=0x7f0a0f06;

    public static int v_checked=0x7f0a0f0f;

    public static int v_checked_border=0x7f0a0f10;

    public static int v_click_layer=0x7f0a0f11;

    public static int v_create_voice_room=0x7f0a0f12;

    public static int v_left_process=0x7f0a0f1a;

    public static int v_line=0x7f0a0f1b;

    public static int v_press_layer=0x7f0a0f22;

    public static int v_record_layer=0x7f0a0f23;

    public static int v_right_process=0x7f0a0f25;

    public static int view_bar=0x7f0a0f4a;

    public static int view_bg=0x7f0a0f4b;

    public static int view_breath=0x7f0a0f4f;

    public static int view_dismiss=0x7f0a0f56;

    public static int view_pager=0x7f0a0f63;

    public static int viewpage=0x7f0a0f70;

    public static int viewpager=0x7f0a0f71;

    public static int vp_container=0x7f0a0f78;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_forward=0x7f0d0034;

    public static int activity_media_detail=0x7f0d0045;

    public static int activity_message=0x7f0d0046;

    public static int activity_search=0x7f0d005e;

    public static int activity_search_conversation_detail=0x7f0d005f;

    public static int activity_voice_create=0x7f0d0067;

    public static int dialog_chat_avatar_option=0x7f0d0093;

    public static int dialog_chat_intimacy=0x7f0d0094;

    public static int dialog_couple_intimacy=0x7f0d009b;

    public static int dialog_edit_voice_name=0x7f0d00b2;

    public static int dialog_forward=0x7f0d00b5;

    public static int dialog_forward_bottom=0x7f0d00b6;

    public static int dialog_forward_room_act=0x7f0d00b7;

    public static int dialog_invite_voice_mic=0x7f0d00c5;

    public static int dialog_level_picker=0x7f0d00c6;

    public static int dialog_message=0x7f0d00ce;

    public static int dialog_message_bottom=0x7f0d00cf;

    public static int dialog_message_room=0x7f0d00d0;

    public static int dialog_personal_profile=0x7f0d00d8;

    public static int dialog_room_pk2_end=0x7f0d00eb;

    public static int dialog_select_voice_bg=0x7f0d00f1;

    public static int dialog_voice_chat_quit_change_owner=0x7f0d0100;

    public static int dialog_voice_list=0x7f0d0101;

    public static int dialog_voice_rank=0x7f0d0102;

    public static int dialog_voice_room_announcement=0x7f0d0103;

    public static int dialog_voice_room_announcement_edit=0x7f0d0104;

    public static int dialog_voice_room_info=0x7f0d0106;

    public static int dialog_voice_setting=0x7f0d0107;

    public static int fragment_call_records=0x7f0d011d;

    public static int fragment_chat=0x7f0d011e;

    public static int fragment_chat_square_rank=0x7f0d0120;

    public static int fragment_contact=0x7f0d0122;

    public static int fragment_conversation=0x7f0d0123;

    public static int fragment_customer=0x7f0d0127;

    public static int fragment_customer_phrase=0x7f0d0128;

    public static int fragment_forward=0x7f0d0141;

    public static int fragment_friends=0x7f0d0142;

    public static int fragment_input_more=0x7f0d0153;

    public static int fragment_message=0x7f0d015d;

    public static int fragment_phrase=0x7f0d0188;

    public static int fragment_press_voice_record=0x7f0d0191;

    public static int fragment_recyclerview=0x7f0d01a1;

    public static int fragment_request=0x7f0d01aa;

    public static int fragment_search=0x7f0d01af;

    public static int fragment_single_chat_setting=0x7f0d01b3;

    public static int fragment_voice_rank=0x7f0d01b8;

    public static int fragment_voice_room_family=0x7f0d01c0;

    public static int item_airdrop_package_detail=0x7f0d01ce;

    public static int item_announce_msg_img=0x7f0d01cf;

    public static int item_big_picture_show=0x7f0d01d6;

    public static int item_call_record=0x7f0d01db;

    public static int item_chat_msg_center=0x7f0d01dd;

    public static int item_chat_msg_from=0x7f0d01de;

    public static int item_chat_msg_to=0x7f0d01df;

    public static int item_chat_system=0x7f0d01e0;

    public static int item_contact=0x7f0d01e5;

    public static int item_contact_header=0x7f0d01e6;

    public static int item_conversation_normal=0x7f0d01e7;

    public static int item_conversation_normal_small=0x7f0d01e8;

    public static int item_conversation_official=0x7f0d01e9;

    public static int item_conversation_plaza=0x7f0d01ea;

    public static int item_customer_conversation_=0x7f0d01f5;

    public static int item_customer_phrase=0x7f0d01f6;

    public static int item_fans=0x7f0d0213;

    public static int item_follows=0x7f0d0214;

    public static int item_game_banner=0x7f0d021a;

    public static int item_group_chat_rank=0x7f0d0220;

    public static int item_ice_break=0x7f0d022c;

    public static int item_intimate=0x7f0d022e;

    public static int item_message_input_game=0x7f0d023c;

    public static int item_message_input_more=0x7f0d023d;

    public static int item_message_request=0x7f0d023e;

    public static int item_mic_user=0x7f0d023f;

    public static int item_msg_announce=0x7f0d0258;

    public static int item_msg_announce_image_text=0x7f0d0259;

    public static int item_msg_baloot_share=0x7f0d025a;

    public static int item_msg_call=0x7f0d025b;

    public static int item_msg_dating_invite=0x7f0d025c;

    public static int item_msg_game=0x7f0d025d;

    public static int item_msg_gift=0x7f0d025e;

    public static int item_msg_img=0x7f0d025f;

    public static int item_msg_moment_transfer=0x7f0d0260;

    public static int item_msg_noble_give=0x7f0d0261;

    public static int item_msg_reply=0x7f0d0262;

    public static int item_msg_rtc_invite=0x7f0d0263;

    public static int item_msg_voice_invite=0x7f0d0264;

    public static int item_phrase=0x7f0d0271;

    public static int item_room_setting=0x7f0d0293;

    public static int item_search_detail_result=0x7f0d0297;

    public static int item_search_label=0x7f0d0298;

    public static int item_search_more=0x7f0d0299;

    public static int item_search_owner=0x7f0d029a;

    public static int item_search_result=0x7f0d029b;

    public static int item_select_count=0x7f0d029c;

    public static int item_summon_record=0x7f0d02a2;

    public static int item_user_basic_profile=0x7f0d02ab;

    public static int item_user_select=0x7f0d02ae;

    public static int item_video_show=0x7f0d02b0;

    public static int item_voice_bg=0x7f0d02b1;

    public static int item_voice_chat_select_wheat=0x7f0d02ba;

    public static int item_voice_online_member_normal_head=0x7f0d02bc;

    public static int item_voice_online_member_normal_item=0x7f0d02bd;

    public static int item_voice_online_member_vip_head=0x7f0d02be;

    public static int item_voice_online_member_vip_item=0x7f0d02bf;

    public static int item_voice_pai_valid_date_setting=0x7f0d02c0;

    public static int item_voice_rank=0x7f0d02c1;

    public static int layout_chat_select_count=0x7f0d02c6;

    public static int layout_conversation_item=0x7f0d02c7;

    public static int layout_conversation_small_item=0x7f0d02c8;

    public static int layout_notification_switch_chat=0x7f0d02d6;

    public static int layout_notification_switch_conversation=0x7f0d02d7;

    public static int layout_user_item=0x7f0d02dc;

    public static int view_audio_bubble_from=0x7f0d0383;

    public static int view_audio_bubble_to=0x7f0d0384;

    public static int view_chat_input=0x7f0d0390;

    public static int view_chat_square_top=0x7f0d0392;

    public static int view_combo_gift=0x7f0d0393;

    public static int view_group_active_horn=0x7f0d03b9;

    public static int view_group_chat_rank_empty=0x7f0d03ba;

    public static int view_group_top=0x7f0d03bb;

    public static int view_ice_break=0x7f0d03bf;

    public static int view_item_placeholder=0x7f0d03c2;

    public static int view_play_gift=0x7f0d03e7;

    public static int view_room_pk2_contirbutor=0x7f0d0400;

    public static int view_room_pk2_process=0x7f0d0401;

    public static int view_voice_room_list_empty=0x7f0d0431;

    private layout() {
    }
  }

  public static final class navigation {
    public static int message_nav_forward=0x7f110002;

    public static int message_nav_message=0x7f110003;

    public static int message_nav_search=0x7f110004;

    private navigation() {
    }
  }

  public static final class raw {
    public static int lot_airdrop_gift_opened=0x7f13001f;

    public static int lot_airdrop_gift_roate=0x7f130020;

    public static int lot_combo_gift_panel=0x7f130023;

    public static int lot_game_caiquan=0x7f130026;

    public static int lot_game_touzi=0x7f130027;

    public static int lot_voice_room_chatting=0x7f130032;

    private raw() {
    }
  }

  public static final class string {
    public static int chat_avatar_jzxxcw=0x7f1400fd;

    public static int common_she=0x7f1401a7;

    public static int dating_pk2_end_confirm=0x7f1402f9;

    public static int dating_pk2_end_hint=0x7f1402fa;

    public static int dating_pk2_end_pk=0x7f1402fb;

    public static int dating_pk2_end_this_pk=0x7f1402fc;

    public static int dating_room_top=0x7f140357;

    public static int dating_unity_game_classic=0x7f1403b8;

    public static int dating_unity_game_fast=0x7f1403c4;

    public static int family_have_apply=0x7f140486;

    public static int family_have_apply_cl=0x7f140487;

    public static int find_search_unlimit=0x7f1404bd;

    public static int im_chat_record_2=0x7f1405cd;

    public static int im_contact=0x7f1405ce;

    public static int im_releated_records=0x7f1405d0;

    public static int im_search_record_of=0x7f1405d1;

    public static int mesage_send_gift_not_send_red=0x7f1406bc;

    public static int messag_family_manager_not_xy=0x7f1406bd;

    public static int messag_voice_room_kszc=0x7f1406be;

    public static int messag_voice_room_yqxd=0x7f1406bf;

    public static int message_200_coin_at_least=0x7f1406c0;

    public static int message_3_10_unit=0x7f1406c1;

    public static int message_50_coin_at_least=0x7f1406c2;

    public static int message_accept=0x7f1406c3;

    public static int message_active_horn_gx=0x7f1406c4;

    public static int message_activity_airdrop_detail_desc=0x7f1406c5;

    public static int message_add=0x7f1406c6;

    public static int message_add_money_to_red=0x7f1406c7;

    public static int message_afternoon=0x7f1406c8;

    public static int message_airdrop_click_to_receive=0x7f1406c9;

    public static int message_airdrop_detail=0x7f1406ca;

    public static int message_airdrop_detail_he_kt=0x7f1406cb;

    public static int message_airdrop_detail_lqjb=0x7f1406cc;

    public static int message_airdrop_detail_she_kt=0x7f1406cd;

    public static int message_airdrop_done=0x7f1406ce;

    public static int message_airdrop_expired=0x7f1406cf;

    public static int message_airdrop_ktff=0x7f1406d0;

    public static int message_airdrop_post_bzfk=0x7f1406d1;

    public static int message_airdrop_post_delay_5=0x7f1406d2;

    public static int message_airdrop_post_lj=0x7f1406d3;

    public static int message_airdrop_received=0x7f1406d4;

    public static int message_back_send_gift=0x7f1406d5;

    public static int message_backpack=0x7f1406d6;

    public static int message_base_data=0x7f1406d7;

    public static int message_before_dawn=0x7f1406d8;

    public static int message_best_hand=0x7f1406d9;

    public static int message_block=0x7f1406da;

    public static int message_block_confirm=0x7f1406db;

    public static int message_block_confirm_tips=0x7f1406dc;

    public static int message_block_user_success=0x7f1406dd;

    public static int message_boble=0x7f1406de;

    public static int message_caht_utils_family_shqx=0x7f1406df;

    public static int message_caiquan_summary=0x7f1406e0;

    public static int message_call_coin_min=0x7f1406e1;

    public static int message_call_dialog_intimacy=0x7f1406e2;

    public static int message_call_dialog_intimacy_audit_env=0x7f1406e3;

    public static int message_call_dnd=0x7f1406e4;

    public static int message_call_energy_nout=0x7f1406e5;

    public static int message_call_go_video_chat=0x7f1406e6;

    public static int message_call_go_voice_chat=0x7f1406e7;

    public static int message_call_other_error=0x7f1406e8;

    public static int message_call_record_content_del=0x7f1406e9;

    public static int message_call_records=0x7f1406ea;

    public static int message_call_records_title_more=0x7f1406eb;

    public static int message_call_sc=0x7f1406ec;

    public static int message_call_send_fail_block_1=0x7f1406ed;

    public static int message_call_send_fail_block_2=0x7f1406ee;

    public static int message_call_send_gift=0x7f1406ef;

    public static int message_call_send_text=0x7f1406f0;

    public static int message_call_type_status=0x7f1406f1;

    public static int message_call_video_inv=0x7f1406f2;

    public static int message_call_video_inv_income=0x7f1406f3;

    public static int message_call_video_other_baned=0x7f1406f4;

    public static int message_call_voice_inv=0x7f1406f5;

    public static int message_call_voice_inv_income=0x7f1406f6;

    public static int message_call_voice_other_baned=0x7f1406f7;

    public static int message_call_voice_other_not_follows=0x7f1406f8;

    public static int message_cancel_fans=0x7f1406f9;

    public static int message_cancel_stick_top=0x7f1406fa;

    public static int message_chat_apply_submit=0x7f1406fb;

    public static int message_chat_family_dissolve=0x7f1406fc;

    public static int message_chat_family_ww=0x7f1406fd;

    public static int message_chat_friend=0x7f1406fe;

    public static int message_chat_have_receive=0x7f1406ff;

    public static int message_chat_input_more_caiquan=0x7f140700;

    public static int message_chat_input_more_family_iv=0x7f140701;

    public static int message_chat_input_more_guard=0x7f140702;

    public static int message_chat_input_more_send_guard=0x7f140703;

    public static int message_chat_input_more_touzi=0x7f140704;

    public static int message_chat_input_more_zs=0x7f140705;

    public static int message_chat_input_send=0x7f140706;

    public static int message_chat_input_top_coin=0x7f140707;

    public static int message_chat_input_top_msg=0x7f140708;

    public static int message_chat_input_top_msg_length=0x7f140709;

    public static int message_chat_intimacy=0x7f14070a;

    public static int message_chat_intimacy2=0x7f14070b;

    public static int message_chat_intimacy_dialog_js=0x7f14070c;

    public static int message_chat_intimacy_follow_detail=0x7f14070d;

    public static int message_chat_intimacy_guard_detail=0x7f14070e;

    public static int message_chat_intimacy_jsqmd=0x7f14070f;

    public static int message_chat_not_join_family=0x7f140710;

    public static int message_chat_not_other_family=0x7f140711;

    public static int message_chat_not_speak=0x7f140712;

    public static int message_chat_now_not_ml_ww=0x7f140713;

    public static int message_chat_option_at=0x7f140714;

    public static int message_chat_option_mute=0x7f140715;

    public static int message_chat_option_mute_tips=0x7f140716;

    public static int message_chat_option_mute_title=0x7f140717;

    public static int message_chat_option_send_gift=0x7f140718;

    public static int message_chat_option_single=0x7f140719;

    public static int message_chat_option_tick=0x7f14071a;

    public static int message_chat_option_tick_out_tips=0x7f14071b;

    public static int message_chat_option_tick_tips=0x7f14071c;

    public static int message_chat_option_tick_title=0x7f14071d;

    public static int message_chat_option_unmute_text=0x7f14071e;

    public static int message_chat_press_say_sth=0x7f14071f;

    public static int message_chat_setting=0x7f140721;

    public static int message_chat_speak=0x7f140722;

    public static int message_chat_square_close_lts=0x7f140723;

    public static int message_chat_square_create_chat_room=0x7f140724;

    public static int message_chat_square_create_input_hint=0x7f140725;

    public static int message_chat_square_create_upload_photo_hint=0x7f140726;

    public static int message_chat_square_tab_city=0x7f140727;

    public static int message_chat_square_tab_recently_visit=0x7f140728;

    public static int message_chat_square_tips=0x7f140729;

    public static int message_chat_summary_dating_invite_pp=0x7f14072a;

    public static int message_chat_summary_dating_invite_xd=0x7f14072b;

    public static int message_chat_summary_match_as=0x7f14072c;

    public static int message_chat_summary_match_red=0x7f14072d;

    public static int message_chat_summary_read_auth=0x7f14072e;

    public static int message_chat_summary_red_1=0x7f14072f;

    public static int message_chat_summary_red_2=0x7f140730;

    public static int message_chat_summary_rtc_invite=0x7f140731;

    public static int message_chat_summary_tips_welcome=0x7f140732;

    public static int message_chat_summary_video_call=0x7f140733;

    public static int message_chat_summay_voice_call=0x7f140734;

    public static int message_chat_top_user_info_distance=0x7f140735;

    public static int message_chat_top_user_info_photo_1=0x7f140736;

    public static int message_chat_top_user_info_photo_2=0x7f140737;

    public static int message_chat_utils_family_he_out=0x7f140738;

    public static int message_chat_utils_family_out=0x7f140739;

    public static int message_chat_utils_family_qx=0x7f14073a;

    public static int message_chat_utils_family_she_out=0x7f14073b;

    public static int message_chat_utils_family_zc=0x7f14073c;

    public static int message_chat_utils_global_appead=0x7f14073d;

    public static int message_clear=0x7f14073e;

    public static int message_clear_all_unread=0x7f14073f;

    public static int message_clear_history=0x7f140740;

    public static int message_clear_info=0x7f140741;

    public static int message_contact_fans_cancel=0x7f140742;

    public static int message_contact_follows_cancel=0x7f140743;

    public static int message_contact_follows_suss=0x7f140744;

    public static int message_contact_friend_cancel=0x7f140745;

    public static int message_contact_friend_del_content=0x7f140746;

    public static int message_contact_intimate_cancel=0x7f140747;

    public static int message_contact_list_not_friend=0x7f140748;

    public static int message_conversation_clean_unread_content=0x7f140749;

    public static int message_conversation_clean_unread_ok=0x7f14074a;

    public static int message_conversation_clear_unread_title=0x7f14074b;

    public static int message_conversation_del_msg_cancel=0x7f14074c;

    public static int message_conversation_del_msg_content=0x7f14074d;

    public static int message_conversation_del_msg_ok=0x7f14074e;

    public static int message_conversation_del_msg_title=0x7f14074f;

    public static int message_conversation_moment_msg=0x7f140750;

    public static int message_copy=0x7f140751;

    public static int message_copy_success=0x7f140752;

    public static int message_copy_success_tips=0x7f140753;

    public static int message_couple_intimacy_description=0x7f140754;

    public static int message_custom_phrase=0x7f140758;

    public static int message_custom_phrase_qsr=0x7f140759;

    public static int message_customer=0x7f14075a;

    public static int message_customer_back=0x7f14075c;

    public static int message_customer_hide_entry=0x7f14075e;

    public static int message_customer_phrase=0x7f14075f;

    public static int message_date_hour_minute=0x7f140761;

    public static int message_date_month_day=0x7f140762;

    public static int message_date_year_month_day=0x7f140763;

    public static int message_delete=0x7f140764;

    public static int message_delete_all_message=0x7f140765;

    public static int message_delete_this_message=0x7f140766;

    public static int message_delete_who_message_all=0x7f140767;

    public static int message_deposited_into_account=0x7f140768;

    public static int message_dialog_notify=0x7f140769;

    public static int message_edit_family_red_add_suss=0x7f14076a;

    public static int message_edit_family_red_setting_confirm=0x7f14076b;

    public static int message_edit_family_red_setting_content=0x7f14076c;

    public static int message_edit_family_red_setting_save_suss=0x7f14076d;

    public static int message_edit_remark=0x7f14076e;

    public static int message_energy_call_audio=0x7f14076f;

    public static int message_energy_call_video=0x7f140770;

    public static int message_energy_convert_guard=0x7f140771;

    public static int message_energy_count=0x7f140772;

    public static int message_energy_guard_consume=0x7f140773;

    public static int message_energy_record_empty=0x7f140774;

    public static int message_energy_record_title=0x7f140775;

    public static int message_energy_rule_title=0x7f140776;

    public static int message_energy_synthesis=0x7f140777;

    public static int message_energy_video_consume=0x7f140778;

    public static int message_energy_voice_consume=0x7f140779;

    public static int message_family=0x7f14077a;

    public static int message_family_accept=0x7f14077b;

    public static int message_family_add_red_coin=0x7f14077c;

    public static int message_family_add_red_coin_confirm=0x7f14077d;

    public static int message_family_all=0x7f14077e;

    public static int message_family_all_select=0x7f14077f;

    public static int message_family_allow_all_apply=0x7f140780;

    public static int message_family_already_accept=0x7f140781;

    public static int message_family_already_refuse=0x7f140782;

    public static int message_family_announcement=0x7f140783;

    public static int message_family_apply=0x7f140784;

    public static int message_family_apply_condition=0x7f140785;

    public static int message_family_apply_edit=0x7f140786;

    public static int message_family_apply_error_level_no_touch=0x7f140787;

    public static int message_family_apply_fy=0x7f140788;

    public static int message_family_apply_join=0x7f140789;

    public static int message_family_apply_one_click=0x7f14078a;

    public static int message_family_apply_open_fail=0x7f14078b;

    public static int message_family_apply_reason=0x7f14078c;

    public static int message_family_apply_record_empty=0x7f14078d;

    public static int message_family_apply_red=0x7f14078e;

    public static int message_family_apply_red_ms=0x7f14078f;

    public static int message_family_apply_utils_reason=0x7f140790;

    public static int message_family_apply_waiting_edit=0x7f140791;

    public static int message_family_applying=0x7f140792;

    public static int message_family_avatar=0x7f140793;

    public static int message_family_chat_no_disturb=0x7f140794;

    public static int message_family_city=0x7f140795;

    public static int message_family_condition=0x7f140796;

    public static int message_family_condition_edit_xz=0x7f140797;

    public static int message_family_create=0x7f140798;

    public static int message_family_create_name_xz=0x7f140799;

    public static int message_family_create_tips=0x7f14079a;

    public static int message_family_define=0x7f14079b;

    public static int message_family_deputy_leader=0x7f14079c;

    public static int message_family_detail_today_qd=0x7f14079d;

    public static int message_family_dissolve=0x7f14079e;

    public static int message_family_dissolve_apply=0x7f14079f;

    public static int message_family_edit_red_setting_attach_hint=0x7f1407a0;

    public static int message_family_edit_red_setting_coin=0x7f1407a1;

    public static int message_family_edit_red_setting_coin_1=0x7f1407a2;

    public static int message_family_elder=0x7f1407a3;

    public static int message_family_exit_record_empty=0x7f1407a4;

    public static int message_family_female_level=0x7f1407a5;

    public static int message_family_female_level_more_then=0x7f1407a6;

    public static int message_family_female_operator=0x7f1407a7;

    public static int message_family_forbid_top_chat=0x7f1407a8;

    public static int message_family_forbid_visitor_say=0x7f1407a9;

    public static int message_family_forbid_visitor_say_confirm=0x7f1407aa;

    public static int message_family_forbid_visitor_say_hint=0x7f1407ab;

    public static int message_family_freeze_lx_zz=0x7f1407ac;

    public static int message_family_freeze_utils_dj_content=0x7f1407ad;

    public static int message_family_freze_utils_ss=0x7f1407ae;

    public static int message_family_gift_hz=0x7f1407af;

    public static int message_family_gift_jxzs=0x7f1407b0;

    public static int message_family_gift_jxzsmh=0x7f1407b1;

    public static int message_family_gift_wyys=0x7f1407b2;

    public static int message_family_gift_wyysmh=0x7f1407b3;

    public static int message_family_gift_zsmh=0x7f1407b4;

    public static int message_family_has_many_people_join=0x7f1407b5;

    public static int message_family_has_sign_in=0x7f1407b6;

    public static int message_family_i_think=0x7f1407b7;

    public static int message_family_id=0x7f1407b8;

    public static int message_family_id_error=0x7f1407b9;

    public static int message_family_invite=0x7f1407ba;

    public static int message_family_invite_join=0x7f1407bb;

    public static int message_family_invite_ljjr=0x7f1407bc;

    public static int message_family_invite_tips2=0x7f1407bd;

    public static int message_family_invite_tips3=0x7f1407be;

    public static int message_family_invite_tips4=0x7f1407bf;

    public static int message_family_invite_yqjr=0x7f1407c0;

    public static int message_family_is_need_audit=0x7f1407c1;

    public static int message_family_join_apply=0x7f1407c2;

    public static int message_family_join_suss=0x7f1407c3;

    public static int message_family_kick_suss=0x7f1407c4;

    public static int message_family_leader=0x7f1407c5;

    public static int message_family_leader_name=0x7f1407c6;

    public static int message_family_male_level=0x7f1407c7;

    public static int message_family_male_level_more_then=0x7f1407c8;

    public static int message_family_manager=0x7f1407c9;

    public static int message_family_manager_not_gg=0x7f1407ca;

    public static int message_family_manifesto=0x7f1407cb;

    public static int message_family_member=0x7f1407cc;

    public static int message_family_member_add_elder=0x7f1407cd;

    public static int message_family_member_add_elder_who=0x7f1407ce;

    public static int message_family_member_bk_mine=0x7f1407cf;

    public static int message_family_member_count=0x7f1407d0;

    public static int message_family_member_list=0x7f1407d1;

    public static int message_family_member_list_add_deputy_leader=0x7f1407d2;

    public static int message_family_member_list_add_deputy_leader_who=0x7f1407d3;

    public static int message_family_member_list_revoke_deputy_leader=0x7f1407d4;

    public static int message_family_member_list_revoke_deputy_leader_who=0x7f1407d5;

    public static int message_family_member_not_realy_name=0x7f1407d6;

    public static int message_family_member_revoke_elder=0x7f1407d7;

    public static int message_family_member_revoke_elder_who=0x7f1407d8;

    public static int message_family_member_search=0x7f1407d9;

    public static int message_family_memeber_list_look_member=0x7f1407da;

    public static int message_family_mute_suss=0x7f1407db;

    public static int message_family_mute_suss_2=0x7f1407dc;

    public static int message_family_mute_suss_bjy=0x7f1407dd;

    public static int message_family_mute_suss_bjy_2=0x7f1407de;

    public static int message_family_my_fam=0x7f1407df;

    public static int message_family_nearby=0x7f1407e0;

    public static int message_family_need_audit=0x7f1407e1;

    public static int message_family_nickname=0x7f1407e2;

    public static int message_family_nickname_limit=0x7f1407e3;

    public static int message_family_no_need_audit=0x7f1407e4;

    public static int message_family_not_open_family=0x7f1407e5;

    public static int message_family_open_red=0x7f1407e6;

    public static int message_family_pick_member_confirm=0x7f1407e7;

    public static int message_family_pick_member_god=0x7f1407e8;

    public static int message_family_pick_member_goddess=0x7f1407e9;

    public static int message_family_pick_member_ok=0x7f1407ea;

    public static int message_family_prestige_rank=0x7f1407eb;

    public static int message_family_public_fam=0x7f1407ec;

    public static int message_family_public_fam_confirm=0x7f1407ed;

    public static int message_family_public_fam_hint=0x7f1407ee;

    public static int message_family_quit=0x7f1407ef;

    public static int message_family_quit_apply=0x7f1407f0;

    public static int message_family_quit_hint=0x7f1407f1;

    public static int message_family_rank_value=0x7f1407f2;

    public static int message_family_recommend_content=0x7f1407f3;

    public static int message_family_recommend_divider=0x7f1407f4;

    public static int message_family_recommend_title=0x7f1407f5;

    public static int message_family_record_list_apply_not=0x7f1407f6;

    public static int message_family_record_list_apply_not_red=0x7f1407f7;

    public static int message_family_record_list_apply_not_red_2=0x7f1407f8;

    public static int message_family_record_list_apply_red_agree=0x7f1407f9;

    public static int message_family_record_list_apply_red_no=0x7f1407fa;

    public static int message_family_record_list_not_select=0x7f1407fb;

    public static int message_family_record_no_select=0x7f1407fc;

    public static int message_family_red_apply=0x7f1407fd;

    public static int message_family_red_desc=0x7f1407fe;

    public static int message_family_red_dialog_confirm=0x7f1407ff;

    public static int message_family_red_dialog_content=0x7f140800;

    public static int message_family_red_open_failed_no_enough_money=0x7f140801;

    public static int message_family_red_open_failed_no_touch=0x7f140802;

    public static int message_family_red_pool=0x7f140803;

    public static int message_family_red_setting=0x7f140804;

    public static int message_family_red_setting_gr=0x7f140805;

    public static int message_family_red_setting_yj=0x7f140806;

    public static int message_family_red_tips=0x7f140807;

    public static int message_family_red_tips2=0x7f140808;

    public static int message_family_red_tips3=0x7f140809;

    public static int message_family_red_tips4=0x7f14080a;

    public static int message_family_red_total_coin_hint=0x7f14080b;

    public static int message_family_refuse=0x7f14080c;

    public static int message_family_search=0x7f14080d;

    public static int message_family_see_all_detail=0x7f14080e;

    public static int message_family_select_return=0x7f14080f;

    public static int message_family_sign_in=0x7f140810;

    public static int message_family_sort_type=0x7f140811;

    public static int message_family_sort_type_all=0x7f140812;

    public static int message_family_sort_type_today=0x7f140813;

    public static int message_family_text_edit_hint=0x7f140814;

    public static int message_family_text_edit_input_max=0x7f140815;

    public static int message_family_threshold=0x7f140816;

    public static int message_family_tip=0x7f140817;

    public static int message_family_total_prestige=0x7f140818;

    public static int message_family_transfer=0x7f140819;

    public static int message_family_visitor_go_chat=0x7f14081a;

    public static int message_family_voice_room=0x7f14081b;

    public static int message_family_voice_room_create_all=0x7f14081c;

    public static int message_family_voice_room_create_only_elder_up=0x7f14081d;

    public static int message_family_voice_room_create_only_leader_deputy=0x7f14081e;

    public static int message_family_voice_room_gk=0x7f14081f;

    public static int message_family_voice_room_jjz=0x7f140820;

    public static int message_family_voice_room_threshold=0x7f140821;

    public static int message_family_week_prestige=0x7f140822;

    public static int message_family_you_not_family_member=0x7f140823;

    public static int message_family_zwtj=0x7f140824;

    public static int message_finger_loose_cancel_send=0x7f140825;

    public static int message_finger_slide_cancel_send=0x7f140826;

    public static int message_fmaily_member_list_wfzr=0x7f140827;

    public static int message_forward=0x7f140828;

    public static int message_forward_act_confirm=0x7f140829;

    public static int message_forward_all_select=0x7f14082a;

    public static int message_forward_recent_contacts=0x7f14082b;

    public static int message_forward_room_act_title=0x7f14082c;

    public static int message_forward_search_hint=0x7f14082d;

    public static int message_forward_send_num=0x7f14082e;

    public static int message_forward_sent=0x7f14082f;

    public static int message_forward_share_hav_inv=0x7f140830;

    public static int message_forward_share_title=0x7f140831;

    public static int message_forward_to_friend=0x7f140832;

    public static int message_free_get=0x7f140833;

    public static int message_friends=0x7f140834;

    public static int message_from=0x7f140835;

    public static int message_from_blind_box2=0x7f140836;

    public static int message_from_gift=0x7f140837;

    public static int message_from_recall_a_message=0x7f140838;

    public static int message_from_recall_a_message2=0x7f140839;

    public static int message_gift_bind_tips=0x7f14083a;

    public static int message_gift_combos_tips=0x7f14083b;

    public static int message_gift_giving=0x7f14083c;

    public static int message_gift_lucky_coin=0x7f14083f;

    public static int message_go_on_send=0x7f140846;

    public static int message_go_open_vip=0x7f140847;

    public static int message_go_see=0x7f140848;

    public static int message_group_chat_rank_mlzs=0x7f140849;

    public static int message_group_chat_rank_thzs=0x7f14084a;

    public static int message_has_been_all_took=0x7f14084b;

    public static int message_has_been_expired=0x7f14084c;

    public static int message_has_been_kick=0x7f14084d;

    public static int message_has_been_take=0x7f14084e;

    public static int message_he_tease_u=0x7f14084f;

    public static int message_i_also=0x7f140850;

    public static int message_image_summary=0x7f140851;

    public static int message_increase_score=0x7f140852;

    public static int message_input_family_name=0x7f140853;

    public static int message_input_remark=0x7f140854;

    public static int message_interact_toast=0x7f140855;

    public static int message_invite_auth=0x7f140856;

    public static int message_join_family_fast_love=0x7f140857;

    public static int message_location_city=0x7f140858;

    public static int message_login_out_content=0x7f140859;

    public static int message_login_out_title=0x7f14085a;

    public static int message_look_every_one_luck=0x7f14085b;

    public static int message_look_info=0x7f14085c;

    public static int message_message=0x7f14085e;

    public static int message_message_has_recall=0x7f14085f;

    public static int message_millsecond2=0x7f140860;

    public static int message_minute2=0x7f140861;

    public static int message_morning=0x7f140862;

    public static int message_mute_the_user=0x7f140863;

    public static int message_mute_user_you_sure=0x7f140864;

    public static int message_night=0x7f140865;

    public static int message_no_chat_friends=0x7f140866;

    public static int message_no_voice_room=0x7f140867;

    public static int message_noon=0x7f140868;

    public static int message_official=0x7f14086a;

    public static int message_offline_item_gf=0x7f14086b;

    public static int message_open_notification=0x7f14086c;

    public static int message_phrase=0x7f14086d;

    public static int message_pick_member_send=0x7f14086e;

    public static int message_picture=0x7f14086f;

    public static int message_plz_input=0x7f140870;

    public static int message_presonal_profile_dialog_ppcj=0x7f140872;

    public static int message_presonal_profile_ds_suss=0x7f140873;

    public static int message_qa_wd=0x7f140874;

    public static int message_qx_at_wow=0x7f140875;

    public static int message_qx_gift_wow=0x7f140876;

    public static int message_qx_red=0x7f140877;

    public static int message_qx_red_wish_u=0x7f140878;

    public static int message_qx_red_wow=0x7f140879;

    public static int message_rank_empty_tips=0x7f14087a;

    public static int message_read=0x7f14087b;

    public static int message_recall=0x7f14087c;

    public static int message_recall_msg_over_time=0x7f14087d;

    public static int message_receive_gift=0x7f14087e;

    public static int message_recently=0x7f14087f;

    public static int message_recharge=0x7f140880;

    public static int message_recharge_ban=0x7f140881;

    public static int message_record_duration_too_short=0x7f140882;

    public static int message_red_count=0x7f140883;

    public static int message_red_expired=0x7f140884;

    public static int message_red_expired_tips=0x7f140885;

    public static int message_red_has_been_take=0x7f140886;

    public static int message_red_limit_two_h=0x7f140887;

    public static int message_red_not_exist=0x7f140888;

    public static int message_red_packet=0x7f140889;

    public static int message_red_wish=0x7f14088a;

    public static int message_red_wish_over_length=0x7f14088b;

    public static int message_reject=0x7f14088c;

    public static int message_relationship_intimacy_bothway_description=0x7f14088d;

    public static int message_relationship_intimacy_single_description=0x7f14088e;

    public static int message_remove_intimate=0x7f140891;

    public static int message_reply=0x7f140892;

    public static int message_report=0x7f140893;

    public static int message_request=0x7f140894;

    public static int message_request_baloot_classic=0x7f140895;

    public static int message_request_baloot_fast=0x7f140896;

    public static int message_request_game=0x7f140897;

    public static int message_request_mic=0x7f140898;

    public static int message_resend=0x7f140899;

    public static int message_resend_summary=0x7f14089a;

    public static int message_reset_data=0x7f14089b;

    public static int message_rookie=0x7f14089c;

    public static int message_rtc_invite_call_text=0x7f14089d;

    public static int message_rtc_invite_chat=0x7f14089e;

    public static int message_rtc_invite_chat_desc=0x7f14089f;

    public static int message_rtc_invite_dfxnfq=0x7f1408a0;

    public static int message_rtc_invite_yyqdf=0x7f1408a1;

    public static int message_rtc_video_chatting=0x7f1408a2;

    public static int message_rtc_voice_chatting=0x7f1408a3;

    public static int message_save=0x7f1408a4;

    public static int message_search=0x7f1408a5;

    public static int message_search_family_hint=0x7f1408a6;

    public static int message_search_message=0x7f1408a7;

    public static int message_search_more_look_contact=0x7f1408a8;

    public static int message_search_more_look_record=0x7f1408a9;

    public static int message_search_msg_or_contact=0x7f1408aa;

    public static int message_search_nick=0x7f1408ab;

    public static int message_search_not_result=0x7f1408ac;

    public static int message_second2=0x7f1408ad;

    public static int message_select_all_female=0x7f1408ae;

    public static int message_select_all_male=0x7f1408af;

    public static int message_send=0x7f1408b0;

    public static int message_send_gift=0x7f1408b4;

    public static int message_send_gift_noble_content=0x7f1408b5;

    public static int message_send_gift_noble_title=0x7f1408b6;

    public static int message_send_gifts=0x7f1408b7;

    public static int message_send_red=0x7f1408b8;

    public static int message_send_to=0x7f1408b9;

    public static int message_send_to2=0x7f1408ba;

    public static int message_sent_gift_name=0x7f1408bb;

    public static int message_set_family_red=0x7f1408bc;

    public static int message_set_no_disturb_send_gift=0x7f1408bd;

    public static int message_set_remark=0x7f1408be;

    public static int message_share_family_description=0x7f1408c0;

    public static int message_share_family_title=0x7f1408c1;

    public static int message_show_in_intimacy=0x7f1408c2;

    public static int message_small_video=0x7f1408c3;

    public static int message_stick_top=0x7f1408c4;

    public static int message_summon_back_to_bag=0x7f1408c5;

    public static int message_summon_charge=0x7f1408c6;

    public static int message_summon_charge_history=0x7f1408c7;

    public static int message_summon_cs_error=0x7f1408c8;

    public static int message_summon_final_get=0x7f1408c9;

    public static int message_summon_gift_added=0x7f1408ca;

    public static int message_summon_gift_unadd=0x7f1408cb;

    public static int message_sumone_hexa_return_suss=0x7f1408cc;

    public static int message_sumone_tab_xl=0x7f1408cd;

    public static int message_system_tips_kick_1=0x7f1408ce;

    public static int message_system_tips_kick_2=0x7f1408cf;

    public static int message_system_tips_kick_3=0x7f1408d0;

    public static int message_system_tips_new_man_guide_1=0x7f1408d1;

    public static int message_system_tips_new_man_guide_2=0x7f1408d2;

    public static int message_system_tips_new_man_guide_3=0x7f1408d3;

    public static int message_system_tips_new_man_guide_4=0x7f1408d4;

    public static int message_system_tips_new_man_guide_5=0x7f1408d5;

    public static int message_system_tips_new_man_guide_6=0x7f1408d6;

    public static int message_system_tips_new_man_guide_7=0x7f1408d7;

    public static int message_system_tips_welcome_new_member=0x7f1408d8;

    public static int message_system_tips_welcome_new_member_2=0x7f1408d9;

    public static int message_system_tips_welcome_new_member_3=0x7f1408da;

    public static int message_t_took_red=0x7f1408db;

    public static int message_ta_photo=0x7f1408dc;

    public static int message_toast_gyhyzx=0x7f1408df;

    public static int message_toast_tsqmd=0x7f1408e0;

    public static int message_total_coins=0x7f1408e1;

    public static int message_touzi_summary=0x7f1408e2;

    public static int message_u_be_kick=0x7f1408e3;

    public static int message_u_be_kick_group=0x7f1408e4;

    public static int message_u_has_been_mute=0x7f1408e5;

    public static int message_u_has_been_remove_mute=0x7f1408e6;

    public static int message_u_low_red_had_take=0x7f1408e7;

    public static int message_u_mute_gift_disallow=0x7f1408e8;

    public static int message_u_mute_red_disallow=0x7f1408e9;

    public static int message_u_mute_say_disallow=0x7f1408ea;

    public static int message_u_too_often_plz_1h=0x7f1408eb;

    public static int message_u_took_the_red=0x7f1408ec;

    public static int message_unit=0x7f1408ed;

    public static int message_unity_game_baloot=0x7f1408ee;

    public static int message_unity_game_invite_all_to_game=0x7f1408ef;

    public static int message_unread=0x7f1408f0;

    public static int message_up_mic=0x7f1408f1;

    public static int message_video_summary=0x7f1408f2;

    public static int message_violation_tips=0x7f1408f3;

    public static int message_voice_chat_invite_join=0x7f1408f4;

    public static int message_voice_create_error_in_voice_owner=0x7f1408f7;

    public static int message_voice_hot_clean=0x7f1408f8;

    public static int message_voice_invite_confirm_content=0x7f1408f9;

    public static int message_voice_invite_summary=0x7f1408fa;

    public static int message_voice_invite_up_mic_desc=0x7f1408fb;

    public static int message_voice_invite_up_mic_title=0x7f1408fc;

    public static int message_voice_room=0x7f1408fd;

    public static int message_voice_room_announcement=0x7f1408fe;

    public static int message_voice_room_background=0x7f1408ff;

    public static int message_voice_room_close_effects=0x7f140900;

    public static int message_voice_room_count=0x7f140901;

    public static int message_voice_room_create=0x7f140902;

    public static int message_voice_room_edit_name_hint=0x7f140903;

    public static int message_voice_room_effects_setting=0x7f140904;

    public static int message_voice_room_info=0x7f140905;

    public static int message_voice_room_invite_friend=0x7f140906;

    public static int message_voice_room_list_empty_hint=0x7f140907;

    public static int message_voice_room_name=0x7f140908;

    public static int message_voice_room_name_is_empty=0x7f140909;

    public static int message_voice_room_nxht=0x7f14090a;

    public static int message_voice_room_permission=0x7f14090b;

    public static int message_voice_room_permission_only_family=0x7f14090c;

    public static int message_voice_room_permission_public=0x7f14090d;

    public static int message_voice_room_privacy=0x7f14090e;

    public static int message_voice_room_privacy_no_check_tips=0x7f14090f;

    public static int message_voice_room_privacy_pre=0x7f140910;

    public static int message_voice_room_quit_confirm=0x7f140911;

    public static int message_voice_room_quit_tips=0x7f140912;

    public static int message_voice_room_setting=0x7f140913;

    public static int message_voice_room_share=0x7f140914;

    public static int message_voice_room_yqpp=0x7f140915;

    public static int message_voice_send_to=0x7f140916;

    public static int message_voice_summary=0x7f140917;

    public static int message_voice_user_profile_account=0x7f140918;

    public static int message_voice_user_profile_ait=0x7f140919;

    public static int message_voice_user_profile_basic_title=0x7f14091a;

    public static int message_voice_user_profile_charm=0x7f14091b;

    public static int message_voice_user_profile_chat=0x7f14091c;

    public static int message_voice_user_profile_close_mic=0x7f14091d;

    public static int message_voice_user_profile_down_guest=0x7f14091e;

    public static int message_voice_user_profile_down_mic=0x7f14091f;

    public static int message_voice_user_profile_family_title=0x7f140920;

    public static int message_voice_user_profile_followed=0x7f140921;

    public static int message_voice_user_profile_gift=0x7f140922;

    public static int message_voice_user_profile_heart=0x7f140923;

    public static int message_voice_user_profile_local=0x7f140924;

    public static int message_voice_user_profile_noble=0x7f140925;

    public static int message_voice_user_profile_tick_out=0x7f140927;

    public static int message_voice_user_profile_up_guest=0x7f140928;

    public static int message_voice_user_profile_up_mic=0x7f140929;

    public static int message_wait_take=0x7f14092a;

    public static int message_xindongluopan=0x7f14092d;

    public static int message_yesterday_space=0x7f14092e;

    public static int message_you_hav_family=0x7f14092f;

    public static int message_you_recall_a_message=0x7f140930;

    public static int message_you_recall_a_message_reedit=0x7f140931;

    public static int message_you_recall_a_message_reedit2=0x7f140932;

    public static int message_you_recall_a_message_reedit3=0x7f140933;

    public static int message_zanbukeyong=0x7f140934;

    public static int messgae_intimate=0x7f140936;

    public static int messgae_please_input_voice_announcement=0x7f140937;

    public static int messge_family_member_list_remove_member=0x7f140938;

    public static int moment_notify_str=0x7f140d00;

    private string() {
    }
  }

  public static final class style {
    public static int Animation_bottom_left=0x7f15000f;

    public static int Animation_bottom_right=0x7f150010;

    public static int Animation_top_left=0x7f150011;

    public static int Animation_top_right=0x7f150012;

    public static int AppBehaviorPeekheightTheme=0x7f150015;

    public static int AppBottomSheetDialogTheme=0x7f150016;

    public static int AppModalStyle=0x7f15001d;

    public static int BadgeStyle=0x7f150026;

    public static int ChatInputViewMenuItem=0x7f150148;

    public static int ChatItemTimeTextStyle=0x7f150149;

    public static int ChatOptionItemStyle=0x7f15014a;

    public static int ChatSystemTips=0x7f15014b;

    public static int ChatToMessageSendStatus=0x7f15014c;

    public static int FamilyManagerItemStyle=0x7f15017e;

    public static int FamilyManagerSwitchItemStyle=0x7f15017f;

    public static int MessageContactAvatar=0x7f1501ad;

    public static int MessageContactSmallAvatar=0x7f1501ae;

    public static int RoomTop=0x7f15020f;

    public static int VoiceChatBottomBtn=0x7f1503d8;

    public static int VoiceUserProfileBtn=0x7f1503d9;

    private style() {
    }
  }

  public static final class styleable {
    public static int AudioView_audio_from=0;

    public static int ChatBubbleLayout_is_self=0;

    public static int ChatClassicsHeader_progress_color=0;

    public static int MenuItem_actionLayout=13;

    public static int MenuItem_actionProviderClass=14;

    public static int MenuItem_actionViewClass=15;

    public static int MenuItem_alphabeticModifiers=16;

    public static int MenuItem_android_alphabeticShortcut=9;

    public static int MenuItem_android_checkable=11;

    public static int MenuItem_android_checked=3;

    public static int MenuItem_android_enabled=1;

    public static int MenuItem_android_icon=0;

    public static int MenuItem_android_id=2;

    public static int MenuItem_android_menuCategory=5;

    public static int MenuItem_android_numericShortcut=10;

    public static int MenuItem_android_onClick=12;

    public static int MenuItem_android_orderInCategory=6;

    public static int MenuItem_android_title=7;

    public static int MenuItem_android_titleCondensed=8;

    public static int MenuItem_android_visible=4;

    public static int MenuItem_contentDescription=17;

    public static int MenuItem_icon=18;

    public static int MenuItem_iconTint=19;

    public static int MenuItem_iconTintMode=20;

    public static int MenuItem_menu_title=21;

    public static int MenuItem_numericModifiers=22;

    public static int MenuItem_showAsAction=23;

    public static int MenuItem_tooltipText=24;

    public static int NiceImageView_border_color=0;

    public static int NiceImageView_border_width=1;

    public static int NiceImageView_corner_bottom_left_radius=2;

    public static int NiceImageView_corner_bottom_right_radius=3;

    public static int NiceImageView_corner_radius=4;

    public static int NiceImageView_corner_top_left_radius=5;

    public static int NiceImageView_corner_top_right_radius=6;

    public static int NiceImageView_inner_border_color=7;

    public static int NiceImageView_inner_border_width=8;

    public static int NiceImageView_is_circle=9;

    public static int NiceImageView_is_cover_src=10;

    public static int NiceImageView_mask_color=11;

    public static int VoiceAvatarMaskStyle_gradient=0;

    public static int VoiceAvatarMaskStyle_gradient_visibility=1;

    public static int VoiceAvatarMaskStyle_show_text=2;

    public static int VoiceAvatarMaskStyle_text_content=3;

    public static int[] AudioView;

    public static int[] ChatBubbleLayout;

    public static int[] ChatClassicsHeader;

    public static int[] MenuItem;

    public static int[] NiceImageView;

    public static int[] VoiceAvatarMaskStyle;

    static {
      AudioView = new int[] {
        0x7f040063
      };
      ChatBubbleLayout = new int[] {
        0x7f04032d
      };
      ChatClassicsHeader = new int[] {
        0x7f04050e
      };
      MenuItem = new int[] {
        0x01010002, 0x0101000e, 0x010100d0, 0x01010106,
        0x01010194, 0x010101de, 0x010101df, 0x010101e1,
        0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5,
        0x0101026f, 0x7f04001c, 0x7f040030, 0x7f040032,
        0x7f040042, 0x7f0401b0, 0x7f0402f9, 0x7f0402ff,
        0x7f040300, 0x7f04043e, 0x7f0404ae, 0x7f040673,
        0x7f0407d0
      };
      NiceImageView = new int[] {
        0x7f0400c9, 0x7f0400ca, 0x7f0401cf, 0x7f0401d0,
        0x7f0401d1, 0x7f0401d2, 0x7f0401d3, 0x7f04031f,
        0x7f040320, 0x7f040328, 0x7f040329, 0x7f0403ff
      };
      VoiceAvatarMaskStyle = new int[] {
        0x7f0402cf, 0x7f0402d0, 0x7f040686, 0x7f04078d
      };
    }

    private styleable() {
    }
  }
}
