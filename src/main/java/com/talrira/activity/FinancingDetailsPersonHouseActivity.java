/*
 * Shows one house-backed loan listing, identified by the loanApplicationNo intent extra, with a
 * collapsible summary, two tabs, contract and pledge dialogs and an amount field for investing.
 * initViews binds the views and reads the extras, initData wires click, focus, text and ripple
 * listeners, initListeners builds the bidding and lender HttpRequests, and initAdapters builds the
 * callbacks that handle their responses. initExtra sends the bidding request, and tapping tab_info
 * sends the lender request for page one. The two bottom dialogs share the dialogView,
 * detailDialog, dialogWindow and dialogParams fields, so each newly opened dialog replaces the
 * previous references.
 */
package com.talrira.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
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
import com.talrira.parser.FinancingDetailParser;
import com.talrira.utils.DrawableUtils;
import com.talrira.utils.LogUtils;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.ScreenUtils;
import com.talrira.utils.ToastUtils;
import com.talrira.utils.ViewUtils;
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
 * Handles its own clicks in onClick, which initData registers for the back image, both tabs, the
 * contract, pledge, expand and photo rows, and the read-contract button.
 */
public class FinancingDetailsPersonHouseActivity extends BaseActivity
{
    private ImageView backImage;
    private ImageButton backButton;
    private TextView titleView;

    private RelativeLayout topLayout;

    private ImageView headerImage;
    TextView nameView;
    private TextView phoneView;
    TextView idNumberView;
    TextView amountView;
    TextView rateView;
    TextView termView;
    TextView purposeView;
    TextView statusView;
    TextView loanTypeView;
    TextView pledgeTitleView;
    TextView pledgeStatusView;
    TextView pledgeCountView;

    private RelativeLayout tabInfoTab;
    private View tabInfoIndicator;
    TextView profitText;
    TextView tabDetailText;
    private TextView tabInfoLabel;

    AutoTextView scrollingTextView;
    EditText amountInput;
    Button submitButton;

    private RelativeLayout tabDetailTab;
    private TextView tabDetailLabel;
    private View tabDetailIndicator;

    private TextView expandLabel;
    private ImageView expandArrow;
    private RelativeLayout expandableLayout;
    private LinearLayout expandLayout;
    LinearLayout progressLayout;
    CustomProgressBar progressBar;

    private LinearLayout tabInfoLayout;
    private LinearLayout tabDetailLayout;
    TextView titleTextView;
    private ObservableScrollView scrollView;
    /**
     * Collapsed state of the summary for the exapnd_layout toggle: false while rl_top_detail is
     * visible, true after it has been hidden.
     */
    private boolean expanded = false;

    TextView addressView;
    TextView areaView;
    TextView valuationView;
    TextView pledgeNoteView;
    TextView tabDetailContent;
    /**
     * Read from the intent extra in initViews and passed to both request builders; if the extra is
     * absent it stays null.
     */
    String loanApplicationNo;
    String rewardsPercentText;

    private HttpRequest biddingRequest;
    HttpRequest lenderRequest;
    String loanAmount;
    String expectProfit;
    private LinearLayout contractLayout;
    private TextView contractLabel;
    private ImageView contractArrow;
    private LinearLayout pledgeLayout;
    private TextView pledgeLabel;
    private ImageView pledgeArrow;

    /**
     * Shared by showDetailDialog and showPledgeDialog; each call overwrites these, so they refer
     * only to the most recently opened dialog.
     */
    Dialog detailDialog;
    private View pledgeDivider;

    /**
     * Auth type codes that showDetailDialog lays out two per row and setAuthTypeText turns into
     * labels; null means no rows are added.
     */
    ArrayList<String> pledgeTypeCodes;
    String pledgeType;
    String pledgeAddress;
    String pledgeArea;
    String pledgeValuation;
    String pledgeDescription;
    View dialogView;
    Window dialogWindow;
    private LinearLayout photoLayout;
    WindowManager.LayoutParams dialogParams;

    /**
     * Handed as the photo and title lists to ViewPagerActivity when the photo row is tapped,
     * exactly as they stand, null included.
     */
    ArrayList<String> photoUrls;
    ArrayList<String> photoTitles;
    private TextView contractButton;
    String maxBuyBalance;
    String remainAmount;
    String rewardsPercent;
    RippleView rippleButton;
    TextView progressLabel;
    TextView rewardLabel;
    TextView pledgeTypeView;
    ListViewFrame listFrame;
    InvestRecordAdapter listAdapter;
    ActivityCallback<?> lenderCallback;
    private ActivityCallback<?> biddingCallback;
    /**
     * Starts as an empty list rather than null.
     */
    ArrayList<TouBiaoInfo.DataEntity.RowsEntity> bidItems = new ArrayList<>();
    /**
     * Page number for the lender request; it is read only when initListeners builds lenderRequest,
     * so changing it alone does not change a request already built.
     */
    int currentPage = 1;

    @Override
    protected void initViews()
    {
        setContentView(R.layout.main_layout);
        // Both extras are read as strings; a missing extra leaves the field null.
        loanApplicationNo = getIntent().getStringExtra("loanApplicationNo");
        rewardsPercent = getIntent().getStringExtra("rewardsPercent");

        backImage = (ImageView) findViewById(R.id.backimag);
        backButton = (ImageButton) findViewById(R.id.title_btn_left);
        titleView = (TextView) findViewById(R.id.title_tv);
        topLayout = ((RelativeLayout) findViewById(R.id.titlebar));

        titleTextView = (TextView) findViewById(R.id.title);
        tabDetailLabel = (TextView) findViewById(R.id.label_detail);
        tabDetailIndicator = findViewById(R.id.indicator_detail);

        tabInfoLabel = (TextView) findViewById(R.id.label_info);
        tabInfoIndicator = findViewById(R.id.indicator_info);
        tabDetailContent = (TextView) findViewById(R.id.detail_content);

        tabInfoTab = (RelativeLayout) findViewById(R.id.tab_info);
        tabDetailTab = (RelativeLayout) findViewById(R.id.tab_detail);
        tabDetailLayout = ((LinearLayout) findViewById(R.id.layout_part_detail));
        expandLayout = (LinearLayout) findViewById(R.id.exapnd_layout);
        tabInfoLayout = ((LinearLayout) findViewById(R.id.layout_part_info));

        contractLabel = (TextView) findViewById(R.id.label_contract);
        contractArrow = (ImageView) findViewById(R.id.arrow_contract);
        contractLayout = (LinearLayout) findViewById(R.id.layout_contract);

        pledgeLabel = (TextView) findViewById(R.id.label_pledge);
        pledgeArrow = (ImageView) findViewById(R.id.arrow_pledge);
        pledgeLayout = (LinearLayout) findViewById(R.id.layout_pledge);
        pledgeDivider = findViewById(R.id.divider_pledge);

        photoLayout = (LinearLayout) findViewById(R.id.layout_photo);
        amountInput = ((EditText) findViewById(R.id.input_comment));
        submitButton = (Button) findViewById(R.id.btn_comment);

        progressBar = (CustomProgressBar) findViewById(R.id.custom_progress);
        expandableLayout = (RelativeLayout) findViewById(R.id.rl_top_detail);

        submitButton.setBackgroundDrawable(DrawableUtils.createDrawable(ResourceUtils.getColor(R.color
                .theme_color_blue), 0, 0));
        amountInput.setBackgroundDrawable(DrawableUtils.createDrawable(Color.WHITE, Color.BLACK, 0));

        backImage.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.bacicon));
        titleView.setText("详情页");

        nameView = ((TextView) findViewById(R.id.name_tv));
        idNumberView = ((TextView) findViewById(R.id.id_number_tv));
        phoneView = (TextView) findViewById(R.id.phone_tv);

        amountView = ((TextView) findViewById(R.id.amount_tv));
        rateView = ((TextView) findViewById(R.id.interest_tv));
        termView = ((TextView) findViewById(R.id.term_tv));
        purposeView = ((TextView) findViewById(R.id.purpose_tv));

        statusView = ((TextView) findViewById(R.id.status_view));
        loanTypeView = ((TextView) findViewById(R.id.type_view));
        pledgeTitleView = ((TextView) findViewById(R.id.pledge_title));
        pledgeStatusView = ((TextView) findViewById(R.id.pledge_status));
        pledgeCountView = (TextView) findViewById(R.id.bid_count);

        profitText = ((TextView) findViewById(R.id.info_tv));
        tabDetailText = ((TextView) findViewById(R.id.detail_tv));

        addressView = ((TextView) findViewById(R.id.address_tv));
        areaView = ((TextView) findViewById(R.id.area_tv));
        valuationView = ((TextView) findViewById(R.id.valuation_tv));
        pledgeNoteView = ((TextView) findViewById(R.id.note_tv));
        pledgeTypeView = ((TextView) findViewById(R.id.pledge_type));

        scrollingTextView = (AutoTextView) findViewById(R.id.scroll_text);//滚动控件
        progressLabel = (TextView) findViewById(R.id.progress_percent);
        progressLayout = (LinearLayout) findViewById(R.id.progress_layout);
        headerImage = (ImageView) findViewById(R.id.header_icon);
        expandArrow = (ImageView) findViewById(R.id.expand_arrow);
        expandLabel = (TextView) findViewById(R.id.expand_label);

        rewardLabel = (TextView) findViewById(R.id.label_reward_percent);
        listFrame = (ListViewFrame) findViewById(R.id.list_info);
        scrollView = (ObservableScrollView) findViewById(R.id.base_scroll_view);
        // Pull-to-refresh goes through HouseRefreshListener, while loading more by pulling up is
        // switched off from the start.
        listFrame.setXListViewListener(new HouseRefreshListener(this));
        listFrame.setPullLoadEnable(false);

        contractButton = (TextView) findViewById(R.id.read_contract_button);
        rippleButton = (RippleView) findViewById(R.id.btn_invest_now);
    }

    @Override
    protected void initData()
    {
        backImage.setOnClickListener(this);
        tabInfoTab.setOnClickListener(this);
        tabDetailTab.setOnClickListener(this);

        contractLayout.setOnClickListener(this);
        pledgeLayout.setOnClickListener(this);
        pledgeLayout.setOnClickListener(this);
        expandLayout.setOnClickListener(this);
        photoLayout.setOnClickListener(this);

        // Touches on the list, focus and text changes on the amount field, and completion of the
        // invest button's ripple are each handled by a separate class that is given this activity.
        listFrame.setOnTouchListener(new ListTouchListener(this));

        amountInput.setOnFocusChangeListener(new HouseDetailAmountFocusListener(this));

        amountInput.addTextChangedListener(new HouseDetailAmountWatcher(this));
        contractButton.setOnClickListener(this);

        rippleButton.setOnRippleCompleteListener(new HouseDetailInvestListener(this));
    }

    /**
     * Asks whether to do real-name authentication now, in a CustomDialog 280 dp wide with wrapped
     * height. Back cancels it but taps outside do not, and both button listeners are handed this
     * dialog instance.
     */
    final void showRealNameDialog()
    {
        View layout=getLayoutInflater().inflate(R.layout.custom_dialog, null);
        TextView sure = (TextView) layout.findViewById(R.id.sure);
        TextView textView = (TextView) layout.findViewById(R.id.txt_dialog_title);
        TextView cancel = (TextView) layout.findViewById(R.id.cancle);
        textView.setText("检测到您还没有进行实名认证\n是否现在进行实名认证?");
        CustomDialog realNameDialog = new CustomDialog(this,0, 0, layout, R.style.MyDialogSyle);
        realNameDialog.setCancelable(true);
        realNameDialog.setCanceledOnTouchOutside(false);
        sure.setOnClickListener(new HouseDetailRealNameConfirmListener(this, realNameDialog));

        cancel.setOnClickListener(new HouseDetailRealNameCancelListener(this, realNameDialog));
        realNameDialog.getWindow().setLayout(ResourceUtils.dip2px(280),
                WindowManager.LayoutParams.WRAP_CONTENT);
        realNameDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        LogUtils.log("onActivityResult ");
        // Result code 5 with a false FinancingFragment extra shows a login-failed toast; a true
        // extra, a null Intent or any other code shows nothing here.
        if(resultCode == 5)
        {
            if(data != null)
            {
                boolean login = data.getBooleanExtra("FinancingFragment", false);
                if(!login)
                {
                    ToastUtils.show(FinancingDetailsPersonHouseActivity.this, "登录失败");
                }

            }

        }

        // For request code 1, result 1 is passed on to this screen's caller and the screen closes.
        // Result 1001 reloads the bidding data and clears the amount field. Other result codes are
        // ignored.
        if(requestCode == 1)
        {
            switch(resultCode)
            {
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

        // The base class sees every result after the local handling, including after finish() has
        // been called for result 1.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initListeners()
    {

        // Both requests are built from loanApplicationNo, so they must be built after initViews
        // has read it; built earlier they would carry null.
        biddingRequest = new HttpRequest("https://app.lending.example/app/finance/bidding", this,
                RequestParams.buildLoanApplicationNo(this, this.loanApplicationNo), new FinancingDetailParser());

        // The page is turned into text at this moment, so with currentPage 1 the request carries
        // "1" until initListeners runs again.
        lenderRequest = new HttpRequest("https://app.lending.example/app/finance/getLender", this, RequestParams.buildLoanApplicationPage(this, "" + currentPage, loanApplicationNo), new BidInfoParser());

    }

    @Override
    protected void initAdapters()
    {
        // Each callback is given this activity and is paired with its HttpRequest when request()
        // is called.
        lenderCallback = new HouseDetailLenderCallback(this);
        biddingCallback = new HouseDetailBiddingCallback(this);
    }

    @Override
    public void initExtra()
    {
        // Sends the bidding request; onActivityResult calls this again for result 1001.
        request(biddingRequest, biddingCallback);
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.backimag:
                finish();
                break;
            case R.id.tab_info:
                // The page is reset and the requests rebuilt before sending, since lenderRequest
                // keeps the page number from when it was built.
                currentPage = 1;
                initListeners();
                request(lenderRequest, lenderCallback);
                // The info label turns blue and its indicator is hidden while the detail indicator
                // appears; the list and layout_part_detail become visible and the detail text is
                // hidden.
                tabInfoLabel.setTextColor(ResourceUtils.getColor(R.color.theme_textcolor_blue));
                tabInfoIndicator.setVisibility(View.GONE);
                tabDetailLabel.setTextColor(ResourceUtils.getColor(R.color.material_blue_grey_800));
                tabDetailIndicator.setVisibility(View.VISIBLE);
                tabDetailLayout.setVisibility(View.VISIBLE);
                listFrame.setVisibility(View.VISIBLE);
                tabDetailContent.setVisibility(View.GONE);
                break;
            case R.id.tab_detail:
                // The reverse of the tab_info case: the detail text shows, the list and
                // layout_part_detail are hidden, and no request is sent.
                tabInfoLabel.setTextColor(ResourceUtils.getColor(R.color.material_blue_grey_800));
                tabInfoIndicator.setVisibility(View.VISIBLE);
                tabDetailLabel.setTextColor(ResourceUtils.getColor(R.color.theme_textcolor_blue));
                tabDetailIndicator.setVisibility(View.GONE);
                tabDetailContent.setVisibility(View.VISIBLE);
                tabDetailLayout.setVisibility(View.GONE);
                listFrame.setVisibility(View.GONE);
                break;
            case R.id.layout_pledge:
                showPledgeDialog(R.layout.dialog_pledge);
                break;
            case R.id.layout_photo:
                Intent intent = new Intent(this, ViewPagerActivity.class);
                intent.putStringArrayListExtra("photo", photoUrls);
                intent.putStringArrayListExtra("title", photoTitles);
                startActivity(intent);
                break;
            case R.id.exapnd_layout:
                // Collapsing hides rl_top_detail and turns the arrow from 0 to 180 degrees about
                // its centre over 500 ms; setFillAfter keeps the arrow turned after the animation
                // ends, since the animation alone does not move the view.
                if(!expanded)
                {
                    expandableLayout.setVisibility(View.GONE);
                    expanded = true;
                    expandLabel.setText("打开");
                    RotateAnimation animation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(500);
                    animation.setFillAfter(true);
                    expandArrow.startAnimation(animation);
                }
                else
                {
                    expandableLayout.setVisibility(View.VISIBLE);
                    expanded = false;
                    expandLabel.setText("收起");
                    // Expanding runs from -180 back to 0, so the arrow ends at its original angle.
                    RotateAnimation animation = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(500);
                    animation.setFillAfter(true);
                    expandArrow.startAnimation(animation);
                }

                break;
            case R.id.layout_contract:
                // The contract row opens the auth-type dialog built from pledgeTypeCodes, while
                // read_contract_button opens the agreement text.
                showDetailDialog(R.layout.dialog_detail);
                break;
            case R.id.read_contract_button:
                showContractDialog();
                break;
        }
    }

    private void showContractDialog()
    {
        // Agreement dialog: the title is set in code, the body comes from a bundled asset, and the
        // window sits at the bottom with the dialog_anim window animation across the display's
        // full width.
        View layout = getLayoutInflater().inflate(R.layout.fragment_agreement, null);

        final Dialog alertDialog1 = new Dialog(this, R.style.my_dialog2);
        alertDialog1.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        View cancelButton = layout.findViewById(R.id.btn_agreement_dismiss);
        cancelButton.setOnClickListener(new HouseDetailContractDismissListener(this, alertDialog1));

        ((TextView) layout.findViewById(R.id.txt_dialog_title)).setText("《借款及服务协议》范本");

        loadAgreementText((TextView) layout.findViewById(R.id.txt_detail));

        Window window = alertDialog1.getWindow();
        window.setWindowAnimations(R.style.dialog_anim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        // Offsets the window down by the full screen height to place it at the bottom edge.
        attributes.y = ScreenUtils.getScreenHeight(getApplicationContext());
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        alertDialog1.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is applied in pixels measured from the default display, with wrapped height.
        alertDialog1.getWindow().setLayout(dm.widthPixels, attributes.height);
        alertDialog1.setCanceledOnTouchOutside(true);
        alertDialog1.show();
    }

    private void showDetailDialog(int layout)
    {
        dialogView = getLayoutInflater().inflate(layout, null);
        // This local shadows the pledgeLayout field and refers to layout_auth_types inside the
        // dialog, not the pledge row on the screen.
        LinearLayout pledgeLayout = ((LinearLayout) dialogView.findViewById(R.id.layout_auth_types));
        if(pledgeTypeCodes != null)
        {
            // Two auth types per row; an odd count leaves the last row half empty.
            if((pledgeTypeCodes.size() % 2) == 1)
            {
                // For 5 codes the loop runs 5 / 2 + 1 = 3 times, giving rows (0,1), (2,3) and (4);
                // at i = 2, i * 2 equals size - 1, so the right label and divider are hidden.
                for(int i = 0; i < (pledgeTypeCodes.size() / 2 + 1); i++)
                {
                    LinearLayout itemLayout = (LinearLayout) ResourceUtils.inflate(R.layout.item_identity);
                    TextView typeNameLeft = (TextView) itemLayout.findViewById(R.id.tv_type_name);
                    TextView typeNameRight = (TextView) itemLayout.findViewById(R.id.tv_type_name_right);
                    ImageView divider = (ImageView) itemLayout.findViewById(R.id.divider);
                    setAuthTypeText(pledgeTypeCodes.get(i * 2), typeNameLeft);

                    if((i * 2) == (pledgeTypeCodes.size() - 1))
                    {
                        divider.setVisibility(View.GONE);
                        typeNameRight.setVisibility(View.GONE);
                    }
                    else
                    {
                        setAuthTypeText(pledgeTypeCodes.get((i * 2) + 1), typeNameRight);
                    }
                    ViewUtils.adjustLayout(itemLayout);
                    pledgeLayout.addView(itemLayout);
                }
            }
            else
            {
                // For 4 codes the loop runs 4 / 2 = 2 times, giving rows (0,1) and (2,3); an empty
                // list counts as even and adds no rows.
                for(int i = 0; i < (pledgeTypeCodes.size() / 2); i++)
                {
                    LinearLayout itemLayout = (LinearLayout) ResourceUtils.inflate(R.layout.item_identity);
                    TextView typeNameLeft = (TextView) itemLayout.findViewById(R.id.tv_type_name);
                    TextView typeNameRight = (TextView) itemLayout.findViewById(R.id.tv_type_name_right);
                    setAuthTypeText(pledgeTypeCodes.get(i * 2), typeNameLeft);
                    setAuthTypeText(pledgeTypeCodes.get((i * 2) + 1), typeNameRight);
                    ViewUtils.adjustLayout(itemLayout);
                    pledgeLayout.addView(itemLayout);
                }
            }
        }

        // The dialog is kept in detailDialog, and the dismiss listener is given only the activity,
        // not this dialog.
        detailDialog = new Dialog(this, R.style.my_dialog2);
        detailDialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialogWindow = detailDialog.getWindow();

        dialogWindow.setWindowAnimations(R.style.dialog_anim);
        dialogParams = dialogWindow.getAttributes();
        dialogParams.x = 0;
        // Same bottom placement as the agreement dialog, but the attributes are applied through
        // onWindowAttributesChanged instead of setLayout.
        dialogParams.y = ScreenUtils.getScreenHeight(getApplicationContext());
        dialogParams.width = LinearLayout.LayoutParams.FILL_PARENT;
        dialogParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        detailDialog.onWindowAttributesChanged(dialogParams);
        detailDialog.setCanceledOnTouchOutside(true);

        dialogView.findViewById(R.id.btn_dismiss).setOnClickListener(new HouseDetailTypeDismissListener(this));

        detailDialog.show();
    }

    private void showPledgeDialog(int layout)
    {
        dialogView = getLayoutInflater().inflate(layout, null);
        detailDialog = new Dialog(this, R.style.my_dialog2);
        detailDialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialogWindow = detailDialog.getWindow();

        TextView typeView = (TextView) dialogView.findViewById(R.id.tv_type);
        TextView addressView = (TextView) dialogView.findViewById(R.id.tv_address);
        TextView areaView = (TextView) dialogView.findViewById(R.id.tv_area);
        TextView valuationView = (TextView) dialogView.findViewById(R.id.tv_valuation);
        TextView descriptionView = (TextView) dialogView.findViewById(R.id.tv_description);

        // Each line is a fixed label plus a pledge field; a null field shows as the text null,
        // because string concatenation prints null that way.
        typeView.setText("抵押物类型 : " + pledgeType);
        addressView.setText("房屋地址 : " + pledgeAddress);
        areaView.setText("房屋面积 : " + pledgeArea);
        valuationView.setText("总评估值 : " + pledgeValuation);
        descriptionView.setText("抵押物说明 : " + pledgeDescription);

        dialogWindow.setWindowAnimations(R.style.dialog_anim);
        dialogParams = dialogWindow.getAttributes();
        dialogParams.x = 0;
        dialogParams.y = ScreenUtils.getScreenHeight(getApplicationContext());
        dialogParams.width = LinearLayout.LayoutParams.FILL_PARENT;
        dialogParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        detailDialog.onWindowAttributesChanged(dialogParams);
        detailDialog.setCanceledOnTouchOutside(true);

        dialogView.findViewById(R.id.btn_dismiss).setOnClickListener(new HouseDetailPledgeDismissListener(this));

        detailDialog.show();
    }

    /**
     * Puts the agreement asset's text, decoded as UTF-8, into contentView, or a not-found message
     * if opening or reading throws IOException.
     */
    private void loadAgreementText(TextView contentView)
    {
        try
        {
            InputStream is = getAssets().open("chujiezixunyufuwuxieyi.txt");
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            // Convert the buffer into a string.
            String text = new String(buffer, "UTF-8");
            // Finally stick the string into the text view.
            contentView.setText(text);
        }
        catch(IOException e)
        {
            e.printStackTrace();
            contentView.setText("没有找到协议");
        }
    }

    /**
     * Maps codes "1" to "5" to the labels for identity card, credit report, proof of income,
     * employment and property; any other code leaves the text as inflated, and a null code throws
     * NullPointerException from the String switch.
     */
    private void setAuthTypeText(String code, TextView textView)
    {
        switch(code)
        {
            case "1":
                textView.setText("身份证认证");
                break;
            case "2":
                textView.setText("信用报告");
                break;
            case "3":
                textView.setText("收入证明");
                break;
            case "4":
                textView.setText("工作认证");
                break;
            case "5":
                textView.setText("房产认证");
                break;
        }
    }
}
