/*
 * Holds the signed-in user's profile, contact details and delivery details. BaseApplication keeps
 * a shared instance. DeliverActivity and ExtraActivity change that instance in place after a save
 * and store it as JSON under the "user" key, so any new field is kept there too. Boxed fields stay
 * null until set.
 */
package com.yy.givehappy.bean;

import java.io.Serializable;

/**
 * 登录用户及其资料、联系方式、收货信息
 */
public class TAppUser implements Serializable {

    private Integer id;//用户id
    private String nickname;//昵称
    private String headpic;//头像地址
    /**
     * Boxed, so null means not set. Any value other than 1 or 2 has no meaning here.
     */
    private Integer gender;//性别 1:男 2:女
    private String birthday;//生日
    /**
     * Stored as text apart from birthday; nothing here works one out from the other.
     */
    private String age;//年龄
    /**
     * Boxed, so unboxing it when the user is not loaded throws.
     */
    private Integer points;//予快点
    /**
     * The contact number, which is separate from outphone, the phone used for deliveries.
     */
    private String mobile;//联系电话
    private String wechat;//微信号
    private String qq;//QQ
    private String otherway;//其他联系方式
    private String area;//所在地区
    /**
     * Only the street detail; the region lives in area.
     */
    private String deliveraddress;//详细地址
    private String outphone;//收货电话
    private String consignee;//收货人
    private String postcode;//邮编
    /**
     * A primitive that is false unless set. Its getter is getNewUser, not isNewUser.
     */
    private boolean newUser;//新注册用户

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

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

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getOtherway() {
        return otherway;
    }

    public void setOtherway(String otherway) {
        this.otherway = otherway;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDeliveraddress() {
        return deliveraddress;
    }

    public void setDeliveraddress(String deliveraddress) {
        this.deliveraddress = deliveraddress;
    }

    public String getOutphone() {
        return outphone;
    }

    public void setOutphone(String outphone) {
        this.outphone = outphone;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public boolean getNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }
}
