/*
 * Tests the loan list tab against the mock server: row contents and state styling, the detail
 * screen for each loan type, and paging. The adapter holds a pull-to-refresh header and a
 * load-more footer, so row counts are adapter counts less two and loan rows start at position 1.
 * The seed has 7 loans; addLoans() raises that to 27 so the first page holds 20 and a second 7,
 * which lets the tests drive refresh, load-more, a reset after returning from a detail and
 * recovery from a failed load. edge() reads the header or footer text, ids() collects the loan
 * ids, and requestUrl() reads the list fragment's latest request address.
 */
package com.talrira.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talrira.AppTest;
import com.talrira.R;
import com.talrira.activity.AccountSettingsActivity;
import com.talrira.activity.FinancingDetailsEnterpriseActivity;
import com.talrira.activity.FinancingDetailsEnterpriseBaoLiActivity;
import com.talrira.activity.FinancingDetailsEnterpriseCarActivity;
import com.talrira.activity.FinancingDetailsEnterpriseJiJinActivity;
import com.talrira.activity.FinancingDetailsPersonActivity;
import com.talrira.activity.FinancingDetailsPersonHouseActivity;
import com.talrira.activity.MainActivity;
import com.talrira.activity.RegisterActivity;
import com.talrira.domain.FinancingInfo.DataEntity.RowsEntity;
import com.talrira.server.MockServer;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.ResourceUtils;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class FinancingListFragmentTest extends AppTest {

    /** Opens the loan list tab and waits for the rows the list should hold. */
    private static ListView openList(MainActivity main, int rows) {
        main.findViewById(R.id.ll_tab_invest).performClick();
        ListView list = main.findViewById(R.id.listview);
        // Minus two for the header and footer rows the adapter counts.
        waitUntil(() -> list.getAdapter().getCount() - 2 == rows);
        return list;
    }

    /** 20 more open loans, so the list has 27 rows: a full first page and a second of 7. */
    private static void addLoans(MockServer server) {
        JsonArray loans = server.seed().getAsJsonArray("loans");
        for (int i = 0; i < 20; i++) {
            // Copies the second seeded loan, a deep copy so each new id is set on its own object,
            // giving ids L20 to L219.
            JsonObject loan = loans.get(1).getAsJsonObject().deepCopy();
            loan.addProperty("loanApplicationId", "L2" + i);
            loans.add(loan);
        }
    }

    /** The text of the pull-to-refresh header (0) or the load-more footer (-1). */
    private static TextView edge(ListView list, int position) {
        // Header sits at 0 and footer at the last position.
        int at = position < 0 ? list.getAdapter().getCount() - 1 : 0;
        // A fresh view is built from the adapter each time, so the text reflects the adapter's
        // current state.
        return (TextView) ((ViewGroup) list.getAdapter().getView(at, null, list)).getChildAt(0);
    }

    private static void pullDown(ListView list) {
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            // Down at y 100, then move and up at y 400: a 300 pixel drag down at x 10.
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 10, 100 + step[1], 0));
        }
        // The header shows the refreshing text at once, then the test waits for it to go back to
        // the pull hint when the reload ends.
        assertEquals("正在刷新...", edge(list, 0).getText().toString());
        waitUntil(() -> "下拉刷新".equals(edge(list, 0).getText().toString()));
    }

    private static Set<String> ids(ListView list) {
        Set<String> ids = new HashSet<>();
        // Skips header and footer; a set, so duplicate ids across pages would shrink its size.
        for (int i = 1; i < list.getAdapter().getCount() - 1; i++) {
            ids.add(((RowsEntity) list.getItemAtPosition(i)).getLoanApplicationId());
        }
        return ids;
    }

    /** The address of the loan list's latest request. */
    private static String requestUrl(MainActivity main) {
        // The list fragment is found among the support fragment manager's fragments; null comes
        // back when none is present.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FinancingListFragment) {
                return ((FinancingListFragment) fragment).request.url;
            }
        }
        return null;
    }

    private static String row(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The state button's text, once its background and colour are checked. */
    private static String state(View row, int background, int color) {
        TextView button = row.findViewById(R.id.state_button);
        // The background resource and the text colour both depend on the loan's state.
        assertEquals(background, shadowOf(button.getBackground()).getCreatedFromResId());
        assertEquals(ResourceUtils.getColor(color), button.getCurrentTextColor());
        return button.getText().toString();
    }

    @Test
    public void listShowsEachLoanAndOpensItsDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = openList(main, 7);
        // Position 4 is the fourth seeded loan, past the header.
        View open = list.getAdapter().getView(4, null, list);
        assertEquals("企业信用|借款金额100000元|6|10.5|+1%", row(open, R.id.loan_type_text) + "|" + row(open, R.id.amount)
                + "|" + row(open, R.id.time_text) + "|" + row(open, R.id.rate_text) + "|" + row(open, R.id.reward_text));
        assertEquals("立即投资", state(open, R.drawable.loan_state_open_bg, R.color.loan_state_open_text));
        assertEquals("已结清", state(list.getAdapter().getView(7, null, list), R.drawable.loan_state_closed_bg,
                R.color.loan_state_closed_text));
        View fund = list.getAdapter().getView(6, null, list);
        // This loan shows no state button, only a countdown in the form 23:mm:ss.
        assertEquals(View.GONE, fund.findViewById(R.id.state_button).getVisibility());
        assertTrue(row(fund, R.id.time_left).matches("23:\\d\\d:\\d\\d"));

        Class<?>[] details = {FinancingDetailsPersonHouseActivity.class, FinancingDetailsPersonActivity.class,
                FinancingDetailsEnterpriseCarActivity.class, FinancingDetailsEnterpriseActivity.class,
                FinancingDetailsEnterpriseBaoLiActivity.class, FinancingDetailsEnterpriseJiJinActivity.class};
        for (int type = 0; type < 6; type++) {
            // Positions 1 to 6 hold loan types 0 to 5, each opening its own detail screen with ids
            // L1000 to L1005.
            list.performItemClick(list.getAdapter().getView(type + 1, null, list), type + 1, type + 1);
            Intent detail = shadowOf(main).getNextStartedActivity();
            assertEquals(details[type].getName(), detail.getComponent().getClassName());
            assertEquals("L100" + type, detail.getStringExtra("loanApplicationNo"));
        }
    }

    @Test
    public void refreshAndLoadMoreToTheLastPageAndBackFromADetail() {
        addLoans(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = openList(main, 20);
        // A refresh keeps the first page of 20 and calls the same list address.
        pullDown(list);
        assertEquals(20, list.getAdapter().getCount() - 2);
        assertEquals("https://app.lending.example/lending-app/finance/loanList", requestUrl(main));
        assertEquals("查看更多", edge(list, -1).getText().toString());
        edge(list, -1).performClick();
        // The footer click fetches the second page, reaching 27 distinct ids, after which the
        // footer says there is no more.
        waitUntil(() -> list.getAdapter().getCount() - 2 == 27);
        assertEquals("https://app.lending.example/lending-app/finance/loanList", requestUrl(main));
        assertEquals(27, ids(list).size());
        assertEquals("没有更多数据了", edge(list, -1).getText().toString());

        // Position 25 is a copied loan on the second page; a cancelled return from its detail
        // reloads the list back to the first page and resets the footer.
        list.performItemClick(null, 25, 25);
        IntentForResult detail = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(detail.intent, Activity.RESULT_CANCELED, null);
        waitUntil(() -> list.getAdapter().getCount() - 2 == 20);
        assertEquals(20, ids(list).size());
        assertEquals("https://app.lending.example/lending-app/finance/loanList", requestUrl(main));
        assertEquals("查看更多", edge(list, -1).getText().toString());
    }

    @Test
    public void failedLoadMoreLeavesThePageToLoadAfterRefresh() throws Exception {
        addLoans(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = openList(main, 20);
        // With the server down the load-more request fails and the list keeps its 20 rows.
        server.stop();
        edge(list, -1).performClick();
        // the request reads the server address when it runs: it must have failed before the restart
        awaitAnswers();
        assertEquals(20, list.getAdapter().getCount() - 2);
        server = MockServer.start();
        System.setProperty("server.url", server.url());
        // The new server starts from its own seed, so the extra loans are added again.
        addLoans(server);
        pullDown(list);
        // After a refresh, load-more still fetches the second page, so the failed attempt was not
        // counted as loaded.
        edge(list, -1).performClick();
        waitUntil(() -> list.getAdapter().getCount() - 2 == 27);
        assertEquals(27, ids(list).size());
    }

    @Test
    public void loginButtonOpensLoginThenSettings() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The login button sits in the list's parent view.
        View button = ((View) openList(main, 7).getParent()).findViewById(R.id.action_login);
        button.performClick();
        IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), login.intent.getComponent().getClassName());
        login("alice01", "abc123");
        // the login screen answers with its "where" as result code
        shadowOf(main).receiveResult(login.intent, login.intent.getIntExtra("where", -1),
                new Intent().putExtra("result", "SUCCESS"));
        assertEquals(AccountSettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A token time of 1 is long expired, so the button routes to login instead of settings.
        PreferenceUtils.putString("userTokenTime", "1");
        button.performClick();
        assertEquals("用户信息已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        button.performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
