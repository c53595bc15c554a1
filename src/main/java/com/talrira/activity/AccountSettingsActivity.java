/*
 * Runs the account settings screen. initListeners builds the profile request and initAdapters
 * builds its callback; initExtra then shows the update status and any cached user info and sends
 * that request, so both must exist before it runs. A click on each settings row opens another
 * screen, checks for updates, shows the follow dialog or logs out. Changing the avatar goes
 * through a bottom dialog, then the camera (request 0) or the gallery (request 1), compression on
 * a worker thread and a square crop (request 3). The crop's output path is saved in preferences
 * under the user's mobile number, the same key loadAvatar reads.
 */
package com.talrira.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.base.BaseActivity;
import com.talrira.domain.UserInfo;
import com.talrira.net.AppInfoUtil;
import com.talrira.net.HttpRequest;
import com.talrira.net.RequestParams;
import com.talrira.parser.DataOrErrorParser;
import com.talrira.utils.BitmapCompressor;
import com.talrira.utils.ImageFileSaver;
import com.talrira.utils.LogUtils;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.ScreenUtils;
import com.talrira.utils.StringUtils;
import com.talrira.utils.glide.GlideImageLoader;
import com.talrira.widget.CustomDialog;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 文件描述：账户设置界面
 * 
 *            {@link R.layout#activity_account_settings}.
 */
public class AccountSettingsActivity extends BaseActivity {

	// 顶部标题的返回按钮
	private ImageButton backButton;
	/**
	 * The visible back control; initViews hides the ImageButton backButton, and clicks on this
	 * icon reach onClick.
	 */
	private ImageView backIcon;
	// 头像小图
	private ImageView avatarImage;

	// 用户信息
	UserInfo userInfo;

	/**
	 * Path of the photo being processed; the empty string means none is pending, and both the
	 * camera and the gallery flows overwrite it.
	 */
	String photoPath = "";

	// 裁剪图片的路径
	private String cropImagePath;

	/**
	 * Path picked from the gallery; it is null when the provider gives no file path, and then the
	 * gallery compression step does not run.
	 */
	private String selectedImagePath;
	// 头布局的标题
	private TextView titleText;
	// 根布局
	private RelativeLayout rootLayout;
	// 头像
	private LinearLayout avatarContainer;
	/**
	 * Receives the profile response; it is created in initAdapters.
	 */
	private com.talrira.base.ActivityCallback<String> infoCallback;

	private TextView loginNameText;
	// 手机号码
	private TextView mobileText;
	// 设置信息是否填充完毕的文本
	private TextView authStatusText;

	// 个人信息的item
	private RelativeLayout personalInfoItem;
	// 我的二维码的item
	private RelativeLayout qrCodeItem;
	// 邀请码的item
	private RelativeLayout inviteItem;
	// 关于我们的item
	private RelativeLayout aboutItem;
	// 关注我们的item
	private RelativeLayout followItem;
	// 版本更新item
	private RelativeLayout updateItem;
	// 意见反馈item
	private RelativeLayout suggestionItem;
	// 当前版本的文本
	private TextView versionText;
	// 退出登录按钮
	private Button logoutButton;
	//选择头像dialog
	Dialog dialog;
	/**
	 * These are rebuilt on every avatar click rather than reused.
	 */
	View dialogView;
	Window dialogWindow;
	WindowManager.LayoutParams dialogParams;
	// 请求个人信息的网络请求
	private HttpRequest personInfoRequest;

	/**
	 * 图片选择
	 */
	public void pickImageFromGallery() {

		// Starts the gallery picker; the result comes back to onActivityResult under request code
		// 1.
		Intent intentFromGallery = new Intent();

		// 设置文件类型

		intentFromGallery.setType("image/*");
		intentFromGallery.setAction(Intent.ACTION_PICK);

		intentFromGallery.addCategory(Intent.CATEGORY_DEFAULT);
		startActivityForResult(intentFromGallery, 1);
	}

	/**
	 * 照相
	 */
	public void takePhoto() {
		// Takes a photo only when external storage is mounted; otherwise it logs and returns
		// without starting the camera.
		String sdStatus = Environment.getExternalStorageState();

		photoPath = createPhotoPath();

		if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用

			LogUtils.debug("", "请检查手机是否有SD卡");

			return;
		}

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		intent.putExtra("camerasensortype", 2);
		// 调用前置摄像头

		LogUtils.debug("filePath:", photoPath);

		// With EXTRA_OUTPUT the camera writes the full image to photoPath instead of returning it
		// in the result Intent, which is why request 0 reads the file from photoPath.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));

		startActivityForResult(intent, 0);

	}

	/**
	 * 生成自己图片的路径
	 */
	private String createPhotoPath() {
		// Builds a new jpg path in an rrpImg folder on external storage, named by the current time
		// to the second, so two photos taken in the same second get the same path. mkdir creates
		// only the last folder level.
		String path = Environment.getExternalStorageDirectory() + "/rrpImg";

		File file = new File(path);
		if (!file.exists()) {

			file.mkdir();
		}

		Date date = new Date();

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");

		String dateName = sdf.format(date);

		return path + "/" + dateName + ".jpg";

	}

	Handler handler = new AccountSettingsHandler(this);

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_account_settings);

		backButton = (ImageButton) findViewById(R.id.ibtn_back);
		backIcon = (ImageView) findViewById(R.id.img_back);
		rootLayout = (RelativeLayout) findViewById(R.id.layout_header);
		titleText = (TextView) findViewById(R.id.txt_header);
		backIcon.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.ic_back));
		backButton.setVisibility(View.INVISIBLE);
		avatarImage = (ImageView) findViewById(R.id.img_settings_avatar);
		avatarContainer = (LinearLayout) findViewById(R.id.layout_account_img);
		loginNameText = (TextView) findViewById(R.id.txt_account_name);
		mobileText = (TextView) findViewById(R.id.txt_account_mobile);
		authStatusText = (TextView) findViewById(R.id.txt_settings_authentication_status);
		personalInfoItem = (RelativeLayout) findViewById(R.id.layout_item_personal_info);
		inviteItem = (RelativeLayout) findViewById(R.id.layout_invite);
		aboutItem = (RelativeLayout) findViewById(R.id.layout_about_us);
		qrCodeItem = (RelativeLayout) findViewById(R.id.layout_qr_code);
		followItem = (RelativeLayout) findViewById(R.id.layout_follow);
		updateItem = (RelativeLayout) findViewById(R.id.layout_version_update);
		suggestionItem = (RelativeLayout) findViewById(R.id.layout_suggestion);
		versionText = (TextView) findViewById(R.id.txt_settings_update_status);
		logoutButton = (Button) findViewById(R.id.btn_account_logout);
	}

	@Override
	protected void initData() {

		backIcon.setOnClickListener(this);
		avatarImage.setOnClickListener(this);
		personalInfoItem.setOnClickListener(this);
		inviteItem.setOnClickListener(this);
		aboutItem.setOnClickListener(this);
		followItem.setOnClickListener(this);
		updateItem.setOnClickListener(this);
		suggestionItem.setOnClickListener(this);
		qrCodeItem.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
	}

	@Override
	protected void initListeners() {

		// Built once, with the user token read from preferences at this moment, so every later
		// requestPersonInfo call reuses the same request.
		personInfoRequest = new HttpRequest("https://app.wealth.example/app/person/singlePersonInformation",
				getApplicationContext(),
				RequestParams.buildWithUserToken(getApplicationContext(),
						PreferenceUtils.getString("userToken", "")),
				new DataOrErrorParser());
	}

	@Override
	protected void initAdapters() {
		infoCallback = new AccountInfoCallback(this);
	}

	@Override
	public void initExtra() {

		rootLayout.setBackgroundColor(Color.WHITE);

		// 如果版本需要更新则显示发现新版本,否则显示当前版本号
		if (PreferenceUtils.getBoolean("needUpdata", false)) {

			updateItem.setEnabled(true);

			versionText.setText("发现新版本");

		} else {

			versionText.setText("当前版本 : V" + AppInfoUtil.getVersionName(this));

			updateItem.setEnabled(false);
		}

		// Reads the shared UserInfo instance; the cached fields are shown only when a login name
		// is present, while the profile request below is sent every time.
		userInfo = UserInfo.getUserInfo();

		titleText.setText("账户设置");

		titleText.setTextColor(Color.parseColor("#4B4B4B"));

		if (!StringUtils.isEmpty(userInfo.getLoginName())) {

			refreshUserInfo();
		}
		// 发送请求个人信息的请求
		requestPersonInfo();
	}

	/**
	 * 发送请求个人信息的请求
	 */
	private void requestPersonInfo() {

		// request comes from BaseActivity; both arguments stay null until initListeners and
		// initAdapters have run.
		request(personInfoRequest, infoCallback);
	}

	/**
	 * 显示更新用户基本信息
	 */
	final void refreshUserInfo() {

		// Fills the header from userInfo and reloads the avatar; it is called from initExtra and
		// after returning from request codes 4 and 5.
		loginNameText.setText(userInfo.getLoginName());
		mobileText.setText(userInfo.getMobileNo());

		loadAvatar();

		if (userInfo.isSettingFinshed()) {

			authStatusText.setText("已认证");

		} else {
			authStatusText.setText("未认证");
		}

	}

	/**
	 * 加载头像
	 */
	private void loadAvatar() {
		// The avatar path is stored in preferences with the mobile number as its key, the same key
		// the crop result writes; with no stored path the default image stays.
		String avatarPath = PreferenceUtils.getString(userInfo.getMobileNo(), "");

		if (!StringUtils.isEmpty(avatarPath)) {
			GlideImageLoader.getInstance().displayImage(AccountSettingsActivity.this,avatarImage, avatarPath);

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// 返回
		case R.id.img_back:
			// Back reopens MainActivity before closing, as onBackPressed does.
			startActivity(new Intent(this, MainActivity.class));
			finish();
			break;
		// 打开更改头像dialog
		case R.id.img_settings_avatar:
			// Inflates a fresh avatar dialog on every click; listeners that hold this activity are
			// attached to its three options.
			dialogView = getLayoutInflater().inflate(R.layout.layout_choose_avatar_dialog, null);//获得dialog的view
			dialog = new Dialog(this, R.style.from_bottom_dialog);
			dialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			dialogWindow = dialog.getWindow();
			dialogWindow.setWindowAnimations(R.style.popupAnimation);
			dialogParams = dialogWindow.getAttributes();
			dialogParams.x = 0;
			// Setting y to the screen height, with full width and wrapped height, pushes the
			// dialog to the bottom of the screen; onWindowAttributesChanged applies these values.
			dialogParams.y = ScreenUtils.getScreenHeight(getApplicationContext());
			dialogParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			dialogParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;

			dialog.onWindowAttributesChanged(dialogParams);
			dialog.setCanceledOnTouchOutside(true);
			// 拍照点击事件
			dialogView.findViewById(R.id.tv_take_photos).setOnClickListener(new TakePhotoClickListener(this));

			// 从相册选择点击事件
			dialogView.findViewById(R.id.tv_choose_from_album).setOnClickListener(new GalleryPickClickListener(this));

			// 取消点击事件
			dialogView.findViewById(R.id.tv_choose_avatar_cancle).setOnClickListener(new AccountSettingsDismissListener(this));

			dialog.show();

			break;
		// 编辑个人信息
		case R.id.layout_item_personal_info:

			Intent checkPersonInfoIntent = new Intent(AccountSettingsActivity.this, PersonalInfoActivity.class);

			// Request code 4 refreshes the shown user info on return, whatever the result code.
			startActivityForResult(checkPersonInfoIntent, 4);

			break;
		// 我的二维码
		case R.id.layout_qr_code:
			startActivity(new Intent(this, MyQRActivity.class));
			break;
		// 邀请好友
		case R.id.layout_invite:
			openActivity(InviteActivity.class);
			break;
		// 关于我们
		case R.id.layout_about_us:
			// Opens the about page in WebViewActivity, passing the user token, the page address
			// and the title as extras.
			Intent intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("userToken", PreferenceUtils.getString("userToken", ""));
			intent.putExtra("url", "https://m.wealth.example/person/aboutus");

			intent.putExtra("title", "关于我们");
			context.startActivity(intent);
			break;
		// 版本更新
		case R.id.layout_version_update:
			// Runs the Umeng update check; this case can only be reached while the row is enabled.
			UmengUpdateAgent.update(this);
			break;
		// 关注我们
		case R.id.layout_follow:
			showFollowDialog();
			break;
		// 意见反馈
		case R.id.layout_suggestion:
			openActivity(SuggestionActivity.class);
			break;
		// 退出登录
		case R.id.btn_account_logout:
			 logout();
			break;
		default:
			break;
		}
	}
	/**
	 * 自定义Dialog
	 * 关注我们
	 */
	private void showFollowDialog(){

		//获得dialog的view:
		View followDialogView = getLayoutInflater().inflate(R.layout.layout_follow_dialog, null);

		TextView mycode = (TextView) followDialogView.findViewById(R.id.tv_follow_mycode);
		CustomDialog followDialog = new CustomDialog(AccountSettingsActivity.this,0,0,followDialogView,R.style.followDialog);
		TextView followContent = (TextView) followDialogView.findViewById(R.id.tv_follow_content);
		followContent.setText("搜索\"示例金融官微\"");
		mycode.setOnClickListener( new AccountSettingsCancelListener(AccountSettingsActivity.this,followDialog));
		followDialog.getWindow().setLayout(ResourceUtils.dip2px(280), ResourceUtils.dip2px(245));
		followDialog.show();

	}

	/**
	 * 退出登录
	 */
	private void logout() {
		// Clears the shared UserInfo, starts MainActivity with isExit set to true, then closes
		// this screen.
		Intent intent = new Intent(AccountSettingsActivity.this, MainActivity.class);
		UserInfo.getUserInfo().clear();
		intent.putExtra("isExit",true);
		startActivity(intent);
		finish();
	}

	/**
	 * 打开activity
	 */
	private void openActivity(Class cls) {
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}
	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
		case 0:
			try {
				// Resizes the captured file in place first: a checkBitmap result of 0 is treated
				// as an unreadable image; otherwise the image is decoded within 720 by 1280 and
				// written back over photoPath.
				if (!photoPath.equals("")) {
					// 图片是否正常
					int imageWidth = BitmapCompressor.checkBitmap(photoPath);
					if (imageWidth != 0) {
						Bitmap bitmap = BitmapCompressor.decodeBitmap(photoPath, 720,
								1280);
						// 对图片进行压缩
						ImageFileSaver.saveBitmap(bitmap, photoPath);

					}
				}

				if (photoPath != null) {
					if (resultCode == RESULT_OK) {
						// The compression thread starts only when the camera reported RESULT_OK;
						// any exception in this branch is printed and swallowed.
						new CameraPhotoCompressThread(this).start();													
					} 
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 1:
			if (null != data) {

				if (null != data.getData()) {
					Uri uri = data.getData();
					// Resolves a gallery Uri to a file path through the DATA column of the media
					// provider.
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(uri, proj, null,
							null, null);
					if (cursor != null) {
						int columnIndex = cursor
								.getColumnIndex(MediaStore.Images.Media.DATA);
						cursor.moveToFirst();

						// 提供者没有文件路径列时取不到路径, 不换头像
						selectedImagePath = columnIndex == -1 ? null : cursor.getString(columnIndex);
						photoPath = selectedImagePath;
						cursor.close();

					} else {
						photoPath = data.getDataString();
						if (photoPath != null && photoPath.startsWith("file://")) {
							photoPath = photoPath.replace("file://", "");
						}
						selectedImagePath = photoPath;
					}
				}

				// A null path means no file could be found, and the avatar stays unchanged.
				if (selectedImagePath != null) {
					new GalleryPhotoCompressThread(this).start();
				}
			}

			break;

		case 3:
			// The crop writes its output to cropImagePath, so the extras bundle is only checked
			// for presence; the path is then saved under the mobile number and shown.
			if (resultCode != RESULT_CANCELED) {

				if (data != null) {
					Bundle bundle = data.getExtras();
					if (bundle != null) {

						PreferenceUtils.putString(userInfo.getMobileNo(), cropImagePath);

						GlideImageLoader.getInstance().displayImage(AccountSettingsActivity.this,avatarImage, cropImagePath);

						
					}
				}

			}
			break;
		
		// 跳转编辑个人信息界面的返回来刷新
		case 4:
			refreshUserInfo();
			break;
		case 5:
			// A missing Intent or a result of FAILED closes this screen; any other result
			// refreshes the shown info.
			if (null != data) {			
				String result = data.getStringExtra("result");			
				if ("FAILED".equals(result)) {
					finish();
				} else {
					refreshUserInfo();
				}
			} else {
				finish();
			}
			
			break;
		default:
			break;
		}

	}

	/**
	 * 裁剪图片
	 */
	public void cropImage(Uri uri) {

		// The output file is named by the current time in milliseconds under rrpImg. An aspectX
		// and aspectY of 1 ask for a square crop, and with return-data false the image is written
		// to this file while the result comes back as request 3.
		cropImagePath = Environment.getExternalStorageDirectory() + "/rrpImg/" + Calendar.getInstance().getTimeInMillis() + ".jpg";

		Intent intent = new Intent("com.android.camera.action.CROP");

		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);

		intent.putExtra("aspectY", 1);

		intent.putExtra("scale", true);

		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cropImagePath)));

		intent.putExtra("return-data", false);

		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

		intent.putExtra("noFaceDetection", true); // no face detection

		startActivityForResult(intent, 3);

	}

	@Override
	public void onBackPressed() {

		// Clears the pending image paths so a later result does not pick them up, then opens
		// MainActivity before the default back handling closes this screen.
		selectedImagePath = "";
		photoPath = "";

		startActivity(new Intent(this, MainActivity.class));

		super.onBackPressed();
	}

}
