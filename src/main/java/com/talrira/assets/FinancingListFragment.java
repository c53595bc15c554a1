/*
 * Shows a paged list of financing loans with pull-to-refresh, load-more, a one-time swipe hint and
 * a login button. The fragment holds the shared state that its helper listeners read and write:
 * rows, page, request, callback and the list view. FinancingRefreshListener sets the page and
 * rebuilds the request, FinancingListCallback fills the rows and updates the list,
 * FinancingItemClickListener opens detail screens and FlingHintTouchListener triggers the hint.
 * Each HttpRequest carries a fixed page number, so every page change needs a new request.
 */
package com.talrira.assets;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.talrira.R;
import com.talrira.activity.AccountSettingsActivity;
import com.talrira.activity.RegisterActivity;
import com.talrira.adapter.FinancingInfoAdapter;
import com.talrira.base.BaseFragment;
import com.talrira.base.FragmentCallback;
import com.talrira.domain.FinancingInfo;
import com.talrira.domain.FinancingInfo.DataEntity.RowsEntity;
import com.talrira.domain.UserInfo;
import com.talrira.net.HttpRequest;
import com.talrira.net.HttpUtil;
import com.talrira.net.RequestParams;
import com.talrira.parser.FinancingInfoParser;
import com.talrira.utils.DrawableUtils;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.ToastUtils;
import com.talrira.utils.ViewUtils;
import com.talrira.widget.ListView.ListViewFrame;

import java.util.ArrayList;

public class FinancingListFragment extends BaseFragment {

	FinancingInfoAdapter adapter;
	/**
	 * Backing list shared with the adapter; the callback changes it in place, and the adapter
	 * picks up the changes on notifyDataSetChanged.
	 */
	ArrayList<RowsEntity> rows = new ArrayList<RowsEntity>();
	/**
	 * One-based page number sent with each request; it is reset to 1 on refresh and after
	 * returning from a detail screen.
	 */
	int page = 1;
	private RelativeLayout rootLayout;
	private TextView titleView;
	FragmentCallback<FinancingInfo> callback;
	HttpRequest request;
	ListViewFrame listView;
	private ImageButton actionButton;
	private ImageButton loginButton;
	private UserInfo userInfo;
	/**
	 * Boxed flag read from the isHintTitle preference in loadData; the touch listener clears it
	 * once the hint has been shown.
	 */
	Boolean showHint;
	LinearLayout hintLayout;
	private boolean visible = false;
	private TextView hintView;
	private Handler handler = new Handler();
	/**
	 * Kept in a field so that a tap on the hint can cancel the pending delayed hide.
	 */
	Runnable hideHintTask = new HideLayoutTask(this);

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_financing_list;
	}

	@Override
	protected void initViews() {
		loginButton = (ImageButton) ViewUtils.findView(rootView,
				R.id.action_login);

		actionButton = (ImageButton) ViewUtils.findView(rootView,
				R.id.action_more);
		titleView = (TextView) ViewUtils.findView(rootView,
				R.id.action_title);
		rootLayout = (RelativeLayout) ViewUtils.findView(rootView,
				R.id.root_layout);
		listView = (ListViewFrame) ViewUtils.findView(rootView,
				R.id.listview);
		hintView = (TextView) ViewUtils.findView(rootView, R.id.hint_view);
		actionButton.setVisibility(View.INVISIBLE);

		hintLayout = (LinearLayout) ViewUtils.findView(rootView,
				R.id.layout_hint);
		titleView.setText("理财");
		rootLayout.setBackgroundColor(Color.WHITE);

		loginButton.setBackgroundDrawable(DrawableUtils.createSelector(
				ResourceUtils.getDrawable(R.drawable.ic_navbtn_right_signing),
				ResourceUtils.getDrawable(R.drawable.ic_navbtn_right_signing_press)));
		
		listView.setXListViewListener(new FinancingRefreshListener(this));
		titleView.setText("理财");
		adapter = new FinancingInfoAdapter(getActivity(), rows);

		// Wraps the adapter so that rows fade in, starting after a 300 ms delay.
		AlphaInAnimationAdapter animAdapter = new AlphaInAnimationAdapter(adapter);
		animAdapter.setAbsListView(listView);
		assert animAdapter.getViewAnimator() != null;
		animAdapter.getViewAnimator().setInitialDelayMillis(300);
		listView.setAdapter(animAdapter);
		// Load-more stays off until the first page arrives and the callback decides whether more
		// pages exist.
		listView.setPullLoadEnable(false);
	}

	@Override
	protected void initRequest() {
		request = new HttpRequest(
				"https://app.lending.example/lending-app/finance/loanList",
				context, RequestParams.buildPageRequest(getActivity(), page + ""),
				new FinancingInfoParser());
	}

	@Override
	protected void initCallback() {
		callback = new FinancingListCallback(this);
	}

	@Override
	protected void loadData() {
		showHint = PreferenceUtils.getBoolean("isHintTitle", true);
		userInfo = UserInfo.getUserInfo();
		request(request, callback);
	}

	@Override
	protected void bindListeners() {
		loginButton.setOnClickListener(this);
		rootLayout.setOnClickListener(this);
		hintLayout.setOnClickListener(this);
		listView.setOnItemClickListener(new FinancingItemClickListener(this));
		listView.setOnTouchListener(new FlingHintTouchListener(this));
	}

	final void showHintLayout() {
		hintLayout.setVisibility(View.VISIBLE);
		// The hint hides itself after 1.5 seconds unless it is tapped first.
		handler.postDelayed(hideHintTask, 1500);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.action_login:
			// User info is read again before the status check, so a login made since loadData is
			// counted.
			userInfo = UserInfo.getUserInfo();
			int status = getLoginStatus();
			if (status == 0) {
				ToastUtils.show(getActivity(), "请检查网络");
				return;
			}
			if (status == 2) {
				intent = new Intent(getActivity(),
						AccountSettingsActivity.class);
				startActivity(intent);
			} else {
				intent = new Intent(getActivity(), RegisterActivity.class);
				intent.putExtra("where", 2);
				startActivityForResult(intent, 1);
			}
			break;
		case R.id.layout_hint:
			// Cancels the scheduled auto-hide so the fade is not started a second time 1.5 s
			// later.
			handler.removeCallbacks(hideHintTask);
			hideLayout(hintLayout);
			// 隐藏提示后继续回到列表顶部
		case R.id.root_layout:
			listView.setSelection(0);
			break;
		default:
			break;
		}
	}

	final void hideLayout(LinearLayout layout) {
		// Disabled so that taps during the fade no longer reach onClick.
		layout.setEnabled(false);
		// Cancels any fade already running on the layout.
		layout.clearAnimation();
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation.setDuration(300);// 设置动画持续时间
		alphaAnimation.setRepeatCount(0);// 设置重复次数
		layout.startAnimation(alphaAnimation);
		// The animation does not keep its end state, so the listener must set the layout to GONE;
		// otherwise it would reappear fully opaque.
		alphaAnimation.setAnimationListener(new HideOnAnimationEndListener(this, layout));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on resultCode, not requestCode: any returning screen that reports 2 opens
		// account settings.
		switch (resultCode) {
		case 2:
			Intent intent = new Intent(getActivity(),
					AccountSettingsActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
		// Request code 2 marks a return from a detail screen. The request must be rebuilt because
		// its page number is fixed inside it.
		if (requestCode == 2) {
			page = 1;
			initRequest();
			loadData();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		visible = false;
		// Hides the separate hint_view text, not the swipe hint layout.
		hintView.setVisibility(View.GONE);
	}

	// 返回值：0 无网络，1 未登录，2 已登录
	private int getLoginStatus() {

		int status;

		if (!HttpUtil.isNetworkAvailable(getActivity())) {
			return 0;
		}
		// Login states 0 and 1 both become 1 after a toast, and the expired case also blanks
		// userTokenTime; every other state becomes 2.
		status = userInfo.getLoginState();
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
