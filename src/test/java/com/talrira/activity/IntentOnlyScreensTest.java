/*
 * Opens several screens, each with a bare explicit intent, and checks its title and one action: a
 * toast, finishing on back, passing the stored token to a web page, the coloured figures in the
 * withdrawal rule, and a share to WeChat Moments. Everything runs in one test, and each screen is
 * opened, checked and closed before the next one.
 */
package com.talrira.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.GridView;
import android.widget.TextView;

import com.talrira.AppTest;
import com.talrira.R;
import com.talrira.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

public class IntentOnlyScreensTest extends AppTest {

    /**
     * setup runs the activity through its full start-up, so its views exist and are visible when
     * the test reads them.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void closesOn(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The click must finish the activity at once; there is no waiting here.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachOpensByIntentShowsAndDoesItsJob() {
        AboutUsActivity about = open(AboutUsActivity.class);
        assertEquals("关于我们", text(about, R.id.txt_header));
        about.findViewById(R.id.btn_visit_aboutus).performClick();
        assertEquals("请登录官网查看", ShadowToast.getTextOfLatestToast());
        closesOn(about, R.id.img_back);

        VersionDetailActivity version = open(VersionDetailActivity.class);
        assertEquals("版本说明", text(version, R.id.activity_title_text));
        version.findViewById(R.id.check_update_btn).performClick();
        assertEquals("您现在已经是最新版了", ShadowToast.getTextOfLatestToast());
        closesOn(version, R.id.activity_close);

        // The token must be stored before the bank screen opens, because the test expects it to be
        // passed on in the web page intent.
        PreferenceUtils.putString("userToken", "T42");
        BankOneActivity bankOne = open(BankOneActivity.class);
        assertEquals("银行卡", text(bankOne, R.id.text));
        // The action button both finishes the screen and starts WebViewActivity with the token and
        // the bank card list url.
        closesOn(bankOne, R.id.action_button);
        Intent page = shadowOf(bankOne).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("T42", page.getStringExtra("userToken"));
        assertEquals("https://m.finapp.example/bankcard/to_bankcard_list", page.getStringExtra("url"));
        // A fresh instance is needed to test the back button, because the first instance is
        // already finishing.
        closesOn(open(BankOneActivity.class), R.id.back_btn);
        BankTwoActivity bankTwo = open(BankTwoActivity.class);
        // The second bank screen shows a loading dialog; once it closes, the bank name is still
        // empty.
        waitUntil(() -> !bankTwo.cardLoadingDialog.isShowing());
        assertEquals("", text(bankTwo, R.id.bank_name));
        BankThreeActivity bankThree = open(BankThreeActivity.class);
        assertEquals("绑定银行卡", text(bankThree, R.id.text));
        closesOn(bankThree, R.id.back_btn);

        RechargeActivity recharge = open(RechargeActivity.class);
        assertEquals("充值", text(recharge, R.id.title_name));
        closesOn(recharge, R.id.return_close);
        WithdrawalsActivity withdraw = open(WithdrawalsActivity.class);
        assertEquals("提现", text(withdraw, R.id.activity_title_text));
        Spanned rule = (Spanned) ((TextView) withdraw.findViewById(R.id.rule)).getText();
        StringBuilder figures = new StringBuilder();
        // Collects the text under each colour span in the order getSpans returns them, separated
        // by spaces, so the rule's two coloured figures read "5 20 ".
        for (ForegroundColorSpan span : rule.getSpans(0, rule.length(), ForegroundColorSpan.class)) {
            figures.append(rule.subSequence(rule.getSpanStart(span), rule.getSpanEnd(span))).append(' ');
        }
        assertEquals("5 20 ", figures.toString());
        closesOn(withdraw, R.id.activity_close);

        SharedActivity share = open(SharedActivity.class);
        share.findViewById(R.id.activity_share_layout).performClick();
        assertEquals("haha", ShadowToast.getTextOfLatestToast());
        GridView grid = share.findViewById(R.id.activity_share_grid);
        assertEquals(3, grid.getCount());
        Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
        // Counting shares before and after the click keeps earlier shares on the same platform
        // object from affecting the check.
        int shared = moments.shares.size();
        // Position 0 of the three share targets must lead to WeChat Moments; only the position is
        // passed, with no view.
        grid.performItemClick(null, 0, 0);
        assertEquals(shared + 1, moments.shares.size());
        assertEquals("我是分享标题", moments.shares.get(shared).title);
        assertTrue(share.isFinishing());
        // The success toast only appears some time after the click, so the test waits with runFor
        // before reading it.
        runFor(100);
        assertEquals("朋友圈分享成功", ShadowToast.getTextOfLatestToast());
    }
}
