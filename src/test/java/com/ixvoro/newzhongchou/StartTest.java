package com.ixvoro.newzhongchou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.dorredex.common.widget.TabButtonGroup;
import com.ixvoro.newzhongchou.activity.AppStart;
import com.ixvoro.newzhongchou.activity.Main;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void splashOpensMainWhoseTabsSwitchPages() {
        AppStart splash = start(AppStart.class);
        idleFor(1600);
        Intent next = nextStarted(Main.class);
        assertTrue(splash.isFinishing());

        Main main = start(next);
        ListView goods = main.findViewById(R.id.listview);
        waitFor(() -> rowCount(goods) > 0);

        TabButtonGroup tabs = main.findViewById(R.id.tab_groups);
        ViewPager pager = main.findViewById(R.id.viewPager);
        tabs.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(3).isSelected());
    }
}
