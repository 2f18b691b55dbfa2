/*
 * Holds one item in the points exchange park: its cost, details, rules and stock counts. rules and
 * nums have getters only, while getnums can be changed.
 */
package com.yy.givehappy.bean;

import java.io.Serializable;

/**
 * 予快园商品
 */
public class TAppParks implements Serializable {

    private Integer id;
    private String pic;
    private String title;
    /**
     * Boxed, so it can be null; check before comparing it with the user's points.
     */
    private Integer points;//兑换所需予快点
    private String time;
    private String content;
    private String rules;//兑换规则
    /**
     * Primitive, so it is 0 unless filled in. Together with getnums it gives what is left, for
     * example 10 total and 3 taken leaves 7.
     */
    private int nums;//总数
    private int getnums;//已领取数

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

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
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

    public String getRules() {
        return rules;
    }

    public int getNums() {
        return nums;
    }

    public int getGetnums() {
        return getnums;
    }

    /**
     * The only stock field with a setter, so a caller can raise the taken count locally after an
     * exchange.
     */
    public void setGetnums(int getnums) {
        this.getnums = getnums;
    }
}
