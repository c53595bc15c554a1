/*
 * Handles the person-info reply as a '#'-separated string. If the text contains success anywhere,
 * the first part is read as Account JSON into userInfo. If the first part is needlogin while the
 * pager shows page 2, it shows the re-login dialog once, clears userInfo and resets
 * MainActivity.selectedIndex.
 */
package com.talrira.assets;

import com.talrira.activity.MainActivity;
import com.talrira.base.FragmentCallback;
import com.talrira.domain.Account;
import com.google.gson.Gson;

class AccountCallback implements FragmentCallback<String> {
    final AssetsFragment owner;

    AccountCallback(AssetsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String content) {
        if (null != content) {
            // Example: '{...}#success' splits into the JSON at index 0 and 'success' at index 1.
            String[] strings = content.split("#");
            // 解析用户信息
            if (content.contains("success")) {
                Account account = new Gson().fromJson(strings[0],
                        Account.class);
                owner.userInfo.setUserInfo(account);
            }
            // 需要重新登录
            else if ("needlogin".equals(strings[0])) {
                if (MainActivity.viewPager.getCurrentItem() == 2) {
                    if (owner.shouldPromptLogin
                            && owner.userInfo.getLoginState() != 0) {
                        owner.showMessageDialog("请您重新登录！");
                        owner.shouldPromptLogin = false;
                        owner.userInfo.clear();
                        MainActivity.selectedIndex = -1;
                    }
                }
                else if (MainActivity.viewPager.getCurrentItem() == 1) {
                }
            }
        }
    }
}
