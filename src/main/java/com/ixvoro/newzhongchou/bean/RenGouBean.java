/*
 * Holds a list of records, each with id, main image, name, describe, money, a state with its
 * state_str text, prior_text, give_text and msg, all strings with getters only.
 */
package com.ixvoro.newzhongchou.bean;

import java.util.List;

/**
 * 认购记录
 */
public class RenGouBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Unlike RenGouGoodsBean.ListBean, this row has no setters, so callers cannot rewrite its name
     * or msg.
     */
    public static class ListBean {
        private String id;
        private String main_img;
        private String name;
        private String describe;
        private String money;
        /**
         * state is a string code beside state_str; nothing here ties the two together.
         */
        private String state;
        private String state_str;
        private String prior_text;
        private String give_text;
        private String msg;

        public String getId() {
            return id;
        }

        public String getMain_img() {
            return main_img;
        }

        public String getName() {
            return name;
        }

        public String getDescribe() {
            return describe;
        }

        public String getMoney() {
            return money;
        }

        public String getState() {
            return state;
        }

        public String getState_str() {
            return state_str;
        }

        public String getPrior_text() {
            return prior_text;
        }

        public String getGive_text() {
            return give_text;
        }

        public String getMsg() {
            return msg;
        }
    }
}
