/*
 * Holds a list of shop orders; each row has id, order number, creation time, a state code with its
 * state_str text, the item's image, name, format name and amount, and two money values, all as
 * strings.
 */
package com.ixvoro.newzhongchou.bean;

import java.util.List;

/**
 * 商城订单列表
 */
public class OrderBean {
    private List<InfosBean> infos;

    public List<InfosBean> getInfos() {
        return infos;
    }

    /**
     * Not the same type as PayBean.OrderBean, which shares the simple name but has only out_time
     * and actual_total_money, so imports must name the right one.
     */
    public static class InfosBean {
        private String id;
        private String order_no;
        private String created_time;
        /**
         * state and state_str are separate strings; nothing here keeps them in step.
         */
        private String state;
        private String state_str;
        private String good_img;
        private String good_name;
        private String format_name;
        private String good_amount;
        private String goods_money;
        private String actual_total_money;

        public String getId() {
            return id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getState() {
            return state;
        }

        public String getState_str() {
            return state_str;
        }

        public String getGood_img() {
            return good_img;
        }

        public String getGood_name() {
            return good_name;
        }

        public String getFormat_name() {
            return format_name;
        }

        public String getGood_amount() {
            return good_amount;
        }

        public String getGoods_money() {
            return goods_money;
        }

        public String getActual_total_money() {
            return actual_total_money;
        }
    }
}
