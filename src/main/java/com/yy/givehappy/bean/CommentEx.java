/*
 * Pairs one page of comments with the overall total, so count can be larger than the size of the
 * comments list.
 */
package com.yy.givehappy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一页评论及评论总数
 */
public class CommentEx implements Serializable {

    private List<Comments> comments;
    /**
     * Boxed type, so it stays null until it is set.
     */
    private Long count;//评论总数

    public List<Comments> getComments() {
        return comments;
    }

    public void setComments(List<Comments> comments) {
        this.comments = comments;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }
}
