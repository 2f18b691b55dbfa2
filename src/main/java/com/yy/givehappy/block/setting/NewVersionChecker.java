/*
 * Update checker that, on top of the library's default behaviour, shows a toast on the settings
 * screen when no newer version is found.
 */
package com.yy.givehappy.block.setting;

import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;

class NewVersionChecker extends DefaultUpdateChecker {

    final SettingActivity activity ;

    NewVersionChecker(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBeforeCheck() {
        super.onBeforeCheck();
    }

    @Override
    public void onAfterCheck() {
        super.onAfterCheck();
    }

    @Override
    public void noNewVersion(Throwable throwable) {
        super.noNewVersion(throwable);
        activity.showMsg("已经是最新版本") ;
    }
}
