/*
 * Tests the vouchers screen, which keeps three lists (all, unused and used), each shown in its own
 * grid, plus a shared empty view. open builds the screen and waits until dialogs have closed and
 * each list holds the expected count, so assertions run only on settled data. Tabs switch which
 * grid is visible, and that is checked as a four-character visibility string. Paging is driven by
 * drags on the grid and by a tap on the grid's footer view, using helpers from other activity
 * tests.
 */
package com.talrira.activity;

import static com.talrira.activity.AssetsRecordActivityTest.drag;
import static com.talrira.activity.InvestmentActivityTest.copyRows;
import static com.talrira.activity.InvestmentActivityTest.dialogsClosed;
import static com.talrira.activity.InvestmentActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.GridView;

import com.talrira.AppTest;
import com.talrira.R;
import com.talrira.utils.PreferenceUtils;
import com.talrira.widget.GridView.FooterView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WealthVouchersActivityTest extends AppTest {

    /**
     * Waits on the activity's list fields rather than on the views, so the counts are the totals
     * loaded so far.
     */
    private WealthVouchersActivity open(int all, int unused, int used) {
        WealthVouchersActivity activity = Robolectric.buildActivity(WealthVouchersActivity.class).setup().get();
        waitUntil(() -> dialogsClosed() && activity.allVouchers.size() == all
                && activity.unusedVouchers.size() == unused && activity.usedVouchers.size() == used);
        return activity;
    }

    /** Which of the three grids and the empty view show, as 1/0 in the layout's order. */
    private static String shown(WealthVouchersActivity activity) {
        // For example, 1000 means only the all grid is visible, and 0001 means only the empty view
        // is.
        String shown = "";
        for (int id : new int[] {R.id.grid_all, R.id.grid_unused, R.id.grid_used, R.id.wealth_voucher_empty}) {
            shown += activity.findViewById(id).getVisibility() == View.VISIBLE ? "1" : "0";
        }
        return shown;
    }

    /** Each tab lists its own vouchers: usable in red, experience money by its picture, used ones grey and flagged. */
    @Test
    public void tabsListTheirVouchers() throws Exception {
        login("alice01", "abc123");
        WealthVouchersActivity activity = open(4, 2, 2);
        assertEquals("1000", shown(activity));
        GridView all = activity.findViewById(R.id.grid_all);
        // Row 0 is a usable voucher: amount 50 in the red colour, its condition remark, and no
        // flag. Row 1 is experience money, which shows the status picture and hides the content
        // layout.
        View usable = all.getAdapter().getView(0, null, all);
        assertEquals("50", text(usable, R.id.txt_voucher_amount));
        assertEquals(Color.parseColor("#FE2A4D"), ((android.widget.TextView) usable.findViewById(R.id.txt_voucher_amount)).getCurrentTextColor());
        assertEquals("[单笔投资满1000元可用]", text(usable, R.id.txt_voucher_remark));
        assertEquals(View.GONE, usable.findViewById(R.id.img_voucher_flag).getVisibility());
        View experience = all.getAdapter().getView(1, null, all);
        assertEquals(View.VISIBLE, experience.findViewById(R.id.img_voucher_status).getVisibility());
        assertEquals(View.GONE, experience.findViewById(R.id.layout_voucher_content).getVisibility());

        activity.findViewById(R.id.tab_unused).performClick();
        assertEquals("0100", shown(activity));
        activity.findViewById(R.id.tab_used).performClick();
        assertEquals("0010", shown(activity));
        GridView used = activity.findViewById(R.id.grid_used);
        View spent = used.getAdapter().getView(0, null, used);
        assertEquals("20", text(spent, R.id.txt_voucher_amount));
        assertEquals(View.VISIBLE, spent.findViewById(R.id.img_voucher_flag).getVisibility());
        activity.findViewById(R.id.tab_all).performClick();
        assertEquals("1000", shown(activity));
    }

    /** 10 a page: scrolling to the end loads the next page, as does a tap on the footer; the last page ends it. */
    @Test
    public void loadsMoreToTheLastPage() throws Exception {
        // After 12 rows are copied from row 0, the first load reports 11 in all and in unused and
        // 2 in used; the later count of 16 shows how many all holds in total.
        copyRows(server, "vouchers", 0, "remark", 12);
        login("alice01", "abc123");
        WealthVouchersActivity activity = open(11, 11, 2);
        GridView all = activity.findViewById(R.id.grid_all);
        // Drags up to five times and stops as soon as the count leaves 11, because the dialog and
        // timing decide which drag triggers the next page.
        for (int i = 0; i < 5 && all.getCount() == 11; i++) {
            drag(all, 300, 20);
            runFor(2000);
            waitUntil(InvestmentActivityTest::dialogsClosed);
        }
        assertEquals(16, all.getCount());
        assertEquals("10", text(all.getAdapter().getView(15, null, all), R.id.txt_voucher_amount));
        // One more drag at the end keeps allPage at 2, so no further page is requested once the
        // last one is loaded.
        drag(all, 300, 20);
        runFor(2000);
        assertEquals(2, activity.allPage);

        activity.findViewById(R.id.tab_unused).performClick();
        GridView unused = activity.findViewById(R.id.grid_unused);
        // Selecting row 10 scrolls the unused grid so that its last child is the footer. A tap on
        // the footer must load the next page, bringing the count to 14.
        unused.setSelection(10);
        runFor(100);
        FooterView footer = (FooterView) unused.getChildAt(unused.getChildCount() - 1);
        footer.performClick();
        waitUntil(() -> dialogsClosed() && unused.getCount() == 14);
    }

    /** A tab without vouchers shows the empty state, on its own tab only; a refused list closes the dialog too. */
    @Test
    public void emptyTabShowsItsEmptyState() throws Exception {
        login("bob02", "bob12345");
        // The second account has one unused voucher, so the all tab shows its grid while the used
        // tab shows only the empty view.
        WealthVouchersActivity activity = open(1, 1, 0);
        assertEquals("1000", shown(activity));
        activity.findViewById(R.id.tab_used).performClick();
        assertEquals("0001", shown(activity));
        // The third account has no vouchers at all. An expired token must also leave empty lists
        // and a closed dialog, which open waits for.
        login("carol03", "carol123");
        assertEquals("0001", shown(open(0, 0, 0)));
        PreferenceUtils.putString("userToken", "expired");
        open(0, 0, 0);
    }

    /** The back image closes the screen. */
    @Test
    public void closes() {
        WealthVouchersActivity activity = Robolectric.buildActivity(WealthVouchersActivity.class).setup().get();
        activity.findViewById(R.id.activity_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
