/*
 * Shows the detail page of one enterprise fund financing project, picked by the
 * "loanApplicationNo" intent extra. initViews binds the views, initData wires the listeners, and
 * initListeners and initAdapters build two HTTP requests (project detail and investor list) and
 * their callbacks. initExtra issues the detail request. Each time the second tab is opened, the
 * investor list request is rebuilt at page 1 and sent. Taps go through one onClick switch that
 * swaps tabs, opens photo galleries and document viewers, collapses the details panel and shows a
 * template agreement read from an asset file. Results from launched screens either close this page
 * or reload the details.
 */
package com.talrira.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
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
import com.talrira.parser.EnterpriseJiJinInfoParser;
import com.talrira.utils.DrawableUtils;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.ScreenUtils;
import com.talrira.utils.StringUtils;
import com.talrira.utils.ToastUtils;
import com.talrira.widget.AutoTextView;
import com.talrira.widget.CustomDialog;
import com.talrira.widget.CustomProgressBar;
import com.talrira.widget.ListView.ListViewFrame;
import com.talrira.widget.photobrowser.ViewPagerActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 企业基金项目详情页
 */
public class FinancingDetailsEnterpriseJiJinActivity extends BaseActivity {

    /**
     * Detail request and its callback: initListeners and initAdapters create them and initExtra
     * pairs them in one request call.
     */
    private ActivityCallback<?> biddingCallback;
    private HttpRequest biddingRequest;
    /** 页面加载各个数据 */
    TextView borrowerNameText;
    TextView amountText, rateText;
    TextView termText;
    TextView cashText;
    TextView interestText;
    TextView feeText;
    TextView startDateText;
    TextView endDateText;
    TextView loanTypeText;
    TextView riskLevelText;
    TextView repayMethodText;
    TextView remainAmountText;
    TextView platformText, statusText, statusLabel;
    TextView progressRateText;
    AutoTextView descriptionText;
    TextView noticeText;
    TextView profitText;
    LinearLayout bidRecordLayout;
    private ImageView expandArrow;
    private TextView expandLabel;
    private RelativeLayout detailsPanel;
    private RelativeLayout tabOneLayout;
    private RelativeLayout tabTwoLayout;
    private LinearLayout tabTwoContent;
    /** 选项卡的按钮 */
    private TextView tabOneLabel;
    private TextView tabTwoLabel;
    private View tabOneIndicator, tabTwoIndicator;
    /** 图片1和2的布局 */
    private LinearLayout photoLayoutOne, photoLayoutTwo;
    /**
     * URL and title lists for the two photo areas, passed unchanged as the "photo" and "title"
     * extras when a photo area is tapped.
     */
    ArrayList<String> photoUrlsOne, photoUrlsTwo;
    ArrayList<String> photoTitlesOne, photoTitlesTwo;
    ArrayList<String> attachmentTitles;
    String projectDescription, guaranteeRemark, projectStatus, expectProfit, contractNote, riskNote;
    private LinearLayout expandToggle;
    /**
     * True while the details panel is hidden and false while it shows. It starts false because the
     * panel begins visible.
     */
    private boolean expanded = false;
    private TextView contractLink, agreementLink, guaranteeLink, serviceLink;
    String loanApplicationNo, rewardsPercent;
    /**
     * Each URL gates one link case in onClick: when StringUtils.isEmpty reports it empty, that tap
     * does nothing.
     */
    String contractUrl, agreementUrl, guaranteeUrl, serviceUrl;// 附件链接
    String maxBuyBalance, remainAmount;
    private ImageView backIcon;
    private TextView titleText;
    private TextView agreementButton;
    TextView tabOneContent;
    private RelativeLayout titleBar;
    RippleView bidRipple;
    CustomProgressBar progressBar;
    ListViewFrame listView;           // 列表数据
    InvestRecordAdapter bidAdapter;   // 列表适配器
    /**
     * Created empty here, so the list exists before any page of investor rows has been loaded.
     */
    ArrayList<TouBiaoInfo.DataEntity.RowsEntity> bidRows = new ArrayList<TouBiaoInfo.DataEntity.RowsEntity>();   // 列表行数据
    ActivityCallback<?> lenderCallback;  // 列表的回调结果
    HttpRequest lenderRequest;
    /**
     * Page number for the investor list. It is read only when lenderRequest is built, so a new
     * value takes effect only after initListeners runs again, as the second tab does after
     * resetting it to 1.
     */
    int pageIndex = 1;                  // 页码
    EditText amountInput;
    Button submitButton;
    private ImageButton moreButton;

    @Override
    protected void initViews() {
        // The layout must be set before any findViewById below, or every lookup would find no
        // view.
        setContentView(R.layout.listview_activity);
        // Read once here. initListeners later builds both requests from loanApplicationNo, so it
        // must be set before those requests are created.
        loanApplicationNo = getIntent().getStringExtra("loanApplicationNo");
        rewardsPercent = getIntent().getStringExtra("rewardsPercent");
        backIcon = (ImageView) findViewById(R.id.back_icon);
        moreButton = (ImageButton) findViewById(R.id.more_action);
        titleText = (TextView) findViewById(R.id.head_title);
        titleBar = (RelativeLayout) findViewById(R.id.head_bar);
        statusLabel = (TextView) findViewById(R.id.status_label);
        tabTwoLabel = (TextView) findViewById(R.id.tab_two_label);
        tabTwoIndicator = findViewById(R.id.tab_two_indicator);
        tabOneLabel = (TextView) findViewById(R.id.tab_one_label);
        tabOneIndicator = findViewById(R.id.tab_one_indicator);
        tabOneContent = (TextView) findViewById(R.id.tab_one_content);
        contractLink = (TextView) findViewById(R.id.contract_link);
        agreementLink = (TextView) findViewById(R.id.agreement_link);
        guaranteeLink = (TextView) findViewById(R.id.guarantee_link);
        serviceLink = (TextView) findViewById(R.id.service_link);
        tabTwoLayout = (RelativeLayout) findViewById(R.id.tab_two_layout);
        tabOneLayout = (RelativeLayout) findViewById(R.id.tab_one_layout);
        tabTwoContent = (LinearLayout) findViewById(R.id.tab_two_content);
        expandToggle = (LinearLayout) findViewById(R.id.expand_toggle);
        photoLayoutOne = (LinearLayout) findViewById(R.id.photo_1_layout);
        photoLayoutTwo = (LinearLayout) findViewById(R.id.photo_2_layout);
        amountInput = (EditText) findViewById(R.id.investment_amount);
        submitButton = (Button) findViewById(R.id.submit_button);
        detailsPanel = (RelativeLayout) findViewById(R.id.details_panel);
        // The 0, 0 arguments here are reused when the amount input loses focus, so this is the
        // submit button's unfocused look.
        submitButton.setBackgroundDrawable(DrawableUtils.createDrawable(ResourceUtils.getColor(R.color.list_tit_five), 0, 0));
        amountInput.setBackgroundDrawable(DrawableUtils.createDrawable(Color.WHITE, Color.BLACK, 0));
        backIcon.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.q_back));
        titleText.setText("详情页");
        /** 页面数据 */
        borrowerNameText = (TextView) findViewById(R.id.borrower_name);
        amountText = (TextView) findViewById(R.id.financing_amount);
        termText = (TextView) findViewById(R.id.financing_term);
        rateText = (TextView) findViewById(R.id.financing_rate);
        startDateText = (TextView) findViewById(R.id.start_date);
        endDateText = (TextView) findViewById(R.id.end_date);
        cashText = (TextView) findViewById(R.id.cash_text);
        interestText = (TextView) findViewById(R.id.interest_text);
        feeText = (TextView) findViewById(R.id.fee_text);
        platformText = (TextView) findViewById(R.id.platform_info);
        loanTypeText = (TextView) findViewById(R.id.loan_type);
        riskLevelText = (TextView) findViewById(R.id.risk_level);
        repayMethodText = (TextView) findViewById(R.id.repay_method);
        statusText = (TextView) findViewById(R.id.financing_status);
        progressRateText = (TextView) findViewById(R.id.financing_status_progress);
        remainAmountText = (TextView) findViewById(R.id.remain_amount);
        descriptionText = (AutoTextView) findViewById(R.id.financing_description);
        noticeText = (TextView) findViewById(R.id.financing_notice);
        bidRecordLayout = (LinearLayout) findViewById(R.id.bid_record_layout);
        expandArrow = (ImageView) findViewById(R.id.expand_arrow);
        expandLabel = (TextView) findViewById(R.id.expand_label);

        profitText = (TextView) findViewById(R.id.note_text);
        progressBar = (CustomProgressBar) findViewById(R.id.progress_label);
        listView = (ListViewFrame) findViewById(R.id.list_view);
        // 设置ListView
        listView.setXListViewListener(new JiJinRefreshListener(this));
        listView.setPullLoadEnable(false);
        agreementButton = (TextView) findViewById(R.id.agreement_button);
        bidRipple = (RippleView) findViewById(R.id.bid_ripple);
    }

    @Override
    protected void initData() {
        // One onClick serves every view registered here and tells them apart by view id.
        backIcon.setOnClickListener(this);
        tabTwoLayout.setOnClickListener(this);
        tabOneLayout.setOnClickListener(this);
        photoLayoutOne.setOnClickListener(this);
        photoLayoutTwo.setOnClickListener(this);
        photoLayoutTwo.setOnClickListener(this);
        expandToggle.setOnClickListener(this);
        contractLink.setOnClickListener(this);
        agreementLink.setOnClickListener(this);
        guaranteeLink.setOnClickListener(this);
        serviceLink.setOnClickListener(this);
        // ListView滑动的监听
        listView.setOnTouchListener(new ListTouchListener(this));
        // 待投金额文本的焦点监听
        amountInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus gives the submit button a drawable with extra white and black arguments.
                // Losing focus restores the same drawable set in initViews.
                if (hasFocus) {
                    submitButton.setBackgroundDrawable(DrawableUtils.createDrawable(ResourceUtils.getColor(R.color.list_tit_five),
                            Color.WHITE, Color.BLACK));
                } else {
                    submitButton.setBackgroundDrawable(DrawableUtils.createDrawable(ResourceUtils.getColor(R.color.list_tit_five), 0, 0));
                }
            }
        });
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change. The hint only appears while the field is empty, for
                // example after the user deletes every digit.
                amountInput.setHint("投资金额应为10元的整数倍");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Added after the hint watcher, so on each change both watchers run in the order they were
        // added.
        amountInput.addTextChangedListener(new JiJinProfitTextWatcher(this));

        agreementButton.setOnClickListener(this);
        // The invest action starts when the ripple animation completes, not at the moment of the
        // tap.
        bidRipple.setOnRippleCompleteListener(new JiJinInvestClickListener(this));

    }

    /** 提示进行实名认证 */
    final void showRealNameDialog() {
        final View view = getLayoutInflater().inflate(R.layout.delete_message_confirm_dialog, null);
        TextView mOkButton = (TextView) view.findViewById(R.id.dialog_ok);
        TextView textContent = (TextView) view.findViewById(R.id.dialog_text);
        TextView mCancelButton = (TextView) view.findViewById(R.id.dialog_cancel);
        textContent.setText("检测到您还没有进行实名认证\n是否现在进行实名认证?");
        // 对话框的布局
        final CustomDialog dialog = new CustomDialog(FinancingDetailsEnterpriseJiJinActivity.this, 0, 0, view,
                R.style.DialogTheme);
        // The back key may cancel this dialog, but touches outside it do not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // The OK listener receives the dialog so it can handle dismissal itself. The cancel button
        // only dismisses.
        mOkButton.setOnClickListener(new JiJinIdentityAuthClickListener(this, dialog)); // ok按钮的点击
        mCancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Width is fixed at 280 dp converted to pixels, and height wraps the content. The layout
        // is applied before show().
        dialog.getWindow().setLayout(ResourceUtils.dip2px(280), LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 5 is checked for any request code. If the returned intent has its
        // "FinancingFragment" flag false or absent, a login-failure toast appears. A null intent
        // shows nothing.
        if (resultCode == 5) {
            if (data != null) {
                if (!data.getBooleanExtra("FinancingFragment", false)) {
                    ToastUtils.show(FinancingDetailsEnterpriseJiJinActivity.this, "登录失败");
                } 
            }
        }
        // For request code 1, result 1 hands the same result to this page's caller and closes the
        // page. Result 1001 reloads the project details and clears the typed amount. Other result
        // codes are ignored.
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
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initListeners() {
        // Parameters are computed when each request is built: loanApplicationNo must already hold
        // its value, and pageIndex fixes the page this lenderRequest fetches. For example, with
        // pageIndex 1 the page argument is the string "1".
        biddingRequest = new HttpRequest("https://app.platform.example/api/finance/bidding", this,
                RequestParams.buildLoanApplicationNo(this, loanApplicationNo), new EnterpriseJiJinInfoParser());
        lenderRequest = new HttpRequest("https://app.platform.example/api/finance/getLender", this,
                RequestParams.buildLoanApplicationPage(this, "" + pageIndex, loanApplicationNo), new BidInfoParser());
    }

    @Override
    protected void initAdapters() {
        // Both callbacks receive this activity. They are paired with the requests only when
        // request is called.
        lenderCallback = new JiJinInvestListCallback(this);
        biddingCallback = new EnterpriseJiJinDetailCallback(this);
    }


    @Override
    public void initExtra() {
        // Issues the project detail request. onActivityResult calls this again after result 1001
        // to refresh the page.
        request(biddingRequest, biddingCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Each photo area opens the gallery with its own URL and title lists.
        case R.id.photo_1_layout: // 查看图片
            Intent firstImageIntent = new Intent(FinancingDetailsEnterpriseJiJinActivity.this, ViewPagerActivity.class);
            firstImageIntent.putStringArrayListExtra("photo", photoUrlsOne);
            firstImageIntent.putStringArrayListExtra("title", photoTitlesOne);
            startActivity(firstImageIntent);
            break;

        case R.id.photo_2_layout: // 查看图片
            Intent secondImageIntent = new Intent(FinancingDetailsEnterpriseJiJinActivity.this, ViewPagerActivity.class);
            secondImageIntent.putStringArrayListExtra("photo", photoUrlsTwo);
            secondImageIntent.putStringArrayListExtra("title", photoTitlesTwo);
            startActivity(secondImageIntent);
            break;

        case R.id.back_icon: // 返回按钮
            finish();
            break;

        // Tab one shows its text content and hides the second tab's content and the investor list.
        case R.id.tab_one_layout:
            tabOneLabel.setTextColor(ResourceUtils.getColor(R.color.financing_list_aty_etLoanTypeText));
            tabOneIndicator.setVisibility(View.VISIBLE);
            tabTwoLabel.setTextColor(ResourceUtils.getColor(R.color.financing_list_aty_cashText));
            tabTwoIndicator.setVisibility(View.GONE);
            tabOneContent.setVisibility(View.VISIBLE);
            tabTwoContent.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            break;

        case R.id.tab_two_layout:
            // Resetting to page 1 and rebuilding the requests makes each visit to this tab fetch
            // the first page again. initListeners also recreates biddingRequest as a side effect.
            pageIndex = 1;
            initListeners();
            request(lenderRequest, lenderCallback);
            tabOneLabel.setTextColor(ResourceUtils.getColor(R.color.financing_list_aty_cashText));
            tabOneIndicator.setVisibility(View.GONE);
            tabTwoLabel.setTextColor(ResourceUtils.getColor(R.color.financing_list_aty_etLoanTypeText));
            tabTwoIndicator.setVisibility(View.VISIBLE);
            tabTwoContent.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            tabOneContent.setVisibility(View.GONE);
            break;

        // Each of the four link cases opens a viewer only for a non-empty URL. The first three
        // open PdfActivity and the last opens WebViewActivity, and each passes its URL as the
        // "url" extra.
        case R.id.contract_link:
            if (!StringUtils.isEmpty(agreementUrl)) {
                Intent firstIntent = new Intent(FinancingDetailsEnterpriseJiJinActivity.this, PdfActivity.class);
                firstIntent.putExtra("url", agreementUrl);
                startActivity(firstIntent);
            }
            break;

        case R.id.agreement_link:
            if (!StringUtils.isEmpty(guaranteeUrl)) {
                Intent secondIntent = new Intent(FinancingDetailsEnterpriseJiJinActivity.this, PdfActivity.class);
                secondIntent.putExtra("url", guaranteeUrl);
                startActivity(secondIntent);
            }
            break;

        case R.id.guarantee_link:
            if (!StringUtils.isEmpty(serviceUrl)) {
                Intent thirdIntent = new Intent(FinancingDetailsEnterpriseJiJinActivity.this, PdfActivity.class);
                thirdIntent.putExtra("url", serviceUrl);
                startActivity(thirdIntent);
            }
            break;

        case R.id.service_link:
            if (!StringUtils.isEmpty(contractUrl)) {
                Intent fourthIntent = new Intent(FinancingDetailsEnterpriseJiJinActivity.this, WebViewActivity.class);
                fourthIntent.putExtra("url", contractUrl);
                startActivity(fourthIntent);
            }
            break;

        case R.id.expand_toggle: // 折叠ICON
            // Collapsing hides the panel, sets the flag and turns the arrow from 0 to 180 degrees
            // about its centre over 500 ms. fillAfter keeps the arrow at 180 after the animation
            // ends.
            if (!expanded) { // 收起
                detailsPanel.setVisibility(View.GONE);
                expanded = true;
                expandLabel.setText("打开");
                RotateAnimation rotateAnimation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(500);
                rotateAnimation.setFillAfter(true);
                expandArrow.startAnimation(rotateAnimation);
            } else { // 展开
                // Expanding reverses this: the arrow animates from -180 to 0, so it ends in its
                // original orientation.
                detailsPanel.setVisibility(View.VISIBLE);
                expanded = false;
                expandLabel.setText("收起");
                RotateAnimation rotateAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(500);
                rotateAnimation.setFillAfter(true);
                expandArrow.startAnimation(rotateAnimation);
            }
            break;

        case R.id.agreement_button: // 协议范本的弹窗
            showAgreementDialog();
            break;
        default:
            break;
        }
    }

    private void showAgreementDialog() { // 协议范本显示的对话框
        // Inflated with a null parent, so setContentView is given explicit MATCH_PARENT by
        // WRAP_CONTENT params for it.
        final View contractView = getLayoutInflater().inflate(R.layout.contract_layout, null);
        final Dialog contractDialog = new Dialog(this, R.style.MyDialog);
        contractDialog.setContentView(contractView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        contractView.findViewById(R.id.close_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                contractDialog.dismiss();
            }
        });
        TextView titleText = (TextView) contractView.findViewById(R.id.dialog_text);
        titleText.setText("《借款及服务协议》范本");
        TextView contractText = (TextView) contractView.findViewById(R.id.contact_text);
        // The body text comes from a bundled asset, not from the server.
        loadAgreementText(contractText);
        final Window dialogWindow = contractDialog.getWindow();
        // Open and close animations come from the dialog_menu_animstyle style.
        dialogWindow.setWindowAnimations(R.style.dialog_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        int h = ScreenUtils.getScreenHeight(getApplicationContext());
        // The window's y position is set to the full screen height.
        lp.y = h; // 新位置Y坐标
        DisplayMetrics d = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        // Zero decor padding, together with setLayout to the display width, lets the dialog span
        // the full screen width. The height passed is WRAP_CONTENT from lp.height.
        contractDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        contractDialog.getWindow().setLayout(d.widthPixels, lp.height);
        // Unlike the real-name dialog, this one closes when the user touches outside it.
        contractDialog.setCanceledOnTouchOutside(true);
        contractDialog.show();
    }

    /**
     * Reads the whole asset into one buffer sized by available(), decodes it as UTF-8 and shows
     * it.
     */
    private void loadAgreementText(TextView textView) {
        try {
            InputStream is = getAssets().open("chujiezixunyufuwuxieyi.txt");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String content = new String(buffer, "UTF-8");
            textView.setText(content);
        } catch (IOException e) {
            e.printStackTrace();
            textView.setText("没有找到协议");
        }
    }
}
