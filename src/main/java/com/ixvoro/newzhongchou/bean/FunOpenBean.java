/*
 * Carries one string, open_recharge, which is returned exactly as set and is null until
 * setOpen_recharge is called.
 */
package com.ixvoro.newzhongchou.bean;

/**
 * 功能是否打开
 */
public class FunOpenBean {

    private String open_recharge;

    public String getOpen_recharge() {
        return open_recharge;
    }

    public void setOpen_recharge(String open_recharge) {
        this.open_recharge = open_recharge;
    }
}
