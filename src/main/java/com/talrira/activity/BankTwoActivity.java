/*
 * Shows the user's bound bank card along with help text. initListeners builds a request for the
 * card list with the stored user token, and initAdapters makes a BankCard-typed callback.
 * initExtra needs both: it shows a loading dialog and sends the request. bindCard then fills the
 * name, card number, card type and logo from one card entry.
 */
package com.talrira.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.base.ActivityCallback;
import com.talrira.base.BaseActivity;
import com.talrira.domain.BankCard;
import com.talrira.net.HttpRequest;
import com.talrira.net.RequestParams;
import com.talrira.parser.BankCardParser;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.ScreenUtils;
import com.talrira.widget.LoadingDialog;

public class BankTwoActivity extends BaseActivity {
	private ImageView backButton;
	private TextView titleText;
	private ImageView bankLogo;
	private TextView bankNameText;
	private TextView cardNoText;
	private TextView cardTypeText;
	private TextView noticeText;
	private TextView tipText;
	private HttpRequest request;
	private ActivityCallback<BankCard> callback;
	LoadingDialog cardLoadingDialog;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_bank_two);
		backButton = (ImageView) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.text);

		bankLogo = (ImageView) findViewById(R.id.bank_logo);
		bankNameText = (TextView) findViewById(R.id.bank_name);
		cardTypeText = (TextView) findViewById(R.id.card_type);
		cardNoText = (TextView) findViewById(R.id.card_no);
		noticeText = (TextView) findViewById(R.id.bank_notice);

		tipText = (TextView) findViewById(R.id.weixin_tip);
	}

	@Override
	protected void initData() {
		backButton.setOnClickListener(this);
	}

	@Override
	protected void initListeners() {
		// The token is read from preferences with "" as the fallback, so a missing token still
		// yields a request.
		request = new HttpRequest("https://app.wealth.example/api/bankcard/to_bankcard_list", this, RequestParams.buildWithUserToken(getApplicationContext(), PreferenceUtils.getString("userToken", "")), new BankCardParser());
	}

	@Override
	protected void initAdapters() {
		callback = new BankTwoCallback(this);
	}

	void bindCard(BankCard.DataEntity bankCard) {
		bankNameText.setText(bankCard.getBankName());
		cardNoText.setText(bankCard.getEncryptCardNo());
		// The card type label is fixed to the debit-card text whatever the entry holds.
		cardTypeText.setText("借记卡");
		setBankLogo(bankCard.getBankCode());
	}

	/**
	 * Besides sending the request, highlights three character ranges of the notice literal, 18–23,
	 * 54–72 and 88–100, applying the innermost call first. The offsets are tied to that exact
	 * text, so any edit to it must move them too.
	 */
	@Override
	public void initExtra() {
		// The \n breaks split the tip into an intro line and three numbered steps.
		this.tipText.setText("也可关注金穗宝官方微信号，通过微信上传所需的资料。关注方法 : \n1.打开微信>添加朋友\n2.搜索\"金穗宝官微\"\n3.在结果页中进行关注");
		cardLoadingDialog = new LoadingDialog(this);
		cardLoadingDialog.show();
		titleText.setText("银行卡");
		backButton.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.back));
		request(request, callback);

		// 标出身份证、客服邮箱和客服电话所在的文字区间
		noticeText.setText(ScreenUtils.highlight(ScreenUtils.highlight(ScreenUtils.highlight("如遇银行卡丢失,需要更换银行卡,请将手持身份证的清晰照片以及银行出示的挂失凭证照片发送至金穗宝客服邮箱 : service@ab.example,详情拨打客服电话进行咨询 : 400-000-0000",
				18, 23), 54, 72), 88, 100));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		}
	}

	// 按银行代码设置银行图标
	public void setBankLogo(int bankCode) {
		// Clears any bitmap first so the per-bank background set below is not drawn under an
		// earlier image. For example, code 330 selects bank_logo_330, while codes outside 326–340
		// leave the background as it was.
		this.bankLogo.setImageBitmap(null);
		switch (bankCode) {
		case 326:
			bankLogo.setBackgroundResource(R.drawable.bank_logo_326);
			break;
		case 327:
			bankLogo.setBackgroundResource(R.drawable.bank_logo_327);
			break;
		case 328:
			bankLogo.setBackgroundResource(R.drawable.bank_logo_328);
			break;
		case 329:
			bankLogo.setBackgroundResource(R.drawable.bank_logo_329);
			break;
		case 330:
			bankLogo.setBackgroundResource(R.drawable.bank_logo_330);
			break;
		case 331:
			bankLogo.setBackgroundResource(R.drawable.bank_logo_331);
			break;
		case 332:
			bankLogo.setBackgroundResource(R.drawable.bank_logo_332);
			break;
		case 333:
			bankLogo.setBackgroundResource(R.drawable.bank_logo_333);
			break;
		case 334:
			bankLogo.setBackgroundResource(R.drawable.bank_logo_334);
			break;
		case 335:
			bankLogo.setBackgroundResource(R.drawable.bank_logo_335);
			break;
		case 336:
			bankLogo.setBackgroundResource(R.drawable.bank_logo_336);
			break;
		case 337:
			bankLogo.setBackgroundResource(R.drawable.bank_logo_337);
			break;
		case 338:
			bankLogo.setBackgroundResource(R.drawable.bank_logo_338);
			break;
		case 339:
			bankLogo.setBackgroundResource(R.drawable.bank_logo_339);
			break;
		case 340:
			bankLogo.setBackgroundResource(R.drawable.bank_logo_340);
			break;
		default:
			break;
		}
	}
}
