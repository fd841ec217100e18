/*
 * Pairs an order summary of out_time and actual_total_money with a list of payment options, each
 * carrying sheet, name and balance strings.
 */
package com.ixvoro.newzhongchou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商城订单支付信息
 */
public class PayBean {
    private OrderBean order;
    private List<PaymentListBean> paymentList;

    public OrderBean getOrder() {
        return order;
    }

    public List<PaymentListBean> getPaymentList() {
        return paymentList;
    }

    /**
     * Inside this class the name OrderBean means this two-field nested type, not the top-level
     * OrderBean.
     */
    public static class OrderBean {
        private String out_time;
        private String actual_total_money;

        public String getOut_time() {
            return out_time;
        }

        public String getActual_total_money() {
            return actual_total_money;
        }
    }

    /**
     * Only this nested type is Serializable, and PayRenGouBean reuses it for its own payment list.
     */
    public static class PaymentListBean implements Serializable {
        private String sheet;
        private String name;
        private String balance;

        public String getSheet() {
            return sheet;
        }

        public String getName() {
            return name;
        }

        public String getBalance() {
            return balance;
        }
    }
}
