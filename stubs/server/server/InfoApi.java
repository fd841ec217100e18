// Stand-in for the app's backend: articles, ads, notices, customer service, version, professions, regions.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.Server.Fail;
import static server.Server.obj;
import static server.Server.pick;
import static server.Server.str;
import static server.Server.url;

class InfoApi {
    static void routes(Server s) {
        s.pub("/api/webmember/getArticleInfo", r -> {
            List<JsonObject> l = s.rows("articles", a -> str(a, "type").equals(r.s("type")));
            if (l.isEmpty()) throw new Fail("文章不存在");
            return pick(l.get(0), "title", "content");
        });
        s.pub("/api/webmember/getad", r -> {
            List<String> l = new ArrayList<>();
            JsonElement ads = s.cfg().getAsJsonObject("ads").get(r.s("type"));
            if (ads != null) for (JsonElement e : ads.getAsJsonArray()) l.add(url(r, e.getAsString()));
            return l;
        });
        s.pub("/api/index/noticeInfo", r -> {
            List<JsonObject> l = s.rows("notices", n -> str(n, "popup").equals("1"));
            return l.isEmpty() ? obj("title", "", "content", "") : pick(l.get(l.size() - 1), "title", "content");
        });
        s.pub("/api/notice/notice", r -> {
            List<JsonObject> l = s.rows("notices", n -> true);
            l.sort(Comparator.comparing((JsonObject n) -> Long.parseLong(str(n, "ctime"))).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : Server.page(l, r.page(), Server.PAGE)) out.add(pick(n, "id", "title", "ctime"));
            return obj("notices", Server.array(out));
        });
        s.pub("/api/notice/noticeInfo", r -> {
            JsonObject n = s.find("notices", r.s("id"));
            if (n == null) throw new Fail("公告不存在");
            return pick(n, "title", "content");
        });
        s.pub("/api/webmember/customer", r -> {
            JsonObject k = s.cfg().getAsJsonObject("kefu").deepCopy();
            k.addProperty("qq_code", url(r, str(k, "qq_code")));
            k.addProperty("wx_code", url(r, str(k, "wx_code")));
            return k;
        });
        s.pub("/api/webmember/funOpen", r -> obj("open_recharge", str(s.cfg(), "open_recharge")));
        s.pub("/api/index/CancelMsg", r -> obj("msg", str(s.cfg(), "cancel_msg")));
        s.pub("/api/login/getversion", r -> s.cfg().get("version"));
        s.pub("/api/index/getProfession", r -> s.cfg().get("professions"));
        s.pub("/api/Webmember/getProvince", r -> obj("province", Server.array(regions(s, "0"))));
        s.pub("/api/Webmember/getArea", r -> regions(s, r.need("id", "请选择地区")));
    }

    private static List<JsonObject> regions(Server s, String parent) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : s.rows("regions", o -> str(o, "parent").equals(parent))) l.add(pick(o, "id", "name"));
        return l;
    }

    static String regionName(Server s, String id) {
        JsonObject o = s.find("regions", id);
        return o == null ? "" : str(o, "name");
    }
}
