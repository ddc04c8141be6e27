package com.valtador.props;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

public final class R {

  private R() {}

  public static final class drawable {

    private drawable() {}

    @DrawableRes
    public static int icon_anim_close_gray = 2131233402;

    @DrawableRes
    public static int icon_preview_mask = 2131234207;
  }

  public static final class id {

    private id() {}

    @IdRes
    public static int av_preview = 2131361979;

    @IdRes
    public static int cl_content = 2131362169;

    @IdRes
    public static int cpdv_progress = 2131362295;

    @IdRes
    public static int fl_container = 2131362596;

    @IdRes
    public static int iv_avatar = 2131363016;

    @IdRes
    public static int iv_bubble = 2131363045;

    @IdRes
    public static int iv_close = 2131363057;

    @IdRes
    public static int iv_cus_pendant_svga = 2131363086;

    @IdRes
    public static int iv_decor_left_bootom = 2131363087;

    @IdRes
    public static int iv_decor_left_top = 2131363088;

    @IdRes
    public static int iv_decor_right_bottom = 2131363089;

    @IdRes
    public static int iv_decor_right_top = 2131363090;

    @IdRes
    public static int iv_noble = 2131363184;

    @IdRes
    public static int lav_entry = 2131363375;

    @IdRes
    public static int lav_preview = 2131363380;

    @IdRes
    public static int pag_view = 2131364051;

    @IdRes
    public static int qiv_image = 2131364158;

    @IdRes
    public static int qiv_medal_cover = 2131364175;

    @IdRes
    public static int qmui_entry_avatar = 2131364235;

    @IdRes
    public static int rl_mask_root = 2131364348;

    @IdRes
    public static int svga_medal = 2131364677;

    @IdRes
    public static int tvNewNickname = 2131364847;

    @IdRes
    public static int tv_content = 2131365015;

    @IdRes
    public static int tv_entry_nickname = 2131365068;

    @IdRes
    public static int tv_entry_notice = 2131365069;

    @IdRes
    public static int user_badge = 2131365625;
  }

  public static final class layout {

    private layout() {}

    @LayoutRes
    public static int dialog_prize_preview = 2131558629;

    @LayoutRes
    public static int view_medal_cus = 2131559374;

    @LayoutRes
    public static int view_new_lottie_admisson = 2131559386;

    @LayoutRes
    public static int view_old_lottie_admisson = 2131559388;

    @LayoutRes
    public static int view_pag_admisson = 2131559389;

    @LayoutRes
    public static int view_pag_medal = 2131559390;

    @LayoutRes
    public static int view_preview_image = 2131559401;

    @LayoutRes
    public static int view_preview_lottie = 2131559402;

    @LayoutRes
    public static int view_preview_mp4 = 2131559403;

    @LayoutRes
    public static int view_preview_pag = 2131559404;

    @LayoutRes
    public static int view_preview_svga = 2131559405;

    @LayoutRes
    public static int view_svga_medal = 2131559450;
  }

  public static final class string {

    private string() {}

    @StringRes
    public static int dating_enter_room = 2132017705;
  }
}
