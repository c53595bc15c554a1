/*
 * Each Screen pairs one detail activity class with the view ids the tests use on it, because the
 * six layouts give equivalent views different ids, and ALL lets one test loop over every screen.
 * The helpers open a screen and wait until its amount hint shows that details loaded, sign in, tap
 * the ripple-wrapped invest button, page and refresh lender lists, and find views by their text.
 * Each test begins with no user info held.
 */
package com.talrira.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.google.gson.Gson;
import com.talrira.AppTest;
import com.talrira.R;
import com.talrira.base.BaseActivity;
import com.talrira.domain.Account;
import com.talrira.domain.UserInfo;
import com.talrira.net.HttpRequest;
import com.talrira.net.HttpUtil;
import com.talrira.net.RequestParams;
import com.talrira.parser.DataOrErrorParser;
import com.talrira.utils.PreferenceUtils;
import com.talrira.widget.ListView.ListViewFrame;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The six loan detail screens, opened as the loan list opens them, and what a user does on them. */
abstract class DetailsTest extends AppTest {

    /** A detail screen and the views a user types in and taps. */
    static final class Screen {
        final Class<? extends BaseActivity> type;
        /**
         * amount is the EditText for the sum, ripple the RippleView invest button, lenderTab the
         * view that loads lender records, list the ListViewFrame of lenders, profit the TextView
         * with the estimate.
         */
        final int amount, ripple, lenderTab, list, profit;

        Screen(Class<? extends BaseActivity> type, int amount, int ripple, int lenderTab, int list, int profit) {
            this.type = type;
            this.amount = amount;
            this.ripple = ripple;
            this.lenderTab = lenderTab;
            this.list = list;
            this.profit = profit;
        }
    }

    static final Screen PERSON = new Screen(FinancingDetailsPersonActivity.class, R.id.send_comment_editText,
            R.id.invest_button_arrow, R.id.invest_record_layout, R.id.listViewFrame, R.id.iris_service_value);
    static final Screen HOUSE = new Screen(FinancingDetailsPersonHouseActivity.class, R.id.input_comment,
            R.id.btn_invest_now, R.id.tab_info, R.id.list_info, R.id.info_tv);
    static final Screen ENTERPRISE = new Screen(FinancingDetailsEnterpriseActivity.class, R.id.et_search,
            R.id.rp_agreement, R.id.rl_tabbidding, R.id.list_record, R.id.tv_empty);
    static final Screen CAR = new Screen(FinancingDetailsEnterpriseCarActivity.class, R.id.et_text,
            R.id.upload_goods_get, R.id.car_lender_tab, R.id.gv_lists, R.id.about_comment);
    static final Screen BAOLI = new Screen(FinancingDetailsEnterpriseBaoLiActivity.class,
            R.id.activity_financingdetailsbaoli_inputmoney, R.id.activity_financingdetailsbaoli_ripple,
            R.id.activity_financingdetailsbaoli_itemdetailslayout, R.id.activitygrantedlist_paylist, R.id.bid_item_loanProgress);
    static final Screen JIJIN = new Screen(FinancingDetailsEnterpriseJiJinActivity.class, R.id.investment_amount,
            R.id.bid_ripple, R.id.tab_two_layout, R.id.list_view, R.id.note_text);
    /**
     * The loop order in every test; a failing assertion stops at the first screen that fails.
     */
    static final Screen[] ALL = {PERSON, HOUSE, ENTERPRISE, CAR, BAOLI, JIJIN};

    @Before
    public void signedOut() {
        // Clears the user held in memory so each test starts signed out.
        UserInfo.getUserInfo().clear();
    }

    /** Opens the screen with the intent the loan list sends, and waits for the loan's details. */
    static BaseActivity open(Screen screen, String loanNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen.type)
                .putExtra("loanApplicationNo", loanNo);
        BaseActivity activity = Robolectric.buildActivity(screen.type, intent).setup().get();
        waitForDetails(activity, screen);
        return activity;
    }

    static void waitForDetails(BaseActivity activity, Screen screen) {
        EditText amount = activity.findViewById(screen.amount);
        // A hint starting with 起投资金 is the sign that the loan's details have been filled in.
        waitUntil(() -> amount.getHint() != null && amount.getHint().toString().startsWith("起投资金"));
    }

    /** Logs in and loads the person's info as the app's login does (RegisterPersonInfoCallback). */
    static void signIn(String name, String password) throws Exception {
        login(name, password);
        // The same person-information request the app makes after login, sent with the stored
        // token.
        String info = (String) HttpUtil.request(new HttpRequest(
                "https://app.finance.example/cfp-app/person/singlePersonInformation", null,
                RequestParams.buildWithUserToken(null, PreferenceUtils.getString("userToken", "")),
                new DataOrErrorParser()));
        // Only the part before the first "#" is parsed as the Account JSON; the rest is dropped.
        UserInfo.getUserInfo().setUserInfo(new Gson().fromJson(info.split("#")[0], Account.class));
    }

    /** A tap on the invest button: the ripple runs its frames and then reports its completion. */
    static void tapInvest(BaseActivity activity, Screen screen, String amount) {
        ((EditText) activity.findViewById(screen.amount)).setText(amount);
        RippleView ripple = activity.findViewById(screen.ripple);
        long now = SystemClock.uptimeMillis();
        // A down and an up at (5, 5), 50 ms apart, make the tap the RippleView reacts to.
        ripple.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ripple.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        // Drawing 60 times runs the ripple's frames; idling the main looper then lets its
        // completion run.
        for (int i = 0; i < 60; i++) {
            ripple.draw(canvas);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The lender rows the list shows. */
    static int rows(ListViewFrame list) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        // Counts only the wrapped adapter, so header and footer are excluded; 0 before any adapter
        // is set.
        return adapter == null ? 0 : adapter.getWrappedAdapter().getCount();
    }

    static View row(ListViewFrame list, int i) {
        // Position i of the wrapped adapter, so row 0 is the first lender.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(i, null, list);
    }

    /** Taps the list's footer ("查看更多"). */
    static void loadMore(ListViewFrame list) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        // The footer is the last position of the header-aware adapter; its first child is the text
        // asserted and clicked.
        ViewGroup footer = (ViewGroup) adapter.getView(adapter.getCount() - 1, null, list);
        assertEquals("查看更多", ((TextView) footer.getChildAt(0)).getText().toString());
        footer.getChildAt(0).performClick();
    }

    /** Scrolls the list to its top and pulls it down past its header. */
    static void pullDown(ListViewFrame list) {
        // Scrolls far up so the list is at its top before the pull.
        list.scrollListBy(-10000);
        runFor(100);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // One 595-pixel downward move from y 5 to 600, then the release at the same spot.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 5, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 5, 600, 0));
    }

    /** Taps the view showing the text. */
    static void tapText(View root, String text) {
        // Fails with the searched text in the message instead of a NullPointerException.
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        v.performClick();
    }

    /** The view whose text starts with the given text. */
    static View find(View v, String text) {
        // Depth first with a prefix match: the first TextView in tree order whose text starts with
        // text wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // No view in this subtree matched.
        return null;
    }

    static String text(BaseActivity activity, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
