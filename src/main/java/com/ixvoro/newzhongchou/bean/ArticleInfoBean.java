/*
 * Title and body of an article.
 */
package com.ixvoro.newzhongchou.bean;

/**
 * 文章(协议/规则/关于)
 */
public class ArticleInfoBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
