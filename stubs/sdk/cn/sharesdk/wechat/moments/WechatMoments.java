// Stand-in for ShareSDK's WeChat moments platform (no registry serves the SDK): its name only.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
