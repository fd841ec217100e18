/*
 * Holds a total amount string and a list of rows, each pairing a wheel value with a calc_money
 * value.
 */
package com.ixvoro.newzhongchou.bean;

import java.util.List;

/**
 * 幸运红包
 */
public class LuckRedBean {
    private String allMoney;
    private List<ListBean> list;

    public String getAllMoney() {
        return allMoney;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Both row values are strings with getters only.
     */
    public static class ListBean {
        private String wheel;
        private String calc_money;

        public String getWheel() {
            return wheel;
        }

        public String getCalc_money() {
            return calc_money;
        }
    }
}
