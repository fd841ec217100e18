/*
 * Tests transfers and exchanges between wallet accounts. For each of four screens, a transfer of
 * 10 to a second member must charge the screen's fee, move the money on the server, and add a
 * history row with the fee in its memo. Points exchange one to one into bank1, and refused
 * transfers and exchanges must show their reason and move nothing. A table gives each screen's
 * host, transfer screen, balance view, account key, fee percent and balance label.
 */
package com.ixvoro.newzhongchou.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorredex.common.bean.UserBean;
import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.DuiHuan;
import com.ixvoro.newzhongchou.activity.GuangGao;
import com.ixvoro.newzhongchou.activity.JiFen;
import com.ixvoro.newzhongchou.activity.MuZiQuan;
import com.ixvoro.newzhongchou.activity.XunZhang;
import com.ixvoro.newzhongchou.activity.ZengSong;
import com.ixvoro.newzhongchou.activity.ZengSongGuangGao;
import com.ixvoro.newzhongchou.activity.ZengSongMuZiQuan;
import com.ixvoro.newzhongchou.activity.ZengSongXunZhang;

import org.junit.Test;

import java.math.BigDecimal;

public class TransferTest extends WalletCase {

    @Test
    public void eachWalletScreenTransfersToAnotherMemberAndRefreshes() {
        UserBean me = login(PHONE);
        UserBean other = session("13800000001");
        Object[][] screens = {
                {GuangGao.class, ZengSongGuangGao.class, R.id.bank1, "bank1", "5", "当前广告补贴剩余 "},
                {JiFen.class, ZengSong.class, R.id.bank2, "bank2", "2", "当前积分补贴剩余 "},
                {XunZhang.class, ZengSongXunZhang.class, R.id.bank3, "bank3", "0", "当前优先勋章剩余 "},
                {MuZiQuan.class, ZengSongMuZiQuan.class, R.id.bank4, "bank4", "1", "当前母子券剩余 "}};
        for (Object[] s : screens) {
            String sheet = (String) s[3];
            // BigDecimal keeps the two-place balances exact for the arithmetic below.
            BigDecimal mine = new BigDecimal(balance(me, sheet));
            BigDecimal theirs = new BigDecimal(balance(other, sheet));
            @SuppressWarnings("unchecked")
            FragmentActivity host = start((Class<FragmentActivity>) s[0]);
            RecyclerView history = allTab(host);
            // The screen must show the server value's plain string, scale included.
            waitFor(() -> rowCount(history) > 0 && mine.toPlainString().equals(text(host, (Integer) s[2])));
            int before = rowCount(history);

            click(host, R.id.zengsong);
            @SuppressWarnings("unchecked")
            Activity give = start(nextStarted((Class<Activity>) s[1]));
            waitFor(() -> ("手续费" + s[4] + "%").equals(text(give, R.id.servicecharge)));
            assertEquals(s[5] + mine.toPlainString(), text(give, R.id.balance));
            type(give, R.id.username, other.getUsername());
            type(give, R.id.money, "10");
            type(give, R.id.confirm_pass2, PASS);
            click(give, R.id.okbt);
            waitFor(give::isFinishing);
            assertEquals("转赠成功", toast());

            // The fee is 10 × percent / 100 at scale 2: 5 gives 0.50 and 0 gives 0.00.
            BigDecimal fee = BigDecimal.TEN.multiply(new BigDecimal((String) s[4])).movePointLeft(2).setScale(2);
            // The sender pays the amount plus the fee, e.g. 10000.00 − 10 − 0.50 = 9989.50, while
            // the receiver gets the 10 alone.
            String left = mine.subtract(BigDecimal.TEN).subtract(fee).toPlainString();
            assertEquals(left, balance(me, sheet));
            assertEquals(theirs.add(BigDecimal.TEN).toPlainString(), balance(other, sheet));
            // The host screen refreshes its balance and gains exactly one history row.
            waitFor(() -> left.equals(text(host, (Integer) s[2])) && rowCount(history) == before + 1 && history.getChildCount() > 0);
            assertEquals("转赠给ID:" + other.getUsername() + "（手续费" + fee + "）", text(history.getChildAt(0), R.id.mome));
        }
    }

    @Test
    public void pointsAreExchangedIntoAdSubsidy() {
        UserBean me = login(PHONE);
        JiFen host = start(JiFen.class);
        waitFor(() -> "5000.00".equals(text(host, R.id.bank2)));
        click(host, R.id.duihuan);
        DuiHuan exchange = start(nextStarted());
        waitFor(() -> "可用 5000.00 积分".equals(text(exchange, R.id.yue)));
        assertEquals("积分补贴", text(exchange, R.id.name));
        assertEquals("广告补贴", text(exchange, R.id.name1));
        // all fills in the whole available 5000.00.
        click(exchange, R.id.all);
        assertEquals("5000.00", text(exchange, R.id.money));
        click(exchange, R.id.duihuan);
        waitForToast("兑换成功");
        assertTrue(exchange.isFinishing());
        waitFor(() -> "0.00".equals(text(host, R.id.bank2)));
        // bank1 rises from 10000.00 by the 5000.00 exchanged, one to one.
        assertEquals("15000.00", balance(me, "bank1"));
    }

    @Test
    public void refusedTransfersAndExchangesShowWhyAndMoveNothing() {
        UserBean me = login(PHONE);
        UserBean other = session("13800000001");
        ZengSongGuangGao give = start(ZengSongGuangGao.class);
        waitFor(() -> "手续费5%".equals(text(give, R.id.servicecharge)));
        // Each try gives the user id, amount, password and expected toast. 9600 plus its 5% fee of
        // 480 is 10080, which is over 10000. A blank id counts as empty, and abc is not a number.
        String[][] tries = {
                {"999999", "10", PASS, "接收会员不存在"},
                {other.getUsername(), "9600", PASS, "广告补贴余额不足"},
                {other.getUsername(), "10", "654321", "支付密码错误"},
                {"  ", "10", PASS, "请输入接收会员ID"},
                {other.getUsername(), "abc", PASS, "请输入正确的数量"}};
        for (String[] t : tries) {
            type(give, R.id.username, t[0]);
            type(give, R.id.money, t[1]);
            type(give, R.id.confirm_pass2, t[2]);
            click(give, R.id.okbt);
            waitForToast(t[3]);
            assertFalse(give.isFinishing());
        }
        DuiHuan exchange = start(DuiHuan.class);
        waitFor(() -> "可用 5000.00 积分".equals(text(exchange, R.id.yue)));
        // One cent over the 5000.00 available.
        type(exchange, R.id.money, "5000.01");
        click(exchange, R.id.duihuan);
        waitForToast("积分补贴不足");
        assertFalse(exchange.isFinishing());

        // None of the refused attempts changed any balance.
        assertEquals("10000.00", balance(me, "bank1"));
        assertEquals("5000.00", balance(me, "bank2"));
        assertEquals("500.00", balance(other, "bank1"));
    }
}
