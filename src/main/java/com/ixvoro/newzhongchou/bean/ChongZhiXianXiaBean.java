/*
 * Offline recharge data: the current balance plus the accounts the user can pay into.
 */
package com.ixvoro.newzhongchou.bean;

import java.util.List;

/**
 * 线下充值
 */
public class ChongZhiXianXiaBean {
    private String balance;
    private List<ListBean> list;

    public String getBalance() {
        return balance;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One receiving account. BankPopAdapter uses bank_names as its label; number, holder name and
     * icon describe the account.
     */
    public static class ListBean {
        private String id;
        private String type;
        private String bank_names;
        private String bank_number;
        private String bank_username;
        private String bank_icon;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getBank_names() {
            return bank_names;
        }

        public String getBank_number() {
            return bank_number;
        }

        public String getBank_username() {
            return bank_username;
        }

        public String getBank_icon() {
            return bank_icon;
        }
    }
}
