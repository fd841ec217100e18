/*
 * Carries finance records: a list of type labels and a list of record rows with type, mome, time,
 * money and tip as strings. FinanceListFragment receives it as the data of /api/finance/info and
 * passes getFinances() to its subclass.
 */
package com.ixvoro.newzhongchou.bean;

import java.util.List;

/**
 * 资金明细
 */
public class GuangGaoBean {
    private List<String> types;
    /**
     * FinanceListFragment calls size() on this list whenever data is present, so it expects the
     * list to be there.
     */
    private List<FinancesBean> finances;

    public List<String> getTypes() {
        return types;
    }

    public List<FinancesBean> getFinances() {
        return finances;
    }

    public static class FinancesBean {
        private String type;
        private String mome;
        private String time;
        private String money;
        private String tip;

        public String getType() {
            return type;
        }

        public String getMome() {
            return mome;
        }

        public String getTime() {
            return time;
        }

        public String getMoney() {
            return money;
        }

        public String getTip() {
            return tip;
        }
    }
}
