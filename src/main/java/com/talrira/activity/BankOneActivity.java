/*
 * Static bank card screen built directly on Activity rather than BaseActivity. onCreate inflates
 * the layout and sets the title and back icon. It hands the back and bind-card clicks to two
 * separate listener objects, each holding this activity.
 */
package com.talrira.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.utils.ResourceUtils;

public class BankOneActivity extends Activity {
	private ImageView backButton;
	private TextView titleText;
	private Button actionButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_one);
		backButton = (ImageView) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.text);
		actionButton = (Button) findViewById(R.id.action_button);
		titleText.setText("银行卡");
		backButton.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.back));

		backButton.setOnClickListener(new BankOneBackListener(this));

		actionButton.setOnClickListener(new BankOneBindCardListener(this));
	}
}
