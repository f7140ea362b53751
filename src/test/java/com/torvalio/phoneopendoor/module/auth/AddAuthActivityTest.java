/*
 * Drives the flow of adding an authorisation from start to end against PodServer. An admin fills
 * AddAuthActivity through its dialogs and pickers, AuthTypeActivity is launched by hand from the
 * for-result intent, and deliver hands its result back. The asserts check both the '|'-joined
 * screen texts and the entries the server stored, so each mapping from label to code is seen on
 * both sides. askType and deliver share the asked field and must be called in that order.
 */
package com.torvalio.phoneopendoor.module.auth;

import static com.torvalio.phoneopendoor.module.auth.fragment.AuthFragmentTest.loginToAuthTab;
import static com.torvalio.phoneopendoor.module.auth.fragment.AuthFragmentTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.contrarywind.view.WheelView;
import com.torvalio.core.utils.TimeUtil;
import com.torvalio.phoneopendoor.AppTestSupport;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.api.auth.AuthApi;
import com.torvalio.phoneopendoor.module.auth.fragment.AuthRosterFragment;
import com.torvalio.phoneopendoor.module.auth.fragment.CalendarAuthFragment;
import com.torvalio.phoneopendoor.module.auth.fragment.DayAuthFragment;
import com.torvalio.phoneopendoor.module.auth.fragment.RuleAuthFragment;
import com.torvalio.phoneopendoor.module.common.SuccessActivity;
import com.torvalio.phoneopendoor.module.main.MainActivity;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.PodServer;

@RunWith(RobolectricTestRunner.class)
public class AddAuthActivityTest extends AppTestSupport {
    /**
     * The intent of the latest for-result request; receiveResult matches the result to it, so each
     * deliver needs the askType call that set it.
     */
    private Intent asked;

    /** The admin adds a 全天授权 through every picker; missing fields are told in screen order. */
    @Test
    public void adminAddsADayAuthorisationThroughThePickers() {
        MainActivity main = loginToAuthTab("13800000001");
        RecyclerView roster = page(main, AuthRosterFragment.class).findViewById(R.id.rv);
        waitFor("roster", () -> texts(roster).contains("李四"));
        tap(main.findViewById(R.id.iv_add));
        AddAuthActivity add = launch(AddAuthActivity.class, shadowOf(main).getNextStartedActivity());

        // Each tap on add stops at the first empty field, so the fields are filled in screen order
        // and each step expects the next message.
        told(add, "请输入姓名");
        ((EditText) add.findViewById(R.id.et_name)).setText("赵六");
        told(add, "请输入手机号码");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000006");
        told(add, "请选择授权用户类型");
        tap(add.findViewById(R.id.ll_user_type));
        // Index 1 of the five rows is 家属, which the server later stores as userRole 3.
        pickInDialog(5, 1);                                             // 业主 家属 租客 访客 管理员
        assertEquals("家属", text(add, R.id.tv_user_type));
        told(add, "请选择权限房门");
        tap(add.findViewById(R.id.ll_door));
        Dialog doors = ShadowDialog.getLatestDialog();
        ViewGroup flow = doors.findViewById(R.id.flow);
        // The door chips appear only once the door list has arrived, five of them.
        waitFor("doors", () -> flow.getChildCount() == 5);
        tap(flow.getChildAt(0));
        tap(flow.getChildAt(3));
        tap(doors.findViewById(R.id.btn));
        // The two chosen doors, each name followed by one space, the trailing space included.
        assertEquals("阳光花园-东门 滨江苑-南门 ", text(add, R.id.tv_door));
        told(add, "请选择授权方式");

        AuthTypeActivity type = askType(add);
        View day = fragment(type, DayAuthFragment.class);
        tap(day.findViewById(R.id.ll_start_auth_time));
        // Confirming a picker whose wheels were not turned answers the day it opened on, checked
        // below as LocalDate.now().
        tap(picker(type).findViewById(R.id.btn));                      // the date it opens on: today
        tap(day.findViewById(R.id.ll_end_auth_time));
        tap(picker(type).findViewById(R.id.tv_no_end));
        tap(day.findViewById(R.id.ll_auth_time));
        span(type, 8, 30, 18, 0);
        // performClick without idling, so the dialog opens before its list of counts has been
        // filled.
        assertTrue(day.findViewById(R.id.ll_auth_num).performClick());
        Dialog early = listDialog();
        tap(early.findViewById(R.id.btn));                             // confirmed before the counts arrive
        // Confirming with no row chosen still closes the dialog.
        assertFalse(early.isShowing());
        tap(day.findViewById(R.id.ll_auth_num));
        // Index 1 of 1次 3次 5次 不限 is 3次, stored as limitCount 3.
        pickInDialog(4, 1);                                             // 1次 3次 5次 不限
        tap(type.findViewById(R.id.text_right));
        deliver(add, type);
        String today = LocalDate.now().toString();
        String shown = texts(add.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("|全天授权|") && shown.contains("|" + today + "-不结束|") && shown.contains("3次|") && shown.contains("08:30-18:00"));

        tap(add.findViewById(R.id.btn_add));
        // The type screen's intent is still queued (taken only from the for-result queue): wait for the success screen.
        waitFor("success screen", () -> {
            Intent next = shadowOf(add).peekNextStartedActivity();
            return next != null && SuccessActivity.class.getName().equals(next.getComponent().getClassName());
        });
        PodServer.Authz a;
        synchronized (server) {
            a = server.data.authz.get(3);
        }
        // 家属 is sent as role 3, the two chips as doors 101 and 201, 全天授权 as type 1, 不结束 as endDate
        // "0" and 3次 as limit 3; the span comes back as 08:30 and 18:00.
        assertEquals("赵六 13800000006 3 [101, 201] 1 " + today + " 0 08:30 18:00 3", a.userName + " " + a.mobile + " "
                + a.userRole + " " + a.doors + " " + a.authzType + " " + a.startDate + " " + a.endDate + " "
                + a.startTime + " " + a.endTime + " " + a.limitCount);
        // The intent peeked at above is the success screen's; it is now taken and launched.
        SuccessActivity success = launch(SuccessActivity.class, shadowOf(add).getNextStartedActivity());
        assertEquals("添加成功", text(success, R.id.tv_text1));
        tap(success.findViewById(R.id.btn_know));
        // The roster then shows the new row with the raw end date 0 after its start date.
        waitFor("roster with 赵六", () -> texts(roster).contains("赵六|13800000006|家属|" + today + "-0|"));
    }

    /** A resident may not add; the rule and calendar type screens hand back what AddAuthActivity shows. */
    @Test
    public void residentRefusedAndRuleAndCalendarTypes() {
        // A resident's tap on add is refused with a toast and starts nothing.
        MainActivity main = loginToAuthTab("13800000002");
        tap(main.findViewById(R.id.iv_add));
        assertEquals("您没有权限添加授权", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Launched with no intent; the type screens can still be asked for from it.
        AddAuthActivity add = launch(AddAuthActivity.class, null);
        AuthTypeActivity type = askType(add);
        // Tab index 1 of tl selects the rule fragment.
        tap(((ViewGroup) type.findViewById(R.id.tl)).getChildAt(1));
        View rule = fragment(type, RuleAuthFragment.class);
        tap(rule.findViewById(R.id.ll_start_auth_time));
        tap(picker(type).findViewById(R.id.btn));
        tap(rule.findViewById(R.id.ll_end_auth_time));
        tap(picker(type).findViewById(R.id.btn));
        tap(rule.findViewById(R.id.ll_repeat));
        pickInDialog(2, 1);                                             // 每周 隔周
        tap(type.findViewById(R.id.text_right));
        // No weekday is chosen yet, so confirming is refused.
        assertEquals("请选择周几授权", ShadowToast.getTextOfLatestToast());
        RecyclerView week = rule.findViewById(R.id.rv_week_auth);
        // The taps come in the order 6, 0, 2, yet the screen reads 周一,周三,周日: the days are shown
        // sorted by index, not in tap order.
        for (int i : new int[]{6, 0, 2}) tap(week.getChildAt(i));
        tap(rule.findViewById(R.id.ll_auth_time));
        // An end before the start, across midnight, is accepted.
        span(type, 22, 0, 6, 0);
        tap(type.findViewById(R.id.text_right));
        deliver(add, type);
        String shown = texts(add.findViewById(android.R.id.content));
        // A rule authorisation has no 开门次数 row.
        assertTrue(shown, shown.contains("|规则授权|") && shown.contains("|隔周|") && shown.contains("|周一,周三,周日|")
                && shown.contains("|22:00-06:00|") && !shown.contains("开门次数"));

        // A second askType on the same screen overwrites asked, so deliver matches the newer
        // request.
        type = askType(add);
        tap(((ViewGroup) type.findViewById(R.id.tl)).getChildAt(2));
        View calendar = fragment(type, CalendarAuthFragment.class);
        tap(type.findViewById(R.id.text_right));
        assertEquals("请选择日历时间", ShadowToast.getTextOfLatestToast());
        // Tapping 28 and then 3 shows them as day 3 and day 28 of this month; day() matches the
        // exact text, so "3" never picks 13 or 23.
        tap(day(calendar, "28"));
        tap(day(calendar, "3"));
        tap(calendar.findViewById(R.id.ll_auth_time));
        span(type, 9, 0, 18, 0);
        tap(type.findViewById(R.id.text_right));
        deliver(add, type);
        LocalDate now = LocalDate.now();
        shown = texts(add.findViewById(android.R.id.content));
        // The calendar type replaces the earlier rule, so 隔周 is no longer shown.
        assertTrue(shown, shown.contains("|日历授权|") && shown.contains("|" + now.withDayOfMonth(3) + "," + now.withDayOfMonth(28) + "|")
                && !shown.contains("隔周") && shown.contains("|09:00-18:00|"));
    }

    /** AuthApi turns the shown labels into codes: type 规则/日历, 不限 and "5次", 每周/隔周; an unknown type is not sent. */
    @Test
    public void authApiMapsLabelsToCodes() {
        MainActivity main = loginToAuthTab("13800000001");
        String start = "2030-01-06", end = "2030-02-01";
        // Each reply is the code followed by the message, so "0成功" is code 0 with 成功.
        assertEquals("0成功", submit(main, "13900000001", "4", "101", "规则授权", start, end, "不限", "隔周", "1,3,7,", ""));
        assertEquals("0成功", submit(main, "13900000002", "5", "102,103", "日历授权", "", "", "5次", "每周", "", "2030-01-06"));
        // An unknown type label answers code 1 with 请选择授权方式.
        assertEquals("1请选择授权方式", submit(main, "13900000003", "5", "101", "按月授权", start, "0", "不限", "每周", "", ""));
        // Entries 3 and 4 are the two accepted submissions, in order.
        PodServer.Authz rule = server.data.authz.get(3), cal = server.data.authz.get(4);
        // 规则授权 is type 2 and 日历授权 type 3, 隔周 is weekType 1 and 每周 0, 不限 is limitCount 0 and "5次"
        // is 5.
        assertEquals(Arrays.asList(2, 1, 0, 3, 0, 5), Arrays.asList(rule.authzType, rule.weekType, rule.limitCount,
                cal.authzType, cal.weekType, cal.limitCount));
        // The span stamps built from 07:00-22:00 come back as the two times, while the week and
        // date lists are kept as given, trailing comma included.
        assertEquals("1,3,7, " + start + " " + end + " 07:00 22:00 2030-01-06", rule.weekArray + " " + rule.startDate + " "
                + rule.endDate + " " + rule.startTime + " " + rule.endTime + " " + cal.dateArray);
    }

    /** AuthApi.authUserOpenDoor with the time span 07:00-22:00 (as TimeUtil gives it); the reply's code and message. */
    private static String submit(MainActivity main, String mobile, String role, String doors, String type, String start,
                                 String end, String limit, String week, String weekArray, String dates) {
        // A one-slot array, so the anonymous listener can write the reply that the lambda in
        // waitFor reads.
        String[] reply = new String[1];
        String[] span = TimeUtil.dateToStamp2("07:00-22:00");
        AuthApi.authUserOpenDoor(mobile, "甲", role, doors, type, start, end, span[0], span[1], limit, week, weekArray,
                dates, main, new HttpOnNextListener() {
                    @Override
                    public void onNext(Object data, int code, String message, String error) {
                        // Only onNext fills the slot; a reply that never reaches it makes waitFor
                        // time out after 15 s.
                        reply[0] = code + message;
                    }
                });
        waitFor("reply", () -> reply[0] != null);
        return reply[0];
    }

    private static void told(AddAuthActivity add, String message) {
        tap(add.findViewById(R.id.btn_add));
        Toast toast = ShadowToast.getLatestToast();
        // The message is in the tv of the custom toast view, not in the toast's own text.
        assertEquals(message, ((TextView) toast.getView().findViewById(R.id.tv)).getText().toString());
    }

    /** Waits for the list of the latest bottom dialog to fill, taps the row and confirms. */
    private static void pickInDialog(int rows, int row) {
        Dialog dialog = listDialog();
        RecyclerView rv = dialog.findViewById(R.id.rv);
        // Waits for the exact row count, which also checks how many choices the dialog offers.
        waitFor("dialog list", () -> rv.getChildCount() == rows);
        tap(rv.getChildAt(row));
        tap(dialog.findViewById(R.id.btn));
    }

    /** The bottom dialog with a list shown last. */
    private static Dialog listDialog() {
        Dialog dialog = null;
        // Keeps the last dialog with a list among those shown so far, so the result is null when
        // none has one.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.rv) != null) dialog = d;
        return dialog;
    }

    /** The picker shown last over the activity. */
    private static View picker(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Assumes the picker's view is the last child added to the content frame.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Turns the wheels of the time span picker and confirms. */
    private static void span(Activity activity, int h1, int m1, int h2, int m2) {
        View p = picker(activity);
        int[] ids = {R.id.wv_start_hour, R.id.wv_start_min, R.id.wv_end_hour, R.id.wv_end_min};
        int[] values = {h1, m1, h2, m2};
        // The wheel index is used as the hour or minute itself, as the 08:30-18:00 and 22:00-06:00
        // checks bear out.
        for (int i = 0; i < 4; i++) ((WheelView) p.findViewById(ids[i])).setCurrentItem(values[i]);
        tap(p.findViewById(R.id.btn));
    }

    private static View fragment(AuthTypeActivity activity, Class<?> type) {
        // The first fragment of that class; its view is returned, not the fragment.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View day(View calendar, String text) {
        for (View v : calendar.getTouchables()) {
            if (v instanceof CheckedTextView && text.equals(((TextView) v).getText().toString())) return v;
        }
        throw new AssertionError("no day " + text);
    }

    /** Taps 授权方式 and opens the type screen AddAuthActivity asks for. */
    private AuthTypeActivity askType(AddAuthActivity add) {
        tap(add.findViewById(R.id.ll_auth_type));
        // Kept in asked for deliver, and taken off the queue so the next askType reads a fresh
        // request.
        asked = shadowOf(add).getNextStartedActivityForResult().intent;
        return launch(AuthTypeActivity.class, asked);
    }

    /** Hands the type screen's answer back to AddAuthActivity as its result. */
    private void deliver(AddAuthActivity add, AuthTypeActivity type) {
        // A screen that is not finishing has not answered, so it has no result to hand back.
        assertTrue(type.isFinishing());
        shadowOf(add).receiveResult(asked, shadowOf(type).getResultCode(), shadowOf(type).getResultIntent());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
