/*
 * Holds a list of notices, each with id, title and ctime strings.
 */
package com.ixvoro.newzhongchou.bean;

import java.util.List;

/**
 * 公告列表
 */
public class NoticeBean {
    private List<NoticesBean> notices;

    public List<NoticesBean> getNotices() {
        return notices;
    }

    public static class NoticesBean {
        private String id;
        private String title;
        private String ctime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * ctime is text, so any date formatting or sorting must parse it first.
         */
        public String getCtime() {
            return ctime;
        }
    }
}
