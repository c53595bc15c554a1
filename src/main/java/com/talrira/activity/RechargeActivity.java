/*
 * Builds the whole recharge screen in onCreate: sets the layout, sets the title, gives the back
 * view the close icon and attaches a RechargeCloseListener created with this activity.
 */
package com.talrira.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.utils.ResourceUtils;

public class RechargeActivity extends Activity {
	private ImageView backButton;
	private TextView titleView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		backButton = (ImageView) findViewById(R.id.return_close);
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("充值");
		backButton.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.top_close));
		backButton.setOnClickListener(new RechargeCloseListener(this));
	}
}
