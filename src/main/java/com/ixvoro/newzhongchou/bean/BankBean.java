package com.ixvoro.newzhongchou.bean;

import java.io.Serializable;

/**
 * 银行卡列表项
 */
public class BankBean implements Serializable {
    private String id;
    private String type;
    private String bank_name;
    private String bank_number;
    private String bank_user;
    private String bank_mobile;
    private String id_card;
    private String is_default;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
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

    public String getBank_mobile() {
        return bank_mobile;
    }

    public String getId_card() {
        return id_card;
    }

    public String getIs_default() {
        return is_default;
    }
}
