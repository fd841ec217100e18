/*
 * Covers subscribing to rounds from Main's second tab: the rules dialog that gates the tab, round
 * lists by category and state with a running countdown, and the amount-and-captcha dialog. It also
 * covers paying from the balance, the refusals, the user's records and red packets. subscribe and
 * payFromBalance chain the common path, and the server supplies captcha answers and balances for
 * the checks. Some tests hold the Backend monitor, so requests started inside the block get no
 * answer until it ends. faults collects the exceptions EventBus reports from subscribers while
 * this test is registered.
 */
package com.ixvoro.newzhongchou.crowd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorredex.common.bean.MessageEvent;
import com.dorredex.common.bean.UserBean;
import com.dorredex.common.widget.TabButtonGroup;
import com.google.gson.Gson;
import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.DuiHuan;
import com.ixvoro.newzhongchou.activity.LoGo;
import com.ixvoro.newzhongchou.activity.Main;
import com.ixvoro.newzhongchou.activity.PayRenGou;
import com.ixvoro.newzhongchou.activity.QuOne;
import com.ixvoro.newzhongchou.activity.RedList;
import com.ixvoro.newzhongchou.activity.RenGouDetail;
import com.ixvoro.newzhongchou.adapter.RenGouListAdapter;
import com.ixvoro.newzhongchou.bean.RenGouBean;
import com.ixvoro.newzhongchou.bean.RenGouGoodsBean;
import com.ixvoro.newzhongchou.dialong.RenGouDialog;
import com.ixvoro.newzhongchou.dialong.RenGouNoDialog;
import com.ixvoro.newzhongchou.dialong.RenGouOkDialog;
import com.ixvoro.newzhongchou.dialong.XiaoFeiDialog;
import com.ixvoro.newzhongchou.fragment.QuFragment;
import com.ixvoro.newzhongchou.fragment.RedListFragment;
import com.ixvoro.newzhongchou.fragment.RenGouFragment;
import com.ixvoro.newzhongchou.fragment.RenGouListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.Backend;

public class SubscriptionTest extends CrowdCase {

    /**
     * Filled by onFault only between register and unregister in the last test, and it must stay
     * empty.
     */
    private final List<Throwable> faults = new ArrayList<>();

    @Test
    public void enteringTheTabAsksForTheRulesRefusingGoesBack() {
        Main main = start(Main.class);
        TabButtonGroup tabs = main.findViewById(R.id.tab_groups);
        ViewPager pager = main.findViewById(R.id.viewPager);
        click(tabs.getChildAt(3));
        // Tab 3 is visited first, so refusing the rules must return to that page rather than to
        // the default one.
        click(tabs.getChildAt(1));
        XiaoFeiDialog rules = waitForDialog(XiaoFeiDialog.class);
        assertEquals("消费认购规则", text(rules.getWindow().getDecorView(), R.id.title));
        click(rules.findViewById(R.id.quxiao));
        assertEquals(3, pager.getCurrentItem());

        click(tabs.getChildAt(1));
        XiaoFeiDialog again = waitForDialog(XiaoFeiDialog.class);
        // Accepting the rules lets the pager move to page 1.
        click(again.findViewById(R.id.rengou));
        assertEquals(1, pager.getCurrentItem());
        click(tabs.getChildAt(0));
        click(tabs.getChildAt(1));
        settle();
        assertEquals(1, pager.getCurrentItem());
        // Exactly two rules dialogs were shown, one per visit before acceptance; coming back after
        // accepting shows none.
        assertEquals(2, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof XiaoFeiDialog).count());
    }

    @Test
    public void roundsAreListedByCategoryAndStateWithCountdowns() {
        Main main = start(Main.class);
        QuFragment open = fragment(main, QuFragment.class);
        ListView list = open.getView().findViewById(R.id.rv);
        waitFor(() -> rowCount(list) == 2);
        View row = row(list, 0);
        assertEquals("云南古树茶园第一期", text(row, R.id.name));
        assertEquals("立即认购", text(row, R.id.mybt));
        assertEquals("剩余额度：55000.00", text(row, R.id.tip_msg));
        String left = text(open.getView(), R.id.tvpaytime);
        // The countdown reads as hh:mm:ss and differs after a second of idling, which proves it
        // ticks.
        assertTrue(left.matches("\\d\\d:\\d\\d:\\d\\d"));
        idleFor(1000);
        assertNotEquals(left, text(open.getView(), R.id.tvpaytime));

        View page = fragment(main, RenGouFragment.class).getView();
        // Switching category reloads the same list view, which shrinks to a single round.
        click(viewWithText(page.findViewById(R.id.indicatoritem), "果园认购"));
        waitFor(() -> rowCount(list) == 1);
        assertEquals("赣南脐橙果园", text(row(list, 0), R.id.name));
        click(viewWithText(page.findViewById(R.id.indicator), "已结束"));
        // Each state tab holds its own QuFragment, and index 3 is the one for the state selected
        // here.
        ListView ended = fragments(main, QuFragment.class).get(3).getView().findViewById(R.id.rv);
        waitFor(() -> rowCount(ended) == 1);
        assertEquals("已结束", text(row(ended, 0), R.id.mybt));
    }

    /** Opens the subscription dialog of the first open tea round and submits amount with the captcha's answer. */
    private RenGouDialog subscribe(Main main, int row, String amount) {
        ListView list = fragment(main, QuFragment.class).getView().findViewById(R.id.rv);
        waitFor(() -> rowCount(list) == 2);
        idleFor(1000);
        click(row(list, row).findViewById(R.id.mybt));
        RenGouDialog dialog = waitForDialog(RenGouDialog.class);
        ImageView code = dialog.findViewById(R.id.iv_code);
        // The captcha image gets its tag once loaded; that tag is the key the server's
        // captchaAnswer uses to give the matching answer.
        waitFor(() -> code.getTag() != null);
        ((EditText) dialog.findViewById(R.id.num)).setText(amount);
        ((EditText) dialog.findViewById(R.id.et_code)).setText(server.captchaAnswer(code.getTag().toString()));
        click(dialog.findViewById(R.id.rengou));
        return dialog;
    }

    private PayRenGou payFromBalance(Intent next) {
        PayRenGou pay = start(next);
        // The first child of the payment group is the balance option.
        click(((ViewGroup) pay.findViewById(R.id.rg_pay)).getChildAt(0));
        idleFor(1000);
        click(pay, R.id.zhifu);
        return pay;
    }

    @Test
    public void subscribingToARoundPaysFromTheBalance() {
        UserBean user = login(PHONE);
        Main main = start(Main.class);
        subscribe(main, 0, "1000");
        PayRenGou pay = payFromBalance(waitForStarted(PayRenGou.class));
        assertEquals("¥1000", text(pay, R.id.actual_total_money));

        RenGouOkDialog ok = waitForDialog(RenGouOkDialog.class);
        assertEquals("认购成功", text(ok.getWindow().getDecorView(), R.id.msgtext));
        idleFor(500);
        assertTrue(pay.isFinishing());
        // The account starts at 10000.00, as the refused case shows, so paying 1000 leaves
        // 9000.00.
        assertEquals("9000.00", balance(user, "bank1"));
        ListView list = fragment(main, QuFragment.class).getView().findViewById(R.id.rv);
        // The round's remaining amount drops by the same 1000, from 55000.00 to 54000.00.
        waitFor(() -> "剩余额度：54000.00".equals(text(row(list, 0), R.id.tip_msg)));
    }

    @Test
    public void aRoundFilledByASubscriptionStaysListedWithItsRecord() {
        login(PHONE);
        Main main = start(Main.class);
        // Row 1 has 200.00 left, so subscribing exactly 200 fills it and moves it to the full
        // state, whose list is at index 2.
        subscribe(main, 1, "200");
        payFromBalance(waitForStarted(PayRenGou.class));
        waitForDialog(RenGouOkDialog.class);
        click(viewWithText(fragment(main, RenGouFragment.class).getView().findViewById(R.id.indicator), "已满额"));
        ListView full = fragments(main, QuFragment.class).get(2).getView().findViewById(R.id.rv);
        waitFor(() -> rowCount(full) == 1);
        assertEquals("武夷岩茶茶园", text(row(full, 0), R.id.name));
        assertEquals("已满额", text(row(full, 0), R.id.mybt));

        click(main, R.id.jilu);
        QuOne records = start(nextStarted(QuOne.class));
        waitFor(() -> viewWithText(records.findViewById(R.id.indicator), "已满额") != null);
        click(viewWithText(records.findViewById(R.id.indicator), "已满额"));
        RecyclerView mine = fragments(records, RenGouListFragment.class).get(2).getView().findViewById(R.id.rv);
        waitFor(() -> rowCount(mine) == 1);
        // A short idle lets the row be laid out before findViewByPosition reads it.
        idleFor(10);
        assertEquals("认购金额：200.00", text(mine.getLayoutManager().findViewByPosition(0), R.id.money));
    }

    @Test
    public void aLoggedOutUserIsSentToLogin() {
        Main main = start(Main.class);
        ListView list = fragment(main, QuFragment.class).getView().findViewById(R.id.rv);
        waitFor(() -> rowCount(list) == 2);
        click(row(list, 0).findViewById(R.id.mybt));
        nextStarted(LoGo.class);
    }

    @Test
    public void subscribingBeyondWhatIsLeftOrWithAWrongCaptchaIsRefused() {
        UserBean user = login(PHONE);
        Main main = start(Main.class);
        RenGouDialog dialog = subscribe(main, 1, "500");
        // 500 exceeds the 200.00 left, so the request is refused and the dialog stays open for
        // another try.
        waitForToast("剩余认购额度不足，剩余200.00");
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.num)).setText("200");
        ((EditText) dialog.findViewById(R.id.et_code)).setText("0");
        click(dialog.findViewById(R.id.rengou));
        waitForToast("图形验证码错误");
        // The right amount with a wrong captcha starts no screen, and the balance is still the
        // untouched 10000.00.
        assertEquals(null, nextStarted());
        assertEquals("10000.00", balance(user, "bank1"));
    }

    @Test
    public void payingBeyondTheBalanceIsRefusedAndOffersTheExchange() {
        // This account holds 500.00, less than the 1000 asked, so payment is refused and the
        // balance stays at 500.00.
        UserBean user = login("13800000001");
        Main main = start(Main.class);
        subscribe(main, 0, "1000");
        PayRenGou pay = payFromBalance(waitForStarted(PayRenGou.class));
        RenGouNoDialog no = waitForDialog(RenGouNoDialog.class);
        assertEquals("广告补贴余额不足，请先兑换", text(no.getWindow().getDecorView(), R.id.msgtext));
        click(no.findViewById(R.id.totext));
        nextStarted(DuiHuan.class);
        // Going to the exchange also finishes the payment screen.
        waitFor(pay::isFinishing);
        assertEquals("500.00", balance(user, "bank1"));
    }

    @Test
    public void myRecordsListAndOpenTheirDetail() {
        login(PHONE);
        Main main = start(Main.class);
        click(main, R.id.jilu);
        QuOne records = start(nextStarted(QuOne.class));
        RecyclerView list = fragment(records, RenGouListFragment.class).getView().findViewById(R.id.rv);
        waitFor(() -> rowCount(list) == 1);
        idleFor(10);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("认购金额：500.00", text(row, R.id.money));
        click(row.findViewById(R.id.itemview));
        Intent next = nextStarted();
        // The record row passes the record id as a string extra, and the detail screen titles
        // itself with the round's name.
        assertEquals("1", next.getStringExtra("id"));
        RenGouDetail detail = start(next);
        ListView payments = detail.findViewById(R.id.listview);
        waitFor(() -> rowCount(payments) == 1);
        assertEquals("云南古树茶园第一期", title(detail));
    }

    @Test
    public void luckyRedPacketsByCategoryWithTheirTotal() {
        login(PHONE);
        Main main = start(Main.class);
        click(main, R.id.hongbao);
        RedList red = start(nextStarted());
        RecyclerView tea = fragment(red, RedListFragment.class).getView().findViewById(R.id.rv);
        waitFor(() -> rowCount(tea) == 2);
        // The total is read from the screen once the first category's two rows have loaded.
        assertEquals("2490.50", text(red, R.id.allMoney));
        assertNotNull(viewWithText(red.findViewById(R.id.indicator), "果园认购"));
    }

    @Test
    public void subscribingBeforeTheCaptchaCameFetchesOneFirst() {
        login(PHONE);
        Main main = start(Main.class);
        ListView list = fragment(main, QuFragment.class).getView().findViewById(R.id.rv);
        waitFor(() -> rowCount(list) == 2);
        RenGouDialog dialog = new RenGouDialog(main, (RenGouGoodsBean.ListBean) list.getItemAtPosition(0));
        // Holding the Backend monitor keeps the captcha request unanswered, so the submit happens
        // before the image has a tag and must fetch a captcha first instead of sending the guessed
        // 0.
        synchronized (Backend.get()) {
            dialog.show();
            ((EditText) dialog.findViewById(R.id.num)).setText("1000");
            ((EditText) dialog.findViewById(R.id.et_code)).setText("0");
            click(dialog.findViewById(R.id.rengou));
        }
        // Once the block ends, the fetched captcha loads, and the correct answer then leads to
        // payment.
        waitForLoaded();
        settle();
        ImageView code = dialog.findViewById(R.id.iv_code);
        ((EditText) dialog.findViewById(R.id.et_code)).setText(server.captchaAnswer(code.getTag().toString()));
        click(dialog.findViewById(R.id.rengou));
        waitForStarted(PayRenGou.class);
    }

    @Test
    public void aReusedRecordRowActsOnlyForItsOwnRound() {
        login(PHONE);
        QuOne records = start(QuOne.class);
        RecyclerView list = fragment(records, RenGouListFragment.class).getView().findViewById(R.id.rv);
        waitFor(() -> rowCount(list) == 1);
        RenGouListAdapter adapter = (RenGouListAdapter) list.getAdapter();
        // One ended record (state 4) is added through setUpdateBean. The same holder is then bound
        // to position 0 and rebound to position 1, as a recycled row would be.
        adapter.setUpdateBean(List.of(new Gson().fromJson("{\"id\":\"9\",\"state\":\"4\",\"state_str\":\"已结束\"}", RenGouBean.ListBean.class)));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        click(holder.itemView.findViewById(R.id.mybt));
        settle();
        // After rebinding, the button must act for the ended record only, so no subscription
        // dialog may open.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof RenGouDialog));
    }

    @Test
    public void aSubscriptionReportedBeforeTheRoundsLoadedIsQuiet() {
        EventBus.getDefault().register(this);
        // The event is posted while the Backend monitor is held, before the rounds can load, so
        // any handler that reacts to it finds no rounds yet.
        synchronized (Backend.get()) {
            Main main = start(Main.class);
            waitFor(() -> !fragments(main, RenGouFragment.class).isEmpty());
            EventBus.getDefault().post(new MessageEvent(9008));
        }
        settle();
        EventBus.getDefault().unregister(this);
        // Any exception a subscriber threw while handling the event shows up here through onFault.
        assertEquals(new ArrayList<>(), faults);
    }

    /** What a subscriber threw; EventBus only logs it. */
    @Subscribe
    public void onFault(SubscriberExceptionEvent event) {
        faults.add(event.throwable);
    }
}
