/*
 * Compares the installed version name with the latest version from the reply and records the
 * outcome in preferences. When the installed version is not the latest, "needUpdata" is set to
 * true and the download URL is saved under "UpdataDownloadUrl". Otherwise, or when the reply is
 * not "success", the flag is set to false.
 */
package com.talrira.assets;

import com.talrira.base.FragmentCallback;
import com.talrira.domain.VersionInfo;
import com.talrira.utils.PreferenceUtils;
import com.talrira.net.AppInfoUtil;
import com.talrira.utils.StringUtils;

/**
 * 获取最新版本回调
 */
class VersionCallback implements FragmentCallback<VersionInfo> {
    final HomeFragment fragment;
    VersionCallback(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResult(VersionInfo info) {
        if ("success".equals(info.getResult())) {
            String version = info.getData().getVersion();
            String downloadUrl = info.getData().getDownloadUrl();
            info.getData().getUpgrade();
            if (!StringUtils.isLatestVersion(AppInfoUtil.getVersionName(fragment.context), version)) {
                PreferenceUtils.putBoolean("needUpdata", true);
                PreferenceUtils.putString("UpdataDownloadUrl", downloadUrl);
            } else {
                // On this path only the flag changes; any URL already stored is left as it was.
                PreferenceUtils.putBoolean("needUpdata", false);
            }
        } else {
            PreferenceUtils.putBoolean("needUpdata", false);
        }
    }
}
