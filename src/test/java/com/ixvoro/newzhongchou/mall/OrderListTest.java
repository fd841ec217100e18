/*
 * Checks the mall order list screen OrderNew against the server. It covers the status tabs,
 * opening an order's detail and confirming receipt there, cancelling from the list, the server
 * refusing to cancel a paid order or receive an unpaid one, paging on an upward drag, and a screen
 * torn down before layout. Each test logs in, creates orders through order, opens the list with
 * orders(), and reads a tab's page through tab() and status().
 */
package com.ixvoro.newzhongchou.mall;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.OrderDetail;
import com.ixvoro.newzhongchou.activity.OrderNew;
import com.ixvoro.newzhongchou.bean.OrderBean;
import com.ixvoro.newzhongchou.fragment.OrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class OrderListTest extends MallCase {

    /** The mall order list opened as My opens it (list_type 1), on tab index. */
    private static OrderNew orders(int index) {
        OrderNew orders = start(intent(OrderNew.class).putExtra("list_type", "1").putExtra("index", index));
        // The screen switches to the requested tab after a delay, so the idle lets that happen
        // before any page is read.
        idleFor(300);
        return orders;
    }

    private static ListView tab(OrderNew orders, int index) {
        // Fragments come back in the order the activity holds them, which the tests use as tab
        // order: 0 is the all tab, 1 unpaid, 3 awaiting receipt.
        List<OrderFragment> tabs = fragments(orders, OrderFragment.class);
        return tabs.get(index).getView().findViewById(R.id.listview);
    }

    private static String status(ListView list, int position) {
        return rowText(list, position, R.id.status);
    }

    @Test
    public void ordersByStatusOpenTheDetailWhereReceiptIsConfirmed() {
        logIn(PHONE);
        order("4", 1);
        OrderNew orders = orders(0);
        ListView all = tab(orders, 0);
        // The one new unpaid order plus order 1 already on the server make two rows. The new order
        // is row 0, so rows run newest first.
        waitFor(() -> rowCount(all) == 2);
        assertEquals("待付款", status(all, 0));
        assertEquals("待收货", status(all, 1));

        // The click further down goes to the parent of tab 3's title, so the press lands on the
        // whole tab rather than only its text.
        SlidingTabLayout tabs = orders.findViewById(R.id.mTabLayout);
        ((View) tabs.getTitleView(3).getParent()).performClick();
        ListView toReceive = tab(orders, 3);
        waitFor(() -> rowCount(toReceive) == 1);
        row(toReceive, 0).findViewById(R.id.itemview).performClick();
        // Robolectric does not launch started activities, so the detail is started by hand from
        // the intent the row click sent.
        OrderDetail detail = start(nextStarted(OrderDetail.class));
        waitFor(() -> text(detail, R.id.state_str).equals("待收货"));
        assertEquals("顺丰速运", text(detail, R.id.express_name));
        assertEquals("北京市 北京市 朝阳区 建国路88号1单元101", text(detail, R.id.receipt_address));
        click(detail, R.id.btmy);
        waitFor(() -> text(detail, R.id.state_str).equals("已完成"));
        assertEquals("确认收货成功", toast());
        assertEquals(View.GONE, detail.findViewById(R.id.btmy).getVisibility());
        // The server is checked directly as well: order 1 now reports state 7.
        assertEquals("7", state("1"));
        // Both tabs refresh after the detail confirms receipt: the awaiting-receipt tab empties
        // and the all tab shows the order as done.
        waitFor(() -> rowCount(toReceive) == 0 && status(all, 1).equals("已完成"));
    }

    @Test
    public void cancelAnUnpaidOrderFromTheList() {
        logIn(PHONE);
        String kept = order("4", 1);
        // The later order is row 0 of the unpaid tab, so the first cancel hits id and leaves kept.
        String id = order("4", 1);
        OrderNew orders = orders(1);
        ListView unpaid = tab(orders, 1);
        waitFor(() -> rowCount(unpaid) == 2);
        row(unpaid, 0).findViewById(R.id.btview).performClick();
        waitFor(() -> ShadowToast.showedToast("订单已取消") && rowCount(unpaid) == 1);
        // settle lets any further refresh run, so the count of 1 is checked once the list has
        // stopped changing.
        settle();
        assertEquals(1, rowCount(unpaid));
        assertEquals(kept, ((OrderBean.InfosBean) unpaid.getItemAtPosition(0)).getId());
        assertEquals("17", state(id));
        ListView all = tab(orders, 0);
        // The cancelled order stays in the all tab, still on top, with its new status.
        waitFor(() -> status(all, 0).equals("已取消"));
    }

    @Test
    public void cancellingAPaidOrderOrReceivingAnUnpaidOneIsRefused() {
        logIn(PHONE);
        String id = order("4", 1);
        OrderNew orders = orders(1);
        ListView unpaid = tab(orders, 1);
        waitFor(() -> rowCount(unpaid) == 1);
        // The order is paid behind the screen's back, so the unpaid tab still offers a cancel
        // button that the server then refuses.
        ask("/api/order/orderPaySubmit", "order_id=" + id + "&pay_radio=bank1&confirm_pass2=" + PASS);
        row(unpaid, 0).findViewById(R.id.btview).performClick();
        waitForToast("订单已支付，不能取消");
        assertEquals("3", state(id));

        // Receiving is tried straight against the server with a fresh unpaid order; the refusal
        // comes back as code 0 with the message below.
        JsonObject receive = post("/api/order/orderReceive", "sessionid=" + user.getSessionid() + "&id=" + order("4", 1));
        assertEquals(0, receive.get("code").getAsInt());
        assertEquals("订单未支付，不能确认收货", receive.get("msg").getAsString());
    }

    @Test
    public void draggingUpAtTheEndAddsTheNextPage() {
        logIn(PHONE);
        // Twenty new orders plus the existing one make 21. Page one shows 20, so exactly one row
        // is left for page two.
        for (int i = 0; i < 20; i++) {
            order("4", 1);
        }
        OrderNew orders = orders(0);
        ListView all = tab(orders, 0);
        waitFor(() -> rowCount(all) == 20);
        // Selecting the last row puts the list at its end, where an upward drag loads more instead
        // of refreshing.
        all.setSelection(19);
        idleFor(100);
        View refresh = fragment(orders, OrderFragment.class).getView().findViewById(R.id.refreshLayout);
        // A down at y 400 followed by an up at y 100 makes the upward drag that the refresh layout
        // reads as load-more.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 100, 0));
        waitFor(() -> rowCount(all) != 20);
        assertEquals(21, rowCount(all));
        // Row 20 is the oldest order, the one already awaiting receipt.
        assertEquals("待收货", status(all, 20));
    }

    @Test
    public void aTabOpenedBeforeTheListIsShownIsQuiet() {
        logIn(PHONE);
        // created, but left before its first layout: the tab switch 300 ms later meets pages not built yet
        ActivityController<OrderNew> orders = Robolectric.buildActivity(OrderNew.class,
                intent(OrderNew.class).putExtra("list_type", "1").putExtra("index", 2)).create();
        idleFor(300);
        // The test has no assertion: it passes if destroying the screen while its delayed tab
        // switch is pending throws nothing.
        orders.destroy();
    }
}
