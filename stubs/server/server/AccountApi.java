// Stand-in for the app's backend: accounts, captcha and SMS codes, sessions, profile, real name, team, uploads.
package server;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.imageio.ImageIO;

import static server.Server.Fail;
import static server.Server.Req;
import static server.Server.now;
import static server.Server.obj;
import static server.Server.pick;
import static server.Server.str;

class AccountApi {
    private static final String[] USER_FIELDS = {"id", "username", "truename", "mobile_phone", "alias", "reg_date", "head_pic",
            "memberrank", "memberstr", "card", "is_realname", "introduce_num", "ttf_realname"};
    private static final String[] TTF_FIELDS = {"image_up", "image_down", "truename", "card", "start_time", "year", "is_long",
            "mobile", "profession", "address"};

    static void routes(Server s) {
        s.pub("/api/login/getVerifyCode", r -> s.captcha());
        s.pub("/api/login/mobileVerify", r -> mobileVerify(s, r));
        s.pub("/api/webmember/registersave", r -> register(s, r));
        s.pub("/api/login/login", r -> login(s, r));
        s.pub("/api/login/logout", r -> {
            s.sessions.remove(r.s("sessionid"));
            r.msg = "已退出登录";
            return "";
        });
        s.pub("/api/login/forgetPassByMobile", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            JsonObject u = user(s, "mobile_phone", mobile);
            if (u == null) throw new Fail("该手机号未注册");
            String pass = r.need("password", "请输入新密码");
            if (!pass.equals(r.s("password2"))) throw new Fail("两次密码不一致");
            s.checkSms(mobile, r.s("validate_code"));
            u.addProperty("password", pass);
            r.msg = "密码重置成功";
            return "";
        });
        s.on("/api/member/savepassword", r -> savePassword(s, r, "pass1", "password"));
        s.on("/api/member/savepassword2", r -> savePassword(s, r, "pass2", "pay_password"));
        s.on("/api/member/savemobile", r -> {
            String mobile = r.need("mobile_phone", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式错误");
            if (!r.need("password", "请输入登录密码").equals(str(r.user, "password"))) throw new Fail("登录密码错误");
            JsonObject other = user(s, "mobile_phone", mobile);
            if (other != null && other != r.user) throw new Fail("该手机号已被使用");
            s.checkSms(mobile, r.s("mobile_code"));
            r.user.addProperty("mobile_phone", mobile);
            r.msg = "手机号修改成功";
            return "";
        });
        s.on("/api/member/userCancel", r -> {
            r.user.addProperty("status", "0");
            s.sessions.values().removeIf(r.uid()::equals);
            r.msg = "账号已注销";
            return "";
        });
        s.on("/api/index/userInfo", r -> {
            JsonObject o = pick(userBean(s, r.user), "alias", "head_pic", "username", "memberrank", "introduce_num", "is_realname",
                    "truename", "card", "mobile_phone", "ttf_realname");
            for (int i = 1; i <= 5; i++) o.addProperty("bank" + i, str(r.user, "bank" + i));
            return o;
        });
        s.on("/api/member/saveprofile", r -> {
            if (r.p.containsKey("alias")) r.user.addProperty("alias", r.need("alias", "请输入昵称"));
            if (r.p.containsKey("head_pic")) r.user.addProperty("head_pic", r.need("head_pic", "请上传头像"));
            r.msg = "修改成功";
            return "";
        });
        s.on("/api/member/realnameSave", r -> {
            r.user.addProperty("truename", r.need("truename", "请输入真实姓名"));
            r.user.addProperty("card", r.need("card", "请输入身份证号"));
            r.user.addProperty("is_realname", "1");
            r.msg = "认证成功";
            return "";
        });
        s.on("/api/index/ttfRealInfo", r -> {
            JsonObject t = r.user.has("ttf") ? r.user.getAsJsonObject("ttf") : new JsonObject();
            JsonObject o = pick(t, TTF_FIELDS);
            o.addProperty("realname_logging", t.has("realname_logging") ? str(t, "realname_logging") : "未提交");
            return o;
        });
        s.on("/api/index/ttfRealSave", r -> {
            String state = str(r.user, "ttf_realname");
            if (!state.equals("0") && !state.equals("10")) throw new Fail("请勿重复提交");
            r.need("truename", "请输入真实姓名");
            r.need("card", "请输入身份证号");
            r.need("start_time", "请选择身份证开始时间");
            if (!r.s("is_long").equals("1")) r.need("year", "请选择身份证到期时间");
            r.need("mobile", "请输入手机号");
            r.need("profession", "请选择职业");
            r.need("address", "请输入地址");
            JsonObject t = new JsonObject();
            for (String k : TTF_FIELDS) t.addProperty(k, r.s(k));
            for (String k : new String[]{"image_up", "image_down"}) {
                if (r.files.containsKey(k + "_file")) t.addProperty(k, s.store(r, k + "_file"));
                if (str(t, k).isEmpty()) throw new Fail(k.equals("image_up") ? "请上传身份证正面（头像）" : "请上传身份证反面（国徽）");
            }
            t.addProperty("realname_logging", "已提交，审核通过");
            r.user.add("ttf", t);
            r.user.addProperty("ttf_realname", "1");
            r.msg = "提交成功";
            return "";
        });
        s.on("/api/index/getCardText", r -> {
            r.need("imgurl", "请上传图片");
            throw new Fail("识别失败，请手动填写");
        });
        s.on("/api/member/qrCode", r -> {
            String code = str(r.user, "username");
            s.uploads.put("qr" + code + ".png", qr(code));
            return obj("img", r.base + "/uploads/qr" + code + ".png", "code", code);
        });
        s.on("/api/member/customerPage", r -> counts(s, r.user));
        s.on("/api/member/customerInfo", r -> team(s, r));
        s.on("/api/member/customerLog", r -> Server.page(team(s, r), r.page(), Server.PAGE));
        s.on("/api/Uploadfile/apiUploads", r -> {
            if (r.files.isEmpty()) throw new Fail("请选择文件");
            String url = s.store(r, r.files.keySet().iterator().next());
            r.msg = "上传成功";
            return obj("url", url);
        });
    }

    /** The user (not cancelled) whose field has the value, or null. */
    static JsonObject user(Server s, String field, String value) {
        List<JsonObject> l = s.rows("users", u -> str(u, field).equals(value) && !str(u, "status").equals("0"));
        return l.isEmpty() ? null : l.get(0);
    }

    private static Object mobileVerify(Server s, Req r) {
        s.checkCaptcha(r);
        String mobile = r.need("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式错误");
        s.sendSms(mobile, mobile);
        r.msg = "验证码已发送";
        return "";
    }

    private static Object register(Server s, Req r) {
        String mobile = r.need("mobile_phone", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式错误");
        String pass1 = r.need("pass1", "请输入登录密码");
        if (!pass1.equals(r.s("pass1c"))) throw new Fail("两次密码不一致");
        String pass2 = r.need("pass2", "请输入支付密码");
        if (!pass2.equals(r.s("pass2c"))) throw new Fail("两次支付密码不一致");
        String introduce = r.need("introduce", "请输入邀请码");
        if (user(s, "mobile_phone", mobile) != null) throw new Fail("该手机号已注册");
        JsonObject inviter = user(s, "username", introduce);
        if (inviter == null) throw new Fail("邀请码不存在");
        s.checkSms(mobile, r.s("mobile_code"));
        JsonObject u = s.insert("users", obj("mobile_phone", mobile, "password", pass1, "pay_password", pass2, "alias", "",
                "head_pic", "", "truename", "", "card", "", "is_realname", "0", "ttf_realname", "0", "memberrank", "普通会员",
                "memberstr", "", "level", "1", "introducer_id", str(inviter, "id"), "reg_time", now(), "status", "1",
                "bank1", "0.00", "bank2", "0.00", "bank3", "0.00", "bank4", "0.00", "bank5", "0.00"));
        u.addProperty("username", String.valueOf(800000 + Integer.parseInt(str(u, "id"))));
        r.msg = "注册成功";
        return session(s, u);
    }

    private static Object login(Server s, Req r) {
        JsonObject u = user(s, "mobile_phone", r.need("mobile_phone", "请输入手机号"));
        String pass = r.need("password", "请输入登录密码");
        if (u == null) throw new Fail("该手机号未注册");
        if (!pass.equals(str(u, "password"))) throw new Fail("密码错误");
        r.msg = "登录成功";
        return session(s, u);
    }

    private static JsonObject session(Server s, JsonObject u) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        s.sessions.put(sid, str(u, "id"));
        JsonObject o = userBean(s, u);
        o.addProperty("sessionid", sid);
        return o;
    }

    static JsonObject userBean(Server s, JsonObject u) {
        JsonObject o = pick(u, USER_FIELDS);
        o.addProperty("reg_date", day(Long.parseLong(str(u, "reg_time"))).toString());
        o.addProperty("introduce_num", String.valueOf(s.rows("users", x -> str(x, "introducer_id").equals(str(u, "id"))).size()));
        return o;
    }

    private static Object savePassword(Server s, Req r, String key, String field) {
        String old = r.need("oldpass", "请输入短信验证码");
        String pass = r.need(key, "请输入新密码");
        if (!pass.equals(r.s(key + "c"))) throw new Fail("两次密码不一致");
        if (r.s("type").equals("1")) {
            if (!old.equals(str(r.user, field))) throw new Fail("原密码错误");
        } else {
            s.checkSms(str(r.user, "mobile_phone"), old);
        }
        r.user.addProperty(field, pass);
        r.msg = "修改成功";
        return "";
    }

    /** A QR code image (PNG) that holds the invite code. */
    private static byte[] qr(String code) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage im = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) im.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(im, "png", o);
        return o.toByteArray();
    }

    private static LocalDate day(long seconds) {
        return java.time.Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** Invitees registered this month, last month, today and yesterday. */
    private static JsonObject counts(Server s, JsonObject u) {
        LocalDate today = day(now());
        int[] n = new int[4];
        for (JsonObject x : s.rows("users", x -> str(x, "introducer_id").equals(str(u, "id")))) {
            LocalDate d = day(Long.parseLong(str(x, "reg_time")));
            if (d.withDayOfMonth(1).equals(today.withDayOfMonth(1))) n[0]++;
            if (d.withDayOfMonth(1).equals(today.minusMonths(1).withDayOfMonth(1))) n[1]++;
            if (d.equals(today)) n[2]++;
            if (d.equals(today.minusDays(1))) n[3]++;
        }
        return obj("now_moon_introduc", n[0], "yest_moon_introduc", n[1], "now_day_introduc", n[2], "yest_day_introduc", n[3]);
    }

    /** Direct invitees of the given level (type 1 consumers, 2 team leaders), optionally by member ID. */
    private static List<JsonObject> team(Server s, Req r) {
        String type = r.s("type");
        String username = r.s("username");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : s.rows("users", x -> str(x, "introducer_id").equals(r.uid()) && !str(x, "status").equals("0")
                && (type.isEmpty() || str(x, "level").equals(type)) && str(x, "username").startsWith(username))) {
            JsonObject o = pick(x, "id", "username", "alias", "memberrank");
            counts(s, x).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            l.add(o);
        }
        return l;
    }
}
