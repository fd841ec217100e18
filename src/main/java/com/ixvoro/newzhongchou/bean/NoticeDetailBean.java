/*
 * Holds one notice's title and content as two strings.
 */
package com.ixvoro.newzhongchou.bean;

/**
 * 公告详情
 */
public class NoticeDetailBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
