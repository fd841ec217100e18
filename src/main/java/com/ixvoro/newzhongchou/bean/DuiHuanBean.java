/*
 * Source and target names for an exchange, with the source balance.
 */
package com.ixvoro.newzhongchou.bean;

/**
 * 兑换
 */
public class DuiHuanBean {
    private String from_name;
    private String to_name;
    private String from_balance;

    public String getFrom_name() {
        return from_name;
    }

    public String getTo_name() {
        return to_name;
    }

    public String getFrom_balance() {
        return from_balance;
    }
}
