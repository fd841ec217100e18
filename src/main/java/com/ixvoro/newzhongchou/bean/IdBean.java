/*
 * Wraps one id string, read through its only getter.
 */
package com.ixvoro.newzhongchou.bean;

/**
 * 新建记录的id
 */
public class IdBean {
    private String id;

    public String getId() {
        return id;
    }
}
