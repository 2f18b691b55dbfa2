/*
 * Holds one reply under a top-level comment. Reply chains keep only nicknames, not user ids.
 */
package com.yy.givehappy.bean;

import java.io.Serializable;

/**
 * 回复
 */
public class TAppCommentChildEx implements Serializable {

    private Integer id;
    /**
     * Compare it with the logged-in user's id to tell whether the reply is the viewer's own.
     */
    private Integer userid;//回复者id
    private String nickname;
    /**
     * A null value marks a direct reply to the top-level comment, so display code should then show
     * only nickname.
     */
    private String replynickname;//被回复者昵称，回复一级评论时为空
    /**
     * The reply text itself, without the name prefixes.
     */
    private String comment;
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

    public String getReplynickname() {
        return replynickname;
    }

    public void setReplynickname(String replynickname) {
        this.replynickname = replynickname;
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
