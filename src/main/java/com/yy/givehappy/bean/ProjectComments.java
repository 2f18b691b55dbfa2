/*
 * Groups the comments the current user left under one item, together with enough item data to draw
 * a list row. One instance stands for one item, and its comments list holds the user's comments on
 * it in the order given.
 */
package com.yy.givehappy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户评论过的一个物品及其在该物品下的评论
 */
public class ProjectComments implements Serializable {

    /**
     * The item's id, not a comment id, so use it to open that item's detail.
     */
    private Integer id;//物品id
    private String pic;
    private String title;
    private String itemtype;
    /**
     * A display string, not a code, unlike GivenAndBorrowDetail.type, which is numeric.
     */
    private String retype;//赠 或 借
    private Integer points;
    private String releasetime;
    /**
     * These two belong to the commenter, not to the publisher of the item.
     */
    private String nickname;//评论者昵称
    private String headpic;//评论者头像
    /**
     * Can be null until set. Iterate only after a null check.
     */
    private List<MyComments> comments;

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

    public List<MyComments> getComments() {
        return comments;
    }

    public void setComments(List<MyComments> comments) {
        this.comments = comments;
    }
}
