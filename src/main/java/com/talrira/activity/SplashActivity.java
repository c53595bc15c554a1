/*
 * Decides what the launch screen shows. After an install or upgrade, meaning the stored
 * "VersionCode" differs from the package's version code, it shows a swipeable guide of three
 * images and schedules nothing. Otherwise it shows a splash image, using a downloaded one when
 * preferences say it is current, and posts SplashNavigateRunnable after two seconds; onDestroy
 * removes that post. In parallel, a request for recommendation data is built in initListeners and
 * sent in initExtra, and its result goes to SplashRecommendCallback.
 */
package com.talrira.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talrira.R;
import com.talrira.adapter.SplashPagerAdapter;
import com.talrira.base.ActivityCallback;
import com.talrira.base.BaseActivity;
import com.talrira.domain.RecommendInfo;
import com.talrira.net.HttpRequest;
import com.talrira.net.RequestParams;
import com.talrira.parser.RecommendInfoParser;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.StringUtils;

import java.io.File;

public class SplashActivity extends BaseActivity {

    private ViewPager splashPager;
    private ImageView splashImage;
    private int[] guideImageIds = { R.drawable.bootpage_img1,R.drawable.bootpage_img2, R.drawable.bootpage_img3 };
    private HttpRequest indexRequest;
    private ActivityCallback<RecommendInfo> recommendCallback;
    private Handler handler;


    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        setContentView(R.layout.activity_splash);
        splashPager = (ViewPager) findViewById(R.id.splash_pager);
        // With three guide pages, a limit of 2 keeps every page loaded while swiping.
        splashPager.setOffscreenPageLimit(2);
        splashImage = (ImageView) findViewById(R.id.splash_image);

        // 0 when no version has been stored, so a first launch takes the guide path.
        int oldVersion = PreferenceUtils.getInt("VersionCode",
                0);

        // 获取当前版本号
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // The early return leaves handler null, so no delayed navigation runs on the guide
            // path.
            if (packageInfo.versionCode != oldVersion) {
                splashPager.setVisibility(View.VISIBLE);

                SplashPagerAdapter pagerAdapter = new SplashPagerAdapter(this,guideImageIds);
                splashPager.setAdapter(pagerAdapter);
                splashImage.setVisibility(View.GONE);

                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info cannot be read, the code falls through to the normal splash
            // path.
            e.printStackTrace();
        }

        splashPager.setVisibility(View.GONE);
        splashImage.setVisibility(View.VISIBLE);

        loadSplashImage();

        handler = new Handler();
        // Navigation happens 2000 ms after creation, unless onDestroy removes this post first.
        handler.postDelayed(new SplashNavigateRunnable(this), 2000L);
    }

    private void loadSplashImage() {
        // 从配置文件中获取已存的Splash版本号
        String splashVersion = PreferenceUtils.getString(
                "splash_version", "");
        // 从配置文件中获取Splash下载成功时的版本号
        String splashVersionDownload = PreferenceUtils.getString(
                "splash_version_download", "");
        // 从配置文件中获取Splash下载成功时存储的文件路径
        String splashVersionDownloadPath = PreferenceUtils.getString(
                "splash_version_download_path", "");
        // 检查两版本号是否一致，若不一致，表明下载成功时的Splash不是最新的不使用，若一致表明可以使用
        if (!StringUtils.isEmpty(splashVersion)
                && !StringUtils.isEmpty(splashVersionDownload)
                && !StringUtils.isEmpty(splashVersionDownloadPath)) {
            // All three preference values must be non-empty, the two versions must be equal, and
            // the file must exist. If any test fails, the image from the layout is left unchanged.
            if (splashVersion.equals(splashVersionDownload)) {
                // 尝试获取splash的图片,并显示
                File file = new File(splashVersionDownloadPath);
                if (file.exists()) {
                    Glide.with(context)
                            .load(Uri.fromFile(file)).into(splashImage);
                }
            }
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // Built without the loading indicator so the splash screen shows no progress dialog for
        // this request.
        indexRequest = new HttpRequest(
                "http://app.finance.example/cfp-app/indexLoanApplication", context, RequestParams.buildBase(
                this), new RecommendInfoParser());
        indexRequest.setShowLoading(false);

    }

    @Override
    protected void initAdapters() {
        recommendCallback = new SplashRecommendCallback(this);
    }

    @Override
    public void initExtra() {
        request(indexRequest, recommendCallback);
    }

    @Override
    protected void onDestroy() {
        // 用户在两秒内离开闪屏时, 不再打开主页
        if (handler != null) {
            // A null token removes every pending callback and message on this handler, which
            // cancels the delayed SplashNavigateRunnable.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }
}
