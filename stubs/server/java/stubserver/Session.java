package stubserver;

import java.util.Map;

import static stubserver.StubServer.map;

/** Login, re-login, device registration, helpline and logout endpoints of the server stand-in. */
final class Session {

    private Session() {
    }

    static void register(StubServer s) {
        s.on("client_login", Session::login);
        s.on("getHelplineNo", r -> map("status", "success", "helpline_number", setting(r, "helpline_number")));
        // Call<String>: the app compares the answer with "success".
        s.on("updateMobileInfo", r -> device(r, r.f("loginType"), r.f("userId"), r.f("gcmId"), r.f("mobileInfo")) ? "success" : "error");
        s.on("register_customer_fcm_id", r -> status(device(r, "1", r.f("user_id"), r.f("fcm_id"), r.f("mobileInfo"))));
        s.on("register_company_fcm_id", r -> status(device(r, "2", r.f("user_id"), r.f("fcm_id"), r.f("mobileInfo"))));
        s.on("register_admin_fcm_id", r -> status(device(r, "3", r.f("user_id"), r.f("fcm_id"), r.f("mobileInfo"))));
        s.on("register_salesman_fcm_id", r -> status(device(r, "4", r.f("user_id"), r.f("fcm_id"), r.f("mobileInfo"))));
        s.on("logut_from_mobile_app", r -> status(r.db.update(
                "UPDATE login_session SET logout_time = CURRENT_TIMESTAMP WHERE login_id = ? AND user_id = ?",
                r.f("login_id"), r.f("user_id")) > 0));
    }

    /**
     * Checks username and password of the login type against app_login. An unknown user or a wrong
     * password has login_id 0 and status "error" (the login screen reads 0 as that); a blocked account
     * opens no session, and is answered with status "deactive" and login_id -1, so that the screen
     * goes on to read the status and tells the user the account is blocked.
     */
    static Object login(StubServer.Req r) throws Exception {
        Map<String, Object> user = r.db.row("SELECT l.status, u.* FROM app_login l JOIN v_user u"
                        + " ON u.login_type = l.login_type AND u.user_id = l.user_id"
                        + " WHERE l.login_type = ? AND l.username = ? AND l.password = ?",
                r.f("login_type"), r.f("username"), r.f("password"));
        if (user == null) return map("status", "error", "login_id", 0, "message", "Invalid Username/Password");
        if (!"active".equals(user.get("status"))) return map("status", "deactive", "login_id", -1, "message", "Your account is blocked");
        long loginId = r.db.insert("INSERT INTO login_session (login_type, user_id, imei_no, gcm_id, mobile_info, flag_mobile)"
                + " VALUES (?, ?, ?, ?, ?, ?)", user.get("login_type"), user.get("user_id"), r.f("imei_no"), r.f("gcm_id"),
                r.f("mobileInfo"), r.f("flag_mobile"));
        r.db.update("UPDATE app_login SET imei_no = COALESCE(NULLIF(?, ''), imei_no) WHERE login_type = ? AND user_id = ?",
                r.f("imei_no"), user.get("login_type"), user.get("user_id"));
        device(r, user.get("login_type"), user.get("user_id"), r.f("gcm_id"), r.f("mobileInfo"));
        user.put("status", "success");
        user.put("login_id", loginId);
        user.put("helpline_number", setting(r, "helpline_number"));
        return user;
    }

    /** Stores the push token and device summary that were sent (blank ones keep the old value); false if there is no such user. */
    static boolean device(StubServer.Req r, Object loginType, Object userId, String fcmId, String mobileInfo) throws Exception {
        return r.db.update("UPDATE app_login SET fcm_id = COALESCE(NULLIF(?, ''), fcm_id),"
                + " mobile_info = COALESCE(NULLIF(?, ''), mobile_info) WHERE login_type = ? AND user_id = ?",
                fcmId, mobileInfo, loginType, userId) > 0;
    }

    static Map<String, Object> status(boolean success) {
        return map("status", success ? "success" : "error");
    }

    static String setting(StubServer.Req r, String key) throws Exception {
        return (String) r.db.value("SELECT setting_value FROM app_setting WHERE setting_key = ?", key);
    }
}
