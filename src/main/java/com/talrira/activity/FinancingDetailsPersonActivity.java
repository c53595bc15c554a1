/*
 * Shows the detail screen for one loan listing, named by the "loanApplicationNo" intent extra. The
 * screen has a collapsible detail panel, two tabs, several dialogs that slide up from the bottom,
 * and an investment amount input. initListeners builds two HttpRequest objects from
 * loanApplicationNo and pageNo, initAdapters builds the matching callbacks, and initExtra sends
 * the detail request, so both must have run before initExtra does. Taps on views registered in
 * initData go to onClick, which switches on the view id. Refresh, list touch, focus, text change
 * and the invest button go to separate listener classes that each receive this activity.
 * showBiddingDialog and showCollateralDialog share the dialog fields and overwrite them on every
 * call.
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

public class FinancingDetailsPersonActivity extends BaseActivity {
	private ImageView backIcon;
	private ImageButton backButton;
	private TextView titleText;
	private RelativeLayout headerLayout; // 标题区域布局
	TextView loanTitleText, annualRateText, rewardsText, confirmLabelText, remainText,
			confirmBalanceText, confirmUnitText, cycleText, loanUsageText, usageDescText, sexText,
			maxBuyText, marriageText, educationText, addressText, creditText, guaranteeText,
			repayMethodText, biddingTabText,
			incomeText, profitText, documentText, stateText;
	private TextView lenderTabText, biddingTabTextView;
	AutoTextView autoTextView;
	private View lenderTabLine;
	private View biddingTabLine;
	private RelativeLayout detailPanel; // 可收起的详情部分
	private RelativeLayout lenderTabLayout; // 投资记录tab布局
	private RelativeLayout biddingTabLayout;
	private LinearLayout lenderLayout; // 投资记录布局
	private TextView certificateText, materialText, expandText;
	private ImageView certificateArrow, materialArrow, expandArrow;
	private LinearLayout expandHeaderLayout, certificateButton, materialButton,
			photoButton, borrowerInfoLayout;
	private View certificateDivider;
	private ImageView backgroundImage;
	LinearLayout expandLayout;
	/**
	 * True after an odd number of taps on the expand header; at that point onClick has set
	 * detailPanel to GONE and the text to "打开". False means the panel is visible.
	 */
	private boolean expanded = false; // 标记是否点击了展开
	EditText amountInput;
	Button submitButton;
	/**
	 * Read from the launching intent. It is the only listing key used to build both request
	 * parameter sets in initListeners.
	 */
	String loanApplicationNo; // 标的编号
	String pledgeType, expectProfit, pledgeAddress, maxBuyBalance,
			remainAmount;
	String propertyType, propertyArea, propertyAddress, propertyValue,
			propertyNote;
	CustomProgressBar progressBar; // 进度显示条
	ListViewFrame listViewFrame;
	InvestRecordAdapter biddingAdapter;
	/**
	 * Sent unchanged to ViewPagerActivity as the "photo" and "title" extras. This class never
	 * assigns them, so they are null unless set from outside this file.
	 */
	ArrayList<String> photoUrls, photoTitles;
	private HttpRequest biddingRequest;
	HttpRequest lenderRequest;
	/**
	 * Holds material code strings that showBiddingDialog lays out two per row and that
	 * setCertificateLabel turns into labels.
	 */
	ArrayList<String> materialList;
	private TextView agreementLink;
	private ActivityCallback<?> biddingCallback;
	ActivityCallback<?> lenderCallback;

	RippleView rippleView;
	ArrayList<TouBiaoInfo.DataEntity.RowsEntity> biddingList = new ArrayList<TouBiaoInfo.DataEntity.RowsEntity>();
	private ObservableScrollView scrollView;
	/**
	 * Turned into a string when lenderRequest is built, so a new value only takes effect after
	 * initListeners runs again.
	 */
	int pageNo = 1;
	String rewardsPercent; // 奖励百分比
	
	@Override
	protected void initViews() {
		// Must come before every findViewById below, which would otherwise return null and break
		// the casts and setters.
		setContentView(R.layout.activity_financing_details_person);
		// Both extras are read by string key; a missing extra leaves the field null.
		loanApplicationNo = getIntent().getStringExtra("loanApplicationNo"); // 传递借款编号
		rewardsPercent = getIntent().getStringExtra("rewardsPercent");
		
		backIcon = (ImageView) findViewById(R.id.back_icon);
		backButton = (ImageButton) findViewById(R.id.back_button);
		titleText = (TextView) findViewById(R.id.title_name);
		headerLayout = (RelativeLayout) findViewById(R.id.header_layout);

		loanTitleText = (TextView) findViewById(R.id.title_value);
		lenderTabText = (TextView) findViewById(R.id.invest_record_text);
		lenderTabLine = findViewById(R.id.invest_record_line);
		biddingTabTextView = (TextView) findViewById(R.id.borrowers_profile_text);
		biddingTabLine = findViewById(R.id.borrowers_profile_line);
		biddingTabText = (TextView) findViewById(R.id.borrowers_profile_value);
		lenderTabLayout = (RelativeLayout) findViewById(R.id.invest_record_layout); // 投资记录layout
		biddingTabLayout = (RelativeLayout) findViewById(R.id.borrowers_profile_layout);
		lenderLayout = (LinearLayout) findViewById(R.id.invest_record_list_layout); // 投资记录layout
		// 展开布局
		expandHeaderLayout = (LinearLayout) findViewById(R.id.expand_layout);
		borrowerInfoLayout = (LinearLayout) findViewById(R.id.title_line_layout_ae);
		materialText = (TextView) findViewById(R.id.material_text);
		materialArrow = (ImageView) findViewById(R.id.material_arrow);
		materialButton = (LinearLayout) findViewById(R.id.material_layout);
		certificateText = (TextView) findViewById(R.id.certificate_text);
		certificateArrow = (ImageView) findViewById(R.id.certificate_arrow);
		certificateButton = (LinearLayout) findViewById(R.id.certificate_layout);
		certificateDivider = findViewById(R.id.layout_divider_line_gray);
		photoButton = (LinearLayout) findViewById(R.id.photo_layout); // 查看大图

		amountInput = (EditText) findViewById(R.id.send_comment_editText);
		submitButton = (Button) findViewById(R.id.search_buttom_button);

		progressBar = (CustomProgressBar) findViewById(R.id.custom_progress_bar);
		detailPanel = (RelativeLayout) findViewById(R.id.detail_panel_layout);

		submitButton.setBackgroundDrawable(DrawableUtils.createDrawable(ResourceUtils
				.getColor(R.color.yellow), 0, 0));
		amountInput.setBackgroundDrawable(DrawableUtils.createDrawable(Color.WHITE,
				Color.BLACK, 0));
		backIcon.setBackgroundDrawable(ResourceUtils
				.getDrawable(R.drawable.white_back_icon));
		titleText.setText("详情页");

		annualRateText = (TextView) findViewById(R.id.title_line_text_value_e);
		rewardsText = (TextView) findViewById(R.id.title_line_text_value_f);
		stateText = (TextView) findViewById(R.id.title_line_text_value_g);
		remainText = (TextView) findViewById(R.id.title_line_text_value_h);
		confirmLabelText = (TextView) findViewById(R.id.title_line_text_value_i);
		confirmBalanceText = (TextView) findViewById(R.id.title_line_text_value_j);
		confirmUnitText = (TextView) findViewById(R.id.title_line_text_value_k);
		cycleText = (TextView) findViewById(R.id.title_line_text_value_l);
		maxBuyText = (TextView) findViewById(R.id.title_line_text_value_m);
		incomeText = (TextView) findViewById(R.id.iris_data_value);
		profitText = (TextView) findViewById(R.id.iris_service_value);
		documentText = (TextView) findViewById(R.id.iris_document_value);
		loanUsageText = (TextView) findViewById(R.id.title_line_text_value_o);
		usageDescText = (TextView) findViewById(R.id.title_line_text_value_p);
		sexText = (TextView) findViewById(R.id.title_line_text_value_q);
		marriageText = (TextView) findViewById(R.id.title_line_text_value_r);
		educationText = (TextView) findViewById(R.id.title_line_text_value_s);
		addressText = (TextView) findViewById(R.id.title_line_text_value_t);
		creditText = (TextView) findViewById(R.id.title_line_text_value_u);

		autoTextView = (AutoTextView) findViewById(R.id.autotext_agreement);
		guaranteeText = (TextView) findViewById(R.id.title_line_text_value_w);
		expandLayout = (LinearLayout) findViewById(R.id.expand_header_layout);

		backgroundImage = (ImageView) findViewById(R.id.borrowers_image);
		expandArrow = (ImageView) findViewById(R.id.expand_arrow_image);
		expandText = (TextView) findViewById(R.id.expand_text);

		repayMethodText = (TextView) findViewById(R.id.title_line_text_value_ae);
		// 投资记录-列表
		listViewFrame = (ListViewFrame) findViewById(R.id.listViewFrame);
		scrollView = (ObservableScrollView) findViewById(R.id.scroll_view);
		// 投资记录 下拉刷新
		listViewFrame.setXListViewListener(new PersonRefreshListener(this));
		listViewFrame.setPullLoadEnable(false);

		agreementLink = (TextView) findViewById(R.id.title_line_text_value_af);
		// 投资按钮―点击事件
		rippleView = (RippleView) findViewById(R.id.invest_button_arrow);

	}

	@Override
	protected void initData() {
		// These views register this activity as their click listener, so each tap ends up in
		// onClick, dispatched by view id.
		backIcon.setOnClickListener(this);
		lenderTabLayout.setOnClickListener(this); // 投资记录点击事件
		biddingTabLayout.setOnClickListener(this); // 标的信息
		materialButton.setOnClickListener(this);
		certificateButton.setOnClickListener(this);
		certificateButton.setOnClickListener(this); // 产证信息点击事件
		expandHeaderLayout.setOnClickListener(this); // +/-点击事件
		photoButton.setOnClickListener(this); // 查看大图
		// 监听投资记录列表 列表滑动停止下拉
		listViewFrame.setOnTouchListener(new ListTouchListener(this));
		amountInput.setOnFocusChangeListener(new AmountFocusListener(this));// 输入监听
		amountInput.addTextChangedListener(new ProfitTextWatcher(this));
		//协议点击事件
		agreementLink.setOnClickListener(this);	
		// The invest action is tied to the ripple's completion callback, not to a plain click on
		// submitButton.
		rippleView.setOnRippleCompleteListener(new PersonInvestClickListener(this));
	}

	/**
	 * Builds a 280dp-wide custom dialog from dialog_investment_noreal_name and wires its confirm
	 * and cancel views to listener classes that get both this activity and the dialog.
	 */
	final void showRealNameDialog() {
		LayoutInflater inflate = getLayoutInflater();
		View view = inflate.inflate(R.layout.dialog_investment_noreal_name,
				null); // 自定义弹框
		TextView realNameButtom = (TextView) view.findViewById(R.id.go_real_name_valid);
		TextView messageText = (TextView) view.findViewById(R.id.message_textView);
		TextView cancelButton = (TextView) view
				.findViewById(R.id.cancel_dialog_textview);
		messageText.setText("检测到您还没有进行实名认证\n是否现在进行实名认证?");

		CustomDialog customDialog = new CustomDialog(
				FinancingDetailsPersonActivity.this, 0,
				0,
				view, R.style.iOSDialog);
		// 点击外部边缘不可取消
		customDialog.setCancelable(true);
		customDialog.setCanceledOnTouchOutside(false);

		realNameButtom
				.setOnClickListener(new PersonIdentityAuthClickListener(
						FinancingDetailsPersonActivity.this, customDialog));
		cancelButton.setOnClickListener(new CancelDialogListener(
				FinancingDetailsPersonActivity.this, customDialog));

		// The dip value is converted to pixels so the width is 280dp on any screen density. The
		// height wraps the content.
		customDialog.getWindow().setLayout(ResourceUtils.dip2px(280),
				WindowManager.LayoutParams.WRAP_CONTENT);
		// 打开弹框
		customDialog.show();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtils.log("onActivityResult ");
		// This runs before the requestCode switch and whatever the requestCode. If resultCode is 5
		// and the boolean "FinancingFragment" extra is false or missing, it only shows a toast.
		if (resultCode == 5 && data != null) {
			boolean isFromRegister = data
					.getBooleanExtra("FinancingFragment", false);
			if (!isFromRegister) {
				ToastUtils.show(FinancingDetailsPersonActivity.this, "登录失败");
			}
		}

		// For requestCode 1, resultCode 1 passes result 1 to this screen's caller and closes it.
		// resultCode 1001 requests the listing details again and clears the amount field. Every
		// other combination does nothing here.
		switch (requestCode) {
		case 1:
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
			break;

		default:
			break;
		}

		// The superclass handler runs after the local handling, so any finish() above has already
		// been requested by then.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Both requests are rebuilt on every call, each with a fresh parameter set. The lender
	 * parameters include the current pageNo as a string, so calling this after changing pageNo is
	 * the only way the new page reaches lenderRequest.
	 */
	@Override
	protected void initListeners() {

		// 标的信息
		biddingRequest = new HttpRequest(
				"https://app.lending.example/api/finance/bidding", this,
				RequestParams.buildLoanApplicationNo(this, loanApplicationNo),
				new FinancingDetailParser());
		// 投资记录
		lenderRequest = new HttpRequest(
				"https://app.lending.example/api/finance/getLender", this,
				RequestParams.buildLoanApplicationPage(this, "" + pageNo, loanApplicationNo),
				new BidInfoParser());
	}

	/**
	 * These callbacks must exist before initExtra or onClick passes them to request; both are
	 * created with this activity.
	 */
	@Override
	protected void initAdapters() {
		lenderCallback = new PersonLenderListCallback(FinancingDetailsPersonActivity.this);
		biddingCallback = new PersonDetailCallback(FinancingDetailsPersonActivity.this);
	}

	/**
	 * Sends only the detail request. The lender list is requested only when its tab is tapped, and
	 * again on result 1001 through onActivityResult.
	 */
	@Override
	public void initExtra() {
		request(biddingRequest, biddingCallback);// 标的信息
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_icon:
			finish();
			break;
		case R.id.expand_layout: // 展开/收起
			// The first tap hides the panel and turns the arrow from 0 to 180 degrees. The next
			// tap shows it again and turns it from -180 to 0, which puts it back upright.
			// setFillAfter keeps the arrow at its end angle between taps.
			if (expanded == false) { // 未被点击
				detailPanel.setVisibility(View.GONE);
				expanded = true;
				expandText.setText("打开");
				// A pivot type of 1 is Animation.RELATIVE_TO_SELF, so the pivot (0.5, 0.5) is the
				// arrow's own center.
				RotateAnimation animation = new RotateAnimation(0, 180, 1,
						0.5f, 1, 0.5f);
				animation.setDuration(500);
				animation.setFillAfter(true);
				expandArrow.startAnimation(animation);
			} else { // 点击了展开
				detailPanel.setVisibility(View.VISIBLE);
				expanded = false;
				expandText.setText("收起");
				RotateAnimation animation = new RotateAnimation(-180, 0, 1,
						0.5f, 1, 0.5f);
				animation.setDuration(500);
				animation.setFillAfter(true);
				expandArrow.startAnimation(animation);
			}
			break;
		case R.id.certificate_layout: // 点击产证信息
			showCollateralDialog(R.layout.dialog_financing_collateral_list);
			break;
		case R.id.material_layout: // 点击标的信息
			showBiddingDialog(R.layout.dialog_financing_bidding_list);
			break;
		case R.id.invest_record_layout: // 点击投资记录
			// Reloads page 1 of the lender records on every tap of this tab; switching back to the
			// bidding tab only hides the list.
			pageNo = 1;
			// Rebuilds both requests so that lenderRequest carries page 1 before it is sent;
			// biddingRequest is rebuilt as a side effect.
			initListeners();
			request(lenderRequest, lenderCallback);
			biddingTabTextView.setTextColor(ResourceUtils.getColor(R.color.dark_gray));
			biddingTabLine.setVisibility(View.GONE); // 标的信息背景
			lenderTabText.setTextColor(ResourceUtils.getColor(R.color.C));
			lenderTabLine.setVisibility(View.VISIBLE); // 投资记录-红色背景
			lenderLayout.setVisibility(View.VISIBLE); // 投资记录背景
			listViewFrame.setVisibility(View.VISIBLE); // shifouxianshi
			// This tab and the bidding tab below change the same text colors, underlines and
			// visibilities in opposite directions, so they must stay mirror images.
			biddingTabText.setVisibility(View.GONE);
			break;
		case R.id.borrowers_profile_layout: // 点击标的信息		
			biddingTabTextView.setTextColor(ResourceUtils.getColor(R.color.C));
			biddingTabLine.setVisibility(View.VISIBLE);
			lenderTabText.setTextColor(ResourceUtils.getColor(R.color.dark_gray));
			lenderTabLine.setVisibility(View.GONE);
			biddingTabText.setVisibility(View.VISIBLE);
			lenderLayout.setVisibility(View.GONE);
			listViewFrame.setVisibility(View.GONE);
			break;
		case R.id.photo_layout: // 点击查看资料
			Intent intent = new Intent(this, ViewPagerActivity.class);
			// Null lists are passed through as null extras; nothing here checks that the two lists
			// are the same length.
			intent.putStringArrayListExtra("photo", photoUrls);
			intent.putStringArrayListExtra("title", photoTitles);
			startActivity(intent);
			break;
		// The id matches agreementLink, the only view registered in initData that opens this
		// dialog.
		case R.id.title_line_text_value_af:
			showContractDialog();
			break;	

		default:
			break;
		}

	}

	// 借款及服务协议
	private void showContractDialog() {
		// Inflates the protocol layout, fills its title and its body text, and shows it full width
		// at the bottom of the screen. Its own dialog reference is handed to the cancel listener
		// instead of being stored in the shared dialog field.
		View content = getLayoutInflater().inflate(
				R.layout.dialog_protocol_list, null);
		final Dialog dialog = new Dialog(this, R.style.MyDialogStyle);
		dialog.setContentView(content, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		content.findViewById(R.id.protocol_list_cancel).setOnClickListener(
				new PersonDialogDismissListener(
						FinancingDetailsPersonActivity.this, dialog));
		String agreementTitle = "《借款及服务协议》范本";
		((TextView) content.findViewById(R.id.message_textView))
				.setText(agreementTitle);
		// 获取协议正文
		TextView agreementText = (TextView) content.findViewById(R.id.protocol_list_text);
		// Loads the body synchronously on the main thread, before the dialog is shown.
		this.loadAgreementText(agreementText);
		// 从底部弹出
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.MyDialogSlideAnim);
		android.view.WindowManager.LayoutParams params = window.getAttributes();
		params.x = 0;
		// Setting y to the screen height puts the window at the lowest position the system allows,
		// where the slide animation starts.
		params.y = ScreenUtils.getScreenHeight(getApplicationContext());
		// 布局宽度，高度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Removing the decor padding lets the content touch both screen edges once the width is
		// set to the display width below.
		dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The width comes from the display metrics in pixels; params.height is WRAP_CONTENT, so
		// the height still wraps the content.
		dialog.getWindow().setLayout(dm.widthPixels, params.height);

		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	private void showBiddingDialog(int id) {
		// Replaces the shared dialogView and, further down, dialog, dialogWindow and dialogParams,
		// so any earlier dialog built by this method or showCollateralDialog is no longer
		// referenced here.
		dialogView = getLayoutInflater().inflate(id, null);
		LinearLayout linearLayout = (LinearLayout) dialogView
				.findViewById(R.id.dialog_bidding_list_body_layout);
		// When materialList is null no rows are added, but the dialog is still built and shown
		// with an empty body.
		if (materialList != null) {
			// An odd size gets one extra row for the last item. With 5 codes, size / 2 + 1 = 3
			// rows: row 0 shows items 0 and 1, row 1 shows items 2 and 3, and row 2 shows item 4.
			if (materialList.size() % 2 == 1) { // 奇数
				for (int i = 0; i < materialList.size() / 2 + 1; i++) {
					LinearLayout layout = (LinearLayout) ResourceUtils
							.inflate(R.layout.list_item_product_prinfo); // 产证信息列表布局
					TextView certificateText1 = (TextView) layout // 两个按钮
							.findViewById(R.id.left_text_button);
					TextView certificateText2 = (TextView) layout
							.findViewById(R.id.right_text_button);
					ImageView dividerView = (ImageView) layout
							.findViewById(R.id.vertical_divider_line);
					setCertificateLabel(materialList.get(i * 2),
							certificateText1);
					// Only the last row of an odd list meets this test. For size 5, i = 2 gives i
					// * 2 = 4 = size - 1, so the right button and the divider are hidden.
					if (i * 2 != materialList.size() - 1) {
						setCertificateLabel(materialList.get(i * 2 + 1),
								certificateText2);
					} else {
						dividerView.setVisibility(View.GONE);
						certificateText2.setVisibility(View.GONE);
					}
					ViewUtils.adjustLayout(layout);
					linearLayout.addView(layout);
				}
			} else {
				// An even size fills every row: 4 codes give rows (0,1) and (2,3), and an empty
				// list adds no rows.
				for (int i = 0; i < materialList.size() / 2; i++) {
					LinearLayout layout = (LinearLayout) ResourceUtils
							.inflate(R.layout.list_item_product_prinfo);
					TextView certificateText1 = (TextView) layout // 每个列表包含两个按钮
							.findViewById(R.id.left_text_button);
					TextView certificateText2 = (TextView) layout
							.findViewById(R.id.right_text_button);
					setCertificateLabel(materialList.get(i * 2), certificateText1);
					setCertificateLabel(materialList.get(i * 2 + 1),
							certificateText2);
					ViewUtils.adjustLayout(layout);
					linearLayout.addView(layout);
				}
			}
		}

		dialog = new Dialog(this, R.style.MyDialogStyle);
		dialog.setContentView(dialogView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// 从底部弹出
		dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.MyDialogSlideAnim);
		dialogParams = dialogWindow.getAttributes();
		dialogParams.x = 0;
		dialogParams.y = ScreenUtils.getScreenHeight(getApplicationContext());
		// 布局宽度，高度
		dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Applying the edited attributes sends the bottom position and full width to the window
		// before show.
		dialog.onWindowAttributesChanged(dialogParams);

		dialog.setCanceledOnTouchOutside(true);
		// 点击对话框上取消按钮
		dialogView.findViewById(R.id.text_line_layout_cancel)
				.setOnClickListener(new ConfirmDismissListener(this));
		// The cancel listener gets only the activity, not this dialog instance.
		dialog.show();
	}

	/**
	 * Shared by showBiddingDialog and showCollateralDialog. Each call overwrites all four fields,
	 * so they always describe the last dialog built.
	 */
	Window dialogWindow;
	WindowManager.LayoutParams dialogParams;
	View dialogView;
	Dialog dialog;

	/**
	 * Builds the collateral dialog from the layout id, fills five label rows from the property
	 * fields, and shows it at the bottom at full width, using the same steps as showBiddingDialog.
	 */
	private void showCollateralDialog(int id) {
		dialogView = getLayoutInflater().inflate(id, null);
		dialog = new Dialog(this, R.style.MyDialogStyle);
		dialog.setContentView(dialogView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// 从底部弹出
		dialogWindow = dialog.getWindow();
		TextView typeText = (TextView) dialogView
				.findViewById(R.id.collateral_type_text);
		TextView addressText = (TextView) dialogView
				.findViewById(R.id.collateral_address_text);
		TextView areaText = (TextView) dialogView
				.findViewById(R.id.collateral_area_text);
		TextView valueText = (TextView) dialogView
				.findViewById(R.id.collateral_evaluation_text);
		TextView noteText = (TextView) dialogView
				.findViewById(R.id.city_text_view);
		// Property fields that were never assigned are concatenated as the literal text "null".
		typeText.setText("抵押物类型 : " + propertyType);
		addressText.setText("房屋地址 : " + propertyAddress);
		areaText.setText("房屋面积 : " + propertyArea);
		valueText.setText("总评估值 : " + propertyValue);
		noteText.setText("抵押物说明 : " + propertyNote);
		// The window animation and attributes are set after the texts are filled; all of it
		// happens before show.
		dialogWindow.setWindowAnimations(R.style.MyDialogSlideAnim);
		dialogParams = dialogWindow.getAttributes();
		dialogParams.x = 0;
		dialogParams.y = ScreenUtils.getScreenHeight(getApplicationContext());
		// 布局宽度，高度
		dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(dialogParams);

		// Tapping outside closes the dialog. The cancel view's listener gets only the activity,
		// not the dialog.
		dialog.setCanceledOnTouchOutside(true);
		// 点击对话框上取消按钮
		dialogView.findViewById(R.id.text_line_layout_cancel)
				.setOnClickListener(
						new ProtocolDismissListener(
								FinancingDetailsPersonActivity.this));
		dialog.show();
	}

	/**
	 * Reads the whole agreement asset into one byte array, decodes it as UTF-8 and sets it on the
	 * view.
	 */
	private void loadAgreementText(TextView textView) {
		// 获取协议正文
		try {
			InputStream is = getAssets().open("chujiezixunyufuwuxieyi.txt");
			// The buffer is sized from available() and filled by a single read call before the
			// stream is closed.
			byte[] b = new byte[is.available()];
			is.read(b);
			is.close();
			textView.setText(new String(b, "UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
			// Any IOException while opening or reading replaces the text with a fixed not-found
			// message. The stack trace is printed only to the log.
			textView.setText("没有找到协议");
		}
	}

	// 产证信息－标识
	private void setCertificateLabel(String value, TextView textView) {
		// Turns the codes "1" to "5" into fixed labels. Any other code leaves the view's current
		// text unchanged. value must not be null, because a switch on a null String throws
		// NullPointerException.
		switch (value) {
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

		default:
			break;
		}
	}

}
