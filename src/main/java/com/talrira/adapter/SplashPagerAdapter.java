/*
 * Supplies the guide pages shown by SplashActivity, one page for each image resource id. Each page
 * is inflated, gets its image through Glide and a touch listener, and only the last page shows the
 * finish button. Both that button and the swipe on the page at position 2 call startMainActivity,
 * which saves the app's version code before opening the main screen.
 */
package com.talrira.adapter;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talrira.R;
import com.talrira.activity.MainActivity;
import com.talrira.activity.SplashActivity;
import com.talrira.utils.PreferenceUtils;

/**
 * 文件描述：APP引导界面的ViewPager适配器
 */
public class SplashPagerAdapter extends PagerAdapter {
    SplashActivity activity;
    //    图片资源列表
    private int[] imageIds;
    //    版本号
    private int versionCode;
    //    包信息
    private PackageInfo packageInfo;
    //    包管理器
    private PackageManager packageManager;

    public SplashPagerAdapter(SplashActivity act, int[] mImageIds) {
        activity = act;
        imageIds = mImageIds;
        loadPackageInfo();//加载包信息
    }

    //    获取包信息
    private void loadPackageInfo() {
        packageManager = activity.getPackageManager();
        packageInfo = null;
        try {
            // If the package lookup fails, packageInfo stays null and startMainActivity skips
            // saving the version code.
            packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(activity, R.layout.layout_viewpager_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_splash);

//        使用Glide将图片资源设置到imageView上面
        Glide
                .with(activity)
                .load(imageIds[position])
                .into(imageView);
        Button startButton = (Button) view.findViewById(R.id.btn_start_main);
        // Example: with four images, only position 3 shows the button.
        if (position != imageIds.length - 1) {
//            非最后一页不显示"完成"按钮
            startButton.setVisibility(View.GONE);
        } else {
//            让最后一页的"完成"按钮显示
            startButton.setVisibility(View.VISIBLE);
        }

//        "完成"按钮的点击事件,在引导界面的最后一页
        startButton.setOnClickListener(new StartClickListener(this));

        // The adapter, not the pager, adds the page view here, and destroyItem removes the same
        // view.
        container.addView(view);

//        监听页面的滑动事件
        view.setOnTouchListener(new GuideTouchListener(this, position, view));
        return view;
    }

    final void startMainActivity() {
//        保存当前的版本号
        if (packageInfo != null) {
            versionCode = packageInfo.versionCode;
            // Stores the version code under VersionCode in preferences before leaving the guide.
            PreferenceUtils.putInt("VersionCode", versionCode);
        }
//                    进入后跳转主页面
        activity.startActivity(new Intent(activity, MainActivity.class));
//                    关闭当前activity
        activity.finish();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
