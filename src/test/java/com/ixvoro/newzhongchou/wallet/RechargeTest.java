/*
 * Tests the recharge flows. Online recharge is started from the ad subsidy screen through ChongZhi
 * and paid in Pay, by quick payment with an SMS code or by WeChat and the mini program. Offline
 * recharge goes through ChongZhiXianXia with an account and an uploaded proof. Each outcome is
 * checked on screen and in the server's last recharge or offline record and the bank1 balance, and
 * paymentRow finds a Pay row by its title.
 */
package com.ixvoro.newzhongchou.wallet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.dorredex.common.bean.UserBean;
import com.dorredex.common.widget.TitleBar;
import com.google.gson.JsonObject;
import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.ChongZhi;
import com.ixvoro.newzhongchou.activity.ChongZhiXianXia;
import com.ixvoro.newzhongchou.activity.GuangGao;
import com.ixvoro.newzhongchou.activity.Pay;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

public class RechargeTest extends WalletCase {

    @Test
    public void onlineRechargeConfirmedBySmsCreditsAdSubsidy() {
        server.completeQuickPayments();
        UserBean me = login(PHONE);
        GuangGao host = start(GuangGao.class);
        // The wait covers both the recharge button's visibility and the loaded balance, so the
        // click below hits a ready screen.
        waitFor(() -> host.findViewById(R.id.chongzhi).getVisibility() == View.VISIBLE && "10000.00".equals(text(host, R.id.bank1)));
        click(host, R.id.chongzhi);
        // nextStarted() without a class takes whatever the button started, here ChongZhi.
        ChongZhi options = start(nextStarted());
        GridView grid = options.findViewById(R.id.gridview);
        waitFor(() -> grid.getChildCount() == 3);
        // The grid holds three options; the second gives 10.00 on top.
        assertEquals("赠送 10.00", text(grid.getChildAt(1), R.id.give));
        grid.getChildAt(1).findViewById(R.id.itemview).performClick();
        click(options, R.id.chongzhi);

        // waitForStarted waits because Pay starts only after the server records the recharge, at
        // which point the options screen also finishes.
        Intent next = waitForStarted(Pay.class);
        assertTrue(options.isFinishing());
        Pay pay = start(next);
        // Pay receives the id of the recharge the server has just recorded.
        assertEquals(str(last("recharges"), "id"), next.getStringExtra("chongzhiid"));
        waitFor(() -> "500.00".equals(text(pay, R.id.actual_total_money)));
        paymentRow(pay, "快捷支付").performClick();
        click(pay, R.id.zhifu);
        waitForToast("验证码已发送");
        answerTextDialog(server.smsCode(PHONE));
        waitForToast("支付成功");
        assertTrue(pay.isFinishing());
        // 10000.00 + 500.00 paid + 10.00 given = 10510.00.
        assertEquals("10510.00", balance(me, "bank1"));
        // The host screen, still open underneath, refreshes to the new balance.
        waitFor(() -> "10510.00".equals(text(host, R.id.bank1)));
    }

    @Test
    public void quickPaymentWithTheRightCodeLeavesRechargeUnpaid() {
        UserBean me = login(PHONE);
        // The recharge is created straight on the server, skipping the options screen.
        String id = str(post("/api/finance/onlineRechargeSave", "id=1&sessionid=" + me.getSessionid()).get("data"), "id");
        Pay pay = start(intent(Pay.class).putExtra("chongzhiid", id));
        // A recharge offers three methods, one fewer than an order's four.
        waitFor(() -> ((RadioGroup) pay.findViewById(R.id.rg_pay)).getChildCount() == 3);
        paymentRow(pay, "快捷支付").performClick();
        click(pay, R.id.zhifu);
        waitForToast("验证码已发送");
        answerTextDialog(server.smsCode(PHONE));
        // Without completeQuickPayments, even the right code leaves the payment unfinished.
        waitForToast("支付未完成");
        // the code dialog is gone, so 支付 works again for another try
        assertTrue(pay.findViewById(R.id.zhifu).isEnabled());
        assertEquals("0", str(last("recharges"), "state"));
        assertEquals("10000.00", balance(me, "bank1"));
    }

    @Test
    public void weChatAndMiniProgramPaymentsLeaveRechargeUnpaid() {
        UserBean me = login(PHONE);
        String id = str(post("/api/finance/onlineRechargeSave", "id=1&sessionid=" + me.getSessionid()).get("data"), "id");
        installApp("com.tencent.mm");

        Pay pay = start(intent(Pay.class).putExtra("chongzhiid", id));
        RadioGroup methods = pay.findViewById(R.id.rg_pay);
        waitFor(() -> methods.getChildCount() == 3);
        // WeChat is preselected for a recharge.
        assertEquals(R.id.rb_wechat, methods.getCheckedRadioButtonId());
        click(pay, R.id.zhifu);
        waitForToast("未安装微信");
        // With the package installed, the screen still reports 未安装微信 and closes.
        assertTrue(pay.isFinishing());

        ActivityController<Pay> again = startController(intent(Pay.class).putExtra("chongzhiid", id));
        waitFor(() -> ((RadioGroup) again.get().findViewById(R.id.rg_pay)).getChildCount() == 3);
        paymentRow(again.get(), "微信小程序支付").performClick();
        idleFor(1000);
        click(again.get(), R.id.zhifu);
        // A log line under tag SumPaySdk shows that the mini program hand-off has run.
        waitFor(() -> !ShadowLog.getLogsForTag("SumPaySdk").isEmpty());
        // Returning to the screen is what finishes it; the recharge stays at state 0.
        again.pause().resume();
        assertTrue(again.get().isFinishing());
        assertEquals("0", str(last("recharges"), "state"));
        assertEquals("10000.00", balance(me, "bank1"));
    }

    @Test
    public void offlineRechargeRecordsPendingTransferWithUploadedProof() throws Exception {
        login(PHONE);
        // The title bar's right text, clicked below, opens the offline form.
        ChongZhi options = start(ChongZhi.class);
        ((TitleBar) options.findViewById(R.id.titlebar)).getRightTextView().performClick();
        ChongZhiXianXia offline = start(nextStarted(ChongZhiXianXia.class));
        waitFor(() -> "当前广告补贴剩余 10000.00".equals(text(offline, R.id.balance)));

        click(offline, R.id.zhanghu);
        // Popup item 2 is the account whose bank and number appear below; the server stores it as
        // account_id 3.
        pickInPopup(2);
        assertEquals("中国工商银行", text(offline, R.id.zhanghutext));
        assertEquals(View.VISIBLE, offline.findViewById(R.id.banview).getVisibility());
        assertEquals("6222020200112233445", text(offline, R.id.bank_number));

        // The image pick must return this file, since the stored proof is later compared with its
        // bytes.
        File proof = picture("proof.png", 0x976330);
        click(offline, R.id.addimg);
        ImageView shown = offline.findViewById(R.id.addimg);
        waitFor(() -> shown.getDrawable() != null);
        type(offline, R.id.money, "2000");
        click(offline, R.id.okbt);
        waitForToast("提交成功，等待审核");
        assertTrue(offline.isFinishing());

        JsonObject pending = last("offline");
        assertEquals("3", str(pending, "account_id"));
        // The typed 2000 is stored with two decimals.
        assertEquals("2000.00", str(pending, "money"));
        assertEquals("0", str(pending, "state"));
        // The server's copy of the proof is downloaded and compared byte for byte.
        assertArrayEquals(Files.readAllBytes(proof.toPath()), download(str(pending, "proof")));
    }

    /** The payment row of Pay showing title. */
    private static View paymentRow(Pay pay, String title) {
        RadioGroup methods = pay.findViewById(R.id.rg_pay);
        // Rows are matched by their title text, so a change in row order does not matter; a
        // missing title fails the test.
        for (int i = 0; i < methods.getChildCount(); i++) {
            if (title.equals(text(methods.getChildAt(i), R.id.title))) {
                return methods.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }
}
