/*
 * Holds a name and a list of rows, each with pay_time, money, pay_type and is_need_bank3 strings.
 */
package com.ixvoro.newzhongchou.bean;

import java.util.List;

/**
 * 认购记录详情
 */
public class RenGouDetailBean {
    private String name;
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String pay_time;
        private String money;
        private String pay_type;
        /**
         * is_need_bank3 is a string, not a boolean, so callers compare its text.
         */
        private String is_need_bank3;

        public String getPay_time() {
            return pay_time;
        }

        public String getMoney() {
            return money;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getIs_need_bank3() {
            return is_need_bank3;
        }
    }
}
