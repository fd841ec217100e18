/*
 * Pairs an order summary of out_time and money with a list of payment options typed as
 * PayBean.PaymentListBean.
 */
package com.ixvoro.newzhongchou.bean;

import java.util.List;

/**
 * 认购/充值订单支付信息
 */
public class PayRenGouBean {
    private OrderBean order;
    private List<PayBean.PaymentListBean> paymentList;

    public OrderBean getOrder() {
        return order;
    }

    public List<PayBean.PaymentListBean> getPaymentList() {
        return paymentList;
    }

    /**
     * This OrderBean has money where PayBean.OrderBean has actual_total_money.
     */
    public static class OrderBean {
        private String out_time;
        private String money;

        public String getOut_time() {
            return out_time;
        }

        public String getMoney() {
            return money;
        }
    }
}
