/*
 * Robolectric tests of the mine page shown by MainActivity after logging in with a phone number.
 * minePage taps the mine tab and takes the MineFragment's root view from the support fragment
 * manager, and both tests go through it. The first test polls until the banner adapter holds three
 * pages and both avatar views hold the right bitmaps. It then moves the main looper's clock with
 * idle to check that the banner steps forward only while the activity is started. The second test
 * checks that a number with no name hides the name view, and that tapping publish shows a toast
 * and starts no activity.
 */
package com.torvalio.phoneopendoor.module.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torvalio.phoneopendoor.AppTestSupport;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.module.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends AppTestSupport {
    /**
     * The wait in the first test only ends once the blurred avatar's top-left pixel equals this
     * exact value, so the colour has to survive blurring at that corner.
     */
    private static final int HEAD = 0xffe64a2e; // 张三's seed head image colour

    @Test
    public void minePageShowsTheUserAndCyclesTheBannerWhileStarted() {
        // A controller is kept rather than a launched activity because the test drives pause, stop
        // and start itself.
        ActivityController<MainActivity> main = controller(MainActivity.class, logIn("13800000002"));
        View page = minePage(main.get());
        // The banner's first child is cast to ViewPager, so this cast fails if the banner's child
        // order changes.
        final ViewPager pager = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        final ImageView vague = page.findViewById(R.id.iv_avatar_vague);
        final ImageView round = page.findViewById(R.id.civ_avatar);
        // The condition is polled because the adapter and images are not set at once; the null
        // check keeps getCount from running before the adapter exists.
        waitFor("banner and head images", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3
                && pixel(vague) == HEAD && bitmap(round).getWidth() == round.getWidth());
        // Blurred: drawn from a copy scaled down ten times. Round: the CircleImageView holds the head image sized to
        // it (the placeholder is smaller); its pixels are not checked, Robolectric draws matrix-scaled bitmaps empty.
        assertTrue(bitmap(vague).getWidth() < vague.getWidth() / 5);
        assertEquals("张三|13800000002|", texts(page.findViewById(R.id.ll_avatar)));

        assertEquals(0, pager.getCurrentItem());
        // 4100 ms of main-looper time is enough for one banner step, so page 0 becomes 1.
        idle(4100);
        assertEquals(1, pager.getCurrentItem());
        // While paused and stopped, 9000 ms, room for more than two steps, must leave the pager on
        // page 1.
        main.pause().stop();
        idle(9000);
        assertEquals(1, pager.getCurrentItem());
        // Once started again, cycling resumes from page 1, and one more step of 4100 ms reaches
        // page 2.
        main.start();
        idle(4100);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void newNumberHasNoNameAndMayNotPublish() {
        MainActivity main = launch(MainActivity.class, logIn("13900000009"));
        View page = minePage(main);
        assertEquals(View.GONE, page.findViewById(R.id.tv_name).getVisibility());
        assertEquals("13900000009|", texts(page.findViewById(R.id.ll_avatar)));
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // The loop just above empties the queue of started activities, so the null check after the
        // tap sees only what the publish tap itself starts.
        tap(page.findViewById(R.id.cv_publish));
        assertEquals("您没有权限发布通知", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Taps the mine tab, then returns the root view of the first MineFragment the fragment manager
     * holds; if there is none, it fails the test with an AssertionError.
     */
    public static View minePage(MainActivity main) {
        tap(main.findViewById(R.id.tv_mine));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        throw new AssertionError("no mine page");
    }

    /**
     * Throws ClassCastException for any drawable that is not a BitmapDrawable, and
     * NullPointerException when no drawable is set.
     */
    private static Bitmap bitmap(ImageView iv) {
        return ((BitmapDrawable) iv.getDrawable()).getBitmap();
    }

    /**
     * Gives 0 instead of throwing when the drawable is missing or not a bitmap, so the polled
     * condition stays false while the image loads.
     */
    private static int pixel(ImageView iv) {
        return iv.getDrawable() instanceof BitmapDrawable ? bitmap(iv).getPixel(0, 0) : 0;
    }

    /**
     * Advances the main looper's clock by ms and runs the tasks that fall due in that time, so the
     * banner's timed steps fire without real waiting.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
