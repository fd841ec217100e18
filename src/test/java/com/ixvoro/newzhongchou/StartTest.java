/*
 * Startup tests. The first runs the splash until it hands over to Main, then checks that the main
 * list loads and that tabs drive the pager. The second logs in, starts Main, lets all requests
 * finish, and recreates it as a rotation would. It then checks that restored fragments are reused,
 * that a category tab loads its list, and that the "my" tab shows the user.
 */
package com.ixvoro.newzhongchou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.dorredex.common.widget.TabButtonGroup;
import com.ixvoro.newzhongchou.activity.AppStart;
import com.ixvoro.newzhongchou.activity.Main;
import com.ixvoro.newzhongchou.fragment.JiFenItemFragment;
import com.ixvoro.newzhongchou.fragment.MyFragment;
import com.ixvoro.newzhongchou.fragment.QuFragment;
import com.ixvoro.newzhongchou.fragment.RenGouFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTestCase {

    @Test
    public void splashOpensMainWhoseTabsSwitchPages() {
        AppStart splash = start(AppStart.class);
        // 1.6 s on the app's clock is enough for the splash to start Main and finish itself, as
        // the next lines check.
        idleFor(1600);
        Intent next = nextStarted(Main.class);
        assertTrue(splash.isFinishing());

        // Started from the splash's own intent, so any extras it put are kept.
        Main main = start(next);
        ListView goods = main.findViewById(R.id.listview);
        // Rows appear only once the server's goods answer has arrived.
        waitFor(() -> rowCount(goods) > 0);

        TabButtonGroup tabs = main.findViewById(R.id.tab_groups);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // A click on tab 3 must move the pager to page 3 and mark that tab selected.
        tabs.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(3).isSelected());
    }

    @Test
    public void aTurnedMainKeepsItsPagesWorking() {
        // Logging in first lets the pages that need a session load.
        login(PHONE);
        ActivityController<Main> controller = startController(intent(Main.class));
        waitFor(() -> !fragments(controller.get(), QuFragment.class).isEmpty());
        // settle and the drain below leave no answer to land on the activity that recreate
        // destroys.
        settle();
        letRunningCallsAnswer();
        // Destroys and rebuilds the activity from its saved state, with the restored fragments.
        controller.recreate();
        Main main = controller.get();
        // the pages the manager restored serve the tabs, and none is added a second time
        assertEquals(1, fragments(main, JiFenItemFragment.class).size());
        // Each restored QuFragment must sit in the RenGouFragment's current pager.
        ViewPager rounds = fragment(main, RenGouFragment.class).getView().findViewById(R.id.viewpager);
        for (QuFragment page : fragments(main, QuFragment.class)) {
            assertTrue(page.isAdded() && page.getView().getParent() == rounds);
        }
        View rengou = fragment(main, RenGouFragment.class).getView();
        // The category title appears only after the indicator's data has loaded.
        waitFor(() -> viewWithText(rengou.findViewById(R.id.indicatoritem), "果园认购") != null);
        // while the first page still loads, a picked category is not asked for: let it answer first
        letRunningCallsAnswer();
        click(viewWithText(rengou.findViewById(R.id.indicatoritem), "果园认购"));
        ListView open = fragment(main, QuFragment.class).getView().findViewById(R.id.rv);
        // The chosen category's list must hold exactly one row with that name.
        waitFor(() -> rowCount(open) == 1 && "赣南脐橙果园".equals(text(row(open, 0), R.id.name)));
        ((TabButtonGroup) main.findViewById(R.id.tab_groups)).getChildAt(4).performClick();
        View my = fragment(main, MyFragment.class).getView();
        // The "my" tab shows the logged-in user's id once its request has answered.
        waitFor(() -> "ID:888888".equals(text(my, R.id.username)));
    }
}
