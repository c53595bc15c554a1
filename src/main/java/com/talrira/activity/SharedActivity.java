/*
 * Shows a three-item share grid for WeChat Moments, QQ and WeChat, and listens to ShareSDK for the
 * outcome of a share. Item clicks go to SharedItemClickListener. The share callbacks do not touch
 * the UI themselves: they turn each outcome into a message code for ShareHandler, and error
 * messages also carry their text. ShareSDK is set up in initViews and stopped in onDestroy.
 */
package com.talrira.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.talrira.R;
import com.talrira.base.BaseActivity;
import com.talrira.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharedActivity extends BaseActivity implements
        PlatformActionListener{

    Platform.ShareParams shareParams;
    private GridView shareGrid;
    private Button cancelButton;
    private RelativeLayout shareLayout;
    /**
     * Parallel to itemLabels: index i in both arrays builds grid item i, so the two arrays need
     * the same length.
     */
    private int[] itemIcons={R.drawable.pyq_normal,R.drawable.qq_normal,R.drawable.wechat_normal};
    private String[] itemLabels={"朋友圈","QQ好友","微信好友"};
    private SimpleAdapter gridAdapter;

    @Override
    protected void initViews() {
        // 2、初始化ShareSDK
        ShareSDK.initSDK(this);

        setContentView(R.layout.activity_share);

        shareGrid = (GridView)findViewById(R.id.activity_share_grid);
        cancelButton = (Button)findViewById(R.id.activity_share_cancel_btn);
        shareLayout = (RelativeLayout)findViewById(R.id.activity_share_layout);

        List<Map<String,Object>> shareList = new ArrayList<Map<String,Object>>();
        // Each map's keys "ItemImage" and "ItemText" must match the from-keys given to the
        // SimpleAdapter below.
        for(int i=0;i<itemIcons.length;i++){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("ItemImage",itemIcons[i]);
            map.put("ItemText",itemLabels[i]);
            shareList.add(map);
        }

        gridAdapter = new SimpleAdapter(context, shareList, R.layout.grid_item,
                new String[] { "ItemImage", "ItemText" }, new int[] {
                R.id.grid_image, R.id.grid_text });
        shareGrid.setAdapter(gridAdapter);
    }

    @Override
    protected void initData() {
        shareLayout.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initAdapters() {

    }

    @Override
    public void initExtra() {
        // Creates an empty ShareParams object.
        shareParams = new Platform.ShareParams();

        shareGrid.setOnItemClickListener(new SharedItemClickListener(SharedActivity.this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_share_layout:
                ResourceUtils.showToast("haha");
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Maps the platform to a message code: 1 for WeChat, 3 for Moments and 4 for QQ. A
        // completion from any other platform sends nothing.
        if (platform.getName().equals(Wechat.NAME)){
            shareHandler.sendEmptyMessage(1);
        }else if(platform.getName().equals(WechatMoments.NAME)){
            shareHandler.sendEmptyMessage(3);
        }else if(platform.getName().equals(QQ.NAME)){
            shareHandler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        throwable.printStackTrace();
        // Code 6 carries the error text in obj; cancellation sends code 5 with no data.
        Message message = new Message();
        message.what=6;
        message.obj=throwable.getMessage();
        shareHandler.sendMessage(message);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        shareHandler.sendEmptyMessage(5);
    }

    /**
     * Created when the field is initialised, so it already exists when the share callbacks use it.
     */
    Handler shareHandler = new ShareHandler(this);

    @Override
    protected void onDestroy() {
        // 3、退出分享,并释放ShareSDK对象中的所有资源
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The transition call right after finish sets the downward exit animation.
        finish();
        overridePendingTransition(R.anim.anim_up_to_down_in,R.anim.anim_up_to_down_out);
        super.onBackPressed();
    }
}
