/*
 * Covers the launch path: the splash screen's first-run guide pager or its timed splash image, and
 * the main screen's tabs, back-to-exit, and the login detour the assets tab takes when no user is
 * logged in. Tests build activities with Robolectric, advance time with runFor and poll with
 * waitUntil from AppTest, and read started intents and toasts through shadows. Tab state is read
 * through the static MainActivity.viewPager field. Whether the guide shows depends on the stored
 * VersionCode preference, which one test sets to the installed version code.
 */
package com.talrira.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talrira.AppTest;
import com.talrira.R;
import com.talrira.receiver.ActionReceiver;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.ResourceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {

    @Test
    public void firstRunGuideStartsMainAndIsNotShownAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager guide = splash.findViewById(R.id.splash_pager);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(3, guide.getAdapter().getCount());
        // Jumping to the third page without smooth scrolling and running 100 ms lets the pager lay
        // out its pages. The loop then finds the one child whose start button is visible, and
        // fails if more than one has it.
        guide.setCurrentItem(2, false);
        runFor(100);
        View start = null;
        for (int i = 0; i < guide.getChildCount(); i++) {
            View button = guide.getChildAt(i).findViewById(R.id.btn_start_main);
            if (button.getVisibility() == View.VISIBLE) {
                assertNull("only the last page has the button", start);
                start = button;
            }
        }
        View lastPage = (View) start.getParent();
        // A leftward swipe on the last page (down at x 300, then move and up at x 100, all at y
        // 200) must also start the main screen, before the button itself is tried.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            lastPage.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], step[1], 200, 0));
        }
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        start.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A second launch hides the guide pager, so the guide shows only on the first run.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.splash_pager).getVisibility());
    }

    @Test
    public void laterRunShowsSplashSendsRecommendAndOpensMainAfterTwoSeconds() throws Exception {
        int versionCode = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.talrira", 0).versionCode;
        // Storing the installed version code marks this as a later run, so the splash image shows
        // instead of the guide.
        PreferenceUtils.putInt("VersionCode", versionCode);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_image).getVisibility());
        // The splash request stores splash_version, and the test waits for the server's value
        // before it starts timing.
        waitUntil(() -> "1233".equals(PreferenceUtils.getString("splash_version", "")));
        // Nothing has started 1900 ms in, and the main screen has started by 2100 ms, which pins
        // the delay near two seconds.
        runFor(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        runFor(200);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainTabsSwipeAssetsLoginAndBack() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen must register an ActionReceiver with the application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof ActionReceiver));
        int selected = ResourceUtils.getColor(R.color.tab_text_selected);
        TextView invest = main.findViewById(R.id.tv_tab_invest);
        // Tapping the invest tab selects page 1 and colours its label. Moving the pager back to
        // page 0 by itself must move the selected colour to the home label.
        main.findViewById(R.id.ll_tab_invest).performClick();
        runFor(100);
        assertEquals(1, MainActivity.viewPager.getCurrentItem());
        assertEquals(selected, invest.getCurrentTextColor());
        MainActivity.viewPager.setCurrentItem(0, true);
        runFor(1000);
        assertEquals(selected, ((TextView) main.findViewById(R.id.tv_tab_home)).getCurrentTextColor());
        assertFalse(selected == invest.getCurrentTextColor());

        // Without a login, the mine tab starts the register screen for a result with a where extra
        // of 2 and leaves the pager on page 0. After logging in and returning SUCCESS with result
        // code 2, the pager moves to page 2 and the bank status loads.
        main.findViewById(R.id.ll_tab_mine).performClick();
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(2, login.intent.getIntExtra("where", -1));
        assertEquals(0, MainActivity.viewPager.getCurrentItem());
        login("alice01", "abc123");
        shadowOf(main).receiveResult(login.intent, 2, new Intent().putExtra("result", "SUCCESS"));
        waitUntil(() -> MainActivity.viewPager.getCurrentItem() == 2);
        TextView bank = main.findViewById(R.id.bank_bind_status);
        waitUntil(() -> "已绑定".equals(bank.getText().toString()));
        assertEquals(selected, ((TextView) main.findViewById(R.id.tv_tab_mine)).getCurrentTextColor());

        // The first back press only shows the toast; the second one finishes the screen.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void loginFromTheLoanListShowsTheUsersAssets() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starting from the invest tab, the login return must still land on the assets page, with
        // the asset figure loaded as 1,050.00 for this account.
        main.findViewById(R.id.ll_tab_invest).performClick();
        runFor(1000);
        main.findViewById(R.id.ll_tab_mine).performClick();
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        login("alice01", "abc123");
        shadowOf(main).receiveResult(login.intent, 2, new Intent().putExtra("result", "SUCCESS"));
        TextView figure = main.findViewById(R.id.voucher_value);
        waitUntil(() -> MainActivity.viewPager.getCurrentItem() == 2 && "1,050.00".equals(figure.getText().toString()));
    }

    @Test
    public void assetsTabWhenLoggedInOpensAtOnce() throws Exception {
        // When a user is already logged in, the mine tab starts nothing and switches to page 2
        // directly.
        login("alice01", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_tab_mine).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(2, MainActivity.viewPager.getCurrentItem());
        TextView bank = main.findViewById(R.id.bank_bind_status);
        waitUntil(() -> "已绑定".equals(bank.getText().toString()));
    }
}
