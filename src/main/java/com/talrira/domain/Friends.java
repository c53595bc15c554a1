/*
 * Holds four string values for one invite entry, with a setter and getter per field; nothing
 * validates them, and createTime stays text rather than a date.
 */
package com.talrira.domain;

/**
 * InviteFriends keeps a list of these as its rows.
 */
public class Friends {

    private String inviteAction;
    private String createTime;
    private String platformAward;
    private String loginName;

    public void setInviteAction(String inviteAction) {
        this.inviteAction = inviteAction;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPlatformAward(String platformAward) {
        this.platformAward = platformAward;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }


    public String getInviteAction() {
        return inviteAction;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPlatformAward() {
        return platformAward;
    }

    public String getLoginName() {
        return loginName;
    }
}
