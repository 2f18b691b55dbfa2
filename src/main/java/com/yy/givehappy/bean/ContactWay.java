/*
 * Holds a publisher's phone number and WeChat ID. Either one stays null until its setter is
 * called.
 */
package com.yy.givehappy.bean;

import java.io.Serializable;

/**
 * 发布者联系方式
 */
public class ContactWay implements Serializable {

    private String mobile;
    private String wechat;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
