/*
 * Read-only person details that Gson fills from the text before "#" in the post-registration
 * response. A field missing from the JSON stays null.
 */
package com.talrira.domain;

/**
 * 个人信息 (person/singlePersonInformation 的 data)
 */
public class Account {

    private String loginName;
    private String mobileNo;
    private String realName;
    private String idCardNo;

    public String getLoginName() {
        return loginName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }
}
