// Stand-in for the app's backend: balances bank1..bank5, history, transfers, exchange, withdraw, recharge, bank cards.
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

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

/**
 * Registers login-only wallet routes on a Server. Finance history is filtered by sheet, type and
 * local day, ordered newest first and paged by Server.PAGE. Transfers and withdrawals check the
 * pay password, work out a fee, and debit the amount plus the fee. The withdrawal fee is a
 * percentage only when taxType is "false" and a fixed sum otherwise. Exchange moves money between
 * two configured sheets at a rate. Recharge orders expire after pay_minutes, and only jh_app sends
 * an SMS code. Saving a bank card that is its user's first of that type, or is flagged default,
 * clears the default on the others. Every balance change goes through Server.change or debit, so
 * each one also writes a finance row.
 */
class WalletApi {
    private static final String[] CARD = {"bank_name", "bank_number", "bank_user", "bank_mobile", "id_card", "is_default"};

    static void routes(Server s) {
        s.on("/api/finance/info", r -> {
            String sheet = r.need("sheet", "账户类型错误");
            s.sheetName(sheet);
            String type = r.s("type");
            LocalDate day = day(r.s("time"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : s.rows("finance", f -> str(f, "user_id").equals(r.uid()) && str(f, "sheet").equals(sheet)
                    && (type.isEmpty() || type.equals("全部") || str(f, "type").equals(type))
                    && (day == null || Instant.ofEpochSecond(Long.parseLong(str(f, "time"))).atZone(ZoneId.systemDefault()).toLocalDate().equals(day)))) {
                l.add(0, pick(f, "type", "mome", "time", "money", "tip"));
            }
            return obj("types", s.cfg().getAsJsonObject("sheets").getAsJsonObject(sheet).get("types"),
                    "finances", array(Server.page(l, r.page(), Server.PAGE)));
        });
        s.on("/api/finance/transfer", r -> {
            String sheet = r.need("sheet", "账户类型错误");
            JsonObject t = transferCfg(s, sheet);
            return obj("money", str(r.user, sheet), "transfers", pick(t, "title", "servicecharge"));
        });
        s.on("/api/finance/transfers", r -> {
            String sheet = r.need("sheet", "账户类型错误");
            JsonObject t = transferCfg(s, sheet);
            String username = r.need("username", "请输入接收会员ID");
            BigDecimal money = Server.amount(r, "money", "输入赠送数量");
            Server.checkPass2(r);
            JsonObject to = AccountApi.user(s, "username", username);
            if (to == null) throw new Fail("接收会员不存在");
            if (to == r.user) throw new Fail("不能转赠给自己");
            if (money.compareTo(dec(str(t, "minmoney"))) < 0 || money.compareTo(dec(str(t, "maxmoney"))) > 0) {
                throw new Fail("转赠数量须在" + str(t, "minmoney") + "~" + str(t, "maxmoney") + "之间");
            }
            BigDecimal fee = money.multiply(dec(str(t, "servicecharge"))).divide(BigDecimal.valueOf(100), 2, java.math.RoundingMode.HALF_UP);
            s.debit(r.user, sheet, money.add(fee), "转赠", "转赠给ID:" + username + "（手续费" + fmt(fee) + "）");
            s.change(to, sheet, money, "转赠", "来自ID:" + str(r.user, "username"));
            r.msg = "转赠成功";
            return null;
        });
        s.on("/api/finance/exchangePage", r -> {
            JsonObject e = s.cfg().getAsJsonObject("exchange");
            return obj("from_name", s.sheetName(str(e, "from")), "to_name", s.sheetName(str(e, "to")), "from_balance", str(r.user, str(e, "from")));
        });
        s.on("/api/finance/exchangeSave", r -> {
            JsonObject e = s.cfg().getAsJsonObject("exchange");
            BigDecimal money = Server.amount(r, "money", "请输入兑换数量");
            if (Server.bal(r.user, str(e, "from")).compareTo(money) < 0) throw new Fail(s.sheetName(str(e, "from")) + "不足");
            s.change(r.user, str(e, "from"), money.negate(), "兑换", "兑换为" + s.sheetName(str(e, "to")));
            s.change(r.user, str(e, "to"), money.multiply(dec(str(e, "rate"))), "兑换", "由" + s.sheetName(str(e, "from")) + "兑换");
            r.msg = "兑换成功";
            return null;
        });
        s.on("/api/finance/withdraw", r -> {
            JsonObject w = s.cfg().getAsJsonObject("withdraw");
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject c : s.rows("bankcards", c -> str(c, "user_id").equals(r.uid()) && str(c, "type").equals("1"))) {
                cards.add(pick(c, "id", "bank_name", "bank_number", "bank_user"));
            }
            return obj("balance", str(r.user, r.s("sheet")), "tax", str(w, "tax"), "taxType", str(w, "taxType"), "bankcards", array(cards));
        });
        s.on("/api/finance/withdrawsave", r -> {
            JsonObject w = s.cfg().getAsJsonObject("withdraw");
            String sheet = r.s("sheet");
            s.sheetName(sheet);
            BigDecimal money = Server.amount(r, "tixian_money", "输入提现金额");
            JsonObject card = s.mine("bankcards", r.need("bankid", "选择收款账户"), r, "收款账户不存在");
            Server.checkPass2(r);
            if (money.compareTo(dec(str(w, "min"))) < 0) throw new Fail("最低提现" + str(w, "min") + "元");
            BigDecimal tax = dec(str(w, "tax"));
            BigDecimal fee = str(w, "taxType").equals("false") ? money.multiply(tax).divide(BigDecimal.valueOf(100), 2, java.math.RoundingMode.HALF_UP) : tax;
            s.debit(r.user, sheet, money.add(fee), "提现", "提现到" + str(card, "bank_name") + "（手续费" + fmt(fee) + "）");
            s.insert("withdrawals", obj("user_id", r.uid(), "bankcard_id", str(card, "id"), "sheet", sheet, "money", fmt(money),
                    "fee", fmt(fee), "state", "0", "time", now()));
            r.msg = "提现申请已提交";
            return null;
        });
        s.on("/api/finance/onlineRechargePage", r -> s.table("recharge_options"));
        s.on("/api/finance/onlineRechargeSave", r -> {
            JsonObject opt = s.find("recharge_options", r.s("id"));
            if (opt == null) throw new Fail("请选择充值金额");
            long t = now();
            JsonObject o = s.insert("recharges", obj("user_id", r.uid(), "money", str(opt, "money"), "give", str(opt, "give"), "state", "0",
                    "created", t, "deadline", t + 60L * s.cfg().get("pay_minutes").getAsInt()));
            return obj("id", str(o, "id"));
        });
        s.on("/api/finance/onlineOrderPage", r -> {
            JsonObject o = unpaidRecharge(s, r, r.s("id"));
            return obj("order", obj("out_time", Long.parseLong(str(o, "deadline")) - now(), "money", str(o, "money")), "paymentList",
                    array(List.of(s.payment(r.user, "wx_app"), s.payment(r.user, "jh_app"), s.payment(r.user, "jh_wx"))));
        });
        s.on("/api/finance/onlineOrderPay", r -> {
            JsonObject o = unpaidRecharge(s, r, r.s("id"));
            String radio = r.s("pay_radio");
            if (radio.equals("wx_app") || radio.equals("jh_wx")) return s.gateway(radio, "pages/pay/index?recharge_id=" + str(o, "id"));
            if (!radio.equals("jh_app")) throw new Fail("暂不支持该支付方式");
            s.sendSms(str(r.user, "mobile_phone"), "pay:recharge:" + str(o, "id"));
            r.msg = "验证码已发送";
            return obj("type", "recharge", "order_id", str(o, "id"));
        });
        s.on("/api/finance/underRechargePage", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : s.rows("offline_accounts", a -> true)) {
                JsonObject o = a.deepCopy();
                o.addProperty("bank_icon", url(r, str(a, "bank_icon")));
                l.add(o);
            }
            return obj("balance", str(r.user, "bank1"), "list", array(l));
        });
        s.on("/api/finance/underRechargeSave", r -> {
            BigDecimal money = Server.amount(r, "money", "输入预购金额");
            if (s.find("offline_accounts", r.s("id")) == null) throw new Fail("请选择支付方式");
            s.insert("offline", obj("user_id", r.uid(), "account_id", r.s("id"), "money", fmt(money),
                    "proof", r.need("proof", "请上传打款凭证"), "state", "0", "time", now()));
            r.msg = "提交成功，等待审核";
            return null;
        });
        s.on("/api/member/bankList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.rows("bankcards", c -> str(c, "user_id").equals(r.uid()) && str(c, "type").equals(r.s("type")))) {
                JsonObject o = pick(c, CARD);
                o.addProperty("id", str(c, "id"));
                o.addProperty("type", str(c, "type"));
                l.add(o);
            }
            return l;
        });
        // AddBank sends the card id under an empty parameter name.
        s.on("/api/member/bankInfo", r -> pick(s.mine("bankcards", r.s(""), r, "收款账户不存在"), CARD));
        s.on("/api/member/bankAddEdit", r -> {
            String id = r.s("");
            JsonObject c = id.isEmpty() ? obj("user_id", r.uid(), "type", r.s("type")) : s.mine("bankcards", id, r, "收款账户不存在");
            c.addProperty("bank_name", r.need("bank_name", "请输入银行名称"));
            c.addProperty("bank_number", r.need("bank_number", "请输入银行卡号"));
            c.addProperty("bank_user", r.need("bank_user", "请输入持卡人姓名"));
            c.addProperty("bank_mobile", r.need("bank_mobile", "请输入预留手机号"));
            c.addProperty("id_card", r.need("id_card", "请输入身份证号"));
            boolean first = s.rows("bankcards", x -> str(x, "user_id").equals(r.uid()) && str(x, "type").equals(str(c, "type"))).isEmpty();
            c.addProperty("is_default", first || r.s("is_default").equals("1") ? "1" : "0");
            if (str(c, "is_default").equals("1")) {
                for (JsonObject x : s.rows("bankcards", x -> x != c && str(x, "user_id").equals(r.uid()) && str(x, "type").equals(str(c, "type")))) {
                    x.addProperty("is_default", "0");
                }
            }
            if (id.isEmpty()) s.insert("bankcards", c);
            r.msg = id.isEmpty() ? "添加成功" : "修改成功";
            return obj("id", str(c, "id"));
        });
    }

    static JsonObject unpaidRecharge(Server s, Req r, String id) {
        JsonObject o = s.mine("recharges", id, r, "订单不存在");
        if (!str(o, "state").equals("0")) throw new Fail("订单已支付");
        if (Long.parseLong(str(o, "deadline")) < now()) throw new Fail("订单已失效");
        return o;
    }

    private static JsonObject transferCfg(Server s, String sheet) {
        s.sheetName(sheet);
        JsonObject t = s.cfg().getAsJsonObject("sheets").getAsJsonObject(sheet).getAsJsonObject("transfer");
        if (t == null) throw new Fail("该账户不支持转赠");
        return t;
    }

    private static LocalDate day(String s) {
        String[] p = s.split("-");
        try {
            return p.length == 3 ? LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
