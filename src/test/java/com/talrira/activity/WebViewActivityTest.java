/*
 * Drives WebViewActivity under Robolectric from an intent carrying a payment address, token,
 * title, loan id and amount, then checks the page view and the activity's answers. open() builds a
 * fully set-up activity, and follow() replays a link the way the WebView reports it, so tests can
 * push addresses through the activity's client in a realistic order. The tests cover the first
 * load with its cookies, progress and close, the addresses that end the screen, call and download
 * links, and when the script bridge is attached, also for WebViewOfBannerActivity.
 */
package com.talrira.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.utils.JsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Issue 16 job 6: the in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    static final String PAY = "http://m.lending.example/finance/toBuyBidLoanByPayAmount";

    static WebViewActivity open() {
        Intent intent = new Intent().putExtra("url", PAY).putExtra("userToken", "tok1").putExtra("title", "支付")
                .putExtra("loanApplicationId", "L1000").putExtra("amount", "500");
        // setup() runs create, start and resume, so the first page load has already been requested
        // when open() returns.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void paymentPageLoadsWithItsParametersAndClosesWithItsResult() {
        WebViewActivity a = open();
        ShadowWebView web = shadowOf(a.webView);
        // The query comes out as userToken, source, amount, loanApplicationId, not in the order
        // the extras were added, and source=3 comes from no extra, so the activity builds it
        // itself; any change in that order breaks this exact match.
        assertEquals(PAY + "?userToken=tok1&source=3&amount=500&loanApplicationId=L1000", web.getLastLoadedUrl());
        String cookies = CookieManager.getInstance().getCookie(PAY);
        // Each pair is checked with contains, so cookie order doesn't matter, only that all four
        // were set for the page address.
        assertTrue(cookies, cookies.contains("userToken=tok1") && cookies.contains("amount=500")
                && cookies.contains("loanApplicationId=L1000") && cookies.contains("source=3"));
        assertEquals("支付", ((TextView) a.findViewById(R.id.activity_title_text)).getText().toString());
        // PAY is on the lending host, so the bridge is already attached for the first page.
        assertTrue(web.getJavascriptInterface("Android") instanceof JsBridge);
        web.getWebChromeClient().onProgressChanged(a.webView, 40);
        assertEquals(40, ((ProgressBar) a.findViewById(R.id.activity_title_progress)).getProgress());
        web.getWebViewClient().onPageFinished(a.webView, PAY);
        assertEquals(android.view.View.GONE, a.findViewById(R.id.activity_title_progress).getVisibility());
        a.findViewById(R.id.activity_close).performClick();
        assertEquals(1001, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    /** A link the page follows, as the WebView would report it: asked first, then started. */
    static void follow(WebViewActivity a, String url) {
        WebViewClient client = shadowOf(a.webView).getWebViewClient();
        // A false answer means the activity let the page handle the link, so the WebView loads it;
        // onPageStarted runs in both cases, so a check placed in either callback is reached.
        if (!client.shouldOverrideUrlLoading(a.webView, url)) {
            a.webView.loadUrl(url);
        }
        client.onPageStarted(a.webView, url, null);
    }

    @Test
    public void watchedAddressesLinksCallsAndDownloads() {
        // Each watched address gets a fresh activity because the previous one may already be
        // finishing: the account overview closes with 1001, the bare host with 1, and the recharge
        // return just finishes.
        WebViewActivity a = open();
        follow(a, "http://m.finapp.example/person/account/overview");
        assertEquals(1001, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        a = open();
        follow(a, "http://m.finapp.example");
        assertEquals(1, shadowOf(a).getResultCode());
        a = open();
        follow(a, "http://m.finapp.example/recharge/llPayReturn");
        assertTrue(a.isFinishing());

        a = open();
        // The length shows the first page had loaded something before the link was followed.
        int before = shadowOf(a.webView).getLastLoadedUrl().length();
        follow(a, "http://m.lending.example/finance/payResult");
        assertEquals("http://m.lending.example/finance/payResult", shadowOf(a.webView).getLastLoadedUrl());
        assertTrue(!a.isFinishing() && before > 0);
        // A tel: link is handed on as a VIEW intent with the same address instead of being loaded.
        shadowOf(a.webView).getWebViewClient().shouldOverrideUrlLoading(a.webView, "tel:4000000000");
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
        shadowOf(a.webView).getDownloadListener().onDownloadStart("http://static.example/a.pdf", "", "", "application/pdf", 10);
        assertEquals("http://static.example/a.pdf", shadowOf(a).getNextStartedActivity().getDataString());
        a.onBackPressed();
        assertEquals(8, shadowOf(a).getResultCode());
    }

    @Test
    public void onlyThePlatformsOwnPagesGetTheBridge() {
        WebViewActivity a = open();
        // Leaving the lending host still loads the page but drops the bridge, and coming back
        // restores it, so the bridge is set on each navigation, not once.
        follow(a, "http://other.example/page");
        assertEquals("http://other.example/page", shadowOf(a.webView).getLastLoadedUrl());
        assertNull(shadowOf(a.webView).getJavascriptInterface("Android"));
        follow(a, "http://m.lending.example/finance/payResult");
        assertTrue(shadowOf(a.webView).getJavascriptInterface("Android") instanceof JsBridge);

        Intent intent = new Intent().putExtra("url", "http://m.lending.example/activity/1").putExtra("userToken", "tok1");
        // The banner screen is checked through shouldOverrideUrlLoading alone, so that call both
        // loads the link and switches the bridge there.
        WebView web = Robolectric.buildActivity(WebViewOfBannerActivity.class, intent).setup().get().findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/page");
        assertEquals("http://other.example/page", shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(web).getJavascriptInterface("Android"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.lending.example/activity/2");
        assertTrue(shadowOf(web).getJavascriptInterface("Android") instanceof JsBridge);
    }
}
