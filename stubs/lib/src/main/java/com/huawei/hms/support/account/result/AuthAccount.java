// Stand-in for Huawei HMS Core account kit (com.huawei.hms.support.account), written from the app's callers.
package com.huawei.hms.support.account.result;

/** A signed-in account. */
public class AuthAccount {
    private final String openId;
    private final String authorizationCode;

    public AuthAccount(String openId, String authorizationCode) {
        this.openId = openId;
        this.authorizationCode = authorizationCode;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
