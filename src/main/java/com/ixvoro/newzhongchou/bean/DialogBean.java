/*
 * Title and content of a notice popup.
 */
package com.ixvoro.newzhongchou.bean;

/**
 * 首页公告弹窗
 */
public class DialogBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
