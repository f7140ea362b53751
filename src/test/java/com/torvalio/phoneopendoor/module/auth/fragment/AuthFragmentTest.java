/*
 * Checks the two pages of the authorisation tab against PodServer: the roster with its role tabs,
 * search and cancel, and the record list with its search, detail screen and delete. Both tests log
 * in by SMS through loginToAuthTab and find the page's view among AuthFragment's child fragments
 * with page. They then poll the shown texts with waitFor, since every filter, search and delete
 * answers only once its reply has landed. AddAuthActivityTest also uses page and loginToAuthTab.
 */
package com.torvalio.phoneopendoor.module.auth.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvalio.phoneopendoor.AppTestSupport;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.module.auth.AddAuthActivity;
import com.torvalio.phoneopendoor.module.auth.AuthRecordDetailActivity;
import com.torvalio.phoneopendoor.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.PodServer;

@RunWith(RobolectricTestRunner.class)
public class AuthFragmentTest extends AppTestSupport {
    /** Role tabs, roster by role, search and clear, open an entry read-only, cancel an authorisation. */
    @Test
    public void rosterFiltersSearchesOpensAndCancels() {
        // Set before login so the lists load the changed count; the server object is locked while
        // its data is written.
        synchronized (server) {
            server.data.authz.get(0).limitCount = 3;               // 张三 may open 3 times
        }
        MainActivity main = loginToAuthTab("13800000001");
        View page = page(main, AuthRosterFragment.class);
        RecyclerView types = page.findViewById(R.id.rv_type);
        RecyclerView list = page.findViewById(R.id.rv);
        // Both the six role tabs and a loaded list must be there before any tap.
        waitFor("role tabs", () -> types.getChildCount() == 6 && texts(list).contains("李四"));
        assertEquals("全部|业主|家属|租客|访客|管理员|", texts(types));
        assertTrue(texts(list).contains("张三") && !texts(list).contains("王五"));

        // performClick rather than tap, so nothing idles here; waitFor drives the looper while the
        // filtered list loads.
        types.getChildAt(3).performClick();                        // 租客
        waitFor("roster of 租客", () -> !texts(list).contains("张三") && texts(list).contains("李四"));

        types.getChildAt(0).performClick();                        // 全部
        waitFor("whole roster", () -> texts(list).contains("张三"));
        search(main, "张");
        // Counts the adapter's data, not the shown rows; see entries.
        waitFor("search result", () -> entries(list) == 1 && texts(list).contains("张三"));
        // While a search is shown, the role tabs are hidden and the bar repeats the key.
        assertFalse(types.isShown());
        assertEquals("张", ((TextView) page.findViewById(R.id.tv_search)).getText().toString());
        page.findViewById(R.id.fl_delete_search).performClick();
        // Clearing brings back both the full list and the role tabs.
        waitFor("cleared search", () -> texts(list).contains("李四") && types.isShown());

        row(list, "李四").findViewById(R.id.fl).performClick();
        // The row tap started AddAuthActivity; it is launched by hand from that intent.
        AddAuthActivity detail = launch(AddAuthActivity.class, shadowOf(main).getNextStartedActivity());
        String shown = texts(detail.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("13800000003") && shown.contains("租客") && shown.contains("南门")
                && shown.contains("规则授权") && shown.contains("2024-03-01-2030-12-31") && shown.contains("每周")
                && shown.contains("周一,周二,周三,周四,周五") && shown.contains("07:00-22:00"));
        // Opened from the roster, the screen is read-only: the add button is hidden and the phone
        // field is disabled.
        assertFalse(detail.findViewById(R.id.btn_add).isShown());
        assertFalse(detail.findViewById(R.id.et_phone).isEnabled());
        row(list, "张三").findViewById(R.id.fl).performClick();
        shown = texts(launch(AddAuthActivity.class, shadowOf(main).getNextStartedActivity()).findViewById(android.R.id.content));
        // The count set before login shows as 3次, and an open end shows as 不结束.
        assertTrue(shown, shown.contains("全天授权") && shown.contains("2024-01-01-不结束") && shown.contains("3次"));

        // A row's status label is its cancel control; the server then marks that entry cancelled.
        row(list, "张三").findViewById(R.id.tv_auth_status).performClick();
        waitFor("roster without 张三", () -> !texts(list).contains("张三") && texts(list).contains("李四"));
        assertTrue(server.data.authz.get(0).cancelled);
    }

    /** Records, search, the detail with its door spinner, delete. */
    @Test
    public void recordsSearchDetailAndDelete() {
        synchronized (server) {
            server.data.authz.get(0).limitCount = 3;
        }
        MainActivity main = loginToAuthTab("13800000001");
        ((ViewGroup) main.findViewById(R.id.stl)).getChildAt(1).performClick();
        View page = page(main, AuthRecordFragment.class);
        RecyclerView list = page.findViewById(R.id.rv);
        waitFor("records", () -> texts(list).contains("王五"));
        // A record lists its doors joined by 、.
        assertTrue(texts(list).contains("张三") && texts(list).contains("东门、3号楼单元门"));

        search(main, "王五");
        waitFor("record search", () -> entries(list) == 1 && texts(list).contains("王五"));
        page.findViewById(R.id.fl_delete_search).performClick();   // the bar with its X clears
        waitFor("cleared", () -> texts(list).contains("张三"));

        // Tapping a record's ll starts AuthRecordDetailActivity, which is launched by hand from
        // the started intent.
        row(list, "张三").findViewById(R.id.ll).performClick();
        AuthRecordDetailActivity detail = launch(AuthRecordDetailActivity.class, shadowOf(main).getNextStartedActivity());
        TextView count = detail.findViewById(R.id.tv_open_door_num);
        RecyclerView times = detail.findViewById(R.id.rv);
        // The count label and the rows must agree: two door records before any filter.
        waitFor("door records", () -> "2".equals(count.getText().toString()) && times.getChildCount() == 2);
        String shown = texts(detail.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("张三") && shown.contains("业主") && shown.contains("全天授权") && shown.contains("3次")
                && shown.contains("东门"));
        detail.findViewById(R.id.spinner).performClick();
        // The spinner's dropdown is the latest ListPopupWindow that Robolectric saw; its list
        // holds the door choices.
        ListView doors = shadowOf(detail.getApplication()).getLatestListPopupWindow().getListView();
        waitFor("spinner list", () -> doors.getChildCount() == 2);
        // Position and id 1 pick the second door, which cuts the records down to one.
        doors.performItemClick(doors.getChildAt(1), 1, 1);
        waitFor("3号楼 records", () -> "1".equals(count.getText().toString()) && times.getChildCount() == 1);
        assertEquals("3号楼单元门", ((TextView) detail.findViewById(R.id.spinner)).getText().toString());

        // Deleting the record also drops the authorisation: the server keeps none for the asserted
        // mobile.
        row(list, "张三").findViewById(R.id.tv_delete).performClick();
        waitFor("list without 张三", () -> !texts(list).contains("张三") && texts(list).contains("李四"));
        for (PodServer.Authz a : server.data.authz) assertFalse(a.mobile.equals("13800000002"));
    }

    /** The view of the AuthFragment page of the given type. */
    public static View page(MainActivity main, Class<?> type) {
        // AuthFragment holds the pages as child fragments, so the search goes through each
        // AuthFragment's child manager.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof AuthFragment)) continue;
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return c.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Logs in by SMS code as the app does, opens MainActivity and its 授权 tab. */
    public static MainActivity loginToAuthTab(String mobile) {
        MainActivity main = launch(MainActivity.class, logIn(mobile));
        // Taps tv_auth, then returns main without waiting for any page to load.
        tap(main.findViewById(R.id.tv_auth));
        return main;
    }

    static void search(Activity activity, String key) {
        // performClick without idling; the search dialog is taken as the latest dialog shown.
        activity.findViewById(R.id.iv_search).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_search)).setText(key);
        dialog.findViewById(R.id.tv_search).performClick();
    }

    /**
     * The entries the list holds. A search shows its bar (and hides the role tabs) at once, which can push the
     * last rows out of the shown part of the list before the reply comes: waits on a reply count entries.
     */
    static int entries(RecyclerView list) {
        // The cast assumes a BaseQuickAdapter; its data size counts every entry, shown or not.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The shown row of the list whose texts hold the given text. */
    static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, so a row outside the shown part is not found, and
        // the error lists what is shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }
}
