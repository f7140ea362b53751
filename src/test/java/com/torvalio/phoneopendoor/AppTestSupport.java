/*
 * Base for the app's Robolectric tests: each test gets a fresh PodServer, and the static helpers
 * launch screens, tap views and spin the main looper until replies from io threads have landed.
 * Every activity made through controller goes into one shared list so that stopServer can tear it
 * down. stopServer then waits for OkHttp to go idle before it stops the server. Tests read a
 * screen through texts, which flattens its shown text into one '|'-joined string.
 */
package com.torvalio.phoneopendoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torvalio.phoneopendoor.module.login.OtherPhoneLoginActivity;
import com.torvalio.phoneopendoor.module.main.MainActivity;
import com.vpclub.network.retrofit.NetworkRetrofit;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.PodServer;

/** Starts the stand-in server for each test and drives the main looper while the app waits on it. */
public abstract class AppTestSupport {
    /**
     * Static because the helpers are static; controller fills it and stopServer empties it after
     * every test.
     */
    private static final List<ActivityController<?>> launched = new ArrayList<>();
    protected PodServer server;

    @Before
    public void startServer() throws Exception {
        server = PodServer.start();
    }

    @After
    public void stopServer() {
        // Runs what is still queued (ButterKnife re-enables clicks in a posted task) before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        // Screens left alive stay on the static EventBus and AppManager stack and would act in the next test;
        // destroying them also drops their requests.
        for (int i = launched.size() - 1; i >= 0; i--) launched.get(i).pause().stop().destroy();
        launched.clear();
        // A request still on an io thread would reach the next test's server (same port).
        OkHttpClient client = (OkHttpClient) NetworkRetrofit.getRetrofit().callFactory();
        waitFor("requests to end", () -> client.dispatcher().runningCallsCount() == 0);
        server.stop();
    }

    /**
     * Runs the main looper, its clock moving on so frames, animations and posted work happen, until the condition
     * holds (network replies come from io threads).
     */
    public static void waitFor(String what, Callable<Boolean> condition) {
        // A wall-clock limit of 15 s; each round idles the looper for 20 ms of its own clock, then
        // sleeps 20 ms of real time so io threads can deliver.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (Boolean.TRUE.equals(condition.call())) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            // Timeouts and asserts failing inside the condition pass through unchanged; any other
            // exception, an interrupted sleep among them, becomes an AssertionError.
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets delayed main-looper work (animations, posted callbacks) run for the given time. */
    public static void settle(long millis) {
        // Each round moves the looper clock 50 ms but takes at least 20 ms of real time, so the
        // looper runs ahead: settle(1000) makes at most about 50 rounds, some 2500 ms of looper
        // time.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap, then the main looper runs (ButterKnife ignores a second tap until it has). */
    public static void tap(View view) {
        // performClick returns false when no click listener ran, so a tap on a view that reacts to
        // nothing fails here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in by SMS code through OtherPhoneLoginActivity as the app does; returns the start of the main screen. */
    public static Intent logIn(String phone) {
        OtherPhoneLoginActivity login = launch(OtherPhoneLoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        tap(login.findViewById(R.id.tv_get_code));
        EditText code = login.findViewById(R.id.et_code);
        waitFor("SMS code", () -> code.length() == 6);
        tap(login.findViewById(R.id.slv_login));
        // Peeks first so the wait does not use up the intent, then takes it off the queue.
        waitFor("main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return controller(type, intent).get();
    }

    /** Builds and sets up the activity; it is destroyed after the test. */
    public static <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        // Recorded before setup runs, so the list holds it even if setup throws.
        launched.add(controller);
        return controller.setup();
    }

    /** The texts of every shown TextView under the view, joined by '|'. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A hidden or gone view leaves out its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Every text is followed by '|', so the texts "A" and "B" give "A|B|", and a test can
            // match a whole label as "|B|".
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
        }
    }
}
