/*
 * Shows the details of one asset flow record, chosen by the hisId intent extra. initAdapters
 * creates the callback, and initExtra needs it: it shows a loading dialog, builds the request from
 * the user token and hisId, and sends it. bindInfo then copies fields of info into the text views
 * once info has been set.
 */
package com.talrira.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.base.ActivityCallback;
import com.talrira.base.BaseActivity;
import com.talrira.domain.FundManageInfo;
import com.talrira.net.HttpRequest;
import com.talrira.net.RequestParams;
import com.talrira.parser.FundManageInfoParser;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.ResourceUtils;
import com.talrira.widget.LoadingDialog;

public class AssetsRecordDetailActivity extends BaseActivity {
	private ImageView backButton;
	private TextView titleText;
	private TextView busTypeText;
	private TextView changeTypeText;
	private TextView changeValueText;
	private TextView frozenText;
	private TextView valueAfterText;
	private TextView changeTimeText;
	private TextView descText;
	private HttpRequest request;
	private ActivityCallback callback;
	FundManageInfo info;
	private String hisId;
	LoadingDialog detailLoadingDialog;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_assets_record_detail);
		backButton = (ImageView) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.text);
		busTypeText = (TextView) findViewById(R.id.asset_record_bus_type);
		changeTypeText = (TextView) findViewById(R.id.asset_record_change_type);
		changeValueText = (TextView) findViewById(R.id.asset_record_change_value);
		frozenText = (TextView) findViewById(R.id.asset_record_frozen);
		valueAfterText = (TextView) findViewById(R.id.asset_record_value_after);
		changeTimeText = (TextView) findViewById(R.id.asset_record_change_time);
		descText = (TextView) findViewById(R.id.asset_record_desc);
	}

	@Override
	protected void initData() {
		backButton.setOnClickListener(this);
	}

	/**
	 * Left empty because the request depends on hisId, which is only read in initExtra.
	 */
	@Override
	protected void initListeners() {

	}

	@Override
	protected void initAdapters() {
		callback = new AssetsRecordDetailCallback(this);
	}

	/**
	 * info and its data must be non-null before this runs; the method only reads the model and
	 * fetches nothing.
	 */
	final void bindInfo() {
		busTypeText.setText(info.getData().getBusTypeStr());
		changeTypeText.setText(info.getData().getChangeTypeStr());
		// Appending "" turns the value into a String, so the CharSequence form of setText is used
		// rather than the one that treats an int as a resource ID.
		changeValueText.setText(info.getData().getChangeValue2() + "");
		frozenText.setText(info.getData().getFrozenOrThaw() + "");
		valueAfterText.setText(info.getData().getValueAfter2() + "");
		changeTimeText.setText(info.getData().getChangeTime());
		descText.setText(info.getData().getDesc());
	}

	@Override
	public void initExtra() {
		detailLoadingDialog = new LoadingDialog(this);
		detailLoadingDialog.show();
		backButton.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.back));
		titleText.setText("详情");

		// A missing extra gives null here, and that null is passed on to buildHisRequest
		// unchanged.
		hisId = getIntent().getStringExtra("hisId");
		request = new HttpRequest("https://app.wealth.example/api/person/fundManageInfo", this, RequestParams.buildHisRequest(this, PreferenceUtils.getString("userToken", ""), hisId), new FundManageInfoParser());
		request(request, callback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		}
	}
}
