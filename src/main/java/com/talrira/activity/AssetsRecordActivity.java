/*
 * Shows the signed-in user's asset flow records, filtered by a flow type that is picked from a
 * drop-down popup. The hooks split the setup. initViews shows a loading dialog, reads the starting
 * flowType extra and finds the views. initListeners builds the HttpRequest from the user token, a
 * page size of 20, pageNum and flowType, and initAdapters makes the callback. initExtra needs all
 * of these before it sends the first request. selectFlowType maps a filter index to a type code,
 * resets paging, updates the input text and rebuilds the request.
 */
package com.talrira.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.adapter.AssetsRecordAdapter;
import com.talrira.base.ActivityCallback;
import com.talrira.base.BaseActivity;
import com.talrira.domain.AssetsRecord;
import com.talrira.net.HttpRequest;
import com.talrira.net.RequestParams;
import com.talrira.parser.AssetsRecordParser;
import com.talrira.utils.DrawableUtils;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.ResourceUtils;
import com.talrira.widget.LoadingDialog;
import com.talrira.widget.ListView.ListViewFrame;

import java.util.ArrayList;
import java.util.List;

public class AssetsRecordActivity extends BaseActivity implements View.OnClickListener {
	ListViewFrame listView;
	private ImageView backButton;
	private RelativeLayout titleBar;
	private TextView titleText;
	/**
	 * 流水类型过滤 - 输入框
	 */
	private EditText flowTypeInput;
	/**
	 * 流水类型选项
	 */
	String[] filterNames = { "全部", "收入", "支出", "冻结", "解冻" };
	/**
	 * 数据集
	 */
	List<AssetsRecord.DataEntity.RowsEntity> records = new ArrayList<AssetsRecord.DataEntity.RowsEntity>();
	ActivityCallback<?> callback;
	HttpRequest request;
	AssetsRecordAdapter recordsAdapter;
	/**
	 * 页码
	 */
	String pageNum = "1";
	/**
	 * 流水类型代码
	 */
	String flowType;
	PopupWindow popupWindow;
	/**
	 * Starts at -1, which no record count can equal, so it marks a total that has not been set
	 * yet.
	 */
	int totalCount = -1;
	private AssetsRecordMenuAdapter typeAdapter;
	LoadingDialog recordsLoadingDialog;

	@Override
	protected void initViews() {
		recordsLoadingDialog = new LoadingDialog(this);
		recordsLoadingDialog.show();
		flowType = getIntent().getStringExtra("flowType");
		setContentView(R.layout.activity_assets_record);

		flowTypeInput = (EditText) findViewById(R.id.assets_record_flow_type_input);
		backButton = (ImageView) findViewById(R.id.back_btn);
		titleBar = (RelativeLayout) findViewById(R.id.header);
		titleText = (TextView) findViewById(R.id.text);
		listView = (ListViewFrame) findViewById(R.id.assets_record_list);
	}

	@Override
	protected void initData() {
		backButton.setOnClickListener(this);
		// Refresh and load-more events go to a separate listener object that holds this activity.
		listView.setXListViewListener(new AssetsRecordRefreshListener(this));
	}

	@Override
	protected void initListeners() {
		// The request captures pageNum and flowType when it is built, so it must be rebuilt
		// whenever either changes; selectFlowType does this by calling this method. The time
		// parameter makes each URL differ.
		request = new HttpRequest("https://app.wealth.example/api/person/fundManageList?time=" + System.currentTimeMillis(), this, RequestParams.buildFlowPage(this, PreferenceUtils.getString("userToken", ""), 20, pageNum, flowType), new AssetsRecordParser());
	}

	@Override
	protected void initAdapters() {
		callback = new AssetsRecordCallback(this);
	}

	@Override
	public void initExtra() {
		listView.setPullLoadEnable(false);
		backButton.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.back));
		titleText.setText("资产记录");
		flowTypeInput.setBackgroundDrawable(DrawableUtils.createDrawable(Color.WHITE, Color.BLACK, 0));
		// Index -1 matches no case in setFlowTypeByIndex, so the flowType from the intent is kept
		// and only its label is shown.
		selectFlowType(-1);

		request(request, callback);
	}

	/**
	 * Resets pageNum to "1" because a new filter starts a fresh list, then shows the label for the
	 * resulting code. For example, index 3 gives code "4" and label filterNames[3]. A code outside
	 * the five cases leaves the input text unchanged.
	 */
	final void selectFlowType(int index) {
		listView.setPullLoadEnable(true);
		pageNum = "1";
		setFlowTypeByIndex(index);

		switch (flowType) {
		case "0":
			flowTypeInput.setText(filterNames[0]);
			break;
		case "1":
			flowTypeInput.setText(filterNames[1]);
			break;
		case "2":
			flowTypeInput.setText(filterNames[2]);
			break;
		case "4":
			flowTypeInput.setText(filterNames[3]);
			break;
		case "5":
			flowTypeInput.setText(filterNames[4]);
			break;
		}

		initListeners();
	}

	/**
	 * Type codes skip "3": indexes 0–2 map to "0"–"2", 3 maps to "4" and 4 maps to "5". Any other
	 * index leaves flowType as it was.
	 */
	private void setFlowTypeByIndex(int index) {
		switch (index) {
		case 0:
			flowType = "0";
			break;
		case 1:
			flowType = "1";
			break;
		case 2:
			flowType = "2";
			break;
		case 3:
			flowType = "4";
			break;
		case 4:
			flowType = "5";
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		}
	}

	public void showNumberList(View view) {
		ListView typeListView = this.createPopupList();
		// 创建一个PopuWindow对象
		popupWindow = new PopupWindow(typeListView, flowTypeInput.getWidth() - 4, LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		// Being focusable and outside-touchable with a background set lets a tap outside the popup
		// close it.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(DrawableUtils.createDrawable(Color.WHITE, ResourceUtils.getColor(R.color.finished_items), 0));
		popupWindow.showAsDropDown(flowTypeInput, 2, 3);
	}

	private ListView createPopupList() {
		// 创建一个ListView
		ListView typeListView = new ListView(this);
		// 设置ListView的内部分割线高度为0，故表面上没有分割线。
		typeListView.setDividerHeight(0);
		typeListView.setBackgroundResource(R.drawable.assets_record_popup_list_border);
		// 不显示滚动条
		typeListView.setVerticalScrollBarEnabled(false);

		// 事件处理类
		typeListView.setOnItemClickListener(new AssetsRecordItemClickListener(this));
		// A new menu adapter is made each time the popup opens and replaces the previous
		// typeAdapter.
		typeAdapter = new AssetsRecordMenuAdapter(this);
		typeListView.setAdapter(typeAdapter);
		return typeListView;
	}
}
