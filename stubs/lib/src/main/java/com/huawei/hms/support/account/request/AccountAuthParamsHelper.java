// Stand-in for Huawei HMS Core account kit (com.huawei.hms.support.account), written from the app's callers.
package com.huawei.hms.support.account.request;

import java.util.LinkedHashSet;
import java.util.Set;

/** Builds sign-in params by adding scopes to a base set. */
public class AccountAuthParamsHelper {
    private final Set<String> scopes = new LinkedHashSet<>();

    public AccountAuthParamsHelper(AccountAuthParams base) {
        if (base != null) scopes.addAll(base.getScopes());
    }

    public AccountAuthParamsHelper setAuthorizationCode() {
        scopes.add("authorization_code");
        return this;
    }

    public AccountAuthParamsHelper setEmail() {
        scopes.add("email");
        return this;
    }

    public AccountAuthParamsHelper setProfile() {
        scopes.add("profile");
        return this;
    }

    public AccountAuthParamsHelper setId() {
        scopes.add("id");
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(scopes);
    }
}
