/*
 * Shows the details of one enterprise loan listing, picked by the loan application number and
 * reward percentage in the launching Intent, with a detail tab and a tab that lists bidders page
 * by page. initListeners builds both HTTP requests and initAdapters builds their callbacks, and
 * initExtra sends the detail request, so all three setup steps must have run before initExtra. The
 * helper listener and callback classes are built with this activity, and the fields below are
 * package-visible so code outside this class in the same package can use them. The loan,
 * enterprise and photo dialogs only read fields that this file never assigns, so they show
 * whatever those fields hold when tapped.
 */
package com.talrira.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.talrira.R;
import com.talrira.adapter.InvestRecordAdapter;
import com.talrira.base.ActivityCallback;
import com.talrira.base.BaseActivity;
import com.talrira.domain.TouBiaoInfo;
import com.talrira.net.HttpRequest;
import com.talrira.net.RequestParams;
import com.talrira.parser.BidInfoParser;
import com.talrira.parser.EnterpriseInfoParser;
import com.talrira.utils.DrawableUtils;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.ScreenUtils;
import com.talrira.utils.ToastUtils;
import com.talrira.widget.AutoTextView;
import com.talrira.widget.CustomDialog;
import com.talrira.widget.CustomProgressBar;
import com.talrira.widget.ListView.ListViewFrame;
import com.talrira.widget.ObservableScrollView;
import com.talrira.widget.photobrowser.ViewPagerActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Screen for an enterprise loan; each click target set in initData is handled in onClick, keyed by
 * view id.
 */
public class FinancingDetailsEnterpriseActivity extends BaseActivity {

    /**
     * Summary views bound in initViews; package-visible, so code outside this class in the same
     * package can fill them.
     */
    TextView tvTotalAmount, tvTermMonths, tvRepayMethod, tvMinAmount,
            tvMaxAmount, tvRemark, tvDescription, tvLenderCount;
    private TextView tvInterestRate, tvStatus;
    AutoTextView autoDescription;
    LinearLayout statusView;
    private ObservableScrollView scrollView;
    private LinearLayout layoutLoanInfo, layoutEnterpriseInfo;
    private ImageButton btnBack;
    /**
     * loanApplicationNo is the key sent with both requests; getStringExtra gives null for either
     * value when the launching Intent lacks that extra.
     */
    String loanApplicationNo, rewardsPercent;
    private TextView tvTitle;
    CustomProgressBar progressBar;
    ListViewFrame listViewFrame;
    private LinearLayout layoutLenderList, layoutLoanPurpose, layoutRiskInfo, layoutPhotoGroup1, layoutPhotoGroup2;
    private RelativeLayout rlBottom, rlHeader, rlTabBidding, rlTabDetail;
    TextView profitText, tvEmptyHint;
    private TextView tvLoanPurposeLabel, tvEnterpriseLabel, tvPhotoLabel1, tvPhotoLabel2;
    private ImageView ivBack, ivStatusIcon, ivLoanPurposeArrow, ivEnterpriseArrow, ivPhotoArrow1, ivPhotoArrow2;
    private boolean loaded = false;
    EditText amountInput;
    Button btnSubmit;
    private View tabIndicatorDetail, tabIndicatorBidding;
    InvestRecordAdapter listAdapter;
    ArrayList<String> photoUrls1, photoUrls2;
    ArrayList<String> photoTitles1, photoTitles2;
    private TextView tvProgressTitle, tvTabDetail, tvTabBidding;
    private TextView tvAgreement;
    RippleView rippleButton;
    TextView tvAgreementLabel, tvRewardsLabel, tvBidLabel, tvBackTitle;
    /**
     * Both info dialogs share these four fields, and their close listeners receive only the
     * activity, so these fields are the only link to the dialog on screen. Opening a second dialog
     * overwrites them.
     */
    Dialog dialog;
    View dialogView;
    WindowManager.LayoutParams dialogLayoutParams;
    Window dialogWindow;
    ActivityCallback<?> lenderCallback;
    private ActivityCallback<?> biddingCallback;
    HttpRequest lenderRequest;
    private HttpRequest biddingRequest;
    /**
     * Starts empty rather than null, so code can add rows before any lender page arrives.
     */
    ArrayList<TouBiaoInfo.DataEntity.RowsEntity> biddingRows = new ArrayList<>();
    /**
     * Page number for the lender list, starting at 1. It is copied into lenderRequest's parameters
     * when initListeners builds the request, so changing it has no effect until initListeners runs
     * again.
     */
    int pageNo = 1;
    /**
     * Values read by the loan and enterprise dialogs. String concatenation turns a null into text,
     * so an unset loanPurpose shows as "借款用途 : null".
     */
    String loanPurpose, projectRegion, internalRating, usageDescription, projectDescription, riskInfo;
    ArrayList<String> riskPhotos;
    String enterpriseName, orgCode, operatingYears, registeredCapital, enterpriseInfo, expectProfit;
    String maxBuyBalance,remainAmount;

    @Override
    protected void initViews() {
        // The layout must be inflated before any findViewById below, or each lookup returns null.
        setContentView(R.layout.activity_financing_details_enterprise);
        Intent intent = getIntent();
        loanApplicationNo = intent.getStringExtra("loanApplicationNo");
        rewardsPercent = intent.getStringExtra("rewardsPercent");
		//Title
        ivBack = (ImageView) findViewById(R.id.iv_title_left);
        btnBack = (ImageButton) findViewById(R.id.btn_title_left);
        tvTitle = (TextView) findViewById(R.id.tv_title_center);
        rlHeader = (RelativeLayout) findViewById(R.id.rl_title);

        tvTabBidding = (TextView) findViewById(R.id.tv_tabhost_bidding);
        tvBackTitle = (TextView) findViewById(R.id.tv_backwardbutton_msg);
        tabIndicatorBidding = findViewById(R.id.tab_bidding);
        tvTabDetail = (TextView) findViewById(R.id.tv_tabhost_detail);
        tabIndicatorDetail = findViewById(R.id.tab_detail);
        tvEmptyHint = (TextView) findViewById(R.id.tv_empty_hint);

        rlTabBidding = (RelativeLayout) findViewById(R.id.rl_tabbidding);
        rlTabDetail = (RelativeLayout) findViewById(R.id.rl_tabdetail);
		//投标记录
        layoutLenderList = (LinearLayout) findViewById(R.id.layout_lender_list);
		//借款信息
        layoutLoanInfo = (LinearLayout) findViewById(R.id.layout_loan_info);
        tvLoanPurposeLabel = (TextView) findViewById(R.id.tv_loan_purpose_label);
        ivLoanPurposeArrow = (ImageView) findViewById(R.id.iv_loan_purpose_arrow);
        layoutLoanPurpose = (LinearLayout) findViewById(R.id.layout_loan_purpose);
		//企业信息
        tvEnterpriseLabel = (TextView) findViewById(R.id.tv_enterprise_label);
        ivEnterpriseArrow = (ImageView) findViewById(R.id.iv_enterprise_arrow);
        layoutEnterpriseInfo = (LinearLayout) findViewById(R.id.layout_enterprise_info);

        layoutRiskInfo = (LinearLayout) findViewById(R.id.layout_risk_info);
        layoutPhotoGroup1 = (LinearLayout) findViewById(R.id.layout_photo_group_1);
        tvPhotoLabel1 = (TextView) findViewById(R.id.tv_photo_label_1);
        ivPhotoArrow1 = (ImageView) findViewById(R.id.iv_photo_arrow_1);
        layoutPhotoGroup2 = (LinearLayout) findViewById(R.id.layout_photo_group_2);
        tvPhotoLabel2 = (TextView) findViewById(R.id.tv_photo_label_2);
        ivPhotoArrow2 = (ImageView) findViewById(R.id.iv_photo_arrow_2);

        amountInput = (EditText) findViewById(R.id.et_search);
        btnSubmit = (Button) findViewById(R.id.btn_search);

        rlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);

        // Submit button gets a flat fill in the theme colour; the amount field gets a white fill
        // with a black border.
        btnSubmit.setBackgroundDrawable(DrawableUtils.createDrawable(ResourceUtils.getColor(R.color.common_bg_new), 0, 0));
        amountInput.setBackgroundDrawable(DrawableUtils.createDrawable(Color.WHITE, Color.BLACK, 0));

        ivBack.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.bg_title_left));
        tvTitle.setText("详情页");

        tvLenderCount = (TextView) findViewById(R.id.tv_lender_count);
        tvTotalAmount = (TextView) findViewById(R.id.tv_total_amount);
        tvInterestRate = (TextView) findViewById(R.id.tv_interest_rate);
        tvTermMonths = (TextView) findViewById(R.id.tv_term_months);
        tvRepayMethod = (TextView) findViewById(R.id.tv_repay_method);
        tvMinAmount = (TextView) findViewById(R.id.tv_min_amount);
        tvMaxAmount = (TextView) findViewById(R.id.tv_max_amount);
        tvProgressTitle = (TextView) findViewById(R.id.tv_progress_title);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        profitText = (TextView) findViewById(R.id.tv_empty);
        tvAgreementLabel = (TextView) findViewById(R.id.tv_agreement_label);
        tvRewardsLabel = (TextView) findViewById(R.id.tv_rewards_label);
        tvBidLabel = (TextView) findViewById(R.id.tv_bid_label);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        autoDescription = (AutoTextView) findViewById(R.id.tv_project_description);
        tvDescription = (TextView) findViewById(R.id.tv_description);
        statusView = (LinearLayout) findViewById(R.id.layout_description);
        ivStatusIcon = (ImageView) findViewById(R.id.iv_status_icon);
        progressBar = (CustomProgressBar) findViewById(R.id.progress);
        listViewFrame = (ListViewFrame) findViewById(R.id.list_record);
        scrollView = (ObservableScrollView) findViewById(R.id.detail_scroll);
        // Pull-to-refresh on the lender list goes to a helper that receives this activity; loading
        // more by pulling up starts off disabled.
        listViewFrame.setXListViewListener(new FinancingDetailsRefreshListener(this));
        listViewFrame.setPullLoadEnable(false);

        tvAgreement = (TextView) findViewById(R.id.tv_agreement);
        rippleButton = (RippleView) findViewById(R.id.rp_agreement);
    }

    @Override
    protected void initData() {
        // Registers this activity as the click listener, so every tap below ends in onClick's
        // switch on the view id.
        ivBack.setOnClickListener(this);
        rlTabBidding.setOnClickListener(this);
        rlTabDetail.setOnClickListener(this);
        layoutLoanPurpose.setOnClickListener(this);
        layoutEnterpriseInfo.setOnClickListener(this);
        layoutPhotoGroup1.setOnClickListener(this);
        layoutPhotoGroup2.setOnClickListener(this);
        // The list and the amount field get helpers that receive this activity, so they can act on
        // its fields.
        listViewFrame.setOnTouchListener(new ListTouchListener(this));
        amountInput.addTextChangedListener(new InvestAmountWatcher(this));

        tvAgreement.setOnClickListener(this);
        // The invest action runs when the ripple animation on the agreement button finishes, not
        // on the first touch.
        rippleButton.setOnRippleCompleteListener(new EnterpriseInvestClickListener(this));
    }

    /**
     * Asks the user to complete real-name verification in a 280dp-wide dialog. The back key can
     * close it but a touch outside cannot. Each of the two buttons gets a helper that receives
     * both the activity and this dialog.
     */
    final void showRealNameDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View root = inflater.inflate(R.layout.pay_to_light, null);
        TextView tvCancel = (TextView) root.findViewById(R.id.pay_button_cancel);
        TextView tv = (TextView) root.findViewById(R.id.pay_text_message);
        TextView tvDo = (TextView) root.findViewById(R.id.pay_button_do);

        tv.setText("检测到您还没有进行实名认证\n是否现在进行实名认证?");
        final CustomDialog dialogPay = new CustomDialog(this,
                0,
                0, root, R.style.dialog);
        dialogPay.setCancelable(true);
        dialogPay.setCanceledOnTouchOutside(false);
        tvCancel.setOnClickListener(new FinancingDetailsIdentityListener(this, dialogPay));
        tvDo.setOnClickListener(new DismissDialogListener(this, dialogPay));
        // Width is fixed in pixels converted from 280dp; height follows the content.
        dialogPay.getWindow().setLayout(ResourceUtils.dip2px(280), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogPay.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checked for every request code: result 5 with data shows a login-failed toast unless the
        // extra "FinancingFragment" is true. With no data, nothing is shown.
        if (resultCode == 5) {
            if (data != null) {
                boolean isBackHome = data.getBooleanExtra("FinancingFragment", false);
                if (!isBackHome) {
                    ToastUtils.show(this, "登录失败");
                }
            }
        }

        // For request 1, result 1 passes the same result to the caller and closes this screen.
        // Result 1001 reloads the listing through initExtra and clears the amount typed.
        if (requestCode == 1) {
            switch (resultCode) {
                case 1:
                    setResult(1);
                    finish();
                    break;
                case 1001:
                    initExtra();
                    amountInput.setText("");
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initListeners() {
        // Request parameters are fixed when the requests are built, so loanApplicationNo must be
        // read (initViews) before this runs. The lender request takes pageNo as text; with pageNo
        // 1 it asks for page "1".
        biddingRequest = new HttpRequest("https://app.lending.example/app/finance/bidding", this, RequestParams.buildLoanApplicationNo(this, loanApplicationNo),
                new EnterpriseInfoParser());
        lenderRequest = new HttpRequest("https://app.lending.example/app/finance/getLender", this, RequestParams.buildLoanApplicationPage(this, pageNo + "", loanApplicationNo), new BidInfoParser());
    }

    @Override
    protected void initAdapters() {
        // Callbacks for the lender list and the listing details, both holding this activity.
        // initExtra and the bidding tab pass them to request.
        lenderCallback = new TouBiaoInfoCallback(this);
        biddingCallback = new EnterpriseDetailsCallback(this);
    }

    @Override
    public void initExtra() {
        // Fetches the listing details; it also runs again after a 1001 result to refresh them.
        request(biddingRequest, biddingCallback);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.layout_loan_purpose:
                showLoanDetailDialog(R.layout.activity_financing_details_enterprise_loan_dialog);
                break;
            case R.id.layout_enterprise_info:
                showEnterpriseDialog(R.layout.activity_financing_details_enterprise_enterprise_dialog);
                break;
            case R.id.rl_tabdetail:
                // Detail tab: highlight it in orange, hide the lender list and show the empty hint
                // instead.
                tvTabDetail.setTextColor(ResourceUtils.getColor(R.color.kz_color_orange));
                tabIndicatorDetail.setVisibility(View.VISIBLE);
                tvTabBidding.setTextColor(ResourceUtils.getColor(R.color.normal_text));
                tabIndicatorBidding.setVisibility(View.GONE);
                tvEmptyHint.setVisibility(View.VISIBLE);
                layoutLenderList.setVisibility(View.GONE);
                listViewFrame.setVisibility(View.GONE);
                break;
            case R.id.rl_tabbidding:
                // Bidding tab: go back to page 1, rebuild both requests so the lender request
                // carries that page, fetch lenders, then switch the highlight and show the list.
                pageNo = 1;
                initListeners();
                request(lenderRequest, lenderCallback);
                tvTabDetail.setTextColor(ResourceUtils.getColor(R.color.normal_text));
                tabIndicatorDetail.setVisibility(View.GONE);
                tvTabBidding.setTextColor(ResourceUtils.getColor(R.color.kz_color_orange));
                tabIndicatorBidding.setVisibility(View.VISIBLE);
                layoutLenderList.setVisibility(View.VISIBLE);
                listViewFrame.setVisibility(View.VISIBLE);
                tvEmptyHint.setVisibility(View.GONE);

                break;
            case R.id.layout_photo_group_1:
                // The photo viewer receives parallel "photo" and "title" lists for this group.
                Intent intent1 = new Intent(this, ViewPagerActivity.class);
                intent1.putStringArrayListExtra("photo", photoUrls1);
                intent1.putStringArrayListExtra("title", photoTitles1);
                startActivity(intent1);
                break;
            case R.id.layout_photo_group_2:
                Intent intent2 = new Intent(this, ViewPagerActivity.class);
                intent2.putStringArrayListExtra("photo", photoUrls2);
                intent2.putStringArrayListExtra("title", photoTitles2);
                startActivity(intent2);
                break;
            case R.id.tv_agreement:
                showAgreementDialog();
                break;

        }
    }

    /**
     * 显示协议弹窗
     */
    private void showAgreementDialog() {
        // Agreement sample dialog: full-width, bottom-sheet animation, closable by its close
        // button or a touch outside.
        View root = getLayoutInflater().inflate(
                R.layout.pay_to_agreement, null);
        final Dialog myDialog = new Dialog(this, R.style.myDialog);
        myDialog.setContentView(root, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.findViewById(R.id.agreement_close).setOnClickListener(new EnterpriseDialogDismissListener(this, myDialog));
        TextView tvTitle = (TextView) root.findViewById(R.id.pay_text_message);
        tvTitle.setText("《借款及服务协议》范本");

        TextView tvAgreement = (TextView) root.findViewById(R.id.tv_agreement_content);
        // Fills the dialog body from the bundled asset before the dialog is shown.
        loadAgreementText(tvAgreement);

        Window window = myDialog.getWindow();
        window.setWindowAnimations(R.style.BottomDialog);

        // Moves the window origin to x 0 and y equal to the screen height, using the application
        // context's screen size.
        WindowManager.LayoutParams wmParams = window.getAttributes();
        wmParams.x = 0;
        wmParams.y = ScreenUtils.getScreenHeight(this.getApplicationContext());
        DisplayMetrics d = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(d);
        // Zero decor padding lets the content reach the window edges; the width is then set to the
        // display's width in pixels, with the height following the content.
        myDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        wmParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        myDialog.getWindow().setLayout(d.widthPixels, wmParams.height);
        myDialog.setCanceledOnTouchOutside(true);
        myDialog.show();
    }

    /**
     * 显示借款信息弹窗
     */
    private void showLoanDetailDialog(int resId) {

        // Each call inflates a fresh view and replaces the shared dialogView, so fields from an
        // earlier dialog are not reused.
        dialogView = this.getLayoutInflater().inflate(
                resId, null);

        TextView tvLoanPurpose = (TextView) dialogView.findViewById(R.id.tv_loan_purpose);
        TextView tvProjectRegion = (TextView) dialogView.findViewById(R.id.tv_project_region);
        TextView tvInternalRating = (TextView) dialogView.findViewById(R.id.tv_internal_rating);
        TextView tvUsageDesc = (TextView) dialogView.findViewById(R.id.tv_usage_desc);
        TextView tvProjectDesc = (TextView) dialogView.findViewById(R.id.tv_project_desc);
        TextView tvRiskInfo = (TextView) dialogView.findViewById(R.id.tv_risk_info);

        // Each line puts a fixed Chinese label before its value.
        tvLoanPurpose.setText("借款用途 : " + loanPurpose);
        tvProjectRegion.setText("项目地区 : " + projectRegion);
        tvInternalRating.setText("内部评级 : " + internalRating);
        tvUsageDesc.setText("用途描述 : " + usageDescription);
        tvProjectDesc.setText("项目描述 : " + projectDescription);
        tvRiskInfo.setText("风控信息 : " + riskInfo);

        // 创建自定义样式的Dialog
        dialog = new Dialog(this, R.style.myDialog);
        dialog.setContentView(dialogView, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        dialogWindow = dialog.getWindow();

        dialogWindow.setWindowAnimations(R.style.BottomDialog);

        dialogLayoutParams = dialogWindow.getAttributes();
        dialogLayoutParams.x = 0;
        dialogLayoutParams.y = ScreenUtils.getScreenHeight(this.getApplicationContext());
        dialogLayoutParams.width = LayoutParams.MATCH_PARENT;
        dialogLayoutParams.height = LayoutParams.WRAP_CONTENT;
        // Hands the edited attributes (x 0, y at screen height, full width, content height) to the
        // dialog before it is shown.
        dialog.onWindowAttributesChanged(dialogLayoutParams);
        dialog.setCanceledOnTouchOutside(true);

        // The close button's listener gets only the activity and uses the shared dialog field,
        // which now points to this dialog.
        dialogView.findViewById(R.id.iv_dialog_close).setOnClickListener(new FinancingDetailsDismissListener(this));
        dialog.show();
    }

    /**
     * 显示企业信息弹窗
     */
    private void showEnterpriseDialog(int resId) {
        // Same bottom-sheet setup as the loan dialog, but the text is filled after setContentView;
        // both orders work because the views belong to dialogView.
        dialogView = this.getLayoutInflater().inflate(resId, null);

        dialog = new Dialog(this, R.style.myDialog);
        dialog.setContentView(dialogView, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        dialogWindow = dialog.getWindow();

        TextView tvEnterpriseName = (TextView) dialogView.findViewById(R.id.tv_enterprise_name);
        TextView tvOrgCode = (TextView) dialogView.findViewById(R.id.tv_org_code);
        TextView tvOperatingYears = (TextView) dialogView.findViewById(R.id.tv_operating_years);
        TextView tvRegisteredCapital = (TextView) dialogView.findViewById(R.id.tv_registered_capital);
        TextView tvEnterpriseInfo = (TextView) dialogView.findViewById(R.id.tv_enterprise_info);

        tvEnterpriseName.setText("企业名称 : " + enterpriseName);
        tvOrgCode.setText("组织机构代码 : " + orgCode);
        // Unit suffixes go after the value: operatingYears "5" shows as "经营年限 : 5年", and
        // registeredCapital "100000" as "注册资金 : 100000元".
        tvOperatingYears.setText("经营年限 : " + operatingYears + "年");
        tvRegisteredCapital.setText("注册资金 : " + registeredCapital + "元");
        tvEnterpriseInfo.setText("企业信息 : " + enterpriseInfo);

        dialogWindow.setWindowAnimations(R.style.BottomDialog);

        dialogLayoutParams = dialogWindow.getAttributes();
        dialogLayoutParams.x = 0;
        dialogLayoutParams.y = ScreenUtils.getScreenHeight(this.getApplicationContext());
        dialogLayoutParams.width = LayoutParams.MATCH_PARENT;
        dialogLayoutParams.height = LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(dialogLayoutParams);
        dialog.setCanceledOnTouchOutside(true);

        // Close goes to a different helper than the loan dialog uses; it too receives only the
        // activity.
        dialogView.findViewById(R.id.iv_dialog_close).setOnClickListener(new FinancingDetailsCancelListener(this));
        dialog.show();
    }

    /**
     * 加载协议文本
     */
    private void loadAgreementText(TextView tvAgreement) {
        try {
            // Reads the whole asset in one go: available() sizes the buffer, one read fills it,
            // and the stream is closed before decoding.
            InputStream is = getAssets().open("chujiezixunyufuwuxieyi.txt");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Bytes are decoded as UTF-8. Any IOException, including a missing asset, leaves the
            // fixed "没有找到协议" message in the view.
            String text = new String(buffer, "UTF-8");
            tvAgreement.setText(text);

        } catch (IOException e) {
            e.printStackTrace();
            tvAgreement.setText("没有找到协议");
        }
    }
}
