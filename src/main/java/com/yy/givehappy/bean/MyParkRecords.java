/*
 * Holds one exchange record: the item exchanged, its points cost, and where it was delivered. The
 * receiver fields copy the names of the delivery fields on TAppUser.
 */
package com.yy.givehappy.bean;

import java.io.Serializable;

/**
 * 兑换记录
 */
public class MyParkRecords implements Serializable {

    private String pic;
    private String title;
    private Integer points;
    /**
     * Same meaning as TAppUser.consignee, under a different name.
     */
    private String username;//收货人
    /**
     * Matches TAppUser.outphone, not the contact mobile.
     */
    private String outphone;//收货电话
    /**
     * Only the detailed address; the region is not part of this record.
     */
    private String deliveraddress;//收货地址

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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getOutphone() {
        return outphone;
    }

    public void setOutphone(String outphone) {
        this.outphone = outphone;
    }

    public String getDeliveraddress() {
        return deliveraddress;
    }

    public void setDeliveraddress(String deliveraddress) {
        this.deliveraddress = deliveraddress;
    }
}
