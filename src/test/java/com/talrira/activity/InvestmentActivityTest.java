/*
 * Checks InvestmentActivity, which lists the logged-in user's creditor rights in a repaying tab
 * and a settled tab, and InvestmentDetailActivity, which shows one right and pages through its
 * repayment plan. The open helper picks the first tab with the "which" extra, then waits until
 * every dialog has closed and both lists hold the expected row counts, so each check runs on
 * loaded data. copyRows enlarges the server's seed data before login so that the list needs more
 * than one page. An expired token checks that a refused request still dismisses the loading
 * dialog.
 */
package com.talrira.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talrira.AppTest;
import com.talrira.R;
import com.talrira.utils.PreferenceUtils;
import com.talrira.server.MockServer;
import com.talrira.widget.ListView.ListViewFrame;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class InvestmentActivityTest extends AppTest {

    /** Gives the seed's row at index n more copies in the server's list, each under its own key. */
    static void copyRows(MockServer server, String list, int index, String key, int n) {
        // Rows are appended to the array that the server's seed returns; the test calls this
        // before logging in and opening the list.
        JsonArray rows = server.seed().getAsJsonArray(list);
        for (int i = 0; i < n; i++) {
            // deepCopy gives each copy its own object, so setting the key on one copy leaves the
            // source row and the other copies untouched; the keys run from X0 to X(n-1).
            JsonObject row = rows.get(index).getAsJsonObject().deepCopy();
            row.addProperty(key, "X" + i);
            rows.add(row);
        }
    }

    /**
     * Returns false if any dialog is still showing, and true when no dialog has been shown at all.
     */
    static boolean dialogsClosed() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return false;
            }
        }
        return true;
    }

    static int rows(ListView list) {
        // The adapter count includes the header and footer views, so they are subtracted; with one
        // header, 20 loaded rows put the footer at position 21.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private InvestmentActivity open(int which, int repaying, int settled) {
        // "which" chooses the tab shown first: 0 opens on the repaying list and 1 on the settled
        // list.
        Intent intent = new Intent().putExtra("which", which);
        InvestmentActivity activity = Robolectric.buildActivity(InvestmentActivity.class, intent).setup().get();
        ListViewFrame repayingList = activity.findViewById(R.id.lv_on_investment);
        ListViewFrame settledList = activity.findViewById(R.id.lv_has_assigned);
        // The two lists load separately, so the wait covers both counts as well as the dialogs;
        // for alice01 that means 3 repaying rows and 1 settled row.
        waitUntil(() -> dialogsClosed() && rows(repayingList) == repaying && rows(settledList) == settled);
        return activity;
    }

    /** Each tab lists the creditor rights of its state; the row shows name, state, days, term, amount, profit. */
    @Test
    public void listsInvestmentsByState() throws Exception {
        login("alice01", "abc123");
        InvestmentActivity activity = open(0, 3, 1);
        ListViewFrame repaying = activity.findViewById(R.id.lv_on_investment);
        ListViewFrame settled = activity.findViewById(R.id.lv_has_assigned);
        assertEquals(View.VISIBLE, repaying.getVisibility());
        // Position 1 is the first data row, after the header at position 0.
        View row = repaying.getAdapter().getView(1, null, repaying);
        assertEquals("回款中", text(row, R.id.investment_status));
        assertEquals("距到期", text(row, R.id.investment_due_label));
        assertEquals("企业经营周转借款", text(row, R.id.investment_name));
        assertEquals("6", text(row, R.id.investment_cycle));
        assertEquals("7000.00", text(row, R.id.investment_price));
        assertEquals("367.50", text(row, R.id.investment_profit));

        activity.findViewById(R.id.tv_has_assigned).performClick();
        assertEquals(View.VISIBLE, settled.getVisibility());
        assertEquals(View.GONE, repaying.getVisibility());
        View done = settled.getAdapter().getView(1, null, settled);
        assertEquals("已结清", text(done, R.id.investment_status));
        assertEquals("企业设备采购借款", text(done, R.id.investment_name));
        assertEquals(View.GONE, done.findViewById(R.id.investment_days_unit).getVisibility());
    }

    /** A tap on a row opens its detail; the detail shows the right and pages through its repayment plan. */
    @Test
    public void detailShowsRepaymentPlan() throws Exception {
        login("alice01", "abc123");
        InvestmentActivity list = open(1, 3, 1);
        ListViewFrame settled = list.findViewById(R.id.lv_has_assigned);
        assertEquals(View.VISIBLE, settled.getVisibility());
        // Position 1 of the settled list is its first right, C901, and that id must travel in the
        // "creditorRightsId" extra.
        settled.performItemClick(null, 1, 1);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("C901", intent.getStringExtra("creditorRightsId"));

        InvestmentDetailActivity activity = Robolectric.buildActivity(InvestmentDetailActivity.class, intent).setup().get();
        waitUntil(InvestmentActivityTest::dialogsClosed);
        assertEquals("企业设备采购借款", text(activity.getWindow().getDecorView(), R.id.tv_investment_title));
        assertEquals("5000.00 元", text(activity.getWindow().getDecorView(), R.id.tv_actual_price));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_repayment_container).getVisibility());
        ViewPager pager = activity.findViewById(R.id.pager_repayments_detail);
        // There is one page per repayment period, six here, and each title is the period label
        // padded with three spaces on each side.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("   回款1期   ", pager.getAdapter().getPageTitle(0));
        // A ViewPager keeps only the pages near the current one, so the pager is moved to the last
        // page and the main looper is idled to build those pages before the children are scanned.
        pager.setCurrentItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        String pages = "";
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Children without a capital field are not repayment pages and are skipped.
            if (page.findViewById(R.id.repay_capital) != null) {
                pages += text(page, R.id.repay_capital) + "/" + text(page, R.id.repay_total) + "/"
                        + text(page, R.id.repay_actual) + "/" + text(page, R.id.repay_state) + " ";
            }
        }
        // One of the pages near the end must show 5000.00 capital, 5050.00 due and 5050.00
        // received, in the received state.
        assertTrue(pages, pages.contains("5000.00/5050.00/5050.00/已回款"));
    }

    /** 20 a page: the footer loads the next page, and the last page turns loading more off. */
    @Test
    public void loadsMoreToTheLastPage() throws Exception {
        // Row 18 of "lends" is copied 22 times, each copy with its own id, so the repaying list
        // grows from 3 to 25 rows: 20 on the first page and 5 on the last.
        copyRows(server, "lends", 18, "id", 22);
        login("alice01", "abc123");
        InvestmentActivity activity = open(0, 20, 1);
        ListViewFrame repaying = activity.findViewById(R.id.lv_on_investment);
        // With one header and 20 rows, position 21 is the footer; its first child is the load-more
        // view that gets tapped.
        View footer = ((ViewGroup) repaying.getAdapter().getView(21, null, repaying)).getChildAt(0);
        assertEquals(View.VISIBLE, footer.getVisibility());
        footer.performClick();
        waitUntil(() -> rows(repaying) == 25);
        // After the last five rows arrive, the footer is hidden so no further page can be
        // requested.
        assertEquals(View.GONE, footer.getVisibility());
    }

    /** No rights lists nothing, and a refused request closes the loading dialog too. */
    @Test
    public void emptyOrRefusedListsCloseTheDialog() throws Exception {
        // bob02 has no rights, so both lists stay empty, and open still returns once the dialogs
        // close.
        login("bob02", "bob12345");
        open(0, 0, 0);
        // With a token the server refuses, the waits here pass only if the refusal also closes the
        // loading dialog, on both the list screen and the detail screen.
        PreferenceUtils.putString("userToken", "expired");
        open(1, 0, 0);
        Intent detail = new Intent().putExtra("creditorRightsId", "C901");
        Robolectric.buildActivity(InvestmentDetailActivity.class, detail).setup();
        waitUntil(InvestmentActivityTest::dialogsClosed);
    }
}
