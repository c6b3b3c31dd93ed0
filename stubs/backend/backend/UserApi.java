// Stand-in for the app's backend server (not the real one): login and the account endpoints.
package backend;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static backend.BackendServer.map;
import static backend.BackendServer.ok;
import static backend.BackendServer.store;

class UserApi {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int COOKIE_DAYS = 30;

    /** POST /getMessage: a new 4-digit code for the phone, valid 5 minutes; logged instead of sent. */
    static Object getMessage(Req r) {
        String phone = r.str("phone");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        store.smsCodes.put(phone, new Store.Sms(code, System.currentTimeMillis() + Store.SMS_TTL_MS));
        System.out.println("SMS code for " + phone + ": " + code);
        return ok();
    }

    /** POST /doLogin: checks the code, finds or creates the user, opens a session cookie. */
    static Object doLogin(Req r) {
        String phone = r.str("pUser");
        Store.Sms sms = store.smsCodes.get(phone);
        if (sms == null || !sms.code.equals(r.str("pPassword")) || sms.expires < System.currentTimeMillis()) {
            return map("code", 401, "msg", "验证码错误");
        }
        Store.User u = store.userByPhone(phone);
        if (u == null) {
            u = new Store.User();
            u.userId = store.nextUserId();
            u.phone = phone;
            u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            u.insDtm = Store.now();
            store.users.add(u);
        }
        String token = String.format("%016x%016x", RANDOM.nextLong(), RANDOM.nextLong());
        store.sessions.put(token, u.userId);
        SimpleDateFormat gmt = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        long maxAge = COOKIE_DAYS * 24L * 3600;
        r.setCookie = BackendServer.COOKIE + "=" + token + "; Max-Age=" + maxAge + "; Expires="
                + gmt.format(new Date(System.currentTimeMillis() + maxAge * 1000)) + "; Path=/";
        return map("code", 200, "msg", "success", "data", map("userId", String.valueOf(u.userId),
                "nickname", u.nickname, "headimgurl", r.url(u.headimgurl), "userPhone", u.phone,
                "userCoin", store.userCoin(u.userId)));
    }

    /** POST /score/my/list/getPageData/1: the session user's points log, newest first. */
    static Object pointsLog(Req r) {
        List<Store.PointLog> logs = new ArrayList<>();
        for (Store.PointLog p : store.points) if (r.user != null && p.userId == r.user.userId) logs.add(0, p);
        logs.sort((a, b) -> b.logDtm.compareTo(a.logDtm));
        List<Object> rows = new ArrayList<>();
        for (Store.PointLog p : logs) {
            rows.add(map("logDtm", p.logDtm, "logInfo", p.logInfo, "logPoint", p.logPoint, "logType", p.logType));
        }
        return map("totalPageCnt", 1, "currentPage", 1, "dataList", rows);
    }

    /** POST /distributer/my/customer/getPageData/1: users invited by the session user, newest first. */
    static Object invited(Req r) {
        List<Store.User> found = new ArrayList<>();
        for (Store.User u : store.users) if (r.user != null && u.parentUser == r.user.userId) found.add(0, u);
        found.sort((a, b) -> b.insDtm.compareTo(a.insDtm));
        List<Object> rows = new ArrayList<>();
        for (Store.User u : found) {
            rows.add(map("insDtm", u.insDtm, "nickNm", u.nickname, "headimgurl", r.url(u.headimgurl)));
        }
        return map("currentPage", 1, "totalPageCnt", 1, "dataList", rows);
    }

    /** POST /distributer/opinion/saveOpinion */
    static Object saveOpinion(Req r) {
        store.opinions.add(map("userId", r.user == null ? 0 : r.user.userId, "content", r.str("content"),
                "time", Store.now()));
        return ok();
    }

    /** POST /sys/toaddAgent: kept as sent, marked pending. */
    @SuppressWarnings("unchecked")
    static Object addAgent(Req r) {
        Map<String, Object> app = BackendServer.GSON.fromJson(r.json, Map.class);
        app.put("userId", r.user == null ? 0 : r.user.userId);
        app.put("status", "pending");
        app.put("time", Store.now());
        store.agents.add(app);
        return ok();
    }
}
