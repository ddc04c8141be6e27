package com.valtador.lib.music;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_main_nav_play_list = 2131233284;

    public static int ic_play = 2131233368;

    public static int ic_play_last = 2131233369;

    public static int ic_play_mode_shuffle = 2131233370;

    public static int ic_play_next = 2131233371;

    public static int icon_add_music = 2131233395;

    public static int icon_add_music_gray = 2131233396;

    public static int icon_music_add_file = 2131234078;

    public static int icon_music_add_search = 2131234079;

    public static int icon_music_add_select = 2131234080;

    public static int icon_music_add_select_hav = 2131234081;

    public static int icon_music_add_select_not = 2131234082;

    public static int icon_music_delete = 2131234083;

    public static int icon_music_drag_tip = 2131234084;

    public static int icon_music_pause = 2131234085;

    public static int icon_music_play = 2131234086;

    public static int icon_music_player_cycle = 2131234087;

    public static int icon_music_player_last = 2131234088;

    public static int icon_music_player_list = 2131234089;

    public static int icon_music_player_next = 2131234090;

    public static int icon_music_player_pause = 2131234091;

    public static int icon_music_player_play = 2131234092;

    public static int icon_music_player_random = 2131234093;

    public static int icon_music_player_single = 2131234094;

    public static int icon_music_player_volume_mute = 2131234095;

    public static int icon_music_player_volume_small = 2131234096;

    public static int icon_music_player_volume_small_big = 2131234097;

    public static int icon_music_search = 2131234098;

    public static int icon_music_search_empty = 2131234099;

    public static int icon_search_close = 2131234418;

    public static int music_item_drag_shadow_bottom = 2131234864;

    public static int music_item_drag_shadow_top = 2131234865;

    public static int music_player_bg = 2131234866;

    public static int seekbar_style = 2131235562;

    public static int seekbar_thumb = 2131235563;

    private drawable() {
    }
  }

  public static final class id {
    public static int action_musicListFragment_to_addMusicFragment = 2131361925;

    public static int addMusicFragment = 2131361942;

    public static int cltEmpty = 2131362249;

    public static int cltPlayer = 2131362250;

    public static int cltPlayerBg = 2131362251;

    public static int cusActionBar = 2131362325;

    public static int et_music = 2131362474;

    public static int flAdd = 2131362566;

    public static int fl_add_music = 2131362573;

    public static int fl_add_root = 2131362574;

    public static int fl_click_to_search = 2131362595;

    public static int fl_drag_tip = 2131362606;

    public static int fl_music_play = 2131362660;

    public static int ivPlayLast = 2131362984;

    public static int ivPlayModeToggle = 2131362985;

    public static int ivPlayNext = 2131362986;

    public static int ivPlayToggle = 2131362987;

    public static int ivPlayerList = 2131362988;

    public static int ivSelect = 2131362996;

    public static int ivVolume = 2131363004;

    public static int iv_icon = 2131363143;

    public static int iv_music_drag_tip = 2131363176;

    public static int iv_music_status = 2131363177;

    public static int iv_search = 2131363282;

    public static int iv_search_clear = 2131363283;

    public static int layout_progress = 2131363389;

    public static int ll_root = 2131363579;

    public static int lltMusic = 2131363632;

    public static int musicListFragment = 2131363976;

    public static int music_list = 2131363978;

    public static int music_nav_container = 2131363979;

    public static int nav_music = 2131363990;

    public static int rcMusic = 2131364271;

    public static int rl_music_root = 2131364350;

    public static int rl_music_search = 2131364351;

    public static int sbMusic = 2131364543;

    public static int sbVolume = 2131364544;

    public static int search_list = 2131364567;

    public static int tvAdd = 2131364789;

    public static int tvArtistName = 2131364790;

    public static int tvDuration = 2131364810;

    public static int tvMusicName = 2131364836;

    public static int tvName = 2131364839;

    public static int tvPath = 2131364852;

    public static int tvProgress = 2131364856;

    public static int tvTime = 2131364877;

    public static int tv_add = 2131364896;

    public static int tv_music_artist = 2131365238;

    public static int tv_music_name = 2131365239;

    public static int tv_music_time = 2131365240;

    public static int v_shadow_bottom = 2131365673;

    public static int v_shadow_top = 2131365674;

    public static int viewVolume = 2131365705;

    public static int view_bar = 2131365706;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_music = 2131558473;

    public static int fragment_add_music_ = 2131558679;

    public static int fragment_music_list = 2131558785;

    public static int fragment_music_player = 2131558786;

    public static int item_add_music = 2131558860;

    public static int item_add_music_scaning = 2131558861;

    public static int item_music_list = 2131559015;

    public static int view_music_list_empty = 2131559384;

    public static int view_search_list_empty = 2131559434;

    private layout() {
    }
  }

  public static final class navigation {
    public static int nav_music = 2131820557;

    private navigation() {
    }
  }

  public static final class raw {
    public static int lot_music_play_wave = 2131951660;

    public static int voice_chat_music = 2131951682;

    private raw() {
    }
  }

  public static final class string {
    public static int muisc_list = 2132020561;

    public static int muisc_play_tips = 2132020562;

    public static int music_add = 2132020563;

    public static int music_add_file_not = 2132020564;

    public static int music_add_music = 2132020565;

    public static int music_add_scan = 2132020566;

    public static int music_add_select_tips = 2132020567;

    public static int music_confirm_save = 2132020568;

    public static int music_is_empty = 2132020569;

    public static int music_list_back_tips = 2132020570;

    public static int music_list_is_empty_tips = 2132020571;

    public static int music_scaning = 2132020572;

    public static int music_search_no_result = 2132020573;

    public static int music_tab_music = 2132020574;

    private string() {
    }
  }
}
