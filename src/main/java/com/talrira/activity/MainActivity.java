/*
 * Hosts the app's three main pages, home, investment list and assets, in a LazyViewPager driven by
 * a bottom bar of three tabs. selectTab moves the pager and calls highlightTab to recolour the tab
 * icons and labels. The assets tab first requires login state 2; otherwise it opens registration,
 * which comes back through onActivityResult. The pager and fragment list are static fields.
 * Creation also starts an update check, push setup and a screen-on broadcast receiver, which
 * onDestroy unregisters.
 */
package com.talrira.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrira.R;
import com.talrira.assets.AssetsFragment;
import com.talrira.assets.FinancingListFragment;
import com.talrira.assets.HomeFragment;
import com.talrira.base.BaseFragment;
import com.talrira.domain.UserInfo;
import com.talrira.receiver.ActionReceiver;
import com.talrira.utils.ResourceUtils;
import com.talrira.widget.LazyViewPager;
import com.igexin.sdk.PushManager;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity implements View.OnClickListener {
	private FragmentPagerAdapter pagerAdapter;
	public static LazyViewPager viewPager;

	private LinearLayout homeTab;
	private LinearLayout investTab;
	private LinearLayout mineTab;

	private ImageButton homeIcon;
	private ImageButton investIcon;
	private ImageButton mineIcon;

	private TextView homeLabel;
	private TextView investLabel;
	private TextView mineLabel;

	/**
	 * Indexes 0 to 2 match the tab numbers used by selectTab and highlightTab.
	 */
	static List<BaseFragment> fragments;

	public static int selectedIndex = -1;
	/**
	 * Time, in milliseconds, of the last back press that showed the exit toast.
	 */
	private long lastBackPressTime;
	int currentPage = 0;
	private boolean doubleBackToExit = true;
	private ActionReceiver actionReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// Allows the update check on any network, not only on Wi-Fi.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);
		PushManager.getInstance().initialize(this.getApplicationContext());
		initViews();
		bindListeners();
		// Starts on the home page with its tab highlighted.
		selectTab(0);
		actionReceiver = new ActionReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.SCREEN_ON");
		MainActivity.this.registerReceiver(actionReceiver, filter);
	}


	private void bindListeners() {
		homeTab.setOnClickListener(this);
		investTab.setOnClickListener(this);
		mineTab.setOnClickListener(this);
	}

	private void initViews() {
		// 获得相应的Button的引用
		viewPager = (LazyViewPager) this.findViewById(R.id.vp_main);

		homeTab = (LinearLayout) this.findViewById(R.id.ll_tab_home);
		investTab = (LinearLayout) this.findViewById(R.id.ll_tab_invest);
		mineTab = (LinearLayout) this.findViewById(R.id.ll_tab_mine);

		homeIcon = (ImageButton) this.findViewById(R.id.ibtn_tab_home);
		investIcon = (ImageButton) this.findViewById(R.id.ibtn_tab_invest);
		mineIcon = (ImageButton) this.findViewById(R.id.ibtn_tab_mine);

		homeLabel = (TextView) this.findViewById(R.id.tv_tab_home);
		investLabel = (TextView) this.findViewById(R.id.tv_tab_invest);
		mineLabel = (TextView) this.findViewById(R.id.tv_tab_mine);

		// The order of the adds fixes the page indexes: home is 0, the investment list 1 and
		// assets 2.
		fragments = new ArrayList<BaseFragment>();

		HomeFragment homeFragment = new HomeFragment();
		FinancingListFragment investListFragment = new FinancingListFragment();
		AssetsFragment assetsFragment = new AssetsFragment();
		fragments.add(homeFragment);
		fragments.add(investListFragment);
		fragments.add(assetsFragment);

		pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));

	}

	/**
	 * 点击首页tab响应事件
	 * 
	 */
	@Override
	public void onClick(View v) {
		currentPage = viewPager.getCurrentItem();
		switch (v.getId()) {
		case R.id.ll_tab_home:
			selectTab(0);
			break;
		case R.id.ll_tab_invest:
			selectTab(1);
			break;
		case R.id.ll_tab_mine:
			selectTab(2);
			break;
		}
	}
	/**
	 * Index 2 needs login state 2; otherwise RegisterActivity opens with where=2 and request code
	 * 2, and the pager stays where it is. Only the assets page is refreshed when selected.
	 */
	private void selectTab(int i){
		if(i==2){//选择资产
			if(UserInfo.getUserInfo().getLoginState()!=2){//如果未登录
				Intent intent = new Intent(this,RegisterActivity.class);
				intent.putExtra("where", 2);
				startActivityForResult(intent, 2);
			}else{
				viewPager.setCurrentItem(i);
				fragments.get(i).refreshData();
				highlightTab(i);
			}
		}else{
			viewPager.setCurrentItem(i);
			highlightTab(i);
		}
	}
	final void highlightTab(int index) {
		// All tabs are reset to disabled icons and the plain colour first, so only the chosen one
		// stays highlighted; an index outside 0 to 2 leaves all three plain.
		resetTabIcons();
		switch (index) {
		case 0:
			homeIcon.setImageResource(R.drawable.tab_homepage_enable);
			homeLabel.setTextColor(ResourceUtils.getColor(R.color.tab_text_selected));
			break;
		case 1:
			investIcon.setImageResource(R.drawable.tab_invest_enable);
			investLabel.setTextColor(ResourceUtils.getColor(R.color.tab_text_selected));
			break;
		case 2:
			mineIcon.setImageResource(R.drawable.tab_my_wealth_enable);
			mineLabel.setTextColor(ResourceUtils.getColor(R.color.tab_text_selected));
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// This checks the result code, not the request code. A result of 2 with result "SUCCESS"
		// jumps straight to the assets page without animation and refreshes it; anything else
		// leaves the current page.
		if (resultCode == 2) {
			if (data != null
					&& "SUCCESS".equals(data.getStringExtra("result"))) {
				viewPager.setCurrentItem(2, false);
				fragments.get(2).refreshData();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		if (intent != null) {
			// Either an isExit flag or showTabIndex 0 returns to the home page; in every case the
			// fragment now on screen is refreshed.
			if (intent.getBooleanExtra("isExit", false)
					|| intent.getIntExtra("showTabIndex", -1) == 0) {
				highlightTab(0);
				viewPager.setCurrentItem(0);
			}
		}
		fragments.get(viewPager.getCurrentItem()).refreshData();
		super.onNewIntent(intent);
	}

	private void resetTabIcons() {
		homeIcon.setImageResource(R.drawable.tab_homepage_disable);
		investIcon.setImageResource(R.drawable.tab_invest_disable);
		mineIcon.setImageResource(R.drawable.tab_my_wealth_disable);

		homeLabel.setTextColor(ResourceUtils.getColor(R.color.common_font_color3));
		investLabel.setTextColor(ResourceUtils.getColor(R.color.common_font_color3));
		mineLabel.setTextColor(ResourceUtils.getColor(R.color.common_font_color3));
	}

	@Override
	protected void onDestroy() {
		// Matches the registerReceiver call in onCreate.
		unregisterReceiver(actionReceiver);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (!doubleBackToExit) {
			super.onBackPressed();
		} else {
			// Two presses within 2000 ms exit. For example, a press at 10,000 ms shows the toast
			// and records the time. A second press at 11,500 ms is 1,500 apart and exits, while
			// one at 12,500 ms is 2,500 apart, so it shows the toast again and restarts the
			// window.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				lastBackPressTime = System.currentTimeMillis();
				Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
			} else {
				super.onBackPressed();
			}
		}
	}
}
