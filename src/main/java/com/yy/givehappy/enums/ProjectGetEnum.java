/*
 * Lists the three get-side project states, each pairing an integer code from 11 to 13 with a
 * Chinese display label.
 */
package com.yy.givehappy.enums;

public enum ProjectGetEnum {
    GETS_DOING(11, "获取-进行中"),
    GETS_DONE(12, "获取-已完成"),
    GETS_CANCEL(13, "获取-已取消"),
    ;

    private int code;
    private String desc;

    ProjectGetEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Linear scan of values(); a code outside 11–13, such as 21, returns null, which callers must
     * check.
     */
    public static ProjectGetEnum getEnumByCode(int code) {
        for (ProjectGetEnum s : values()) {
            if (s.code == code) {
                return s;
            }
        }
        return null;
    }
}
