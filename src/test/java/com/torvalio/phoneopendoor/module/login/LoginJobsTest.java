/*
 * Drives the login screens under Robolectric against the test server from AppTestSupport. Each
 * test sets state in UserUtil or in server.data, launches an activity with launch, then polls with
 * waitFor until the expected queued intent, field text or toast appears. Robolectric does not run
 * the activities the app starts. The tests pop each queued intent from the shadow application and
 * launch it themselves, so the order of that queue matters. Changes to server.data are made while
 * holding the server's lock.
 */
package com.torvalio.phoneopendoor.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.torvalio.core.utils.UserUtil;
import com.torvalio.phoneopendoor.AppTestSupport;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AppTestSupport {

    /** A newer build opens its URL, the last number is shown, one-click hands lastLogin on; a stored login goes on. */
    @Test
    public void startChecksVersionShowsLastNumberAndGoesOnWhenLoggedIn() {
        // The served version code is raised under the server's lock, so the start-up check sees a
        // newer build and opens its download page.
        synchronized (server) {
            server.data.version.code = 2;
        }
        // lastLogin is set before launch because LoginActivity reads it while it is created to
        // fill tv_phone.
        UserUtil.setLastLogin("13800000002");
        LoginActivity login = launch(LoginActivity.class, null);
        assertEquals("13800000002", ((TextView) login.findViewById(R.id.tv_phone)).getText().toString());
        // The version check finishes asynchronously, so the test polls until an intent is queued
        // rather than reading the queue at once.
        waitFor("version check", () -> app().peekNextStartedActivity() != null);
        Intent web = app().getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://127.0.0.1:" + server.getPort() + "/download/pod-app.apk", web.getDataString());

        // One-click only queues OtherPhoneLoginActivity. The test launches it by hand with that
        // intent, which carries the number on to et_phone.
        tap(login.findViewById(R.id.btn_one_click));
        Intent next = app().getNextStartedActivity();
        assertEquals(OtherPhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        OtherPhoneLoginActivity other = launch(OtherPhoneLoginActivity.class, next);
        EditText code = other.findViewById(R.id.et_code);
        assertEquals("13800000002", ((EditText) other.findViewById(R.id.et_phone)).getText().toString());
        // The code field reaching six characters shows that a code was requested and answered for
        // the handed-on number.
        waitFor("SMS code asked for the last number", () -> code.length() == 6);

        // Login type 0 marks a stored login. With it, LoginActivity finishes inside its creation
        // and starts MainActivity. startedAny drains the whole queue, so the intents left from
        // earlier steps do not disturb the check.
        UserUtil.setLoginType(0);
        LoginActivity stored = launch(LoginActivity.class, null);
        assertTrue(stored.isFinishing());
        assertTrue(startedAny(MainActivity.class));
    }

    /** The launcher's start reaching a task that already runs the app closes the new LoginActivity at once. */
    @Test
    public void launcherStartInARunningTaskClosesTheDuplicate() {
        // The activity is only built here, not created, so its shadow can be marked as not the
        // task root before onCreate runs the duplicate check.
        ActivityController<LoginActivity> duplicate = Robolectric.buildActivity(LoginActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        shadowOf(duplicate.get()).setIsTaskRoot(false);
        // create runs onCreate, where the duplicate is finished. destroy then releases the
        // controller.
        assertTrue(duplicate.create().get().isFinishing());
        duplicate.destroy();
    }

    /** Empty phone, empty and wrong code are told; get code, log in, the user is stored and MainActivity opens. */
    @Test
    public void smsLoginStoresTheUserAndOpensMain() {
        OtherPhoneLoginActivity activity = launch(OtherPhoneLoginActivity.class, null);
        EditText phone = activity.findViewById(R.id.et_phone);
        EditText code = activity.findViewById(R.id.et_code);
        TextView getCode = activity.findViewById(R.id.tv_get_code);
        TextView loginButton = activity.findViewById(R.id.slv_login);

        // With an empty phone, get code shows a prompt and sends nothing. The login tap with an
        // empty code does the same for the code.
        tap(getCode);
        assertEquals("请填写手机号", toast());
        phone.setText("13800000002");
        tap(loginButton);
        assertEquals("请填写验证码", toast());

        tap(getCode);
        waitFor("SMS code", () -> code.length() == 6);
        assertTrue(getCode.getText().toString().matches("\\d+s"));
        assertFalse(getCode.isEnabled());
        String right = code.getText().toString();
        // The wrong code is whichever of the two six-digit strings differs from the received one,
        // so the guess can never match by chance.
        code.setText(right.equals("000000") ? "111111" : "000000");
        tap(loginButton);
        waitFor("wrong code told", () -> "验证码错误".equals(toast()));
        // A refused login must leave the started-activity queue empty.
        assertNull(app().peekNextStartedActivity());

        code.setText(right);
        tap(loginButton);
        waitFor("MainActivity", () -> app().peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(0, UserUtil.getLoginType());
        // The token is checked only by length. The head image is checked only by its path suffix,
        // because the served host and port change from run to run.
        assertEquals(32, UserUtil.getToken().length());
        assertEquals("2", UserUtil.getUserId());
        assertEquals("张三", UserUtil.getNickname());
        assertEquals("13800000002", UserUtil.getTel());
        assertTrue(UserUtil.getHeadImg(), UserUtil.getHeadImg().endsWith("/img/c/e64a2e.png"));
        assertEquals("2", UserUtil.getRole());
    }

    /** A stored login whose server session is gone: the first reply (needLogin) ends on the login screen. */
    @Test
    public void needLoginReplyEndsOnTheLoginScreen() {
        // With a stored login, LoginActivity forwards straight to MainActivity. No session was
        // created on the server, so MainActivity's first request is answered with needLogin.
        UserUtil.setLoginType(0);
        launch(LoginActivity.class, null);
        Intent toMain = app().getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = launch(MainActivity.class, toMain);
        waitFor("needLogin handled", () -> main.isFinishing());
        // Handling needLogin resets the login type to -1, so the relaunched LoginActivity stays
        // open instead of forwarding again.
        assertEquals(-1, UserUtil.getLoginType());
        Intent back = app().getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        LoginActivity again = launch(LoginActivity.class, back);
        assertFalse(again.isFinishing());
        assertNotNull(again.findViewById(R.id.btn_one_click));
    }

    /** Whether any activity started so far (the queue is emptied) is of the class. */
    private static boolean startedAny(Class<?> type) {
        boolean found = false;
        // The loop pops every queued intent. found is combined with |= so the loop keeps draining
        // after a match, and the queue is left empty. Intents with no component are skipped.
        for (Intent i; (i = app().getNextStartedActivity()) != null; ) {
            found |= i.getComponent() != null && i.getComponent().getClassName().equals(type.getName());
        }
        return found;
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** The text of the latest toast (showToast builds it from layout_toast). */
    private static String toast() {
        // Returns null when no toast was shown. ShadowToast gives null text for a toast built from
        // a custom view, so the text is then read from that view's tv field.
        if (ShadowToast.getLatestToast() == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv)).getText().toString();
    }
}
