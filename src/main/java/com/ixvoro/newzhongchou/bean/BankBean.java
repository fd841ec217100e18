/*
 * One bank card row, Serializable so it can be passed whole.
 */
package com.ixvoro.newzhongchou.bean;

import java.io.Serializable;

/**
 * 银行卡列表项
 */
public class BankBean implements Serializable {
    private String id;
    private String bank_name;
    private String bank_number;
    private String bank_user;
    /**
     * BankListAdapter shows the default tag only when this is exactly "1".
     */
    private String is_default;

    public String getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_number() {
        return bank_number;
    }

    public String getBank_user() {
        return bank_user;
    }

    public String getIs_default() {
        return is_default;
    }
}
