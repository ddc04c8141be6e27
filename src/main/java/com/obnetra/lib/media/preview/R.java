package com.obnetra.lib.media.preview;

public final class R {
  private R() {
  }

  public static final class color {
    public static int preiview_text_comment_praise = 2131100891;

    private color() {
    }
  }

  public static final class drawable {
    public static int app_preview_heart_bg = 2131230847;

    public static int icon_preview_greet = 2131234205;

    public static int icon_preview_greet_red = 2131234206;

    public static int icon_preview_shareout = 2131234208;

    public static int preview_icon_chat_pink = 2131234980;

    public static int preview_icon_photo_delete = 2131234981;

    public static int preview_indicator_progress_style = 2131234982;

    public static int selector_icon_preview_greet = 2131235574;

    private drawable() {
    }
  }

  public static final class id {
    public static int cl_picture = 2131362206;

    public static int cusActionBar = 2131362325;

    public static int fl_container = 2131362596;

    public static int fl_indicator = 2131362620;

    public static int fl_thum = 2131362687;

    public static int iv_blur = 2131363040;

    public static int iv_greet = 2131363137;

    public static int iv_thumb = 2131363313;

    public static int layerNoClick = 2131363382;

    public static int ll_bottom = 2131363429;

    public static int ll_greet = 2131363489;

    public static int ll_heart_beat = 2131363492;

    public static int mnGestureView = 2131363923;

    public static int pic_long_img = 2131364072;

    public static int pic_photoview = 2131364073;

    public static int progressBar = 2131364103;

    public static int rl_black_bg = 2131364316;

    public static int start = 2131364649;

    public static int tv_greet_num = 2131365126;

    public static int tv_heart_beat = 2131365139;

    public static int v_ban_index = 2131365635;

    public static int viewpage = 2131365744;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_preview_moment_photo_video = 2131558485;

    public static int item_big_picture_show = 2131558870;

    public static int item_video_show = 2131559088;

    private layout() {
    }
  }

  public static final class string {
    public static int preview_has_new_moment = 2132020686;

    public static int preview_has_praised = 2132020687;

    public static int preview_heart_beat = 2132020688;

    public static int preview_more_action = 2132020689;

    public static int preview_qx_welcome = 2132020690;

    public static int preview_report = 2132020691;

    public static int preview_save = 2132020692;

    public static int preview_send_to_message = 2132020693;

    public static int preview_title = 2132020694;

    public static int preview_transfer_failure = 2132020695;

    private string() {
    }
  }
}
