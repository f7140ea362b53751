/*
 * Runs the Mine screens against the test server: profile, logging out, notices, publishing and
 * settings. Each test checks what lands in server.data, in UserUtil and in the lists. pick answers
 * the photo dialog by writing solid-colour PNGs to the files directory and returning them as the
 * gallery's result. served downloads a stored URL and near compares its centre pixel with the
 * picked colour, which proves the picture itself was uploaded. last and startNext take started
 * activities off the shadow queue. cell forces a measure and a layout, so RecyclerView rows exist
 * before they are read.
 */
package com.torvalio.phoneopendoor.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torvalio.core.Const;
import com.torvalio.core.utils.UserUtil;
import com.torvalio.phoneopendoor.AppTestSupport;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.module.common.LookPhotoActivity;
import com.torvalio.phoneopendoor.module.common.SuccessActivity;
import com.torvalio.phoneopendoor.module.login.LoginActivity;
import com.torvalio.phoneopendoor.module.main.MainActivity;
import com.torvalio.phoneopendoor.module.mine.fragment.MineFragmentTest;
import com.torvalio.phoneopendoor.module.main.MessageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.PodServer;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest extends AppTestSupport {
    /**
     * Matches uploaded image URLs on any port, with one number per upload.
     */
    private static final String IMG = "http://127\\.0\\.0\\.1:\\d+/img/u\\d+\\.jpg";
    /**
     * Two opaque colours far apart in red and blue, so near can tell them apart even after
     * recompression to the jpg files the URLs name.
     */
    private static final int RED = 0xffdd2222, BLUE = 0xff2244dd;

    @Test
    public void profileSavesAPickedHeadImageAndNicknameAndTheMinePageFollows() throws Exception {
        MainActivity main = launch(MainActivity.class, logIn("13800000002"));
        View mine = MineFragmentTest.minePage(main);
        tap(mine.findViewById(R.id.cv_profile));
        // startNext launches whichever activity was queued last, and the cast checks that it is
        // the expected screen.
        PersonProfileActivity profile = (PersonProfileActivity) startNext();
        ((EditText) profile.findViewById(R.id.et_nickname)).setText("张三丰");
        tap(profile.findViewById(R.id.ll_avatar));
        LookPhotoActivity look = (LookPhotoActivity) startNext();
        // The title shows the viewer was opened for the head image.
        assertEquals("查看头像", ((TextView) look.findViewById(R.id.text_title)).getText().toString());
        tap(look.findViewById(R.id.iv_right));
        pick(look, RED);
        assertTrue(look.isFinishing());

        tap(profile.findViewById(R.id.text_right));
        waitFor("saved", () -> "张三丰".equals(UserUtil.getNickname()));
        // Index 1 holds this number's user, as the nickname check beside it confirms.
        PodServer.User user = server.data.users.get(1);
        assertEquals("张三丰", user.nickName);
        assertTrue(user.head, user.head.matches(IMG));
        assertEquals(user.head, UserUtil.getHeadImg());
        // The stored head is downloaded and its centre pixel compared with RED, which proves the
        // picked file was the one uploaded.
        assertTrue(near(RED, served(user.head)));
        assertEquals("张三丰|13800000002|", texts(mine.findViewById(R.id.ll_avatar)));
    }

    @Test
    public void logOutEndsTheServerSessionAndKeepsTheNumber() throws Exception {
        logIn("13800000002");
        String token = UserUtil.getToken();
        PersonProfileActivity profile = launch(PersonProfileActivity.class, null);
        tap(profile.findViewById(R.id.tv_logout));
        // text_left cancels the dialog, and the stored login type stays 0. The second dialog's
        // text_right confirms the logout.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.text_left));
        assertEquals(0, UserUtil.getLoginType());
        tap(profile.findViewById(R.id.tv_logout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.text_right));

        assertTrue(profile.isFinishing());
        assertEquals(-1, UserUtil.getLoginType());
        // The token is emptied, but lastLogin is kept so the login screen can show the number.
        assertEquals("", UserUtil.getToken());
        assertEquals("13800000002", UserUtil.getLastLogin());
        // The old token is sent straight to the server. The wait ends once the server answers
        // needLogin for it, which shows the session was ended on the server side.
        waitFor("session end", () -> post("appNoticeListMy", token).contains("needLogin"));
        LoginActivity login = (LoginActivity) startNext();
        assertEquals("13800000002", ((TextView) login.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void passwordEyesToggleAndSavingTheStoredHeadSkipsTheUpload() {
        logIn("13800000002");
        String head = UserUtil.getHeadImg();
        PersonProfileActivity profile = launch(PersonProfileActivity.class, null);
        EditText pwd = profile.findViewById(R.id.ed_modify_pwd), sure = profile.findViewById(R.id.ed_sure_pwd);
        pwd.setText("abc");
        // Class text with the password variation hides the text, and with the visible-password
        // variation shows it.
        int hidden = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        int shown = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        tap(profile.findViewById(R.id.iv_modify_pwd));
        assertEquals(shown, pwd.getInputType());
        // Showing the text also puts the cursor at the end, which is 3 for "abc".
        assertEquals(3, pwd.getSelectionStart());
        // Each eye icon toggles only its own field.
        assertEquals(hidden, sure.getInputType());
        tap(profile.findViewById(R.id.iv_sure_pwd));
        assertEquals(shown, sure.getInputType());
        tap(profile.findViewById(R.id.iv_modify_pwd));
        assertEquals(hidden, pwd.getInputType());

        ((EditText) profile.findViewById(R.id.et_nickname)).setText("老张");
        tap(profile.findViewById(R.id.text_right));
        waitFor("saved", () -> "老张".equals(server.data.users.get(1).nickName));
        // With no new picture picked, the saved head URL stays the one already stored, so no
        // upload took place.
        assertEquals(head, server.data.users.get(1).head);
    }

    @Test
    public void myNoticesListOnlyTheUsersOwnWithTheirImages() {
        logIn("13800000001");
        RecyclerView rv = launch(NotifyActivity.class, null).findViewById(R.id.rv);
        waitFor("notices", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals("东门门禁已升级，支持手机蓝牙开门。", rowText(rv, 0, R.id.tv_content));
        assertEquals("物业管理员", rowText(rv, 0, R.id.tv_name));
        // The nine-grid holds one child per image of the notice.
        assertEquals(1, grid(rv, 0).getChildCount());
        assertEquals(2, grid(rv, 1).getChildCount());

        // A notice owned by user 2 is added under the server's lock. Logging in with that number
        // should then list this notice alone.
        PodServer.Notice own = new PodServer.Notice();
        own.id = 3;
        own.userId = 2;
        own.content = "张三的通知";
        own.imgs = new ArrayList<>();
        synchronized (server) {
            server.data.notices.add(own);
        }
        logIn("13800000002");
        RecyclerView resident = launch(NotifyActivity.class, null).findViewById(R.id.rv);
        waitFor("resident's notices", () -> resident.getAdapter().getItemCount() > 0);
        // The test waits for any rows, then asserts exactly one, so a list that also showed other
        // users' notices would fail here.
        assertEquals(1, resident.getAdapter().getItemCount());
        assertEquals("张三的通知", rowText(resident, 0, R.id.tv_content));
        // A notice with no images hides its grid.
        assertEquals(View.GONE, grid(resident, 0).getVisibility());
    }

    @Test
    public void adminPublishesANoticeWithPicturesThatShowsInBothLists() throws Exception {
        MainActivity main = launch(MainActivity.class, logIn("13800000001"));
        tap(MineFragmentTest.minePage(main).findViewById(R.id.cv_publish));
        PublishNotifyActivity publish = (PublishNotifyActivity) startNext();
        ((EditText) publish.findViewById(R.id.et_content)).setText("电梯维修");
        // tv_number counts the typed characters: the four characters here give "4".
        assertEquals("4", ((TextView) publish.findViewById(R.id.tv_number)).getText().toString());
        RecyclerView pictures = publish.findViewById(R.id.rv_upload);
        // While no picture is chosen, cell 0 opens the photo dialog that pick answers.
        tap(cell(pictures, 0));
        pick(publish, RED, BLUE);
        // The two picked pictures plus the add cell make three items, and deleting one leaves two.
        assertEquals(3, pictures.getAdapter().getItemCount());
        tap(((ViewGroup) cell(pictures, 0)).getChildAt(2)); // the first picture's delete mark
        assertEquals(2, pictures.getAdapter().getItemCount());

        tap(publish.findViewById(R.id.btn_publish));
        waitFor("published", publish::isFinishing);
        // toast() here returns the view's joined text, hence the trailing bar.
        assertEquals("发布成功|", toast());
        // Index 2 is the first notice after the two the server starts with.
        PodServer.Notice notice = server.data.notices.get(2);
        assertEquals("电梯维修", notice.content);
        assertEquals(1, notice.imgs.size());
        assertTrue(notice.imgs.get(0), notice.imgs.get(0).matches(IMG));
        // The remaining image is BLUE, which shows that the deleted first picture was RED.
        assertTrue(near(BLUE, served(notice.imgs.get(0))));

        RecyclerView mine = launch(NotifyActivity.class, null).findViewById(R.id.rv);
        waitFor("my notices", () -> mine.getAdapter().getItemCount() == 3);
        assertEquals("电梯维修", rowText(mine, 0, R.id.tv_content));
        assertEquals(1, grid(mine, 0).getChildCount());
        RecyclerView all = launch(MessageActivity.class, null).findViewById(R.id.rv);
        waitFor("messages", () -> all.getAdapter().getItemCount() == 3);
        assertEquals("电梯维修", rowText(all, 0, R.id.tv_content));
    }

    @Test
    public void publishTellsEmptyAndOverLongTextAndSendsTextAlone() {
        logIn("13800000001");
        PublishNotifyActivity publish = launch(PublishNotifyActivity.class, null);
        EditText text = publish.findViewById(R.id.et_content);
        TextView number = publish.findViewById(R.id.tv_number);
        tap(publish.findViewById(R.id.btn_publish));
        assertEquals("请输入内容|", toast());
        // new char[201] holds 201 zero characters, and each one is replaced, giving 201 copies of
        // the same character.
        text.setText(new String(new char[201]).replace('\0', '字'));
        assertEquals("201", number.getText().toString());
        // Above 200 characters the counter turns to this red. Back at 200 it returns to grey.
        assertEquals(0xffFE2832, number.getCurrentTextColor());
        tap(publish.findViewById(R.id.btn_publish));
        assertEquals("内容字数不能多于200|", toast());
        // Exactly 200 characters are accepted, since only more than 200 is refused.
        text.setText(text.getText().subSequence(0, 200));
        assertEquals(0xff999999, number.getCurrentTextColor());
        tap(publish.findViewById(R.id.btn_publish));
        waitFor("published", publish::isFinishing);
        assertEquals(3, server.data.notices.size());
        assertEquals(200, server.data.notices.get(2).content.length());
        // Publishing without pictures sends an empty image list.
        assertTrue(server.data.notices.get(2).imgs.isEmpty());
    }

    @Test
    public void settingsShowFaqAndServiceNumberAndTakeFeedback() throws Exception {
        MainActivity main = launch(MainActivity.class, logIn("13800000002"));
        tap(MineFragmentTest.minePage(main).findViewById(R.id.cv_setting));
        SettingActivity setting = (SettingActivity) startNext();
        RecyclerView faq = setting.findViewById(R.id.rv);
        TextView phone = setting.findViewById(R.id.tv_phone);
        // The FAQ and the service number load separately, so the wait needs both.
        waitFor("faq and number", () -> faq.getAdapter().getItemCount() == 3 && phone.length() > 0);
        assertEquals("如何用手机开门？", rowText(faq, 0, R.id.tv_content));
        // Tapping a question inserts its answer as the next row, so the count goes from 3 to 4. A
        // second tap removes the answer again.
        tap(cell(faq, 0));
        assertEquals(4, faq.getAdapter().getItemCount());
        assertEquals("打开蓝牙，在首页点击门禁名称，靠近门禁即可开门。", rowText(faq, 1, R.id.tv_content));
        tap(cell(faq, 0));
        assertEquals(3, faq.getAdapter().getItemCount());

        assertEquals("4008201234", phone.getText().toString());
        tap(setting.findViewById(R.id.ll_service));
        // The dial intent is only queued, so its action and number are read from the queue.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008201234", dial.getDataString());

        tap(setting.findViewById(R.id.ll_feedback));
        FeedbackActivity feedback = (FeedbackActivity) startNext();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("门禁反应慢");
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13800000002");
        tap(cell((RecyclerView) feedback.findViewById(R.id.rv_upload), 0));
        pick(feedback, BLUE);
        tap(feedback.findViewById(R.id.btn_submit));
        waitFor("sent", feedback::isFinishing);
        PodServer.Feedback stored = server.data.feedbacks.get(0);
        assertEquals("门禁反应慢", stored.content);
        assertEquals("13800000002", stored.mobile);
        assertTrue(stored.img, stored.img.matches(IMG));
        assertTrue(near(BLUE, served(stored.img)));
        // The success screen follows the feedback, and its text is read from the whole content
        // view.
        SuccessActivity success = (SuccessActivity) startNext();
        assertTrue(texts(success.findViewById(android.R.id.content)).contains("反馈成功|云木会尽快给您答复～|"));
    }

    /** Answers the photo dialog's 从相册选择 as the phone's gallery would: files of solid colours, as a Uri or ClipData. */
    private static void pick(Activity activity, int... colours) throws Exception {
        // ll_album is the gallery choice on the latest dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_album));
        // last drops any earlier queued intents and keeps the GET_CONTENT request.
        Intent ask = last();
        assertEquals(Intent.ACTION_GET_CONTENT, ask.getAction());
        Intent answer = new Intent();
        for (int colour : colours) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colour);
            File file = new File(activity.getFilesDir(), "gallery" + colour + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Uri uri = Uri.fromFile(file);
            // One colour is answered as a data Uri. Several colours are answered as ClipData: the
            // first item creates it, and the rest are added to it.
            if (colours.length == 1) answer.setData(uri);
            else if (answer.getClipData() == null) answer.setClipData(ClipData.newRawUri("", uri));
            else answer.getClipData().addItem(new ClipData.Item(uri));
        }
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, answer);
        // Idling the main looper runs the work the result posted, so the screen has updated before
        // pick returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The colour at the middle of an image the server serves. */
    private static int served(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            Bitmap b = BitmapFactory.decodeStream(in);
            // The centre pixel is read, away from the edges of the image.
            return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        }
    }

    private static boolean near(int a, int b) {
        // Shifts 0, 8 and 16 compare the blue, green and red channels, and alpha is never
        // compared. Each channel may differ by at most 6: 0xdd against 0xd8 passes, 0xdd against
        // 0xd0 fails.
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs((a >> shift & 0xff) - (b >> shift & 0xff)) > 6) return false;
        }
        return true;
    }

    /** A raw form POST with the given session, as the app's network layer sends it. */
    private static String post(String api, String session) throws Exception {
        // The POST sends an empty body with the session in the POD_SESSION cookie. The \A
        // delimiter makes Scanner return the whole reply as one token, and an empty reply would
        // throw NoSuchElementException.
        HttpURLConnection c = (HttpURLConnection) new URL(Const.Host.URL_HTTP + "api/" + api).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Cookie", "POD_SESSION=" + session);
        c.getOutputStream().close();
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    private static String toast() {
        return texts(ShadowToast.getLatestToast().getView());
    }

    private static View cell(RecyclerView rv, int position) {
        // The list is measured 480 wide and up to 4000 tall, then laid out, so the rows are bound.
        // A row that is not laid out gives a null holder, and reading its itemView then throws
        // NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) cell(rv, position).findViewById(id)).getText().toString();
    }

    private static ViewGroup grid(RecyclerView rv, int position) {
        return cell(rv, position).findViewById(R.id.layout_nine_grid);
    }

    /** The newest activity started (earlier ones are dropped). */
    private static Intent last() {
        Intent intent = null;
        // Drains the whole queue and keeps the newest intent. It returns null when nothing was
        // queued.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            intent = next;
        }
        return intent;
    }

    /** Opens the newest activity started, as the system would. */
    @SuppressWarnings("unchecked")
    private static Activity startNext() throws Exception {
        Intent intent = last();
        // The class is loaded from the intent's component name. With nothing queued, this throws
        // NullPointerException.
        return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }
}
