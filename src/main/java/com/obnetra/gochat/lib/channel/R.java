package com.obnetra.gochat.lib.channel;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static int google_purchase_connect_failure = 2132018492;

    public static int google_purchase_err_on_issued_history = 2132018493;

    public static int google_purchase_err_product_no_gpid = 2132018494;

    public static int google_purchase_google_service_disconnected = 2132018495;

    public static int google_purchase_luanch_failure = 2132018496;

    public static int google_purchase_no_item_found = 2132018497;

    public static int google_purchase_pay_failure = 2132018498;

    public static int google_purchase_pay_success = 2132018499;

    public static int google_purchase_product_sdk_querry_failure = 2132018500;

    public static int google_purchase_product_unavailable = 2132018501;

    public static int google_purchase_service_time_out = 2132018502;

    public static int google_purchase_success_but_no_issue = 2132018503;

    public static int google_purchase_unsurport_this_devices = 2132018504;

    public static int google_purchase_user_cancle = 2132018505;

    public static int google_update_no_available_update = 2132018507;

    public static int google_update_unknown = 2132018508;

    public static int huawei_purchase_pending = 2132018630;

    public static int huawei_purchase_unagree = 2132018631;

    public static int huawei_purchase_unlogin = 2132018632;

    public static int huawei_purchase_unsupport = 2132018633;

    public static int login_please_install_google_server = 2132018749;
  }
}
