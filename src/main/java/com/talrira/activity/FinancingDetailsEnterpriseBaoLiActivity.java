/*
 * Shows one financing listing's detail page, keyed by the loanApplicationNo extra, and lets the
 * user open bottom-sheet dialogs for its sections, photo galleries and a contract text.
 * BaseActivity hooks split the setup: initViews binds views and reads extras, initListeners builds
 * two HttpRequest objects from loanApplicationNo and pageIndex, initAdapters creates their
 * callbacks, and initExtra sends the detail request. initExtra passes bidRequest and bidCallback
 * straight to request, so both must already exist when it runs. String and list fields are filled
 * by the callbacks and read only when a dialog or gallery opens, so opening one before the detail
 * response arrives shows unfilled values.
 */
package com.talrira.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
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
import com.talrira.parser.EnterpriseBaoLiInfoParser;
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
 * onClick dispatches every tap on the views registered in initData by view id, and the section
 * dialogs share the dialog, dialogView, dialogWindow and dialogParams fields.
 */
public class FinancingDetailsEnterpriseBaoLiActivity extends BaseActivity {
  private ImageButton backButton;
  private  ImageView backIcon;
  private  TextView titleView;
  TextView amountView;
  TextView rateView;
  private  TextView termView;
  TextView purposeView;
  TextView grantedAmountView;
  TextView annualRateView;
  TextView repaymentSourceView;
  TextView statusView;
  TextView profitText;
  private  ImageView statusIcon; 
  TextView companyNameView;
  private TextView contractView;
  RippleView rippleButton;
  TextView createTimeView;
  TextView loanStartView;
  TextView deadlineView;
  AutoTextView descriptionView;
  TextView contactView;
  LinearLayout contactLayout;
  CustomProgressBar loadingBar;
  private  ObservableScrollView scrollView;
  private LinearLayout riskReportLayout, enterpriseInfoLayout, businessLicenseLayout, businessContractLayout;
  TextView tabHintView;
  private  TextView tabOneView,tabTwoView;
  private  View tabOneIndicator,tabTwoIndicator;
  private  RelativeLayout tabOneLayout,tabTwoLayout,tabThreeLayout,tabFourLayout;
  TextView isInHintView;
  private LinearLayout bottomLayout;
  private LinearLayout tabBiddingLayout,tabLenderLayout;
  TextView rewardHintView;
  Window dialogWindow;
  /**
   * Read once from the launching intent and copied into both request parameter sets; it is null if
   * the caller did not supply the extra.
   */
  String loanApplicationNo;
  Button submitButton;
  EditText amountInput;
  ArrayList<TouBiaoInfo.DataEntity.RowsEntity> bidItems = new ArrayList<TouBiaoInfo.DataEntity.RowsEntity>();
  WindowManager.LayoutParams dialogParams;
  private HttpRequest bidRequest;
  HttpRequest lenderRequest;
  /**
   * Paging index for the lender list; it is turned into a string only when initListeners builds
   * lenderRequest, so a later change reaches the server only after the request is rebuilt.
   */
  int pageIndex = 1;
  ListViewFrame listView;
  InvestRecordAdapter listAdapter;
  View dialogView;
  /**
   * Holds the most recently opened section dialog; each show*Dialog method except the contract one
   * overwrites it, so only the last dialog is reachable through this field.
   */
  Dialog dialog;
  // --------------赋值-------------------
  String loanPurpose;// 借款用途
  String financierName;// 融资方
  String financingAmount;// 融资金额
  String repaymentSource;// 还款来源
  String creditAmount;// 授信金额
  String loanPurposeDescription;// 借款用途描述
  ArrayList<String> imageList;
  String enterpriseName;// 企业名称
  String orgCode;// 组织机构代码
  String operatingYears;// 经营年限
  String registeredCapitalAmount;// 注册资金
  String enterpriseDescription;// 企业信息
  String receivableDescription;// 应收账款说明
  String riskEvaluation;// 款项风险评价
  String overallEvaluation;// 项目综合评价
  String riskReportTitle;
  String riskReportContent;
  String riskReportEnding;
  /**
   * Photo URLs and captions for the two galleries stay null until filled, and a null list is still
   * passed to ViewPagerActivity as the extra.
   */
  ArrayList<String> businessLicensePhotos;
  ArrayList<String> businessLicenseTitles;
  ArrayList<String> businessContractPhotos;
  ArrayList<String> businessContractTitles;
  String guaranteeCompanyName;
  ActivityCallback<?> lenderCallback;
  private ActivityCallback<?> bidCallback;
  /**
   * rewardsPercent comes from the intent, while the other two are left for the callbacks to fill.
   */
  String rewardsPercent, finalRate, deductedRate;
  String expectProfit, maxBuyBalance, remainAmount;
  private boolean loadedFlag = false;

  @Override
  protected void initViews() {
    // The layout must be inflated first; every findViewById below returns null without it.
    setContentView(R.layout.activity_financingdetaisenterprisebaoli);
    loanApplicationNo = getIntent().getStringExtra("loanApplicationNo");
    rewardsPercent = getIntent().getStringExtra("rewardsPercent");
    backIcon=(ImageView)findViewById(R.id.activity_financingdetailsbaoli_backicon);
  	backButton= (ImageButton) findViewById(R.id.activity_financingdetailsbaoli_back);
  	titleView=(TextView)findViewById(R.id.activity_financingdetailsbaoli_title);
  	tabFourLayout=(RelativeLayout)findViewById(R.id.activity_financingdetailsbaoli_tabfour);
  	tabOneView=(TextView)findViewById(R.id.activity_financingdetailsbaoli_productdetailsview);
  	tabOneIndicator=(View)findViewById(R.id.activity_financingdetailsbaoli_producdetailsindicator);
  	tabTwoView=(TextView)findViewById(R.id.activity_financingdetailsbaoli_itemdetailsview);
  	tabTwoIndicator=(View)findViewById(R.id.activity_financingdetailsbaoli_itemdetailsindicator);
  	tabHintView=(TextView)findViewById(R.id.activity_financingdetailsbaoli_itemdetailshint);
  	tabTwoLayout=(RelativeLayout)findViewById(R.id.activity_financingdetailsbaoli_itemdetailslayout);
  	tabOneLayout=(RelativeLayout)findViewById(R.id.activity_financingdetailsbaoli_productdetailslayout);
  	bottomLayout=(LinearLayout)findViewById(R.id.activity_financingdetailsbaoli_bidinglayout);
  	isInHintView=(TextView)findViewById(R.id.activity_financingdetailsbaoli_isinhint);
  	rewardHintView=(TextView)findViewById(R.id.activity_financingdetailsbaoli_rewardhint);
  	tabBiddingLayout=(LinearLayout)findViewById(R.id.activity_financingdetailsbaoli_biddinglayout);
  	tabLenderLayout=(LinearLayout)findViewById(R.id.activity_financingdetailsbaoli_loanlayout);
  	riskReportLayout=(LinearLayout)findViewById(R.id.activity_financingdetailsbaoli_ennealogicalfinancing);
  	enterpriseInfoLayout=(LinearLayout)findViewById(R.id.activity_financingdetailsbaoli_financingdetails);
  	businessLicenseLayout=(LinearLayout)findViewById(R.id.activity_financingdetailsbaoli_businesslicense);
  	businessContractLayout=(LinearLayout)findViewById(R.id.activity_financingdetailsbaoli_businesscontract);
  	amountInput=(EditText)findViewById(R.id.activity_financingdetailsbaoli_inputmoney);
  	submitButton=(Button)findViewById(R.id.activity_financingdetailsbaoli_submit);
  	tabThreeLayout=(RelativeLayout)findViewById(R.id.activity_financingdetailsbaoli_tabthree);
  	
  	// The submit button starts with the unpressed colour as a plain background, and the amount
  	// input gets a white fill with a black border.
  	submitButton.setBackgroundDrawable(DrawableUtils.createDrawable(ResourceUtils.getColor(R.color.unpressed), 0, 0));
  	amountInput.setBackgroundDrawable(DrawableUtils.createDrawable(Color.WHITE,Color.BLACK, 0));
  	backIcon.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.ic_back_tapbar));
  	titleView.setText("详情页");
  	
    amountView = (TextView) findViewById(R.id.activity_financingdetailsbaoli_loanamount);
    rateView = (TextView) findViewById(R.id.activity_financingdetailsbaoli_loanrate);
    termView = (TextView) findViewById(R.id.activity_financingdetailsbaoli_loanterm);
    purposeView = (TextView) findViewById(R.id.activity_financingdetailsbaoli_loanpurpose);
    grantedAmountView = (TextView) findViewById(R.id.activity_financingdetailsbaoli_grantedamountview);
    annualRateView = (TextView) findViewById(R.id.activity_financingdetailsbaoli_annualrate);
    repaymentSourceView = (TextView) findViewById(R.id.activity_financingdetailsbaoli_repaymentsource);
    statusView = (TextView) findViewById(R.id.activity_financingdetailsbaoli_loanstatus);
    profitText = (TextView) findViewById(R.id.bid_item_loanProgress);
    createTimeView = (TextView) findViewById(R.id.activity_financingdetailsbaoli_createtime);
    loanStartView = (TextView) findViewById(R.id.activity_financingdetailsbaoli_loanstart);
    deadlineView = (TextView) findViewById(R.id.activity_financingdetailsbaoli_lenderinfo);
    companyNameView = (TextView) findViewById(R.id.bid_item_companyName);
    descriptionView = (AutoTextView) findViewById(R.id.bid_item_description);
    contactView = (TextView) findViewById(R.id.bid_item_contact);
    contactLayout = (LinearLayout) findViewById(R.id.bid_item_contact_layout);
    statusIcon = (ImageView) findViewById(R.id.activity_financingdetailsbaoli_ennealogicalicon);
    loadingBar = (CustomProgressBar) findViewById(R.id.bid_progress_bar);
    listView = (ListViewFrame) findViewById(R.id.activitygrantedlist_paylist);
    scrollView = (ObservableScrollView) findViewById(R.id.activity_grantedloandetails_scrollview);
    // A paging listener is attached, but pull-to-load-more stays off until other code turns it on,
    // so the list loads only the page requested from onClick.
    listView.setXListViewListener(new BaoLiLenderPagingListener(this));
    listView.setPullLoadEnable(false);

	contractView = (TextView) findViewById(R.id.activity_bidding_tabincontractview);
    rippleButton = (RippleView) findViewById(R.id.activity_financingdetailsbaoli_ripple);

  }

  @Override
  protected void initData() {
	// The activity is the click listener for these views, and onClick tells them apart by id, so a
	// view added here also needs a case there.
	backIcon.setOnClickListener(this);
    tabTwoLayout.setOnClickListener(this);
    tabOneLayout.setOnClickListener(this);
    tabBiddingLayout.setOnClickListener(this);
    tabLenderLayout.setOnClickListener(this);
    riskReportLayout.setOnClickListener(this);
    enterpriseInfoLayout.setOnClickListener(this);
    businessLicenseLayout.setOnClickListener(this);
    businessContractLayout.setOnClickListener(this);
    // The list, amount input and ripple button use separate helper objects that receive the
    // activity, so they can reach its fields.
    listView.setOnTouchListener(new ListTouchListener(this));
    amountInput.addTextChangedListener(new AmountInputWatcher(this));
    contractView.setOnClickListener(this);
    rippleButton.setOnRippleCompleteListener(new BaoLiInvestClickListener(this));
  }

  /**
   * Builds a 280dp-wide, wrap-height dialog asking the user to complete real-name verification;
   * the back key dismisses it but a touch outside does not.
   */
  final void showRealNameDialog() {
    View view = getLayoutInflater().inflate(R.layout.dialog_realname, null);
    TextView cancelTV = (TextView) view.findViewById(R.id.dialog_not_realname_cancel);
    TextView realname = (TextView) view.findViewById(R.id.dialog_little_title_text);
    TextView confirmTV = (TextView) view.findViewById(R.id.dialog_realname);
    realname.setText("检测到您还没有进行实名认证" + '\n' + "是否现在进行实名认证?");
    CustomDialog customDialog = new CustomDialog(this, 0, 0, view, R.style.Theme_CustomDialog);
    customDialog.setCancelable(true);
    customDialog.setCanceledOnTouchOutside(false);
    // Listeners are attached as written: the cancel text gets BaoLiIdentityAuthClickListener and the
    // confirm text gets InvestPopupDismissListener.
    cancelTV.setOnClickListener(new BaoLiIdentityAuthClickListener(this, customDialog));
    confirmTV.setOnClickListener(new InvestPopupDismissListener(this, customDialog));
    customDialog.getWindow().setLayout(ResourceUtils.dip2px(280), WindowManager.LayoutParams.WRAP_CONTENT);
    customDialog.show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A result code of 5 with data shows the login-failed toast unless the data carries
    // FinancingFragment set to true; a missing extra reads as false and also shows the toast.
    if (resultCode == 5 && data != null) {
      if (!data.getBooleanExtra("FinancingFragment", false)) {
        ToastUtils.show(this, "登录失败");
      }
    }
    // Only request code 1 is handled: result 1 passes 1 back to this screen's caller and closes
    // it, while result 1001 reloads the detail and clears the typed amount, for example after a
    // purchase elsewhere.
    if (requestCode == 1) {
      switch (resultCode) {
        case 1:
          setResult(1);
          finish();
          break;
        case 1001: {
          initExtra();
          amountInput.setText("");
        }
          break;
      }
    }
    // The base class is called last so it still sees every result after the cases above run.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void initListeners() {
    // Each request fixes its parameters when it is built; with pageIndex 1 the lender request
    // carries the page string "1", and it keeps that value until this method runs again.
    bidRequest = new HttpRequest("https://app.lending.example/app-api/finance/bidding", this, RequestParams.buildLoanApplicationNo(this, loanApplicationNo), new EnterpriseBaoLiInfoParser());
    lenderRequest = new HttpRequest("https://app.lending.example/app-api/finance/getLender", this, RequestParams.buildLoanApplicationPage(this, pageIndex + "", loanApplicationNo), new BidInfoParser());
  }

  @Override
  protected void initAdapters() {
    // The callbacks are created once and reused for every later request, including the reload from
    // onActivityResult.
    lenderCallback = new BaoLiLenderListCallback(this);
    bidCallback = new BaoLiInfoCallback(this);
  }

  @Override
  public void initExtra() {
    // Sends the detail request again on each call; onActivityResult uses this to refresh after
    // result 1001.
    request(bidRequest, bidCallback);
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
	// Tapping the back icon closes the screen; backButton is bound but given no listener.
	case R.id.activity_financingdetailsbaoli_backicon:
		FinancingDetailsEnterpriseBaoLiActivity.this.finish();
		break;
      case R.id.activity_financingdetailsbaoli_ennealogicalfinancing:
        showRiskDialog(R.layout.dialog_risk_assessment_report_baoli);
        break;
      case R.id.activity_financingdetailsbaoli_financingdetails:// 企业信息
        showEnterpriseDialog(R.layout.dialog_enterprise_info);
        break;
      case R.id.activity_financingdetailsbaoli_businesslicense:
        // Both gallery cases pass the photo list and its matching title list under the same keys,
        // so ViewPagerActivity relies on the two lists lining up by index.
        Intent photos1 = new Intent(this, ViewPagerActivity.class);
        photos1.putStringArrayListExtra("photo", businessLicensePhotos);
        photos1.putStringArrayListExtra("title", businessLicenseTitles);
        startActivity(photos1);
        break;
      case R.id.activity_financingdetailsbaoli_businesscontract:
        Intent photos2 = new Intent(this, ViewPagerActivity.class);
        photos2.putStringArrayListExtra("photo", businessContractPhotos);
        photos2.putStringArrayListExtra("title", businessContractTitles);
        startActivity(photos2);
        break;
      case R.id.activity_bidding_tabincontractview:// 借款协议
        showContractDialog();
        break;
      // Tapping the product-details tab highlights tabTwoView, hides the lender list and bottom
      // bar, and shows the hint text.
      case R.id.activity_financingdetailsbaoli_productdetailslayout:
          tabTwoView.setTextColor(ResourceUtils.getColor(R.color.title_color_two));
		  tabTwoIndicator.setVisibility(View.VISIBLE);
		  tabOneView.setTextColor(ResourceUtils.getColor(R.color.text_secondary_color));
		  tabOneIndicator.setVisibility(View.GONE);
		  tabHintView.setVisibility(View.VISIBLE);
		  bottomLayout.setVisibility(View.GONE);
		  listView.setVisibility(View.GONE);
		  break;
      case R.id.activity_financingdetailsbaoli_itemdetailslayout:
    	// Tapping the item-details tab resets paging, rebuilds both requests so page 1 and the
    	// current loanApplicationNo are used, fetches the first lender page, then highlights
    	// tabOneView and shows the list and bottom bar.
    	pageIndex = 1;
    	initListeners();
    	request(lenderRequest, lenderCallback);
		tabTwoView.setTextColor(ResourceUtils.getColor(R.color.text_secondary_color));
	    tabTwoIndicator.setVisibility(View.GONE);
	    tabOneView.setTextColor(ResourceUtils.getColor(R.color.title_color_two));
	    tabOneIndicator.setVisibility(View.VISIBLE);
	    bottomLayout.setVisibility(View.VISIBLE);
		listView.setVisibility(View.VISIBLE);
		tabHintView.setVisibility(View.GONE);
        break;
      // The bidding and loan rows open the financing and receivable dialogs, not tabs, despite
      // their field names.
      case R.id.activity_financingdetailsbaoli_biddinglayout:// 融资详情
        showFinancingDialog(R.layout.dialog_enneal_logical_financing_baoli);
        break;
      case R.id.activity_financingdetailsbaoli_loanlayout:// 应收账款
        showReceivableDialog(R.layout.dialog_accounts_receivable);
        break;
    }
  }


  // 借款协议
  @SuppressWarnings("deprecation")
  private void showContractDialog() {
    // Unlike the section dialogs, this one lives in a local variable, so its close listener
    // receives the dialog directly rather than reading the shared field.
    LayoutInflater inflater = getLayoutInflater();
    View contractDialogView = inflater.inflate(R.layout.dialog_financing_baoli_contract, null);
    final Dialog dialog = new Dialog(this, R.style.Theme_NoBackGround);
    dialog.setContentView(contractDialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    contractDialogView.findViewById(R.id.dialog_financing_baoli_contract_close_button).setOnClickListener(new BaoLiDialogDismissListener(this, dialog));
    ((TextView) contractDialogView.findViewById(R.id.dialog_little_title_text)).setText("《借款及服务协议》范本");

    TextView agreementTV = (TextView) contractDialogView.findViewById(R.id.dialog_financing_baoli_contract);
    // Loads the agreement text before the dialog is shown, so a missing asset shows the fallback
    // message instead of an empty body.
    loadAgreementText(agreementTV);
    Window window = dialog.getWindow();
    window.setWindowAnimations(R.style.DialogActivityAnimation);
    WindowManager.LayoutParams wl = window.getAttributes();
    wl.x = 0;
    // Setting y to the full screen height together with the animation style places the window at
    // the bottom edge, where it slides in as a sheet.
    wl.y = ScreenUtils.getScreenHeight(getApplicationContext());
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    // Clearing the decor view's padding and sizing the window to the display's pixel width makes
    // the sheet span the full screen width.
    dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
    wl.width = LinearLayout.LayoutParams.MATCH_PARENT;
    wl.height = LinearLayout.LayoutParams.WRAP_CONTENT;

    dialog.getWindow().setLayout(displayMetrics.widthPixels, wl.height);
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();

  }


  // 融资详情
  @SuppressWarnings("deprecation")
  private void showFinancingDialog(int id) {
    // Every field is read when the dialog opens, so reopening it after a reload shows the new
    // values.
    LayoutInflater inflater = getLayoutInflater();
    // -----------加载弹出页面------------

    dialogView = inflater.inflate(id, null);
    TextView financier = (TextView) dialogView.findViewById(R.id.dialog_enneal_logical_financing_baoli_financier);
    TextView financierAmount = (TextView) dialogView.findViewById(R.id.dialog_enneal_logical_financing_baoli_financieramount);
    TextView authorizedAmount = (TextView) dialogView.findViewById(R.id.dialog_enneal_logical_financing_baoli_authorizedamount);
    TextView loanPurposes = (TextView) dialogView.findViewById(R.id.dialog_enneal_logical_financing_baoli_loanpurposes);
    TextView paymentSource = (TextView) dialogView.findViewById(R.id.dialog_enneal_logical_financing_baoli_paymentsource);
    TextView annualizedrate = (TextView) dialogView.findViewById(R.id.dialog_enneal_logical_financing_baoli_annualizedrate);
    // Fields are plain string concatenation, so before the detail response arrives each one but
    // the rate shows as "null" after its label.
    financier.setText("融资方 : " + financierName);
    financierAmount.setText("融资金额 : " + financingAmount);
    authorizedAmount.setText("授信金额 : " + creditAmount);
    loanPurposes.setText("借款用途 : " + loanPurpose);
    paymentSource.setText("还款来源 : " + repaymentSource);
    // The rate comes from the on-screen annualRateView rather than a field, so it repeats whatever
    // that view currently displays.
    annualizedrate.setText("年化利率 : " + annualRateView.getText());
    // the same view then shows the loan purpose description on a second line
    annualizedrate.append("\n借款用途描述 : " + loanPurposeDescription);
    // A new dialog replaces the shared field on each open; BaoLiCloseListener receives only the
    // activity, not this dialog.
    dialog = new Dialog(this, R.style.Theme_NoBackGround);
    dialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    dialogWindow = dialog.getWindow();
    dialogWindow.setWindowAnimations(R.style.DialogActivityAnimation);
    dialogParams = dialogWindow.getAttributes();
    dialogParams.x = 0;
    dialogParams.y = ScreenUtils.getScreenHeight(getApplicationContext());
    dialogParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
    dialogParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    // The edited attributes object is applied back to the window, so the bottom position, full
    // width and wrap height take effect.
    dialog.onWindowAttributesChanged(dialogParams);
    dialog.setCanceledOnTouchOutside(true);
    dialogView.findViewById(R.id.dialog_baoli_close).setOnClickListener(new BaoLiCloseListener(this));
    dialog.show();
  }

  // 应收账款
  @SuppressWarnings("deprecation")
  private void showReceivableDialog(int id) {
    LayoutInflater inflater = getLayoutInflater();
    // -----------加载弹出页面------------

    dialogView = inflater.inflate(id, null);
    // Here the content is set before the texts are filled; that order is harmless because the
    // TextViews belong to dialogView either way.
    dialog = new Dialog(this, R.style.Theme_NoBackGround);
    dialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    dialogWindow = dialog.getWindow();
    TextView loanholder = (TextView) dialogView.findViewById(R.id.dialog_accounts_receivable_loanholder);
    TextView itemRS = (TextView) dialogView.findViewById(R.id.dialog_accounts_receivable_itemRS);
    TextView itemOE = (TextView) dialogView.findViewById(R.id.dialog_accounts_receivable_itemOE);
    // Each line is its label plus the field; a field that was never filled shows as the word
    // "null" after the label.
    loanholder.setText("应收账款说明 : " + receivableDescription);
    itemRS.setText("款项风险评价 : " + riskEvaluation);
    itemOE.setText("项目综合评价 : " + overallEvaluation);
    dialogWindow.setWindowAnimations(R.style.DialogActivityAnimation);
    dialogParams = dialogWindow.getAttributes();
    dialogParams.x = 0;
    dialogParams.y = ScreenUtils.getScreenHeight(getApplicationContext());
    dialogParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
    dialogParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    dialog.onWindowAttributesChanged(dialogParams);
    dialog.setCanceledOnTouchOutside(true);
    // This dialog's close button gets BaoLiCancelListener, another activity-only listener like the
    // other section dialogs.
    dialogView.findViewById(R.id.dialog_baoli_close).setOnClickListener(new BaoLiCancelListener(this));
    dialog.show();
  }

  // 企业信息
  @SuppressWarnings("deprecation")
  private void showEnterpriseDialog(int id) {
    LayoutInflater inflater = getLayoutInflater();
    // Follows the same steps as the financing dialog, but with the enterprise fields and a dismiss
    // listener of its own.
    dialogView = inflater.inflate(id, null);
    dialog = new Dialog(this, R.style.Theme_NoBackGround);
    dialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    dialogWindow = dialog.getWindow();
    TextView companyName = (TextView) dialogView.findViewById(R.id.dialog_accounts_receivable_companyname);
    TextView organizationCode = (TextView) dialogView.findViewById(R.id.dialog_accounts_receivable_organizationcode);
    TextView yearCode = (TextView) dialogView.findViewById(R.id.dialog_accounts_receivable_yearcode);
    TextView registeredcapital = (TextView) dialogView.findViewById(R.id.dialog_accounts_receivable_registeredcapital);
    TextView enterpriseinfo = (TextView) dialogView.findViewById(R.id.dialog_accounts_receivable_enterpriseinfo);
    companyName.setText("企业名称 : " + enterpriseName);
    organizationCode.setText("组织机构代码 : " + orgCode);
    // Units are appended after the value: an operating-years value of "5" shows as "经营年限 : 5年",
    // and a capital value of "500000" ends in "500000元".
    yearCode.setText("经营年限 : " + operatingYears + "年");
    registeredcapital.setText("注册资金 : " + registeredCapitalAmount + "元");
    enterpriseinfo.setText("企业信息 : " + enterpriseDescription);
    dialogWindow.setWindowAnimations(R.style.DialogActivityAnimation);
    dialogParams = dialogWindow.getAttributes();
    dialogParams.x = 0;
    dialogParams.y = ScreenUtils.getScreenHeight(getApplicationContext());
    dialogParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
    dialogParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    dialog.onWindowAttributesChanged(dialogParams);
    dialog.setCanceledOnTouchOutside(true);
    dialogView.findViewById(R.id.dialog_baoli_close).setOnClickListener(new BaoLiDismissListener(this));
    dialog.show();

  }

  /**
   * Shows the risk report title, body and closing lines in the shared dialog fields.
   */
  @SuppressWarnings("deprecation")
  private void showRiskDialog(int id) {
    LayoutInflater inflater = getLayoutInflater();
    // -----------加载弹出页面------------

    dialogView = inflater.inflate(id, null);
    dialog = new Dialog(this, R.style.Theme_NoBackGround);
    dialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    dialogWindow = dialog.getWindow();
    TextView title = (TextView) dialogView.findViewById(R.id.dialog_baoli_title);
    TextView content = (TextView) dialogView.findViewById(R.id.dialog_baoli_content);
    TextView nearentTV = (TextView) dialogView.findViewById(R.id.dialog_baoli_nearent);
    // These values are passed to setText without a label, so a null field leaves the view blank
    // instead of showing "null" as the concatenating dialogs do.
    title.setText(riskReportTitle);
    content.setText(riskReportContent);
    nearentTV.setText(riskReportEnding);

    dialogWindow.setWindowAnimations(R.style.DialogActivityAnimation);
    dialogParams = dialogWindow.getAttributes();
    dialogParams.x = 0;
    dialogParams.y = ScreenUtils.getScreenHeight(getApplicationContext());
    dialogParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
    dialogParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    dialog.onWindowAttributesChanged(dialogParams);
    dialog.setCanceledOnTouchOutside(true);
    // The close button gets BaoLiOkListener, which, like the other section listeners, receives
    // only the activity.
    dialogView.findViewById(R.id.dialog_baoli_close).setOnClickListener(new BaoLiOkListener(this));
    dialog.show();

  }

  //加载协议说明
  private void loadAgreementText(TextView textView) {
    try {
      // The buffer is sized from available(), so a 2,048-byte asset gives a 2,048-byte array that
      // is filled by one read and then decoded as UTF-8.
      InputStream inputStream = getAssets().open("chujiezixunyufuwuxieyi.txt");
      int lenght = inputStream.available();
      byte[] buffer = new byte[lenght];
      inputStream.read(buffer);
      inputStream.close();
      String agreementString = new String(buffer, "UTF-8");
      textView.setText(agreementString);
    } catch (IOException e) {
      e.printStackTrace();
      textView.setText("没有找到协议");
    }

  }

}
