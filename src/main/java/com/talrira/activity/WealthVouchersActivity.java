/*
 * Shows the user's wealth vouchers in three tabs: all, unused and used. Each tab has its own list,
 * adapter, grid, request, callback and scroll listener. Only one grid is visible at a time,
 * tracked by currentGrid, and updateEmptyState swaps that grid for the empty view when its list
 * has no rows. initExtra needs the views from initViews, the requests from initListeners and the
 * callbacks from initAdapters before it binds the adapters and sends the first request, which
 * loads the all tab.
 */
package com.talrira.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.adapter.WealthVoucherAdapter;
import com.talrira.base.ActivityCallback;
import com.talrira.base.BaseActivity;
import com.talrira.domain.WealthVoucher;
import com.talrira.domain.WealthVoucher.DataEntity.RowsEntity;
import com.talrira.net.HttpRequest;
import com.talrira.net.RequestParams;
import com.talrira.parser.WealthVoucherParser;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.ResourceUtils;
import com.talrira.widget.LoadingDialog;

import java.util.ArrayList;

/**
 * Class description: 财富券
 */
public class WealthVouchersActivity extends BaseActivity {

	private RelativeLayout tabAll, tabUnused, tabUsed;

	private View tabAllIndicator, tabUnusedIndicator, tabUsedIndicator;

	private TextView tabAllText, tabUnusedText, tabUsedText;

	private ImageView backButton;

	private TextView titleText;

	private LinearLayout emptyView;

	// the grid of the selected tab: a list that answers for another tab leaves the screen alone
	private View currentGrid;

	/**
	 * Each list is handed to its adapter in initExtra, and updateEmptyState checks these same
	 * lists to decide between a grid and the empty view.
	 */
	ArrayList<RowsEntity> allVouchers = new ArrayList<RowsEntity>();
	ArrayList<RowsEntity> unusedVouchers =  new ArrayList<RowsEntity>();
	ArrayList<RowsEntity> usedVouchers =  new ArrayList<RowsEntity>();

	GridView allGrid, unusedGrid, usedGrid;

	HttpRequest allRequest, unusedRequest, usedRequest;

	boolean allFinished = false, unusedFinished = false, usedFinished = false;

	LoadingDialog vouchersLoadingDialog;
	
	ActivityCallback<WealthVoucher> allCallback,
			unusedCallback, usedCallback;
	
	

	WealthVoucherAdapter allVouchersAdapter, unusedVouchersAdapter, usedVouchersAdapter;

	int allPage = 1, unusedPage = 1, usedPage = 1;
	
	boolean isFirstPage = true;


	@Override
	protected void initViews() {
		
		setContentView(R.layout.wealth_activity);
		
		// The same dialog is also stored in the base class's loadingDialog and shown before any
		// view is looked up, so it is already visible while the first list loads.
		loadingDialog = vouchersLoadingDialog = new LoadingDialog(this);
		vouchersLoadingDialog.show();
		
		backButton = (ImageView) this.findViewById(R.id.activity_close);
		titleText = (TextView) findViewById(R.id.activity_title_text);
		titleText.setText("财富券");
		backButton.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.back_selector));
		backButton.setOnClickListener(new WealthVouchersCloseListener(this));
		
		tabAll = (RelativeLayout) findViewById(R.id.tab_all);
		tabAllText = (TextView) findViewById(R.id.tab_all_text);
		tabAllIndicator = findViewById(R.id.tab_all_indicator);
		tabUnused = (RelativeLayout) findViewById(R.id.tab_unused);
		tabUnusedText = (TextView) findViewById(R.id.tab_unused_text);
		tabUnusedIndicator = findViewById(R.id.tab_unused_indicator);
		tabUsed = (RelativeLayout) findViewById(R.id.tab_used);
		tabUsedText = (TextView) findViewById(R.id.tab_used_text);
		tabUsedIndicator = findViewById(R.id.tab_used_indicator);
		allGrid = (GridView) findViewById(R.id.grid_all);
		unusedGrid = (GridView) findViewById(R.id.grid_unused);
		usedGrid = (GridView) findViewById(R.id.grid_used);
		// Starting on the all grid means only results for that grid can touch the screen until the
		// user picks another tab.
		currentGrid = allGrid;
		emptyView = (LinearLayout) findViewById(R.id.wealth_voucher_empty);

	}

	@Override
	protected void initData() {
		tabAll.setOnClickListener(this);
		tabUnused.setOnClickListener(this);
		tabUsed.setOnClickListener(this);
	}

	@Override
	protected void initListeners() {
		
		// All three requests ask for pages of 10 rows. They differ only in the page counter and
		// the last argument: -1 here, 0 for unused and 1 for used. The page counters are read when
		// each request is built, so all three carry page 1. Each URL also carries the build time
		// as a time parameter.
		allRequest = new HttpRequest("https://app.example/mobile-app/person/voucherList"+"?time="+System.currentTimeMillis(), context, 
				RequestParams.buildStateList(this, PreferenceUtils.getString(
						"userToken", ""), allPage, 10, -1),
						new WealthVoucherParser());
		
		unusedRequest = new HttpRequest("https://app.example/mobile-app/person/voucherList"+"?time="+System.currentTimeMillis(), context, 
				RequestParams.buildStateList(this, PreferenceUtils.getString(
						"userToken", ""), unusedPage, 10, 0),
						new WealthVoucherParser());
		
		usedRequest = new HttpRequest("https://app.example/mobile-app/person/voucherList"+"?time="+System.currentTimeMillis(), context, 
				RequestParams.buildStateList(this, PreferenceUtils.getString(
						"userToken", ""), usedPage, 10, 1),
						new WealthVoucherParser());
	}

	@Override
	protected void initAdapters() {
		// Each callback gets this activity, so it can reach the package-private lists, adapters
		// and grids of its tab.
		allCallback = new WealthVouchersAllCallback(this);
		
		unusedCallback = new WealthVouchersUnusedCallback(this);
		usedCallback = new WealthVouchersUsedCallback(this);
	}

	@Override
	public void initExtra() {
		allVouchersAdapter = new WealthVoucherAdapter(this, allVouchers);
		unusedVouchersAdapter = new WealthVoucherAdapter(this, unusedVouchers);
		usedVouchersAdapter = new WealthVoucherAdapter(this, usedVouchers);
		
		setupAllGrid();
		setupUnusedGrid();
		setupUsedGrid();
		
		// Only the all list is requested here. This call depends on allRequest and allCallback
		// having been set by initListeners and initAdapters.
		request(allRequest, allCallback);
	}

	

	@Override
	public void onClick(View v) {

		// The three tab ids map to indexes 0, 1 and 2 for selectTab; clicks from any other view
		// fall through.
		switch (v.getId()) {
		case R.id.tab_all:
			selectTab(0);
			break;
		case R.id.tab_unused:
			selectTab(1);
			break;
		case R.id.tab_used:
			selectTab(2);
			break;
		}

	}
	
	/**
	 * Any index other than 0, 1 or 2 changes nothing. The chosen tab's text gets text_third and
	 * its indicator is shown, while the other two tabs get text_primary and hidden indicators.
	 * currentGrid is set before updateEmptyState is called so that its guard lets the new grid
	 * through.
	 */
	private void selectTab(int index){
		switch (index) {
		case 0:
			tabAllText.setTextColor(ResourceUtils.getColor(R.color.text_third));
			tabAllIndicator.setVisibility(View.VISIBLE);
			tabUnusedText.setTextColor(ResourceUtils.getColor(R.color.text_primary));
			tabUnusedIndicator.setVisibility(View.GONE);
			tabUsedText.setTextColor(ResourceUtils.getColor(R.color.text_primary));
			tabUsedIndicator.setVisibility(View.GONE);
			allGrid.setVisibility(View.VISIBLE);
			unusedGrid.setVisibility(View.GONE);
			usedGrid.setVisibility(View.GONE);
			currentGrid = allGrid;
			updateEmptyState(allGrid, allVouchers);
			break;

		case 1:
			tabAllText.setTextColor(ResourceUtils.getColor(R.color.text_primary));
			tabAllIndicator.setVisibility(View.GONE);
			tabUnusedText.setTextColor(ResourceUtils.getColor(R.color.text_third));
			tabUnusedIndicator.setVisibility(View.VISIBLE);
			tabUsedText.setTextColor(ResourceUtils.getColor(R.color.text_primary));
			tabUsedIndicator.setVisibility(View.GONE);
			allGrid.setVisibility(View.GONE);
			unusedGrid.setVisibility(View.VISIBLE);
			usedGrid.setVisibility(View.GONE);
			currentGrid = unusedGrid;
			updateEmptyState(unusedGrid, unusedVouchers);
			break;

		case 2:
			tabAllText.setTextColor(ResourceUtils.getColor(R.color.text_primary));
			tabUnusedIndicator.setVisibility(View.GONE);
			tabUnusedText.setTextColor(ResourceUtils.getColor(R.color.text_primary));
			tabAllIndicator.setVisibility(View.GONE);
			tabUsedText.setTextColor(ResourceUtils.getColor(R.color.text_third));
			tabUsedIndicator.setVisibility(View.VISIBLE);
			allGrid.setVisibility(View.GONE);
			unusedGrid.setVisibility(View.GONE);
			usedGrid.setVisibility(View.VISIBLE);
			currentGrid = usedGrid;
			updateEmptyState(usedGrid, usedVouchers);
			break;
		}
	}
	
	void updateEmptyState(View view, ArrayList<RowsEntity> data){
		// A call for a grid that is not showing leaves the screen alone. That list still appears
		// later, because selectTab calls this again for the grid it selects.
		if (view != currentGrid) {
			return;
		}
		// Example: picking the unused tab with an empty unusedVouchers hides unusedGrid and shows
		// emptyView; a list with rows does the reverse.
		if(data.size() == 0){
			view.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}else{
			view.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
	}

	

	/**
	 * One listener instance handles both the grid's scroll events and the adapter's footer click,
	 * so both ways of asking for more vouchers go through the same object.
	 */
	private void setupAllGrid() {
		allVouchersAdapter.setActivity(this);
		allGrid.setAdapter(allVouchersAdapter);
		WealthVouchersAllScrollListener scrollListener = new WealthVouchersAllScrollListener(this);
		allGrid.setOnScrollListener(scrollListener);
		allVouchersAdapter.setFooterClickListener(scrollListener);
	}

	
	/**
	 * Same wiring as setupAllGrid, here for the unused list, adapter and grid.
	 */
	private void setupUnusedGrid() {
		unusedVouchersAdapter.setActivity(this);
		unusedGrid.setAdapter(unusedVouchersAdapter);
		WealthVouchersUnusedScrollListener scrollListener = new WealthVouchersUnusedScrollListener(this);
		unusedGrid.setOnScrollListener(scrollListener);
		unusedVouchersAdapter.setFooterClickListener(scrollListener);
	}

	
	/**
	 * Same wiring as setupAllGrid, here for the used list, adapter and grid.
	 */
	private void setupUsedGrid() {
		usedVouchersAdapter.setActivity(this);
		usedGrid.setAdapter(usedVouchersAdapter);
		WealthVouchersUsedScrollListener scrollListener = new WealthVouchersUsedScrollListener(this);
		usedGrid.setOnScrollListener(scrollListener);
		usedVouchersAdapter.setFooterClickListener(scrollListener);
	}

}
