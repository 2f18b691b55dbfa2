/*
 * Holds one top-level comment together with its author's avatar, which replies do not carry.
 */
package com.yy.givehappy.bean;

import java.io.Serializable;

/**
 * 一级评论
 */
public class TAppCommentEx implements Serializable {

    private Integer id;
    /**
     * Compare it with the logged-in user's id to tell whether the viewer wrote this comment.
     */
    private Integer userid;//评论者id
    private String nickname;
    /**
     * An avatar address, present on top-level comments but not on TAppCommentChildEx replies.
     */
    private String headpic;
    private String comment;
    /**
     * A string kept as received; nothing here parses it.
     */
    private String time;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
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
