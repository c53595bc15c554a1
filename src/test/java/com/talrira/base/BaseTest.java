/*
 * Robolectric checks of two things the screens share: how they register for network changes, and
 * what happens when a request's answer arrives after its screen has been destroyed. The second and
 * third tests let every request on the pool from requestPool() finish while keeping the main
 * looper from running, so the answers wait in its queue. They then destroy the activity and only
 * afterwards idle the looper, so each answer reaches a screen that is already gone. The assertions
 * check that the no-network toast still shows and that the version answer still clears needUpdata.
 */
package com.talrira.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ListView;

import com.talrira.AppTest;
import com.talrira.R;
import com.talrira.activity.AboutUsActivity;
import com.talrira.activity.MainActivity;
import com.talrira.receiver.NetworkChangeReceiver;
import com.talrira.utils.PreferenceUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The screens' base: what a screen registers, and an answer reaching a screen the user has left. */
public class BaseTest extends AppTest {

    /**
     * Counts only NetworkChangeReceiver entries among the application's registered receivers, so
     * receivers of other kinds do not change the number.
     */
    private static long networkReceivers() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof NetworkChangeReceiver).count();
    }

    /** Waits until the pool has run every request, without running the main looper: the answers stay queued. */
    private static void awaitRequestsLeavingAnswersQueued(ThreadPoolExecutor pool) throws InterruptedException {
        // The queue must be checked as well as the active count: a task still waiting in the queue
        // has zero active threads, and the loop would end too early. There is no timeout, so a
        // request that never finishes hangs the test.
        while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
            Thread.sleep(20);
        }
    }

    @Test
    public void aClosedScreenLeavesNoNetworkReceiver() {
        // Counting relative to this value keeps the test independent of receivers that were
        // already registered when it started.
        long before = networkReceivers();
        ActivityController<AboutUsActivity> screen = Robolectric.buildActivity(AboutUsActivity.class).setup();
        assertEquals(before + 1, networkReceivers());
        // The full pause, stop and destroy order is used, so the receiver must be gone by destroy
        // even if it was registered in an earlier lifecycle step.
        screen.pause().stop().destroy();
        assertEquals(before, networkReceivers());
    }

    @Test
    public void aNoNetworkAnswerReachingALeftTabStillSaysWhy() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.ll_tab_invest).performClick();
        ListView list = main.get().findViewById(R.id.listview);
        // The list must hold more than two rows before the network is cut, so the first load has
        // completed.
        waitUntil(() -> list.getAdapter().getCount() > 2);
        // With no active network info, the device reads as offline, so the request started by the
        // drag below gets the no-network answer.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Builds a drag of 300 pixels down the list at x = 10: down at y 100, then move and up at
        // y 400, all with event time 0.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 10, 100 + step[1], 0));
        }
        awaitRequestsLeavingAnswersQueued(requestPool());
        // Clears earlier toasts, so the assertion can only pass on a toast shown while the queued
        // answers run after destroy.
        ShadowToast.reset();
        main.pause().stop().destroy();
        // Running the main looper only now delivers the queued answers to the destroyed activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
    }

    /** The main screen closed before its first answers land: banners and version are still taken. */
    @Test
    public void firstAnswersReachingAClosedMainScreenAreStillTaken() throws Exception {
        // Set to true so that the assertion can only pass if the version answer writes false after
        // the screen is closed.
        PreferenceUtils.putBoolean("needUpdata", true);
        ThreadPoolExecutor pool = requestPool();
        CountDownLatch hold = new CountDownLatch(1);
        // Fills every core thread with a task that blocks on the latch, so the requests the main
        // screen starts during setup wait in the queue and cannot answer before setup returns.
        for (int i = 0; i < pool.getCorePoolSize(); i++) {
            pool.execute(() -> {
                try {
                    hold.await();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            });
        }
        // Waits until all core threads have taken a blocking task; otherwise setup's requests
        // could get a free thread first.
        while (pool.getActiveCount() < pool.getCorePoolSize()) {
            Thread.sleep(5);
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Releases the blockers only after setup, so the screen's first requests run now and leave
        // their answers queued on the main looper.
        hold.countDown();
        awaitRequestsLeavingAnswersQueued(pool);
        main.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceUtils.getBoolean("needUpdata", true));
    }
}
