/*
 * Carries every field that the detail view of one given or lent item shows: the item, how to get
 * it, and the publisher with that publisher's points. Boxed fields stay null until set, so readers
 * must handle null before unboxing.
 */
package com.yy.givehappy.bean;

import java.io.Serializable;

/**
 * 赠送/借出详情
 */
public class GivenAndBorrowDetail implements Serializable {

    private Integer id;
    /**
     * Boxed, so it can be null. Unboxing it to compare with 1 or 2 throws when it is missing.
     */
    private Integer type;//物品种类，同发布时的 goodsType（1:虚拟 2:实物）
    private String pic;//图片
    private String title;//物品名称
    private String itemType;//物品类型名称，如 实物
    /**
     * An Integer here, while the list item TAppGivenBorrow keeps points as a String.
     */
    private Integer points;//所需予快点
    private String getWay;//获取方式：自  取 或 链  接
    /**
     * Null means no distance is known. Any display code has to check before unboxing it or
     * formatting it as metres.
     */
    private Double distance;//距离（米），可为空
    private String time;//发布时间
    private String content;//描述
    /**
     * Compare it with the logged-in user's id to tell whether the viewer published this item.
     */
    private Integer userId;//发布者id
    private String nickname;//发布者昵称
    private String headPic;//发布者头像
    private Integer userPoints;//发布者予快点
    /**
     * A primitive, so it is false unless it is set, and a missing value hides the button.
     */
    private boolean showBackButton;//是否显示确认归还

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public String getGetWay() {
        return getWay;
    }

    public void setGetWay(String getWay) {
        this.getWay = getWay;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public Integer getUserPoints() {
        return userPoints;
    }

    public void setUserPoints(Integer userPoints) {
        this.userPoints = userPoints;
    }

    public boolean isShowBackButton() {
        return showBackButton;
    }

    public void setShowBackButton(boolean showBackButton) {
        this.showBackButton = showBackButton;
    }
}
