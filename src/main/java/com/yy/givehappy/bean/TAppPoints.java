/*
 * Holds one entry in the points history.
 */
package com.yy.givehappy.bean;

import java.io.Serializable;

/**
 * 予快点明细
 */
public class TAppPoints implements Serializable {

    private String pointdesc;//说明
    /**
     * For example, 5 is a gain of five points and -5 a loss of five.
     */
    private int point;//变动值，正数为获得
    private String time;

    public String getPointdesc() {
        return pointdesc;
    }

    public void setPointdesc(String pointdesc) {
        this.pointdesc = pointdesc;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
