/*
 * Tests the assets tab of the main screen against the mock server, from login through the figures,
 * the card entry and the flows that send the person elsewhere and back. start() clears the shared
 * user info, logs in, builds MainActivity and taps the tab; open() also waits until the card
 * status, voucher figure and login name have arrived. tap() and tapForResult() click a view and
 * pop the intent it started, and dialog() yields the latest dialog only while it shows. The tests
 * cover the count-up of the net asset figure, the bound card screen, recharge and withdraw pages
 * with a reload on return, entry routing, the folding panel, the real-name prompt, a rejected
 * token and the no-network and expired-login toasts.
 */
package com.talrira.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.talrira.AppTest;
import com.talrira.R;
import com.talrira.activity.AccountSettingsActivity;
import com.talrira.activity.AssetsRecordActivity;
import com.talrira.activity.BankTwoActivity;
import com.talrira.activity.IdentityAuthActivity;
import com.talrira.activity.InvestmentActivity;
import com.talrira.activity.MainActivity;
import com.talrira.activity.RegisterActivity;
import com.talrira.activity.WealthVouchersActivity;
import com.talrira.activity.WebViewActivity;
import com.talrira.domain.UserInfo;
import com.talrira.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AssetsFragmentTest extends AppTest {
    /**
     * Set by start() in each test and read by every view helper, so start() or open() must run
     * before any of them.
     */
    private MainActivity main;

    /** Logs in as a new person, starts the main screen and taps the assets tab. */
    private void start(String name, String password) throws Exception {
        // Clearing first keeps a person left from an earlier test from satisfying open()'s wait on
        // the login name.
        UserInfo.getUserInfo().clear();
        login(name, password);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_tab_mine).performClick();
    }

    /** As start, then waits for the card status, the figures and the person. */
    private void open(String name, String password) throws Exception {
        start(name, password);
        // The login-name check ties the loaded info to this person; the two text checks only show
        // that the card and figure answers came back.
        waitUntil(() -> text(R.id.bank_bind_status).length() > 0 && text(R.id.voucher_value).length() > 0
                && name.equals(UserInfo.getUserInfo().getLoginName()));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private Intent tap(int id) {
        // Returns null when the click starts nothing, which the no-network test relies on.
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private IntentForResult tapForResult(int id, int requestCode) {
        main.findViewById(id).performClick();
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Masking keeps the low 16 bits, the code the fragment asked for, since the support
        // library's fragment activity packs a fragment index into the bits above.
        assertEquals(requestCode, started.requestCode & 0xffff);
        // The same start also sits in the plain started queue; popping it keeps a later tap() from
        // reading this intent instead of its own.
        shadowOf(main).getNextStartedActivity();
        return started;
    }

    private static void assertWebPage(String url, String title, Intent intent) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // Web entries are the wealth host over https plus a path, and carry the stored token,
        // checked below.
        assertEquals("https://m.wealth.example" + url, intent.getStringExtra("url"));
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(PreferenceUtils.getString("userToken", ""), intent.getStringExtra("userToken"));
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, so a closed one counts as none and tests can
        // assertNull after a button press.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static String dialogText(int id) {
        // Only valid while a dialog shows; with none, dialog() is null and this throws.
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    @Test
    public void figuresCountUpThenShowTheServersText() throws Exception {
        start("alice01", "abc123");
        // The watcher records every text the figure takes, so the count-up can be checked
        // afterwards rather than only its end value.
        List<String> shown = new ArrayList<>();
        ((TextView) main.findViewById(R.id.net_asset_value)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        // Waiting for the real name as well as the final figure makes sure the person's info has
        // loaded before the other figures are read.
        waitUntil(() -> shown.contains("36,023.75") && "张三".equals(UserInfo.getUserInfo().getRealName()));
        // The first text is 0.00 and a middle entry, for example index 5 of 11, lies strictly
        // between zero and 36023.75, which shows the figure counts up rather than jumping.
        assertEquals("0.00", shown.get(0));
        float counting = Float.parseFloat(shown.get(shown.size() / 2));
        assertTrue(counting > 0 && counting < 36023.75f);
        // These figures are checked only at their end, formatted with thousands separators and two
        // decimals.
        assertEquals("8,300.00", text(R.id.available_value));
        assertEquals("20,723.75", text(R.id.capital_receive_value));
        assertEquals("326.25", text(R.id.total_profit_value));
        assertEquals("7,000.00", text(R.id.froze_amount));
        assertEquals("1,050.00", text(R.id.voucher_value));
    }

    @Test
    public void boundCardOpensTheCardScreen() throws Exception {
        open("alice01", "abc123");
        assertEquals("已绑定", text(R.id.bank_bind_status));
        Intent card = tap(R.id.bind_bank_card_id);
        assertEquals(BankTwoActivity.class.getName(), card.getComponent().getClassName());
        BankTwoActivity bank = Robolectric.buildActivity(BankTwoActivity.class, card).setup().get();
        TextView name = bank.findViewById(R.id.bank_name);
        // Waits for both the bank name and the loading dialog to be gone, so the card fields below
        // are filled.
        waitUntil(() -> name.length() > 0 && dialog() == null);
        assertEquals("中国工商银行", name.getText().toString());
        assertEquals("6222 **** **** 1234", ((TextView) bank.findViewById(R.id.card_no)).getText().toString());
        assertEquals("借记卡", ((TextView) bank.findViewById(R.id.card_type)).getText().toString());
        // The logo background must come from the resource chosen for this card's bank.
        assertEquals(R.drawable.bank_logo_326,
                shadowOf(bank.findViewById(R.id.bank_logo).getBackground()).getCreatedFromResId());
        Spanned notice = (Spanned) ((TextView) bank.findViewById(R.id.bank_notice)).getText();
        List<String> marked = new ArrayList<>();
        // Collects the text under each colour span of the notice.
        for (ForegroundColorSpan span : notice.getSpans(0, notice.length(), ForegroundColorSpan.class)) {
            marked.add(notice.subSequence(notice.getSpanStart(span), notice.getSpanEnd(span)).toString());
        }
        // Sorting with natural order makes the match independent of span order.
        marked.sort(null);
        assertEquals(List.of("400-000-0000", "service@ab.example", "手持身份证"), marked);
        bank.findViewById(R.id.back_btn).performClick();
        assertTrue(bank.isFinishing());
    }

    @Test
    public void rechargeAndWithdrawOpenTheirPagesAndComingBackReasks() throws Exception {
        open("alice01", "abc123");
        assertWebPage("/person/toIncome", "充值", tapForResult(R.id.recharge_layout, 4).intent);
        // Recharge and withdraw both start for request code 4.
        IntentForResult withdraw = tapForResult(R.id.withdraw_layout, 4);
        assertWebPage("/person/toWithDraw", "提现", withdraw.intent);
        ((TextView) main.findViewById(R.id.voucher_value)).setText("");
        ((TextView) main.findViewById(R.id.bank_bind_status)).setText("");
        // Result code 8 from the withdraw page is enough to make the tab ask the server again.
        shadowOf(main).receiveResult(withdraw.intent, 8, null);
        waitUntil(() -> "1,050.00".equals(text(R.id.voucher_value)) && "已绑定".equals(text(R.id.bank_bind_status)));
    }

    @Test
    public void entriesOpenTheirScreensAndThePanelFolds() throws Exception {
        open("alice01", "abc123");
        Intent intent = tap(R.id.header_image);
        assertEquals(InvestmentActivity.class.getName(), intent.getComponent().getClassName());
        // The header image and the investment entry open the same screen, told apart by which 1
        // and 0.
        assertEquals(1, intent.getIntExtra("which", -1));
        assertEquals(0, tap(R.id.investment_layout).getIntExtra("which", -1));
        int[] flows = {R.id.income_layout, R.id.expense_layout, R.id.all_flow_layout};
        for (int i = 0; i < flows.length; i++) {
            intent = tap(flows[i]);
            assertEquals(AssetsRecordActivity.class.getName(), intent.getComponent().getClassName());
            // Income, expense and all flows pass flowType 1, 2 and 0.
            assertEquals(new String[] {"1", "2", "0"}[i], intent.getStringExtra("flowType"));
        }
        assertEquals(WealthVouchersActivity.class.getName(), tap(R.id.wealth_voucher_layout).getComponent().getClassName());
        assertEquals(AccountSettingsActivity.class.getName(), tap(R.id.settings_button).getComponent().getClassName());

        View button = main.findViewById(R.id.expand_button), panel = main.findViewById(R.id.expand_panel);
        // The button stays disabled while the fold runs; after 400 ms the panel is gone and the
        // button works again.
        button.performClick();
        assertFalse(button.isEnabled());
        runFor(400);
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(button.isEnabled());
        // Unfolding shows the panel at once but still disables the button until its animation
        // ends.
        button.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertFalse(button.isEnabled());
        runFor(400);
        assertTrue(button.isEnabled());
    }

    @Test
    public void unverifiedUserIsAskedForTheRealNameThenTheActionResumes() throws Exception {
        open("bob02", "bob12345");
        assertEquals("未绑定", text(R.id.bank_bind_status));
        // Both the card and recharge entries raise the real-name prompt for this unverified
        // person; cancel only closes it.
        for (int id : new int[] {R.id.bind_bank_card_id, R.id.recharge_layout}) {
            main.findViewById(id).performClick();
            assertEquals("检测到您还没有进行实名认证\n是否现在进行实名认证?", dialogText(R.id.message_text));
            dialog().findViewById(R.id.cancel).performClick();
            assertNull(dialog());
        }
        main.findViewById(R.id.withdraw_layout).performClick();
        // Confirming the prompt from withdraw starts identity check for request 3 and says where
        // it came from.
        dialog().findViewById(R.id.ok).performClick();
        assertNull(dialog());
        IntentForResult auth = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(IdentityAuthActivity.class.getName(), auth.intent.getComponent().getClassName());
        assertEquals("AssetsFragment", auth.intent.getStringExtra("from"));
        assertEquals(3, auth.requestCode & 0xffff);

        IdentityAuthActivity identity = Robolectric.buildActivity(IdentityAuthActivity.class, auth.intent).setup().get();
        ((TextView) identity.findViewById(R.id.input_name)).setText("王五");
        ((TextView) identity.findViewById(R.id.input_id_number)).setText("11010119920202111X");
        // Submitting goes through the server, so the test waits for the identity screen to finish
        // before passing its result back.
        identity.findViewById(R.id.btn_submit).performClick();
        waitUntil(identity::isFinishing);
        shadowOf(main).receiveResult(auth.intent, shadowOf(identity).getResultCode(), shadowOf(identity).getResultIntent());
        // The interrupted withdraw resumes on its own, now for request 1001, and the card is still
        // unbound.
        IntentForResult resumed = shadowOf(main).getNextStartedActivityForResult();
        assertWebPage("/person/toWithDraw", "提现", resumed.intent);
        assertEquals(1001, resumed.requestCode & 0xffff);
        assertEquals("未绑定", text(R.id.bank_bind_status));

        // verified now, still without a card: the card entry opens the binding page
        assertWebPage("/bankcard/to_bankcard_list", "绑定银行卡", tapForResult(R.id.bind_bank_card_id, 4).intent);
    }

    @Test
    public void unknownTokenAsksOnceToLogInAgainThenReasksWithTheNewToken() throws Exception {
        open("bob02", "bob12345");
        assertEquals("未绑定", text(R.id.bank_bind_status));
        // A token the server doesn't know, so the next reload is rejected.
        PreferenceUtils.putString("userToken", "0123456789abcdef0123456789abcdef");
        // Tapping the tab again makes it reload with that token.
        main.findViewById(R.id.ll_tab_mine).performClick();
        waitUntil(() -> dialog() != null);
        assertEquals("请您重新登录！", dialogText(R.id.dialog_message));
        // The rejection also resets the login state to 0.
        assertEquals(0, UserInfo.getUserInfo().getLoginState());
        dialog().findViewById(R.id.ok).performClick();
        IntentForResult relogin = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(7, relogin.requestCode & 0xffff);
        assertEquals(RegisterActivity.class.getName(), relogin.intent.getComponent().getClassName());
        assertEquals(7, relogin.intent.getIntExtra("where", -1));
        assertNull(dialog());
        // The re-login prompt is the only dialog shown in the whole test, so the rejection raised
        // it once.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        login("alice01", "abc123");
        // After logging in again, result 7 with SUCCESS makes the tab reload with the new token
        // and show the new person.
        shadowOf(main).receiveResult(relogin.intent, 7, new Intent().putExtra("result", "SUCCESS"));
        waitUntil(() -> "已绑定".equals(text(R.id.bank_bind_status)) && "36,023.75".equals(text(R.id.net_asset_value))
                && "alice01".equals(UserInfo.getUserInfo().getLoginName()));
    }

    @Test
    public void withoutNetworkOrLoginTheEntriesSayWhy() throws Exception {
        open("alice01", "abc123");
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored; setting null makes the app see no
        // connection.
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        for (int id : new int[] {R.id.settings_button, R.id.recharge_layout, R.id.income_layout}) {
            // Reset so the toast read below is the one this tap raised.
            ShadowToast.reset();
            assertNull(tap(id));
            assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        }
        shadowOf(manager).setActiveNetworkInfo(network);

        // A token time one second old is enough for the entries to treat the login as expired.
        PreferenceUtils.putString("userTokenTime", String.valueOf(System.currentTimeMillis() - 1000));
        assertNull(tap(R.id.wealth_voucher_layout));
        assertEquals("请您重新登录", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Settings asks for login for request 1, and after a successful result opens settings
        // itself.
        IntentForResult relogin = tapForResult(R.id.settings_button, 1);
        assertEquals("请您重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(RegisterActivity.class.getName(), relogin.intent.getComponent().getClassName());
        login("alice01", "abc123");
        // The login screen answers with its own where extra as result code.
        shadowOf(main).receiveResult(relogin.intent, relogin.intent.getIntExtra("where", -1),
                new Intent().putExtra("result", "SUCCESS"));
        assertEquals(AccountSettingsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
