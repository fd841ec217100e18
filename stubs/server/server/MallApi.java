// Stand-in for the app's backend: goods, addresses, mall orders and their payment.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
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

class MallApi {
    static final int GOODS_PAGE = 10;
    private static final String[] ADDRESS = {"id", "consignee", "mobile", "province", "city", "area", "province_info", "city_info",
            "area_info", "address", "is_default"};

    static void routes(Server s) {
        s.pub("/api/goods/getIndexCate", r -> titles(s.rows("categories", c -> str(c, "index").equals("1"))));
        s.pub("/api/goods/getCategory", r -> titles(s.rows("categories", c -> str(c, "parent").equals(r.s("cate_id")))));
        s.pub("/api/goods/indexGoodsList", r -> goods(s, r));
        s.pub("/api/goods/goodsList", r -> goods(s, r));
        s.pub("/api/goods/goodsInfo", r -> {
            JsonObject g = s.find("goods", r.s("id"));
            if (g == null) throw new Fail("商品不存在");
            List<String> images = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("images")) images.add(url(r, e.getAsString()));
            JsonObject o = pick(g, "name", "second_price", "sale_amount", "desc");
            o.add("goods_images", Server.GSON.toJsonTree(images));
            o.addProperty("sku_id", str(g, "id"));
            return o;
        });

        s.on("/api/order/addressList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : s.rows("addresses", a -> str(a, "user_id").equals(r.uid()))) l.add(pick(a, ADDRESS));
            l.sort(Comparator.comparing((JsonObject a) -> !str(a, "is_default").equals("1")));
            return obj("infos", array(l));
        });
        s.on("/api/order/addressInfo", r -> obj("info", pick(s.mine("addresses", r.s("id"), r, "地址不存在"), ADDRESS)));
        s.on("/api/order/addAddress", r -> {
            JsonObject a = obj("user_id", r.uid());
            saveAddress(s, r, a);
            s.insert("addresses", a);
            if (s.rows("addresses", x -> str(x, "user_id").equals(r.uid())).size() == 1) a.addProperty("is_default", "1");
            defaults(s, r, a);
            r.msg = "添加成功";
            return obj("id", str(a, "id"));
        });
        s.on("/api/order/editAddress", r -> {
            JsonObject a = s.mine("addresses", r.s("id"), r, "地址不存在");
            saveAddress(s, r, a);
            defaults(s, r, a);
            r.msg = "修改成功";
            return "";
        });
        s.on("/api/order/delAddress", r -> {
            JsonObject a = s.mine("addresses", r.s("id"), r, "地址不存在");
            s.table("addresses").remove(a);
            List<JsonObject> rest = s.rows("addresses", x -> str(x, "user_id").equals(r.uid()));
            if (str(a, "is_default").equals("1") && !rest.isEmpty()) rest.get(0).addProperty("is_default", "1");
            r.msg = "删除成功";
            return "";
        });

        s.on("/api/order/orderConfirm", r -> {
            JsonObject g = s.find("goods", r.need("sku_id", "请选择商品"));
            if (g == null) throw new Fail("商品不存在");
            if (Integer.parseInt(str(g, "stock")) <= 0) throw new Fail("库存不足");
            JsonObject cart = s.insert("carts", obj("user_id", r.uid(), "goods_id", str(g, "id"), "amount", "1"));
            JsonObject infos = pick(g, "name", "format_name", "type", "second_price", "first_price");
            infos.addProperty("id", str(cart, "id"));
            infos.addProperty("img", url(r, str(g, "img")));
            infos.addProperty("good_money", str(g, "second_price"));
            infos.addProperty("amount", "1");
            infos.addProperty("total_stock", str(g, "stock"));
            List<JsonObject> def = s.rows("addresses", a -> str(a, "user_id").equals(r.uid()) && str(a, "is_default").equals("1"));
            return obj("infos", infos, "default_address", def.isEmpty() ? JsonNull.INSTANCE : pick(def.get(0), ADDRESS));
        });
        s.on("/api/order/orderSubmit", r -> {
            JsonObject cart = s.mine("carts", r.s("cart_id"), r, "订单信息已失效，请重新下单");
            JsonObject address = s.mine("addresses", r.need("address_id", "请添加地址"), r, "地址不存在");
            JsonObject g = s.find("goods", str(cart, "goods_id"));
            int amount;
            try {
                amount = Integer.parseInt(r.s("amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount < 1) throw new Fail("请输入购买数量");
            if (amount > Integer.parseInt(str(g, "stock"))) throw new Fail("库存不足");
            BigDecimal n = BigDecimal.valueOf(amount);
            JsonObject cate = s.find("categories", str(g, "cate_id"));
            long t = now();
            JsonObject o = s.insert("orders", obj("order_no", String.format("%tY%<tm%<td%<tH%<tM%<tS%04d", new java.util.Date(), s.random.nextInt(10000)),
                    "user_id", r.uid(), "good_id", str(g, "id"), "list_type", str(cate, "parent"), "type", str(g, "type"),
                    "good_name", str(g, "name"), "good_img", str(g, "img"), "format_name", str(g, "format_name"),
                    "good_amount", amount, "goods_money", str(g, "second_price"),
                    "actual_total_money", fmt(dec(str(g, "second_price")).multiply(n)),
                    "points_money", fmt(dec(str(g, "first_price")).multiply(n)), "state", "1", "pay_radio", "",
                    "receipt_username", str(address, "consignee"), "receipt_mobile", str(address, "mobile"),
                    "receipt_address", str(address, "province_info") + " " + str(address, "city_info") + " " + str(address, "area_info") + " " + str(address, "address"),
                    "created_time", t, "deadline", t + 60L * s.cfg().get("pay_minutes").getAsInt(), "pay_time", "",
                    "delivery_time", "", "express_name", "", "express_no", ""));
            s.table("carts").remove(cart);
            r.msg = "下单成功";
            return obj("id", str(o, "id"));
        });
        s.on("/api/order/orderPayInfo", r -> {
            JsonObject o = unpaid(s, r, r.s("order_id"));
            List<JsonObject> pays = new ArrayList<>();
            for (String sheet : methods(o)) pays.add(s.payment(r.user, sheet));
            return obj("order", obj("out_time", Long.parseLong(str(o, "deadline")) - now(), "actual_total_money", str(o, "actual_total_money")),
                    "paymentList", array(pays));
        });
        s.on("/api/order/orderPaySubmit", r -> {
            JsonObject o = unpaid(s, r, r.s("order_id"));
            String radio = r.need("pay_radio", "请选择支付方式");
            if (!methods(o).contains(radio)) throw new Fail("暂不支持该支付方式");
            JsonObject g = s.find("goods", str(o, "good_id"));
            if (Integer.parseInt(str(g, "stock")) < Integer.parseInt(str(o, "good_amount"))) throw new Fail("库存不足");
            if (radio.equals("wx_app") || radio.equals("jh_wx")) return s.gateway(radio, "pages/pay/index?order_id=" + str(o, "id"));
            if (radio.equals("jh_app")) {
                s.sendSms(str(r.user, "mobile_phone"), "pay:order:" + str(o, "id"));
                r.msg = "验证码已发送";
                return obj("type", "order", "order_id", str(o, "id"));
            }
            if (radio.equals("bank1")) Server.checkPass2(r);
            BigDecimal cash = dec(str(o, "actual_total_money"));
            BigDecimal points = dec(str(o, "points_money"));
            String mome = "商城订单" + str(o, "order_no");
            if (str(o, "type").equals("3") && Server.bal(r.user, "bank2").compareTo(points) < 0) throw new Fail("积分补贴余额不足");
            s.debit(r.user, radio, cash, "消费", mome);
            if (str(o, "type").equals("3")) s.debit(r.user, "bank2", points, "消费", mome);
            paid(s, o, radio);
            r.msg = "支付成功";
            return obj("status", "1", "msg", "支付成功");
        });
        s.on("/api/order/ttfMsgSub", r -> {
            String type = r.s("type");
            String id = r.s("order_id");
            JsonObject o = type.equals("order") ? unpaid(s, r, id) : type.equals("recharge") ? WalletApi.unpaidRecharge(s, r, id) : null;
            if (o == null) throw new Fail("订单不存在");
            s.checkSms("pay:" + type + ":" + id, r.s("verify_code"));
            // Quick payment, a bank-card payment service, completes nothing here unless a test allows it.
            if (!s.quickPayCompletes) throw new Fail("支付未完成");
            if (type.equals("order")) {
                paid(s, o, "jh_app");
            } else {
                o.addProperty("state", "1");
                s.change(r.user, "bank1", dec(str(o, "money")).add(dec(str(o, "give"))), "充值", "在线充值");
            }
            r.msg = "支付成功";
            return "";
        });
        s.on("/api/order/orderList", r -> {
            String types = r.s("types");
            List<JsonObject> l = s.rows("orders", o -> str(o, "user_id").equals(r.uid()) && str(o, "list_type").equals(r.s("list_type")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : l) {
                expire(o);
                String st = str(o, "state");
                if (types.equals("0") || st.equals(types) || types.equals("3") && st.equals("4")) out.add(0, orderRow(s, r, o));
            }
            return obj("infos", array(Server.page(out, r.page(), Server.PAGE)));
        });
        s.on("/api/order/orderDetail", r -> {
            JsonObject o = s.mine("orders", r.s("id"), r, "订单不存在");
            expire(o);
            JsonObject d = orderRow(s, r, o);
            for (String k : new String[]{"good_id", "receipt_username", "receipt_mobile", "receipt_address", "express_no", "express_name",
                    "delivery_time", "pay_time"}) d.addProperty(k, str(o, k));
            return d;
        });
        s.on("/api/order/orderCancel", r -> {
            JsonObject o = s.mine("orders", r.s("id"), r, "订单不存在");
            expire(o);
            if (!str(o, "state").equals("1")) throw new Fail(str(o, "state").equals("17") ? "订单已取消" : "订单已支付，不能取消");
            o.addProperty("state", "17");
            r.msg = "订单已取消";
            return "";
        });
        s.on("/api/order/orderReceive", r -> {
            JsonObject o = s.mine("orders", r.s("id"), r, "订单不存在");
            String st = str(o, "state");
            if (st.equals("1")) throw new Fail("订单未支付，不能确认收货");
            if (!st.equals("3") && !st.equals("4") && !st.equals("5")) throw new Fail("订单状态错误");
            o.addProperty("state", "7");
            r.msg = "确认收货成功";
            return "";
        });
    }

    private static List<JsonObject> titles(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : l) out.add(pick(c, "id", "name"));
        return out;
    }

    private static Object goods(Server s, Req r) {
        String cate = r.s("cate_id");
        String name = r.s("name");
        List<JsonObject> l = s.rows("goods", g -> (cate.isEmpty() || str(g, "cate_id").equals(cate)
                || str(s.find("categories", str(g, "cate_id")), "parent").equals(cate)) && str(g, "name").contains(name));
        String sort = r.s("sort");
        if (sort.equals("second_price")) l.sort(Comparator.comparing(g -> dec(str(g, "second_price"))));
        else if (sort.equals("sale_amount")) l.sort(Comparator.comparing((JsonObject g) -> Integer.parseInt(str(g, "sale_amount"))).reversed());
        else l.sort(Comparator.comparing(g -> Integer.parseInt(str(g, "sort"))));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : Server.page(l, r.page(), GOODS_PAGE)) {
            JsonObject o = pick(g, "id", "name", "type", "first_price", "second_price", "sale_amount");
            o.addProperty("img", url(r, str(g, "img")));
            out.add(o);
        }
        return obj("infos", array(out));
    }

    private static void saveAddress(Server s, Req r, JsonObject a) {
        a.addProperty("consignee", r.need("consignee", "请输入收货人"));
        String mobile = r.need("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式错误");
        a.addProperty("mobile", mobile);
        for (String k : new String[]{"province", "city", "area"}) {
            a.addProperty(k, r.s(k));
            a.addProperty(k + "_info", InfoApi.regionName(s, r.s(k)));
        }
        if (str(a, "province_info").isEmpty()) throw new Fail("请选择所在地区");
        a.addProperty("address", r.need("address", "请输入详细地址"));
        a.addProperty("is_default", r.s("is_default").equals("1") ? "1" : "0");
    }

    private static void defaults(Server s, Req r, JsonObject a) {
        if (str(a, "is_default").equals("1")) {
            for (JsonObject x : s.rows("addresses", x -> str(x, "user_id").equals(r.uid()) && x != a)) x.addProperty("is_default", "0");
        }
    }

    private static List<String> methods(JsonObject o) {
        String type = str(o, "type");
        return type.equals("2") ? List.of("bank2") : type.equals("3") ? List.of("bank1") : List.of("bank1", "wx_app", "jh_app", "jh_wx");
    }

    private static void expire(JsonObject o) {
        if (str(o, "state").equals("1") && Long.parseLong(str(o, "deadline")) < now()) o.addProperty("state", "17");
    }

    private static JsonObject unpaid(Server s, Req r, String id) {
        JsonObject o = s.mine("orders", id, r, "订单不存在");
        expire(o);
        if (str(o, "state").equals("17")) throw new Fail("订单已失效");
        if (!str(o, "state").equals("1")) throw new Fail("订单已支付");
        return o;
    }

    private static void paid(Server s, JsonObject o, String radio) {
        JsonObject g = s.find("goods", str(o, "good_id"));
        int n = Integer.parseInt(str(o, "good_amount"));
        if (Integer.parseInt(str(g, "stock")) < n) throw new Fail("库存不足");
        g.addProperty("stock", String.valueOf(Integer.parseInt(str(g, "stock")) - n));
        g.addProperty("sale_amount", String.valueOf(Integer.parseInt(str(g, "sale_amount")) + n));
        o.addProperty("state", "3");
        o.addProperty("pay_radio", radio);
        o.addProperty("pay_time", String.valueOf(now()));
    }

    private static JsonObject orderRow(Server s, Req r, JsonObject o) {
        JsonObject d = pick(o, "id", "order_no", "created_time", "state", "good_name", "format_name", "good_amount", "goods_money",
                "actual_total_money");
        d.addProperty("state_str", str(s.cfg().getAsJsonObject("order_states"), str(o, "state")));
        d.addProperty("good_img", url(r, str(o, "good_img")));
        return d;
    }
}
