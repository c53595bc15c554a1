/*
 * Shows a loan detail screen: it reads a loan application number from the launching Intent,
 * fetches the detail record and, on demand, pages of lender records, and presents parts of the
 * data in bottom-sheet dialogs. initListeners builds two HttpRequest objects with the application
 * number already baked into their parameters. initAdapters builds the matching callbacks, and
 * initExtra pairs the detail request with its callback, so both setup methods must have run before
 * initExtra. The detail strings and lists held in the fields are read when the dialogs open and
 * when photos are opened in ViewPagerActivity. onActivityResult can close the screen or reload the
 * detail.
 */
package com.talrira.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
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
import com.talrira.domain.EnterpriseCarInfo;
import com.talrira.domain.TouBiaoInfo;
import com.talrira.net.HttpRequest;
import com.talrira.net.RequestParams;
import com.talrira.parser.BidInfoParser;
import com.talrira.parser.EnterpriseCarInfoParser;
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
 * Field groups: view references bound in initViews, detail strings and lists read by the dialogs
 * and the photo viewer, and one shared dialogView/infoDialog/dialogWindow/dialogParams set that
 * each info sheet overwrites when it opens.
 */
public class FinancingDetailsEnterpriseCarActivity extends BaseActivity {
    private HttpRequest biddingRequest;
    ActivityCallback<?> lenderCallback;
    HttpRequest lenderRequest;
    /**
     * Key of the loan being shown, taken from the "loanApplicationNo" Intent extra and passed into
     * both request parameter builders; if the extra is missing it stays null.
     */
    String loanApplicationNo;
    TextView loanTitleText;
    TextView repayMethodText;
    private TextView dataTextThree;
    TextView guaranteeText;
    TextView cycleText;
    TextView annualRateText;
    TextView maxBuyText;
    private TextView dataTextEight;
    private TextView descriptionLabel;
    private ImageView avatarImage;
    TextView subtitleText;
    AutoTextView autoText;
    TextView statusText;
    LinearLayout statusLayout;
    CustomProgressBar progressBar;
    private ObservableScrollView scrollView;
    ListViewFrame listView;
    InvestRecordAdapter listAdapter;
    private LinearLayout purposeLayout;
    private LinearLayout enterpriseLayout;
    Dialog infoDialog;
    TextView profitText;
    private TextView agreementLink;
    RippleView rippleButton;
    TextView confirmLabelText;
    TextView confirmBalanceText;
    TextView confirmUnitText;
    TextView rewardsText;
    /**
     * Taken from the "rewardsPercent" Intent extra in initViews; nothing else in this class reads
     * it.
     */
    String rewardsPercent;
    String maxBuyBalance;
    String remainAmount;
    private LinearLayout carLayout;
    private LinearLayout photoLayout;
    private LinearLayout photoLayout2;
    String loanPurpose;
    String projectArea;
    String internalRating;
    String usageDescription;
    String projectDescription;
    String riskControlInfo;
    ArrayList<String> riskTags;
    String enterpriseName;
    String orgCode;
    String operatingYears;
    String registeredCapital;
    String enterpriseInfo;
    private RecyclerView carRecyclerView;
    /**
     * Fed unchanged to CarListAdapter each time the car sheet opens, so the sheet shows whatever
     * list the field holds at that moment.
     */
    ArrayList<EnterpriseCarInfo.DataEntity.CarListsEntity> carList;
    String creditLimit;
    String creditRatio;
    String carDescription;
    String carTotal;
    /**
     * Paired with photoTitles and sent as the "photo" and "title" extras when the first photo
     * block is tapped; photoUrls2 and photoTitles2 play the same role for the second block.
     */
    ArrayList<String> photoUrls;
    ArrayList<String> photoTitles;
    ArrayList<String> photoUrls2;
    ArrayList<String> photoTitles2;
    String expectProfit;
    View dialogView;
    Window dialogWindow;
    WindowManager.LayoutParams dialogParams;
    private ImageButton backButton;
    private ImageView backIcon;
    private TextView titleText;
    private TextView tabTextTwo;
    private View tabIndicatorTwo;
    private TextView tabTextOne;
    TextView tabOneHint;
    private View tabIndicatorOne;
    private RelativeLayout headerLayout;
    private RelativeLayout bottomLayout;
    private RelativeLayout tabTwoButton;
    private RelativeLayout tabOneButton;
    EditText amountInput;
    Button submitButton;
    private LinearLayout contentLayout;
    private ActivityCallback<?> biddingCallback;
    /**
     * Starts false and is applied to the list in initViews, so pull-up loading is off when the
     * screen opens.
     */
    private boolean pullLoadEnabled = false;
    /**
     * Starts as an empty list rather than null.
     */
    ArrayList<TouBiaoInfo.DataEntity.RowsEntity> bidRows = new ArrayList<>();
    /**
     * Lender page requested next. It is only read when initListeners builds lenderRequest, so a
     * new value has no effect until the request is rebuilt.
     */
    int pageNumber = 1;

    @Override
    protected void initViews() {
        // The layout must be inflated before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_financing_details_enterprise_car);
        // Both extras are read before the views are bound; loanApplicationNo must be set before
        // initListeners builds the requests.
        loanApplicationNo = getIntent().getStringExtra("loanApplicationNo");
        rewardsPercent = getIntent().getStringExtra("rewardsPercent");
        backIcon = (ImageView) findViewById(R.id.tv_fan_hui1);
        backButton = (ImageButton) findViewById(R.id.tv5);
        titleText = (TextView) findViewById(R.id.tv_Detail1);
        headerLayout = (RelativeLayout) findViewById(R.id.tv5Tv_Detail1);
        rewardsText = (TextView) findViewById(R.id.rop);
        tabTextTwo = (TextView) findViewById(R.id.cusreg2);
        tabIndicatorTwo = findViewById(R.id.cusreg5);
        tabTextOne = (TextView) findViewById(R.id.cusreg);
        tabIndicatorOne = findViewById(R.id.cusreg3);
        tabOneHint = (TextView) findViewById(R.id.tv_Customer1Hint);
        tabTwoButton = (RelativeLayout) findViewById(R.id.car_lender_tab);
        tabOneButton = (RelativeLayout) findViewById(R.id.cusreg1);
        contentLayout = (LinearLayout) findViewById(R.id.upload_goods_hint_layout);
        purposeLayout = (LinearLayout) findViewById(R.id.purpose);
        enterpriseLayout = (LinearLayout) findViewById(R.id.pill);
        carLayout = (LinearLayout) findViewById(R.id.ll_button_canal_dialog);
        photoLayout = (LinearLayout) findViewById(R.id.ll_content1);
        photoLayout2 = (LinearLayout) findViewById(R.id.ll_content2);
        amountInput = (EditText) findViewById(R.id.et_text);
        submitButton = (Button) findViewById(R.id.upload_goods_cancel);
        bottomLayout = (RelativeLayout) findViewById(R.id.ll_button_cancel);
        // Backgrounds are set in code through DrawableUtils rather than taken from the layout;
        // setBackgroundDrawable is the older API, kept here for the support-library era.
        submitButton.setBackgroundDrawable(DrawableUtils.createDrawable(ResourceUtils.getColor(R.color.car_submit_color), 0, 0));
        amountInput.setBackgroundDrawable(DrawableUtils.createDrawable(Color.WHITE, Color.BLACK, 0));
        backIcon.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.car_back_icon));
        titleText.setText("详情页");
        loanTitleText = (TextView) findViewById(R.id.tv_cover);
        repayMethodText = (TextView) findViewById(R.id.tv_content);
        dataTextThree = (TextView) findViewById(R.id.tv_prompt);
        guaranteeText = (TextView) findViewById(R.id.tv_comment);
        cycleText = (TextView) findViewById(R.id.tv_confirm);
        annualRateText = (TextView) findViewById(R.id.rop1);
        maxBuyText = (TextView) findViewById(R.id.rop2);
        dataTextEight = (TextView) findViewById(R.id.pill1);
        descriptionLabel = (TextView) findViewById(R.id.aboutDescription);
        profitText = (TextView) findViewById(R.id.about_comment);
        confirmLabelText = (TextView) findViewById(R.id.somethingFort);
        confirmBalanceText = (TextView) findViewById(R.id.something);
        confirmUnitText = (TextView) findViewById(R.id.something13);
        subtitleText = (TextView) findViewById(R.id.aboutSubtitleTxt);
        autoText = (AutoTextView) findViewById(R.id.something11);
        statusText = (TextView) findViewById(R.id.something1);
        statusLayout = (LinearLayout) findViewById(R.id.purpose1);
        avatarImage = (ImageView) findViewById(R.id.customer_portrait);
        progressBar = (CustomProgressBar) findViewById(R.id.something4);
        listView = (ListViewFrame) findViewById(R.id.gv_lists);
        scrollView = (ObservableScrollView) findViewById(R.id.dialog_line);
        // The paging listener receives the activity itself.
        listView.setXListViewListener(new CarLenderPagingListener(this));
        // Uses the field's starting value, false.
        listView.setPullLoadEnable(pullLoadEnabled);
        agreementLink = (TextView) findViewById(R.id.cate_name);
        rippleButton = (RippleView) findViewById(R.id.upload_goods_get);
    }

    @Override
    protected void initData() {
        // Every click target registered here lands in onClick, which switches on the view id. A
        // view registered here with no matching case there is simply ignored.
        backIcon.setOnClickListener(this);
        tabOneButton.setOnClickListener(this);
        tabTwoButton.setOnClickListener(this);
        purposeLayout.setOnClickListener(this);
        enterpriseLayout.setOnClickListener(this);
        carLayout.setOnClickListener(this);
        photoLayout.setOnClickListener(this);
        photoLayout2.setOnClickListener(this);
        // Each helper listener is built with a reference to this activity.
        listView.setOnTouchListener(new ListTouchListener(this));
        amountInput.addTextChangedListener(new CarProfitTextWatcher(this));
        agreementLink.setOnClickListener(this);
        rippleButton.setOnRippleCompleteListener(new CarInvestClickListener(this));
    }

    /**
     * Builds a fixed-width confirmation dialog. Back can cancel it, but touching outside cannot.
     * Its two buttons get listener objects that hold the dialog itself, unlike the info sheets,
     * whose close listeners receive only the activity.
     */
    final void showRealNameDialog() {
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_car_real_name, null);
        TextView authButton = (TextView) dialogLayout.findViewById(R.id.btn_authentication);
        TextView messageText = (TextView) dialogLayout.findViewById(R.id.cancelBtn2);
        TextView cancelButton = (TextView) dialogLayout.findViewById(R.id.jam);
        // The message asks whether to complete real-name verification now.
        messageText.setText("检测到您还没有进行实名认证\n是否现在进行实名认证?");
        CustomDialog realNameDialog = new CustomDialog(FinancingDetailsEnterpriseCarActivity.this, 0, 0, dialogLayout, R.style.car_real_name_dialog);
        realNameDialog.setCancelable(true);
        realNameDialog.setCanceledOnTouchOutside(false);
        authButton.setOnClickListener(new CarIdentityAuthClickListener(this, realNameDialog));
        cancelButton.setOnClickListener(new CarDialogDismissListener(this, realNameDialog));
        // Width is 280 dp converted to pixels through ResourceUtils.dip2px, and the height wraps
        // its content; the layout is set before show().
        realNameDialog.getWindow().setLayout(ResourceUtils.dip2px(280), WindowManager.LayoutParams.WRAP_CONTENT);
        realNameDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This check runs for every request code. It shows a failure toast only when resultCode is
        // 5, data is present, and the "FinancingFragment" extra is false or missing.
        if (resultCode == 5 && data != null && !data.getBooleanExtra("FinancingFragment", false)) {
            ToastUtils.show(this, "登录失败");
        }
        switch (requestCode) {
            // Only request code 1 is handled. Result 1 passes result 1 up to this screen's caller
            // and closes it; result 1001 re-runs the detail request and clears the amount the user
            // typed.
            case 1:
                switch (resultCode) {
                    case 1: {
                        setResult(1);
                        finish();
                        break;
                    }
                    // This is the last case, so the missing break does not fall into other code.
                    case 1001: {
                        FinancingDetailsEnterpriseCarActivity.this.initExtra();
                        amountInput.setText("");
                    }
                }
                break;
            default:
                break;
        }
        // The superclass is called after the local handling, so finish() may already have been
        // requested when it runs.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initListeners() {
        // Both requests are built with their parameters fixed at this moment. Calling this method
        // again is the only way to change the lender page number, and it also rebuilds
        // biddingRequest.
        biddingRequest =
                new HttpRequest("https://api.lending.example/lending-app/finance/bidding",
                        this, RequestParams.buildLoanApplicationNo
                        (this, loanApplicationNo), new
                        EnterpriseCarInfoParser());
        // The page number is turned into a string, for example pageNumber 1 gives "1".
        lenderRequest =
                new HttpRequest("https://api.lending.example/lending-app/finance/getLender",
                        this, RequestParams.buildLoanApplicationPage(this,
                        "" + pageNumber,
                        loanApplicationNo), new
                        BidInfoParser());
    }

    @Override
    protected void initAdapters() {
        // The callbacks are kept in fields so that initExtra and the tab click can pair each
        // request with its own callback.
        lenderCallback = new CarInvestListCallback(this);
        biddingCallback = new CarDetailCallback(this);
    }

    @Override
    public void initExtra() {
        // Depends on initListeners and initAdapters having already filled biddingRequest and
        // biddingCallback; a null request or callback would go straight into request().
        request(biddingRequest, biddingCallback);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fan_hui1: {
                finish();
                break;
            }
            // second tab: load the lender list and show it
            case R.id.car_lender_tab: {
                // Resets to page 1 and then rebuilds the requests, because lenderRequest carries
                // the page number captured at construction time. Each tap therefore fetches the
                // first page again.
                pageNumber = 1;
                initListeners();
                request(lenderRequest, lenderCallback);
                tabTextOne.setTextColor(ResourceUtils.getColor(R.color.car_tab_normal));
                tabIndicatorOne.setVisibility(View.GONE);
                tabTextTwo.setTextColor(ResourceUtils.getColor(R.color.car_tab_selected));
                tabIndicatorTwo.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                tabOneHint.setVisibility(View.GONE);
                break;
            }
            // First tab: restores the selected colours, shows its hint, and hides the content area
            // and lender list that the second tab revealed.
            case R.id.cusreg1: {
                tabTextOne.setTextColor(ResourceUtils.getColor(R.color.car_tab_selected));
                tabIndicatorOne.setVisibility(View.VISIBLE);
                tabTextTwo.setTextColor(ResourceUtils.getColor(R.color.car_tab_normal));
                tabIndicatorTwo.setVisibility(View.GONE);
                tabOneHint.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                break;
            }
            // Opens the photo viewer with whatever lists the fields hold. If the detail response
            // has not filled them yet, the extras are null.
            case R.id.ll_content1: {
                Intent intent = new
                        Intent(this, ViewPagerActivity.class);
                intent.putStringArrayListExtra("photo",
                        photoUrls);
                intent.putStringArrayListExtra("title",
                        photoTitles);
                startActivity(intent);
                break;
            }
            case R.id.ll_content2: {
                Intent intent = new
                        Intent(this, ViewPagerActivity.class);
                intent.putStringArrayListExtra("photo",
                        photoUrls2);
                intent.putStringArrayListExtra("title",
                        photoTitles2);
                startActivity(intent);
                break;
            }
            // Each info block opens a sheet built from its own layout resource; the three show
            // methods share the dialogView and infoDialog fields.
            case R.id.ll_button_canal_dialog: {
                showCarDialog(R.layout.dialog_car_list);
                break;
            }
            case R.id.pill: {
                showEnterpriseDialog(R.layout.dialog_car_enterprise);
                break;
            }
            case R.id.purpose: {
                showProjectDialog(R.layout.dialog_car_project);
                break;
            }
            case R.id.cate_name: {
                showAgreementDialog();
                break;
            }
        }
    }

    /**
     * Bottom sheet whose full text comes from a bundled asset. The local window params are the
     * same object returned by getAttributes, so the x and y edits take effect when setLayout
     * applies the attributes.
     */
    private void showAgreementDialog() {
        View agreementView = getLayoutInflater().inflate(R.layout.dialog_car_agreement, null);
        final Dialog agreementDialog = new Dialog(this, R.style.car_sheet_dialog);
        agreementDialog.setContentView(agreementView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        View closeAgreement = agreementView.findViewById(R.id.car_agreement_close);
        closeAgreement.setOnClickListener(new CarDialogCloseListener(this, agreementDialog));
        TextView agreementTitle = (TextView) agreementView.findViewById(R.id.cancelBtn2);
        // Fixed title for the sample agreement text.
        agreementTitle.setText("《借款及服务协议》范本");
        TextView agreementText = (TextView) agreementView.findViewById(R.id.car_agreement_text);
        loadAgreementText(agreementText);
        Window window = agreementDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.car_sheet_anim);
        params.x = 0;
        // y is set to the full screen height, with x at 0, along with the sheet style and
        // animation.
        params.y = ScreenUtils.getScreenHeight(getApplicationContext());
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The decor padding is removed so the content can reach the screen edges.
        agreementDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is the display's pixel width read into dm just above, for example 1080 on a
        // 1080-pixel-wide screen, and the height wraps the content.
        agreementDialog.getWindow().setLayout(dm.widthPixels, params.height);
        agreementDialog.setCanceledOnTouchOutside(true);
        agreementDialog.show();

    }

    /**
     * Fills the project sheet from the stored detail strings. Java string concatenation turns a
     * field that is still null into the text "null", for example "内部评级 : null" if the sheet opens
     * before the detail data arrives.
     */
    private void showProjectDialog(int id) {
        dialogView = getLayoutInflater().inflate(id, null);
        TextView loanPurposeText = (TextView) dialogView.findViewById(R.id.my_liner);
        TextView projectAreaText = (TextView) dialogView.findViewById(R.id.dialog_title);
        TextView internalRatingText = (TextView) dialogView.findViewById(R.id.t1Middle);
        TextView usageDescriptionText = (TextView) dialogView.findViewById(R.id.view);
        TextView projectDescriptionText = (TextView) dialogView.findViewById(R.id.text_tip);
        TextView riskControlText = (TextView) dialogView.findViewById(R.id.tvw2);
        loanPurposeText.setText("借款用途 : " + loanPurpose);
        projectAreaText.setText("项目地区 : " + projectArea);
        internalRatingText.setText("内部评级 : " + internalRating);
        usageDescriptionText.setText("用途描述 : " + usageDescription);
        projectDescriptionText.setText("项目描述 : " + projectDescription);
        riskControlText.setText("风控信息 : " + riskControlInfo);
        // Reassigns the shared infoDialog field. After this, any earlier sheet is no longer
        // referenced by the activity.
        infoDialog = new Dialog(this, R.style.car_sheet_dialog);
        infoDialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialogWindow = infoDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.car_sheet_anim);
        dialogParams = dialogWindow.getAttributes();
        dialogParams.x = 0;
        dialogParams.y = ScreenUtils.getScreenHeight(getApplicationContext());
        dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The attributes were edited in place, so this call pushes them to the window; without it
        // the size and offset changes would not be applied.
        infoDialog.onWindowAttributesChanged(dialogParams);
        infoDialog.setCanceledOnTouchOutside(true);
        View closeButton = dialogView.findViewById(R.id.close_dialog);
        // The close listener gets only the activity, not this dialog instance.
        closeButton.setOnClickListener(new CarCloseListener(this));
        infoDialog.show();

    }

    /**
     * Same sheet setup as the project sheet. Here the window is fetched before the text is filled,
     * which makes no difference because nothing is shown until show().
     */
    private void showEnterpriseDialog(int id) {

        dialogView = getLayoutInflater().inflate(id, null);
        infoDialog = new Dialog(this, R.style.car_sheet_dialog);
        infoDialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialogWindow = infoDialog.getWindow();
        TextView nameText = (TextView) dialogView.findViewById(R.id.item_title);
        TextView codeText = (TextView) dialogView.findViewById(R.id.tvw1);
        TextView yearsText = (TextView) dialogView.findViewById(R.id.tvw3);
        TextView capitalText = (TextView) dialogView.findViewById(R.id.my_center);
        TextView infoText = (TextView) dialogView.findViewById(R.id.enterprise_info_text);
        nameText.setText("企业名称 : " + enterpriseName);
        codeText.setText("组织机构代码 : " + orgCode);
        // Units are appended after the raw values, so years and capital show exactly the strings
        // the detail data provides.
        yearsText.setText("经营年限 : " + operatingYears + "年");
        capitalText.setText("注册资金 : " + registeredCapital + "元");
        infoText.setText("企业信息 : " + enterpriseInfo);
        dialogWindow.setWindowAnimations(R.style.car_sheet_anim);
        dialogParams = dialogWindow.getAttributes();
        dialogParams.x = 0;
        dialogParams.y = ScreenUtils.getScreenHeight(getApplicationContext());
        dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        infoDialog.onWindowAttributesChanged(dialogParams);
        infoDialog.setCanceledOnTouchOutside(true);
        View closeButton = dialogView.findViewById(R.id.close_dialog);
        closeButton.setOnClickListener(new CarDismissListener(this));

        infoDialog.show();

    }


    /**
     * Car sheet: a horizontal RecyclerView lists carList through CarListAdapter, above four
     * summary lines built from the credit and car fields.
     */
    private void showCarDialog(int id) {
        dialogView = getLayoutInflater().inflate(id, null);
        infoDialog = new Dialog(this, R.style.car_sheet_dialog);
        infoDialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialogWindow = infoDialog.getWindow();
        int carTitleId = R.id.myLinearLayout;
        carRecyclerView = (RecyclerView) dialogView.findViewById(carTitleId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation makes the car entries scroll sideways inside the sheet.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        carRecyclerView.setLayoutManager(layoutManager);
        new EnterpriseCarInfo.DataEntity.CarListsEntity();
        CarListAdapter adapter = new CarListAdapter(this, carList);
        carRecyclerView.setAdapter(adapter);
        TextView limitText = (TextView) dialogView.findViewById(R.id.tvw);
        TextView ratioText = (TextView) dialogView.findViewById(R.id.my_title);
        TextView infoText = (TextView) dialogView.findViewById(R.id.aboutDescription);
        TextView totalText = (TextView) dialogView.findViewById(R.id.txt_content);
        // Limit and total are shown with a ten-thousand-yuan unit and the ratio with a percent
        // sign; the stored strings are used as they are, with no number parsing.
        limitText.setText("授信上限 : " + creditLimit + "万元");
        ratioText.setText("授信比例 : " + creditRatio + "%");
        infoText.setText("描述 : " + carDescription);
        totalText.setText("汽车列表 : 总计" + carTotal + "万元");
        dialogWindow.setWindowAnimations(R.style.car_sheet_anim);
        dialogParams = dialogWindow.getAttributes();
        dialogParams.x = 0;
        dialogParams.y = ScreenUtils.getScreenHeight(getApplicationContext());
        dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        infoDialog.onWindowAttributesChanged(dialogParams);
        infoDialog.setCanceledOnTouchOutside(true);
        View closeButton = dialogView.findViewById(R.id.close_dialog);
        closeButton.setOnClickListener(new CarCancelListener(this));

        infoDialog.show();
    }


    /**
     * Reads the bundled agreement asset as UTF-8 into the given view. Any IOException on open,
     * read or close is logged, and a fixed not-found message is shown instead.
     */
    private void loadAgreementText(TextView textView) {
        try {
            InputStream is = getAssets().open("chujiezixunyufuwuxieyi.txt");
            // The buffer size comes from available(), and that single read() supplies all the
            // bytes that get decoded.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String text =
                    new String(buffer, "UTF-8");
            textView.setText(text);
        } catch (IOException e) {
            e.printStackTrace();
            textView.setText("没有找到协议");
        }
    }
}
