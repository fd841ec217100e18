/*
 * All details of one bank card, with holder mobile and id card number beside the fields the list
 * row shows.
 */
package com.ixvoro.newzhongchou.bean;

/**
 * 银行卡详情
 */
public class BankInfoBean {
    private String bank_name;
    private String bank_number;
    private String bank_user;
    private String bank_mobile;
    private String is_default;
    private String id_card;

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

    public String getIs_default() {
        return is_default;
    }

    public String getId_card() {
        return id_card;
    }
}
