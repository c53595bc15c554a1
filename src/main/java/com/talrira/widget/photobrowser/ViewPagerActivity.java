/*
 * Full-screen photo viewer built in code: a black vertical layout holds a title bar above a
 * ViewPager whose adapter makes one ImageView per address from the "photo" extra. Page changes
 * call showTitle, which writes the optional per-photo title and a position counter into the bar,
 * and tapping the bar closes the activity. Both lists come from the launching intent and are
 * shared by the activity and its inner adapter.
 */
package com.talrira.widget.photobrowser;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrira.utils.glide.GlideImageLoader;

import java.util.ArrayList;

/**
 * 图片浏览: extras "photo" (图片地址) 和 "title" (各图名称), 左右滑动切换。
 */
public class ViewPagerActivity extends Activity {
    private ArrayList<String> photos;
    private ArrayList<String> titles;
    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        photos = getIntent().getStringArrayListExtra("photo");
        titles = getIntent().getStringArrayListExtra("title");
        // A missing "photo" extra becomes an empty list, so getCount and the counter still work;
        // the bar then reads "1/0".
        if (photos == null) {
            photos = new ArrayList<String>();
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.BLACK);
        titleText = new TextView(this);
        titleText.setTextColor(Color.WHITE);
        titleText.setGravity(Gravity.CENTER);
        titleText.setPadding(0, 24, 0, 24);
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(titleText);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PhotoAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        // Height 0 with weight 1 lets the pager fill whatever height the title bar leaves.
        layout.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        // onPageSelected does not fire for the page shown first, so the first title is set here.
        showTitle(0);
    }

    private void showTitle(int position) {
        // Titles are optional and may be fewer than photos: with 2 titles for 3 photos, page 2
        // reads "b  2/3" and page 3 just "3/3".
        String title = titles != null && position < titles.size() ? titles.get(position) + "  " : "";
        titleText.setText(title + (position + 1) + "/" + photos.size());
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page objects are the ImageViews themselves, so an identity comparison matches
            // them.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh view per page; it is added to the container before the loader is asked to
            // fill it.
            ImageView imageView = new ImageView(ViewPagerActivity.this);
            container.addView(imageView);
            GlideImageLoader.getInstance().displayImage(ViewPagerActivity.this, imageView, photos.get(position));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page the pager drops, so only pages near the current one stay attached.
            container.removeView((View) object);
        }
    }
}
