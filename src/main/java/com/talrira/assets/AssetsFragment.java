/*
 * Drives the assets tab: it shows the account figures, the bank-card status and an expandable
 * panel, and sends taps to the matching screens. loadData reads the shared UserInfo and sends the
 * person-info, overview and bank-card requests, each only when both the request and its callback
 * exist. The separate callback classes write their replies back into this fragment's
 * package-private fields and views. Most taps first pass checkLoginBlocked, and recharge, withdraw
 * and card binding also save pendingAction and need real-name verification. onActivityResult,
 * keyed on the result code, resumes that action or reloads data.
 */
package com.talrira.assets;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.activity.AccountSettingsActivity;
import com.talrira.activity.AssetsRecordActivity;
import com.talrira.activity.BankTwoActivity;
import com.talrira.activity.InvestmentActivity;
import com.talrira.activity.MainActivity;
import com.talrira.activity.RegisterActivity;
import com.talrira.activity.WealthVouchersActivity;
import com.talrira.activity.WebViewActivity;
import com.talrira.base.BaseFragment;
import com.talrira.base.FragmentCallback;
import com.talrira.domain.BankCard;
import com.talrira.domain.Overview;
import com.talrira.domain.UserInfo;
import com.talrira.net.HttpRequest;
import com.talrira.net.HttpUtil;
import com.talrira.net.RequestParams;
import com.talrira.parser.BankCardParser;
import com.talrira.parser.DataOrErrorParser;
import com.talrira.parser.OverviewParser;
import com.talrira.utils.DrawableUtils;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.ToastUtils;
import com.talrira.utils.ViewUtils;
import com.talrira.widget.CustomDialog;
import com.talrira.widget.Number.RiseNumberTextView;

public class AssetsFragment extends BaseFragment {

    private ImageButton settingsButton;
    private ImageView headerImage;
    private RelativeLayout headerLayout;
    private TextView titleText;
    private RelativeLayout rechargeLayout;
    private RelativeLayout withdrawLayout;
    private RelativeLayout incomeRecordLayout;
    private RelativeLayout expenseRecordLayout;
    private RelativeLayout allRecordLayout;
    private RelativeLayout wealthVoucherLayout;
    private RelativeLayout investmentLayout;
    /**
     * Package-private so ExpandAnimationListener and CollapseAnimationListener can enable it again
     * when their animation ends.
     */
    ImageView expandButton;
    /**
     * Its tag holds a Boolean, true when expanded; toggleExpandPanel reads it, and loadData sets
     * the first value.
     */
    TextView expandPanel;
    private ImageView expandIcon;
    private RelativeLayout bindCardLayout;

    /**
     * OverviewCallback animates this to the parsed number, then NetAssetEndListener writes the
     * server's string over it.
     */
    RiseNumberTextView netAssetText;
    /**
     * Same pattern as netAssetText, finished by AvailableEndListener.
     */
    RiseNumberTextView availableValueText;
    /**
     * These text views are filled directly by OverviewCallback with the server's strings,
     * unparsed.
     */
    TextView capitalReceiveText;
    TextView allProfitText;
    TextView frozeValueText;
    TextView voucherValueText;
    private TextView bankBindStatusText;
    /**
     * Written by BankCardCallback (true when the encrypted card number is non-empty). It decides
     * between BankTwoActivity and the binding web page.
     */
    boolean isBankBound = false;


    // 网络请求
    HttpRequest overviewRequest;
    /**
     * Package-private along with overviewRequest, so onActivityResult can resend both unchanged
     * for result codes 8 and 1001.
     */
    HttpRequest bankCardRequest;
    private HttpRequest personInfoRequest;

    // 网络请求回调
    FragmentCallback<Overview> overviewCallback;
    /**
     * loadData sends a request only when its callback here is set, so initCallback must have run
     * first for data to load.
     */
    FragmentCallback<BankCard> bankCardCallback;
    private FragmentCallback personInfoCallback;

    // 用户基础信息
    UserInfo userInfo;

    // 模态窗口
    CustomDialog messageDialog;

    // 实名认证后待执行的操作: 0 绑定银行卡, 1 充值, 2 提现
    private int pendingAction = -1;

    /**
     * Cleared when the re-login dialog is shown, so AccountCallback raises that dialog only while
     * this is still true.
     */
    boolean shouldPromptLogin = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assets;
    }

    /**
     * Each request captures userToken when it is built, so a token saved later is not sent.
     * refreshData rebuilds them with the token saved at that moment.
     */
    @Override
    protected void initRequest() {
        // 资产概览网络请求
        overviewRequest = new HttpRequest(
                "https://app.wealth.example/api/person/account/overview", context,
                RequestParams.buildWithUserToken(getActivity(),
                        PreferenceUtils.getString("userToken", "")),
                new OverviewParser());

        // 银行卡绑定信息网络请求
        bankCardRequest = new HttpRequest(
                "https://app.wealth.example/api/bankcard/to_bankcard_list", context,
                RequestParams.buildWithUserToken(getActivity(), PreferenceUtils.getString("userToken", "")),
                new BankCardParser());

        // Its reply goes to AccountCallback, which handles it as a String.
        personInfoRequest = new HttpRequest(
                "https://app.wealth.example/api/person/singlePersonInformation", context,
                RequestParams.buildWithUserToken(getActivity(), PreferenceUtils.getString("userToken", "")),
                new DataOrErrorParser());
    }

    /**
     * Each callback keeps this fragment and writes results into its fields and views, which
     * initViews and loadData must have set before a reply arrives.
     */
    @Override
    protected void initCallback() {
        // 资产概览网络请求回调
        overviewCallback = new OverviewCallback(this);

        // 银行卡绑定信息网络请求回调
        bankCardCallback = new BankCardCallback(this);

        // 用户信息网络请求回调
        personInfoCallback = new AccountCallback(this);
    }

    /**
     * Shows the re-login prompt. It clears shouldPromptLogin first and keeps the dialog in
     * messageDialog, so that refreshData and RegisterClickListener can dismiss it later.
     */
    final void showMessageDialog(String msg) {
        shouldPromptLogin = false;
        // 提示重新登录的模态窗口
        View registerView = getActivity().getLayoutInflater().inflate(
                R.layout.common_dialog_message, null);
        TextView confirmButton = (TextView) registerView.findViewById(R.id.ok);
        messageDialog = new CustomDialog(getActivity(), 0, 0, registerView,
                R.style.common_dialog);
        TextView messageText = (TextView) registerView.findViewById(R.id.dialog_message);
        messageText.setText(msg);
        // Back presses and outside taps cannot close it; only the confirm button, through
        // RegisterClickListener, leads on.
        messageDialog.setCancelable(false);
        confirmButton.setOnClickListener(new RegisterClickListener(this));
        // Width is 280 dp converted to pixels, and the height wraps the content.
        messageDialog.getWindow().setLayout(ResourceUtils.dip2px(280),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        messageDialog.show();
    }

    /**
     * Called by BankCardCallback right after it sets isBankBound, so the label changes only when a
     * successful bank-card reply arrives.
     */
    final void updateBindStatus() {
        // 判断是否绑定银行卡
        if (isBankBound) {
            bankBindStatusText.setText("已绑定");
        } else {
            bankBindStatusText.setText("未绑定");
        }
    }


    /**
     * Finds every view that bindListeners, onClick and the callbacks use in rootView, then sets
     * the header colour and the icon selectors.
     */
    @Override
    protected void initViews() {
        settingsButton = (ImageButton) ViewUtils.findView(rootView, R.id.settings_button);
        headerImage = (ImageView) ViewUtils.findView(rootView, R.id.header_image);
        headerLayout = (RelativeLayout) ViewUtils.findView(rootView, R.id.header_layout);
        titleText = (TextView) ViewUtils.findView(rootView, R.id.title_text);
        netAssetText = (RiseNumberTextView) ViewUtils.findView(rootView, R.id.net_asset_value);
        availableValueText = (RiseNumberTextView) ViewUtils.findView(rootView, R.id.available_value);
        capitalReceiveText = (TextView) ViewUtils.findView(rootView, R.id.capital_receive_value);
        allProfitText = (TextView) ViewUtils.findView(rootView, R.id.total_profit_value);
        frozeValueText = (TextView) ViewUtils.findView(rootView, R.id.froze_amount);
        voucherValueText = (TextView) ViewUtils.findView(rootView, R.id.voucher_value);
        bankBindStatusText = (TextView) ViewUtils.findView(rootView, R.id.bank_bind_status);
        bindCardLayout = (RelativeLayout) ViewUtils.findView(rootView, R.id.bind_bank_card_id);
        rechargeLayout = (RelativeLayout) ViewUtils.findView(rootView, R.id.recharge_layout);
        withdrawLayout = (RelativeLayout) ViewUtils.findView(rootView, R.id.withdraw_layout);
        incomeRecordLayout = (RelativeLayout) ViewUtils.findView(rootView, R.id.income_layout);
        expenseRecordLayout = (RelativeLayout) ViewUtils.findView(rootView, R.id.expense_layout);
        allRecordLayout = (RelativeLayout) ViewUtils.findView(rootView, R.id.all_flow_layout);
        wealthVoucherLayout = (RelativeLayout) ViewUtils.findView(rootView, R.id.wealth_voucher_layout);
        investmentLayout = (RelativeLayout) ViewUtils.findView(rootView, R.id.investment_layout);
        expandButton = (ImageView) ViewUtils.findView(rootView, R.id.expand_button);
        expandPanel = (TextView) ViewUtils.findView(rootView, R.id.expand_panel);
        expandIcon = (ImageView) ViewUtils.findView(rootView, R.id.expand_icon);


        // 换肤
        headerLayout.setBackgroundColor(ResourceUtils
                .getColor(R.color.color_red_light));
        headerImage.setBackgroundDrawable(DrawableUtils
                .createSelector(ResourceUtils
                                .getDrawable(R.drawable.common_services),
                        ResourceUtils
                                .getDrawable(R.drawable.common_services_press)));
        settingsButton.setBackgroundDrawable(DrawableUtils
                .createSelector(ResourceUtils
                                .getDrawable(R.drawable.common_settings),
                        ResourceUtils
                                .getDrawable(R.drawable.common_settings_press)));
    }

    /**
     * userInfo is read before any request is sent, because the callbacks and the click checks use
     * it.
     */
    @Override
    protected void loadData() {
        titleText.setText("资产");
        titleText.setTextColor(Color.WHITE);
        // 获取用户数据
        userInfo = UserInfo.getUserInfo();
        // 查询个人信息
        if (personInfoRequest != null && personInfoCallback != null) {
            // Person info, overview and bank card are each sent only if both the request and its
            // callback exist.
            request(personInfoRequest, personInfoCallback);
        }

        // 获取资产数据
        if (overviewRequest != null && overviewCallback != null) {
            request(overviewRequest, overviewCallback);
        }
        // 获取银行卡绑定信息
        if (bankCardRequest != null && bankCardCallback != null) {
            request(bankCardRequest, bankCardCallback);
        }

        // 折叠页面初始化
        expandPanel.setTag(true);
        // This replaces the solid color set on headerLayout in initViews.
        headerLayout.setBackgroundResource(R.drawable.common_header_small1);
    }

    /**
     * The fragment itself is the listener, and onClick tells the views apart by id.
     */
    @Override
    protected void bindListeners() {
        settingsButton.setOnClickListener(this);
        rechargeLayout.setOnClickListener(this);
        withdrawLayout.setOnClickListener(this);
        headerImage.setOnClickListener(this);
        incomeRecordLayout.setOnClickListener(this);
        expenseRecordLayout.setOnClickListener(this);
        allRecordLayout.setOnClickListener(this);
        wealthVoucherLayout.setOnClickListener(this);
        investmentLayout.setOnClickListener(this);
        expandButton.setOnClickListener(this);
        bindCardLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 设置
            case R.id.settings_button:
                // 网络不可用
                if (!HttpUtil.isNetworkAvailable(getActivity())) {
                    ToastUtils.show(getActivity(), "请检查网络");
                    break;
                }
                // 检查网络和登录状态
                int networkStatus = checkNetworkAndLogin();
                // 网络不可用
                if (networkStatus == 0) {
                    ToastUtils.show(getActivity(), "请检查网络");
                }
                // 已登录
                else if (networkStatus == 2) {
                    // Only here does settings open directly; logged-out users are sent to
                    // RegisterActivity below instead of being blocked as the other taps are.
                    Intent intent = new Intent(getActivity(), AccountSettingsActivity.class);
                    startActivity(intent);
                }
                // 未登录或登录已过期
                else {
                    Intent intent = new Intent(getActivity(), RegisterActivity.class);
                    intent.putExtra("where", 2);
                    // Request code 1 with where 2; onActivityResult opens settings when the result
                    // code comes back as 2.
                    startActivityForResult(intent, 1);
                }
                break;

            // 服务
            case R.id.header_image:
                // A blocked tap returns from onClick at once, after the toast shown inside
                // checkLoginBlocked.
                if (checkLoginBlocked()) {
                    return;
                }
                // 跳转到投资页面
                Intent intent_serve = new Intent(getActivity(), InvestmentActivity.class);
                intent_serve.putExtra("which", 1);
                startActivity(intent_serve);
                break;

            // 充值
            case R.id.recharge_layout:
                if (checkLoginBlocked()) {
                    return;
                }
                // Saved before the verification check, so that if verification is started from the
                // dialog, result code 3 knows to reopen recharge.
                pendingAction = 1;
                if (!ensureRealNameVerified()) {
                    return;
                }
                Intent rechargeIntent = new Intent(getActivity(), WebViewActivity.class);
                rechargeIntent.putExtra("userToken", PreferenceUtils.getString("userToken", ""));
                rechargeIntent.putExtra("url", "https://m.wealth.example/person/toIncome");
                rechargeIntent.putExtra("title", "充值");
                // Request code 4 is not read back, because onActivityResult switches on the result
                // code only.
                startActivityForResult(rechargeIntent, 4);
                break;

            // 提现
            case R.id.withdraw_layout:
                if (checkLoginBlocked()) {
                    return;
                }
                // Withdraw uses 2, so the page resumed after verification is the withdraw page.
                pendingAction = 2;
                if (!ensureRealNameVerified()) {
                    return;
                }
                Intent withdrawIntent = new Intent(getActivity(), WebViewActivity.class);
                withdrawIntent.putExtra("userToken", PreferenceUtils.getString("userToken", ""));
                withdrawIntent.putExtra("url", "https://m.wealth.example/person/toWithDraw");
                withdrawIntent.putExtra("title", "提现");
                startActivityForResult(withdrawIntent, 4);
                break;

            // 收入记录
            case R.id.income_layout:
                if (checkLoginBlocked()) {
                    return;
                }
                Intent intentAssetsRecord = new Intent(getActivity(), AssetsRecordActivity.class);
                // flowType is a string. Income sends "1", expense "2", all records "0".
                intentAssetsRecord.putExtra("flowType", "1");
                startActivity(intentAssetsRecord);
                break;

            // 支出记录
            case R.id.expense_layout:
                if (checkLoginBlocked()) {
                    return;
                }
                intentAssetsRecord = new Intent(getActivity(), AssetsRecordActivity.class);
                intentAssetsRecord.putExtra("flowType", "2");
                startActivity(intentAssetsRecord);
                break;

            // 全部记录
            case R.id.all_flow_layout:
                if (checkLoginBlocked()) {
                    return;
                }
                intentAssetsRecord = new Intent(getActivity(), AssetsRecordActivity.class);
                intentAssetsRecord.putExtra("flowType", "0");
                startActivity(intentAssetsRecord);
                break;

            // 财富券
            case R.id.wealth_voucher_layout:
                if (checkLoginBlocked()) {
                    return;
                }
                startActivity(new Intent(getActivity(), WealthVouchersActivity.class));
                break;

            // 投资详情
            case R.id.investment_layout:
                if (checkLoginBlocked()) {
                    return;
                }
                // 跳转到投资详情界面
                Intent intent_invest = new Intent(getActivity(), InvestmentActivity.class);
                intent_invest.putExtra("which", 0);
                startActivity(intent_invest);
                break;

            // 展开面板
            case R.id.expand_button:
                toggleExpandPanel();
                break;

            // 绑定银行卡
            case R.id.bind_bank_card_id:
                if (checkLoginBlocked()) {
                    return;
                }
                // 0 makes a verified return open the card-binding page.
                pendingAction = 0;
                // 未认证用户 进行实名认证
                if (!ensureRealNameVerified()) {
                    return;
                }
                // 已绑定银行卡
                if (isBankBound) {
                    // isBankBound starts false, so the web binding page opens until a successful
                    // bank-card reply reports a card.
                    startActivity(new Intent(getActivity(), BankTwoActivity.class));
                }
                // 未绑定银行卡
                else {
                    Intent bankIntent = new Intent(getActivity(), WebViewActivity.class);
                    bankIntent.putExtra("userToken", PreferenceUtils.getString("userToken", ""));
                    bankIntent.putExtra("url", "https://m.wealth.example/bankcard/to_bankcard_list");
                    bankIntent.putExtra("title", "绑定银行卡");
                    startActivityForResult(bankIntent, 4);
                }
                break;
        }
    }

    /**
     * 阻断未登录用户
     */
    public boolean checkLoginBlocked() {
        // 网络不可用
        if (!HttpUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), "请检查网络");
            return true;
        }

        // 必须为已登录用户
        int loginState = userInfo.getLoginState();
        // Only state 2 passes; states 0 and 1 are both blocked, and unlike checkNetworkAndLogin
        // nothing is cleared here.
        if (loginState != 2) {
            ToastUtils.show(getActivity(), "请您重新登录");
            return true;
        }
        return false;
    }

    /**
     * 检查实名认证，未认证时弹出模态窗口
     */
    private boolean ensureRealNameVerified() {
        // On false the caller returns, leaving pendingAction set for the verification result to
        // use.
        if (!userInfo.isSettingFinshed()) {
            showRealNameDialog();
            return false;
        }
        return true;
    }

    /**
     * Flips the panel by its Boolean tag. The tag must be set before the first call, as loadData
     * does, because unboxing a null tag throws.
     */
    private void toggleExpandPanel() {
        // 展开
        if (!(Boolean) expandPanel.getTag()) {
            // Made visible before the expand animation starts so that the animation can be seen.
            expandPanel.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(
                    getActivity(), R.anim.expand_from_top_to_bottom);
            // Disabled until ExpandAnimationListener fires, so taps cannot start overlapping
            // animations.
            expandButton.setEnabled(false);
            animation.setAnimationListener(new ExpandAnimationListener(this));
            expandPanel.startAnimation(animation);
            // The tag flips now, not when the animation ends; the disabled button keeps the tag
            // and the panel in step.
            expandPanel.setTag(true);
        }
        // 收起
        else {
            Animation animation = AnimationUtils.loadAnimation(
                    getActivity(), R.anim.expand_from_bottom_to_top);
            // CollapseAnimationListener hides the panel only after this animation, so it stays
            // visible while it collapses.
            expandButton.setEnabled(false);
            animation.setAnimationListener(new CollapseAnimationListener(this));
            expandPanel.startAnimation(animation);
            expandPanel.setTag(false);
        }
    }

    /**
     * Switches on resultCode, not requestCode, so any started activity that returns one of these
     * codes triggers that case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 2:
                // Result code 2 opens settings, which is where the settings tap was headed before
                // login.
                startActivity(new Intent(getActivity(), AccountSettingsActivity.class));
                break;
            case 7:
                // A null intent leaves everything as it is.
                if (data != null) {
                    // 成功,用新的userToken重新请求资产数据
                    if ("SUCCESS".equals(data.getStringExtra("result"))) {
                        // The match is case-sensitive: upper-case SUCCESS here, but lower-case
                        // success for result code 3.
                        refreshData();
                    }
                    // 取消了登录
                    else {
                        // Any other result returns the pager to page 0 without animation.
                        MainActivity.viewPager.setCurrentItem(0, false);
                    }
                }
                break;

            case 1001:
            case 8:
                // These reuse the stored requests, so they carry the token saved when those were
                // last built, and person info is not reloaded.
                request(overviewRequest, overviewCallback);
                request(bankCardRequest, bankCardCallback);
                break;

            // Result of real-name verification. On "success" the action in pendingAction resumes.
            case 3:
                if (data != null) {
                    String ret = data.getStringExtra("result");

                    if ("success".equals(ret)) {
                        Intent webIntent = new Intent(getActivity(), WebViewActivity.class);
                        // The token is read now, so it reflects any token saved during
                        // verification.
                        webIntent.putExtra("userToken", PreferenceUtils.getString("userToken", ""));

                        // Example: tap withdraw (pendingAction 2), finish verification with
                        // success, and the withdraw page opens here.
                        switch (pendingAction) {
                            case 1:
                                webIntent.putExtra("url", "https://m.wealth.example/person/toIncome");
                                webIntent.putExtra("title", "充值");
                                break;

                            case 2:
                                webIntent.putExtra("url", "https://m.wealth.example/person/toWithDraw");
                                webIntent.putExtra("title", "提现");
                                break;

                            case 0:
                                webIntent.putExtra("url", "https://m.wealth.example/bankcard/to_bankcard_list");
                                webIntent.putExtra("title", "绑定银行卡");
                                break;
                        }

                        // Reset before launching, so the saved action resumes only once.
                        pendingAction = -1;
                        // Request code 1001; if this page returns result code 1001, the case above
                        // reloads overview and bank card.
                        startActivityForResult(webIntent, 1001);
                    }
                }
                break;
        }
    }

    /**
     * 检查网络和账户登录情况。网络正常并已登录，返回2，网络正常未登录，返回1。网络异常，返回0
     *
     * @return int
     */
    private int checkNetworkAndLogin() {
        // 网络未连接
        if (!HttpUtil.isNetworkAvailable(getActivity())) {
            return 0;
        }

        // 检查登录状态
        int loginState = userInfo.getLoginState();

        // States 0 and 1 both return 1 with the same toast; only state 1 also clears the saved
        // userTokenTime.
        if (loginState == 0) {
            ResourceUtils.showToast("请您重新登录");
            return 1;
        } else if (loginState == 1) {
            ResourceUtils.showToast("请您重新登录");
            PreferenceUtils.putString("userTokenTime", "");
            return 1;
        } else {
            // Any other state counts as logged in, while checkLoginBlocked accepts only 2.
            return 2;
        }
    }

    /**
     * onActivityResult calls this after a successful login. It dismisses any open re-login prompt
     * and rebuilds all three requests so that the current token is sent, then sends them with
     * person info first.
     */
    @Override
    public void refreshData() {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
        overviewRequest = new HttpRequest("https://app.wealth.example/api/person/account/overview", context,
                RequestParams.buildWithUserToken(getActivity(), PreferenceUtils.getString("userToken", "")), new OverviewParser());
        personInfoRequest = new HttpRequest("https://app.wealth.example/api/person/singlePersonInformation", context,
                RequestParams.buildWithUserToken(getActivity(), PreferenceUtils.getString("userToken", "")), new DataOrErrorParser());
        bankCardRequest = new HttpRequest("https://app.wealth.example/api/bankcard/to_bankcard_list", context,
                RequestParams.buildWithUserToken(getActivity(), PreferenceUtils.getString("userToken", "")), new BankCardParser());
        // Sends only when the overview and person-info callbacks exist, as they do after
        // initCallback.
        if (overviewCallback != null && personInfoCallback != null){
            request(personInfoRequest, personInfoCallback);
            request(overviewRequest, overviewCallback);
            request(bankCardRequest, bankCardCallback);
        }
    }

    /**
     * 非实名认证模态窗口
     */
    private void showRealNameDialog() {
        View dialogView = getActivity().getLayoutInflater().inflate(
                R.layout.common_dialog_negative_positive, null);
        TextView confirmButton = (TextView) dialogView.findViewById(R.id.ok);
        TextView messageText = (TextView) dialogView.findViewById(R.id.message_text);
        TextView cancelButton = (TextView) dialogView.findViewById(R.id.cancel);
        messageText.setText("检测到您还没有进行实名认证\n是否现在进行实名认证?");
        CustomDialog dialog = new CustomDialog(getActivity(),
                0, 0, dialogView, R.style.common_dialog);
        // Back can close it but outside taps cannot; confirm starts verification and cancel only
        // dismisses.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is not stored on the fragment, so each listener is handed it in order to
        // dismiss it.
        confirmButton.setOnClickListener(new IdentityAuthClickListener(this, dialog));
        cancelButton.setOnClickListener(new DismissClickListener(this, dialog));
        dialog.getWindow().setLayout(ResourceUtils.dip2px(280),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
