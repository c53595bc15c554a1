/*
 * Shows a user's investment records in two switchable lists, one for holdings still available and
 * one for sold holdings, each filled by its own paged HTTP request and callback. initListeners
 * builds the request objects from the current page numbers, and initAdapters builds the callbacks.
 * initExtra needs both before it sends the first pair of requests and picks the starting tab. Pull
 * to refresh and load more act only on the visible list, which currentTab tracks. Tapping a row
 * opens the detail screen with that row's creditorRightsId.
 */
package com.talrira.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.adapter.InvestmentAdapter;
import com.talrira.base.ActivityCallback;
import com.talrira.base.BaseActivity;
import com.talrira.domain.Investmet;
import com.talrira.net.HttpRequest;
import com.talrira.net.RequestParams;
import com.talrira.parser.InvestmentParser;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.ResourceUtils;
import com.talrira.widget.ListView.ListViewFrame;
import com.talrira.widget.ListView.RefreshListener;
import com.talrira.widget.LoadingDialog;

import java.util.ArrayList;

public class InvestmentActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, RefreshListener {

	private ImageButton backButton;
	private TextView titleText;
	private TextView availableTab;
	private TextView soldTab;
	private ImageView availableIndicator;
	private ImageView soldIndicator;

	private HttpRequest availableRequest;
	private HttpRequest soldRequest;

	private ActivityCallback availableCallback;
	private ActivityCallback soldCallback;

	/**
	 * Page numbers start at 1 and are read only when initListeners rebuilds the requests, so
	 * changing one has no effect on the next request until that method runs again.
	 */
	int availablePage = 1;
	int soldPage = 1;
	ListViewFrame availableList;
	ListViewFrame soldList;
	InvestmentAdapter availableAdapter;
	InvestmentAdapter soldAdapter;
	int availableCount;
	int soldCount;
	ArrayList<Investmet.InvestmentInfo> availableItems;
	ArrayList<Investmet.InvestmentInfo> soldItems;
	/**
	 * 1 means the available list is showing and 0 the sold list; onRefresh, onLoadMore and
	 * onItemClick all branch on it.
	 */
	private int currentTab = 1;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_financial_record);
		// The dialog goes into the inherited loadingDialog field and is shown before any request
		// starts; hideLoadingDialog is what dismisses it.
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		backButton = (ImageButton) findViewById(R.id.ibtn_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		availableTab = (TextView) findViewById(R.id.tv_on_investment);
		soldTab = (TextView) findViewById(R.id.tv_has_assigned);
		availableIndicator = (ImageView) findViewById(R.id.iv_on_investment);
		soldIndicator = (ImageView) findViewById(R.id.iv_has_assigned);
		availableList = (ListViewFrame) findViewById(R.id.lv_on_investment);
		soldList = (ListViewFrame) findViewById(R.id.lv_has_assigned);
	}

	@Override
	protected void initData() {
		backButton.setOnClickListener(this);
		availableTab.setOnClickListener(this);
		soldTab.setOnClickListener(this);

		availableList.setXListViewListener(this);
		soldList.setXListViewListener(this);

		availableList.setOnItemClickListener(this);
		soldList.setOnItemClickListener(this);
	}

	@Override
	protected void initListeners() {
		// get: available items
		availableRequest = new HttpRequest(
				"https://app.demo.example/demo-app/finance/getCreditRightList",
				getApplicationContext(), RequestParams.buildCreditorRightsList(
						getApplicationContext(),
						PreferenceUtils.getString("userToken", ""),
						20, availablePage, 1), new InvestmentParser());

		// get: sold items
		soldRequest = new HttpRequest("https://app.demo.example/demo-app/finance/getCreditRightList",
				getApplicationContext(), RequestParams.buildCreditorRightsList(
						getApplicationContext(),
						PreferenceUtils.getString("userToken", ""),
						20, soldPage, 0), new InvestmentParser());
	}

	@Override
	protected void initAdapters() {
		availableCallback = new InvestmentAvailableCallback(this);
		soldCallback = new InvestmentSoldCallback(this);
	}

	/**
	 * Becomes true on the first hideLoadingDialog call, so the dialog can only be dismissed on a
	 * later call.
	 */
	private boolean initialLoadDone = false;

	// dismisses the dialog once both initial requests have reported back
	final synchronized void hideLoadingDialog() {
		// synchronized makes this check and set atomic, so two concurrent callers cannot both take
		// the else branch and leave the dialog showing.
		if (initialLoadDone) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} else {
			initialLoadDone = true;
		}
	}

	@Override
	public void initExtra() {
		availableList.setPullLoadEnable(false);
		soldList.setPullLoadEnable(false);

		backButton.setBackgroundDrawable(ResourceUtils
				.getDrawable(R.drawable.nav_back));
		titleText.setText("理财记录");

		// The lists are created before the requests go out, and these same list fields are handed
		// to the adapters below.
		availableItems = new ArrayList<Investmet.InvestmentInfo>();
		soldItems = new ArrayList<Investmet.InvestmentInfo>();
		availableList.setPullLoadEnable(false);
		// request
		request(availableRequest, availableCallback);
		request(soldRequest, soldCallback);

		availableAdapter = new InvestmentAdapter(this, availableItems);
		soldAdapter = new InvestmentAdapter(this, soldItems);
		availableList.setAdapter(availableAdapter);
		soldList.setAdapter(soldAdapter);

		// A "which" extra of 1 opens on the sold tab through selectTab(0); 0, a missing extra or
		// any other value opens on the available tab.
		if (getIntent().getIntExtra("which", 0) == 1) {
			selectTab(0);
		} else {
			selectTab(1);
		}
	}

	/**
	 * which == 1 shows the available list with its indicator and darker text colour; any other
	 * value shows the sold list. It also sets currentTab, which the refresh, load and item click
	 * handlers depend on.
	 */
	private void selectTab(int which) {
		if (which == 1) {
			availableTab.setTextColor(Color.parseColor("#3B3967"));
			soldTab.setTextColor(Color.parseColor("#72729B"));
			availableIndicator.setVisibility(View.VISIBLE);
			soldIndicator.setVisibility(View.GONE);
			availableList.setVisibility(View.VISIBLE);
			soldList.setVisibility(View.GONE);
			currentTab = 1;
		} else {
			availableTab.setTextColor(Color.parseColor("#72729B"));
			soldTab.setTextColor(Color.parseColor("#3B3967"));
			availableIndicator.setVisibility(View.GONE);
			soldIndicator.setVisibility(View.VISIBLE);
			availableList.setVisibility(View.GONE);
			soldList.setVisibility(View.VISIBLE);
			currentTab = 0;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibtn_back:
			finish();
			break;
		case R.id.tv_on_investment:
			selectTab(1);
			// Redraws the list that was just made visible from its current data.
			availableAdapter.notifyDataSetChanged();
			break;
		case R.id.tv_has_assigned:
			selectTab(0);
			soldAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	/* XListView listener for both two lists */

	@Override
	public void onRefresh() {
		if (currentTab == 1) {
			// A refresh restarts from page 1 and rebuilds both requests so the new page is
			// captured, then sends only the visible tab's request.
			availablePage = 1;
			initListeners();
			request(availableRequest, availableCallback);
		} else {
			soldPage = 1;
			initListeners();
			request(soldRequest, soldCallback);
		}
	}

	@Override
	public void onLoadMore() {
		if (currentTab == 1) {
			// Example: with availablePage at 1, the next load asks for page 2 of 20 items;
			// rebuilding through initListeners is what carries the new number into the request.
			availablePage++;
			initListeners();
			request(availableRequest, availableCallback);
		} else {
			soldPage++;
			initListeners();
			request(soldRequest, soldCallback);
		}
	}

	/* adapter item click listener for both two lists */

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String creditorRightsId;
		// The click position is one ahead of the list index: position 1 reads item 0 of the
		// current tab's list.
		if (currentTab == 1) {
			creditorRightsId = availableItems.get(position - 1)
					.getCreditorRightsId();
		} else {
			creditorRightsId = soldItems.get(position - 1)
					.getCreditorRightsId();
		}
		// The detail screen reads this id back from the creditorRightsId extra.
		Intent intent = new Intent(this, InvestmentDetailActivity.class);
		intent.putExtra("creditorRightsId", creditorRightsId);
		startActivity(intent);
	}

}
