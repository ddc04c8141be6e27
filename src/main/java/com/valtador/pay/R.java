package com.valtador.pay;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public final class R {

  private R() {}

  public static final class id {

    private id() {}

    @IdRes
    public static int cusActionBar = 2131362325;

    @IdRes
    public static int tv_web_title = 2131365540;

    @IdRes
    public static int view_bar = 2131365706;

    @IdRes
    public static int webview = 2131365762;
  }

  public static final class layout {

    private layout() {}

    @LayoutRes
    public static int activity_huawei_pay = 2131558460;

    @LayoutRes
    public static int activity_pay_h5 = 2131558477;
  }
}
