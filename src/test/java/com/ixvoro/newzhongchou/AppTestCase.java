/*
 * Base of the app's Robolectric tests. Two @Before methods reset the shared server and the click
 * guards that survive between tests. The @After method drains network calls. waitFor is the core:
 * it idles the paused main looper and polls a condition while OkGo's threads answer, and most
 * helpers build on it. The rest start activities, read and click views, answer dialogs, place
 * pictures, and talk to the server by plain HTTP to set up state outside the app.
 */
package com.ixvoro.newzhongchou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorredex.common.bean.UserBean;
import com.dorredex.common.utils.ClickUtils;
import com.dorredex.common.utils.UserUtil;
import com.dorredex.common.widget.TitleBar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import server.Backend;
import server.Server;

/** Base of the app's tests: a fresh replacement server state and app statics per test, and helpers to drive screens. */
@RunWith(AppTestRunner.class)
public abstract class AppTestCase {

    /**
     * Credentials of a user the server seeds; session, login and CommonTest use them.
     */
    protected static final String PHONE = "13800000000";
    protected static final String PASS = "123456";

    /**
     * Same instance across all tests, since the runner loads Backend outside the sandbox.
     */
    protected Server server;

    @Before
    public void resetServer() {
        server = Backend.get();
        // Wipes what earlier tests changed on the server before this test runs.
        server.reset();
    }

    /**
     * Statics that outlive a test in Robolectric's shared classloader, while a real app process starts
     * without them: ClickUtils' last click time and ButterKnife's click guard (it reopens from a looper
     * task, which is dropped when a test ends).
     */
    @Before
    public void freshApp() throws ReflectiveOperationException {
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Half of Long.MIN_VALUE, not all of it, so that now minus this value still fits in a long
        // (now − MIN_VALUE would wrap negative) and the first click counts as long after the last.
        last.setLong(null, Long.MIN_VALUE / 2);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Reopens the guard in case a test ended before the task that reopens it ran.
        enabled.setBoolean(null, true);
    }

    /** Lets the requests still under way answer within this test, not in the next one. */
    @After
    public void letRunningCallsAnswer() {
        // Waits on OkHttp's dispatcher until no call runs, then runs the looper tasks their
        // answers posted.
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idleFor(0);
    }

    /** Runs the main looper until cond holds, while the network threads answer (10 s at most). */
    protected static void waitFor(BooleanSupplier cond) {
        // Real-time deadline of 10 s; the looper is idled first on every pass, so posted callbacks
        // run before the condition is checked.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            try {
                // Gives the network threads 20 ms of real time between passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until no loading dialog shows (the screen's request has answered). */
    protected static void waitForLoaded() {
        // Only a ProgressDialog that is showing counts; dismissed ones stay in the shown list but
        // do not block.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /** Runs the looper for a moment of real time, so that answers to requests already sent arrive. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        // The condition looks only at the clock: the looper is idled for about 500 ms of real
        // time.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Lets the app's clock run for ms, running what falls due. */
    protected static void idleFor(long ms) {
        // Advances the looper's fake clock, not wall time, and runs tasks due within it;
        // idleFor(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    protected static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(intent(cls));
    }

    protected static <T extends Activity> T start(Intent intent) {
        // The class comes from the intent's component, so the intent must be explicit; T is the
        // caller's choice and a wrong one fails on the cast.
        return AppTestCase.<T>startController(intent).get();
    }

    /**
     * Starts the activity while the server holds its answers until the window is attached, as on a
     * phone, where create, resume and the first layout run before any answer is handled.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> startController(Intent intent) {
        // Holding the Backend monitor through setup keeps create, start, resume and the first
        // layout ahead of any answer.
        synchronized (Backend.get()) {
            try {
                return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        // Each call consumes one intent from the app's queue of started activities; it is gone
        // afterwards.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity the app started, which must be of cls. */
    protected static Intent nextStarted(Class<? extends Activity> cls) {
        Intent next = nextStarted();
        // A null from nextStarted fails here with a NullPointerException.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits until the app starts an activity, passing over intents without a component (a permission request), and checks its class. */
    protected static Intent waitForStarted(Class<? extends Activity> cls) {
        // A one-slot array lets the lambda hand the intent out; intents without a component are
        // consumed and dropped.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                if (i.getComponent() != null) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        assertEquals(cls.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks the view and runs what the click posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String title(Activity activity) {
        return ((TitleBar) activity.findViewById(R.id.titlebar)).getCenterTextView().getText().toString();
    }

    /** The first view under root showing text, or null. */
    protected static TextView viewWithText(View root, String text) {
        // Depth-first, parent before children, with an exact match on the full text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity's fragments of a class, its fragments' own children among them, in the order they were added. */
    protected static <T extends Fragment> List<T> fragments(FragmentActivity activity, Class<T> cls) {
        List<T> list = new ArrayList<>();
        addFragments(activity.getSupportFragmentManager(), cls, list);
        return list;
    }

    private static <T extends Fragment> void addFragments(FragmentManager manager, Class<T> cls, List<T> list) {
        // Fragments are listed in the manager's order; a match is taken before its own children.
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f)) {
                list.add(cls.cast(f));
            }
            // Children are searched only under added fragments, as one not attached to a host
            // cannot give out a child manager.
            if (f.isAdded()) {
                addFragments(f.getChildFragmentManager(), cls, list);
            }
        }
    }

    /** The activity's first fragment of a class, once it has one. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        // Waits for at least one, then lists again, since the list seen in the lambda is not kept.
        waitFor(() -> !fragments(activity, cls).isEmpty());
        return fragments(activity, cls).get(0);
    }

    protected static int rowCount(ListView list) {
        // No adapter yet counts as zero rows instead of failing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    protected static int rowCount(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view of a list at position, laid out as the list would. */
    protected static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row, not the one on screen, so reading
        // it has no effect on the list.
        return list.getAdapter().getView(position, null, list);
    }

    /** The text of view id in the row of a list at position. */
    protected static String rowText(ListView list, int position, int id) {
        return text(row(list, position), id);
    }

    /** Picks row position of the pop-up list the screen shows last. */
    protected static void pickInPopup(int position) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = pop.getContentView().findViewById(R.id.listview);
        // The pop-up list gets its adapter only once its data has arrived.
        waitFor(() -> list.getAdapter() != null);
        // Position doubles as the row id.
        list.performItemClick(row(list, position), position, position);
    }

    /** Picks a date in the date dialog the screen shows last and confirms it. */
    protected static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month counts from 0, as in Android's date picker: 2 means March.
        picker.updateDate(year, month, day);
        // click also idles the looper, so the dialog's listener has run on return.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Types into the text dialog the screen shows last and confirms it. */
    protected static void answerTextDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.desc)).setText(text);
        // performClick without idling: the caller runs the looper if the click posts work.
        dialog.findViewById(R.id.rengou).performClick();
    }

    /** The phone has the app of packageName installed. */
    protected static void installApp(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    /** A small PNG of colour rgb in the pictures folder, where the image picker finds it first. */
    protected static File picture(String name, int rgb) throws IOException {
        // Each column adds x to rgb, so the image is not flat: rgb 0x102030 gives 0x102030 in
        // column 0 and 0x10204F in column 31.
        BufferedImage image = new BufferedImage(32, 20, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 20; y++) {
                image.setRGB(x, y, rgb + x);
            }
        }
        return picture(name, image);
    }

    /** Saves the image as a PNG in the pictures folder, newer than any there (the image picker's source). */
    protected static File picture(String name, BufferedImage image) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        ImageIO.write(image, "png", file);
        // The stamp grows with the folder's file count, new file included: the first file in an
        // empty folder gets now + 1000, the next now + 2000, so the last one written is newest
        // even within one millisecond.
        file.setLastModified(System.currentTimeMillis() + dir.list().length * 1000L);
        return file;
    }

    protected static byte[] download(String url) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            in.transferTo(out);
        }
        return out.toByteArray();
    }

    /** A session of a seeded user on the server, without storing it in the app. */
    protected UserBean session(String phone) {
        // The form is built without encoding, fine for digit-only phones and PASS; the answer's
        // data object becomes the UserBean.
        return new Gson().fromJson(post("/api/login/login", "mobile_phone=" + phone + "&password=" + PASS).get("data"), UserBean.class);
    }

    /** Logs a seeded user in on the server and stores it as the app does after LoGo. */
    protected UserBean login(String phone) {
        UserBean user = session(phone);
        // Storing through UserUtil lets screens started later find the session.
        UserUtil.setUserBeans(user);
        return user;
    }

    /** The user's data as the server keeps it. */
    protected JsonObject userInfo(UserBean user) {
        // Session id and user id go as form fields; the data object of the answer is returned.
        return post("/api/index/userInfo", "sessionid=" + user.getSessionid() + "&userid=" + user.getId()).getAsJsonObject("data");
    }

    /** A balance of the user as the server keeps it. */
    protected String balance(UserBean user, String sheet) {
        // sheet names a field of the user data; getAsString hands numbers back as text.
        return userInfo(user).get(sheet).getAsString();
    }

    /** A form POST straight to the server (for setting up state, not for the jobs under test). */
    protected JsonObject post(String path, String form) {
        try {
            // The base address comes from the app.host system property, with path appended.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.host") + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // For an error status getInputStream throws, which ends in the AssertionError below.
            try (InputStream in = c.getInputStream()) {
                in.transferTo(body);
            }
            return new Gson().fromJson(body.toString(StandardCharsets.UTF_8), JsonObject.class);
        } catch (Exception e) {
            // Network, HTTP and JSON failures all fail the test here.
            throw new AssertionError(e);
        }
    }

    protected static String enc(String s) {
        // For form values with spaces or non-ASCII text passed to post.
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
