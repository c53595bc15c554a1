/*
 * Drives the assets record list screen against the test server: each test logs in, opens the
 * activity with a flowType extra, waits for a given number of rows, then checks row texts, the
 * filter popup, the detail screen or paging by pull gestures. Every wait also requires
 * dialogsClosed, so checks run only after the screen's dialogs are gone. Row counting and text
 * helpers come from InvestmentActivityTest, while footer and drag are package-visible for other
 * list tests.
 */
package com.talrira.activity;

import static com.talrira.activity.InvestmentActivityTest.copyRows;
import static com.talrira.activity.InvestmentActivityTest.dialogsClosed;
import static com.talrira.activity.InvestmentActivityTest.rows;
import static com.talrira.activity.InvestmentActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrira.AppTest;
import com.talrira.R;
import com.talrira.utils.PreferenceUtils;
import com.talrira.widget.ListView.ListViewFrame;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AssetsRecordActivityTest extends AppTest {

    private AssetsRecordActivity open(String flowType, int count) {
        Intent intent = new Intent().putExtra("flowType", flowType);
        AssetsRecordActivity activity = Robolectric.buildActivity(AssetsRecordActivity.class, intent).setup().get();
        ListViewFrame list = activity.findViewById(R.id.assets_record_list);
        // Needs the dialogs gone, an adapter set and exactly count rows; a screen that settles on
        // another count fails after 10 s.
        waitUntil(() -> dialogsClosed() && list.getAdapter() != null && rows(list) == count);
        return activity;
    }

    private static View row(ListViewFrame list, int i) {
        // The adapter's first position is skipped, so row 0 is the first record.
        return list.getAdapter().getView(i + 1, null, list);
    }

    /** The records of the type the entry sends; the filter menu switches the type, its title and the list. */
    @Test
    public void listsRecordsAndFiltersByType() throws Exception {
        login("alice01", "abc123");
        AssetsRecordActivity activity = open("0", 9);
        ListViewFrame list = activity.findViewById(R.id.assets_record_list);
        TextView filter = activity.findViewById(R.id.assets_record_flow_type_input);
        // Type "0" shows the filter as all types, listing 9 records.
        assertEquals("全部", filter.getText().toString());
        View first = row(list, 0);
        assertEquals("提现", text(first, R.id.item_title));
        assertEquals("支出 2,000.00", text(first, R.id.change_text));
        // Expense rows use the blue colour; eachTypeHasItsRecordsAndMark checks the red one.
        assertEquals(Color.parseColor("#36b1e9"), ((TextView) first.findViewById(R.id.change_text)).getCurrentTextColor());
        assertEquals("余额 : 8,300.00", text(first, R.id.amount));

        filter.performClick();
        // The filter opens a PopupWindow, and the application shadow keeps the latest one shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = (ListView) popup.getContentView();
        assertEquals("冻结", text(menu.getAdapter().getView(3, null, menu), R.id.tv_title));
        // Position 3 is the freeze type; the list reloads with its 2 records and the filter field
        // takes its name.
        menu.performItemClick(null, 3, 3);
        waitUntil(() -> dialogsClosed() && rows(list) == 2);
        assertEquals("冻结", filter.getText().toString());
        assertEquals("冻结 7,000.00", text(row(list, 0), R.id.change_text));
    }

    /** A tap on a record opens its detail with everything the record holds. */
    @Test
    public void detailShowsTheRecord() throws Exception {
        login("alice01", "abc123");
        AssetsRecordActivity list = open("5", 1);
        ListViewFrame listView = list.findViewById(R.id.assets_record_list);
        // Child 1 because the list's child 0 is not a record row; type "5" has a single record.
        listView.getChildAt(1).findViewById(R.id.record_container).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The record's id travels as the hisId extra, which the detail screen loads from.
        assertEquals("H3", intent.getStringExtra("hisId"));

        View detail = Robolectric.buildActivity(AssetsRecordDetailActivity.class, intent).setup().get()
                .getWindow().getDecorView();
        waitUntil(() -> dialogsClosed() && text(detail, R.id.asset_record_desc).length() > 0);
        assertEquals("详情", text(detail, R.id.text));
        assertEquals("投资", text(detail, R.id.asset_record_bus_type));
        assertEquals("解冻", text(detail, R.id.asset_record_change_type));
        assertEquals("5,000.00", text(detail, R.id.asset_record_change_value));
        assertEquals("5,000.00", text(detail, R.id.asset_record_frozen));
        assertEquals("30,000.00", text(detail, R.id.asset_record_value_after));
        assertEquals("满标解冻 企业设备采购借款", text(detail, R.id.asset_record_desc));

        // An expired token makes the detail request fail: a toast appears and the description
        // stays empty.
        PreferenceUtils.putString("userToken", "expired");
        View refused = Robolectric.buildActivity(AssetsRecordDetailActivity.class, intent).setup().get()
                .getWindow().getDecorView();
        waitUntil(() -> "请求数据失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(refused, R.id.asset_record_desc));
    }

    static TextView footer(ListView list) {
        // The footer is the adapter's last position; its first child holds the paging status text.
        return (TextView) ((ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0);
    }

    /** Drags a finger over the list from one height to another, as a pull. */
    static void drag(AbsListView list, float from, float to) {
        // All events share down time t; the moves go in 10 equal steps 10 ms apart, so 300 to 100
        // passes 280, 260, down to 100, and the up comes at t + 120.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, from, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20, from + (to - from) * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 20, to, 0));
        // Idles the main looper so work posted by the gesture runs before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 20 a page: pulling up at the end loads the next page up to the last, pulling down reloads page 1. */
    @Test
    public void pullsUpForMoreAndDownToRefresh() throws Exception {
        // copyRows with these arguments grows type 1 to 27 records, as the later wait shows: 20 on
        // page 1 and 7 on page 2.
        copyRows(server, "flows", 0, "hisId", 25);
        login("alice01", "abc123");
        AssetsRecordActivity activity = open("1", 20);
        ListViewFrame list = activity.findViewById(R.id.assets_record_list);
        // Scrolls near the end so the upward drag is a pull at the bottom; runFor lets the scroll
        // settle.
        list.setSelection(list.getCount() - 2);
        runFor(100);
        drag(list, 300, 100);
        // 27 = 20 + 7, and page 2 is the last, so the footer then says there is no more data.
        waitUntil(() -> dialogsClosed() && rows(list) == 27);
        assertEquals("没有更多数据了", footer(list).getText().toString());
        list.setSelection(0);
        runFor(100);
        drag(list, 100, 300);
        // Pulling down from the top reloads page 1 only, dropping back to 20 rows.
        waitUntil(() -> dialogsClosed() && rows(list) == 20);
    }

    /** A refused page stops the spinner and turns no page: the next pull loads the page it missed. */
    @Test
    public void aRefusedPageIsLoadedOnTheNextPull() throws Exception {
        copyRows(server, "flows", 0, "hisId", 25);
        login("alice01", "abc123");
        // Kept so the real token can be restored after the refused request.
        String token = PreferenceUtils.getString("userToken", "");
        AssetsRecordActivity activity = open("1", 20);
        assertTrue(activity.request.url.startsWith("https://"));
        ListViewFrame list = activity.findViewById(R.id.assets_record_list);
        PreferenceUtils.putString("userToken", "expired");
        list.setSelection(list.getCount() - 2);
        runFor(100);
        drag(list, 300, 100);
        waitUntil(() -> "请求数据失败".equals(ShadowToast.getTextOfLatestToast()));
        // The footer still offers more, so the failed page 2 was not counted as loaded.
        assertEquals("查看更多", footer(list).getText().toString());
        PreferenceUtils.putString("userToken", token);
        // The same pull with the token back now loads page 2, reaching 27 rows.
        drag(list, 300, 100);
        waitUntil(() -> dialogsClosed() && rows(list) == 27);
    }

    /** Each type lists its own records with its mark and colour: income and unfreezing red, expense and freezing blue. */
    @Test
    public void eachTypeHasItsRecordsAndMark() throws Exception {
        login("alice01", "abc123");
        AssetsRecordActivity activity = open("1", 2);
        ListViewFrame list = activity.findViewById(R.id.assets_record_list);
        // Indexed by type; index 0 is unused because the loop starts at 1.
        String[] marks = {"", "收入 5,300.00", "支出 2,000.00", "冻结 7,000.00", "解冻 5,000.00"};
        // counts[0] is the all-types total, 9 = 2 + 4 + 2 + 1, and is not checked here.
        int[] counts = {9, 2, 4, 2, 1};
        for (int type = 1; type <= 4; type++) {
            final int count = counts[type];
            activity.findViewById(R.id.assets_record_flow_type_input).performClick();
            ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                    .performItemClick(null, type, type);
            waitUntil(() -> dialogsClosed() && rows(list) == count);
            TextView mark = row(list, 0).findViewById(R.id.change_text);
            assertEquals(marks[type], mark.getText().toString());
            // type % 3 == 1 picks red for types 1 and 4 (1 % 3 = 1, 4 % 3 = 1) and blue for 2 and
            // 3 (2 and 0).
            assertEquals(Color.parseColor(type % 3 == 1 ? "#fe2a4d" : "#36b1e9"), mark.getCurrentTextColor());
        }
    }
}
