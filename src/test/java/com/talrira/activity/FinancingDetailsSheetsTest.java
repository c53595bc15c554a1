/*
 * Drives each financing detail screen through Robolectric on a fixed loan id and checks what it
 * shows: header values, the sheets that open when rows are tapped, the agreement dialog, the fold
 * control, photos and documents. The three helpers each take the id of the view to tap, and sheet
 * and agreement also take the id that closes the resulting dialog, since these ids differ from
 * screen to screen. sheet and agreement then read the dialog Robolectric recorded last, while
 * photos reads the activity Robolectric recorded as started next. Loan ids are shared across
 * screens, so L1000 is opened both on the person screen and on the house screen.
 */
package com.talrira.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talrira.R;
import com.talrira.base.BaseActivity;
import com.talrira.widget.photobrowser.ViewPagerActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Each detail screen's own header, sheets, documents and photos, on the screen's own loan. */
public class FinancingDetailsSheetsTest extends DetailsTest {
    /**
     * The agreement helper requires the dialog body to start with this full heading, while the
     * dialog's title is only matched on the shorter prefix without the bracketed suffix.
     */
    static final String AGREEMENT = "《借款及服务协议》范本（示例文本）";

    /** Taps the view, checks the sheet that opens shows the texts, and closes it with its close view. */
    static void sheet(BaseActivity activity, int tap, int close, String... texts) {
        activity.findViewById(tap).performClick();
        // The sheet is taken to be the last dialog shown; if the tap opened none, an earlier
        // dialog that is already closed comes back and the isShowing check fails.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        for (String text : texts) {
            // Each expected text doubles as the failure message, so a miss names the text that was
            // not found.
            assertNotNull(text, find(dialog.getWindow().getDecorView(), text));
        }
        // Closing through the sheet's own close view checks that view and leaves no dialog showing
        // for the next tap.
        dialog.findViewById(close).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Runs the same tap, check and close sequence as sheet, for the loan agreement dialog: the
     * title must appear anywhere in the dialog, and the view textId must hold the agreement body.
     */
    static void agreement(BaseActivity activity, int tap, int close, int textId) {
        activity.findViewById(tap).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "《借款及服务协议》范本"));
        // startsWith limits the check to the heading, so the long body after it can change without
        // breaking the test.
        assertTrue(((android.widget.TextView) dialog.findViewById(textId)).getText().toString().startsWith(AGREEMENT));
        dialog.findViewById(close).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Taps the photo row; the photo viewer opens on the first photo with its title. */
    static void photos(BaseActivity activity, int tap, String url, String title) {
        activity.findViewById(tap).performClick();
        // The tap must start an activity; if it started none, the intent is null and the next line
        // throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The "photo" extra must hold exactly this one url, which is why the viewer's counter is
        // expected to read 1/1.
        assertEquals(Arrays.asList(url), intent.getStringArrayListExtra("photo"));
        // The viewer is built from the intent the tap produced, so the check covers what the
        // detail screen passes on.
        ViewPagerActivity viewer = Robolectric.buildActivity(ViewPagerActivity.class, intent).setup().get();
        assertNotNull(find(viewer.getWindow().getDecorView(), title + "  1/1"));
    }

    @Test
    public void stateOfTheLoanOnEveryScreen() {
        // Each pair is a loan id and the state label every screen must show for it; only L1005
        // also shows a countdown.
        String[][] states = {{"L1004", "已满标"}, {"L0901", "已结清"}, {"L1005", "预热倒计时"}};
        for (Screen screen : ALL) {
            for (String[] state : states) {
                BaseActivity activity = open(screen, state[0]);
                View label = find(activity.getWindow().getDecorView(), state[1]);
                assertTrue(screen.type.getSimpleName() + " " + state[1], label != null && label.isShown());
                // In all three states the view behind screen.ripple must be disabled.
                assertFalse(activity.findViewById(screen.ripple).isEnabled());
                if (state[0].equals("L1005")) {
                    // Only the hour and minute part of the countdown is matched, so the seconds
                    // that pass while the test runs do not matter.
                    assertTrue(find(activity.getWindow().getDecorView(), "23:59:").isShown());
                }
            }
        }
    }

    /** The home card opens a loan of type 0 on this screen: its collateral sheet shows the house. */
    @Test
    public void personDetailsSheetsFoldAndPhotos() {
        BaseActivity activity = open(PERSON, "L1000");
        assertEquals("个人住房抵押借款", text(activity, R.id.title_value));
        assertEquals("9.6", text(activity, R.id.title_line_text_value_e));
        assertEquals("12个月", text(activity, R.id.title_line_text_value_l));
        assertEquals("180000", text(activity, R.id.title_line_text_value_h));
        assertEquals("本息保障", text(activity, R.id.title_line_text_value_w));
        assertEquals("已婚/有子女", text(activity, R.id.title_line_text_value_r));
        assertEquals("本科", text(activity, R.id.title_line_text_value_s));
        // The material sheet must list all four checks; the collateral sheet below prints each
        // field as label, space, colon, space, value.
        sheet(activity, R.id.material_layout, R.id.text_line_layout_cancel, "身份证认证", "信用报告", "收入证明", "房产认证");
        sheet(activity, R.id.certificate_layout, R.id.text_line_layout_cancel, "抵押物类型 : 一抵",
                "房屋地址 : 上海市浦东新区某路1号", "房屋面积 : 90", "总评估值 : 280", "抵押物说明 : 两室一厅");
        agreement(activity, R.id.title_line_text_value_af, R.id.protocol_list_cancel, R.id.protocol_list_text);
        // The panel starts open: the first tap folds it and sets the label to "打开", and the second
        // tap opens it again with "收起", so the two taps must stay in this order.
        activity.findViewById(R.id.expand_layout).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.detail_panel_layout).getVisibility());
        assertEquals("打开", text(activity, R.id.expand_text));
        activity.findViewById(R.id.expand_layout).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_panel_layout).getVisibility());
        assertEquals("收起", text(activity, R.id.expand_text));
        photos(activity, R.id.photo_layout, "http://static.example/house1.jpg", "房产证");
    }

    @Test
    public void houseDetailsAndSheets() {
        // Loan L1000 again, this time on the house screen, so its title, pledge type and address
        // match the person screen's values.
        BaseActivity activity = open(HOUSE, "L1000");
        assertEquals("个人住房抵押借款", text(activity, R.id.title));
        assertEquals("一抵", text(activity, R.id.pledge_type));
        assertEquals("上海市浦东新区某路1号", text(activity, R.id.address_tv));
        sheet(activity, R.id.layout_contract, R.id.btn_dismiss, "身份证认证", "信用报告", "收入证明", "房产认证");
        sheet(activity, R.id.layout_pledge, R.id.btn_dismiss, "抵押物类型 : 一抵", "房屋面积 : 90", "总评估值 : 280");
        agreement(activity, R.id.read_contract_button, R.id.btn_agreement_dismiss, R.id.txt_detail);
        // The fold control's id is spelled exapnd_layout; one tap hides the top detail block.
        activity.findViewById(R.id.exapnd_layout).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_top_detail).getVisibility());
        activity.findViewById(R.id.tab_info).performClick();
        // The info tab fills its list asynchronously, so the test waits for its one row before
        // checking that the detail content is hidden.
        waitUntil(() -> rows(activity.findViewById(R.id.list_info)) == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.detail_content).getVisibility());
        activity.findViewById(R.id.tab_detail).performClick();
        assertTrue(activity.findViewById(R.id.detail_content).isShown());
    }

    @Test
    public void enterpriseDetailsSheetsAndPhotos() {
        BaseActivity activity = open(ENTERPRISE, "L1003");
        assertEquals("企业经营周转借款", text(activity, R.id.tv_lender_count));
        sheet(activity, R.id.layout_loan_purpose, R.id.iv_dialog_close, "借款用途 : 经营周转", "项目地区 : 上海",
                "内部评级 : A", "项目描述 : 企业经营稳定。", "风控信息 : 法人连带担保。");
        sheet(activity, R.id.layout_enterprise_info, R.id.iv_dialog_close, "企业名称 : 上海某贸易公司",
                "组织机构代码 : 3101****", "注册资金 : 1000万元", "企业信息 : 主营进出口贸易。");
        agreement(activity, R.id.tv_agreement, R.id.agreement_close, R.id.tv_agreement_content);
        // The license photo sits in the second photo group on this screen.
        photos(activity, R.id.layout_photo_group_2, "http://static.example/license.jpg", "营业执照");
    }

    @Test
    public void carListAndSheets() {
        BaseActivity activity = open(CAR, "L1002");
        assertEquals("企业车辆质押借款", text(activity, R.id.tv_cover));
        // This sheet is checked by hand instead of through sheet because it also holds a
        // RecyclerView of cars, whose rows are checked one by one.
        activity.findViewById(R.id.ll_button_canal_dialog).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "授信上限 : 30万元"));
        assertNotNull(find(dialog.getWindow().getDecorView(), "汽车列表 : 总计40万元"));
        RecyclerView cars = dialog.findViewById(R.id.myLinearLayout);
        RecyclerView.Adapter adapter = cars.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Creating and binding a holder through the adapter reads the second car's row without
        // relying on the RecyclerView having laid out its children.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(cars, 0);
        adapter.bindViewHolder(holder, 1);
        View second = holder.itemView;
        for (String text : new String[] {"2", "二抵", "丰田", "凯美瑞", "LVG****5678"}) {
            assertNotNull(text, find(second, text));
        }
        dialog.findViewById(R.id.close_dialog).performClick();
        assertFalse(dialog.isShowing());
        sheet(activity, R.id.purpose, R.id.close_dialog, "借款用途 : 经营周转", "风控信息 : 车辆已入库监管。");
        sheet(activity, R.id.pill, R.id.close_dialog, "企业名称 : 杭州某汽车服务公司", "经营年限 : 8年");
        agreement(activity, R.id.cate_name, R.id.car_agreement_close, R.id.car_agreement_text);
    }

    @Test
    public void baoLiSheets() {
        BaseActivity activity = open(BAOLI, "L1004");
        assertEquals("应收账款保理", text(activity, R.id.activity_financingdetailsbaoli_loanamount));
        // Every sheet on this screen shares the same close id, and each sheet is checked on a
        // subset of its fields.
        sheet(activity, R.id.activity_financingdetailsbaoli_biddinglayout, R.id.dialog_baoli_close,
                "融资方 : 上海某保理公司", "融资金额 : 30000", "借款用途 : 保理融资", "还款来源 : 上海某供应链公司",
                "年化利率 : 9");
        sheet(activity, R.id.activity_financingdetailsbaoli_loanlayout, R.id.dialog_baoli_close,
                "应收账款说明 : 对某大型企业的应收账款50万元", "款项风险评价 : 低", "项目综合评价 : 风险可控");
        sheet(activity, R.id.activity_financingdetailsbaoli_ennealogicalfinancing, R.id.dialog_baoli_close,
                "已实地尽调", "核心企业回款", "风险备用金");
        sheet(activity, R.id.activity_financingdetailsbaoli_financingdetails, R.id.dialog_baoli_close,
                "企业名称 : 上海某供应链公司", "注册资金 : 2000万元");
        agreement(activity, R.id.activity_bidding_tabincontractview, R.id.dialog_financing_baoli_contract_close_button,
                R.id.dialog_financing_baoli_contract);
    }

    @Test
    public void jiJinDocumentsOpen() {
        BaseActivity activity = open(JIJIN, "L1005");
        assertEquals("稳健基金一期", text(activity, R.id.borrower_name));
        // Each pair is a link text and the file name its pdf url is built from; for example "risk"
        // gives the url ending in risk.pdf.
        String[][] pdfs = {{"交易说明", "trade"}, {"风险提示", "risk"}, {"免责声明", "disclaimer"}};
        for (String[] pdf : pdfs) {
            tapText(activity.getWindow().getDecorView(), pdf[0]);
            // Each tap must start PdfActivity with the document's url in the "url" extra;
            // getNextStartedActivity consumes that intent, so the next tap's intent is read fresh.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("http://static.example/" + pdf[1] + ".pdf", intent.getStringExtra("url"));
            // Once set up, PdfActivity must itself start an ACTION_VIEW intent for the same url.
            PdfActivity viewer = Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
            Intent view = shadowOf(viewer).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("http://static.example/" + pdf[1] + ".pdf", view.getDataString());
        }
        // The more-information link opens WebViewActivity instead, on the fund's own pdf url.
        tapText(activity.getWindow().getDecorView(), "更多信息");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://static.example/fund.pdf", page.getStringExtra("url"));
        agreement(activity, R.id.agreement_button, R.id.close_button, R.id.contact_text);
    }
}
