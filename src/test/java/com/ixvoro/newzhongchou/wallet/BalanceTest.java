/*
 * Tests the five wallet account screens against the server. Each shows its balance, its history
 * tabs and its newest entry; the points history filters by a picked date and resets; and dragging
 * past the end adds page two exactly once. A table lists, per screen, the class, balance view,
 * account key, tab count, all-tab row count and first memo, and each expected balance is read from
 * the server through balance().
 */
package com.ixvoro.newzhongchou.wallet;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorredex.common.bean.UserBean;
import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.GuangGao;
import com.ixvoro.newzhongchou.activity.JiFen;
import com.ixvoro.newzhongchou.activity.MuZiQuan;
import com.ixvoro.newzhongchou.activity.XiaoShou;
import com.ixvoro.newzhongchou.activity.XunZhang;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import server.Backend;

public class BalanceTest extends WalletCase {

    @Test
    public void eachAccountShowsItsBalanceTabsAndHistory() {
        UserBean user = login(PHONE);
        Object[][] screens = {
                {GuangGao.class, R.id.bank1, "bank1", 8, 2, "商城订单202405010001"},
                {JiFen.class, R.id.bank2, "bank2", 4, 2, "积分商城订单202405020001"},
                {XunZhang.class, R.id.bank3, "bank3", 2, 1, "来自ID:100002"},
                {MuZiQuan.class, R.id.bank4, "bank4", 3, 1, "来自ID:100002"},
                {XiaoShou.class, R.id.bank5, "bank5", 2, 1, "销售奖励"}};
        for (Object[] s : screens) {
            // The table holds raw Class objects, so the cast is unchecked.
            @SuppressWarnings("unchecked")
            FragmentActivity a = start((Class<FragmentActivity>) s[0]);
            String balance = balance(user, (String) s[2]);
            // The screen text must match the server's balance exactly, formatting included.
            waitFor(() -> balance.equals(text(a, (Integer) s[1])));
            ViewPager pager = a.findViewById(R.id.viewpager);
            waitFor(() -> pager.getAdapter().getCount() == (Integer) s[3]);
            RecyclerView all = allTab(a);
            // The wait covers laid-out children as well as the count, because getChildAt(0) is
            // read next.
            waitFor(() -> rowCount(all) == (Integer) s[4] && all.getChildCount() > 0);
            assertEquals(s[5], text(all.getChildAt(0), R.id.mome));
        }
    }

    @Test
    public void pointsHistoryFiltersByPickedDateAndResets() {
        login(PHONE);
        JiFen a = start(JiFen.class);
        View page = allPage(a);
        RecyclerView all = page.findViewById(R.id.rv);
        waitFor(() -> rowCount(all) == 2);
        // The day is taken in the system zone, so the picked date matches the local day the entry
        // falls on wherever the test runs.
        LocalDate day = Instant.ofEpochSecond(1714651200L).atZone(ZoneId.systemDefault()).toLocalDate();

        page.findViewById(R.id.riqi).performClick();
        // DatePicker months start at 0, hence the minus one.
        pickDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The label pads the month to two digits but leaves the day unpadded.
        String picked = String.format("%d-%02d-%d", day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        waitFor(() -> picked.equals(text(page, R.id.riqi)));
        waitFor(() -> rowCount(all) == 1 && all.getChildCount() == 1);
        assertEquals("积分商城订单202405020001", text(all.getChildAt(0), R.id.mome));

        // Cancelling the picker clears the filter: the label returns to its prompt and both rows
        // come back.
        page.findViewById(R.id.riqi).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> "点击选择日期".equals(text(page, R.id.riqi)) && rowCount(all) == 2);
    }

    @Test
    public void draggingPastTheEndOfPointsHistoryAddsTheNextPageOnce() {
        UserBean user = login(PHONE);
        for (int i = 0; i < 20; i++) {
            // Twenty exchanges add twenty points entries; with the two already there, that makes
            // 22, of which page one shows 20.
            post("/api/finance/exchangeSave", "money=1&sessionid=" + user.getSessionid());
        }
        JiFen a = start(JiFen.class);
        RecyclerView all = allTab(a);
        waitFor(() -> rowCount(all) == 20);
        View refresh = allPage(a).findViewById(R.id.refreshLayout);
        // the list's stop at the end and the layout's load-more both ask for page 2
        synchronized (Backend.get()) {
            all.smoothScrollToPosition(19);
            idleFor(1000);
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_MOVE, 100, 100, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 100, 100, 0));
            idleFor(1000);
        }
        waitFor(() -> rowCount(all) != 20);
        settle();
        // 22 means page two was added once; adding it twice would give 24.
        assertEquals(22, rowCount(all));
    }
}
