package com.talrira;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talrira.net.HttpRequest;
import com.talrira.net.HttpUtil;
import com.talrira.net.NetworkClient;
import com.talrira.net.RequestParams;
import com.talrira.parser.UserTokenParser;
import com.talrira.server.MockServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's tests: the backend's stand-in runs for each test and the server.url setting
 * points the app at it; the app's requests run on its own pool, their answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MockServer server;

    @Before
    public void startServer() {
        server = MockServer.start();
        System.setProperty("server.url", server.url());
    }

    @After
    public void stopServer() throws Exception {
        // The request pool outlives the test: an answer still on its way would reach the next
        // test's main looper, so the test ends only once the pool is idle.
        awaitAnswers();
        System.clearProperty("server.url");
        server.stop();
    }

    /** Runs the main looper until the app's request pool is idle and every answer has landed. */
    protected static void awaitAnswers() throws Exception {
        ThreadPoolExecutor pool = requestPool();
        waitUntil(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's request pool. */
    protected static ThreadPoolExecutor requestPool() throws Exception {
        Field field = NetworkClient.class.getDeclaredField("executor");
        field.setAccessible(true);
        return (ThreadPoolExecutor) field.get(NetworkClient.getInstance());
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's clock run: delayed posts on the main looper fall due. */
    public static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Logs in with the request the login screen sends; the token lands in the preferences. The
     * answers already on their way land first, as they would while a user types: a logged-out
     * answer landing after the login would clear the new user.
     */
    public static String login(String name, String password) throws Exception {
        awaitAnswers();
        return (String) HttpUtil.request(new HttpRequest("https://app.finance.example/cfp-app/user/login",
                null, RequestParams.buildLogin(null, name, password), new UserTokenParser()));
    }
}
