/*
 * Builds the home screen: account shortcuts, a recommended loan, a summary panel and an
 * auto-scrolling banner. initRequest creates four HTTP requests and initCallback creates their
 * callbacks, then loadData sends all four. The callback classes write into this fragment's
 * package-visible fields, such as the views, banners, loanType and loanNo. BannerHandler advances
 * bannerPager, while onPageSelected keeps the dot row and currentBanner in step. Login and
 * register taps go through getLoginStatus, and onActivityResult routes returns from registration
 * by resultCode.
 */
package com.talrira.assets;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.talrira.R;
import com.talrira.activity.AccountSettingsActivity;
import com.talrira.activity.AssetsRecordActivity;
import com.talrira.activity.RegisterActivity;
import com.talrira.activity.WebViewActivity;
import com.talrira.adapter.BannerAdapter;
import com.talrira.base.BaseFragment;
import com.talrira.base.FragmentCallback;
import com.talrira.domain.Banner;
import com.talrira.domain.Banner.DataEntity.RowsEntity;
import com.talrira.domain.IndexInfo;
import com.talrira.domain.RecommendInfo;
import com.talrira.domain.UserInfo;
import com.talrira.domain.VersionInfo;
import com.talrira.net.HttpRequest;
import com.talrira.net.HttpUtil;
import com.talrira.net.RequestParams;
import com.talrira.parser.BannerParser;
import com.talrira.parser.IndexInfoParser;
import com.talrira.parser.RecommendInfoParser;
import com.talrira.parser.VersionInfoParser;
import com.talrira.utils.DrawableUtils;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.ToastUtils;
import com.talrira.utils.ViewUtils;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

	/**
	 * Index of the banner on screen; BannerHandler increments it and onPageSelected wraps it back
	 * into 0 to size minus 1.
	 */
	int currentBanner = 0;

	TextView remainView;
	TextView totalProfitView;
	TextView totalLentView;
	TextView startAmountView;
	TextView rateSuffixView;
	TextView cycleCountView;
	TextView annualRateView;
	TextView loanTitleView;
	LinearLayout assetsLayout;
	private RelativeLayout rootLayout;
	ImageButton registerButton;
	private ImageButton loginButton;
	private ImageButton actionButton;
	private RippleView recommendRipple;
	TextView cycleUnitView;

	ImageView iconView;
	LinearLayout dotsLayout;
	TextView amountUnitView;
	ViewPager bannerPager;

	BannerAdapter bannerAdapter;
	UserInfo userInfo;
	/**
	 * Banner rows shared by the adapter, the dot row and the pager's modulo arithmetic.
	 */
	ArrayList<RowsEntity> banners = new ArrayList<RowsEntity>();

	HttpRequest recommendRequest;
	HttpRequest indexRequest;
	HttpRequest bannerRequest;
	HttpRequest versionRequest;

	FragmentCallback<RecommendInfo> recommendCallback;
	FragmentCallback<IndexInfo> indexCallback;
	FragmentCallback<Banner> bannerCallback;
	FragmentCallback<VersionInfo> versionCallback;

	/**
	 * Type code and id of the recommended loan, read by RecommendRippleListener when the card is
	 * tapped.
	 */
	String loanType;
	String loanNo;
	TextView hintView;

	/**
	 * Created together with the fragment; it only starts cycling once a first message is posted to
	 * it.
	 */
	Handler bannerHandler = new BannerHandler(this);
	private ImageView shopImage;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_home;
	}

	@Override
	protected void initViews() {
		hintView = (TextView) ViewUtils.findView(rootView, R.id.home_hint_view);
		recommendRipple = (RippleView) ViewUtils.findView(rootView,
				R.id.recommend_ripple);

		registerButton = (ImageButton) ViewUtils.findView(rootView,
				R.id.button_register);

		loginButton = (ImageButton) ViewUtils.findView(rootView,
				R.id.action_login);
		actionButton = (ImageButton) ViewUtils.findView(rootView,
				R.id.action_more);
		rootLayout = (RelativeLayout) ViewUtils.findView(rootView,
				R.id.root_layout);

		assetsLayout = (LinearLayout) ViewUtils.findView(rootView,
				R.id.assets_layout);

		loanTitleView = (TextView) ViewUtils.findView(rootView,
				R.id.balance_view);
		cycleCountView = (TextView) ViewUtils.findView(rootView,
				R.id.amount_view);
		annualRateView = (TextView) ViewUtils.findView(rootView,
				R.id.profit_view);
		rateSuffixView = (TextView) ViewUtils.findView(rootView, R.id.rate_view);

		startAmountView = (TextView) ViewUtils.findView(rootView, R.id.name_view);
		remainView = (TextView) ViewUtils.findView(rootView, R.id.count_view);
		totalLentView = (TextView) ViewUtils.findView(rootView, R.id.date_view);
		totalProfitView = (TextView) ViewUtils.findView(rootView, R.id.status_view);
		shopImage = (ImageView) ViewUtils.findView(rootView, R.id.iv_shop);
		amountUnitView = (TextView) ViewUtils.findView(rootView, R.id.subtitle_view);
		cycleUnitView = (TextView) ViewUtils.findView(rootView, R.id.textView_notice);
		rootLayout.setBackgroundColor(ResourceUtils
				.getColor(R.color.abs__holo_blue_dark));
		actionButton.setBackgroundDrawable(ResourceUtils
				.getDrawable(R.drawable.ic_btn_set_normal));

		loginButton.setBackgroundDrawable(DrawableUtils.createSelector(ResourceUtils
				.getDrawable(R.drawable.ic_homepage_btn_signing),
				ResourceUtils.getDrawable(R.drawable.ic_homepage_btn_signing_press)));

		registerButton.setBackgroundDrawable(DrawableUtils.createSelector(ResourceUtils
				.getDrawable(R.drawable.ic_homepage_btn_register),
				ResourceUtils.getDrawable(R.drawable.ic_homepage_btn_register_press)));

		bannerPager = (ViewPager) ViewUtils.findView(rootView,
				R.id.vp_banner);
		dotsLayout = (LinearLayout) ViewUtils.findView(rootView,
				R.id.layout_dots);

		iconView = (ImageView) ViewUtils.findView(rootView,
				R.id.icon_view);

		// The fragment itself listens for page changes so it can move the selected dot.
		bannerPager.setOnPageChangeListener(this);

	}

	@Override
	protected void loadData() {
		// userInfo is read here and used later by getLoginStatus.
		userInfo = UserInfo.getUserInfo();
		// The four requests run independently, and each result goes to its own callback.
		// initRequest and initCallback must have built them before this point.
		request(recommendRequest, recommendCallback);
		request(indexRequest, indexCallback);
		request(bannerRequest, bannerCallback);
		request(versionRequest, versionCallback);
		rootLayout.setBackgroundResource(R.drawable.ic_homepage_bg);
	}

	@Override
	protected void bindListeners() {
		registerButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		shopImage.setOnClickListener(this);
		assetsLayout.setOnClickListener(this);
		recommendRipple
				.setOnRippleCompleteListener(new RecommendRippleListener(this));
	}

	@Override
	protected void initRequest() {
		recommendRequest = new HttpRequest(
				"http://app.lending.example/lending-app/indexLoanApplication", context,
				RequestParams.buildBase(getActivity()), new RecommendInfoParser());

		// The token is read only once here, so refreshData has to rebuild this request after a
		// login.
		indexRequest = new HttpRequest("http://app.lending.example/lending-app/indexInfo", context,
				RequestParams.buildWithUserToken(getActivity(), PreferenceUtils.getString(
						"userToken", "")), new IndexInfoParser());

		bannerRequest = new HttpRequest("http://app.lending.example/lending-app/indexBanner", 
				context, RequestParams.buildBase(getActivity()), new BannerParser());

		versionRequest = new HttpRequest("http://app.lending.example/lending-app/version", 
				context, RequestParams.buildBase(getActivity()), new VersionInfoParser());
	}

	@Override
	protected void initCallback() {
		recommendCallback = new RecommendCallback(this);

		// The first index load uses LoginStateCallback; refreshData later swaps in IndexCallback.
		indexCallback = new LoginStateCallback(this);

		bannerCallback = new BannerCallback(this);

		versionCallback = new VersionCallback(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Routed by resultCode: 1 with result SUCCESS reloads the index panel, and 2 with SUCCESS
		// opens account settings. Any other code, or missing data, is ignored.
		switch (resultCode) {
		case 1:
			if (data != null && "SUCCESS".equals(data.getStringExtra("result"))) {
				refreshData();
			}
			break;
		case 2:
			if (data != null && "SUCCESS".equals(data.getStringExtra("result"))) {
				Intent intent = new Intent(getActivity(),
						AccountSettingsActivity.class);
				startActivity(intent);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void refreshData() {
		// Reads the token again so the summary request carries the credentials from a login that
		// just finished.
		String userToken = PreferenceUtils.getString("userToken", "");
		indexRequest = new HttpRequest(
				"http://app.lending.example/lending-app/indexInfo", context, 
				RequestParams.buildWithUserToken(getActivity(), userToken), new IndexInfoParser());

		// The callback is replaced too, so later index results go to IndexCallback.
		indexCallback = new IndexCallback(this);

		if (indexRequest != null && indexCallback != null) {
			request(indexRequest, indexCallback);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		// 登录
		case R.id.action_login:
			int status = getLoginStatus();
			if (status == 0) {
				ToastUtils.show(getActivity(), "请检查网络");
				return;
			} else if (status == 2) {
				intent = new Intent(getActivity(),
						AccountSettingsActivity.class);
				startActivity(intent);
			} else {
				intent = new Intent(getActivity(), RegisterActivity.class);
				intent.putExtra("where", 2);
				// Request code 2; after a successful login, the matching onActivityResult branch
				// checks for resultCode 2 to open settings.
				startActivityForResult(intent, 2);
			}
			break;
		case R.id.button_register:
			// Only a missing network blocks registration, although getLoginStatus may still show a
			// login toast when the user is logged out.
			if (getLoginStatus() == 0) {
				ToastUtils.show(getActivity(), "请检查网络");
				return;
			}
			intent = new Intent(getActivity(), RegisterActivity.class);
			intent.putExtra("where", 1);
			startActivityForResult(intent, 1);

			break;
		case R.id.assets_layout:
			intent = new Intent(getActivity(), AssetsRecordActivity.class);
			intent.putExtra("flowType", "0");
			startActivity(intent);
			break;
		case R.id.iv_shop:
			intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("url", "http://m.lending.example/person/toEntityShop");
			intent.putExtra("title", "实体店列表");
			// Started from context rather than from the fragment, so no result comes back here.
			context.startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Rebuilds the indicator row with one 15x15 px dot per banner, spaced 15 px apart and all
	 * disabled; onPageSelected then enables the current one. For example, 3 banners give dots 0, 1
	 * and 2 with left margins 0, 15 and 15.
	 */
	final void rebuildDots() {
		// Cleared first so that a repeated banner load does not append duplicate dots.
		dotsLayout.removeAllViews();
		for (int i = 0; i < banners.size(); i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
			View point = new View(context);
			point.setBackgroundResource(R.drawable.selector_bar_sel);
			if (i != 0) {// 第一个点不需要设置属性
				params.leftMargin = 15;
			}
			point.setLayoutParams(params);
			point.setEnabled(false);
			dotsLayout.addView(point);
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int page) {
		// Maps pager pages onto banner slots: with 4 banners, page 5 gives position 1, which
		// enables dot 1 and disables dot 0.
		int position = page % banners.size();
		// At slot 0 the previous dot is the last one, for example dot 3 of 4, because the carousel
		// has wrapped.
		if (position == 0) {
			dotsLayout.getChildAt(banners.size() - 1).setEnabled(false);
			dotsLayout.getChildAt(position).setEnabled(true);
		} else {
			// The null checks cover a dot row that has fewer children than there are banners.
			if (dotsLayout.getChildAt(position) != null) {
				dotsLayout.getChildAt(position).setEnabled(true);
			}
			if (dotsLayout.getChildAt(position - 1) != null) {
				dotsLayout.getChildAt(position - 1).setEnabled(false);
			}
		}

		// Storing the wrapped slot keeps currentBanner small, so BannerHandler's next step
		// continues from the page on screen.
		currentBanner = position;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	// 返回值：0 无网络，1 未登录，2 已登录
	private int getLoginStatus() {

		int status;

		if (!HttpUtil.isNetworkAvailable(getActivity())) {
			return 0;
		}
		// Uses userInfo as last read in loadData; it is not read again here.
		status = userInfo.getLoginState();
		// States 0 and 1 both become 1 after a toast, and the expired case also blanks
		// userTokenTime; every other state becomes 2.
		if (status == 0) {
			ResourceUtils.showToast("请先登录");
			status = 1;
			// token过期
		} else if (status == 1) {
			ResourceUtils.showToast("用户信息已过期，请重新登录");
			status = 1;
			PreferenceUtils.putString("userTokenTime", "");
			// 已登录
		} else {
			status = 2;
		}
		return status;
	}

}
