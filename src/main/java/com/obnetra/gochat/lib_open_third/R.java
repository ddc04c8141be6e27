package com.obnetra.gochat.lib_open_third;

/** Application-specific resources. */
public final class R {

  private R() {}

  public static final class id {

    private id() {}
    public static int cusActionBar=0x7f0a0215;
    public static int iv_close=0x7f0a04f1;
    public static int iv_share_icon=0x7f0a05d8;
    public static int rv_share=0x7f0a0aae;
    public static int tv_share_facebook=0x7f0a0e49;
    public static int tv_share_link=0x7f0a0e4a;
    public static int tv_share_name=0x7f0a0e4c;
    public static int tv_share_title=0x7f0a0e4e;
    public static int tv_share_whatsapp=0x7f0a0e4f;
    public static int tv_web_title=0x7f0a0ea4;
    public static int view_bar=0x7f0a0f4a;
    public static int webView=0x7f0a0f80;
    public static int webview=0x7f0a0f82;
  }

  public static final class layout {

    private layout() {}
    public static int activity_pay_h5=0x7f0d004d;
    public static int dialog_checkout_pay=0x7f0d0097;
    public static int dialog_share=0x7f0d00f3;
    public static int dialog_share_bottom=0x7f0d00f4;
    public static int item_share=0x7f0d029d;
  }

  public static final class string {

    private string() {}
    public static int google_purchase_connect_failure=0x7f14053c;
    public static int google_purchase_err_on_issued_history=0x7f14053d;
    public static int google_purchase_err_product_no_gpid=0x7f14053e;
    public static int google_purchase_google_service_disconnected=0x7f14053f;
    public static int google_purchase_luanch_failure=0x7f140540;
    public static int google_purchase_no_item_found=0x7f140541;
    public static int google_purchase_pay_failure=0x7f140542;
    public static int google_purchase_pay_success=0x7f140543;
    public static int google_purchase_product_sdk_querry_failure=0x7f140544;
    public static int google_purchase_product_unavailable=0x7f140545;
    public static int google_purchase_service_time_out=0x7f140546;
    public static int google_purchase_success_but_no_issue=0x7f140547;
    public static int google_purchase_unsurport_this_devices=0x7f140548;
    public static int google_purchase_user_cancle=0x7f140549;
    public static int open_alipay_no_install=0x7f140d70;
    public static int open_charge_pay_query=0x7f140d71;
    public static int open_charge_pay_refresh=0x7f140d72;
    public static int open_charge_pay_waiting=0x7f140d73;
    public static int open_qq_friend=0x7f140d74;
    public static int open_qq_no_install=0x7f140d75;
    public static int open_system_busy=0x7f140d76;
    public static int open_wechat_friend=0x7f140d77;
    public static int open_wechat_friend_circle=0x7f140d78;
    public static int open_wechat_no_install=0x7f140d79;
    public static int share_copy_link=0x7f140e47;
    public static int share_facebook=0x7f140e48;
    public static int share_hlah=0x7f140e49;
    public static int share_live_preview_title=0x7f140e4a;
    public static int share_moment=0x7f140e4b;
    public static int share_whatsapp=0x7f140e4c;
    public static int share_whatsapp_no_intall=0x7f140e4d;
  }
}
