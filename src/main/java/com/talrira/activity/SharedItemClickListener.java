/*
 * Shares to the platform picked in the share grid, then closes the share screen. The clicked
 * item's ItemText label selects one of three ShareSDK platforms. Each platform gets a title, text
 * and image URL, with the activity as the action listener so that share outcomes reach it. Any
 * other label shares nothing, but the screen still finishes with its slide animation.
 */
package com.talrira.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.talrira.R;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

class SharedItemClickListener implements AdapterView.OnItemClickListener {

	final SharedActivity activity;

	SharedItemClickListener(SharedActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		HashMap<String, Object> itemMap = (HashMap<String, Object>) parent
				.getItemAtPosition(position);
		if (itemMap.get("ItemText").equals("朋友圈")) {
			// The moments branch fills the activity's own shareParams, so these values stay on
			// that object. The other two branches build fresh ShareParams.
			activity.shareParams.setShareType(Platform.SHARE_WEBPAGE);
			activity.shareParams.setTitle("我是分享标题");
			activity.shareParams.setText("我是分享文本，啦啦啦~http://share.example/");
			activity.shareParams
					.setImageUrl("http://cdn.example/share_02.jpg");
			activity.shareParams.setUrl("http://sharesdk.cn");
			Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
			platform.setPlatformActionListener(activity); // 设置分享事件回调
			// 执行图文分享
			platform.share(activity.shareParams);
		} else if (itemMap.get("ItemText").equals("QQ好友")) {
			Platform.ShareParams sp = new Platform.ShareParams();
			sp.setTitle("我是分享标题");
			sp.setText("我是分享文本，啦啦啦~http://share.example/");
			sp.setImageUrl("http://cdn.example/share_02.jpg");
			// The QQ branch sets a title URL and no share type, while both WeChat branches set
			// SHARE_WEBPAGE with a page URL.
			sp.setTitleUrl("http://www.baidu.com");
			Platform platform = ShareSDK.getPlatform(QQ.NAME);
			platform.setPlatformActionListener(activity); // 设置分享事件回调
			// 执行图文分享
			platform.share(sp);
		} else if (itemMap.get("ItemText").equals("微信好友")) {
			Toast.makeText(activity, "您点中了" + itemMap.get("ItemText"),
					Toast.LENGTH_LONG).show();
			Platform.ShareParams sp = new Platform.ShareParams();
			sp.setShareType(Platform.SHARE_WEBPAGE);
			sp.setTitle("我是分享标题");
			sp.setText("我是分享文本，啦啦啦~http://share.example/");
			sp.setImageUrl("http://cdn.example/share_02.jpg");
			sp.setUrl("http://sharesdk.cn");
			Platform platform = ShareSDK.getPlatform(Wechat.NAME);
			platform.setPlatformActionListener(activity); // 设置分享事件回调
			// 执行图文分享
			platform.share(sp);
		}
		// Finishing does not wait for the share to complete; its outcome comes back only through
		// the listener set above.
		activity.finish();
		activity.overridePendingTransition(R.anim.open_up_down,
				R.anim.close_down_up);
	}

}
