/*
 * Bank card binding screen on a plain Activity. onCreate inflates the layout, sets the title and
 * back icon, and gives the back click to a listener object holding this activity; there is no
 * other behaviour.
 */
package com.talrira.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.utils.ResourceUtils;

public class BankThreeActivity extends Activity {
	private ImageView backButton;
	private TextView titleText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_three);
		backButton = (ImageView) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.text);

		titleText.setText("绑定银行卡");
		backButton.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.back));

		backButton.setOnClickListener(new BankThreeBackListener(this));
	}

}
