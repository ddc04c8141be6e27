package com.obnetra.module.rtcui.utils.rtc.base;

/**
 * A user of a channel: engine uid and the account it was registered with.
 */
public class UserInfo {
    public int uid;
    public String userAccount;

    public UserInfo() {
    }

    public UserInfo(int uid, String userAccount) {
        this.uid = uid;
        this.userAccount = userAccount;
    }
}
