/*
 * Handles a tap on a banner page. When the banner's show value is not "false", it fills an intent
 * for WebViewOfBannerActivity with the stored user token, the banner's share info, a fixed title
 * and the banner URL. The activity starts only for login state 2; any other state gets a toast
 * asking the user to log in first. The banner is looked up by position when the tap happens, so a
 * list replaced after binding is indexed by the same position.
 */
package com.talrira.adapter;

import android.content.Intent;
import android.view.View;

import com.talrira.activity.WebViewOfBannerActivity;
import com.talrira.domain.Banner;
import com.talrira.domain.UserInfo;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.ToastUtils;

class BannerClickListener implements View.OnClickListener {
    final BannerAdapter adapter;
    final int position;

    BannerClickListener(BannerAdapter bannerAdapter, int position) {
        this.adapter = bannerAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (!"false".equals(this.adapter.banners.get(this.position).getShow())) {
            Intent intent = new Intent(this.adapter.context, WebViewOfBannerActivity.class);
            Banner.DataEntity.RowsEntity.ShareInfoEntity shareInfo = this.adapter.banners.get(this.position).getShareInfo();
            // An absent token is sent as an empty string.
            intent.putExtra("userToken", PreferenceUtils.getString("userToken", ""));
            intent.putExtra("activityTitle", shareInfo.getTitle());
            intent.putExtra("imgUrl", shareInfo.getImgUrl());
            intent.putExtra("closeUrl", shareInfo.getCloseUrl());
            intent.putExtra("desc", shareInfo.getDesc());
            intent.putExtra("link", shareInfo.getLink());
            intent.putExtra("title", "活动详情");
            intent.putExtra("shareCloseUrl", shareInfo.getShareCloseUrl());
            intent.putExtra("url", this.adapter.banners.get(this.position).getHttpUrl());
            // The intent is built even when the login check fails; it is then simply not used.
            if (UserInfo.getUserInfo().getLoginState() == 2) {
                this.adapter.context.startActivity(intent);
            } else {
                ToastUtils.show(this.adapter.context, "请先登录再查看活动");
            }
        }
    }
}
