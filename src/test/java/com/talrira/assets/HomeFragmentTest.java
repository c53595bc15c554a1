/*
 * Tests the home tab of the main screen against the mock server: the banner carousel and its page,
 * the recommended loan, the figures before and after login, the version check and the top buttons.
 * The banner page is followed into WebViewOfBannerActivity, where sharing is checked through the
 * recorded share parameters of each platform. The figures switch from platform totals to the
 * person's totals once a login result comes back, and an expired token time counts as logged out.
 * The last two tests change the seeded banners to check that the adapter keeps only the pages the
 * pager holds and that a reload with no shown banner hides the carousel.
 */
package com.talrira.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.google.gson.JsonElement;
import com.talrira.AppTest;
import com.talrira.R;
import com.talrira.activity.AccountSettingsActivity;
import com.talrira.activity.AssetsRecordActivity;
import com.talrira.activity.FinancingDetailsPersonActivity;
import com.talrira.activity.MainActivity;
import com.talrira.activity.RegisterActivity;
import com.talrira.activity.WebViewActivity;
import com.talrira.activity.WebViewOfBannerActivity;
import com.talrira.adapter.BannerAdapter;
import com.talrira.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class HomeFragmentTest extends AppTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static Platform.ShareParams lastShare(String platform) {
        java.util.List<Platform.ShareParams> shares = ShareSDK.getPlatform(platform).shares;
        // The last recorded share on the platform is the one the latest click made.
        return shares.get(shares.size() - 1);
    }

    @Test
    public void bannerTurnsAndOpensItsPageWhichShares() throws Exception {
        MainActivity main = start();
        ViewPager pager = main.findViewById(R.id.vp_banner);
        LinearLayout dots = main.findViewById(R.id.layout_dots);
        // Two banners are shown; the enabled dot marks the current page.
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(dots.getChildAt(0).isEnabled());
        // Every 3000 ms the carousel moves on and the enabled dot moves with it, wrapping from the
        // last page back to 0.
        runFor(3000);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(dots.getChildAt(1).isEnabled());
        assertFalse(dots.getChildAt(0).isEnabled());
        runFor(3000);
        assertEquals(0, pager.getCurrentItem());
        // Logged out, a banner click only toasts a login hint.
        pager.getChildAt(0).performClick();
        assertEquals("请先登录再查看活动", ShadowToast.getTextOfLatestToast());

        login("alice01", "abc123");
        pager.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewOfBannerActivity.class.getName(), intent.getComponent().getClassName());
        WebViewOfBannerActivity page = Robolectric.buildActivity(WebViewOfBannerActivity.class, intent).setup().get();
        assertEquals("活动详情", text(page, R.id.activity_title_text));
        WebView web = page.findViewById(R.id.webview);
        // The loaded address is the banner's address with the stored token first in its query, and
        // no parameter in it may be null.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://m.lending.example/activity/1?userToken="
                + PreferenceUtils.getString("userToken", "") + "&"));
        assertFalse(shadowOf(web).getLastLoadedUrl().contains("null"));

        // The right button opens the share dialog; a share reports success and closes the dialog.
        page.findViewById(R.id.activity_right_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.share_wechat).performClick();
        Platform.ShareParams sp = lastShare(Wechat.NAME);
        assertEquals("新手福利|注册送体验金|http://static.example/s1.jpg|http://m.lending.example/activity/1",
                sp.title + "|" + sp.text + "|" + sp.imageUrl + "|" + sp.url);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // the page's own share link opens the dialog; moments share the same banner
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.lending.example/activity/share");
        ShadowDialog.getLatestDialog().findViewById(R.id.share_moments).performClick();
        assertEquals("新手福利", lastShare(WechatMoments.NAME).title);
        // the SDK reports from its own thread: the toast still reaches the user
        Thread sdk = new Thread(() -> page.onError(ShareSDK.getPlatform(Wechat.NAME), 9, new Exception()));
        sdk.start();
        sdk.join();
        waitUntil(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        page.findViewById(R.id.activity_close).performClick();
        // Closing the banner page gives the same result code, 1001, as the plain web page.
        assertEquals(1001, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void recommendedLoanShowsAndOpensItsDetail() {
        MainActivity main = start();
        // Waits for the hint text that comes with the recommended loan.
        waitUntil(() -> "抢购".equals(text(main, R.id.home_hint_view)));
        assertEquals("个人住房抵押借款|12个月|9.6%|100元|剩余180000元",
                text(main, R.id.balance_view) + "|" + text(main, R.id.amount_view) + text(main, R.id.textView_notice)
                + "|" + text(main, R.id.profit_view) + text(main, R.id.rate_view) + "|" + text(main, R.id.name_view)
                + text(main, R.id.subtitle_view) + "|" + text(main, R.id.count_view));
        RippleView ripple = main.findViewById(R.id.recommend_ripple);
        // A down and an up 50 ms apart make a tap on the ripple view.
        ripple.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ripple.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        Intent detail = null;
        // The detail start is polled for: each pass draws the ripple and moves the clock 10 ms, up
        // to 100 passes, stopping once a start is queued.
        for (int i = 0; i < 100 && detail == null; i++) {
            ripple.draw(canvas);
            runFor(10);
            detail = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(FinancingDetailsPersonActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("L1000", detail.getStringExtra("loanApplicationNo"));
    }

    @Test
    public void figuresLoggedOutThenLoggedInAfterRegistering() throws Exception {
        MainActivity main = start();
        waitUntil(() -> text(main, R.id.date_view).length() > 0);
        // Logged out, the home shows the platform total, the register button, and no assets block.
        assertEquals("[平台累计出借金额155,000.00]", text(main, R.id.date_view));
        assertEquals("1,348.75", text(main, R.id.status_view));
        assertEquals(View.VISIBLE, main.findViewById(R.id.button_register).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.assets_layout).getVisibility());

        main.findViewById(R.id.button_register).performClick();
        IntentForResult register = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), register.intent.getComponent().getClassName());
        // Registration starts with where 1 and its result comes back with that code.
        assertEquals(1, register.intent.getIntExtra("where", -1));
        login("alice01", "abc123");
        shadowOf(main).receiveResult(register.intent, 1, new Intent().putExtra("result", "SUCCESS"));
        // The total switches to the person's own once the login result is handled.
        waitUntil(() -> text(main, R.id.date_view).startsWith("[用户"));
        assertEquals("[用户累计出借金额25,000.00]", text(main, R.id.date_view));
        assertEquals(View.GONE, main.findViewById(R.id.button_register).getVisibility());
        main.findViewById(R.id.assets_layout).performClick();
        // The assets block opens all records, flowType 0.
        Intent records = shadowOf(main).getNextStartedActivity();
        assertEquals(AssetsRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("0", records.getStringExtra("flowType"));
    }

    @Test
    public void newerVersionIsFlaggedForSettingsSameIsNot() {
        // A server version above the app's sets the update flag and stores the download address,
        // which settings reads.
        server.seed().getAsJsonObject("version").addProperty("version", "1.0.1");
        start();
        waitUntil(() -> PreferenceUtils.getBoolean("needUpdata", false));
        assertEquals("http://static.example/talrira.apk", PreferenceUtils.getString("UpdataDownloadUrl", ""));
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        assertEquals("发现新版本", text(settings, R.id.txt_settings_update_status));

        server.seed().getAsJsonObject("version").addProperty("version", "1.0");
        start();
        // The default of true means the wait only passes once the flag is written as false.
        waitUntil(() -> !PreferenceUtils.getBoolean("needUpdata", true));
    }

    @Test
    public void loginSettingsAndShopButtons() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.action_login).performClick();
        IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), login.intent.getComponent().getClassName());
        // The login button starts login with where 2, and after success opens settings.
        assertEquals(2, login.intent.getIntExtra("where", -1));
        login("alice01", "abc123");
        shadowOf(main).receiveResult(login.intent, 2, new Intent().putExtra("result", "SUCCESS"));
        assertEquals(AccountSettingsActivity.class.getName(), startedClass(main));
        // Returns the pager to the home page, so the button below is the home tab's.
        MainActivity.viewPager.setCurrentItem(0, false);
        main.findViewById(R.id.action_login).performClick();
        assertEquals(AccountSettingsActivity.class.getName(), startedClass(main));

        main.findViewById(R.id.iv_shop).performClick();
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("http://m.lending.example/person/toEntityShop", shop.getStringExtra("url"));
        assertEquals("实体店列表", shop.getStringExtra("title"));
    }

    @Test
    public void expiredTokenCountsAsLoggedOut() throws Exception {
        login("alice01", "abc123");
        // The token time is set before the screen starts, so the home loads as logged out.
        PreferenceUtils.putString("userTokenTime", "1");
        MainActivity main = start();
        waitUntil(() -> text(main, R.id.date_view).length() > 0);
        main.findViewById(R.id.action_login).performClick();
        // Each click of the expired login routes to login, the first one with a toast.
        assertEquals("用户信息已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(RegisterActivity.class.getName(), startedClass(main));
        main.findViewById(R.id.action_login).performClick();
        assertEquals(RegisterActivity.class.getName(), startedClass(main));
    }

    @Test
    public void turningBannersKeepOnlyTheLivePages() throws Exception {
        // Showing the third banner gives three pages.
        server.seed().getAsJsonArray("banners").get(2).getAsJsonObject().addProperty("show", "true");
        MainActivity main = start();
        ViewPager pager = main.findViewById(R.id.vp_banner);
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        runFor(30000);
        // The adapter's private view list must match the pager's child count after the carousel
        // turns for 30 s.
        java.lang.reflect.Field views = BannerAdapter.class.getDeclaredField("views");
        views.setAccessible(true);
        assertEquals(pager.getChildCount(), ((java.util.List<?>) views.get(pager.getAdapter())).size());
    }

    @Test
    public void bannersAllHiddenOnReloadStopTheCarousel() throws Exception {
        login("alice01", "abc123");
        MainActivity main = start();
        waitUntil(() -> ((ViewPager) main.findViewById(R.id.vp_banner)).getAdapter() != null);
        // Hides every banner in the seed after the first load, so only a reload sees the change.
        for (JsonElement banner : server.seed().getAsJsonArray("banners")) {
            banner.getAsJsonObject().addProperty("show", "false");
        }
        // Moving the pager away and back makes the home tab load again.
        MainActivity.viewPager.setCurrentItem(2, false);
        runFor(100);
        MainActivity.viewPager.setCurrentItem(0, false);
        runFor(100);
        // With no banner shown the icon appears and the banner pager is hidden.
        waitUntil(() -> main.findViewById(R.id.icon_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.vp_banner).getVisibility());
        // The carousel time keeps running with the pager hidden, and the test passes only if
        // nothing fails during it.
        runFor(7000);
    }
}
