// Stands in for the clinic backend's data and rules: in-memory state seeded from seed.json, one handler per ApiService endpoint.
package clinicserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import clinicserver.ClinicServer.Req;

/**
 * Serves a clinic app's HTTP API from an in-memory JSON store. The constructor turns relative seed
 * times such as "-2d" into epoch milliseconds, rebuilds seeded medicine orders from their [spec
 * id, count] pairs and then registers the routes. dispatch matches the method and the
 * slash-separated segments, takes each "{…}" segment as an argument, maps the request token to a
 * user id through sessions, answers code 2 when a route that needs a login has none, and wraps the
 * handler's result as {errorCode, msg, body}. A Fail keeps its own code, parse and cast errors
 * become 3, other exceptions 500, and an unmatched path 404. dispatch, patientSays and smsCode all
 * lock this object, so db, sessions and codes change under one lock.
 */
final class Clinic {
    interface H { Object run(Req r) throws Exception; }

    static final class Route {
        final String method;
        final String[] segs;
        final boolean auth;
        final H h;
        Route(String method, String[] segs, boolean auth, H h) { this.method = method; this.segs = segs; this.auth = auth; this.h = h; }
    }

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static final String TCM = "TraditionalChineseMedicine";
    private final JsonObject db;
    private final Path files;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom rnd = new SecureRandom();

    Clinic(JsonObject db, Path files) {
        this.db = db;
        this.files = files;
        seedTimes(db, System.currentTimeMillis());
        for (JsonObject m : all("medicineorders")) if (m.has("lines")) {
            List<int[]> lines = new ArrayList<>();
            for (JsonElement e : m.remove("lines").getAsJsonArray()) lines.add(new int[]{e.getAsJsonArray().get(0).getAsInt(), e.getAsJsonArray().get(1).getAsInt()});
            fillMedicine(m, lines);
        }
        routes();
    }

    // ---------------------------------------------------------------- routing

    private void add(String method, String path, boolean auth, H h) { routes.add(new Route(method, path.split("/"), auth, h)); }

    synchronized JsonObject dispatch(Req r, int[] status) {
        String[] segs = r.path.replaceAll("/+$", "").split("/");
        Route hit = null;
        List<String> args = new ArrayList<>();
        for (Route rt : routes) {
            if (!rt.method.equals(r.method) || rt.segs.length != segs.length) continue;
            args.clear();
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                if (rt.segs[i].startsWith("{")) args.add(segs[i]);
                else ok = rt.segs[i].equals(segs[i]);
            }
            if (ok) { hit = rt; break; }
        }
        if (hit == null) { status[0] = 404; return env(404, "接口不存在", null); }
        r.args = args.toArray(new String[0]);
        r.uid = r.token == null ? null : sessions.get(r.token);
        if (hit.auth && r.uid == null) return env(2, "登录已失效，请重新登录", null);
        try {
            JsonObject e = env(0, "成功", hit.h.run(r));
            if (r.extra != null) r.extra.entrySet().forEach(x -> e.add(x.getKey(), x.getValue()));
            return e;
        } catch (Fail f) {
            return env(f.code, f.getMessage(), null);
        } catch (NumberFormatException | JsonParseException | IllegalStateException | ClassCastException | IndexOutOfBoundsException e) {
            return env(3, "参数格式不正确", null);
        } catch (Exception e) {
            e.printStackTrace();
            return env(500, "服务器内部错误", null);
        }
    }

    private static JsonObject env(int code, String msg, Object body) {
        JsonObject e = new JsonObject();
        e.addProperty("errorCode", code);
        e.addProperty("msg", msg);
        if (body != null) e.add("body", ClinicServer.GSON.toJsonTree(body));
        return e;
    }

    private void routes() {
        // login, registration, account, SMS codes
        add("POST", "base/login/portal/login", false, this::login);
        add("POST", "base/login/portal/logout", false, r -> { if (r.token != null && sessions.remove(r.token) != null) r.setCookie = ""; return null; });
        for (String purpose : new String[]{"login_password", "register", "bank_card", "set_cash_password"})
            add("GET", "v1/base/msgCode/get_" + purpose + "_code", false, r -> sendCode(r, purpose));
        add("PATCH", "v1/base/msgCode/forgetLoginPwd", false, this::forgetPwd);
        add("POST", "v1/base/msgCode/register", false, this::register);
        add("GET", "portal/mycenter/getLoginUser", true, r -> loginUser(r.uid));
        add("PATCH", "portal/mycenter/update", true, this::updateInfo);
        add("PATCH", "portal/mycenter/updatePwd", true, this::updatePwd);
        add("GET", "portal/mycenter/getNewMsgNum", true, r -> unreadChats(r.uid) + (Boolean.TRUE.equals(r.b("isWithSysMsg")) ? unreadSys(r.uid) : 0));
        add("GET", "portal/mycenter/getNewSysMsgNum", true, r -> unreadSys(r.uid));
        // about texts
        for (String[] t : new String[][]{{"get_service_phone", "servicePhone"}, {"get_about_us", "aboutUs"}, {"get_doctor_agreement", "doctorAgreement"},
                {"get_net_medicine_info_certificate", "medicineCertificate"}, {"get_cash_apply_value", "cashFeePercent"}})
            add("GET", "portal/about/" + t[0], false, r -> str(db.getAsJsonObject("settings"), t[1]));
        add("GET", "portal/versions", false, r -> page(r, filter("versions", v -> eqOpt(r.s("userType"), str(v, "userType")) && eqOpt(r.s("versionType"), str(v, "versionType")), "versionCode")));
        add("GET", "portal/faqs", false, r -> page(r, filter("faqs", f -> eqOpt(r.s("type"), str(f, "type")), null)));
        add("GET", "portal/faqs/{id}", false, r -> need(byId("faqs", r.arg()), "问题不存在"));
        add("POST", "portal/advises", true, this::advise);
        add("POST", "v1/base/upload/ueditor_uploadimage", false, this::upload);
        // doctor profile and dictionaries
        add("POST", "portal/doctors/createAndUpdate", true, this::certify);
        add("PATCH", "portal/doctors/update", true, this::updateServices);
        add("PATCH", "portal/doctors/doctor/update", true, this::updateDoctor);
        add("GET", "base/address/province/list", false, r -> arr("provinces"));
        add("GET", "base/address/city/list", false, r -> filter("cities", c -> Objects.equals(r.s("provinceCode"), str(c, "provinceCode")), null));
        add("GET", "portal/departments", true, r -> page(r, filter("departments", d -> like(d, "name", r.s("name")) && like(d, "name", r.s("keywords")), null)));
        add("GET", "portal/hospitals", true, r -> page(r, filter("hospitals", d -> like(d, "name", r.s("name")), null)));
        add("GET", "portal/sysposts", true, r -> arr("sysposts"));
        add("POST", "portal/sysposts", true, r -> addDict(r, "sysposts", "name", "职务"));
        add("GET", "portal/symptoms", true, r -> page(r, filter("symptoms", d -> like(d, "symptom", r.s("symptom")) && (like(d, "symptom", r.s("keywords")) || like(d, "keywords", r.s("keywords"))), null)));
        add("POST", "portal/symptoms", true, r -> { addDict(r, "symptoms", "symptom", "擅长症状"); return null; });
        add("GET", "portal/doctormajors", true, r -> page(r, filter("doctormajors", d -> like(d, "name", r.s("name")), null)));
        add("POST", "portal/doctormajors", true, r -> { addDict(r, "doctormajors", "name", "专业"); return null; });
        add("GET", "portal/syscitys", true, r -> page(r, filter("syscitys", c -> r.b("status") == null || r.b("status") == bool(c, "status"), null)));
        // schedules
        add("GET", "portal/visittimesets", true, r -> timeSets(r.uid, "VISIT"));
        add("POST", "portal/visittimesets", true, r -> setTimes(r, "VISIT"));
        add("GET", "portal/booktimesets", true, r -> timeSets(r.uid, "BOOK"));
        add("POST", "portal/booktimesets", true, r -> setTimes(r, "BOOK"));
        // home-visit and booking orders
        for (String[] k : new String[][]{{"visitorders", "WAIT_VISIT", "VISITED", "REFUSE_VISIT", "DOCTOR_CANCEL", "VISIT"},
                {"bookorders", "WAIT_SEE_DOCTOR", "FINISH", "REFUSE_BOOK", "CANCEL_DOCTOR", "BOOK"}}) {
            String c = k[0], accepted = k[1], finished = k[2];
            add("GET", "portal/" + c, true, r -> page(r, filter(c, o -> num(o, "doctorUserId") == r.uid && inList(r.s("bizTypes"), str(o, "bizStatus")), "createdTime").stream().map(this::orderView).collect(Collectors.toList())));
            add("GET", "portal/" + c + "/{id}", true, r -> orderView(order(r, c)));
            add("GET", "portal/" + c + "/accept/{id}", true, r -> move(order(r, c), accepted, "UNCONFIRM"));
            add("GET", "portal/" + c + "/refuse/{id}", true, r -> withReason(r, c, k[3], "UNCONFIRM"));
            add("GET", "portal/" + c + "/cancel/{id}", true, r -> withReason(r, c, k[4], "UNCONFIRM", accepted));
            add("GET", "portal/" + c + "/finish/{id}", true, r -> finish(r, c, accepted, finished, k[5]));
            add("POST", "portal/" + c + "/medicineOrder/{id}", true, r -> prescribe(r, c, finished));
        }
        add("GET", "portal/bookorders/code/{code}", true, r -> orderView(need(first("bookorders", o -> num(o, "doctorUserId") == r.uid && r.args[0].equals(str(o, "seeCode"))), "未找到该预约码对应的订单")));
        add("GET", "portal/medicalrecordbooks/{id}", true, r -> need(byId("medicalrecordbooks", r.arg()), "病历不存在"));
        // consultation and chat
        add("GET", "portal/conversations", true, r -> page(r, filter("conversations", c -> num(c, "doctorUserId") == r.uid && !bool(c, "doctorDeleted"), null).stream()
                .map(this::convView).sorted(Comparator.comparingLong((JsonObject c) -> Long.parseLong(str(c, "lastMessageTime"))).reversed()).collect(Collectors.toList())));
        add("DELETE", "portal/conversations/isDoctorDelete/{id}", true, r -> { JsonObject c = conv(r, r.arg()); c.addProperty("doctorDeleted", true); c.addProperty("doctorUnread", 0); return null; });
        add("GET", "portal/conversations/setConversation", true, this::enterConversation);
        add("POST", "portal/im/msg/send", true, this::send);
        add("GET", "portal/im/msg/list", true, r -> { int id = conv(r, r.i("conversationId", 0)).get("id").getAsInt();
            return page(r, filter("messages", m -> num(m, "conversationId") == id, "clientId").stream().map(this::msgView).collect(Collectors.toList())); });
        add("POST", "portal/order/pay/create_order_ask", true, this::askOrder);
        add("GET", "portal/order/pay/{id}", true, r -> payView(need(first("payorders", p -> num(p, "doctorUserId") == r.uid && String.valueOf(num(p, "id")).equals(r.args[0])), "订单不存在")));
        // prescriptions, templates, drugs
        add("GET", "portal/drugs", true, r -> page(r, filter("drugs", d -> like(d, "name", r.s("name")) && (r.s("firstLetter") == null || str(d, "firstLetter").toUpperCase().startsWith(r.s("firstLetter").trim().toUpperCase())), null)));
        add("GET", "portal/drugs/{id}", true, r -> need(byId("drugs", r.arg()), "药品不存在"));
        add("GET", "portal/medicineorders", true, this::medicineOrders);
        add("GET", "portal/medicineorders/{id}", true, r -> medView(medicine(r)));
        add("DELETE", "portal/medicineorders/{id}", true, r -> { remove("medicineorders", medicine(r)); return null; });
        add("POST", "portal/medicineorders", true, r -> { JsonObject m = newMedicine(r, r.uid, 0); m.addProperty("isTemplate", true); m.addProperty("templateName", needParam(r, "templateName", "请输入处方名称")); return medView(add("medicineorders", m)); });
        add("PUT", "portal/medicineorders/{id}", true, this::editTemplate);
        // case articles
        add("GET", "portal/articles", true, this::articles);
        add("GET", "portal/articles/{id}", true, r -> { JsonObject a = need(byId("articles", r.arg()), "验方验案不存在"); a.addProperty("pv", num(a, "pv") + 1); return articleView(a); });
        add("POST", "portal/articles", true, r -> articleView(add("articles", article(r, null))));
        add("PUT", "portal/articles/{id}", true, r -> articleView(article(r, ownArticle(r))));
        add("DELETE", "portal/articles/{id}", true, r -> { remove("articles", ownArticle(r)); return null; });
        // wallet
        add("GET", "portal/accounts", true, r -> { JsonObject a = account(r.uid), b = pick(a, "incomeAmount", "accountBalance", "frozenAmount"); b.addProperty("isSetCashPwd", str(a, "cashPwd") != null); return b; });
        add("GET", "portal/accounts/check", true, r -> { String p = str(account(r.uid), "cashPwd"); return p != null && p.equals(r.s("pwd")); });
        add("POST", "portal/accounts/setCashPwd", true, this::setCashPwd);
        add("POST", "portal/accounts/forgetCashPwd", true, this::forgetCashPwd);
        add("POST", "portal/cashapplys", true, this::cashApply);
        add("GET", "portal/cashapplys", true, r -> page(r, filter("cashapplys", c -> num(c, "userId") == r.uid && eqOpt(r.s("type"), str(c, "type")), "createdTime")));
        add("GET", "portal/incomeDetails", true, r -> page(r, filter("incomeDetails", c -> num(c, "userId") == r.uid && incomeType(r.s("type"), str(c, "type")), "createdTime")));
        add("GET", "portal/payaccounts", true, r -> page(r, filter("payaccounts", c -> num(c, "userId") == r.uid, null)));
        add("POST", "portal/payaccounts", true, this::addCard);
        add("PUT", "portal/payaccounts/{id}", true, r -> card(r, ownCard(r)));
        add("DELETE", "portal/payaccounts/{id}", true, r -> { remove("payaccounts", ownCard(r)); return null; });
        // system messages
        add("GET", "portal/sysmsgs", true, r -> page(r, filter("sysmsgs", m -> num(m, "toUserId") == r.uid, "createdTime")));
        add("GET", "portal/sysmsgs/setRead", true, r -> { filter("sysmsgs", m -> num(m, "toUserId") == r.uid, null).forEach(m -> m.addProperty("read", true)); return null; });
    }

    // ---------------------------------------------------------------- accounts

    private Object login(Req r) {
        JsonObject u = userByPhone(r.s("loginName"));
        if (u == null) throw fail("该账号未注册");
        if (!Objects.equals(str(u, "password"), r.p.get("password"))) throw fail("账号或密码错误");
        String type = r.s("portalUserType");
        if (!"DOCTOR".equals(str(u, "portalUserType")) || (type != null && !"DOCTOR".equals(type)))
            throw new Fail(1, "该账号不是医生账号，请使用医生账号登录");
        int uid = num(u, "userId");
        String token = uid + "." + UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, uid);
        r.setCookie = token;
        if (r.s("registrationId") != null) u.addProperty("registrationId", r.s("registrationId"));
        JsonObject b = new JsonObject();
        b.addProperty("userId", uid);
        b.addProperty("tximSign", "stub-sign-" + uid);
        b.addProperty("tximAccountType", "0");
        b.addProperty("tximSdkAppID", 0);
        return b;
    }

    private Object sendCode(Req r, String purpose) {
        String phone = phone(r.s("phone"));
        boolean known = userByPhone(phone) != null;
        if (purpose.equals("register") && known) throw fail("该手机号已注册");
        if (!purpose.equals("register") && !known) throw fail("该手机号未注册");
        String code = String.format("%06d", rnd.nextInt(1000000));
        codes.put(phone + "|" + purpose, code);
        System.out.println("[SMS] " + phone + " " + purpose + " code " + code);
        return null;
    }

    String smsCode(String phone, String purpose) { synchronized (this) { return codes.get(phone + "|" + purpose); } }

    private void checkCode(String phone, String purpose, String code) {
        if (code == null || !code.trim().equals(codes.get(phone + "|" + purpose))) throw fail("验证码错误或已失效");
        codes.remove(phone + "|" + purpose);
    }

    private static String phone(String p) {
        if (p == null || !p.trim().matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return p.trim();
    }

    private static String password(String pwd, String confirm) {
        if (pwd == null || pwd.length() < 6) throw fail("密码不能少于6位");
        if (!pwd.equals(confirm)) throw fail("两次输入的密码不一致");
        return pwd;
    }

    private static String[] phoneAndCode(Req r) {
        return new String[]{r.s("phone"), r.s("code")};
    }

    private Object forgetPwd(Req r) {
        String[] pc = phoneAndCode(r);
        JsonObject u = need(userByPhone(phone(pc[0])), "该手机号未注册");
        String pwd = password(r.s("pwd"), r.s("confirmPwd"));
        checkCode(str(u, "phone"), "login_password", pc[1]);
        u.addProperty("password", pwd);
        return null;
    }

    private Object register(Req r) {
        String phone = phone(r.s("phone"));
        if (userByPhone(phone) != null) throw fail("该手机号已注册");
        String pwd = password(r.s("pwd"), r.s("confirmPwd"));
        checkCode(phone, "register", r.s("code"));
        JsonObject u = new JsonObject();
        u.addProperty("userId", all("users").stream().mapToInt(x -> num(x, "userId")).max().orElse(1000) + 1);
        u.addProperty("phone", phone);
        u.addProperty("password", pwd);
        u.addProperty("portalUserType", r.s("portalUserType") == null ? "DOCTOR" : r.s("portalUserType"));
        u.addProperty("userName", "");
        u.addProperty("createdTime", System.currentTimeMillis());
        arr("users").add(u);
        account(num(u, "userId"));
        return null;
    }

    private Object updateInfo(Req r) {
        JsonObject u = user(r.uid);
        for (String k : new String[]{"userName", "headerImg", "signature", "gender", "age"}) if (r.s(k) != null) u.addProperty(k, r.s(k).trim());
        return loginUser(r.uid);
    }

    private Object updatePwd(Req r) {
        JsonObject u = user(r.uid);
        if (!Objects.equals(str(u, "password"), r.p.get("oldPwd"))) throw fail("原密码错误");
        u.addProperty("password", password(r.s("pwd"), r.s("confirmPwd")));
        return null;
    }

    private JsonObject loginUser(int uid) {
        JsonObject u = user(uid), b = pick(u, "userId", "userName", "headerImg", "phone", "gender", "age", "signature", "portalUserType");
        b.add("account", pick(account(uid), "incomeAmount", "accountBalance", "frozenAmount"));
        JsonObject d = doctor(uid);
        if (d != null) b.add("doctor", doctorView(d));
        return b;
    }

    private JsonObject doctorView(JsonObject d) {
        JsonObject v = d.deepCopy();
        int uid = num(d, "userId");
        v.add("majorList", ids(d, "majorIds", "doctormajors"));
        v.add("symptomList", ids(d, "symptomIds", "symptoms"));
        JsonObject stats = new JsonObject();
        stats.addProperty("visitAmount", filter("visitorders", o -> num(o, "doctorUserId") == uid && inList("VISITED,CLOSE", str(o, "bizStatus")), null).size());
        stats.addProperty("bookDoctorAmount", filter("bookorders", o -> num(o, "doctorUserId") == uid && inList("FINISH,CLOSE", str(o, "bizStatus")), null).size());
        v.add("userStats", stats);
        return v;
    }

    private JsonArray ids(JsonObject d, String key, String coll) {
        JsonArray out = new JsonArray();
        if (d.has(key)) for (JsonElement e : d.getAsJsonArray(key)) { JsonObject x = byId(coll, e.getAsInt()); if (x != null) out.add(x); }
        return out;
    }

    // ---------------------------------------------------------------- doctor profile

    private static final String[] DOCTOR_TEXT = {"departmentName", "hospital", "introduction", "post", "title", "titleDetail", "major", "goodAtSubject",
            "licencePic", "cityCode", "cityName", "seeAddress", "visitStartAddress", "consultingRoom", "idCardBack", "idCardFront", "idCardHand", "lat", "lon"};
    private static final String[] CERT = {"licencePic", "idCardFront", "idCardBack", "idCardHand"};

    /** createAndUpdate: certification (a new record, or a resubmission) and later full updates; blank keeps the current value. */
    private Object certify(Req r) {
        JsonObject d = doctor(r.uid);
        boolean fresh = d == null, certChanged = false;
        if (fresh) {
            if (r.s("idCardFront") == null || r.s("idCardBack") == null) throw fail("请上传身份证正反面照片");
            if (r.s("cityCode") == null) throw fail("请选择所在城市");
            d = new JsonObject();
            d.addProperty("id", nextId("doctors"));
            d.addProperty("userId", r.uid);
            for (String f : new String[]{"askFlag", "bookFlag", "visitFlag"}) d.addProperty(f, false);
            for (String f : new String[]{"askFee", "bookFee", "visitFee"}) d.addProperty(f, 0);
            arr("doctors").add(d);
        }
        for (String k : CERT) certChanged |= r.s(k) != null && !r.s(k).equals(str(d, k));
        setDoctorFields(r, d, DOCTOR_TEXT);
        services(r, d);
        if (fresh || certChanged || !approved(d)) {
            d.addProperty("status", "UNAUDITED");
            d.remove("reason");
        }
        JsonObject b = new JsonObject();
        b.add("doctor", doctorView(d));
        return b;
    }

    private Object updateServices(Req r) {
        services(r, needDoctor(r.uid));
        return loginUser(r.uid);
    }

    private Object updateDoctor(Req r) {
        JsonObject d = needDoctor(r.uid);
        setDoctorFields(r, d, new String[]{"departmentName", "hospital", "post", "introduction", "seeAddress"});
        JsonObject b = new JsonObject();
        b.add("doctor", doctorView(d));
        return b;
    }

    private void setDoctorFields(Req r, JsonObject d, String[] texts) {
        for (String k : texts) if (r.s(k) != null) d.addProperty(k, r.s(k).trim());
        for (String k : new String[]{"departmentId", "hospitalId", "postId"}) if (r.s(k) != null) d.addProperty(k, r.i(k, 0));
        idList(r, d, "majorIdList", "majorIds", "doctormajors");
        idList(r, d, "symptomIdList", "symptomIds", "symptoms");
    }

    private void idList(Req r, JsonObject d, String param, String key, String coll) {
        if (r.s(param) == null) return;
        JsonArray ids = JsonParser.parseString(r.s(param)).getAsJsonArray();
        for (JsonElement e : ids) need(byId(coll, e.getAsInt()), "所选项目不存在");
        d.add(key, ids);
    }

    private static void services(Req r, JsonObject d) {
        for (String k : new String[]{"askFlag", "bookFlag", "visitFlag"}) if (r.b(k) != null) d.addProperty(k, r.b(k));
        for (String k : new String[]{"askFee", "bookFee", "visitFee"}) if (r.s(k) != null) {
            double fee = r.d(k, 0);
            if (fee < 0 || fee > 10000) throw fail("费用须在0到10000元之间");
            d.addProperty(k, round(fee));
        }
        if (r.s("seeAddress") != null) d.addProperty("seeAddress", r.s("seeAddress").trim());
    }

    private static boolean approved(JsonObject d) { return !inList("UNAUDITED,AUDIT_NOT_PASS", str(d, "status")); }

    private JsonObject needDoctor(int uid) { return need(doctor(uid), "请先完成医生认证"); }

    private JsonObject addDict(Req r, String coll, String key, String what) {
        String name = needParam(r, key, "请输入" + what + "名称").trim();
        if (first(coll, x -> name.equals(str(x, key))) != null) throw fail("该" + what + "已存在");
        JsonObject o = new JsonObject();
        o.addProperty(key, name);
        for (String k : new String[]{"remark", "summary", "imgUrl", "keywords"}) if (r.s(k) != null) o.addProperty(k, r.s(k));
        return add(coll, o);
    }

    // ---------------------------------------------------------------- schedules

    private JsonArray timeSets(int uid, String kind) {
        JsonArray out = new JsonArray();
        filter("timesets", t -> num(t, "userId") == uid && kind.equals(str(t, "kind")), null).stream()
                .sorted(Comparator.comparingInt(t -> num(t, "week"))).forEach(t -> out.add(pick(t, "week", "time", "maxnum")));
        return out;
    }

    /** datejson: a list of {week, time:[slot…]}; any int member is taken as the week, any array as the slots. */
    private Object setTimes(Req r, String kind) {
        int max = r.i("maxNum", 0);
        if (max < 1 || max > 10) throw fail("看病名额须在1到10之间");
        List<JsonObject> sets = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(needParam(r, "datejson", "请先选择时间段")).getAsJsonArray()) {
            JsonObject t = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (m.getValue().isJsonArray()) t.add("time", m.getValue());
                else if (m.getValue().isJsonPrimitive() && m.getValue().getAsJsonPrimitive().isNumber()) t.addProperty("week", m.getValue().getAsInt());
            }
            if (!t.has("week") || num(t, "week") < 0 || num(t, "week") > 7 || !t.has("time")) throw fail("时间设置格式不正确");
            for (JsonElement s : t.getAsJsonArray("time")) if (s.getAsInt() < 1 || s.getAsInt() > 48) throw fail("时间段不正确");
            t.addProperty("userId", r.uid);
            t.addProperty("kind", kind);
            t.addProperty("maxnum", max);
            sets.add(t);
        }
        removeIf(arr("timesets"), t -> num(t, "userId") == r.uid && kind.equals(str(t, "kind")));
        sets.forEach(arr("timesets")::add);
        return timeSets(r.uid, kind);
    }

    // ---------------------------------------------------------------- orders

    private JsonObject order(Req r, String coll) {
        return need(first(coll, o -> num(o, "id") == r.arg() && num(o, "doctorUserId") == r.uid), "订单不存在");
    }

    private JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy(), p = user(num(o, "userId")), d = user(num(o, "doctorUserId")), m = byId("medicalrecordbooks", num(o, "mrbId"));
        if (p != null) { copy(p, v, "userName", "userName"); copy(p, v, "headerImg", "userHeaderImg"); if (!v.has("patientPhone")) copy(p, v, "phone", "patientPhone"); }
        if (d != null) { copy(d, v, "userName", "doctorName"); copy(d, v, "headerImg", "doctorHeaderImg"); copy(d, v, "phone", "doctorPhone"); }
        if (m != null) for (String k : new String[]{"name", "gender", "age", "symptom", "symptomImg", "idCard"}) copy(m, v, k, "mrb" + Character.toUpperCase(k.charAt(0)) + k.substring(1));
        JsonObject med = byId("medicineorders", num(o, "medicineOrderId"));
        if (med != null) v.add("medicineOrder", medView(med));
        return v;
    }

    private JsonObject move(JsonObject o, String to, String... from) {
        check(o, from);
        o.addProperty("bizStatus", to);
        o.addProperty("updatedTime", System.currentTimeMillis());
        return orderView(o);
    }

    private static void check(JsonObject o, String... from) {
        if (!Arrays.asList(from).contains(str(o, "bizStatus"))) throw fail("订单当前状态（" + str(o, "bizStatus") + "）不能进行此操作");
    }

    private Object withReason(Req r, String coll, String to, String... from) {
        String reason = needParam(r, "reason", "请选择原因");
        JsonObject o = order(r, coll);
        check(o, from);
        o.addProperty("reason", reason);
        if ("PAID".equals(str(o, "payStatus"))) o.addProperty("payStatus", "REFUND");
        o.addProperty("closedTime", System.currentTimeMillis());
        return move(o, to, from);
    }

    /** Diagnosis given: the service is done, its fee goes to the doctor's account. */
    private Object finish(Req r, String coll, String from, String to, String incomeType) {
        String result = needParam(r, "diagnosisResult", "请填写诊断结果");
        JsonObject o = order(r, coll);
        check(o, from);
        o.addProperty("diagnosisResult", result.trim());
        credit(r.uid, incomeType, round(dbl(o, "fee") + dbl(o, "travelExpenses")));
        return move(o, to, from);
    }

    private Object prescribe(Req r, String coll, String from) {
        JsonObject o = order(r, coll);
        check(o, from);
        if (byId("medicineorders", num(o, "medicineOrderId")) != null) throw fail("该订单已开具处方");
        JsonObject m = newMedicine(r, r.uid, num(o, "userId"));
        m.addProperty(coll.equals("visitorders") ? "visitOrderId" : "bookOrderId", num(o, "id"));
        m.addProperty("status", "UNPAY");
        add("medicineorders", m);
        templateCopy(r, m);
        o.addProperty("medicineOrderId", num(m, "id"));
        return move(o, "CLOSE", from);
    }

    private Object askOrder(Req r) {
        int buyer = r.i("buyerUserId", 0);
        JsonObject patient = user(buyer);
        if (patient == null || "DOCTOR".equals(str(patient, "portalUserType"))) throw fail("患者不存在");
        JsonObject m = newMedicine(r, r.uid, buyer), p = new JsonObject();
        m.addProperty("status", "UNPAY");
        add("medicineorders", m);
        p.addProperty("id", nextId("payorders"));
        p.addProperty("orderNo", "AO" + System.currentTimeMillis() + num(p, "id"));
        p.addProperty("status", "UNPAY");
        p.addProperty("doctorUserId", r.uid);
        p.addProperty("orderUserId", buyer);
        p.addProperty("askFee", dbl(needDoctor(r.uid), "askFee"));
        p.addProperty("medicineOrderId", num(m, "id"));
        p.addProperty("createdTime", System.currentTimeMillis());
        arr("payorders").add(p);
        m.addProperty("askOrderId", num(p, "id"));
        m.addProperty("payOrderId", num(p, "id"));
        templateCopy(r, m);
        return payView(p);
    }

    /** An ask pay order: item 0 the consultation fee, item 1 the medicine order. */
    private JsonObject payView(JsonObject p) {
        JsonObject v = p.deepCopy(), med = byId("medicineorders", num(p, "medicineOrderId"));
        double ask = dbl(p, "askFee"), goods = med == null ? 0 : dbl(med, "goodsAmount");
        v.addProperty("orderType", "ASK");
        v.addProperty("bizType", "ASK");
        v.addProperty("productName", "图文问诊");
        v.addProperty("totalAmount", round(ask + goods));
        v.addProperty("payAmount", round(ask + goods));
        v.addProperty("updatedTime", lng(p, "createdTime"));
        JsonArray items = new JsonArray();
        for (int i = 0; i < 2; i++) {
            JsonObject it = new JsonObject();
            it.addProperty("id", num(p, "id") * 10 + i + 1);
            it.addProperty("orderId", num(p, "id"));
            it.addProperty("orderAmount", round(ask + goods));
            it.addProperty("status", str(p, "status"));
            it.addProperty("orderUserId", num(p, "orderUserId"));
            it.addProperty("bizType", i == 0 ? "ASK" : "MEDICINE");
            it.addProperty("itemId", i == 0 ? num(p, "id") : num(p, "medicineOrderId"));
            it.addProperty("itemAmount", i == 0 ? ask : goods);
            it.addProperty("itemName", i == 0 ? "图文问诊费" : "处方药品");
            if (i == 1 && med != null) it.add("item", medView(med));
            items.add(it);
        }
        v.add("itemList", items);
        return v;
    }

    // ---------------------------------------------------------------- prescriptions

    private JsonObject medicine(Req r) {
        return need(first("medicineorders", m -> num(m, "id") == r.arg() && num(m, "doctorUserId") == r.uid), "处方不存在");
    }

    private Object medicineOrders(Req r) {
        boolean tpl = "true".equals(r.s("isTemplate"));
        Predicate<JsonObject> p = m -> num(m, "doctorUserId") == r.uid && bool(m, "isTemplate") == tpl
                && (!"true".equals(r.s("isAsk")) || num(m, "askOrderId") > 0) && (!"true".equals(r.s("isVisit")) || num(m, "visitOrderId") > 0)
                && (!"true".equals(r.s("isBook")) || num(m, "bookOrderId") > 0);
        return page(r, filter("medicineorders", p, "createdTime").stream().map(this::medView).collect(Collectors.toList()));
    }

    private Object editTemplate(Req r) {
        JsonObject old = medicine(r);
        if (!bool(old, "isTemplate")) throw fail("只能修改处方模板");
        r.p.putIfAbsent("otcDrugs", String.valueOf(old.get("otcDrugs"))); // the edit form has no custom drugs: keep the template's
        JsonObject m = newMedicine(r, r.uid, 0);
        m.addProperty("id", num(old, "id"));
        m.addProperty("isTemplate", true);
        m.addProperty("createdTime", lng(old, "createdTime"));
        m.addProperty("templateName", r.s("templateName") == null ? str(old, "templateName") : r.s("templateName"));
        numberLines(m);
        old.entrySet().clear();
        m.entrySet().forEach(e -> old.add(e.getKey(), e.getValue()));
        return medView(old);
    }

    private void templateCopy(Req r, JsonObject m) {
        if (!Boolean.TRUE.equals(r.b("isTemplate"))) return;
        JsonObject t = m.deepCopy();
        for (String k : new String[]{"id", "buyerUserId", "visitOrderId", "bookOrderId", "askOrderId", "payOrderId", "status"}) t.remove(k);
        t.addProperty("isTemplate", true);
        JsonObject buyer = user(num(m, "buyerUserId"));
        t.addProperty("templateName", r.s("templateName") != null ? r.s("templateName") : (buyer == null ? "" : str(buyer, "userName")) + "的处方");
        add("medicineorders", t);
    }

    /** A medicine order from the app's prescription form (medicineJson = [MedicineBean], otcDrugs = [OtcMedicineBean]). */
    private JsonObject newMedicine(Req r, int doctor, int buyer) {
        List<int[]> lines = new ArrayList<>();
        if (r.s("medicineJson") != null) for (JsonElement e : JsonParser.parseString(r.s("medicineJson")).getAsJsonArray()) lines.add(line(e.getAsJsonObject()));
        JsonArray otc = r.s("otcDrugs") == null ? new JsonArray() : JsonParser.parseString(r.s("otcDrugs")).getAsJsonArray();
        if (lines.isEmpty() && otc.size() == 0) throw fail("请添加药品");
        JsonObject m = new JsonObject();
        m.addProperty("type", r.s("type") == null ? "DOCTOR" : r.s("type"));
        m.addProperty("doctorUserId", doctor);
        if (buyer > 0) m.addProperty("buyerUserId", buyer);
        m.addProperty("imageUrl", r.s("imageUrl") == null ? "" : r.s("imageUrl"));
        m.addProperty("dose", r.i("dose", 1));
        m.addProperty("drupType", r.s("drupType") == null ? "SLICE" : r.s("drupType"));
        m.addProperty("cookingByUser", Boolean.TRUE.equals(r.b("cookingByUser")));
        for (String k : new String[]{"firstCookMethod", "secondCookMethod", "doctorRemark", "specialRemark"}) m.addProperty(k, r.s(k) == null ? "" : r.s(k));
        m.addProperty("isTemplate", false);
        m.add("otcDrugs", otc);
        m.addProperty("createdTime", System.currentTimeMillis());
        fillMedicine(m, lines);
        if (num(m, "traditionnalMedicineNum") > 0 && num(m, "dose") < 1) throw fail("请输入正确的剂数");
        return m;
    }

    /** {id (spec id), num} from one MedicineBean, by key name where recognisable, else by position. */
    private static int[] line(JsonObject o) {
        Integer id = null, n = null;
        List<Integer> rest = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getValue().isJsonPrimitive() || !e.getValue().getAsJsonPrimitive().isNumber()) continue;
            String k = e.getKey().toLowerCase();
            if (k.contains("price") || k.contains("amount")) continue;
            if (n == null && (k.contains("num") || k.contains("count"))) n = e.getValue().getAsInt();
            else if (id == null && k.endsWith("id")) id = e.getValue().getAsInt();
            else rest.add(e.getValue().getAsInt());
        }
        if (id == null && !rest.isEmpty()) id = rest.remove(0);
        if (n == null && !rest.isEmpty()) n = rest.remove(0);
        if (id == null || n == null) throw fail("药品信息不完整");
        return new int[]{id, n};
    }

    private void fillMedicine(JsonObject m, List<int[]> lines) {
        JsonArray details = new JsonArray();
        double tcm = 0, patent = 0;
        int nTcm = 0, nPatent = 0, id = num(m, "id") * 100;
        for (int[] l : lines) {
            JsonObject drug = first("drugs", d -> objs(d.getAsJsonArray("drugEntityList")).stream().anyMatch(s -> num(s, "id") == l[0]));
            if (drug == null) throw fail("药品规格不存在");
            if (l[1] < 1) throw fail("药品数量须大于0");
            JsonObject spec = objs(drug.getAsJsonArray("drugEntityList")).stream().filter(s -> num(s, "id") == l[0]).findFirst().get();
            double price = dbl(spec, "price"), total = round(price * l[1]);
            boolean isTcm = TCM.equals(str(drug, "type"));
            if (isTcm) { tcm += total; nTcm++; } else { patent += total; nPatent++; }
            JsonObject d = new JsonObject();
            d.addProperty("id", ++id);
            d.addProperty("medicineOrderId", num(m, "id"));
            d.addProperty("goodsId", num(drug, "id"));
            d.addProperty("goodsEntityId", l[0]);
            d.addProperty("goodsName", str(drug, "name"));
            d.addProperty("unit", str(spec, "unitName"));
            d.addProperty("drugType", str(drug, "type"));
            d.addProperty("drupType", str(m, "drupType"));
            d.addProperty("dose", num(m, "dose"));
            d.addProperty("goodsNum", l[1]);
            d.addProperty("totalNum", isTcm ? l[1] * num(m, "dose") : l[1]);
            d.addProperty("goodsAmount", price);
            d.addProperty("totalAmount", total);
            d.addProperty("isDeleted", false);
            d.addProperty("createdTime", lng(m, "createdTime"));
            details.add(d);
        }
        double goods = round(tcm * Math.max(1, num(m, "dose")) + patent);
        m.add("detailList", details);
        m.addProperty("traditionnalMedicineNum", nTcm);
        m.addProperty("patentMedicineNum", nPatent);
        m.addProperty("goodsAmount", goods);
        m.addProperty("totalAmount", goods);
        m.addProperty("realAmount", goods);
        m.addProperty("isDeleted", false);
        m.addProperty("updatedTime", System.currentTimeMillis());
    }

    private JsonObject add(String coll, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", nextId(coll));
        if (coll.equals("medicineorders")) numberLines(o);
        arr(coll).add(o);
        return o;
    }

    private static void numberLines(JsonObject m) {
        int line = num(m, "id") * 100;
        for (JsonObject d : objs(m.getAsJsonArray("detailList"))) { d.addProperty("id", ++line); d.addProperty("medicineOrderId", num(m, "id")); }
    }

    private JsonObject medView(JsonObject m) {
        JsonObject v = m.deepCopy(), d = user(num(m, "doctorUserId")), b = user(num(m, "buyerUserId"));
        if (d != null) copy(d, v, "userName", "doctorName");
        if (b != null) { copy(b, v, "userName", "recipientName"); copy(b, v, "phone", "buyerPhone"); }
        return v;
    }

    // ---------------------------------------------------------------- chat

    private JsonObject conv(Req r, int id) {
        return need(first("conversations", c -> num(c, "id") == id && num(c, "doctorUserId") == r.uid), "会话不存在");
    }

    private JsonObject convView(JsonObject c) {
        JsonObject v = pick(c, "id", "userId"), p = user(num(c, "userId"));
        if (p != null) { copy(p, v, "userName", "userName"); copy(p, v, "headerImg", "userHeaderImg"); }
        long last = filter("messages", m -> num(m, "conversationId") == num(c, "id"), null).stream().mapToLong(m -> lng(m, "clientId")).max().orElse(lng(c, "createdTime"));
        v.addProperty("lastMessageTime", String.valueOf(last));
        v.addProperty("newMsgCount", num(c, "doctorUnread"));
        return v;
    }

    private JsonObject msgView(JsonObject m) {
        JsonObject v = pick(m, "id", "conversationId"), body = pick(m, "type", "content", "url", "previewUrl", "voiceLength", "fileSize", "clientId");
        for (String side : new String[]{"from", "to"}) {
            JsonObject u = user(num(m, side + "Id")), x = new JsonObject();
            x.addProperty("id", num(m, side + "Id"));
            if (u != null) { copy(u, x, "headerImg", "headUrl"); copy(u, x, "userName", "name"); }
            v.add(side, x);
        }
        v.add("msgbody", body);
        v.addProperty("createdTime", lng(m, "clientId"));
        return v;
    }

    private Object enterConversation(Req r) {
        int id = r.i("conversationId", 0);
        JsonObject c = first("conversations", x -> num(x, "id") == id && num(x, "doctorUserId") == r.uid);
        if (c != null) {
            c.addProperty("doctorUnread", 0);
            c.addProperty("doctorInside", "START".equals(r.s("conversationRecordType")));
        } else if (!"EXIT".equals(r.s("conversationRecordType"))) throw fail("会话不存在");
        return null;
    }

    private Object send(Req r) {
        JsonObject c = conv(r, r.i("conversationId", 0));
        String type = String.valueOf(r.s("type"));
        if (!inList("TEXT,IMAGE,VOICE,PRESCRIPTION", type)) throw fail("不支持的消息类型");
        if (type.equals("TEXT") && r.s("content") == null) throw fail("消息内容不能为空");
        if (type.equals("IMAGE") && r.s("url") == null && r.s("content") == null) throw fail("图片地址不能为空");
        if (type.equals("VOICE") && r.s("url") == null) throw fail("语音地址不能为空");
        if (type.equals("PRESCRIPTION") && first("payorders", p -> num(p, "doctorUserId") == r.uid && String.valueOf(num(p, "id")).equals(r.s("content"))) == null)
            throw fail("处方订单不存在");
        JsonObject m = new JsonObject();
        m.addProperty("conversationId", num(c, "id"));
        m.addProperty("fromId", r.uid);
        m.addProperty("toId", num(c, "userId"));
        m.addProperty("type", type);
        m.addProperty("content", r.s("content") == null ? "" : r.s("content"));
        m.addProperty("url", r.s("url") == null ? (type.equals("IMAGE") ? r.s("content") : "") : r.s("url"));
        m.addProperty("previewUrl", r.s("previewUrl") == null ? "" : r.s("previewUrl"));
        m.addProperty("voiceLength", r.i("voiceLength", 0));
        m.addProperty("fileSize", r.s("fileSize") == null ? "" : r.s("fileSize"));
        m.addProperty("clientId", r.l("clientId", System.currentTimeMillis()));
        add("messages", m);
        c.addProperty("patientUnread", num(c, "patientUnread") + 1);
        c.addProperty("doctorDeleted", false);
        return msgView(m);
    }

    /** A TEXT message from the conversation's patient, as the patient app sends it; unread while the doctor is not inside. */
    synchronized void patientSays(int conversationId, String text) {
        JsonObject c = need(byId("conversations", conversationId), "会话不存在"), m = new JsonObject();
        m.addProperty("conversationId", conversationId);
        m.addProperty("fromId", num(c, "userId"));
        m.addProperty("toId", num(c, "doctorUserId"));
        m.addProperty("type", "TEXT");
        m.addProperty("content", text);
        m.addProperty("clientId", System.currentTimeMillis());
        add("messages", m);
        if (!bool(c, "doctorInside")) c.addProperty("doctorUnread", num(c, "doctorUnread") + 1);
    }

    private int unreadChats(int uid) {
        return filter("conversations", c -> num(c, "doctorUserId") == uid && !bool(c, "doctorDeleted"), null).stream().mapToInt(c -> num(c, "doctorUnread")).sum();
    }

    private int unreadSys(int uid) { return filter("sysmsgs", m -> num(m, "toUserId") == uid && !bool(m, "read"), null).size(); }

    // ---------------------------------------------------------------- case articles

    private Object articles(Req r) {
        boolean hot = "true".equals(r.s("isHot")), latest = "true".equals(r.s("isNew")), everyone = "true".equals(r.s("isAll"));
        List<JsonObject> rows = filter("articles", a -> (everyone || num(a, "doctorUserId") == r.uid) && (!hot || bool(a, "isHot")), latest || hot ? "createdTime" : "pv");
        return page(r, rows.stream().map(this::articleView).collect(Collectors.toList()));
    }

    private JsonObject ownArticle(Req r) {
        JsonObject a = need(byId("articles", r.arg()), "验方验案不存在");
        if (num(a, "doctorUserId") != r.uid) throw fail("只能修改或删除自己发布的验方验案");
        return a;
    }

    private JsonObject article(Req r, JsonObject a) {
        needDoctor(r.uid);
        boolean fresh = a == null;
        if (fresh) {
            a = new JsonObject();
            a.addProperty("doctorUserId", r.uid);
            a.addProperty("pv", 0);
            a.addProperty("isHot", false);
            a.addProperty("createdTime", System.currentTimeMillis());
            a.addProperty("seeTime", System.currentTimeMillis());
        }
        String type = r.s("type") == null ? (fresh ? "TEMPLATE" : str(a, "type")) : r.s("type");
        if (!inList("TEMPLATE,CUSTOM", type)) throw fail("验方验案类型不正确");
        if (r.s("title") == null && fresh) throw fail("请输入标题");
        if (r.s("gender") != null && !inList("MAN,WOMAN", r.s("gender"))) throw fail("性别不正确");
        if (r.s("age") != null && !r.s("age").trim().matches("\\d{1,3}")) throw fail("年龄须为数字");
        if (type.equals("CUSTOM") && r.s("customContent") == null && fresh) throw fail("请输入验方验案内容");
        a.addProperty("type", type);
        for (String k : new String[]{"title", "patient", "gender", "medicalHistory", "checkContent", "confirmContent", "treatMethod", "prescription", "afterTreat", "customContent"})
            if (r.p.containsKey(k) && (r.s(k) != null || !k.equals("title"))) a.addProperty(k, r.s(k) == null ? "" : r.s(k));
        if (r.s("age") != null) a.addProperty("age", r.i("age", 0));
        if (r.s("seeTime") != null) a.addProperty("seeTime", r.l("seeTime", 0));
        else if (!fresh) a.remove("seeTime"); // an edit stores the case as sent: no date sent, no date kept
        a.addProperty("updatedTime", System.currentTimeMillis());
        return a;
    }

    private JsonObject articleView(JsonObject a) {
        JsonObject v = a.deepCopy(), u = user(num(a, "doctorUserId")), d = doctor(num(a, "doctorUserId"));
        if (u != null) { copy(u, v, "userName", "doctorUserName"); copy(u, v, "headerImg", "doctorUserHeaderImg"); }
        if (d != null) v.addProperty("doctorId", num(d, "id"));
        return v;
    }

    // ---------------------------------------------------------------- wallet

    private JsonObject account(int uid) {
        JsonObject a = first("accounts", x -> num(x, "userId") == uid);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("userId", uid);
            for (String k : new String[]{"incomeAmount", "accountBalance", "frozenAmount"}) a.addProperty(k, 0);
            arr("accounts").add(a);
        }
        return a;
    }

    private static String cashPwd(String p) {
        if (p == null || !p.matches("\\d{6}")) throw fail("提现密码须为6位数字");
        return p;
    }

    private Object setCashPwd(Req r) {
        JsonObject a = account(r.uid);
        if (str(a, "cashPwd") != null && !str(a, "cashPwd").equals(r.s("oldPwd"))) throw fail("原提现密码错误");
        a.addProperty("cashPwd", cashPwd(r.s("newPwd")));
        return null;
    }

    private Object forgetCashPwd(Req r) {
        String[] pc = phoneAndCode(r);
        if (!phone(pc[0]).equals(str(user(r.uid), "phone"))) throw fail("请使用登录手机号");
        String pwd = cashPwd(r.s("newPwd"));
        checkCode(pc[0], "set_cash_password", pc[1]);
        account(r.uid).addProperty("cashPwd", pwd);
        return null;
    }

    private Object cashApply(Req r) {
        JsonObject a = account(r.uid);
        if (str(a, "cashPwd") == null) throw fail("请先设置提现密码");
        if (!str(a, "cashPwd").equals(r.s("pwd"))) throw fail("提现密码错误");
        String account = needParam(r, "account", "请选择银行卡");
        JsonObject card = need(first("payaccounts", c -> num(c, "userId") == r.uid && account.equals(str(c, "account"))), "请选择已绑定的银行卡");
        double amount = round(r.d("cashAmount", 0)), rate = Double.parseDouble(str(db.getAsJsonObject("settings"), "cashFeePercent"));
        if (amount <= 0) throw fail("提现金额须大于0");
        double fee = rate == 0 ? 0 : Math.max(0.1, Math.floor(amount * rate + 1e-6) / 100); // cut to fen, as the app shows it
        if (amount + fee > dbl(a, "accountBalance") + 1e-9) throw fail("提现金额超出可提现余额");
        a.addProperty("accountBalance", round(dbl(a, "accountBalance") - amount - fee));
        a.addProperty("frozenAmount", round(dbl(a, "frozenAmount") + amount));
        JsonObject c = pick(card, "bank", "account", "owner");
        c.addProperty("userId", r.uid);
        c.addProperty("type", r.s("type") == null ? "BANK_CARD" : r.s("type"));
        c.addProperty("cashAmount", amount);
        c.addProperty("fee", fee);
        c.addProperty("status", "WAIT");
        c.addProperty("createdTime", System.currentTimeMillis());
        add("cashapplys", c);
        ledger(r.uid, "CASH_APPLY", round(amount + fee), true);
        JsonObject msg = new JsonObject();
        msg.addProperty("toUserId", r.uid);
        msg.addProperty("userId", r.uid);
        msg.addProperty("bizType", "CASH_APPLY");
        msg.addProperty("bizItemId", num(c, "id"));
        msg.addProperty("title", "提现申请已提交");
        msg.addProperty("content", "您申请提现" + amount + "元到" + str(card, "bank") + "，正在处理中。");
        msg.addProperty("createdTime", System.currentTimeMillis());
        msg.addProperty("read", false);
        add("sysmsgs", msg);
        return null;
    }

    private void credit(int uid, String type, double amount) {
        JsonObject a = account(uid);
        a.addProperty("incomeAmount", round(dbl(a, "incomeAmount") + amount));
        a.addProperty("accountBalance", round(dbl(a, "accountBalance") + amount));
        ledger(uid, type, amount, false);
    }

    private void ledger(int uid, String type, double amount, boolean refund) {
        JsonObject i = new JsonObject();
        i.addProperty("userId", uid);
        i.addProperty("type", type);
        i.addProperty("amount", amount);
        i.addProperty("refund", refund);
        i.addProperty("createdTime", System.currentTimeMillis());
        add("incomeDetails", i);
    }

    /** Income tabs: empty or ALL = everything; CASH or CASH_APPLY also take the failed withdrawals. */
    private static boolean incomeType(String want, String type) { return want == null || want.equals("ALL") || type.startsWith(want); }

    private JsonObject ownCard(Req r) {
        return need(first("payaccounts", c -> num(c, "id") == r.arg() && num(c, "userId") == r.uid), "银行卡不存在");
    }

    private Object addCard(Req r) {
        JsonObject c = new JsonObject();
        c.addProperty("userId", r.uid);
        card(r, c);
        String phone = r.s("phone") == null ? str(user(r.uid), "phone") : r.s("phone").trim();
        checkCode(phone, "bank_card", r.s("code"));
        return add("payaccounts", c);
    }

    private JsonObject card(Req r, JsonObject c) {
        boolean fresh = !c.has("id");
        if (fresh && (r.s("bank") == null || r.s("owner") == null)) throw fail("请填写开户银行和持卡人");
        String acc = r.s("account") == null ? null : r.s("account").replace(" ", "");
        if ((fresh || acc != null) && (acc == null || !acc.matches("\\d{12,19}"))) throw fail("银行卡号格式不正确");
        if (acc != null && first("payaccounts", x -> num(x, "userId") == r.uid && acc.equals(str(x, "account")) && x != c) != null) throw fail("该银行卡已绑定");
        if (acc != null) c.addProperty("account", acc);
        for (String k : new String[]{"bank", "owner", "idCard", "phoneNum", "type"}) if (r.s(k) != null) c.addProperty(k, r.s(k).trim());
        if (!c.has("type")) c.addProperty("type", "BANK_CARD");
        return c;
    }

    // ---------------------------------------------------------------- misc

    private Object advise(Req r) {
        String content = needParam(r, "content", "请输入反馈内容");
        if (content.length() > 500) throw fail("反馈内容不能超过500字");
        JsonObject a = new JsonObject();
        a.addProperty("userId", r.uid);
        a.addProperty("content", content);
        a.addProperty("createdTime", System.currentTimeMillis());
        add("advises", a);
        return null;
    }

    private Object upload(Req r) throws IOException {
        r.extra = new JsonObject();
        if (r.file == null || r.file.length == 0) {
            r.extra.addProperty("state", "ERROR");
            r.extra.addProperty("msg", "未收到上传的文件");
            return null;
        }
        Matcher m = Pattern.compile("\\.([A-Za-z0-9]{1,5})$").matcher(r.fileName == null ? "" : r.fileName);
        String name = UUID.randomUUID().toString().replace("-", "") + "." + (m.find() ? m.group(1).toLowerCase() : "bin");
        Files.write(files.resolve(name), r.file);
        r.extra.addProperty("state", "SUCCESS");
        r.extra.addProperty("url", "http://" + r.host + "/files/" + name);
        r.extra.addProperty("title", name);
        r.extra.addProperty("original", r.fileName);
        r.extra.addProperty("size", r.file.length);
        return null;
    }

    // ---------------------------------------------------------------- store helpers

    private JsonArray arr(String c) {
        if (!db.has(c)) db.add(c, new JsonArray());
        return db.getAsJsonArray(c);
    }

    private List<JsonObject> all(String c) { return objs(arr(c)); }

    private static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private static void removeIf(JsonArray a, Predicate<JsonObject> p) {
        for (Iterator<JsonElement> it = a.iterator(); it.hasNext(); ) if (p.test(it.next().getAsJsonObject())) it.remove();
    }

    /** Matching rows, newest (largest sortKey) first when a key is given. */
    private List<JsonObject> filter(String c, Predicate<JsonObject> p, String sortKey) {
        List<JsonObject> l = all(c).stream().filter(p).collect(Collectors.toList());
        if (sortKey != null) l.sort(Comparator.comparingDouble((JsonObject o) -> dbl(o, sortKey)).reversed().thenComparing(Comparator.comparingInt((JsonObject o) -> num(o, "id")).reversed()));
        return l;
    }

    private JsonObject first(String c, Predicate<JsonObject> p) { return all(c).stream().filter(p).findFirst().orElse(null); }

    private JsonObject byId(String c, int id) { return first(c, o -> num(o, "id") == id); }

    private void remove(String c, JsonObject o) { removeIf(arr(c), e -> e == o); }

    private int nextId(String c) { return all(c).stream().mapToInt(o -> num(o, "id")).max().orElse(0) + 1; }

    private JsonObject user(int uid) { return first("users", u -> num(u, "userId") == uid); }

    private JsonObject userByPhone(String phone) { return phone == null ? null : first("users", u -> phone.trim().equals(str(u, "phone"))); }

    private JsonObject doctor(int uid) { return first("doctors", d -> num(d, "userId") == uid); }

    private static JsonObject page(Req r, List<? extends JsonElement> rows) {
        int n = Math.max(0, r.i("pageNum", 0)), size = r.i("pageSize", 10);
        if (size < 1) size = 10;
        JsonArray out = new JsonArray();
        for (long i = (long) n * size; i < Math.min(rows.size(), (long) (n + 1) * size); i++) out.add(rows.get((int) i));
        JsonObject b = new JsonObject();
        b.addProperty("pageNum", n);
        b.addProperty("pageSize", size);
        b.addProperty("totalPage", (rows.size() + size - 1) / size);
        b.addProperty("totalCount", rows.size());
        b.add("rows", out);
        return b;
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject v = new JsonObject();
        for (String k : keys) if (o.has(k)) v.add(k, o.get(k).deepCopy());
        return v;
    }

    private static void copy(JsonObject from, JsonObject to, String k, String as) { if (from.has(k) && !from.get(k).isJsonNull()) to.add(as, from.get(k).deepCopy()); }

    private static <T> T need(T o, String msg) { if (o == null) throw fail(msg); return o; }

    private static String needParam(Req r, String k, String msg) { return need(r.s(k), msg); }

    private static Fail fail(String msg) { return new Fail(3, msg); }

    private static boolean like(JsonObject o, String k, String q) { return q == null || String.valueOf(str(o, k)).contains(q.trim()); }

    private static boolean eqOpt(String want, String v) { return want == null || want.equals(v); }

    /** Comma list filter; an empty list means all. */
    private static boolean inList(String list, String v) { return list == null || Arrays.asList(list.split("\\s*,\\s*")).contains(v); }

    static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }

    static int num(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsInt(); }

    static long lng(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsLong(); }

    static double dbl(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsDouble(); }

    static boolean bool(JsonObject o, String k) { JsonElement e = o.get(k); return e != null && !e.isJsonNull() && e.getAsBoolean(); }

    private static double round(double v) { return Math.round(v * 100) / 100.0; }

    /** Seed times written as "-2d", "+3h", "-30m" become epoch milliseconds relative to the start. */
    private static void seedTimes(JsonElement e, long now) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) seedTimes(x, now);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
            JsonElement v = m.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().matches("[+-]\\d+[mhd]")) {
                String s = v.getAsString();
                long unit = Map.of('m', 60_000L, 'h', 3_600_000L, 'd', 86_400_000L).get(s.charAt(s.length() - 1));
                m.setValue(new JsonPrimitive(now + Long.parseLong(s.substring(0, s.length() - 1)) * unit));
            } else seedTimes(v, now);
        }
    }
}
