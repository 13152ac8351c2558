// Stand-in for the account side of the in-house base library: the maker's sign-in and billing
// (VIP) service, which cannot be reached here. Nobody is logged in and nobody is VIP; sign-in
// always refuses. Only a test's own call to setLogin changes that.
package com.zaltabex.libbasecoreui.user;

public class UserInfoUtils {
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();

    private boolean login;

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return login;
    }

    public boolean isVip() {
        return false;
    }

    /** Sign-in with phone and password: the service is not available, so it never succeeds. */
    public boolean login(String phone, String password) {
        return false;
    }

    /** For tests only. */
    public void setLogin(boolean login) {
        this.login = login;
    }
}
