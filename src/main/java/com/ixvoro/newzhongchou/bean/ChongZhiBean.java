/*
 * One online recharge option.
 */
package com.ixvoro.newzhongchou.bean;

/**
 * 在线充值选项
 */
public class ChongZhiBean {
    private String id;
    private String title;
    private String give;
    /**
     * Not only read: ChongZhiAdapter sets this on every tap so that exactly one option is true.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getGive() {
        return give;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
