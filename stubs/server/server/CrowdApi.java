// Stand-in for the app's backend: subscription rounds (认购), lucky red packets and experience stores.
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Server.Fail;
import static server.Server.Req;
import static server.Server.array;
import static server.Server.dec;
import static server.Server.fmt;
import static server.Server.now;
import static server.Server.obj;
import static server.Server.pick;
import static server.Server.str;
import static server.Server.url;

class CrowdApi {
    static void routes(Server s) {
        s.pub("/api/goods/cateList", r -> obj("cateList", s.table("crowd_cates"), "stateList", s.table("crowd_state_tabs")));
        s.pub("/api/goods/crowdList", r -> {
            JsonObject bar = new JsonObject();
            for (String k : new String[]{"first", "second"}) {
                JsonObject b = s.cfg().getAsJsonObject("bar").getAsJsonObject(k);
                JsonObject o = pick(b, "text", "time", "time2");
                o.addProperty("surplus", String.valueOf(Math.max(0, b.get("end").getAsLong() - now())));
                bar.add(k, o);
            }
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.rows("crowds", c -> str(c, "state").equals(r.s("state")) && str(c, "cate_id").equals(r.s("cate_id")))) {
                JsonObject o = pick(c, "id", "name", "describe", "sub_min_money", "sub_max_money", "tip_msg", "state", "msg");
                BigDecimal rate = dec(str(c, "raised_money")).multiply(BigDecimal.valueOf(100)).divide(dec(str(c, "target_money")), 2, RoundingMode.DOWN);
                o.addProperty("main_img", url(r, str(c, "main_img")));
                o.addProperty("rate_num", rate.toPlainString());
                o.addProperty("rate", rate.intValue() + "%");
                o.addProperty("state_str", stateStr(s, c));
                if (str(c, "tip_msg").isEmpty() && str(c, "state").equals("1")) o.addProperty("tip_msg", "剩余额度：" + fmt(left(c)));
                l.add(o);
            }
            return obj("bar", bar, "list", array(Server.page(l, r.page(), Server.PAGE)));
        });
        s.on("/api/crowd/subCrowdVerify", r -> {
            open(s, r, r.s("id"));
            r.msg = "";
            return null;
        });
        s.on("/api/crowd/subCrowdPayInfo", r -> {
            JsonObject c = open(s, r, r.s("id"));
            BigDecimal money = checkMoney(s, r, c);
            s.checkCaptcha(r);
            return obj("order", obj("out_time", "", "money", fmt(money)), "paymentList", array(List.of(s.payment(r.user, "bank1"))));
        });
        s.on("/api/crowd/subOrder", r -> {
            JsonObject c = open(s, r, r.s("id"));
            BigDecimal money = checkMoney(s, r, c);
            if (!r.s("pay_radio").equals("bank1")) throw new Fail("暂不支持该支付方式");
            if (Server.bal(r.user, "bank1").compareTo(money) < 0) {
                r.msg = "广告补贴余额不足，请先兑换";
                return obj("status", "0", "msg", r.msg);
            }
            s.debit(r.user, "bank1", money, "认购", "认购" + str(c, "name"));
            s.insert("crowd_logs", obj("user_id", r.uid(), "crowd_id", str(c, "id"), "money", fmt(money), "pay_type", s.sheetName("bank1"),
                    "pay_time", now(), "is_need_bank3", str(c, "is_need_bank3")));
            c.addProperty("raised_money", fmt(dec(str(c, "raised_money")).add(money)));
            if (left(c).signum() <= 0) c.addProperty("state", "2");
            r.msg = "认购成功";
            return obj("status", "1", "msg", r.msg);
        });
        s.on("/api/crowd/crowdLogList", r -> {
            Map<String, BigDecimal> sums = new LinkedHashMap<>();
            List<JsonObject> logs = s.rows("crowd_logs", x -> str(x, "user_id").equals(r.uid()));
            for (int i = logs.size() - 1; i >= 0; i--) sums.merge(str(logs.get(i), "crowd_id"), dec(str(logs.get(i), "money")), BigDecimal::add);
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, BigDecimal> e : sums.entrySet()) {
                JsonObject c = s.find("crowds", e.getKey());
                if (!r.s("cate_id").isEmpty() && !str(c, "cate_id").equals(r.s("cate_id"))) continue;
                if (!r.s("state").isEmpty() && !str(c, "state").equals(r.s("state"))) continue;
                JsonObject o = pick(c, "id", "name", "describe", "state", "msg");
                o.addProperty("main_img", url(r, str(c, "main_img")));
                o.addProperty("money", fmt(e.getValue()));
                o.addProperty("state_str", stateStr(s, c));
                o.addProperty("prior_text", str(c, "is_need_bank3").equals("1") ? "需优先勋章" : "");
                o.addProperty("give_text", "");
                l.add(o);
            }
            return obj("list", array(Server.page(l, r.page(), Server.PAGE)));
        });
        s.on("/api/crowd/crowdLogInfo", r -> {
            JsonObject c = s.find("crowds", r.s("id"));
            if (c == null) throw new Fail("认购不存在");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : s.rows("crowd_logs", x -> str(x, "user_id").equals(r.uid()) && str(x, "crowd_id").equals(str(c, "id")))) {
                l.add(0, pick(x, "pay_time", "money", "pay_type", "is_need_bank3"));
            }
            return obj("name", str(c, "name"), "list", array(Server.page(l, r.page(), Server.PAGE)));
        });
        s.pub("/api/crowd/luckRed", r -> {
            // allMoney: all categories' total, the header above RedList's category tabs
            BigDecimal all = BigDecimal.ZERO;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : s.rows("luck_red", x -> true)) {
                all = all.add(dec(str(x, "calc_money")));
                if (str(x, "cate_id").equals(r.s("cate_id"))) out.add(pick(x, "wheel", "calc_money"));
            }
            return obj("allMoney", fmt(all), "list", array(Server.page(out, r.page(), Server.PAGE)));
        });
        Server.Handler noOrder = r -> {
            throw new Fail("订单不存在");
        };
        s.on("/api/crowd/orderPayPage", noOrder);
        s.on("/api/crowd/orderPaySave", noOrder);

        s.pub("/api/webmember/yaoList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : s.rows("halls", h -> str(h, "status").equals("1"))) l.add(pick(h, "id", "name", "address", "lat", "longitude"));
            return l;
        });
        s.on("/api/member/yaoApply", r -> {
            JsonObject h = obj("user_id", r.uid(), "name", r.need("name", "请输入体验馆名称"), "city", r.need("city", "请选择体验馆地址"),
                    "address", r.s("address"), "acreage", r.need("acreage", "请输入体验馆面积"), "start_time", r.need("start_time", "请选择开业时间"),
                    "longitude", r.need("long", "请选择体验馆地址"), "lat", r.need("lat", "请选择体验馆地址"),
                    "license", r.need("license", "请上传营业执照"), "door", r.need("door", "请上传门头照片"),
                    "container", r.need("container", "请上传内部货柜"), "status", "0", "tstate", "0", "ystate", "2", "ystate_txt", "审核中");
            if (!s.rows("halls", x -> str(x, "user_id").equals(r.uid()) && str(x, "status").equals("0")).isEmpty()) throw new Fail("您已提交申请，请等待审核");
            s.insert("halls", h);
            r.msg = "提交成功，等待审核";
            return obj("id", str(h, "id"));
        });
        s.on("/api/member/yaoApplyList", r -> {
            String name = r.s("name");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : s.rows("halls", h -> true)) {
                BigDecimal m1 = invested(s, r, h, "1");
                BigDecimal m2 = invested(s, r, h, "2");
                boolean mine = str(h, "user_id").equals(r.uid()) || m1.signum() > 0 || m2.signum() > 0;
                if (!(r.s("type").equals("2") ? mine : str(h, "status").equals("1")) || !str(h, "name").contains(name)) continue;
                JsonObject o = pick(h, "id", "name", "address", "ystate", "ystate_txt", "tstate");
                o.addProperty("money1", fmt(m1));
                o.addProperty("money2", fmt(m2));
                l.add(o);
            }
            return Server.page(l, r.page(), Server.PAGE);
        });
        s.on("/api/member/yaoInvestment", r -> {
            JsonObject h = s.find("halls", r.s("id"));
            if (h == null || !str(h, "status").equals("1")) throw new Fail("体验馆不存在");
            if (!str(h, "tstate").equals("1")) throw new Fail("该体验馆暂不接受加盟");
            BigDecimal money = Server.amount(r, "money", "请输入加盟数量");
            String type = r.s("type").equals("1") ? "1" : "2";
            s.debit(r.user, type.equals("1") ? "bank1" : "bank4", money, "加盟", "加盟" + str(h, "name"));
            s.insert("investments", obj("user_id", r.uid(), "hall_id", str(h, "id"), "type", type, "money", fmt(money), "time", now()));
            r.msg = "加盟成功";
            return null;
        });
    }

    private static BigDecimal left(JsonObject c) {
        return dec(str(c, "target_money")).subtract(dec(str(c, "raised_money")));
    }

    private static String stateStr(Server s, JsonObject c) {
        return str(s.cfg().getAsJsonObject("crowd_states"), str(c, "state"));
    }

    private static BigDecimal mySum(Server s, Req r, JsonObject c) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject x : s.rows("crowd_logs", x -> str(x, "user_id").equals(r.uid()) && str(x, "crowd_id").equals(str(c, "id")))) {
            sum = sum.add(dec(str(x, "money")));
        }
        return sum;
    }

    /** The round if it can be subscribed now by this user. */
    private static JsonObject open(Server s, Req r, String id) {
        JsonObject c = s.find("crowds", id);
        if (c == null) throw new Fail("认购不存在");
        String state = str(c, "state");
        if (state.equals("0")) throw new Fail("认购未开始");
        if (state.equals("2") || left(c).signum() <= 0) throw new Fail("认购额度已满");
        if (!state.equals("1")) throw new Fail("本轮认购已结束");
        if (mySum(s, r, c).compareTo(dec(str(c, "sub_max_money"))) >= 0) throw new Fail("已达认购上限");
        return c;
    }

    private static BigDecimal checkMoney(Server s, Req r, JsonObject c) {
        BigDecimal money = Server.amount(r, "money", "请输入消费认购数量");
        BigDecimal min = dec(str(c, "sub_min_money"));
        BigDecimal max = dec(str(c, "sub_max_money"));
        if (money.compareTo(min) < 0 || money.compareTo(max) > 0) {
            throw new Fail("认购金额须在" + str(c, "sub_min_money") + "~" + str(c, "sub_max_money") + "之间");
        }
        if (mySum(s, r, c).add(money).compareTo(max) > 0) throw new Fail("超出每人限购额度");
        if (money.compareTo(left(c)) > 0) throw new Fail("剩余认购额度不足，剩余" + fmt(left(c)));
        return money;
    }

    private static BigDecimal invested(Server s, Req r, JsonObject h, String type) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject x : s.rows("investments", x -> str(x, "user_id").equals(r.uid()) && str(x, "hall_id").equals(str(h, "id"))
                && str(x, "type").equals(type))) sum = sum.add(dec(str(x, "money")));
        return sum;
    }
}
