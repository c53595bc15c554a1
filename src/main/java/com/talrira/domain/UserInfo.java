/*
 * Keeps one shared user profile behind a static instance and a private constructor, and decides
 * login state from stored preferences. Profile fields are filled through setters or from an
 * Account. The token itself is read from PreferenceUtils under "userToken" rather than from the
 * field. getLoginState checks that token and then its stored expiry time, and clear() blanks the
 * stored token and every instance field.
 */
package com.talrira.domain;

import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.StringUtils;

public class UserInfo {

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    private String inviteCode;
    private String inviteUrl;
    private String idCardNo;
    private String mobileNo;
    private String realName;
    private String loginName;
    private String id_number;
    private String userToken;

    /**
     * Ignores the userToken field and reads the stored preference instead, with null as the
     * default when none is stored.
     */
    public String getUserToken() {
        return PreferenceUtils.getString("userToken",null);
    }


    public String getId_number() {
        return id_number;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }


    /**
     * Replaces the shared instance that getUserInfo returns, so references obtained earlier keep
     * pointing at the old object.
     */
    public static void setUserInfo(UserInfo userInfo) {
        UserInfo.userInfo = userInfo;
    }

    private static UserInfo userInfo = new UserInfo();

    private UserInfo() {

    }

    /**
     * Copies the account's idCardNo into id_number and leaves the idCardNo field as it was;
     * isSettingFinshed then checks id_number and realName.
     */
    public void setUserInfo(Account account) {
        this.id_number = account.getIdCardNo();
        this.mobileNo = account.getMobileNo();
        this.realName = account.getRealName();
        this.loginName = account.getLoginName();


    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 检查是否登录
     *
     * @return 0为未登录，1为过期，2为正常登录
     */
    public int getLoginState() {
        // The token is checked before the expiry time, so a token that StringUtils.isEmpty accepts
        // returns 0 whatever userTokenTime holds. A non-numeric stored time makes Long.parseLong
        // throw NumberFormatException.
        String userToken = PreferenceUtils.getString("userToken",null);
        if (StringUtils.isEmpty(userToken)) return 0;
        String userTokenTime = PreferenceUtils.getString("userTokenTime", "0");
        // A missing or cleared ("") userTokenTime counts as expired. The stored value is a decimal
        // long in the same units as currentTimeMillis: stored 1000 and now 2000 gives 1.
        if (StringUtils.isEmpty(userTokenTime)
                || Long.parseLong(userTokenTime) - System.currentTimeMillis() < 0) {
            return 1;
        }
        return 2;
    }

    public boolean isSettingFinshed() {
        return !StringUtils.isEmpty(id_number) && !StringUtils.isEmpty(realName);
    }
    public void clear() {
        // Overwrites the stored token with an empty string rather than removing it, and leaves
        // userTokenTime in storage.
        PreferenceUtils.putString("userToken","");
        this.idCardNo = "";
        this.mobileNo = "";
        this.realName = "";
        this.loginName = "";
        this.id_number = "";
        this.userToken = "";
        this.inviteCode = "";
        this.inviteUrl = "";
    }
}
