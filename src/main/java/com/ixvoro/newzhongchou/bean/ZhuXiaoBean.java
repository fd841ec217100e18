/*
 * Carries one message string, read-only: msg has no setter and getMsg returns it.
 */
package com.ixvoro.newzhongchou.bean;

/**
 * 注销说明
 */
public class ZhuXiaoBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
