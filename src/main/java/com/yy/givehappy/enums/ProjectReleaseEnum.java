/*
 * Lists the five release-side project states, pairing codes 21–25 with Chinese display labels;
 * these codes do not overlap the 11–13 of ProjectGetEnum.
 */
package com.yy.givehappy.enums;

public enum ProjectReleaseEnum {

    RELEASE_UNDO(21, "发布-待审核"),
    RELEASE_DOING(22, "发布-进行中"),
    RELEASE_DONE(23, "发布-已获取"),
    RELEASE_FAIL(24, "发布-未通过"),
    RELEASE_CANCEL(25, "发布-已取消"),
    ;

    private int code;
    private String desc;

    ProjectReleaseEnum(int code, String desc) {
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
     * Linear scan over values(); any code outside 21–25, for example 12, yields null rather than
     * throwing.
     */
    public static ProjectReleaseEnum getEnumByCode(int code) {
        for (ProjectReleaseEnum s : values()) {
            if (s.code == code) {
                return s;
            }
        }
        return null;
    }
}
