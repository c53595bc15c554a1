/*
 * Lets the user send feedback text and a contact detail. submitFeedback adds the OS release, the
 * device brand and model, the app version name and the stored user token, then posts everything
 * through the base class's request method. The reply goes to a SuggestionSubmitCallback created in
 * initAdapters, and a SuggestionTextWatcher follows edits to the contact field.
 */
package com.talrira.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.base.ActivityCallback;
import com.talrira.base.BaseActivity;
import com.talrira.net.AppInfoUtil;
import com.talrira.net.HttpRequest;
import com.talrira.net.RequestParams;
import com.talrira.parser.FeedbackResultParser;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.ResourceUtils;
import com.talrira.widget.LoadingDialog;

/**
 * Class description:意见反馈类
 */
public class SuggestionActivity extends BaseActivity {
	
	
	private RelativeLayout titleBar;
	private ImageView backButton;
	private TextView titleText;
	private EditText feedbackInput;
	private Button submitButton;
	private HttpRequest request;
	EditText contactInput;
	LoadingDialog submitLoadingDialog;
	private ActivityCallback callback;
	@Override
	protected void initViews() {

		setContentView(R.layout.suggestion_activity);
		
		backButton = (ImageView) findViewById(R.id.activity_close);
		titleBar = (RelativeLayout) findViewById(R.id.title_bar);
		titleText = (TextView) findViewById(R.id.activity_title_text);
		feedbackInput = (EditText) findViewById(R.id.feedback_input);
		contactInput = (EditText)this.findViewById(R.id.contact_input);
		submitButton = (Button) findViewById(R.id.btn_submit);
		
		
		
	}

	@Override
	protected void initData() {

		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		// The watcher receives this activity, so it can reach the package-private contactInput and
		// submitLoadingDialog fields.
		contactInput.addTextChangedListener(new SuggestionTextWatcher(this));
	}

	@Override
	protected void initListeners() {
	}

	

	@Override
	protected void initAdapters() {
		// The callback must exist before the first submit click, because submitFeedback passes it
		// to request.
		callback = new SuggestionSubmitCallback(this);
	}

	@Override
	public void initExtra() {
		
		//设置背景
		submitLoadingDialog = new LoadingDialog(SuggestionActivity.this);
		
		titleBar.setBackgroundColor(Color.WHITE);
		backButton.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.back_selector));
		titleText.setText("意见反馈");
		
	}


	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.activity_close:// 关闭
			finish();
			break;
		case R.id.btn_submit:// 提交意见反馈
			submitFeedback();
			submitLoadingDialog.show();
			break;
		}
	}

	
	// 提交意见反馈
	private void submitFeedback() {
		
		// Both fields are trimmed, so whitespace-only input becomes an empty string, and this
		// method sends it unchanged.
		String feedback    = feedbackInput.getText().toString().trim();
		String contact = contactInput.getText().toString().trim();

		String releaseVersion = Build.VERSION.RELEASE;
		String deviceName = Build.BRAND + " " + Build.MODEL;
		String currentVersionName = AppInfoUtil.getVersionName(this);
		// Example: release "10" and device "Acme X1" give "10/Acme X1", 10 characters, which is
		// within 50, so deviceName becomes "Acme X1/10". A longer pair leaves only the release.
		// Both orders have the same length, so the test matches the appended form.
		if((releaseVersion+"/"+deviceName)
				.length() <= 50){
			deviceName +="/"+releaseVersion;
		}else{
			deviceName = releaseVersion;
		}
		
		// The token comes from preferences and defaults to an empty string when none is stored.
		request = new HttpRequest("http://app.example/mobile-app/feedback", this,
				RequestParams.buildFeedback(this,
						PreferenceUtils.getString("userToken", ""), 
						contact, feedback, deviceName, currentVersionName),
				new FeedbackResultParser());
		
		
		request(request, callback);

	}

}
