/*
 * Drives the withdrawal screen and the bank-card screens against the test server. A withdrawal
 * lowers the balance by amount plus fee, and refused attempts change nothing. A card added from
 * the withdrawal screen is offered there, and a card edit reaches the server only after the
 * dialog's confirm. The card list keeps one visible tab after recreation. Each test logs in first,
 * then checks both the screens' text and the server's tables.
 */
package com.ixvoro.newzhongchou.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorredex.common.bean.UserBean;
import com.google.gson.JsonObject;
import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.AddBank;
import com.ixvoro.newzhongchou.activity.BankList;
import com.ixvoro.newzhongchou.activity.GuangGao;
import com.ixvoro.newzhongchou.activity.TiXian;
import com.ixvoro.newzhongchou.fragment.BankListFragment;
import com.ixvoro.newzhongchou.view.AllDialog;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class WithdrawBankTest extends WalletCase {

    @Test
    public void withdrawalToCardLowersBalanceByAmountAndFee() {
        UserBean me = login(PHONE);
        GuangGao host = start(GuangGao.class);
        // The host screen's balance must have loaded before the button is pressed; it is read
        // again at the end to see the refresh.
        waitFor(() -> "10000.00".equals(text(host, R.id.bank1)));
        click(host, R.id.tixian);
        TiXian withdraw = start(nextStarted());
        waitFor(() -> "当前钱包余额 10000.00 元".equals(text(withdraw, R.id.balance)));
        assertEquals("手续费5%", text(withdraw, R.id.tax));
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.bankyes).getVisibility());

        click(withdraw, R.id.bankyes);
        // This picks the first card in the picker; the record's bankcard_id of 1 below depends on
        // it.
        pickInPopup(0);
        assertEquals("中国工商银行", text(withdraw, R.id.banktext));
        type(withdraw, R.id.money, "100");
        type(withdraw, R.id.confirm_pass2, PASS);
        click(withdraw, R.id.okbt);
        waitForToast("提现申请已提交");
        assertTrue(withdraw.isFinishing());
        // the pay password travels in the body, never in a URL that logs and proxies keep
        assertTrue(server.urls().stream().noneMatch(u -> u.contains("confirm_pass2")));

        // Worked numbers: 100 withdrawn at the 5% fee shown is a fee of 5.00, so 10000.00 − 100 −
        // 5 leaves 9895.00.
        assertEquals("9895.00", balance(me, "bank1"));
        JsonObject record = last("withdrawals");
        assertEquals("100.00", str(record, "money"));
        assertEquals("5.00", str(record, "fee"));
        assertEquals("1", str(record, "bankcard_id"));
        waitFor(() -> "9895.00".equals(text(host, R.id.bank1)));
    }

    @Test
    public void refusedWithdrawalsShowWhyAndKeepBalance() {
        UserBean me = login(PHONE);
        TiXian withdraw = start(TiXian.class);
        waitFor(() -> "手续费5%".equals(text(withdraw, R.id.tax)));
        click(withdraw, R.id.bankyes);
        pickInPopup(0);
        // Each row is amount, pay password and expected toast. 10000 plus its 5% fee is 10500,
        // over the 10000.00 balance; the others try a wrong password, an amount under the 10
        // minimum and a negative amount.
        String[][] tries = {
                {"10000", PASS, "广告补贴余额不足"},
                {"100", "654321", "支付密码错误"},
                {"9", PASS, "最低提现10元"},
                {"-5", PASS, "请输入正确的数量"}};
        // The same screen is reused: each try retypes both fields and must leave the screen open.
        for (String[] t : tries) {
            type(withdraw, R.id.money, t[0]);
            type(withdraw, R.id.confirm_pass2, t[1]);
            click(withdraw, R.id.okbt);
            waitForToast(t[2]);
            assertFalse(withdraw.isFinishing());
        }
        // After all four refusals the balance is untouched and no withdrawal row was written.
        assertEquals("10000.00", balance(me, "bank1"));
        assertEquals(0, table("withdrawals").size());
    }

    @Test
    public void cardAddedFromWithdrawScreenIsOfferedThere() {
        login("13800000001");
        TiXian withdraw = start(TiXian.class);
        // This account starts with no card, so the bankno view shows instead of bankyes.
        waitFor(() -> withdraw.findViewById(R.id.bankno).getVisibility() == View.VISIBLE);
        click(withdraw, R.id.addbank);
        ShadowActivity.IntentForResult request = shadowOf(withdraw).getNextStartedActivityForResult();
        assertEquals("1", request.intent.getStringExtra("type"));
        AddBank add = start(request.intent);
        assertEquals("添加提现银行卡", title(add));
        fill(add, "招商银行", "6225880012345678", "李四");
        click(add, R.id.okbt);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());

        // Hands AddBank's result code back to the withdrawal screen, which must then reload its
        // cards and show bankyes.
        shadowOf(withdraw).receiveResult(request.intent, shadowOf(add).getResultCode(), null);
        waitFor(() -> withdraw.findViewById(R.id.bankyes).getVisibility() == View.VISIBLE);
        click(withdraw, R.id.bankyes);
        pickInPopup(0);
        assertEquals("招商银行", text(withdraw, R.id.banktext));
    }

    @Test
    public void cardListEditsCardOnlyWhenSaveIsConfirmed() {
        login(PHONE);
        BankList list = start(BankList.class);
        RecyclerView cards = list.findViewById(R.id.rv);
        waitFor(() -> cards.getChildCount() == 1);
        assertEquals("6222020200001234567", text(cards.getChildAt(0), R.id.bank_number));
        cards.getChildAt(0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        AddBank edit = start(request.intent);
        assertEquals("修改提现银行卡", title(edit));
        waitFor(() -> "张三".equals(text(edit, R.id.bank_user)));
        assertEquals("110101199001011234", text(edit, R.id.id_card));

        type(edit, R.id.bank_user, "张三丰");
        click(edit, R.id.okbt);
        ((AllDialog) ShadowDialog.getLatestDialog()).getQuxiao().performClick();
        settle();
        assertFalse(edit.isFinishing());
        assertEquals("张三", str(table("bankcards").get(0), "bank_user"));

        click(edit, R.id.okbt);
        ((AllDialog) ShadowDialog.getLatestDialog()).getOk().performClick();
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        // Saving updates the existing row rather than adding a second card.
        assertEquals(1, table("bankcards").size());
        assertEquals("张三丰", str(table("bankcards").get(0), "bank_user"));
        // Once the list screen gets the result, it must redraw its single card with the new name.
        shadowOf(list).receiveResult(request.intent, shadowOf(edit).getResultCode(), null);
        waitFor(() -> cards.getChildCount() == 1 && "张三丰".equals(text(cards.getChildAt(0), R.id.bank_user)));
    }

    @Test
    public void cardListShowsOneTabAfterARecreation() {
        login(PHONE);
        ActivityController<BankList> controller = startController(intent(BankList.class));
        click(controller.get(), R.id.btmy1);
        settle();
        letRunningCallsAnswer();
        controller.recreate();
        // After recreate the fragment manager must hold exactly two BankListFragment tabs, not
        // restored ones plus new ones, and only one of them may be shown.
        List<BankListFragment> tabs = fragments(controller.get(), BankListFragment.class);
        assertEquals(2, tabs.size());
        assertEquals(1, tabs.stream().filter(f -> !f.isHidden()).count());
    }

    /**
     * Fills every field of the add-card form; the mobile and ID-card numbers are fixed.
     */
    private static void fill(Activity a, String bank, String number, String user) {
        type(a, R.id.bank_name, bank);
        type(a, R.id.bank_number, number);
        type(a, R.id.bank_user, user);
        type(a, R.id.bank_mobile, "13800000001");
        type(a, R.id.id_card, "110101199202021234");
    }
}
