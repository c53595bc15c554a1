/*
 * Each test loops over DetailsTest.ALL and opens loan L1003 afresh on every screen, so one
 * behaviour is checked on all six classes, and messages carry the screen's class name. The tests
 * expecting the login prompt rely on the signed-out start from DetailsTest, while the last test
 * signs in two users in turn, one not yet verified by real name and one verified.
 */
package com.talrira.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.talrira.R;
import com.talrira.base.BaseActivity;
import com.talrira.utils.PreferenceUtils;
import com.talrira.widget.ListView.ListViewFrame;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the six detail screens share: lender records, profit estimate, invest and coming back. Each
 * runs on the open loan L1003 (13 lender records, 50000 left, expected profit 5.25 per 100).
 */
public class FinancingDetailsJobsTest extends DetailsTest {

    @Test
    public void lenderRecordsPageRefreshAndReload() {
        for (Screen screen : ALL) {
            BaseActivity activity = open(screen, "L1003");
            ListViewFrame list = activity.findViewById(screen.list);
            // The lender tab triggers the first page of records.
            activity.findViewById(screen.lenderTab).performClick();
            // Page 1 holds 10 of the 13 records.
            waitUntil(() -> rows(list) == 10);
            assertEquals("jac***", ((android.widget.TextView) row(list, 0).findViewById(R.id.txt_detail_name)).getText().toString());
            assertEquals("3000", ((android.widget.TextView) row(list, 0).findViewById(R.id.txt_detail_amount)).getText().toString());
            // The footer loads the remaining 3, making 13.
            loadMore(list);
            waitUntil(() -> rows(list) == 13);
            // Tapping the tab again restarts at page 1, and paging works again after it.
            activity.findViewById(screen.lenderTab).performClick();
            waitUntil(() -> rows(list) == 10);
            loadMore(list);
            waitUntil(() -> rows(list) == 13);
            // A pull from the top also reloads page 1 only.
            pullDown(list);
            waitUntil(() -> rows(list) == 10);
            assertEquals("jac***", ((android.widget.TextView) row(list, 0).findViewById(R.id.txt_detail_name)).getText().toString());
        }
    }

    @Test
    public void profitEstimateWhileTyping() {
        for (Screen screen : ALL) {
            BaseActivity activity = open(screen, "L1003");
            EditText amount = activity.findViewById(screen.amount);
            amount.setText("1000");
            // At 5.25 per 100, 1000 / 100 * 5.25 = 52.50.
            assertEquals(screen.type.getSimpleName(), "52.50", text(activity, screen.profit));
            amount.setText("150");
            // 150 * 5.25 / 100 = 7.875, shown as 7.87.
            assertEquals("7.87", text(activity, screen.profit));
            amount.setText("50");
            // Below 100 the estimate is 0.00 rather than 2.625.
            assertEquals("0.00", text(activity, screen.profit));
        }
    }

    @Test
    public void investChecksThenLogin() {
        for (Screen screen : ALL) {
            BaseActivity activity = open(screen, "L1003");
            // Amount and expected toast: empty, zero, above the 50000 left, and too long.
            // 9999999999 has 10 digits, so it passes the length check and fails on the amount
            // left; 12345678901 has 11.
            String[][] checks = {{"", "请输入金额"}, {"0", "请输入大于100的金额"},
                    {"60000", "投标金额不能大于标的剩余可投金额"}, {"9999999999", "投标金额不能大于标的剩余可投金额"},
                    {"12345678901", "投资金额不能超过10位数"}};
            for (String[] check : checks) {
                tapInvest(activity, screen, check[0]);
                assertEquals(screen.type.getSimpleName() + " " + check[0], check[1], ShadowToast.getTextOfLatestToast());
            }
            ShadowActivity shadow = shadowOf(activity);
            tapInvest(activity, screen, "1000");
            // Signed out, a valid 1000 opens RegisterActivity for a result, with where 5 and
            // request code 5.
            ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
            assertEquals(RegisterActivity.class.getName(), login.intent.getComponent().getClassName());
            assertEquals(5, login.intent.getIntExtra("where", 0));
            assertEquals(5, login.requestCode);
            ShadowToast.reset();
            // A "FAILED" result under code 5 shows the login failure toast.
            shadow.receiveResult(login.intent, 5, new Intent().putExtra("result", "FAILED"));
            assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            // The reset before makes the null check prove that a successful result shows no toast.
            shadow.receiveResult(login.intent, 5, new Intent().putExtra("result", "SUCCESS").putExtra("FinancingFragment", true));
            assertNull(ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void investRealNameThenPaymentPageThenBack() throws Exception {
        // bob02 is not verified by real name, so every valid invest tap brings up the prompt
        // dialog.
        signIn("bob02", "bob12345");
        for (Screen screen : ALL) {
            BaseActivity activity = open(screen, "L1003");
            // Drops anything started while opening, so the later null check sees only what
            // cancelling started.
            shadowOf(activity).clearNextStartedActivities();
            tapInvest(activity, screen, "1000");
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            tapText(dialog.getWindow().getDecorView(), "取消");
            assertFalse(dialog.isShowing());
            // Cancelling closes the dialog and starts no activity.
            assertNull(screen.type.getSimpleName(), shadowOf(activity).getNextStartedActivity());
            tapInvest(activity, screen, "1000");
            dialog = ShadowDialog.getLatestDialog();
            assertTrue(find(dialog.getWindow().getDecorView(), "检测到您还没有进行实名认证\n是否现在进行实名认证?") != null);
            // Confirming opens IdentityAuthActivity for a result, with from AssetsFragment and
            // request code 3.
            tapText(dialog.getWindow().getDecorView(), "去认证");
            assertFalse(dialog.isShowing());
            ShadowActivity.IntentForResult auth = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(IdentityAuthActivity.class.getName(), auth.intent.getComponent().getClassName());
            assertEquals("AssetsFragment", auth.intent.getStringExtra("from"));
            assertEquals(3, auth.requestCode);
        }
        // alice01 is verified, so her taps reach the amount rules and the payment page.
        signIn("alice01", "abc123");
        for (Screen screen : ALL) {
            BaseActivity activity = open(screen, "L1003");
            tapInvest(activity, screen, "150");
            // A verified user's amount must also be a positive multiple of 100; 150 is not.
            assertEquals("请输入正整数并且为100的倍数", ShadowToast.getTextOfLatestToast());
            tapInvest(activity, screen, "1000");
            ShadowActivity.IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(WebViewActivity.class.getName(), pay.intent.getComponent().getClassName());
            assertEquals(1, pay.requestCode);
            // The payment page is a WebViewActivity given the pay address, token, loan id, amount
            // and title.
            assertTrue(pay.intent.getStringExtra("url").endsWith("/finance/toBuyBidLoanByPayAmount"));
            assertTrue(pay.intent.getStringExtra("url").startsWith("https://"));
            assertEquals(PreferenceUtils.getString("userToken", null), pay.intent.getStringExtra("userToken"));
            assertEquals("L1003", pay.intent.getStringExtra("loanApplicationId"));
            assertEquals("1000", pay.intent.getStringExtra("amount"));
            assertEquals("支付", pay.intent.getStringExtra("title"));
            EditText amount = activity.findViewById(screen.amount);
            // With the hint cleared, waitForDetails can only pass once the details are loaded
            // again.
            amount.setHint(null);
            // Result code 1001 with no data clears the typed amount and loads the details again.
            shadowOf(activity).receiveResult(pay.intent, 1001, null);
            assertEquals("", amount.getText().toString());
            waitForDetails(activity, screen);
            // Result code 1 finishes the screen and passes 1 back as its own result.
            shadowOf(activity).receiveResult(pay.intent, 1, null);
            assertTrue(activity.isFinishing());
            assertEquals(1, shadowOf(activity).getResultCode());
        }
    }
}
