/*
 * Holds the nickname and avatar address of the user who got an item. Both are plain strings with
 * setters.
 */
package com.yy.givehappy.bean;

import java.io.Serializable;

/**
 * 获取了物品的用户
 */
public class GetUser implements Serializable {

    private String nickname;
    private String headpic;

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
}
