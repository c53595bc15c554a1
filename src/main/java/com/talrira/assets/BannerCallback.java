/*
 * Handles the banner reply for HomeFragment. On a "success" reply with rows, it fills the
 * fragment's banner list with only the rows whose show flag is the string "true", then rebuilds
 * the pager adapter and indicator dots and restarts the auto-scroll message. When the reply is
 * null, has no rows, or keeps no shown rows, the pager is hidden and the fallback icon view is
 * shown. A non-null reply whose result is not "success" leaves every view untouched.
 */
package com.talrira.assets;

import android.view.View;

import com.talrira.adapter.BannerAdapter;
import com.talrira.base.FragmentCallback;
import com.talrira.domain.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播回调
 */
class BannerCallback implements FragmentCallback<Banner> {
    /**
     * Fragment whose banner list, views and handler this callback writes to; the callback keeps no
     * state of its own.
     */
    final HomeFragment fragment;
    BannerCallback(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResult(Banner result) {
        if (result == null) {
            fragment.bannerPager.setVisibility(View.GONE);
            fragment.iconView.setVisibility(View.VISIBLE);
        } else if ("success".equals(result.getResult())) {
            if (result.getData().getRows().size() > 0) {
                fragment.banners.clear();
                fragment.banners.addAll(result.getData().getRows());

                // 去除不显示的广告
                List<Banner.DataEntity.RowsEntity> shownBanners = new ArrayList<>();
                // Filtering runs over the fragment's list after it was filled, so the list briefly
                // holds every row. For example, rows flagged "true", "false", "true" end up as two
                // banners.
                for (int i = 0; i<fragment.banners.size();i++) {
                    if ("true".equals(fragment.banners.get(i).getShow())) {
                        shownBanners.add(fragment.banners.get(i));
                    }
                }
                fragment.banners.clear();
                fragment.banners.addAll(shownBanners);
                // Removing pending message 0 first keeps a single 3000 ms tick running when
                // banners reload, and none when no banner is shown.
                fragment.bannerHandler.removeMessages(0);
                // 显示广告
                if (fragment.banners.size() > 0) {
                    fragment.bannerPager.setVisibility(View.VISIBLE);
                    fragment.iconView.setVisibility(View.GONE);
                    fragment.bannerAdapter = new BannerAdapter(fragment.context);
                    fragment.bannerAdapter.setBanners(fragment.banners);
                    fragment.bannerPager.setAdapter(fragment.bannerAdapter);
                    // Reset to 0 before the dots are rebuilt, so the dot enabled below matches the
                    // first page of the new adapter.
                    fragment.currentBanner = 0;
                    fragment.bannerHandler.sendEmptyMessageDelayed(0, 3000L);
                    fragment.rebuildDots();
                    fragment.dotsLayout.getChildAt(fragment.currentBanner).setEnabled(true);
                } else {
                    fragment.bannerPager.setVisibility(View.GONE);
                    fragment.iconView.setVisibility(View.VISIBLE);
                }
            }else {
                fragment.bannerPager.setVisibility(View.GONE);
                fragment.iconView.setVisibility(View.VISIBLE);
            }
        }
    }
}
