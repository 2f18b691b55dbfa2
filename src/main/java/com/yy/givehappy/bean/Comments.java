/*
 * Serializable holder for one comment, its list of replies and a reply count that is stored on its
 * own rather than taken from the size of the replys list.
 */
package com.yy.givehappy.bean;

import java.io.Serializable;
import java.util.List;

public class Comments implements Serializable {

    TAppCommentEx comment;

    List<TAppCommentChildEx> replys;

    Long relpyCount;

    public TAppCommentEx getComment() {
        return comment;
    }

    public void setComment(TAppCommentEx comment) {
        this.comment = comment;
    }

    public List<TAppCommentChildEx> getReplys() {
        return replys;
    }

    public void setReplys(List<TAppCommentChildEx> replys) {
        this.replys = replys;
    }

    public Long getRelpyCount() {
        return relpyCount;
    }

    public void setRelpyCount(Long relpyCount) {
        this.relpyCount = relpyCount;
    }
}
