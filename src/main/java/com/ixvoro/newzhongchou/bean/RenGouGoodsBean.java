/*
 * Holds a bar of two TimeBean entries, first and second, and a list of goods rows. Each TimeBean
 * carries a text, two time strings and a surplus string; each row carries id, image, name,
 * describe, min and max money, tip, two rate values, state with state_str, and msg. Only id, name
 * and msg on a row have setters, so those three are the only values callers can change after the
 * object is built.
 */
package com.ixvoro.newzhongchou.bean;

import java.util.List;

/**
 * 认购商品
 */
public class RenGouGoodsBean {
    private BarBean bar;
    private List<ListBean> list;

    public BarBean getBar() {
        return bar;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * first and second share the TimeBean type, so both slots read the same four fields.
     */
    public static class BarBean {
        private TimeBean first;
        private TimeBean second;

        public TimeBean getFirst() {
            return first;
        }

        public TimeBean getSecond() {
            return second;
        }
    }

    /**
     * Used only by BarBean in this class; time and time2 are separate strings and no order between
     * them is enforced.
     */
    public static class TimeBean {
        private String text;
        private String time;
        private String time2;
        private String surplus;

        public String getText() {
            return text;
        }

        public String getTime() {
            return time;
        }

        public String getTime2() {
            return time2;
        }

        public String getSurplus() {
            return surplus;
        }
    }

    public static class ListBean {
        private String id;
        private String main_img;
        private String name;
        private String describe;
        /**
         * sub_min_money and sub_max_money are strings, so a range check must parse both; nothing
         * here ensures the minimum is not above the maximum.
         */
        private String sub_min_money;
        private String sub_max_money;
        private String tip_msg;
        /**
         * rate_num and rate are separate strings; no code here derives one from the other.
         */
        private String rate_num;
        private String rate;
        private String state;
        private String state_str;
        private String msg;

        public String getId() {
            return id;
        }

        /**
         * One of the three row fields with a setter, beside name and msg.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getMain_img() {
            return main_img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescribe() {
            return describe;
        }

        public String getSub_min_money() {
            return sub_min_money;
        }

        public String getSub_max_money() {
            return sub_max_money;
        }

        public String getTip_msg() {
            return tip_msg;
        }

        public String getRate_num() {
            return rate_num;
        }

        public String getRate() {
            return rate;
        }

        public String getState() {
            return state;
        }

        public String getState_str() {
            return state_str;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
