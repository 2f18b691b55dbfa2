/*
 * Serializable holder for sign-in state: today's score, whether the user has signed in, and the
 * number of consecutive sign-in days, all boxed so each may be null when unset.
 */
package com.yy.givehappy.bean;

import java.io.Serializable;

public class SignInfo implements Serializable {

    Integer score;//今日积分
    Boolean signStatus;//签到状态
    Integer days;//连续签到天数

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Boolean getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(Boolean signStatus) {
        this.signStatus = signStatus;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }
}
