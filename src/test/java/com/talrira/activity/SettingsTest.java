/*
 * Drives the account settings screen, the avatar picker, the feedback form, the invite screen and
 * the QR code screen under Robolectric. Each test logs in through the LoginRegisterTest helpers,
 * then clicks views and reads back started intents, dialogs, toasts, the clipboard and stored
 * preferences. Asynchronous work is awaited with waitUntil and runFor from AppTest before anything
 * is asserted. The static helpers here read a TextView, click a view and name the activity it
 * started, wait for the next started intent, write a blank PNG to a path, and pull the bitmap out
 * of an ImageView. Most tests rely on the server fixture from AppTest, and the last one stops it
 * to show that a cached picture needs no request.
 */
package com.talrira.activity;

import static com.talrira.activity.LoginRegisterTest.logIn;
import static com.talrira.activity.LoginRegisterTest.toastAfterClick;
import static com.talrira.activity.LoginRegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.talrira.AppTest;
import com.talrira.R;
import com.talrira.domain.UserInfo;
import com.talrira.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 16: settings, avatar, feedback, invite friends, my QR code. */
public class SettingsTest extends AppTest {

    /**
     * Casts the found view to TextView, so the id must name a TextView or a subclass; an id absent
     * from the layout gives a null view and a NullPointerException on getText.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view and returns the short class name of the next started activity. That name is
     * relative to the package, which is why the expected values begin with a dot.
     * getNextStartedActivity also removes the intent from the queue, and a click that starts
     * nothing makes this throw on the null intent.
     */
    static String opens(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void settingsShowTheUserAndOpenEachRow() {
        logIn("alice01", "abc123");
        AccountSettingsActivity a = Robolectric.setupActivity(AccountSettingsActivity.class);
        // The authentication status is filled in asynchronously, so the test waits for it before
        // reading the name, mobile and version fields.
        waitUntil(() -> "已认证".equals(text(a, R.id.txt_settings_authentication_status)));
        assertEquals("alice01", text(a, R.id.txt_account_name));
        assertEquals("13800138000", text(a, R.id.txt_account_mobile));
        assertEquals("当前版本 : V1.0", text(a, R.id.txt_settings_update_status));
        // Each opens call consumes the intent it reads, so every row's target is checked on its
        // own.
        assertEquals(".activity.PersonalInfoActivity", opens(a, R.id.layout_item_personal_info));
        assertEquals(".activity.MyQRActivity", opens(a, R.id.layout_qr_code));
        assertEquals(".activity.InviteActivity", opens(a, R.id.layout_invite));
        assertEquals(".activity.SuggestionActivity", opens(a, R.id.layout_suggestion));
        // About us is checked by full class name and url extra. The web screen is then built from
        // that same intent, to see that the loaded url adds the stored user token, a fixed source
        // value and empty amount and loan id parameters.
        a.findViewById(R.id.layout_about_us).performClick();
        Intent about = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("https://m.wealth.example/person/aboutus", about.getStringExtra("url"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, about).setup().get();
        assertEquals("https://m.wealth.example/person/aboutus?userToken=" + PreferenceUtils.getString("userToken", "")
                + "&source=3&amount=&loanApplicationId=", shadowOf(web.webView).getLastLoadedUrl());
        // The follow row opens a dialog, and tapping its code item must dismiss it.
        a.findViewById(R.id.layout_follow).performClick();
        android.app.Dialog follow = ShadowDialog.getLatestDialog();
        assertEquals("搜索\"示例金融官微\"", ((TextView) follow.findViewById(R.id.tv_follow_content)).getText().toString());
        follow.findViewById(R.id.tv_follow_mycode).performClick();
        assertFalse(follow.isShowing());
        // Back must both start the main screen and finish settings.
        assertEquals(".activity.MainActivity", opens(a, R.id.img_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFailedPersonInfoAsksForLoginAndAFailedLoginClosesSettings() {
        // With cached user info cleared and the update flag set, the screen shows the new-version
        // text at once and, once its user info request fails, starts the register screen for a
        // result.
        UserInfo.getUserInfo().clear();
        PreferenceUtils.putBoolean("needUpdata", true);
        AccountSettingsActivity a = Robolectric.setupActivity(AccountSettingsActivity.class);
        assertEquals("发现新版本", text(a, R.id.txt_settings_update_status));
        waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), login.intent.getComponent().getClassName());
        // The test expects request code 5; feeding back result code 1 with a FAILED result extra
        // must make settings finish.
        assertEquals(5, login.requestCode);
        shadowOf(a).receiveResult(login.intent, 1, new Intent().putExtra("result", "FAILED"));
        assertTrue(a.isFinishing());
    }

    /**
     * Peeks until an intent is queued, which leaves it in place, then takes it with get, so each
     * call returns and removes exactly one started intent.
     */
    static Intent nextStarted(Activity a) {
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Creates the parent directories first, because the camera and crop output paths may point
     * into folders that do not exist yet. The picture is a blank ARGB_8888 bitmap written as PNG
     * at quality 100, and try-with-resources closes the stream.
     */
    static void writePicture(String path, int width, int height) throws Exception {
        new java.io.File(path).getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void avatarFromCameraOrGalleryIsScaledCroppedAndStored() throws Exception {
        // External storage must read as mounted before the avatar flow starts.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        logIn("alice01", "abc123");
        AccountSettingsActivity a = Robolectric.setupActivity(AccountSettingsActivity.class);
        waitUntil(() -> "已认证".equals(text(a, R.id.txt_settings_authentication_status)));
        a.findViewById(R.id.img_settings_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photos).performClick();
        Intent camera = nextStarted(a);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent carries a file Uri as its output. The test plays the camera by writing
        // a 1600 by 200 picture there, then returns RESULT_OK with no data.
        String photo = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        writePicture(photo, 1600, 200);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        // After the camera result the screen rescales the file in place: the width check of 800
        // shows the 1600-wide picture halved, and the crop request points at that same path.
        Intent crop = nextStarted(a);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(photo, crop.getData().getPath());
        assertEquals(800, BitmapFactory.decodeFile(photo).getWidth());
        // The crop output gets a 100 by 100 picture. On RESULT_OK the screen stores that path in
        // preferences under the account's mobile number key and shows the picture in the avatar
        // view.
        String cropped = ((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        writePicture(cropped, 100, 100);
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtras(new Bundle()));
        assertEquals(cropped, PreferenceUtils.getString("13800138000", ""));
        android.widget.ImageView avatar = a.findViewById(R.id.img_settings_avatar);
        waitUntil(() -> avatar.getDrawable() != null);

        // The album path skips the camera: a picked file Uri leads straight to a crop request on
        // that file.
        a.findViewById(R.id.img_settings_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_from_album).performClick();
        Intent gallery = nextStarted(a);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new java.io.File(cropped))));
        assertEquals(cropped, nextStarted(a).getData().getPath());
    }

    /** A picture from a provider without a file path column changes no avatar, and its cursor is closed. */
    @Test
    public void galleryPictureWithoutAPathLeavesTheAvatar() {
        // The fake cursor has only a display name column, so no file path can be read from it.
        // After 100 ms the screen must have closed the cursor and started no crop activity.
        logIn("alice01", "abc123");
        AccountSettingsActivity a = Robolectric.setupActivity(AccountSettingsActivity.class);
        a.findViewById(R.id.img_settings_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_from_album).performClick();
        Intent gallery = nextStarted(a);
        Uri picture = Uri.parse("content://pictures.example/1");
        org.robolectric.fakes.RoboCursor cursor = new org.robolectric.fakes.RoboCursor();
        cursor.setColumnNames(java.util.List.of("_display_name"));
        cursor.setResults(new Object[][] {{"1.jpg"}});
        shadowOf(a.getContentResolver()).setCursor(picture, cursor);
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture));
        runFor(100);
        assertTrue(cursor.isClosed());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void feedbackIsSentAndClosesTheScreen() {
        SuggestionActivity a = Robolectric.setupActivity(SuggestionActivity.class);
        // Feedback text plus an email contact submits, shows the success toast and finishes the
        // screen.
        type(a, R.id.feedback_input, "希望增加回款提醒");
        type(a, R.id.contact_input, "bob@mail.example");
        assertEquals("您的反馈已经提交成功", toastAfterClick(a, R.id.btn_submit));
        assertTrue(a.isFinishing());
    }

    @Test
    public void feedbackAnswersAndTheLengthLimit() {
        SuggestionActivity a = Robolectric.setupActivity(SuggestionActivity.class);
        type(a, R.id.contact_input, "bob@mail.example");
        // Empty feedback is refused first, then a contact that is neither a phone number nor an
        // email; neither refusal closes the screen.
        assertEquals("请填写反馈内容", toastAfterClick(a, R.id.btn_submit));
        type(a, R.id.feedback_input, "希望增加回款提醒");
        type(a, R.id.contact_input, "bob");
        assertEquals("请正确填写联系方式，手机或邮件", toastAfterClick(a, R.id.btn_submit));
        assertFalse(a.isFinishing());
        android.widget.EditText contact = a.findViewById(R.id.contact_input);
        // With the contact field at 400 characters, appending one more at the end shows the
        // over-limit toast, and the text stays at exactly those 400 characters.
        contact.setText("1".repeat(400));
        contact.setSelection(400);
        contact.getText().append("2");
        assertEquals("您输入的字符个数超出了限制", ShadowToast.getTextOfLatestToast());
        assertEquals("1".repeat(400), contact.getText().toString());
    }

    @Test
    public void inviteShowsMyCodeAndFriendsAndSharesTheLink() {
        logIn("alice01", "abc123");
        InviteActivity a = Robolectric.setupActivity(InviteActivity.class);
        // The invitation code and the friend list arrive asynchronously. The test waits for the
        // code text, then for an adapter, and expects two friends for this account, the first row
        // showing the second test account.
        waitUntil(() -> "我的邀请码 : ALICE1".equals(text(a, R.id.tv_my_invitation_code)));
        android.widget.ListView list = a.findViewById(R.id.lv_friends);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.rl_my_friends).getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("bob02", ((TextView) row.findViewById(R.id.tv_friend_name)).getText().toString());
        String link = "http://m.lending.example/register?inviteCode=ALICE1";
        // Each share item is matched by index to its expected label and ShareSDK platform name.
        // The fake platform records every ShareParams it is sent, and the latest one must carry
        // the invite link: in titleUrl for the third item and in url for the other two.
        int[] ids = {R.id.tv_share_to_wechat, R.id.tv_share_to_wechat_friends, R.id.tv_share_to_qq};
        String[][] expect = {{"微信好友", Wechat.NAME}, {"朋友圈", WechatMoments.NAME}, {"QQ", QQ.NAME}};
        for (int i = 0; i < ids.length; i++) {
            // The share dialog is opened again on each pass, and only the newest dialog is
            // searched for the item.
            a.findViewById(R.id.ibtn_share).performClick();
            TextView item = ShadowDialog.getLatestDialog().findViewById(ids[i]);
            assertEquals(expect[i][0], item.getText().toString());
            item.performClick();
            java.util.List<Platform.ShareParams> shares = ShareSDK.getPlatform(expect[i][1]).shares;
            Platform.ShareParams sent = shares.get(shares.size() - 1);
            assertEquals(link, i == 2 ? sent.titleUrl : sent.url);
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        }
        a.findViewById(R.id.ibtn_share).performClick();
        // Copy link must put a fixed text followed by the invite link on the clipboard.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_copy_link).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) a.getSystemService(Activity.CLIPBOARD_SERVICE);
        assertEquals("金钥匙-随时随地的互联网金融理财神器" + link, clip.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noFriendsShowsTheEmptyStateAndAShareResultOffTheMainThreadReachesTheUser() throws Exception {
        logIn("bob02", "bob12345");
        InviteActivity a = Robolectric.setupActivity(InviteActivity.class);
        waitUntil(() -> a.findViewById(R.id.rl_no_friend).getVisibility() == android.view.View.VISIBLE
                && a.findViewById(R.id.rl_my_friends).getVisibility() == android.view.View.GONE
                && text(a, R.id.tv_my_invitation_code).endsWith("BOB002"));
        // onError is called from a separate thread, as a share callback arriving off the main
        // thread would be. A throwable inside that thread would not fail the test, so it is
        // captured in the array and checked after join. The failure toast must still reach the
        // user.
        Throwable[] failed = new Throwable[1];
        Thread sdk = new Thread(() -> {
            try {
                a.onError(ShareSDK.getPlatform(QQ.NAME), 9, new Exception());
            } catch (Throwable e) {
                failed[0] = e;
            }
        });
        sdk.start();
        sdk.join();
        assertEquals(null, failed[0]);
        waitUntil(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns null when the view has no drawable; a drawable that is not a BitmapDrawable throws
     * ClassCastException.
     */
    static Bitmap shown(Activity a, int id) {
        android.graphics.drawable.Drawable d = ((android.widget.ImageView) a.findViewById(id)).getDrawable();
        return d == null ? null : ((android.graphics.drawable.BitmapDrawable) d).getBitmap();
    }

    @Test
    public void myQrCodeDrawsTheInviteLinkAndCachesIt() throws Exception {
        logIn("alice01", "abc123");
        MyQRActivity a = Robolectric.setupActivity(MyQRActivity.class);
        assertEquals("alice01", text(a, R.id.myaccount_numname));
        waitUntil(() -> shown(a, R.id.myqr_qr_image) != null);
        Bitmap qr = shown(a, R.id.myqr_qr_image);
        // The shown bitmap's ARGB pixels go through ZXing's RGBLuminanceSource and HybridBinarizer
        // so that QRCodeReader can decode them. The text must be the invite link, and a cache file
        // named after the account must exist afterwards.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        com.google.zxing.BinaryBitmap image = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("http://m.lending.example/register?inviteCode=ALICE1",
                new com.google.zxing.qrcode.QRCodeReader().decode(image).getText());
        assertTrue(new java.io.File(a.getCacheDir(), "alice01").exists());
    }

    @Test
    public void aCachedQrCodeIsShownWithoutAsking() throws Exception {
        logIn("alice01", "abc123");
        // A 12 by 12 picture is written at the account's cache file and the server is stopped. A
        // shown width of 12 therefore proves the image came from the cache, with no request made.
        writePicture(new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "alice01").getPath(), 12, 12);
        server.stop();
        MyQRActivity a = Robolectric.setupActivity(MyQRActivity.class);
        assertEquals(12, shown(a, R.id.myqr_qr_image).getWidth());
    }
}
