/*
 * Lets a user see invited friends and share an invite link through WeChat, WeChat Moments, QQ or
 * the clipboard. Two requests carry the user token. The friends list is re-sent on every onStart,
 * and the invite info is sent once from initExtra, where any cached invite code is shown. The
 * share buttons live in a bottom dialog built by showSharePopup, whose views route clicks back to
 * onClick. Each share action dismisses that dialog, and ShareSDK reports the outcome to this
 * activity's listener methods.
 */
package com.talrira.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.talrira.R;
import com.talrira.base.ActivityCallback;
import com.talrira.base.BaseActivity;
import com.talrira.domain.Friends;
import com.talrira.domain.UserInfo;
import com.talrira.net.HttpRequest;
import com.talrira.net.RequestParams;
import com.talrira.parser.ResultDataParser;
import com.talrira.parser.ResultMessageParser;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.ScreenUtils;
import com.talrira.utils.StringUtils;
import com.talrira.utils.ToastUtils;
import com.talrira.widget.LoadingDialog;

import java.util.HashMap;
import java.util.List;

public class InviteActivity extends BaseActivity implements PlatformActionListener{
	/**
	 * Cached user data, read once in initExtra; whether its invite code is empty decides whether
	 * the loading dialog is shown.
	 */
	UserInfo userInfo;
	private ImageView backIcon;
	private RelativeLayout rootLayout;
	private TextView titleText;
	private RelativeLayout noFriendsLayout;
	private RelativeLayout friendsLayout;
	private HttpRequest friendsRequest;
	private ActivityCallback friendsCallback;
	List<Friends> friends;
	ListView friendsList;
	InviteFriendsAdapter friendsAdapter;
	/** 分享层布局 */
	private View popupView;
	/** 弹出框 */
	private Dialog shareDialog;
	/** 分享层window */
	private Window dialogWindow;
	/** 属性对象 */
	private WindowManager.LayoutParams dialogParams;
	private ImageButton shareButton;
	private HttpRequest inviteRequest;
	private ActivityCallback inviteCallback;
	/**
	 * inviteCode and inviteUrl start from the cached user info, and inviteUrl feeds the copy and
	 * share actions.
	 */
	String inviteCode;
	String inviteUrl;
	TextView inviteCodeText;
	LoadingDialog loadingDialog;
	boolean loaded = false;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_invite);
		backIcon = (ImageView) findViewById(R.id.ibtn_back);
		rootLayout = (RelativeLayout) findViewById(R.id.rl_rootLayout);
		titleText = (TextView) findViewById(R.id.tv_title);
		noFriendsLayout = (RelativeLayout) findViewById(R.id.rl_no_friend);
		friendsLayout = (RelativeLayout) findViewById(R.id.rl_my_friends);
		friendsList = (ListView) findViewById(R.id.lv_friends);
		shareButton = (ImageButton) findViewById(R.id.ibtn_share);
		inviteCodeText = (TextView) findViewById(R.id.tv_my_invitation_code);
	}

	@Override
	protected void initData() {
		backIcon.setOnClickListener(this);
		shareButton.setOnClickListener(this);
	}

	@Override
	protected void initListeners() {
		// Both requests send only the user token; the friends list is parsed with
		// ResultMessageParser and the invite info with ResultDataParser.
		friendsRequest = new HttpRequest(
				"https://app.demo.example/demo-app/person/invite_friends_list", this,
				RequestParams.buildWithUserToken(this, PreferenceUtils.getString(
						"userToken", "")),
				new ResultMessageParser());

		inviteRequest = new HttpRequest(
				"https://app.demo.example/demo-app/person/to_invite_friends",
				getApplicationContext(), RequestParams.buildWithUserToken(this,
						PreferenceUtils.getString("userToken", "")),
				new ResultDataParser());
	}

	@Override
	protected void initAdapters() {
		friendsCallback = new InviteFriendsCallback(this);
		inviteCallback = new InviteCodeCallback(this);
	}

	/**
	 * showEmptyState and showFriendsList toggle the two layouts so that exactly one of them is
	 * visible.
	 */
	final void showEmptyState() {
		friendsLayout.setVisibility(RelativeLayout.GONE);
		noFriendsLayout.setVisibility(RelativeLayout.VISIBLE);
	}

	final void showFriendsList() {
		friendsLayout.setVisibility(RelativeLayout.VISIBLE);
		noFriendsLayout.setVisibility(RelativeLayout.GONE);
	}

	@Override
	protected void onStart() {
		// Sent on each start, not just on creation, so returning to this screen reloads the
		// friends list; friendsRequest and friendsCallback must already exist.
		request(friendsRequest, friendsCallback);
		super.onStart();
	}

	@Override
	public void initExtra() {
		// Paired with stopSDK in onDestroy.
		ShareSDK.initSDK(this);
		userInfo = UserInfo.getUserInfo();

		loadingDialog = new LoadingDialog(this);
		// 获取用户邀请信息
		request(inviteRequest, inviteCallback);
		// The invite request is sent either way. The loading dialog appears only when no invite
		// code is cached; otherwise the cached code and URL are used at once.
		if (StringUtils.isEmpty(userInfo.getInviteCode())) {
			loadingDialog.show();
		} else {
			inviteCode = userInfo.getInviteCode();
			inviteUrl = userInfo.getInviteUrl();
			inviteCodeText.setText("我的邀请码 : " + inviteCode);
		}

		rootLayout.setBackgroundColor(Color.WHITE);
		backIcon.setBackgroundDrawable(ResourceUtils
				.getDrawable(R.drawable.nav_back));
		titleText.setText("邀请好友");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibtn_share:
			showSharePopup();
			break;
		// This case and the share targets below come from views inside the popup, registered by
		// bindPopupListeners, so shareDialog exists whenever they fire.
		case R.id.ibtn_back_dropmenu:
			shareDialog.dismiss();
			break;
		case R.id.ibtn_back:
			finish();
			break;
		case R.id.tv_share_copy_link:
			copyInviteLink();
			break;
		// The tv_share_to_wechat_friends view runs the Moments share, while tv_share_to_wechat
		// runs the chat share.
		case R.id.tv_share_to_wechat_friends:
			shareToMoments();
			break;
		case R.id.tv_share_to_wechat:
			shareToWechat();
			break;
		case R.id.tv_share_to_qq:
			shareToQq();
			break;
		}
	}

	/**
	 * 复制邀请链接
	 */
	private void copyInviteLink() {
		ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		// The copied text is a fixed promotional prefix followed directly by inviteUrl, with no
		// separator.
		cmb.setText("金钥匙-随时随地的互联网金融理财神器" + inviteUrl);
		shareDialog.dismiss();
		ToastUtils.show(context, "复制成功");
	}

	private void shareToWechat() {
		// A web page share with title, text, icon URL and inviteUrl as the link target; the result
		// comes back through onComplete, onError or onCancel.
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle("随时随地的互联网金融理财神器");
		sp.setText("年化利率8%—12%，新手投标送现金");
		sp.setImageUrl("http://app.demo.example/demo-app/images/icon/icon_108.png");
		sp.setUrl(inviteUrl);

		Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
		wechat.setPlatformActionListener(this); // 设置分享事件回调
		// 执行图文分享
		wechat.share(sp);
		shareDialog.dismiss();
	}

	private void shareToQq() {
		// Unlike the WeChat shares, the QQ share sets no share type and passes the link through
		// setTitleUrl instead of setUrl.
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle("懂理财，更懂你的投资神器");
		sp.setText("年化利率8%—12%，新手投标送现金");
		sp.setImageUrl("http://app.demo.example/demo-app/images/icon/icon_108.png");
		sp.setTitleUrl(inviteUrl);

		Platform qq = ShareSDK.getPlatform(QQ.NAME);
		qq.setPlatformActionListener(this); // 设置分享事件回调
		// 执行图文分享
		qq.share(sp);
		shareDialog.dismiss();
	}

	private void shareToMoments() {
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle("懂理财，更懂你的投资神器");
		// The Moments share sends an empty description and uses a different title from the chat
		// share.
		sp.setText("");
		sp.setImageUrl("http://app.demo.example/demo-app/images/icon/icon_108.png");
		sp.setUrl(inviteUrl);

		Platform timeline = ShareSDK.getPlatform(WechatMoments.NAME);
		timeline.setPlatformActionListener(this); // 设置分享事件回调
		// 执行图文分享
		timeline.share(sp);
		shareDialog.dismiss();
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		// Shown for every platform and action, since neither parameter is checked.
		ResourceUtils.showToast("分享成功");
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		ResourceUtils.showToast("分享失败");
	}

	/**
	 * A cancelled share gives no feedback.
	 */
	@Override
	public void onCancel(Platform platform, int action) {
	}

	@Override
	protected void onResume() {
		// Resets the window content to full opacity each time the screen returns to the
		// foreground.
		getWindow().getDecorView().setAlpha(1.0f);
		super.onResume();
	}

	public void showSharePopup() {
		// A fresh view and dialog are built on every tap, replacing any earlier shareDialog
		// reference.
		popupView = getLayoutInflater().inflate(R.layout.bottombar_share, null);
		// 主题弹出框
		shareDialog = new Dialog(this, R.style.popupTheme);
		shareDialog.setContentView(popupView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		dialogWindow = shareDialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.MenuBottomAnimTheme);// 设置窗口弹出动画
		// 设置当前窗体的属性
		dialogParams = dialogWindow.getAttributes();
		dialogParams.x = 0;
		// y is set to the full screen height, and the window is then sized to the display's pixel
		// width with content height.
		dialogParams.y = ScreenUtils.getScreenHeight(this.getApplicationContext());
		DisplayMetrics d = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(d);
		dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		shareDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
		shareDialog.getWindow().setLayout(d.widthPixels, dialogParams.height);
		// Tapping outside the dialog closes it, as well as the back button inside it.
		shareDialog.setCanceledOnTouchOutside(true);
		bindPopupListeners(popupView);
		shareDialog.show();

	}

	private void bindPopupListeners(View popupView) {
		popupView.findViewById(R.id.ibtn_back_dropmenu).setOnClickListener(this);
		popupView.findViewById(R.id.tv_share_to_wechat_friends).setOnClickListener(this);
		popupView.findViewById(R.id.tv_share_to_qq).setOnClickListener(this);
		popupView.findViewById(R.id.tv_share_to_wechat).setOnClickListener(this);
		popupView.findViewById(R.id.tv_share_copy_link).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
