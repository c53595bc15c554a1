/*
 * Shows the withdrawal rules screen: a title, a back button and one rule line in which two number
 * ranges are highlighted.
 */
package com.talrira.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.ScreenUtils;

public class WithdrawalsActivity extends Activity {

	private ImageView backButton;
	private TextView titleText;
	private TextView ruleText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.withdrawals_activity);
		
		backButton = (ImageView) findViewById(R.id.activity_close);
		titleText = (TextView) findViewById(R.id.activity_title_text);
		ruleText = (TextView)this.findViewById(R.id.rule);
		String content = "*每日提现次数上限5次,提现金额上限20万元";
		// The numbers are character positions in content: index 9 holds the 5, and indices 18 and
		// 19 hold the 20. The inner call's result is highlighted again, so both ranges apply, and
		// any edit to the text means recounting them.
		ruleText.setText(ScreenUtils.highlight(ScreenUtils.highlight(content, 9, 10), 18, 20));

		titleText.setText("提现");
		backButton.setBackgroundDrawable(
				ResourceUtils.getDrawable(R.drawable.back_selector));
		// The back button's listener receives this activity.
		backButton.setOnClickListener(new WithdrawalsBackListener(this));
	}	
	
	
	
}
