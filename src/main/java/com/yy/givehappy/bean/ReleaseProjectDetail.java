/*
 * Wraps the detail of one published item. Check geteduser for null to tell whether anyone took the
 * item.
 */
package com.yy.givehappy.bean;

import java.io.Serializable;

/**
 * 我的发布详情
 */
public class ReleaseProjectDetail implements Serializable {

    private GetUser geteduser;//获取者，无人获取时为空

    public GetUser getGeteduser() {
        return geteduser;
    }

    public void setGeteduser(GetUser geteduser) {
        this.geteduser = geteduser;
    }
}
