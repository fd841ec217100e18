/*
 * Gives the wallet tests two lookups: the page and history list of a screen's "全部" tab, found by
 * fragment argument once its view exists, and the test server's rows of a table, parsed with Gson
 * into a JSON array.
 */
package com.ixvoro.newzhongchou.wallet;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvoro.newzhongchou.AppTestCase;
import com.ixvoro.newzhongchou.R;

/** The history tab the wallet screens share, and the server's tables the wallet jobs write. */
abstract class WalletCase extends AppTestCase {

    /** The page of a wallet screen's "全部" tab. */
    static View allPage(FragmentActivity a) {
        // A one-slot array, since the lambda may only capture effectively final locals; the check
        // turns true only once a fragment whose "type" argument is "全部" has a view.
        View[] page = new View[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && "全部".equals(f.getArguments().getString("type"))) {
                    page[0] = f.getView();
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** The history list of a wallet screen's "全部" tab. */
    static RecyclerView allTab(FragmentActivity a) {
        return allPage(a).findViewById(R.id.rv);
    }

    /** The server's rows of a table. */
    JsonArray table(String name) {
        return JsonParser.parseString(server.rows(name)).getAsJsonArray();
    }

    /** The last row of a table, or null. */
    JsonObject last(String name) {
        JsonArray a = table(name);
        // An empty table gives null here rather than asking for index -1.
        return a.size() == 0 ? null : a.get(a.size() - 1).getAsJsonObject();
    }

    static String str(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsString();
    }
}
