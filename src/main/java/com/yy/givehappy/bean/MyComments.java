/*
 * Holds the text of one comment by the current user and when it was posted. It is listed inside
 * ProjectComments.
 */
package com.yy.givehappy.bean;

import java.io.Serializable;

/**
 * 我的一条评论
 */
public class MyComments implements Serializable {

    private String comment;
    private String time;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
