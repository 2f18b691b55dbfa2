/*
 * Holds one row of the given or lent list, with only what a list cell needs. The detail view uses
 * GivenAndBorrowDetail instead.
 */
package com.yy.givehappy.bean;

import java.io.Serializable;

/**
 * 赠送/借出列表的一项
 */
public class TAppGivenBorrow implements Serializable {

    private Integer id;
    private String pic;//图片
    private String title;//物品名称
    private String itemType;//物品类型，如 实物
    /**
     * A String that can be null or empty, unlike the Integer in GivenAndBorrowDetail. Check it
     * before parsing it as a number.
     */
    private String points;//所需予快点，可为空
    /**
     * The sample values contain inner spaces, so compare them as whole strings.
     */
    private String getWay;//获取方式，如 自  取、链  接
    /**
     * Text in this pattern; sort or compare it only after parsing.
     */
    private String time;//发布时间 yyyy-MM-dd HH:mm:ss
    /**
     * Boxed, so it is null when no count was set.
     */
    private Integer browseNum;//浏览数

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getGetWay() {
        return getWay;
    }

    public void setGetWay(String getWay) {
        this.getWay = getWay;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Integer getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(Integer browseNum) {
        this.browseNum = browseNum;
    }
}
