/*
 * UI tests for the profile area: the My-tab overview, nickname, avatar upload and the two
 * real-name forms. Each test logs in over HTTP, opens screens directly or through clicks, and
 * checks three places: the visible text, the UserBean that UserUtil holds, and the server's stored
 * data read through userInfo() or post(). Image flows prepare picture files with picture() and
 * compare the uploaded files byte for byte through download().
 */
package com.ixvoro.newzhongchou.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorredex.common.bean.UserBean;
import com.dorredex.common.utils.UserUtil;
import com.google.gson.JsonObject;
import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.HeadImg;
import com.ixvoro.newzhongchou.activity.Photo;
import com.ixvoro.newzhongchou.activity.RenZheng;
import com.ixvoro.newzhongchou.activity.RenZhengPay;
import com.ixvoro.newzhongchou.activity.ZiLiao;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class ProfileTest extends AccountCase {

    @Test
    public void accountOverviewShowsTheUsersData() {
        login(PHONE);
        View my = myTab();
        TextView username = my.findViewById(R.id.username);
        // The tab fills asynchronously after login, so all the checks wait until the username has
        // text.
        waitFor(() -> username.getText().length() > 0);
        assertEquals("ID:888888", username.getText().toString());
        assertEquals("测试用户", text(my, R.id.name));
        assertEquals("已通过", text(my, R.id.is_realname_text));
        assertEquals("团队长", text(my, R.id.memberrank));
        assertEquals("1", text(my, R.id.introduce_num));
        // Balances are shown with two decimals, matching the server's 10000.00 advertising balance
        // used by the alliance tests.
        assertEquals("10000.00", text(my, R.id.bank1));
        assertEquals("800.00", text(my, R.id.bank5));
    }

    @Test
    public void nicknameIsSavedFromTheProfileScreen() {
        UserBean user = login(PHONE);
        View my = myTab();
        my.findViewById(R.id.denglu).performClick();
        ZiLiao ziliao = start(waitForStarted(ZiLiao.class));
        click(ziliao, R.id.aliasview);
        // Enters the nickname in the text dialog that the alias row opens.
        answerTextDialog("小王");
        waitForToast("修改成功");
        assertEquals("小王", text(ziliao, R.id.alias));
        assertEquals("小王", UserUtil.getUserBean().getAlias());
        assertEquals("小王", userInfo(user).get("alias").getAsString());
        // The My tab updates the name after the profile change, so the test polls for it.
        waitFor(() -> "小王".equals(text(my, R.id.name)));
    }

    @Test
    public void avatarIsPickedUploadedAndShownFullScreen() throws Exception {
        UserBean user = login(PHONE);
        // The prepared picture is the one whose bytes the uploaded file must match.
        File photo = picture("face.png", 0x3366cc);
        ZiLiao ziliao = start(ZiLiao.class);
        click(ziliao, R.id.touxiang);
        HeadImg headImg = start(nextStarted());
        click(headImg, R.id.xiugai);
        waitFor(headImg::isFinishing);
        assertEquals("修改成功", toast());
        String url = UserUtil.getUserBean().getHead_pic();
        // The new head_pic URL must be the same on the client and on the server.
        assertEquals(url, userInfo(user).get("head_pic").getAsString());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), download(url));

        HeadImg again = start(HeadImg.class);
        click(again, R.id.touxiang);
        Photo full = start(nextStarted(Photo.class));
        // The gallery's first child is the image view for the first picture.
        ImageView image = (ImageView) ((android.view.ViewGroup) full.findViewById(R.id.gallery)).getChildAt(0);
        waitFor(() -> image.getDrawable() != null);
        image.performClick();
        // A click on the full-screen image closes the Photo screen.
        assertTrue(full.isFinishing());
    }

    @Test
    public void realNameIsSubmittedWithBothIdPhotos() throws Exception {
        // "13800000001" is an account that has not submitted real-name data yet, so both forms
        // start empty.
        UserBean user = login("13800000001");
        RenZhengPay screen = start(RenZhengPay.class);
        TextView log = screen.findViewById(R.id.realname_logging);
        // "未提交" means the server has loaded and reports nothing submitted; the form is only used
        // after that.
        waitFor(() -> "未提交".contentEquals(log.getText()));
        byte[] front = Files.readAllBytes(picture("front.png", 0xcc3333).toPath());
        click(screen, R.id.img);
        // Recognition of the front photo fails, so the fields must be typed by hand.
        waitForToast("识别失败，请手动填写");
        byte[] back = Files.readAllBytes(picture("back.png", 0x33cc33).toPath());
        click(screen, R.id.img1);
        // The back photo raises a second toast; waiting for a count of two shows the second pick
        // has been handled.
        waitFor(() -> ShadowToast.shownToastCount() == 2);

        type(screen, R.id.truename, "李四");
        type(screen, R.id.card, "110101199202022345");
        click(screen, R.id.start_time);
        pickDate(2020, 4, 6);
        // The month passed is zero-based and the day is not padded: (2020, 4, 6) is shown as
        // "2020-05-6".
        assertEquals("2020-05-6", text(screen, R.id.start_time));
        // This radio choice is saved on the server as is_long "1".
        click(screen, R.id.rb_ad);
        type(screen, R.id.mobile, "13800000001");
        click(screen, R.id.profession);
        // The entry at index 3 of the popup is "学生".
        pickInPopup(3);
        assertEquals("学生", text(screen, R.id.profession));
        type(screen, R.id.address, "北京市东城区1号");
        click(screen, R.id.okbt);
        waitFor(screen::isFinishing);
        assertEquals("提交成功", toast());
        // After submitting, the client marks ttf_realname as "1".
        assertEquals("1", UserUtil.getUserBean().getTtf_realname());

        JsonObject saved = post("/api/index/ttfRealInfo", "sessionid=" + user.getSessionid()).getAsJsonObject("data");
        assertEquals("李四", saved.get("truename").getAsString());
        assertEquals("1", saved.get("is_long").getAsString());
        assertEquals("学生", saved.get("profession").getAsString());
        // The front and back photos must be stored under separate fields, each holding exactly the
        // bytes that were picked.
        assertArrayEquals(front, download(saved.get("image_up").getAsString()));
        assertArrayEquals(back, download(saved.get("image_down").getAsString()));
    }

    @Test
    public void simpleRealNameFormIsSaved() {
        UserBean user = login("13800000001");
        RenZheng screen = start(RenZheng.class);
        type(screen, R.id.truename, "李四");
        type(screen, R.id.card, "110101199202022345");
        click(screen, R.id.okbt);
        waitFor(screen::isFinishing);
        assertEquals("认证成功", toast());
        assertEquals("李四", UserUtil.getUserBean().getTruename());
        JsonObject data = userInfo(user);
        // The simple form sets is_realname on the server and stores the card number unchanged.
        assertEquals("1", data.get("is_realname").getAsString());
        assertEquals("110101199202022345", data.get("card").getAsString());
    }
}
