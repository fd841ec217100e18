/*
 * Wraps one id string, read through its only getter.
 */
package com.ixvoro.newzhongchou.bean;

/**
 * 提交订单
 */
public class OrderIdBean {
    private String id;

    public String getId() {
        return id;
    }
}
