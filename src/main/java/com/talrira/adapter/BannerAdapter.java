/*
 * Pages one ImageView per banner. instantiateItem builds a view as wide as the screen, loads the
 * banner image through GlideImageLoader unless the banner's show value is "false", and attaches a
 * BannerClickListener that holds the position. Created views are tracked in a list and dropped
 * again in destroyItem. The banners list and the context are package-visible because the click
 * listener reads them.
 */
package com.talrira.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrira.domain.Banner;
import com.talrira.utils.ScreenUtils;
import com.talrira.utils.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {
    Context context;
    /**
     * Starts empty, so getCount is 0 until setBanners is called.
     */
    ArrayList<Banner.DataEntity.RowsEntity> banners = new ArrayList<>();
    private List<ImageView> views;

    public BannerAdapter(Context context) {
        this.context = context;
        this.views = new ArrayList<>();
    }

    /**
     * Only stores the list reference; the pager is not told that the data changed.
     */
    public void setBanners(ArrayList<Banner.DataEntity.RowsEntity> banners) {
        this.banners = banners;
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        return this.banners.size();
    }

    @Override // android.support.v4.view.PagerAdapter
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
        // Keeps the tracking list in step with the pages the pager still holds.
        this.views.remove(object);
    }

    @Override // android.support.v4.view.PagerAdapter
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(this.context);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(this.context), RelativeLayout.LayoutParams.WRAP_CONTENT));
        // With an empty list, the view is still added but gets no image and no click listener.
        if (this.banners.size() > 0) {
            // Any show value other than exactly "false", including null, loads the image.
            if (!"false".equals(this.banners.get(position).getShow())) {
                GlideImageLoader.getInstance().displayImage(this.context, imageView, this.banners.get(position).getImageSrc());
            }
            imageView.setOnClickListener(new BannerClickListener(this, position));
        }
        this.views.add(imageView);
        ((ViewPager) container).addView(imageView);
        return imageView;
    }

    @Override // android.support.v4.view.PagerAdapter
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }
}
