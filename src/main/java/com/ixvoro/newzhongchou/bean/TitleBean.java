/*
 * Holds a category id and name plus a select flag; the flag is the only settable field and starts
 * false.
 */
package com.ixvoro.newzhongchou.bean;

/**
 * 商品分类
 */
public class TitleBean {
    private String id;
    private String name;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
