/*
 * Shows one investment's details. It reads the creditorRightsId extra, requests that record with
 * the user's token, and fills the header fields and a paged repayment schedule. initExtra builds
 * and sends the request, and it needs the views and the callback to exist already. bindDetail and
 * showRepayment read the package-visible detail and repaymentList fields, so those must be set
 * before either method is called.
 */
package com.talrira.activity;

import android.graphics.Color;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.adapter.RepaymentPagerAdapter;
import com.talrira.base.ActivityCallback;
import com.talrira.base.BaseActivity;
import com.talrira.domain.CreditRightDetail;
import com.talrira.domain.CreditRightDetail.DataEntity.CreditorRightsDetailEntity;
import com.talrira.domain.CreditRightDetail.DataEntity.RepaymentListEntity;
import com.talrira.net.HttpRequest;
import com.talrira.net.RequestParams;
import com.talrira.parser.CreditRightDetailParser;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.ResourceUtils;
import com.talrira.widget.LoadingDialog;

import java.util.ArrayList;

public class InvestmentDetailActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleText;
	private ImageButton moreButton;

	private String creditorRightsId;
	private HttpRequest detailRequest;
	private ActivityCallback detailCallback;

	CreditRightDetail detail;
	private TextView nameText;
	private TextView rateText;
	private TextView cycleText;
	private TextView methodText;
	private TextView priceText;
	private TextView profitText;
	ArrayList<RepaymentListEntity> repaymentList;
	private ViewPager repaymentPager;
	private PagerTabStrip pagerTabs;
	private RepaymentPagerAdapter repaymentAdapter;
	/**
	 * A separate field with the same name as the inherited one; initExtra assigns one dialog to
	 * both.
	 */
	LoadingDialog loadingDialog;
	private ImageView leftIndicator;
	private ImageView rightIndicator;
	private RelativeLayout repaymentContainer;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_investment_details);
		backButton = (ImageButton) findViewById(R.id.ibtn_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		moreButton = (ImageButton) findViewById(R.id.ibtn_action);
		nameText = (TextView) findViewById(R.id.tv_investment_title);
		rateText = (TextView) findViewById(R.id.tv_annual_rate);
		cycleText = (TextView) findViewById(R.id.tv_repayment_period);
		methodText = (TextView) findViewById(R.id.tv_repayment_method);
		priceText = (TextView) findViewById(R.id.tv_actual_price);
		profitText = (TextView) findViewById(R.id.tv_tomorrow_income);
		repaymentPager = (ViewPager) findViewById(R.id.pager_repayments_detail);
		pagerTabs = (PagerTabStrip) findViewById(R.id.pager_tab_layout);
		leftIndicator = (ImageView) findViewById(R.id.iv_left_indicator);
		rightIndicator = (ImageView) findViewById(R.id.iv_right_indicator);

		// Tab strip styling: dark title text, and an underline in the main colour drawn across the
		// full width over the lighter background colour.
		pagerTabs.setTextColor(Color.parseColor("#3B3967"));

		pagerTabs.setTabIndicatorColor(getResources().getColor(
				R.color.bg_main_color));
		pagerTabs.setDrawFullUnderline(true);
		pagerTabs.setBackgroundColor(getResources().getColor(
				R.color.bg_main_color_light));
		repaymentContainer = (RelativeLayout) findViewById(R.id.rl_repayment_container);
	}

	@Override
	protected void initData() {
		backButton.setOnClickListener(this);
	}

	/**
	 * Left empty; the only request depends on creditorRightsId, which is read in initExtra, so it
	 * is built there instead.
	 */
	@Override
	protected void initListeners() {

	}

	@Override
	protected void initAdapters() {
		detailCallback = new CreditRightDetailCallback(this);
	}

	/**
	 * Copies the nested detail values into the six text views. Price and expected profit get a
	 * yuan suffix, so a buy price of 1000 shows as "1000 元".
	 */
	final void bindDetail() {
		CreditorRightsDetailEntity creditorRightsDetail = detail
				.getData().getCreditorRightsDetail();
		nameText.setText(creditorRightsDetail.getCreditorRightsName());
		rateText.setText(creditorRightsDetail.getAnnualRate());
		cycleText.setText(creditorRightsDetail.getCycleCount());
		methodText.setText(creditorRightsDetail.getRepayMentMethod());
		priceText.setText(creditorRightsDetail.getBuyPrice() + " 元");
		profitText.setText(creditorRightsDetail.getExpectProfit() + " 元");
	}

	final void showRepayment() {
		// An empty schedule builds no adapter and leaves the container's visibility as the layout
		// set it.
		if (repaymentList.size() > 0) {
			repaymentContainer.setVisibility(View.VISIBLE);
			repaymentAdapter = new RepaymentPagerAdapter(repaymentList);
			repaymentPager.setAdapter(repaymentAdapter);
		}
	}

	@Override
	public void initExtra() {
		// Assigning both fields makes the inherited loadingDialog and this class's own field point
		// at one dialog, so code in either class dismisses the same instance.
		super.loadingDialog = loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		backButton.setBackgroundDrawable(ResourceUtils
				.getDrawable(R.drawable.nav_back));
		titleText.setText("详情");

		// The request below includes this id in its parameters, which is why it is built only
		// after the extra is read.
		creditorRightsId = getIntent().getStringExtra("creditorRightsId");

		detailRequest = new HttpRequest(
				"http://app.demo.example/demo-app/finance/getCreditRightDetail", this,
				RequestParams.buildCreditorRights(
						this,
						PreferenceUtils.getString("userToken", ""),
						creditorRightsId), new CreditRightDetailParser());
		request(detailRequest, detailCallback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibtn_back:
			finish();
			break;
		default:
			break;
		}
	}
}
