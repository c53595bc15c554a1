/*
 * Shows a short toast for a share result chosen by msg.what. Any other code, such as 2, returns
 * without showing anything.
 */
package com.talrira.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 把分享的结果显示给用户：1 微信好友、3 朋友圈、4 QQ好友成功，5 取消，6 失败（obj 为错误信息）。
 */
class ShareHandler extends Handler {
	final SharedActivity activity;

	ShareHandler(SharedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String text;
		switch (msg.what) {
		case 1:
			text = "微信好友分享成功";
			break;
		case 3:
			text = "朋友圈分享成功";
			break;
		case 4:
			text = "QQ好友分享成功";
			break;
		case 5:
			text = "分享已取消";
			break;
		case 6:
			// msg.obj is joined by string conversion, so a null obj appears as the text "null".
			text = "分享失败：" + msg.obj;
			break;
		default:
			return;
		}
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}
}
