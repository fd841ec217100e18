/*
 * Drives ConfirmOrder and Pay against the server. ConfirmOrder is exercised with a changed
 * quantity and a chosen address. Pay is exercised with the balance, SMS code, WeChat and SumPay
 * methods, plus the stock and password refusals. pay() opens Pay for an order and waits for its
 * four payment rows, payWith picks a row and presses pay, and each outcome is checked on screen,
 * through ask, and through the balance held on the server.
 */
package com.ixvoro.newzhongchou.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.ConfirmOrder;
import com.ixvoro.newzhongchou.activity.OrderDetail;
import com.ixvoro.newzhongchou.activity.Pay;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class OrderPayTest extends MallCase {

    private Pay pay(String orderId) {
        Pay pay = start(intent(Pay.class).putExtra("mallid", orderId));
        RadioGroup methods = pay.findViewById(R.id.rg_pay);
        // Four radio children mean the methods have arrived from the server, so no row is clicked
        // before it exists.
        waitFor(() -> methods.getChildCount() == 4);
        return pay;
    }

    /** Picks the payment row holding radio id and presses 支付. */
    private static void payWith(Pay pay, int radio) {
        ((View) pay.findViewById(radio).getParent()).performClick();
        // The row's parent is clicked rather than the radio itself, so the selection goes through
        // the row as a user would tap it.
        click(pay, R.id.zhifu);
    }

    private void assertOpensDetailOf(String orderId) {
        // Every payment that ends, paid or not, starts OrderDetail with the order id, as the
        // WeChat and SumPay tests show too.
        assertEquals(orderId, nextStarted(OrderDetail.class).getStringExtra("id"));
    }

    @Test
    public void confirmAnOrderWithQuantityAndAChosenAddressThenPayOpens() {
        logIn(PHONE);
        // A second address is added so the address list has two rows and picking row 1 changes the
        // order's consignee.
        ask("/api/order/addAddress", "consignee=" + enc("李四") + "&mobile=13900000002&province=2&city=21&area=211&address=" + enc("天河路1号"));
        ConfirmOrder confirm = start(intent(ConfirmOrder.class).putExtra("sku_id", "1"));
        // The default address's consignee appears once the confirm data has loaded.
        waitFor(() -> text(confirm, R.id.nameaddress).equals("张三"));
        click(confirm, R.id.jia);
        click(confirm, R.id.jia);
        // Two presses on jia take the quantity from 1 to 3, and 384.00 / 3 = 128.00 per piece.
        assertEquals("¥ 384.00", text(confirm, R.id.total_price));

        click(confirm, R.id.address);
        // The address press asked for a result, so forResult runs the address screen and returns
        // row 1's address to the confirm screen.
        forResult(confirm, address -> {
            ListView list = address.findViewById(R.id.listview);
            waitFor(() -> rowCount(list) == 2);
            row(list, 1).findViewById(R.id.itemview).performClick();
        });
        assertEquals("李四", text(confirm, R.id.nameaddress));

        click(confirm, R.id.goumai);
        // Buying finishes the confirm screen and passes the new order id to Pay as mallid.
        waitFor(confirm::isFinishing);
        Intent pay = nextStarted(Pay.class);
        JsonObject order = ask("/api/order/orderDetail", "id=" + pay.getStringExtra("mallid"));
        assertEquals("3", order.get("good_amount").getAsString());
        assertEquals("384.00", order.get("actual_total_money").getAsString());
        assertEquals("李四", order.get("receipt_username").getAsString());
        assertEquals("1", order.get("state").getAsString());
    }

    @Test
    public void payFromTheBalanceWithThePayPassword() {
        logIn(PHONE);
        String id = order("1", 2);
        Pay pay = pay(id);
        // Two pieces at 128.00 each come to 256.00.
        assertEquals("256.00", text(pay, R.id.actual_total_money));
        payWith(pay, R.id.rb_ad);
        answerTextDialog(PASS);
        waitFor(pay::isFinishing);
        assertOpensDetailOf(id);
        // 10000.00 − 256.00 = 9744.00.
        assertEquals("9744.00", balance(user, "bank1"));
        assertEquals("3", state(id));
    }

    @Test
    public void payByTheSmsCodeTheServerSends() {
        // completeQuickPayments makes the server finish a quick payment on the right code. Without
        // it, RechargeTest sees 支付未完成 instead.
        server.completeQuickPayments();
        logIn(PHONE);
        String id = order("1", 1);
        Pay pay = pay(id);
        payWith(pay, R.id.rb_juhe);
        waitForToast("验证码已发送");
        answerTextDialog(server.smsCode(PHONE));
        waitFor(pay::isFinishing);
        assertOpensDetailOf(id);
        assertEquals("3", state(id));
        // The quick payment leaves bank1 untouched.
        assertEquals("10000.00", balance(user, "bank1"));
    }

    @Test
    public void weChatPayReportsUnpaid() {
        logIn(PHONE);
        String id = order("1", 1);
        Pay pay = pay(id);
        payWith(pay, R.id.rb_wechat);
        assertEquals("您未安装微信", toast());
        // Without WeChat installed, nothing is started and the screen stays open.
        assertNull(nextStarted());

        installApp("com.tencent.mm");
        // After installing, the wait lets the screen notice the package before pay is pressed
        // again.
        idleFor(1000);
        click(pay, R.id.zhifu);
        waitFor(pay::isFinishing);
        assertEquals("未安装微信", toast());
        assertOpensDetailOf(id);
        // Even with the app present, the payment ends with a toast and the detail screen, and the
        // order keeps state 1.
        assertEquals("1", state(id));
    }

    @Test
    public void sumPayReportsUnpaid() {
        logIn(PHONE);
        String id = order("1", 1);
        // A controller is kept so the test can pause and resume Pay, as if returning from another
        // app.
        ActivityController<Pay> controller = startController(intent(Pay.class).putExtra("mallid", id));
        Pay pay = controller.get();
        RadioGroup methods = pay.findViewById(R.id.rg_pay);
        waitFor(() -> methods.getChildCount() == 4);
        ((View) pay.findViewById(R.id.rb_xcx).getParent()).performClick();
        // Merely picking SumPay and returning neither finishes the screen nor opens anything.
        controller.pause().resume();
        assertFalse(pay.isFinishing());
        assertNull(nextStarted());

        click(pay, R.id.zhifu);
        waitForLoaded();
        assertFalse(pay.isFinishing());
        // After pay is pressed, it is the next resume that opens the detail; the order stays
        // unpaid.
        controller.pause().resume();
        assertOpensDetailOf(id);
        assertEquals("1", state(id));
    }

    @Test
    public void anOrderBeyondTheStockIsRefused() {
        logIn(PHONE);
        ConfirmOrder confirm = start(intent(ConfirmOrder.class).putExtra("sku_id", "3"));
        waitFor(() -> text(confirm, R.id.name).equals("坚果礼盒"));
        for (int i = 0; i < 3; i++) {
            click(confirm, R.id.jia);
        }
        // Three presses stop at 3, so the quantity is capped there while the screen still offers
        // it.
        assertEquals("3", text(confirm, R.id.amount));
        // Paying a one-piece order of goods 3 takes stock, so the three pieces the screen holds
        // are now more than the server has.
        ask("/api/order/orderPaySubmit", "order_id=" + order("3", 1) + "&pay_radio=bank1&confirm_pass2=" + PASS);
        click(confirm, R.id.goumai);
        waitForToast("库存不足");
        assertFalse(confirm.isFinishing());
        assertNull(nextStarted());

        // Clearing toasts keeps the earlier 库存不足 from satisfying the next wait.
        ShadowToast.reset();
        ConfirmOrder soldOut = start(intent(ConfirmOrder.class).putExtra("sku_id", "6"));
        waitForToast("库存不足");
        // Goods 6 is refused as soon as it loads, so no name is filled.
        assertEquals("", text(soldOut, R.id.name));
    }

    @Test
    public void aWrongPayPasswordOrAPaymentBeyondTheBalanceIsRefused() {
        logIn("13800000001");
        // This user needs an address added, since order() takes the default address. Their bank1
        // is 500.00, below the 512.00 that four pieces cost.
        ask("/api/order/addAddress", "consignee=" + enc("王五") + "&mobile=13800000001&province=3&city=31&area=311&address=" + enc("文三路1号"));
        String id = order("1", 4);
        Pay pay = pay(id);
        payWith(pay, R.id.rb_ad);
        answerTextDialog("654321");
        waitForToast("支付密码错误");
        // The pause lets the screen re-enable pay after the rejected password.
        idleFor(1000);
        click(pay, R.id.zhifu);
        answerTextDialog(PASS);
        waitForToast("广告补贴余额不足");
        assertFalse(pay.isFinishing());
        // Neither attempt moved money or changed the order.
        assertEquals("500.00", balance(user, "bank1"));
        assertEquals("1", state(id));
    }
}
