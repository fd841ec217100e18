/*
 * UI tests for investing in an alliance shop from LianMeng: the balance shown in the dialog, the
 * deduction, searching, the "mine" list, and refusal when a balance is too low. openShops()
 * reaches the screen from Main, shops() gets the ListView of a given segment fragment, and
 * invest() opens the first shop's dialog with an amount typed. Balances are confirmed on the
 * server through balance().
 */
package com.ixvoro.newzhongchou.crowd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.dorredex.common.bean.UserBean;
import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.LianMeng;
import com.ixvoro.newzhongchou.activity.Main;
import com.ixvoro.newzhongchou.dialong.RenGouLianMengDialog;
import com.ixvoro.newzhongchou.fragment.LianMengFragment;

import org.junit.Test;

public class AllianceTest extends CrowdCase {

    /**
     * The alliance screen is reached by clicking on Main, so the screen under test is the next one
     * started.
     */
    private LianMeng openShops() {
        Main main = start(Main.class);
        click(main, R.id.lianmeng);
        return start(nextStarted());
    }

    private static ListView shops(LianMeng lianMeng, int segment) {
        // Segment fragments are created lazily; waiting for more than segment entries makes index
        // segment valid, for example two fragments for segment 1.
        waitFor(() -> fragments(lianMeng, LianMengFragment.class).size() > segment);
        return fragments(lianMeng, LianMengFragment.class).get(segment).getView().findViewById(R.id.listview);
    }

    /** Opens the investing dialog of the first shop and asks for amount. */
    private static View invest(ListView all, String amount) {
        // The first shop's dialog is only opened once all three shops have loaded, so row 0 is
        // always the same shop.
        waitFor(() -> rowCount(all) == 3);
        click(row(all, 0).findViewById(R.id.ok));
        View dialog = waitForDialog(RenGouLianMengDialog.class).getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.num)).setText(amount);
        return dialog;
    }

    @Test
    public void investingInAShopPaysFromTheBalanceAndListsItAsMine() {
        UserBean user = login(PHONE);
        LianMeng lianMeng = openShops();
        ListView all = shops(lianMeng, 0);
        View dialog = invest(all, "1000");
        // The balances in the dialog load after it opens: 10000.00 advertising and 2000.00 coupon
        // for PHONE.
        waitFor(() -> "广告补贴余额：10000.00".equals(text(dialog, R.id.yue)));
        assertEquals("母子券余额：2000.00", text(dialog, R.id.yue1));
        click(dialog.findViewById(R.id.rengou));
        waitFor(() -> "广告补贴加盟余额：1000.00".equals(text(row(all, 0), R.id.money1)));
        // Investing 1000 from 10000.00 leaves 9000.00 on the server.
        assertEquals("9000.00", balance(user, "bank1"));

        type(lianMeng, R.id.usernameedit, "天河");
        click(lianMeng, R.id.search);
        // Searching "天河" narrows the full list from three shops to one.
        waitFor(() -> rowCount(all) == 1);
        click(lianMeng, R.id.btmy1);
        ListView mine = shops(lianMeng, 1);
        waitFor(() -> rowCount(mine) == 1);
        // The invested shop is the only entry under "mine".
        assertEquals("朝阳体验馆", text(row(mine, 0), R.id.name));
    }

    @Test
    public void investingBeyondEitherBalanceIsRefused() {
        UserBean user = login("13800000001");
        View dialog = invest(shops(openShops(), 0), "1000");
        click(dialog.findViewById(R.id.rengou));
        // This account holds 500.00 advertising balance, so paying 1000 from it is refused.
        waitForToast("广告补贴余额不足");
        // The second radio button switches payment to the coupon balance, which is 0.00 for this
        // account.
        click(((ViewGroup) dialog.findViewById(R.id.rg_pay)).getChildAt(1));
        click(dialog.findViewById(R.id.rengou));
        waitForToast("母子券余额不足");
        assertTrue(dialog.isShown());
        // Both refusals leave the balances as they were.
        assertEquals("500.00", balance(user, "bank1"));
        assertEquals("0.00", balance(user, "bank4"));
    }
}
