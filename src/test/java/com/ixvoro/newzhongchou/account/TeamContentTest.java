/*
 * UI tests for the team statistics and member search on KeHu, the contacts on KeFu, and the
 * articles opened in the Web screen. invite() registers a member through the server's captcha, SMS
 * and save calls without the UI, giving the team data a fresh entry. assertWeb() checks a Web
 * screen's title and the HTML loaded into its first child WebView.
 */
package com.ixvoro.newzhongchou.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.GongGao;
import com.ixvoro.newzhongchou.activity.KeFu;
import com.ixvoro.newzhongchou.activity.KeHu;
import com.ixvoro.newzhongchou.activity.KeHuDetail;
import com.ixvoro.newzhongchou.activity.Photo;
import com.ixvoro.newzhongchou.activity.Web;
import com.ixvoro.newzhongchou.fragment.KeHuFragment;

import org.junit.Test;

import java.util.List;

public class TeamContentTest extends AccountCase {

    @Test
    public void teamStatisticsMembersAndSearch() {
        // Registering one member with PHONE's invite code today makes both the day and month
        // counts 1.
        invite("13900000005", "888888");
        login(PHONE);
        KeHu kehu = start(KeHu.class);
        TextView today = kehu.findViewById(R.id.now_day_introduc);
        waitFor(() -> "1".contentEquals(today.getText()));
        assertEquals("1", text(kehu, R.id.now_moon_introduc));

        View consumers = fragment(kehu, KeHuFragment.class).getView();
        ListView list = consumers.findViewById(R.id.listview);
        // The PHONE account already had one introduced member, so with the new one the list has 2
        // rows.
        waitFor(() -> rowCount(list) == 2);
        consumers.findViewById(R.id.search).performClick();
        Intent next = nextStarted();
        // The search button on the consumer fragment starts KeHuDetail with type "1".
        assertEquals("1", next.getStringExtra("type"));
        KeHuDetail detail = start(next);
        type(detail, R.id.usernameedit, "100002");
        click(detail, R.id.search);
        ListView found = detail.findViewById(R.id.listview);
        waitFor(() -> rowCount(found) == 1);
        // Searching by ID "100002" finds one member, whose row shows the ID and the unverified
        // status.
        assertEquals("ID：100002（未认证）", rowText(found, 0, R.id.username));
    }

    @Test
    public void customerServiceShowsContactsThatCallCopyAndEnlarge() {
        login(PHONE);
        KeFu kefu = start(KeFu.class);
        TextView tel = kefu.findViewById(R.id.tel);
        // The tag is set once the contact data has loaded, so text checks before that would see
        // placeholders.
        waitFor(() -> tel.getTag() != null);
        assertEquals("客服热线：400-800-8000", tel.getText().toString());
        click(kefu, R.id.tel);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The hotline click opens the dialer with the number, without placing a call.
        assertEquals(Uri.parse("tel:400-800-8000"), dial.getData());
        click(kefu, R.id.qqtext);
        assertEquals("复制成功", toast());
        ClipboardManager cm = (ClipboardManager) kefu.getSystemService(Context.CLIPBOARD_SERVICE);
        // The QQ number is copied as plain text into the primary clip.
        assertEquals("800800800", cm.getPrimaryClip().getItemAt(0).getText().toString());
        click(kefu, R.id.weixin);
        Intent photo = nextStarted(Photo.class);
        // The WeChat click opens the QR image full screen; only the end of its URL is checked,
        // since the host part may vary.
        assertTrue(((List<?>) photo.getSerializableExtra("list")).get(0).toString().endsWith("/img/wx.png"));
    }

    @Test
    public void announcementOpensInWeb() {
        login(PHONE);
        GongGao gonggao = start(GongGao.class);
        ListView list = gonggao.findViewById(R.id.listview);
        waitFor(() -> rowCount(list) == 3);
        assertEquals("认购活动说明", rowText(list, 0, R.id.nameTextView));
        // The third announcement opens the system upgrade notice in Web.
        row(list, 2).findViewById(R.id.itemview).performClick();
        assertWeb(start(waitForStarted(Web.class)), "系统升级公告", "系统将于本周日凌晨进行升级维护");
    }

    @Test
    public void aboutUsArticleOpensInWeb() {
        login(PHONE);
        myTab().findViewById(R.id.about).performClick();
        assertWeb(start(waitForStarted(Web.class)), "关于我们", "众筹商城，购物、认购与钱包一站式服务。");
    }

    private static void assertWeb(Web web, String title, String content) {
        assertEquals(title, title(web));
        // The page's WebView is added as the first child of the linearLayout container.
        WebView view = (WebView) ((LinearLayout) web.findViewById(R.id.linearLayout)).getChildAt(0);
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains(content));
    }

    /** Registers a member with the invite code through the server's own steps (captcha, SMS). */
    private void invite(String phone, String introduce) {
        // The captcha token comes from getVerifyCode; mobileVerify with the right answer comes
        // before registersave, since a code is only issued once the captcha passes.
        JsonObject captcha = post("/api/login/getVerifyCode", "").getAsJsonObject("data");
        String token = captcha.get("encryptCode").getAsString();
        post("/api/login/mobileVerify", "mobile=" + phone + "&encrypt_code=" + token + "&verify_code=" + server.captchaAnswer(token));
        // server.smsCode() reads the code that mobileVerify issued for this phone; code 1 means
        // the member was saved.
        assertEquals(1, post("/api/webmember/registersave", "mobile_phone=" + phone + "&mobile_code=" + server.smsCode(phone)
                + "&pass1=abc123&pass1c=abc123&pass2=654321&pass2c=654321&introduce=" + introduce).get("code").getAsInt());
    }
}
