/*
 * Runs the main screen, the card screen, door opening and the message screens against the test
 * server, and checks the adapter and BLE packet rules beneath them. Tests log in through login,
 * tap views, then poll with waitFor until the list text, the server's records or the shown toasts
 * change. started picks the wanted intent off the shadow queue and launches it by hand. BLE
 * opening is watched by replacing ClientManager's static client with recordingClient, which fills
 * written and subscriber. dropClient puts null back after each test, so the replaced client never
 * reaches another test.
 */
package com.torvalio.phoneopendoor.module.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.torvalio.phoneopendoor.AppTestSupport;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.model.GetVillageListEntity;
import com.torvalio.phoneopendoor.module.common.LookPhotoActivity;
import com.torvalio.phoneopendoor.module.main.adapter.MainAdapter;
import com.torvalio.phoneopendoor.module.main.fragment.HomeFragment;
import com.torvalio.phoneopendoor.utils.ClientManager;
import com.torvalio.phoneopendoor.widget.BottomView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import server.PodServer;

/** The main screen and village card, opening doors, messages; and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest extends AppTestSupport {
    /**
     * Two logins the test server accepts. The packet test uses ADMIN for doors 102 and 103, and
     * the other tests use RESIDENT.
     */
    private static final String RESIDENT = "13800000002", ADMIN = "13800000001";
    /**
     * Holds a copy of each packet the app writes, in write order. The door loop clears it before
     * each door so the counts cover one key only.
     */
    private final List<byte[]> written = new ArrayList<>();
    /**
     * The latest notify callback the app registered. The tests call it directly to play the lock's
     * replies.
     */
    private BleNotifyResponse subscriber;

    @After
    public void dropClient() throws Exception {
        setClient(null);
    }

    @Test
    public void mainScreenListsVillagesAndCardScreenRenamesAndChangesBackground() throws Exception {
        MainActivity main = login(RESIDENT);
        RecyclerView list = homeList(main);
        waitFor("villages", () -> list.getChildCount() == 1);
        // A row is compared as the bar-joined text that texts collects from its text views.
        assertEquals("阳光花园|东门|3号楼单元门|", texts(list.getChildAt(0)));
        // bottom bar switches the three pages
        tap(main.findViewById(R.id.tv_auth));
        assertEquals(1, pager(main).getCurrentItem());
        tap(main.findViewById(R.id.tv_mine));
        assertEquals(2, pager(main).getCurrentItem());
        tap(main.findViewById(R.id.tv_home));
        assertEquals(0, pager(main).getCurrentItem());
        // a pull reloads: a newly granted door shows
        synchronized (server) {
            // The door is granted on the server under its lock. The list can only show it after
            // the pull, which proves the pull reloads.
            server.data.authz.get(0).doors.add(102);
        }
        pull(main.findViewById(R.id.refreshLayout));
        waitFor("reload on pull", () -> texts(list.getChildAt(0)).contains("西门"));

        tap(list.getChildAt(0));
        // started waits for the queued CardDetailActivity intent, then launches it with that
        // intent.
        CardDetailActivity card = started(CardDetailActivity.class);
        RecyclerView doors = card.findViewById(R.id.rv);
        assertEquals("东门|开门|西门|开门|3号楼单元门|开门|", texts(doors));
        // rename
        tap(card.findViewById(R.id.iv_edit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_nickname)).setText("我的家");
        tap(dialog.findViewById(R.id.tv_save));
        // The rename is checked first on the server, then in the card title, then in the home
        // list. The title and the home list can only follow after the server's reply has come
        // back.
        waitFor("renamed", () -> "我的家".equals(server.data.cards.get("2/1/name")));
        waitFor("title", () -> "我的家".contentEquals(((TextView) card.findViewById(R.id.tv_card_title)).getText()));
        waitFor("home reloads", () -> texts(list.getChildAt(0)).startsWith("我的家|"));
        // background: picture from the gallery, uploaded and saved
        tap(card.findViewById(R.id.iv_card));
        LookPhotoActivity look = started(LookPhotoActivity.class);
        tap(look.findViewById(R.id.iv_right));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_album));
        // The gallery request is taken from LookPhotoActivity's own shadow and answered with a
        // file Uri of an image copied from the app's resources.
        Intent gallery = shadowOf(look).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File picked = new File(look.getCacheDir(), "picked.png");
        Files.copy(Paths.get("src/main/res/mipmap-xxhdpi/fangtou_img.png"), picked.toPath());
        shadowOf(look).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(look.isFinishing());
        // The server stores the picture before it replies; the toast (the rename's was the first) comes with the reply.
        waitFor("background saved", () -> toasts("修改成功") == 2);
        synchronized (server) {
            assertTrue(server.data.cards.get("2/1/img"), server.data.cards.get("2/1/img").matches("http://.*/img/u1\\.jpg"));
        }
    }

    @Test
    public void doorOpensFromHomeLabelAndFromCardScreen() throws Exception {
        MainActivity main = login(RESIDENT);
        RecyclerView list = homeList(main);
        waitFor("villages", () -> list.getChildCount() == 1);
        // The open count is taken first, so each step can check for exactly one more record.
        int before = server.data.opens.size();
        tap(list.getChildAt(0).findViewById(R.id.tv_door1));
        // The first label in the village row belongs to door 101, as the check on lastOpen shows.
        waitFor("opened from label", () -> toastShown("已开门,请进!") && server.data.opens.size() == before + 1);
        assertEquals(101, lastOpen().doorId);

        tap(list.getChildAt(0));
        CardDetailActivity card = started(CardDetailActivity.class);
        RecyclerView doors = card.findViewById(R.id.rv);
        // In this test the card lists two doors, so child 1 is the second door, which the next
        // assertion expects to be 103.
        tap(doors.getChildAt(1).findViewById(R.id.tv_open));
        waitFor("marked open", () -> texts(doors).equals("东门|开门|3号楼单元门|已开|"));
        waitFor("recorded", () -> server.data.opens.size() == before + 2);
        assertEquals(103, lastOpen().doorId);
        // an opened door can be opened again
        tap(doors.getChildAt(1).findViewById(R.id.tv_open));
        waitFor("opened again", () -> server.data.opens.size() == before + 3);
        // authorisation withdrawn: the server's refusal is told, nothing is recorded
        synchronized (server) {
            server.data.authz.get(0).cancelled = true;
        }
        tap(doors.getChildAt(0).findViewById(R.id.tv_open));
        waitFor("refused", () -> toastShown("您没有该门的开门权限"));
        // settle leaves time for any late open record to arrive before the count is checked as
        // unchanged.
        settle(300);
        assertEquals(before + 3, server.data.opens.size());
    }

    @Test
    public void messagesListAndDetail() throws Exception {
        MainActivity main = login(RESIDENT);
        tap(homeFragment(main).getView().findViewById(R.id.iv_message));
        MessageActivity messages = started(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv);
        waitFor("notices", () -> list.getChildCount() == 2);
        assertTrue(texts(list), texts(list).contains("东门门禁已升级"));
        // pull to refresh: a withdrawn notice goes
        synchronized (server) {
            server.data.notices.remove(1);
        }
        pull(messages.findViewById(R.id.refreshLayout));
        waitFor("refreshed", () -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        // The expected text is formatted in the run's own time zone, so it matches the app's
        // display in any zone. The list row shows only the first ten characters, which is the
        // date.
        String when = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(1715200000000L));
        assertTrue(texts(row).endsWith("|" + when.substring(0, 10) + "|"));
        tap(row);
        MessageDetailActivity detail = started(MessageDetailActivity.class);
        RecyclerView rv = detail.findViewById(R.id.rv);
        assertEquals(when + "|本周六上午9:00-12:00小区停水检修，请提前储水。|", texts(rv));
        // Each detail row holds its own nested RecyclerView for the notice's images.
        RecyclerView images = rv.getChildAt(0).findViewById(R.id.rv);
        assertEquals(2, images.getAdapter().getItemCount());
    }

    @Test
    public void doorLabelsFollowTheVillagesDoorCount() {
        // Gson reads this loose JSON, with unquoted names and single quotes. A has no doors field,
        // B has an empty list, and E has four doors, yet only three labels are expected.
        List<GetVillageListEntity> villages = new Gson().fromJson("[{name:'A'},{name:'B',doors:[]},"
                        + "{name:'C',doors:[{id:1,name:'d1'}]},{name:'D',doors:[{id:1,name:'d1'},{id:2,name:'d2'}]},"
                        + "{name:'E',doors:[{id:1,name:'d1'},{id:2,name:'d2'},{id:3,name:'d3'},{id:4,name:'d4'}]}]",
                new TypeToken<List<GetVillageListEntity>>() { }.getType());
        MainAdapter adapter = new MainAdapter(villages);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        String[] expected = {"A|", "B|", "C|d1|", "D|d1|d2|", "E|d1|d2|d3|"};
        for (int i = 0; i < expected.length; i++) {
            // Each village gets a fresh holder here. The reuse case follows below.
            BaseViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals(expected[i], texts(holder.itemView));
        }
        // a reused row drops the labels of the village shown before
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        // One holder is bound to the four-door village first and then to the one-door village, so
        // any label left over from the first bind would show.
        adapter.onBindViewHolder(holder, 4);
        adapter.onBindViewHolder(holder, 2);
        assertEquals("C|d1|", texts(holder.itemView));
    }

    @Test
    public void keyIsWrittenIn20BytePacketsWithZeroPadding() throws Exception {
        // The recording client is installed before login, so every BLE call the app makes goes
        // through it.
        setClient(recordingClient());
        MainActivity main = login(ADMIN);
        // 102: 45-byte key -> 20 + 20 + (5 + 15 zeros); 103: 20-byte key -> one packet
        for (int id : new int[]{102, 103}) {
            written.clear();
            boolean[] opened = new boolean[1];
            // openDoor is called directly. Its callback only sets a flag, which the wait polls.
            new BottomView().openDoor(main, id + "", 0, p -> opened[0] = true);
            waitFor("door " + id, () -> opened[0]);
            byte[] key = ByteUtils.stringToBytes(door(id).key_content);
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (byte[] packet : written) {
                assertEquals(20, packet.length);
                all.write(packet);
            }
            // The packet count is the key length rounded up to a multiple of 20. For 45 bytes,
            // (45+19)/20 = 3. For 20 bytes, 39/20 = 1.
            assertEquals((key.length + 19) / 20, written.size());
            // Arrays.copyOf pads the key with zeros up to count×20 bytes. That is 60 bytes for the
            // 45-byte key, and the joined packets must equal it.
            assertArrayEquals(Arrays.copyOf(key, written.size() * 20), all.toByteArray());
        }
    }

    @Test
    public void onlyTheExactSuccessReplyOpens() throws Exception {
        setClient(recordingClient());
        MainActivity main = login(RESIDENT);
        int before = server.data.opens.size();
        synchronized (server) { // the server hands out a key the lock does not take
            // Only the first two hex digits change, so the key keeps its length and is still
            // written as the two packets the wait below expects.
            door(101).key_content = "00" + door(101).key_content.substring(2);
        }
        int[] opened = {0};
        // 7 is passed so the callback's value can be told apart from the array's initial 0.
        new BottomView().openDoor(main, "101", 7, p -> opened[0] = p);
        waitFor("lock replied", () -> subscriber != null && written.size() == 2);
        // The lock has not answered yet, so after this pause no success toast may have shown.
        settle(500);
        assertFalse(toastShown("已开门,请进!"));
        UUID service = UUID.fromString(door(101).serviceUUID), notify = UUID.fromString(door(101).notifyUUID);
        // A null reply and a reply with one extra byte are both ignored. Only bytes equal to
        // callback_success count as success.
        subscriber.onNotify(service, notify, null);
        subscriber.onNotify(service, notify, ByteUtils.stringToBytes(door(101).callback_success + "00"));
        assertEquals(0, opened[0]);
        assertEquals(before, server.data.opens.size());
        // the subscription stays: the exact reply still opens
        subscriber.onNotify(service, notify, ByteUtils.stringToBytes(door(101).callback_success));
        assertEquals(7, opened[0]);
        assertTrue(toastShown("已开门,请进!"));
        waitFor("recorded", () -> server.data.opens.size() == before + 1);
    }

    // ---- helpers

    /** Logs in as the app does and opens the main screen. */
    private MainActivity login(String phone) {
        // logIn from AppTestSupport returns the intent that leads to MainActivity, which is
        // launched directly.
        return launch(MainActivity.class, logIn(phone));
    }

    /** Waits for the app to start the screen and brings it up with the intent it was given. */
    private static <T extends Activity> T started(Class<T> type) {
        Intent[] got = new Intent[1];
        // Each poll pops one queued intent. Intents of other types are dropped, and the first
        // match is kept in got.
        waitFor(type.getSimpleName(), () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                got[0] = next;
            }
            return got[0] != null;
        });
        return launch(type, got[0]);
    }

    /** A pull down across the list. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // All events share the down time t. The moves go from y 60 to 650 in 10-pixel steps, with
        // event times rising with y.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 60; y <= 650; y += 10) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 650, 0));
        assertTrue("the pull starts a refresh", layout.isRefreshing());
        // Robolectric runs the spinner's view animation but never calls View.onAnimationEnd, which the
        // layout waits for before it tells its listener: end it as the device would.
        settle(300);
        // Reads support-library private members by name. A renamed member makes this throw
        // NoSuchFieldException or NoSuchMethodException.
        Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
        circle.setAccessible(true);
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(circle.get(layout));
    }

    private static boolean toastShown(String text) {
        return toasts(text) > 0;
    }

    private static int toasts(String text) {
        int n = 0;
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Only toasts built from a view are counted. Their joined text must be exactly text
            // plus one bar, so the toast holds that one text and nothing more.
            if (toast.getView() != null && texts(toast.getView()).equals(text + "|")) n++;
        }
        return n;
    }

    private static HomeFragment homeFragment(MainActivity main) {
        // The home page is found by type among the attached fragments. If it is missing, an
        // AssertionError fails the test with a message.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home page");
    }

    private static RecyclerView homeList(MainActivity main) {
        return homeFragment(main).getView().findViewById(R.id.rv);
    }

    private static com.torvalio.phoneopendoor.widget.NoScrollViewPager pager(MainActivity main) {
        return main.findViewById(R.id.vp);
    }

    private PodServer.Door door(int id) {
        for (PodServer.Village v : server.data.villages) {
            // Searches every village and returns the first door with the id. Door data is shared
            // across villages.
            for (PodServer.Door d : v.doors) if (d.id == id) return d;
        }
        throw new AssertionError("no door " + id);
    }

    private PodServer.Open lastOpen() {
        // The newest open record. This throws if nothing has been recorded yet.
        return server.data.opens.get(server.data.opens.size() - 1);
    }

    /** The BLE stand-in, noting the packets written and the notify subscriber. */
    private BluetoothClient recordingClient() {
        return new BluetoothClient(RuntimeEnvironment.getApplication()) {
            @Override
            public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
                // The value is cloned so later reuse of the buffer cannot change the record. super
                // still runs, so the library carries out the write.
                written.add(value.clone());
                super.write(mac, service, character, value, response);
            }

            @Override
            public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
                // Each subscription replaces the previous one, so only the latest callback is
                // played.
                subscriber = response;
                super.notify(mac, service, character, response);
            }
        };
    }

    private static void setClient(BluetoothClient client) throws Exception {
        // ClientManager keeps the client in a static field, so it is set with a null instance.
        Field field = ClientManager.class.getDeclaredField("client");
        field.setAccessible(true);
        field.set(null, client);
    }
}
