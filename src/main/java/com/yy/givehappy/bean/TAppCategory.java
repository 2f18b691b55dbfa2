/*
 * Holds one category row. name has only a getter, so it is set only when the object is filled from
 * outside this class.
 */
package com.yy.givehappy.bean;

import java.io.Serializable;

/**
 * 分类
 */
public class TAppCategory implements Serializable {

    private Integer id;
    private String name;
    private String icon;//图标地址

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
