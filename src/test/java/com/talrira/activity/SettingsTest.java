package com.talrira.activity;

import static com.talrira.activity.LoginRegisterTest.logIn;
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

import com.talrira.AppTest;
import com.talrira.R;
import com.talrira.domain.UserInfo;
import com.talrira.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Issue 16: settings, avatar, feedback, invite friends, my QR code. */
public class SettingsTest extends AppTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String opens(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void settingsShowTheUserAndOpenEachRow() {
        logIn("alice01", "abc123");
        AccountSettingsActivity a = Robolectric.setupActivity(AccountSettingsActivity.class);
        waitUntil(() -> "已认证".equals(text(a, R.id.txt_settings_authentication_status)));
        assertEquals("alice01", text(a, R.id.txt_account_name));
        assertEquals("13800138000", text(a, R.id.txt_account_mobile));
        assertEquals("当前版本 : V1.0", text(a, R.id.txt_settings_update_status));
        assertEquals(".activity.PersonalInfoActivity", opens(a, R.id.layout_item_personal_info));
        assertEquals(".activity.MyQRActivity", opens(a, R.id.layout_qr_code));
        assertEquals(".activity.InviteActivity", opens(a, R.id.layout_invite));
        assertEquals(".activity.SuggestionActivity", opens(a, R.id.layout_suggestion));
        a.findViewById(R.id.layout_about_us).performClick();
        Intent about = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("http://m.wealth.example/person/aboutus", about.getStringExtra("url"));
        a.findViewById(R.id.layout_follow).performClick();
        android.app.Dialog follow = ShadowDialog.getLatestDialog();
        assertEquals("搜索\"示例金融官微\"", ((TextView) follow.findViewById(R.id.tv_follow_content)).getText().toString());
        follow.findViewById(R.id.tv_follow_mycode).performClick();
        assertFalse(follow.isShowing());
        assertEquals(".activity.MainActivity", opens(a, R.id.img_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFailedPersonInfoAsksForLoginAndAFailedLoginClosesSettings() {
        UserInfo.getUserInfo().clear();
        PreferenceUtils.putBoolean("needUpdata", true);
        AccountSettingsActivity a = Robolectric.setupActivity(AccountSettingsActivity.class);
        assertEquals("发现新版本", text(a, R.id.txt_settings_update_status));
        waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(5, login.requestCode);
        shadowOf(a).receiveResult(login.intent, 1, new Intent().putExtra("result", "FAILED"));
        assertTrue(a.isFinishing());
    }

    static Intent nextStarted(Activity a) {
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static void writePicture(String path, int width, int height) throws Exception {
        new java.io.File(path).getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void avatarFromCameraOrGalleryIsScaledCroppedAndStored() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        logIn("alice01", "abc123");
        AccountSettingsActivity a = Robolectric.setupActivity(AccountSettingsActivity.class);
        waitUntil(() -> "已认证".equals(text(a, R.id.txt_settings_authentication_status)));
        a.findViewById(R.id.img_settings_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photos).performClick();
        Intent camera = nextStarted(a);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        String photo = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        writePicture(photo, 1600, 200);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = nextStarted(a);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(photo, crop.getData().getPath());
        assertEquals(800, BitmapFactory.decodeFile(photo).getWidth());
        String cropped = ((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        writePicture(cropped, 100, 100);
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtras(new Bundle()));
        assertEquals(cropped, PreferenceUtils.getString("13800138000", ""));
        android.widget.ImageView avatar = a.findViewById(R.id.img_settings_avatar);
        waitUntil(() -> avatar.getDrawable() != null);

        a.findViewById(R.id.img_settings_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_from_album).performClick();
        Intent gallery = nextStarted(a);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new java.io.File(cropped))));
        assertEquals(cropped, nextStarted(a).getData().getPath());
    }
}
