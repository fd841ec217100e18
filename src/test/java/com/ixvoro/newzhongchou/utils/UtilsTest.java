/*
 * Unit checks for utility classes under a plain Application: LogUtil's pretty-printed JSON
 * captured through ShadowLog, pinyin initials from PinyinUtils, JsonUtil round trips of UserBean,
 * and EditInputFilter accepting or rejecting typed input.
 */
package com.ixvoro.newzhongchou.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.SpannedString;

import a.a.a.c.a.LogUtil;

import com.dorredex.common.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsTest {

    @Test
    public void logJsonIsPrettyPrinted() {
        // Clearing first keeps lines from earlier tests out of tag T.
        ShadowLog.clear();
        // Priority 7 is Log.ASSERT.
        LogUtil.log(7, "T", "{\"a\":1,\"b\":[2]}");
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("T")) {
            all.append(item.msg).append('\n');
        }
        // Lines are framed with ║ and nested values are indented further, so the 2 inside the
        // array sits deeper than key a.
        assertTrue(all.toString(), all.toString().contains("║     \"a\": 1"));
        assertTrue(all.toString().contains("║         2"));
    }

    @Test
    public void pinyinInitials() {
        // Chinese characters become upper-case initials, while letters, digits and punctuation
        // pass through unchanged.
        assertEquals("ZGa1", PinyinUtils.getAlpha("中国a1"));
        assertEquals("Z，G", PinyinUtils.getAlpha("中，国"));
        assertEquals("Z·G", PinyinUtils.converterToFirstSpell("中·国"));
    }

    @Test
    public void jsonRoundTrip() {
        UserBean user = new UserBean();
        user.setUsername("u1");
        String json = JsonUtil.toString(user);
        assertEquals("u1", JsonUtil.toBean(json, UserBean.class).getUsername());
        List<UserBean> list = JsonUtil.toList("[" + json + "," + json + "]", UserBean.class);
        assertEquals(2, list.size());
        assertEquals("u1", list.get(1).getUsername());
    }

    @Test
    public void inputFilterLetsNumbersThroughAndRefusesTheRest() {
        EditInputFilter filter = new EditInputFilter("100");
        // filter returns the replacement for the typed text; an empty result rejects it.
        assertEquals("5", type(filter, "1", "5"));
        assertEquals("", type(filter, "1", "a"));
        // A second point, a value above 100, and too many decimals are all refused.
        assertEquals("", type(filter, "1.5", "."));
        assertEquals("", type(filter, "10", "1"));
        assertEquals("", type(filter, "1.12345678", "9"));
        // An empty source, as when deleting, yields null, which keeps the edit as typed.
        assertNull(filter.filter("", 0, 0, new SpannedString("12"), 1, 2));
    }

    private static String type(EditInputFilter filter, String text, String typed) {
        // Simulates typing at the end of text: dest is text, and dstart and dend are both its
        // length.
        return filter.filter(typed, 0, typed.length(), new SpannedString(text), text.length(), text.length()).toString();
    }
}
