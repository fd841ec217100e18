/*
 * Holds a balance, a tax value with its taxType, and a list of bank cards, each with an id and
 * bank_name.
 */
package com.ixvoro.newzhongchou.bean;

import java.util.List;

/**
 * 提现
 */
public class TiXianBean {
    private String balance;
    /**
     * tax and taxType are separate strings; no amount is computed from them here.
     */
    private String tax;
    private String taxType;
    private List<BankCardsBean> bankcards;

    public String getBalance() {
        return balance;
    }

    public String getTax() {
        return tax;
    }

    public String getTaxType() {
        return taxType;
    }

    public List<BankCardsBean> getBankcards() {
        return bankcards;
    }

    public static class BankCardsBean {
        private String id;
        private String bank_name;

        public String getId() {
            return id;
        }

        public String getBank_name() {
            return bank_name;
        }
    }
}
