/*
 * Holds one row of the my-published or my-obtained list. The same shape serves both lists, and
 * getid matters only for obtained rows.
 */
package com.yy.givehappy.bean;

import java.io.Serializable;

/**
 * 我的发布/我的获取列表的一项
 */
public class ReleaseProject implements Serializable {

    /**
     * Use this to open the item itself.
     */
    private Integer id;//物品id
    /**
     * Identifies the record of getting the item, so it is separate from id and may be null on
     * published rows.
     */
    private Integer getid;//获取记录id
    private String pic;
    private String title;
    private String itemtype;//物品类型，如 实物
    private String retype;//赠 或 借
    private Integer points;
    /**
     * Kept as text. Any sorting or date parsing must use this pattern.
     */
    private String releasetime;//发布时间 yyyy-MM-dd HH:mm:ss

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getGetid() {
        return getid;
    }

    public void setGetid(Integer getid) {
        this.getid = getid;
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

    public String getItemtype() {
        return itemtype;
    }

    public void setItemtype(String itemtype) {
        this.itemtype = itemtype;
    }

    public String getRetype() {
        return retype;
    }

    public void setRetype(String retype) {
        this.retype = retype;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public String getReleasetime() {
        return releasetime;
    }

    public void setReleasetime(String releasetime) {
        this.releasetime = releasetime;
    }
}
